// Stand-in for xUtils 2, which no registry serves: the request methods the app uses.
package com.lidroid.xutils.http.client;

public class HttpRequest {
	public enum HttpMethod {
		/**
		 * Only POST; xUtils also lists GET, PUT and DELETE.
		 */
		POST
	}
}
