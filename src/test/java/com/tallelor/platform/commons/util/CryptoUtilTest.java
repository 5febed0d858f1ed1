/*
 * Checks that decryptStr reverses encryptStr, that the ciphertext differs from the plaintext, that
 * a blank string encrypts to empty and that an empty string decrypts to empty.
 */
package com.tallelor.platform.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class CryptoUtilTest {

	@Test
	public void decryptsWhatItEncrypts() throws Exception {
		String encrypted = CryptoUtil.encryptStr("db-password: s3cret");
		assertFalse(encrypted.equals("db-password: s3cret"));
		assertEquals("db-password: s3cret", CryptoUtil.decryptStr(encrypted));
		assertEquals("", CryptoUtil.encryptStr(" "));
		assertEquals("", CryptoUtil.decryptStr(""));
	}
}
