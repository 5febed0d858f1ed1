/*
 * Lookup contract for cached data: named queries, with optional parameters, return maps or
 * collections, and getSysParam returns one system parameter as a string.
 */
package com.tallelor.platform.commons.util;

import java.util.Collection;
import java.util.Map;

/**
 * Common cache DAO Interface
 * 
 */
public interface WebCacheDAO {

	public Map getMapData(final String querys,final Object[] params);
	
	public Collection getListData(final String queryName);
	
	public Collection getListData(final String queryName,final Object[] params);
	
	public String getSysParam(final String paramName);
	
	public Collection  getMappedList(final String queryName,final Object[] params);

}
