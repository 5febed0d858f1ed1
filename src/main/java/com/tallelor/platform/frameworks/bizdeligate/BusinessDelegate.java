/*
 * Delegates built by BDProvider; BDCache hands each one its dependency parameter table.
 */
package com.tallelor.platform.frameworks.bizdeligate;

import java.util.Hashtable;

public interface BusinessDelegate {
	public void setBDParams(Hashtable bdParams);
	public Hashtable getBDParams();
}
