/*
 * Stateful session bean base that sends one request out to several message-driven beans and
 * gathers their replies. ejbCreate opens a started queue connection with a private temporary reply
 * queue and receiver, plus a publisher on the subclass's topic; ejbRemove releases both.
 * recieveAllResults publishes on the topic with the temporary queue as the reply destination. It
 * then reads replies until it has the expected count or its time budget runs out.
 */
package com.tallelor.platform.commons.base;

import com.tallelor.platform.commons.def.MDBConstants;
import com.tallelor.platform.commons.def.MDBRequestMessage;
import com.tallelor.platform.commons.def.MDBResponseMessage;
import com.tallelor.platform.commons.util.JMSConstants;
import com.tallelor.platform.commons.util.JMSUtility;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;

import javax.ejb.EJBException;
import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSession;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;

/**
 * Abstract implementation for all stateful session beans interacting with message-driven beans
 * 
 */
public abstract class AbstractMDBSupportedSessionBean extends BaseSessionBean {

	protected transient QueueConnection queueConnection = null;
	protected transient QueueSession queueSession = null;
	protected transient Queue returnQueue = null;
	protected transient QueueReceiver queueReceiver = null;
	
	protected transient TopicConnection topicConnection = null;
	protected transient TopicSession topicSession = null;
	protected transient Topic hotelTopic = null;
	protected transient TopicPublisher topicPublisher = null;
	protected abstract String getTopicName();
	/**
	 * Number of replies recieveAllResults waits for; zero or less makes it return an empty
	 * collection without reading the queue.
	 */
	protected abstract int getNoOfH2hSystems();
	
	public void ejbCreate() {
	
		try {
			//Init queue
			QueueConnectionFactory queueConnectionFactory = JMSUtility.getQueueConnectionFactory();
			queueConnection = queueConnectionFactory.createQueueConnection();
			// A queue connection delivers nothing to queueReceiver until it is started; the topic
			// connection only publishes, so it is never started.
			queueConnection.start();
			
			//create transient return queue
			queueSession = JMSUtility.createQueueSession(queueConnection);
			// A temporary queue lasts only as long as queueConnection, so each bean instance gets
			// its own reply channel.
			returnQueue = queueSession.createTemporaryQueue();
			queueReceiver = queueSession.createReceiver(returnQueue);
			
			//Init topic
			TopicConnectionFactory topicConnectionFactory = JMSUtility.getTopicConnectionFactory();
		    topicConnection = topicConnectionFactory.createTopicConnection();
		    topicSession = JMSUtility.createTopicSession(topicConnection);
		    hotelTopic = JMSUtility.getTopic(getTopicName(),topicSession);
		    topicPublisher = JMSUtility.createTopicPublisher(topicSession,hotelTopic);	    
		    
		} catch (Exception e) {
			// A failing step leaves every later field null; whatever was opened goes to the clean
			// helpers before the failure is rethrown as EJBException.
			e.printStackTrace();
			//Non recoverable exception
			JMSUtility.cleanQueueConnection(queueConnection, queueSession, null,queueReceiver);
			JMSUtility.cleanTopicConnection(topicConnection,topicSession,topicPublisher);
			throw new EJBException(e);
		}
		
	}
	
	/* (non-Javadoc)
	 * @see javax.ejb.EnterpriseBean#ejbRemove()
	 */
	public void ejbRemove() throws EJBException, RemoteException {
       
		JMSUtility.cleanQueueConnection(queueConnection, queueSession, null,queueReceiver);
		JMSUtility.cleanTopicConnection(topicConnection,topicSession,topicPublisher);
	}
	
	public Collection recieveAllResults(MDBRequestMessage request) throws Exception {
		//what ever the message type set as all results
		request.setType(MDBConstants.OperationTypes.SEARCH_RESULTS);
		ObjectMessage objMessage = topicSession.createObjectMessage();
		objMessage.setJMSReplyTo(returnQueue);
		objMessage.setObject(request);
		topicPublisher.publish(objMessage);
		
		Collection results = new ArrayList();
		//Start time in millis, used to limit the time spent collecting responses
		long startTime = System.currentTimeMillis();
		
		//Number of MDBs interfaces to get responses from.
		int msgExpected = getNoOfH2hSystems();
		long waitTime = JMSConstants.RESPONSE_FIRE_TIME;
		//collect all available return messages within time gap (millis)
		while (msgExpected > 0 && waitTime > 0) {
			// receive returns null when waitTime passes with no message; null fails the instanceof
			// check but still uses up one expected reply below.
			Message msg  = queueReceiver.receive(waitTime);
			if (msg instanceof ObjectMessage) {
				ObjectMessage objMsg = (ObjectMessage)msg;
				// Each reply must hold an MDBResponseMessage with a non-null results collection,
				// or the cast or addAll exception leaves this method.
				MDBResponseMessage responseMsg = (MDBResponseMessage)objMsg.getObject();
	  		    results.addAll(responseMsg.getResults());
		    }
	 		msgExpected = msgExpected - 1;
	 		// Time is measured from startTime, so the whole collection is bounded by
	 		// RESPONSE_FIRE_TIME: with 3 systems replying at 4 s and 10 s, the waits are 30000,
	 		// 26000 and 20000 ms. When the budget is spent, waitTime is zero or below and the loop
	 		// stops, so receive never gets 0, which would block without limit.
	 		waitTime = JMSConstants.RESPONSE_FIRE_TIME -(System.currentTimeMillis() - startTime);
	 	} //end of while
		return results;
	}
	
}
