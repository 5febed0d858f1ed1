/*
 * Two-level registry of delegate class names, keyed first by family and then by the full
 * "module.bdName" name. addBDDefinition creates the family level on demand and overwrites an
 * existing entry.
 */
package com.tallelor.platform.frameworks.bizdeligate;

import java.util.HashMap;

public class BDConfiguration {
	
	private HashMap bdDefinitions = null;
	
	public BDConfiguration() {
		bdDefinitions = new HashMap();
	} 
	
	private HashMap getFamilyMap(String family){
		return (HashMap) bdDefinitions.get(family);
	}
	
	public void addFamilyMapIfNotExists(String family){
		
		HashMap familyMap = getFamilyMap(family);
		
		if(familyMap == null){
			familyMap = new HashMap();
			bdDefinitions.put(family, familyMap);
		}
	}
	
	public void addBDDefinition(String family,String fullName,String deligateClassName){
		HashMap familyMap = getFamilyMap(family);
		
		if(familyMap == null){
			familyMap = new HashMap();
			bdDefinitions.put(family, familyMap);
		}
		familyMap.put(fullName, deligateClassName);
	}
	
	/**
	 * Null comes back for an unknown family as well as an unknown name, so callers cannot tell the
	 * two apart.
	 */
	public String getBDClassName(String family,String fullName){
        HashMap familyMap = getFamilyMap(family);
		return (familyMap != null)?((String) familyMap.get(fullName)):null;
	}
}
