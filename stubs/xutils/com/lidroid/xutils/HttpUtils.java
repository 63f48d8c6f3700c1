// Stand-in for xUtils 2, which no registry serves: sends a request on a background thread
// and calls the callback back on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
	private final Handler main = new Handler(Looper.getMainLooper());

	/**
	 * Returns nothing; xUtils returns a handler that can cancel the request.
	 */
	public void send(HttpRequest.HttpMethod method, String url, RequestParams params,
			RequestCallBack<String> callBack) {
		new Thread(() -> {
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setRequestMethod(method.name());
				conn.setDoOutput(true);
				conn.getOutputStream().write(params.formBody().getBytes("UTF-8"));
				// a reply other than 2xx throws here
				String body = new String(conn.getInputStream().readAllBytes(), "UTF-8");
				main.post(() -> callBack.onSuccess(new ResponseInfo<String>(body)));
			} catch (IOException e) {
				main.post(() -> callBack.onFailure(new HttpException(e.toString()), e.toString()));
			}
		}).start();
	}
}
