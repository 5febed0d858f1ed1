/*
 * Process-wide singleton mapping module names to initialized Module objects. Every method holds
 * the registry lock, so a module is built at most once, and its configuration parsing blocks other
 * lookups meanwhile.
 */
package com.tallelor.platform.frameworks.modulefw;

import com.tallelor.platform.commons.exception.PlatformRuntimeException;

import java.util.HashMap;

public class ModuleRegistary {

	private static ModuleRegistary instance = null;
	private HashMap moduleMap = new HashMap();
	private ModuleRegistary(){
		moduleMap = new HashMap();
	}

	public static synchronized ModuleRegistary getInstance() {
		if (instance == null) {
			instance = new ModuleRegistary();
		}

		return instance;
	}

	public synchronized void InitializeModule(String moduleName) {
		if (this.getModule(moduleName) != null) {
			throw new PlatformRuntimeException("Module Already Initialized");
		}
		Module module = new Module(moduleName);
		moduleMap.put(moduleName, module);
	}

	public synchronized Module getModule(String moduleName){
		return (Module) moduleMap.get(moduleName);
	}
	
	public synchronized Module getModuleWithInitializedIfRequired(String moduleName){
		
		Module module = getModule(moduleName);
		
		if(module == null){
			// The reentrant lock allows this nested synchronized call; if construction throws,
			// nothing is stored and the next call retries.
			InitializeModule( moduleName);
			
			module = getModule(moduleName);
		}
		
		return module;
	}
}
