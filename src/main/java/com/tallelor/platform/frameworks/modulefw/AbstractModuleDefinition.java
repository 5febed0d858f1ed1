/*
 * Base for a module's entry point: subclasses name the module, and each accessor looks it up in
 * ModuleRegistary, initializing it on first use, then delegates to its caches or paths. Template
 * and Spring bean calls go straight to Platform by module name and do not initialize the module.
 */
package com.tallelor.platform.frameworks.modulefw;

import com.tallelor.platform.frameworks.bizdeligate.BusinessDelegate;
import com.tallelor.platform.frameworks.dataaccess.DAO;
import com.tallelor.platform.frameworks.dataaccess.DAOContext;
import com.tallelor.platform.ini.Platform;

import java.util.Map;

public abstract class AbstractModuleDefinition {

	public abstract String getModuleName();
	
	public DAO getDAO(String daoName,DAOContext daoContext){
		Module module = ModuleRegistary.getInstance().getModuleWithInitializedIfRequired(getModuleName());
		return module.getDAOCache().getDAO(daoName, daoContext);
	}
	
	/**
	 * moduleName is the dependency to reach, while the access mechanism and parameters come from
	 * this module's own configuration.
	 */
	public BusinessDelegate getBD(String moduleName,String bdName){
		Module module = ModuleRegistary.getInstance().getModuleWithInitializedIfRequired(getModuleName());
		return module.getBDCache().getBD(moduleName, bdName);
	}
	
	public String getRepositoryPathForConfig(String configFileName){
		Module module = ModuleRegistary.getInstance().getModuleWithInitializedIfRequired(getModuleName());
		return module.getRepositoryPathForConfig(configFileName);
	}
	
	public String getRepositoryPathForModule(){
		Module module = ModuleRegistary.getInstance().getModuleWithInitializedIfRequired(getModuleName());
		return module.getRepositoryPathForModule();
	}
	
	public StringBuffer getPharsedTemplete(String templeteName,Map params){
		
		return Platform.getInstance().getPharsedString(templeteName,getModuleName(),params);
	}
	
	public Object getModuleSpringBean(String springBeanName){
		return Platform.getInstance().getSpringBean(getModuleName(),springBeanName);
	}

}
