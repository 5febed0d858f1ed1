package com.tallelor.platform.frameworks.dataaccess;

/**
 * Creates DAOs by name; DAOCache keeps one factory per factory name.
 */
public interface DAOFactory {
	/**
	 * Should return derived DAO object.
	 */
	public DAO getDAO(String daoName,DAOContext daoContext);
	
	public DAOContext getDAOContext();
}
