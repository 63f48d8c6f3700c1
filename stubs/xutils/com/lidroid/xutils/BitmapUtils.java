// Stand-in for xUtils 2, which no registry serves: loads an image on a background thread
// and shows it on the main thread.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class BitmapUtils {
	private final Handler main = new Handler(Looper.getMainLooper());

	public BitmapUtils(Context context) {
	}

	/**
	 * Fetches the image anew on every call; xUtils caches bitmaps in memory and on disk.
	 */
	public void display(ImageView view, String url) {
		new Thread(() -> {
			try (InputStream in = new URL(url).openStream()) {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				main.post(() -> view.setImageBitmap(bitmap));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}).start();
	}
}
