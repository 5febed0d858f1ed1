/*
 * Gateway contract: cache domain name, CRS list, and sessions opened per customer number and ended
 * by the returned id.
 */
package com.tallelor.platform.commons.base;

/**
 * Abstract Hotel gateway interface for Product returner api session beans
 * 
 */
public interface CommonProductGateway {
   
   public String getCacheDomainName();
   
   public String[] getCRSList();
   
   public String createSession(String customerNumber);
   public void endSession(String sessionId);
}
