/*
 * Carries a request to message-driven beans; being Serializable it can travel inside a JMS object
 * message, and type, 0 until set, tells the receiver which operation to run.
 */
package com.tallelor.platform.commons.def;

import java.io.Serializable;

/**
 * Message-driven Request Object, subclassed by callers for their criteria
 * 
 */
public class MDBRequestMessage implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private int type = 0;
	
	/**
	 * @return Returns the operation type, one of MDBConstants.OperationTypes.
	 */
	public int getType() {
		return type;
	}
	/**
	 * @param type The operation type to set.
	 */
	public void setType(int type) {
		this.type = type;
	}
	
}
