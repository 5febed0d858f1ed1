/*
 * Builds the platform configuration by parsing platform-config.xml under the repository root into
 * a fresh PlatformConfig; parse failures surface as PlatformRuntimeException.
 */
package com.tallelor.platform.ini;

public class PlatformConfigInitializer {

	public static PlatformConfig initConfig() {
		String platformConfigPath = PlatformInitParamProvider.getConfigRootPath() + PlatformConstants.PLATFORM_CONFIG_FILE;
		PlatformConfigurationParser parser = new PlatformConfigurationParser();
		return parser.parse(
				new PlatformConfig(), platformConfigPath);
	}
}
