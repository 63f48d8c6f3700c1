/*
 * Validates phone numbers with one regex that must match the whole string; null gives false rather
 * than an exception.
 */
package com.vallelor.dangao.basetools;

public class HuaStringTools {

	/** A mainland mobile number: 11 digits, a 1, then 3 to 9, then nine more. */
	public static boolean isMobileNO(String mobiles) {
		return mobiles != null && mobiles.matches("1[3-9]\\d{9}");
	}
}
