/*
 * Unchecked, so it passes through methods without throws clauses; the tests compare its getMessage
 * with codes such as "BD not found".
 */
package com.tallelor.platform.commons.exception;

/**
 * Root Platform runtime exception; the message is the exception code
 * 
 */
public class PlatformRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;
	
	public PlatformRuntimeException(){
		super();
	}
	
	public PlatformRuntimeException(String code){
		super(code);
	}

}
