/*
 * Holds a module's parsed settings in four maps: factory name to class name, DAO name to factory
 * name, dependent module to access mechanism, and dependent module to its Hashtable of parameters.
 * The add methods overwrite, while ModuleConfigurationXMLHandler keeps first entries by checking
 * before adding.
 */
package com.tallelor.platform.frameworks.modulefw;

import java.util.HashMap;

public class ModuleConfiguration {
  	
	private HashMap daoFactoryMap = null;
	
	private HashMap daoMap = null;
	
	private HashMap dependancyMap = null;
	
	private HashMap dependancyParamMap = null;
	
	public ModuleConfiguration() {
		
		daoFactoryMap = new HashMap();
		daoMap = new HashMap();
		dependancyMap = new HashMap();
		dependancyParamMap = new HashMap();
	} 
	
	public void addDaoFactoryClassName(String name,String daoFactoryClassName){
		daoFactoryMap.put(name, daoFactoryClassName);
	}
	
	public String getDaoFactoryClassName(String name){
		return (String)daoFactoryMap.get(name);
	}
	
	public void addFactoryNameForDao(String daoName,String factoryName){
		daoMap.put(daoName, factoryName);
	}
	
	public String getFactoryNameForDao(String name){
		return (String)daoMap.get(name);
	}
	
	public void addDependancy(String moduleName, String accessMechanism){
		dependancyMap.put(moduleName, accessMechanism);
	}
	
	public String getAccessMechanism(String moduleName){
		return (String)dependancyMap.get(moduleName);
	}

	/**
	 * Returns the live map; the handler adds parameter tables to it directly.
	 */
	public HashMap getDependancyParamMap() {
		return dependancyParamMap;
	}

	public void setDependancyParamMap(HashMap dependancyParamMap) {
		this.dependancyParamMap = dependancyParamMap;
	}
	
}
