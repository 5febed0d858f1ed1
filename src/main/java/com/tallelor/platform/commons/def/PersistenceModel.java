package com.tallelor.platform.commons.def;

import java.io.Serializable;

/**
 * All DAO objects which wish to apply optimistic locking mechanism should implement this interface
 * 
 */
public interface PersistenceModel extends Serializable {
  
  /**
   * @return Returns the current PersistenceModel version.
   */
  public int getVersion();
  
  /**
   * Sets the PersistenceModel version. Please do not invoke this method.
   * @param version The version to set.
   */
  public void setVersion(int version);

}
