/*
 * Creates the template engine rooted at the shared repository root path.
 */
package com.tallelor.platform.ini;

public class PlatformTempleteEngineInitializer {

	public static PlatformTempleteEngine initTempleteEngine() {
		String configRootPath = PlatformInitParamProvider.getConfigRootPath();
		return new PlatformTempleteEngine(configRootPath);
	}
}
