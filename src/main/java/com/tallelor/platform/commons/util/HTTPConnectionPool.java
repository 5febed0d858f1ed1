/*
 * Fixed pool of worker threads that push queued HTTP connections through one request each. execute
 * appends a connection to a shared FIFO list and wakes one worker. Each worker takes the oldest
 * entry under the list's lock, then connects, reads the response code and disconnects outside it.
 * Workers start in the constructor and loop without end.
 */
package com.tallelor.platform.commons.util;

import java.net.HttpURLConnection;
import java.util.LinkedList;

/**
 * Thread Pool to execute tasks on external systems
 * 
 */
public class HTTPConnectionPool {

	private final int nThreads;
	private final PoolWorker[] threads;
	private final LinkedList queue;

    public HTTPConnectionPool(int nThreads) {
        this.nThreads = nThreads;
        queue = new LinkedList();
        threads = new PoolWorker[nThreads];
        // Zero threads leaves queued connections unprocessed; a negative count fails at the array
        // allocation.
        for (int i=0; i<nThreads; i++) {
            threads[i] = new PoolWorker();
            threads[i].start();
        }
    }

    public void execute(HttpURLConnection con) {
        synchronized (queue) {
            queue.addLast(con);
            queue.notify();
        }
    }

    private class PoolWorker extends Thread {
        public void run() {
            HttpURLConnection con;
            while (true) {
                synchronized (queue) {
                    // Rechecked in a loop because another worker may take the entry before a woken
                    // thread regains the lock; an interrupt just returns to waiting.
                    while (queue.isEmpty()) {
                        try
                        {
                            queue.wait();
                        }
                        catch (InterruptedException ignored)
                        {
                        }
                    }

                    con = (HttpURLConnection) queue.removeFirst();
                }
                // If we don't catch RuntimeException, 
                // the pool could leak threads
                try {
                    con.connect();
                    // Reading the response code sends the request and waits for its status line;
                    // the body is not read.
                    con.getResponseCode();
                    con.disconnect();
                } 
                catch (Exception e) {
                     e.printStackTrace();
                     System.out.println("Thread leaking .......");
                }
            }
        }
    }
}
