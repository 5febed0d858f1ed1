/*
 * PlatformException subclass whose two constructors forward nothing or a code string to the
 * parent.
 */
package com.tallelor.platform.commons.exception;

public class EjbRemotingException extends PlatformException {
  
	private static final long serialVersionUID = 1L;
	
	public EjbRemotingException(){
		super();
	}
	
	public EjbRemotingException(String code){
		super(code);
	}

}
