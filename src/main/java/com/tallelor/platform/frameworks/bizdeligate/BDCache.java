/*
 * Caches business delegates per dependency under "module.bdName", e.g. "orders.pricing". On a
 * miss, the configured access mechanism picks the family, BDProvider builds the delegate, and the
 * dependency's parameter table is attached before caching.
 */
package com.tallelor.platform.frameworks.bizdeligate;

import com.tallelor.platform.frameworks.modulefw.ModuleConfiguration;

import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class BDCache {
	private Map cache = null;
	ModuleConfiguration modConfiguration;
	public BDCache(ModuleConfiguration modConfiguration){
		this.modConfiguration = modConfiguration;
		cache = Collections.synchronizedMap(new HashMap());
	}
	
	public BusinessDelegate getBD(String moduleName,String bdName){
		
	    String fullBDName  = moduleName+"."+bdName;
		
		BusinessDelegate deligete = (BusinessDelegate) cache.get(fullBDName);
		
		if(deligete == null){
			String family = modConfiguration.getAccessMechanism(moduleName);
			// With no access mechanism configured, the result is null and nothing is cached.
			if(family != null){
				deligete = BDProvider.getInstance().getBD(moduleName, family, bdName);
				deligete.setBDParams((Hashtable) modConfiguration.getDependancyParamMap().get(moduleName));
				cache.put(fullBDName, deligete);
			}
		}
	
		return deligete;
	}
}
