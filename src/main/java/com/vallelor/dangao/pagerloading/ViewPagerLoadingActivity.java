/*
 * Shows a pager of banner images fetched from the server, then hands off to MainActivity. onCreate
 * wires the enter button, builds the shared helpers in initView and posts the request. The success
 * callback stores the returned URL list in imgs, and disImgs turns each URL into one page. The
 * progress dialog spans the request and is closed by either callback. The user leaves through the
 * button, a tap on any image, or, when there is exactly one image, a timed background thread.
 */
package com.vallelor.dangao.pagerloading;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ab.R;
import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.vallelor.dangao.basetools.LogTagTools;
import com.vallelor.dangao.main.LaiLuTools;
import com.vallelor.dangao.main.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewPagerLoadingActivity extends Activity {
	private ViewPager vp;
	private ViewPagerAdapter vpAdapter;
	private List<View> views;
	private Button jinruBn;
	private int currentIndex;
	private ArrayList<String> imgs;
	private HttpUtils httpUtils;
	private BitmapUtils bitmapUtils;
	private Gson gson;
	private ProgressDialog progressDialog;
	
	private static final int[] pics = {R.drawable.ic_launcher  ,R.drawable.ic_launcher
			,R.drawable.ic_launcher  ,R.drawable.ic_launcher
			,R.drawable.ic_launcher
			
			};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.ixnemex.sdjlw.R.layout.activity_loading_pager);
		jinruBn = findViewById(com.ixnemex.sdjlw.R.id.bn_liji_shiyong);
		vp = findViewById(com.ixnemex.sdjlw.R.id.viewpager_loading);
		// initView must run before getLoadImgPost, because the request shows progressDialog and
		// uses httpUtils and gson, which only initView creates.
		initView();
		// The button works while the banners load and after a failed request, so it is the way out
		// when no pages appear.
		jinruBn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ViewPagerLoadingActivity.this,
						MainActivity.class);
				startActivity(intent);
				finish();
			}
		});
		getLoadImgPost();
	}

	private void getLoadImgPost() {
		progressDialog.show();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channel", LaiLuTools.getLaiLu());
		RequestParams params = new RequestParams();
		// Sends the channel from LaiLuTools as JSON inside one form field, for example
		// jsonstr={"channel":"..."}.
		params.addBodyParameter("jsonstr", gson.toJson(map));
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://api.example/index.php/Index/startbanner", params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						// On failure no adapter is ever set, so the pager stays empty.
						if (progressDialog.isShowing()) {
							progressDialog.cancel();
						}
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						LogTagTools.logShuChu(responseInfo.result);
						// Only the startbanner list of the parsed ImageItem is kept, and imgs must
						// be set before disImgs reads it.
						imgs = gson.fromJson(responseInfo.result,
								ImageItem.class).getStartbanner();
						disImgs();
						if (progressDialog.isShowing()) {
							progressDialog.cancel();
						}
					}
				});
	}

	private void disImgs() {
		views = new ArrayList<View>();
		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Makes one page per URL: three URLs give three ImageViews, while an empty list gives no
		// pages and no automatic hand-off.
		for (int i = 0; i < imgs.size(); i++) {
			ImageView iv = new ImageView(this);
			iv.setLayoutParams(mParams);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			iv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Waits one second after the tap, then opens MainActivity and finishes, so
					// Back does not return to the banners.
					try {
						Thread.sleep(1000);
						Intent intent = new Intent(ViewPagerLoadingActivity.this,
								MainActivity.class);
						startActivity(intent);
						finish();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			});
			bitmapUtils.display(iv, imgs.get(i));
			views.add(iv);
		}
		vpAdapter = new ViewPagerAdapter(views);
		vp.setAdapter(vpAdapter);
		// a single image moves on to the main screen by itself
		 if (imgs.size()==1) {
		 new Thread(new Runnable() {
		 @Override
		 public void run() {
		 try {
		 Thread.sleep(3000);
		 // If the user already left through the button or an image within the three seconds,
		 // finish has run, and this check stops a second MainActivity from opening.
		 if (isFinishing()) return;
		 Intent intent = new Intent(ViewPagerLoadingActivity.this,
		 MainActivity.class);
		 startActivity(intent);
		 finish();
		 } catch (InterruptedException e) {
		 e.printStackTrace();
		 }
		 }
		 }).start();
		 }
	}

	private void initView() {
		httpUtils = new HttpUtils();
		bitmapUtils = new BitmapUtils(this);
		gson = new Gson();
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("请稍候...");
		// Not cancelable, so the spinner stays up until one of the request callbacks cancels it.
		progressDialog.setCancelable(false);
		 
	}
}
