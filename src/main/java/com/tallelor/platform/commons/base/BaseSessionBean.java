/*
 * Gives session beans the lifecycle callbacks an EJB container calls, storing the SessionContext
 * it passes before ejbCreate in a protected field that subclasses read, and leaving remove,
 * activate and passivate empty so subclasses override only the ones they need.
 */
package com.tallelor.platform.commons.base;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Base abstract implementation for all session beans
 * 
 */
public abstract class BaseSessionBean implements SessionBean {

	protected SessionContext sessionContext = null;
	
	/* (non-Javadoc)
	 * @see javax.ejb.SessionBean#setSessionContext(javax.ejb.SessionContext)
	 */
	public void setSessionContext(SessionContext sessionContext) throws EJBException, RemoteException {
		this.sessionContext = sessionContext;
	}
	
	/* (non-Javadoc)
	 * @see javax.ejb.SessionBean#ejbRemove()
	 */
	public void ejbRemove() throws EJBException, RemoteException {
	}
	
	/* (non-Javadoc)
	 * @see javax.ejb.SessionBean#ejbActivate()
	 */
	public void ejbActivate() throws EJBException, RemoteException {
	}
	
	/* (non-Javadoc)
	 * @see javax.ejb.SessionBean#ejbPassivate()
	 */
	public void ejbPassivate() throws EJBException, RemoteException {
	}
	
}
