/*
 * Path pieces that Module joins, e.g. root + "/" + module + "/config/module-config.xml".
 */
package com.tallelor.platform.frameworks.modulefw;

public class ModuleConstants {

	public final static String MODULE_CONFIG_FILE_NAME = "module-config.xml";
	public final static String DIR_PATH_SEPERATOR = "/";
	public final static String CONFIG_DIR_NAME = "config";
	public final static String TEMPLETE_DIR_NAME = "templates";
}
