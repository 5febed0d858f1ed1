/*
 * Process-wide singleton that turns a module, family and delegate name into a new delegate
 * instance. Class names come from one shared BDConfiguration, filled lazily by parsing a module's
 * bdconfig.xml from the classpath on the first miss. Every call creates a fresh instance, leaving
 * caching to BDCache.
 */
package com.tallelor.platform.frameworks.bizdeligate;

import com.tallelor.platform.commons.exception.PlatformRuntimeException;

public class BDProvider {
	
	private static final String ROOT_PATH = "/com/tallelor/";
	
	BDConfiguration bdConfiguration = null;
	
	private static BDProvider instance = null;
	
	private BDProvider(){
		 bdConfiguration = new BDConfiguration();
	}
	
	public static synchronized BDProvider getInstance(){
		
		if(instance == null){
			instance = new BDProvider();
		}
		
		return instance;
	}
	
	/**
	 * Synchronized so that parsing into the shared configuration and reading from it never
	 * overlap.
	 */
	public synchronized BusinessDelegate getBD(String moduleName,String family,String bdName){
		String fullBDName = moduleName+"."+bdName;
		String deligateClassName = bdConfiguration.getBDClassName(family, fullBDName);
		
		// On a miss the module's file is parsed, e.g. module "orders" reads
		// "/com/tallelor/orders/api/bd/bdconfig.xml".
		if(deligateClassName == null){
			BDConfigurationParser parser = new BDConfigurationParser();
			parser.parse(bdConfiguration, ROOT_PATH+moduleName+"/api/bd/bdconfig.xml",moduleName);
			deligateClassName = bdConfiguration.getBDClassName(family, fullBDName);
		} 

		// The name is still missing after the parse, so a name absent from the file makes every
		// call reparse before failing here.
		if (deligateClassName == null) {
			throw new PlatformRuntimeException("BD not found");
		}

		BusinessDelegate deligate = null;
		try {
			deligate = (BusinessDelegate) Class.forName(deligateClassName)
					.newInstance();

		} catch (InstantiationException e) {
			// Reflection failures are rethrown without a message, keeping only the original stack
			// trace.
			PlatformRuntimeException runtimeEx = new PlatformRuntimeException();
			runtimeEx.setStackTrace(e.getStackTrace());
			throw runtimeEx;
		} catch (IllegalAccessException e) {
			PlatformRuntimeException runtimeEx = new PlatformRuntimeException();
			runtimeEx.setStackTrace(e.getStackTrace());
			throw runtimeEx;
		} catch (ClassNotFoundException e) {
			PlatformRuntimeException runtimeEx = new PlatformRuntimeException();
			runtimeEx.setStackTrace(e.getStackTrace());
			throw runtimeEx;
		}

		return deligate;
	}
}
