/*
 * Writes info-level messages to the Android log under one fixed tag.
 */
package com.vallelor.dangao.basetools;

import android.util.Log;

public class LogTagTools {
	private static final String TAG = "dangao";

	public static void logShuChu(String msg) {
		Log.i(TAG, msg);
	}
}
