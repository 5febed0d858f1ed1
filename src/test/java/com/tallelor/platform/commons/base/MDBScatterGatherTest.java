/*
 * Runs a real publish-and-gather round trip: two ResultMessageBean instances subscribe to one
 * topic, each on its own session, and a SearchSessionBean publishes a request there and collects
 * the answers. The test plays the container by calling the context setters, ejbCreate and
 * ejbRemove itself, in lifecycle order. One connection, opened before each test and closed after,
 * carries every subscriber session, so closing it ends them all. Two further tests check that a
 * bean skips messages that are not requests and cannot be created without JNDI.
 */
package com.tallelor.platform.commons.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.tallelor.platform.commons.def.MDBConstants;
import com.tallelor.platform.commons.def.MDBRequestMessage;
import com.tallelor.platform.commons.def.MDBResponseMessage;
import com.tallelor.platform.commons.util.JMSConstants;
import com.tallelor.platform.commons.util.JMSUtility;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

import javax.ejb.EJBException;
import javax.jms.TopicConnection;
import javax.jms.TopicSession;
import javax.naming.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Scatter-gather over the embedded broker of jndi.properties; the test plays the EJB container.
 */
public class MDBScatterGatherTest {

	/**
	 * Both sides must use this name: the message beans subscribe to it and the session bean
	 * publishes to it through getTopicName.
	 */
	private static final String TOPIC_NAME = "platform.test.search";

	/**
	 * Answers every request with its own single result.
	 */
	static class ResultMessageBean extends AbstractMessageBean {
		private final String result;
		/**
		 * Volatile because JMS delivery writes these on its own thread while the test thread reads
		 * them.
		 */
		volatile int requests = 0;
		volatile int requestType = 0;

		ResultMessageBean(String result) {
			this.result = result;
		}

		protected void onInit() {
		}

		/**
		 * Counts every request that reaches the delegate and records its type, so tests see
		 * whether a message got this far and how the session bean labelled it.
		 */
		protected MDBResponseMessage delegateOperation(final MDBRequestMessage requestMessage) {
			requests++;
			requestType = requestMessage.getType();
			MDBResponseMessage response = new MDBResponseMessage();
			response.setResults(Collections.singletonList(result));
			return response;
		}
	}

	static class SearchSessionBean extends AbstractMDBSupportedSessionBean {
		protected String getTopicName() {
			return TOPIC_NAME;
		}

		/**
		 * Two matches the number of beans deploy subscribes in the gathering test.
		 */
		protected int getNoOfH2hSystems() {
			return 2;
		}
	}

	private TopicConnection containerConnection = null;
	private TopicSession containerSession = null;

	@Before
	public void startContainer() throws Exception {
		containerConnection = JMSUtility.getTopicConnectionFactory().createTopicConnection();
		containerSession = JMSUtility.createTopicSession(containerConnection);
	}

	@After
	public void stopContainer() {
		JMSUtility.cleanTopicConnection(containerConnection, containerSession, null);
	}

	/**
	 * Creates the bean as a container does and has it listen on the topic.
	 */
	private ResultMessageBean deploy(String result) throws Exception {
		ResultMessageBean bean = new ResultMessageBean(result);
		// Set first, with null, because a container always gives the context before ejbCreate.
		bean.setMessageDrivenContext(null);
		bean.ejbCreate();
		// One session per bean, since a JMS session hands messages to its listeners one at a time;
		// separate sessions let both beans answer independently.
		TopicSession session = JMSUtility.createTopicSession(containerConnection);
		session.createSubscriber(JMSUtility.getTopic(TOPIC_NAME, session)).setMessageListener(bean);
		return bean;
	}

	@Test
	public void gathersTheResultsOfEveryMessageBean() throws Exception {
		ResultMessageBean first = deploy("hotel-A");
		ResultMessageBean second = deploy("hotel-B");
		// Started only after both subscribers exist, so nothing is delivered before both beans
		// listen.
		containerConnection.start();

		SearchSessionBean sessionBean = new SearchSessionBean();
		sessionBean.setSessionContext(null);
		sessionBean.ejbCreate();
		long start = System.currentTimeMillis();
		// A fresh request has type 0; the later requestType assertion shows the session bean must
		// set the type before publishing.
		Collection results = sessionBean.recieveAllResults(new MDBRequestMessage());
		long elapsed = System.currentTimeMillis() - start;
		sessionBean.ejbRemove();
		first.ejbRemove();
		second.ejbRemove();

		assertEquals(new HashSet(Arrays.asList(new String[] {"hotel-A", "hotel-B"})), new HashSet(results));
		// The set comparison hides duplicates, so the size check makes sure each bean answered
		// exactly once.
		assertEquals(2, results.size());
		assertEquals(MDBConstants.OperationTypes.SEARCH_RESULTS, first.requestType);
		// Must finish well inside the response time limit, so gathering has to stop when the
		// second answer arrives rather than waiting out the timer.
		assertTrue("waited " + elapsed + " ms", elapsed < JMSConstants.RESPONSE_FIRE_TIME / 3);
	}

	@Test
	public void messageBeanPassesByOtherMessages() throws Exception {
		ResultMessageBean bean = deploy("hotel-A");
		// A text message is handed straight to onMessage, and requests stays 0 only if the bean
		// drops it before delegateOperation.
		bean.onMessage(containerSession.createTextMessage("search"));
		bean.ejbRemove();
		assertEquals(0, bean.requests);
	}

	@Test
	public void messageBeanIsNotCreatedWithoutItsConnectionFactory() {
		// A context factory class that cannot be loaded makes every default InitialContext fail,
		// and this system property takes precedence over jndi.properties.
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.tallelor.NoSuchContextFactory");
		try {
			new ResultMessageBean("hotel-A").ejbCreate();
			fail("a message bean without a queue session must not be created");
		} catch (EJBException expected) {
		} finally {
			// Cleared in finally so later tests get the jndi.properties context back even when the
			// assertion fails.
			System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
		}
	}
}
