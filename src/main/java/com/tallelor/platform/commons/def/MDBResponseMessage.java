/*
 * Serializable reply that message-driven beans send back to the requesting session bean, carrying
 * a system name and a results collection.
 */
package com.tallelor.platform.commons.def;

import java.io.Serializable;
import java.util.Collection;

/**
 * Message-driven Response Object
 * 
 */
public class MDBResponseMessage implements Serializable {

	private String systemName = null;
	/**
	 * recieveAllResults adds this collection into its merged result, so a reply left with null
	 * here makes that call throw.
	 */
	private Collection results = null;
	
	/**
	 * @return Returns the results.
	 */
	public Collection getResults() {
		return results;
	}
	/**
	 * @param results The results to set.
	 */
	public void setResults(Collection results) {
		this.results = results;
	}
	/**
	 * @return Returns the systemName.
	 */
	public String getSystemName() {
		return systemName;
	}
	/**
	 * @param systemName The systemName to set.
	 */
	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}
	
}
