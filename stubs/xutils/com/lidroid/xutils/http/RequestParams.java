// Stand-in for xUtils 2, which no registry serves: a request's form body.
package com.lidroid.xutils.http;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class RequestParams {
	private final StringBuilder body = new StringBuilder();

	/**
	 * Strings only; xUtils also takes files, headers, query parameters.
	 */
	public void addBodyParameter(String name, String value) {
		body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(name, StandardCharsets.UTF_8))
				.append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
	}

	/** The body parameters form-encoded in UTF-8. */
	public String formBody() {
		return body.toString();
	}
}
