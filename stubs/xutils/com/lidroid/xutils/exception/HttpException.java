// Stand-in for xUtils 2, which no registry serves: the error handed to RequestCallBack.onFailure.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * Carries no status code, unlike xUtils.
	 */
	public HttpException(String message) {
		super(message);
	}
}
