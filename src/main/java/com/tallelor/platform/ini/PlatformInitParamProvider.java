/*
 * Resolves the repository root path once and caches it; the tallelor.repo.path system property
 * wins, otherwise a Windows or Unix default is picked from os.name.
 */
package com.tallelor.platform.ini;

import java.util.Locale;

/**
 * Retrieves parameters (from system properties) that needed for initialization of the platform.
 *
 */
public class PlatformInitParamProvider {

	private static String configPath = null;
	
	public synchronized static String getConfigRootPath() {
		// The lazy cache is synchronized, so every initializer gets the same path, computed on the
		// first call.
		if (configPath == null) {
			configPath = findConfigRootPath();
		}
		return configPath;
	}
	
	private static String findConfigRootPath() {
		String configRootPath = System.getProperty(PlatformConstants.TALLELOR_REPOSITORY_PATH_KEY);
		System.out.println("configRootPath ="	+ configRootPath);
		if (configRootPath == null) {
			// Case-insensitive substring test, e.g. "Windows 10" lowercases to text that contains
			// "windows".
			if (System.getProperty(PlatformConstants.OPERATING_SYSTEM_NAME_KEY).toLowerCase(Locale.US).indexOf(PlatformConstants.OPERATING_SYSTEM_WINDOWS) > -1) {
				configRootPath = PlatformConstants.DEFAULT_CONFIG_ROOT_PATH_WINDOWS;
			} else {
				configRootPath = PlatformConstants.DEFAULT_CONFIG_ROOT_PATH_UNIX;
			}
			System.out.println("configRootPath ="	+ configRootPath);
		}
		return configRootPath;
	}
}
