package com.tallelor.platform.ini;

import java.util.Map;

public class Platform {

	private PlatformConfig platformConfig = null;
	private PlatformNativeSpringSupport nativeSpringSupport = null;
	private PlatformTempleteEngine templeteEngine = null;
	
	private static Platform instance = null;
	
	
	/**
	 * Created lazily on first call, so the first caller pays for loading the config file, every
	 * Spring factory and the template engine.
	 */
	public static synchronized Platform getInstance() {
		if (instance == null) {
			instance = new Platform();
		}
		return instance;
	}

	/**
	 * Each initializer resolves the repository root through PlatformInitParamProvider, which
	 * caches it, so all three read the same root.
	 */
	private Platform() {
		System.out.println("INITIAlIZING PLATFORM");
		this.platformConfig = PlatformConfigInitializer.initConfig();
		this.nativeSpringSupport = PlatformNativeSpringSupportInitializer.initNativeSpring();
		this.templeteEngine = PlatformTempleteEngineInitializer.initTempleteEngine();
	}
	
	public String getConfigParam(String paramName) {
		return this.platformConfig.getPlatformParam(paramName);
	}
	
	public Object getSpringBean(String factoryName, String beanName) {
		return this.nativeSpringSupport.getSpringBean(factoryName, beanName);
	}
	
	/**
	* The pharsed string is the result of merging a Velocity template with the given params.
	* Templates are kept in the {MODULE_NAME}/templates folder of the repository root.
	* The params map is available to the template under the name "params".
	* The pharsed string is returned in a StringBuffer.
	*/
	public StringBuffer getPharsedString(String templeteName, String moduleName, Map params) {
		return templeteEngine.getPharsedString(templeteName, moduleName, params);
	}
	
	/**
	 * This is the same cached root the initializers used at construction.
	 */
	public String getConfigRepoRootPath() {
		return PlatformInitParamProvider.getConfigRootPath();
	}

}
