/*
 * Builds session id strings from five random letters, the current time in a fixed date pattern,
 * and five more random letters.
 */
package com.tallelor.platform.commons.util;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Used to get unique session id for different sessions
 * 
 */
public class SessionUtility {

	private static final SecureRandom RANDOM = new SecureRandom();

	//Generate Unique Id
	public static synchronized String getUniqueId(){
		SimpleDateFormat sdf = new SimpleDateFormat("SSSMMKssddKhhyyKmm");
		StringBuffer buffer = new StringBuffer(getUniqueName());
		buffer.append(sdf.format(new Date()));
		buffer.append(getUniqueName());
		return buffer.toString();
	}

	private static String getUniqueName(){
		final int size = 5;
		byte[] buffer = new byte[size];
		for(int i=0;i<size;i++){
			double r = RANDOM.nextDouble();
			// r below 0.5 gives codes 65 to 78 (A to N); r from 0.5 gives 78 to 91, shifted by 31
			// to 109 to 122 (m to z). So r = 0.2 gives F and r = 0.7 gives r.
			int ascii = 65 + (int) Math.round(r * 26);
			if(Math.round(r)==1){
				ascii = ascii + 25+6;
			}
			buffer[i] = (byte)ascii;
		}
		return new String(buffer);
	}
	
}
