/*
 * PlatformRuntimeException subclass whose no-arg and code-string constructors pass straight to the
 * parent.
 */
package com.tallelor.platform.commons.exception;

public class BusinessInvocationException extends PlatformRuntimeException {
  
	private static final long serialVersionUID = 1L;
	
	public BusinessInvocationException(){
		super();
	}
	
	public BusinessInvocationException(String code){
		super(code);
	}

}
