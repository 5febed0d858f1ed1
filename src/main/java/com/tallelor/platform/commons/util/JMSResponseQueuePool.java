/*
 * Empty class: its constructor only calls Object's constructor and it holds no state.
 */
package com.tallelor.platform.commons.util;

public class JMSResponseQueuePool {

  public JMSResponseQueuePool() {
    super();
  } 

}
