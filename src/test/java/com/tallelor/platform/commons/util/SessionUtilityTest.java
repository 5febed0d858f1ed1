/*
 * Generates 100 ids and requires each to be five letters, one or more digits, then five letters,
 * and all 100 to differ.
 */
package com.tallelor.platform.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class SessionUtilityTest {

	@Test
	public void makesDifferentIdsOfLettersAroundTheDateDigits() {
		Set ids = new HashSet();
		for (int i = 0; i < 100; i++) {
			String id = SessionUtility.getUniqueId();
			assertTrue(id, id.matches("[A-Za-z]{5}[0-9]+[A-Za-z]{5}"));
			ids.add(id);
		}
		assertEquals(100, ids.size());
	}
}
