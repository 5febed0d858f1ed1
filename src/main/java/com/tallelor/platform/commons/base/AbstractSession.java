/*
 * Serializable base for gateway sessions keyed by a session id, with a results collection that
 * stays null until set; subclasses supply startSession and stopSession.
 */
package com.tallelor.platform.commons.base;

import java.io.Serializable;
import java.util.Collection;

/** 
 * Abstract Session implementation for Product gateway Sessions
 * 
 */
public abstract class AbstractSession implements Comparable, Serializable {

	protected String sessionId = null;
	protected Collection results = null;
	
	public abstract void startSession();
	public abstract void stopSession();
	
	public AbstractSession(String sessionId){
		this.sessionId = sessionId;
	}
	
	public int compareTo(Object obj) {
		// Compares the other id against this one, reversing natural order: sorting sessions with
		// ids "a" and "b" yields "b" first. A non-AbstractSession argument throws
		// ClassCastException.
		return ((AbstractSession)obj).getSessionId().compareTo(this.sessionId);
	}
	
	/**
	 * @return Returns the sessionId.
	 */
	public String getSessionId() {
		return sessionId;
	}
	/**
	 * @param sessionId The sessionId to set.
	 */
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	
	/**
	 * @return Returns the results.
	 */
	public Collection getResults() {
		return results;
	}
	/**
	 * @param results The results to set.
	 */
	public void setResults(Collection results) {
		this.results = results;
	}
	
}
