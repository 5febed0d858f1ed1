/*
 * Reads values through the Platform singleton: configuration params by key, null for a key never
 * given, and a Spring bean looked up under "platform" and "platformName".
 */
package com.tallelor.platform.ini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The platform over the fixture repository that surefire names in tallelor.repo.path.
 */
public class PlatformTest {

	@Test
	public void readsPlatformParamsWhateverTheCaseOfTheTag() {
		Platform platform = Platform.getInstance();
		assertEquals("localhost", platform.getConfigParam("mail.host"));
		assertEquals("EUR", platform.getConfigParam("currency"));
		assertNull(platform.getConfigParam("never.given"));
	}

	@Test
	public void givesPlatformSpringBeans() {
		assertEquals("test platform", Platform.getInstance().getSpringBean("platform", "platformName"));
	}
}
