/*
 * JNDI factory names and millisecond timings for messaging; RESPONSE_FIRE_TIME is the total budget
 * recieveAllResults spends on all replies, not a per-reply wait.
 */
package com.tallelor.platform.commons.util;

/**
 * 
 * Constants related to messaging services
 */
public interface JMSConstants {
	//Waiting period in millis
	public final static long RESPONSE_FIRE_TIME = 30000;
	public final static long MESSAGE_EXPIRE_TIME = 10000; // 10 seconds
	//JNDI names of the connection factories
	public final static String QUEUE_CONNECTION_FACTORY = "QueueConnectionFactory";
	public final static String TOPIC_CONNECTION_FACTORY = "TopicConnectionFactory";
}
