/*
 * Data access objects produced by DAOFactory, with a context settable after creation.
 */
package com.tallelor.platform.frameworks.dataaccess;

public interface DAO {
	
	public void setDAOContext(DAOContext daoContext);
}
