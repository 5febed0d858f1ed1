/*
 * Base for message-driven beans that answer published requests. ejbCreate opens a queue connection
 * and session, then calls the subclass's onInit. onMessage unwraps an MDBRequestMessage and lets
 * delegateOperation build the MDBResponseMessage. It sends that response to the message's reply-to
 * queue through a sender made for that one reply. ejbRemove releases the connection and session.
 */
package com.tallelor.platform.commons.base;

import com.tallelor.platform.commons.def.MDBRequestMessage;
import com.tallelor.platform.commons.def.MDBResponseMessage;
import com.tallelor.platform.commons.util.JMSUtility;

import javax.ejb.EJBException;
import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;

/**
 * Base abstract message-driven implementation for all message-driven beans
 */
public abstract class AbstractMessageBean implements MessageDrivenBean, MessageListener {

	protected MessageDrivenContext messageDrivenContext = null;
	protected transient QueueConnection queueConnection = null;
	protected transient QueueSession queueSession = null;
	
	/* (non-Javadoc)
	 * @see javax.ejb.MessageDrivenBean#setMessageDrivenContext(javax.ejb.MessageDrivenContext)
	 */
	public void setMessageDrivenContext(MessageDrivenContext messageDrivenContext) throws EJBException {
		this.messageDrivenContext = messageDrivenContext;
	}
	
	/* (non-Javadoc)
	 * @see javax.ejb.MessageDrivenBean#ejbRemove()
	 */
	public void ejbRemove() throws EJBException {
		JMSUtility.cleanQueueConnection(queueConnection, queueSession, null, null);
	}
  
	/* (non-Javadoc)
	 * @see javax.ejb.MessageDrivenBean#ejbCreate()
	 */
	public void ejbCreate() throws EJBException {
		try{
			//Open and close connections
			QueueConnectionFactory queueConnectionFactory = JMSUtility.getQueueConnectionFactory();
			// The connection is never started; this bean only sends on it, and starting affects
			// only delivery to consumers.
			queueConnection = queueConnectionFactory.createQueueConnection();
			queueSession = JMSUtility.createQueueSession(queueConnection);    
		    // onInit runs after the session exists, so subclasses can use queueSession there; an
		    // exception from it also tears the connection down.
		    onInit();
		} catch (Exception e) {
			e.printStackTrace();
			//Non recoverable exception
			JMSUtility.cleanQueueConnection(queueConnection, queueSession, null, null);
			throw new EJBException(e);
		}
		
	}
   
	/**
	 * Override this to implement any specific initialization logic in the concrete message bean class.
	 */
	protected  abstract void onInit();
	
	/* (non-Javadoc)
	 * @see javax.jms.MessageListener#onMessage(javax.jms.Message)
	 */
	public void onMessage(Message message) {
		// Any other message type is dropped with no reply, which the requester sees only as a wait
		// that runs out.
		if (message instanceof ObjectMessage) {
	    	   QueueSender sender = null;
	    	   try{
	    		   // Cast to Queue to match the temporary queue that recieveAllResults sets as
	    		   // reply destination.
	    		   Queue returnQueue = (Queue)message.getJMSReplyTo();
	    		   MDBRequestMessage requestMessage = (MDBRequestMessage)((ObjectMessage)message).getObject();
	    		   MDBResponseMessage response = delegateOperation(requestMessage);
	    		   sender = JMSUtility.createQueueSender(queueSession, returnQueue);
	    		   ObjectMessage objMessage = queueSession.createObjectMessage();
	    		   objMessage.setObject(response);
	    		   sender.send(objMessage);
	    		   //Release resources
	    		   sender.close();
			   } catch (Exception e) {
				   // No reply is sent on failure, so the requester waits out its timeout for this
				   // system; only the sender is passed for cleanup, leaving the shared session for
				   // later messages.
				   e.printStackTrace();
				   JMSUtility.cleanQueueConnection(null, null, sender, null);
			   }
	    }
    }
	
	protected abstract MDBResponseMessage delegateOperation(final MDBRequestMessage requestMessage);

}
