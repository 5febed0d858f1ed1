/*
 * Lazily creates and caches a module's DAOs by name. A DAO name maps to a factory name, and the
 * factory name maps to a class that is instantiated reflectively and kept in its own cache. That
 * factory then builds the DAO, so later DAOs of the same factory reuse the stored factory instead
 * of a new one.
 */
package com.tallelor.platform.frameworks.dataaccess;

import com.tallelor.platform.commons.exception.PlatformRuntimeException;
import com.tallelor.platform.frameworks.modulefw.ModuleConfiguration;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DAOCache {

	private Map cache = null;
	
	private Map daoFactoryCache = null;
	
	ModuleConfiguration modConfiguration;

	public DAOCache(ModuleConfiguration modConfiguration) {
		this.modConfiguration = modConfiguration;
		cache = Collections.synchronizedMap(new HashMap());
		daoFactoryCache = Collections.synchronizedMap(new HashMap());
	}

	public DAO getDAO(String daoName,DAOContext daoContext) {

		// The context only matters on the first request for a name; later calls return the cached
		// DAO whatever context they pass.
		DAO dao = (DAO) cache.get(daoName);

		if (dao == null) {

			String factoryName = modConfiguration.getFactoryNameForDao(daoName);
			
			DAOFactory factory = null;
			
			// A DAO with no configured factory yields null and is not cached.
			if(factoryName != null){
				
				factory = (DAOFactory)daoFactoryCache.get(factoryName);
				
				if(factory == null){
					String factoryClassName = modConfiguration.getDaoFactoryClassName(factoryName);

					try {
						factory  = (DAOFactory) Class.forName(factoryClassName).newInstance();
						if(factory != null){
							daoFactoryCache.put(factoryName, factory);
						}
					} catch (InstantiationException e) {
						// Reflection failures are rethrown without a message, keeping only the
						// original stack trace.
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
				}
			}

			if (factory != null) {
				dao = factory.getDAO(daoName,daoContext);

				cache.put(daoName, dao);
			}
		}
		
		return dao;
	}
}
