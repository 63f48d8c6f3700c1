/*
 * Returns one constant channel string, with no lookup or configuration at runtime.
 */
package com.vallelor.dangao.main;

/** The channel (来路) that this build of the app is published through. */
public class LaiLuTools {
	private static final String LAILU = "guanwang";

	public static String getLaiLu() {
		return LAILU;
	}
}
