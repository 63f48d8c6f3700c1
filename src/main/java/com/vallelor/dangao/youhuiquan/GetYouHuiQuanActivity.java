/*
 * Submits a phone number to the server and shows its reply. The button handler reads the number
 * and rejects it with a toast unless HuaStringTools.isMobileNO accepts it. It then gets a fresh
 * key from MD5Tools and stores both values in fields that getYouHuiPost sends. The reply's msg
 * text is shown as a toast.
 */
package com.vallelor.dangao.youhuiquan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.vallelor.dangao.basetools.HuaStringTools;
import com.vallelor.dangao.basetools.LogTagTools;
import com.vallelor.dangao.basetools.MD5Tools;
import com.ixnemex.sdjlw.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetYouHuiQuanActivity extends Activity {

	private EditText getPhoneEt;
	private Button getBn;
	private ImageView backIv;
	private BitmapUtils bitmapUtils;
	private HttpUtils httpUtils;
	private Gson gson;
	private ProgressDialog progressDialog;
	private String phone;
	private String key;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_get_youhuiquan);
		// initView runs first so that httpUtils and gson exist before any click can post.
		initView();
		getPhoneEt = findViewById(R.id.et_get_phone);
		getBn = findViewById(R.id.bn_get_phone);
		backIv = findViewById(R.id.iv_getyhq_back);
		backIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GetYouHuiQuanActivity.this.onBackPressed();
			}
		});
		getBn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				phone = getPhoneEt.getText().toString();
				
				if (!HuaStringTools.isMobileNO(phone)) {
					Toast.makeText(GetYouHuiQuanActivity.this,
							"号码输入不正确", Toast.LENGTH_SHORT).show();
				} else {
					//获得密钥
					key=MD5Tools.getkey();
					// phone and key are fields, so both must be set before this call, which reads
					// them instead of taking parameters; the key is fetched anew on every valid
					// click.
					getYouHuiPost();
				}
			}
		});
	}

	private void initView() {
		httpUtils = new HttpUtils();
		bitmapUtils = new BitmapUtils(this);
		gson = new Gson();
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("请稍候...");
		progressDialog.setCancelable(true);
	}
	private void getYouHuiPost() {
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("phone", phone);
		map.put("key", key);
		RequestParams params=new RequestParams();
		// The body is one form field holding both values as JSON, for example
		// jsonstr={"phone":"...","key":"..."}; key order may vary with HashMap.
		params.addBodyParameter("jsonstr", gson.toJson(map));
		
		httpUtils.send(HttpRequest.HttpMethod.POST, "http://api.example/index.php/Youhuiquan/getquan"
				, params, new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(GetYouHuiQuanActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
						if (progressDialog.isShowing()) {
							progressDialog.cancel();
						}
					}
					
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						LogTagTools.logShuChu(responseInfo.result);
						try {
							// If the reply is not JSON or lacks msg, the JSONException is only
							// printed and the user sees no message.
							JSONObject jb=new JSONObject(responseInfo.result);
							Toast.makeText(GetYouHuiQuanActivity.this, jb.getString("msg"), Toast.LENGTH_SHORT).show();
						} catch (JSONException e) {
							e.printStackTrace();
						}
						if (progressDialog.isShowing()) {
							progressDialog.cancel();
						}
					}
		});
	}
}
