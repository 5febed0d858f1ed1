/*
 * Holds the name it was requested under and the DAOContext the factory hands it; toString shows
 * only that name, which is what Main prints.
 */
package com.tallelor.example;

import com.tallelor.platform.frameworks.dataaccess.DAO;
import com.tallelor.platform.frameworks.dataaccess.DAOContext;

/**
 * Booking DAO made by BookingDAOFactory
 */
public class BookingDAO implements DAO {

	private String name = null;
	private DAOContext daoContext = null;

	public BookingDAO(String name) {
		this.name = name;
	}

	public void setDAOContext(DAOContext daoContext) {
		this.daoContext = daoContext;
	}

	public String toString() {
		return "BookingDAO " + name;
	}
}
