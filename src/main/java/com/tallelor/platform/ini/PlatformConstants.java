package com.tallelor.platform.ini;

/**
 * os.name is lower-cased and searched for "windows" as a substring, so "Windows 10" matches.
 */
public class PlatformConstants {

	/**
	 * Default configuration root path used in case no path was specified as init param
	 * and OS is Windows.
	 */
	public static final String DEFAULT_CONFIG_ROOT_PATH_WINDOWS 	= "C:/Tallelor-Repo";
	/**
	 * Default configuration root path used in case no path was specified as init param
	 * and OS is not Windows.
	 */
	public static final String DEFAULT_CONFIG_ROOT_PATH_UNIX 		= "/usr/Tallelor-Repo";
	
	/**
	 * Key of system property that supposed to contain path of TALLELOR repository
	 * root folder.
	 */
	public static final String TALLELOR_REPOSITORY_PATH_KEY = "tallelor.repo.path";
	
	/**
	 * Key of system parameter that holds OS name.
	 */
	public final static String OPERATING_SYSTEM_NAME_KEY = "os.name";
	/**
	 * OS name if operating system is WINDOWS
	 */
	 public final static String OPERATING_SYSTEM_WINDOWS = "windows";
	
	/**
	 * This path is relative to the repository root, and the same platform/config folder is scanned
	 * for *.spring.xml files.
	 */
	public final static String PLATFORM_CONFIG_FILE = "/platform/config/platform-config.xml";
	
}
