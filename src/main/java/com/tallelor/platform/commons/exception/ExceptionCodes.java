package com.tallelor.platform.commons.exception;

/**
 * 
 * Exception codes used in the platform
 */
public class ExceptionCodes {
   
   /**
    * Exception indicating server cannot be located using the jndi name
    */ 
   public static final String NAMING_EXCEPTION = "naming.exception";
   
   /**
    * Exception indicating there was a connection problem between ejb client and ejb server
    */
   public static final String REMOTE_EXCEPTION = "remote.exception";
   
   /**
    * Exception indicating there was a problem creating ejb context
    */
   public static final String CREATE_EXCEPTION = "create.exception";
   
}
