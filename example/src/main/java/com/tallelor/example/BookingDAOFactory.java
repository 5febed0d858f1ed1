/*
 * Builds a new BookingDAO on every getDAO call, named after the requested DAO and given the
 * caller's context, while getDAOContext supplies no context, returning null.
 */
package com.tallelor.example;

import com.tallelor.platform.frameworks.dataaccess.DAO;
import com.tallelor.platform.frameworks.dataaccess.DAOContext;
import com.tallelor.platform.frameworks.dataaccess.DAOFactory;

/**
 * The factory that module-config.xml names "memory"
 */
public class BookingDAOFactory implements DAOFactory {

	public DAO getDAO(String daoName, DAOContext daoContext) {
		BookingDAO dao = new BookingDAO(daoName);
		dao.setDAOContext(daoContext);
		return dao;
	}

	public DAOContext getDAOContext() {
		return null;
	}
}
