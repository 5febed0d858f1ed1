/*
 * Wraps shared JMS setup: connection factories come from the default JNDI context under
 * JMSConstants names, sessions are non-transacted with automatic acknowledgement, and publishers
 * get a time-to-live. Callers go factory, connection, session, topic or queue, then publisher or
 * sender, and pass them all to the matching clean method when done, which closes producers and
 * consumers before their session and the session before its connection.
 */
package com.tallelor.platform.commons.util;

import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * JMS helpers for session beans and message-driven beans
 * 
 */
public class JMSUtility {

	/**
	 * Looks the queue connection factory up in the default JNDI context.
	 */
	public static QueueConnectionFactory getQueueConnectionFactory() throws NamingException {
		// A new InitialContext per call reads system properties and jndi.properties afresh, so a
		// changed INITIAL_CONTEXT_FACTORY property takes effect on the next lookup.
		return (QueueConnectionFactory) new InitialContext().lookup(JMSConstants.QUEUE_CONNECTION_FACTORY);
	}
	
	/**
	 * Looks the topic connection factory up in the default JNDI context.
	 */
	public static TopicConnectionFactory getTopicConnectionFactory() throws NamingException {
		return (TopicConnectionFactory) new InitialContext().lookup(JMSConstants.TOPIC_CONNECTION_FACTORY);
	}
	
	public static QueueSession createQueueSession(QueueConnection queueConnection) throws JMSException {
		// false means no transaction, so with AUTO_ACKNOWLEDGE each message is acknowledged once
		// receive returns or the listener finishes, with no commit step.
		return queueConnection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
	}
	
	public static TopicSession createTopicSession(TopicConnection topicConnection) throws JMSException {
		return topicConnection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
	}
	
	public static Topic getTopic(String topicName, TopicSession topicSession) throws JMSException {
		// createTopic maps a provider name to a topic directly, without JNDI, so the same name on
		// two sessions reaches the same topic.
		return topicSession.createTopic(topicName);
	}
	
	/**
	 * Published messages expire after MESSAGE_EXPIRE_TIME, so unanswered requests do not pile up.
	 */
	public static TopicPublisher createTopicPublisher(TopicSession topicSession, Topic topic) throws JMSException {
		TopicPublisher publisher = topicSession.createPublisher(topic);
		// JMS counts time-to-live in milliseconds.
		publisher.setTimeToLive(JMSConstants.MESSAGE_EXPIRE_TIME);
		return publisher;
	}
	
	public static QueueSender createQueueSender(QueueSession queueSession, Queue queue) throws JMSException {
		return queueSession.createSender(queue);
	}
	
	/**
	 * Closes whatever is not null; errors are printed, never thrown.
	 */
	public static void cleanQueueConnection(QueueConnection queueConnection, QueueSession queueSession,
			QueueSender queueSender, QueueReceiver queueReceiver) {
		close(queueSender);
		close(queueReceiver);
		close(queueSession);
		// The connection closes last, after everything made from it.
		close(queueConnection);
	}
	
	/**
	 * Closes whatever is not null; errors are printed, never thrown.
	 */
	public static void cleanTopicConnection(TopicConnection topicConnection, TopicSession topicSession,
			TopicPublisher topicPublisher) {
		close(topicPublisher);
		close(topicSession);
		close(topicConnection);
	}
	
	/**
	 * A resource that fails to close does not keep the next ones open.
	 */
	private static void close(AutoCloseable resource) {
		try {
			if (resource != null) resource.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
