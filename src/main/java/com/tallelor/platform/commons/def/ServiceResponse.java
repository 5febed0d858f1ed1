package com.tallelor.platform.commons.def;

import java.io.Serializable;
import java.util.Collection;

/**
 * 
 * All platform service response implementations should implement this interface.
 */
public interface ServiceResponse extends Serializable {
   
   /**
    * Returns whether the service call succeeded
    * @return success flag
    */
   public boolean isSuccess();
   
   /**
    * Returns the responsecode
    * @return response code
    */
   public String getResponseCode();
   
   /**
    * Returns the names of the response fields
    * @return response field names
    */
   public Collection getResponseParamNames();
   
   /**
    * Returns the result objects
    * @param field
    * @return response field value
    */
   public Object getResponseParam(String field);
   
}
