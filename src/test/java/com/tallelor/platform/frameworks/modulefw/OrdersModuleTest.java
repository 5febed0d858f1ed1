/*
 * Exercises the module framework over the fixture module "orders": Spring beans, templates,
 * registration, DAOs, business delegates and concurrent config parsing. The anonymous definition
 * supplies only a name; every path and lookup derives from ROOT plus that name. The nested classes
 * are public and static so configuration files can name them for instantiation. Modules, DAOs and
 * delegates stay cached across calls and across tests in this JVM, which several assertions rely
 * on.
 */
package com.tallelor.platform.frameworks.modulefw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.tallelor.platform.commons.base.BaseBDImpl;
import com.tallelor.platform.commons.exception.PlatformRuntimeException;
import com.tallelor.platform.frameworks.bizdeligate.BDConfiguration;
import com.tallelor.platform.frameworks.bizdeligate.BDConfigurationParser;
import com.tallelor.platform.frameworks.bizdeligate.BusinessDelegate;
import com.tallelor.platform.frameworks.dataaccess.DAO;
import com.tallelor.platform.frameworks.dataaccess.DAOContext;
import com.tallelor.platform.frameworks.dataaccess.DAOFactory;
import com.tallelor.platform.ini.Platform;
import com.tallelor.platform.ini.PlatformConfig;
import com.tallelor.platform.ini.PlatformConfigurationParser;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.Test;

/**
 * The module "orders" of the fixture repository, as its own code reaches it.
 */
public class OrdersModuleTest {

	/**
	 * Taken from the platform so path assertions follow whatever repository root it was configured
	 * with.
	 */
	private static final String ROOT = Platform.getInstance().getConfigRepoRootPath();

	private final AbstractModuleDefinition orders = new AbstractModuleDefinition() {
		public String getModuleName() {
			return "orders";
		}
	};

	/**
	 * Public fields let the test read back the name and context getDAO set.
	 */
	public static class OrderDAO implements DAO {
		public String name;
		public DAOContext daoContext;

		public void setDAOContext(DAOContext daoContext) {
			this.daoContext = daoContext;
		}
	}

	/**
	 * Counts its instances: module-config.xml names it once for two DAOs.
	 */
	public static class OrderDAOFactory implements DAOFactory {
		/**
		 * Static, so it counts across every test in the JVM; the assertion of 1 holds only while
		 * nothing else builds this factory.
		 */
		static int instances = 0;

		public OrderDAOFactory() {
			instances++;
		}

		public DAO getDAO(String daoName, DAOContext daoContext) {
			OrderDAO dao = new OrderDAO();
			dao.name = daoName;
			dao.setDAOContext(daoContext);
			return dao;
		}

		public DAOContext getDAOContext() {
			return null;
		}
	}

	public static class InvoiceBD extends BaseBDImpl {
	}

	public static class RemoteInvoiceBD extends BaseBDImpl {
	}

	@Test
	public void moduleSpringBeansSeePlatformBeans() {
		// "test platform" is the platform bean platformName that PlatformTest reads, so this list
		// shows module beans resolving references into platform beans.
		assertEquals(Arrays.asList(new String[] {"test platform", "orders"}), orders.getModuleSpringBean("orderNames"));
	}

	@Test
	public void mergesModuleTemplates() {
		Map params = new HashMap();
		params.put("id", "42");
		assertEquals("Order 42 confirmed", orders.getPharsedTemplete("confirm.vm", params).toString().trim());
		try {
			// A missing template must surface as PlatformRuntimeException, not as null or empty
			// output.
			orders.getPharsedTemplete("missing.vm", params);
			fail("a missing template must throw");
		} catch (PlatformRuntimeException expected) {
		}
	}

