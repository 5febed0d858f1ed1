/*
 * Checked, so every method it passes through must catch or declare it; without a code, getMessage
 * is null.
 */
package com.tallelor.platform.commons.exception;

/**
 * Root Platform checked exception; the message is the exception code
 * 
 */
public class PlatformException extends Exception {

	private static final long serialVersionUID = 1L;
	
	public PlatformException(){
		super();
	}
	
	public PlatformException(String code){
		super(code);
	}

}
