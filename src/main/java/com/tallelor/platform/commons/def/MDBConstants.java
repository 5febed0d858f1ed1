/*
 * Operation type codes; recieveAllResults stamps SEARCH_RESULTS on every request it publishes.
 */
package com.tallelor.platform.commons.def;

/**
 * 
 * MDB relates common constants 
 */
public interface MDBConstants {
  
	public interface OperationTypes {
		final static public int SEARCH_RESULTS     = 1;
	}
	
}
