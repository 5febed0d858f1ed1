/*
 * Triple DES string encryption under a key built from a fixed phrase in each private method.
 * encryptStr maps the cipher bytes to a string through ISO-8859-1 and decryptStr undoes that
 * before decrypting, so decryptStr expects strings made by encryptStr.
 */
package com.tallelor.platform.commons.util;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Manages encryption and decryption of properties
 * 
 */
public class CryptoUtil {
	
	public static String encryptStr(String input) throws Exception {
		// Null, empty or whitespace-only input gives an empty string without encryption, so "   "
		// encrypts to "".
		if(input!=null && input.trim().length()>0)
			return new String(encrypt(input), "ISO-8859-1");
		else
			return "";
	}
	
	public static String decryptStr(String input ) throws Exception {
		// ISO-8859-1 maps each of the 256 byte values to one character and back, so this recovers
		// the exact cipher bytes.
		if(input!=null && input.trim().length()>0)
			return new String(decrypt(input.getBytes("ISO-8859-1")));
		else
			return "";
	}
	
	//Encrypt
	private static byte[] encrypt(String input)
	throws InvalidKeyException,
	BadPaddingException,
	IllegalBlockSizeException,
	NoSuchAlgorithmException,
	NoSuchPaddingException {
		Key key = null;
		Cipher cipher = null;
		String phraseString = "PLACEHOLDER_SECRET_KEY_PHRASE";
		byte[] desKeyData = new byte[8];
		phraseString.getBytes(0, 7, desKeyData, 0);
		byte[] tripleDesKeyData = new byte[24];
		// Copies the low byte of characters 0 to 23 into the 24-byte key, so the phrase needs at
		// least 24 characters or this call throws.
		phraseString.getBytes(0, 24, tripleDesKeyData, 0);
		Key desKey = new SecretKeySpec(desKeyData, "DES");
	    key = new SecretKeySpec(tripleDesKeyData, "DESede");
	    // No mode or padding is named, so the provider's DESede default applies on both the
	    // encrypt and decrypt side.
	    cipher = Cipher.getInstance("DESede");
	    cipher.init(Cipher.ENCRYPT_MODE, key);
	    // Encoded with the platform default charset, which decrypt also uses, so non-ASCII text
	    // round-trips only under the same default.
	    byte[] inputBytes = input.getBytes();
	    return cipher.doFinal(inputBytes);
	}//end of static function
	
	private static String decrypt(byte[] encryptionBytes)
	throws InvalidKeyException,
	BadPaddingException,
	IllegalBlockSizeException,
	NoSuchAlgorithmException,
	NoSuchPaddingException {
		Key key = null;
		Cipher cipher = null;
		String phraseString = "PLACEHOLDER_SECRET_KEY_PHRASE";
		byte[] desKeyData = new byte[8];
		phraseString.getBytes(0, 7, desKeyData, 0);
		byte[] tripleDesKeyData = new byte[24];
		phraseString.getBytes(0, 24, tripleDesKeyData, 0);
		Key desKey = new SecretKeySpec(desKeyData, "DES");
	    key = new SecretKeySpec(tripleDesKeyData, "DESede");
	    cipher = Cipher.getInstance("DESede");
	    cipher.init(Cipher.DECRYPT_MODE, key);
	    byte[] recoveredBytes = cipher.doFinal(encryptionBytes);
	    return new String(recoveredBytes);
	}
}
