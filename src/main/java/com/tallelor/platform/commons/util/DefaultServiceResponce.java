/*
 * Mutable ServiceResponse that starts as successful with an empty response code and no parameters;
 * callers set status and code and add named parameters.
 */
package com.tallelor.platform.commons.util;

import com.tallelor.platform.commons.def.ServiceResponse;

import java.util.Collection;
import java.util.HashMap;

/**
 * Default implementation of ServiceResponse 
 * 
 */
public class DefaultServiceResponce implements ServiceResponse {

	private static final long serialVersionUID = 1L;
	
	private String responseCode = "";
	private boolean success = true;
	private HashMap responseParams = new HashMap();
	
	public DefaultServiceResponce(){
	}
	
	public DefaultServiceResponce(boolean status){
		this.success = status;
	}
	
	/**
	 * @return Returns the responseCode.
	 */
	public String getResponseCode() {
		return responseCode;
	}
	/**
	 * @param responseCode
	 * The responseCode to set.
	 */
	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}
	
	/**
	 * @return Returns the parameter names.
	 */
	public Collection getResponseParamNames() {
		// Returns the map's live key set, so removing a name from it also removes that parameter;
		// iteration order is unspecified.
		return responseParams.keySet();
	}
	
	/**
	 *  @param key
	 * @return Returns the parameter.
	 */
	public Object getResponseParam(String key) {
		// Yields null both for an unknown key and for a key stored with a null value.
		return responseParams.get(key);
	}
	
	/**
	 * Adds a response param to internal collection
	 * 
	 */
	public void addResponceParam(String key , Object param){
		// Adding an existing key replaces its earlier value.
		responseParams.put(key, param);
	}
	
	public boolean isSuccess() {
		return success;
	}
	
	public void setSuccess(boolean success) {
		this.success = success;
	}
	
}
