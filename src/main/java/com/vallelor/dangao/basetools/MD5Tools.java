/*
 * Derives a key from today's local date through MD5, so the key changes at local midnight. A
 * client and a server compute the same key only when they see the same calendar day.
 */
package com.vallelor.dangao.basetools;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MD5Tools {

	/** The request key: the MD5 of today's date written yyyyMMdd, as 32 lowercase hex digits. */
	public static String getkey() {
		String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(date.getBytes());
			// BigInteger drops leading zero bytes, so %032x pads the value back to a full 32 hex
			// digits.
			return String.format("%032x", new BigInteger(1, md5));
		} catch (NoSuchAlgorithmException e) {
			// MD5 is required on every Java platform, so this wrapper is not expected to run.
			throw new IllegalStateException(e);
		}
	}
}
