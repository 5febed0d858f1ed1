/*
 * One initialized module, which reads its module-config.xml from the configuration repository and
 * builds the DAO and delegate caches around that configuration. The path joins root, module name,
 * config directory and file with "/", e.g. module "orders" reads
 * "<root>/orders/config/module-config.xml". A parse failure escapes the constructor, so no Module
 * is produced.
 */
package com.tallelor.platform.frameworks.modulefw;

import com.tallelor.platform.frameworks.bizdeligate.BDCache;
import com.tallelor.platform.frameworks.dataaccess.DAOCache;
import com.tallelor.platform.ini.Platform;

public class Module {
	private String moduleName;
	
	private DAOCache daoCache;
	
	private BDCache bdCache;
	
	private ModuleConfiguration moduleConfiguration;
	
	public Module(String moduleName) {
		System.out.println("+------------INITIALIZINGNG MODULE-------------+");
		System.out.println("|");
		System.out.println("|             module-name = "+moduleName);
		System.out.println("|");
		System.out.println("+----------------------------------------------+");
 
		// This is set before loading, since getRepositoryPathForConfig reads moduleName.
		this.moduleName = moduleName;
		
		this.moduleConfiguration = new ModuleConfiguration();
		
		loadModuleConfiguration();
		
		// Both caches share this one configuration object, so they see the same factory, DAO and
		// dependency entries.
		this.daoCache = new DAOCache(moduleConfiguration);
		this.bdCache = new BDCache(moduleConfiguration);
		
		System.out.println("+--------MODULE SUCCESSFULLY INITIALIZED-------+");
		
	}
	
	private void loadModuleConfiguration(){
		ModuleConfigurationParser parser = new ModuleConfigurationParser();
		String moduleConfigPathInRepo = getRepositoryPathForConfig(ModuleConstants.MODULE_CONFIG_FILE_NAME);
		parser.parse(moduleConfiguration, moduleConfigPathInRepo);
	}
	
	public DAOCache getDAOCache(){
		return this.daoCache;
	}
	
	public BDCache getBDCache(){
		return this.bdCache;
	}

	public ModuleConfiguration getModuleConfiguration() {
		return moduleConfiguration;
	}
	
	public String getRepositoryPathForConfig(String configFileName){
		StringBuffer buffer = new StringBuffer(Platform.getInstance().getConfigRepoRootPath());
		buffer.append(ModuleConstants.DIR_PATH_SEPERATOR);
		buffer.append(moduleName);
		buffer.append(ModuleConstants.DIR_PATH_SEPERATOR);
		buffer.append(ModuleConstants.CONFIG_DIR_NAME);
		buffer.append(ModuleConstants.DIR_PATH_SEPERATOR);
		buffer.append(configFileName);
		return buffer.toString();
	}
	
	/**
	 * Uses the same root and module directory as the config path, without the config subdirectory.
	 */
	public String getRepositoryPathForModule(){
		StringBuffer buffer = new StringBuffer(Platform.getInstance().getConfigRepoRootPath());
		buffer.append(ModuleConstants.DIR_PATH_SEPERATOR);
		buffer.append(moduleName);
		return buffer.toString();
	}

}