	@Test
	public void registersEachModuleOnce() {
		ModuleRegistary registary = ModuleRegistary.getInstance();
		// The first call initializes orders if needed; the second must return the same registered
		// object.
		Module module = registary.getModuleWithInitializedIfRequired("orders");
		assertSame(module, registary.getModuleWithInitializedIfRequired("orders"));
		// Config files resolve to ROOT/orders/config/name, the module itself to ROOT/orders.
		assertEquals(ROOT + "/orders/config/module-config.xml", orders.getRepositoryPathForConfig("module-config.xml"));
		assertEquals(ROOT + "/orders", orders.getRepositoryPathForModule());
		try {
			// orders is registered by now, so an explicit initialization is rejected with a fixed
			// message.
			registary.InitializeModule("orders");
			fail("a second initialization must throw");
		} catch (PlatformRuntimeException expected) {
			assertEquals("Module Already Initialized", expected.getMessage());
		}
		try {
			registary.InitializeModule("nowhere");
			fail("a module without module-config.xml must throw");
		} catch (PlatformRuntimeException expected) {
			// A failed initialization must leave nothing registered, so getModule gives null
			// instead of a half-built module.
			assertNull(registary.getModule("nowhere"));
		}
	}

	@Test
	public void createsEachDAOOnceThroughOneFactory() {
		DAOContext context = new DAOContext() {
		};
		OrderDAO dao = (OrderDAO) orders.getDAO("orderDAO", context);
		assertEquals("orderDAO", dao.name);
		assertSame(context, dao.daoContext);
		// The cached instance comes back, so this null context is ignored and the first context
		// stays.
		assertSame(dao, orders.getDAO("orderDAO", null));
		assertEquals("lineDAO", ((OrderDAO) orders.getDAO("lineDAO", null)).name);
		// orderDAO and lineDAO came from one factory instance, so the factory is made once per
		// module, not per DAO.
		assertEquals(1, OrderDAOFactory.instances);
		// An unknown DAO name gives null rather than an exception.
		assertNull(orders.getDAO("noSuchDAO", context));
	}

	@Test
	public void givesDelegatesOfDependentModulesWithTheirParams() {
		BusinessDelegate delegate = orders.getBD("billing", "invoice");
		assertTrue(delegate instanceof InvoiceBD);
		assertEquals("EUR", delegate.getBDParams().get("currency"));
		// Delegates are cached, so a repeat lookup returns the same object.
		assertSame(delegate, orders.getBD("billing", "invoice"));
		// An unknown module gives null, whereas an unknown delegate in a known module throws, as
		// the next call shows.
		assertNull(orders.getBD("shipping", "invoice"));
		try {
			orders.getBD("billing", "refund");
			fail("an unknown delegate must throw");
		} catch (PlatformRuntimeException expected) {
			assertEquals("BD not found", expected.getMessage());
		}
	}

	/**
	 * Each thread has its own parser instances, as each module and BD lookup makes its own.
	 */
	@Test
	public void parsersServeSeveralThreadsAtOnce() throws Exception {
		// Vector because four threads add to it at once and its methods are synchronized.
		final Vector failures = new Vector();
		Thread[] threads = new Thread[4];
		for (int i = 0; i < threads.length; i++) {
			threads[i] = new Thread() {
				public void run() {
					for (int n = 0; n < 200; n++) {
						try {
							new ModuleConfigurationParser().parse(new ModuleConfiguration(), ROOT + "/orders/config/module-config.xml");
							new BDConfigurationParser().parse(new BDConfiguration(), "/com/tallelor/billing/api/bd/bdconfig.xml", "billing");
							// Four threads times 200 runs give 800 parses of each configuration
							// kind.
							new PlatformConfigurationParser().parse(new PlatformConfig(), ROOT + "/platform/config/platform-config.xml");
						} catch (RuntimeException e) {
							failures.add(e);
						}
					}
				}
			};
			threads[i].start();
		}
		for (int i = 0; i < threads.length; i++) {
			// Joined before asserting so every thread's failures are recorded.
			threads[i].join();
		}
		assertEquals("parses that failed", 0, failures.size());
	}
}
