/*
 * Keeps string config parameters by name; adding an existing name replaces its value, and an
 * unknown name reads as null.
 */
package com.tallelor.platform.ini;

import java.util.HashMap;

public class PlatformConfig {

	private HashMap platformParams = null;

	public PlatformConfig() {
		platformParams = new HashMap();
	}

	public void addPlatformParam(String key, String value) {
		this.platformParams.put(key, value);
	}

	public String getPlatformParam(String key) {
		return (String) this.platformParams.get(key);
	}


}
