/*
 * Checks that HTTPConnectionPool sends every connection passed to execute and keeps going after
 * one fails: one request goes to a port with no listener, three to a local server that counts
 * arrivals.
 */
package com.tallelor.platform.commons.util;

import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class HTTPConnectionPoolTest {

	@Test
	public void sendsEveryRequestAndGoesOnAfterOneFails() throws Exception {
		final CountDownLatch arrived = new CountDownLatch(3);
		// Port 0 picks a free port, read back through getAddress for the request URLs.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				arrived.countDown();
				exchange.sendResponseHeaders(204, -1);
				exchange.close();
			}
		});
		server.start();
		// A port with nothing listening on it
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		int closedPort = closed.getLocalPort();
		// Closed at once, so nothing listens there and connecting is refused.
		closed.close();
		try {
			HTTPConnectionPool pool = new HTTPConnectionPool(1);
			// Queued before the three good requests, so they arrive only if the pool carries on
			// past this failure.
			pool.execute((HttpURLConnection) new URL("http://127.0.0.1:" + closedPort + "/").openConnection());
			for (int i = 0; i < 3; i++) {
				pool.execute((HttpURLConnection) new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/notify").openConnection());
			}
			// await returns false if all three have not arrived within 10 seconds, failing the
			// test.
			assertTrue(arrived.await(10, TimeUnit.SECONDS));
		} finally {
			server.stop(0);
		}
	}
}
