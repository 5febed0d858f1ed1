/*
 * Marker type passed from DAOCache callers to DAOFactory.getDAO; it declares no methods.
 */
package com.tallelor.platform.frameworks.dataaccess;

public interface DAOContext {
}
