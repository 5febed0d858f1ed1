/*
 * Business delegate base that keeps the Hashtable given to setBDParams and returns that same
 * reference from getBDParams, so a change through either is seen by both; it is null until set.
 */
package com.tallelor.platform.commons.base;

import com.tallelor.platform.frameworks.bizdeligate.BusinessDelegate;

import java.util.Hashtable;

/**
 * Hotel Business delegate base class
 * 
 */
public class BaseBDImpl implements BusinessDelegate {

	private Hashtable params = null;
	
	/* (non-Javadoc)
	 * @see com.tallelor.platform.frameworks.bizdeligate.BusinessDelegate#setBDParams(java.util.Hashtable)
	 */
	public void setBDParams(Hashtable bdParams){
		this.params = bdParams;
	}
	
	/* (non-Javadoc)
	 * @see com.tallelor.platform.frameworks.bizdeligate.BusinessDelegate#getBDParams()
	 */
	public Hashtable getBDParams(){
		return this.params;
	}
	
}
