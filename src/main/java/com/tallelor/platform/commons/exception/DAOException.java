/*
 * PlatformRuntimeException subclass with only a default constructor and no added state.
 */
package com.tallelor.platform.commons.exception;

/**
 * Root Platform runtime exception for all DAO exceptions
 * 
 */
public class DAOException  extends PlatformRuntimeException {

	private static final long serialVersionUID = 1L;

}
