/*
 * Shows the main layout and sends both of its buttons to one shared click listener, which chooses
 * the screen to open by view id.
 */
package com.vallelor.dangao.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixnemex.sdjlw.R;
import com.vallelor.dangao.shengri.ShengRiActivity;
import com.vallelor.dangao.youhuiquan.GetYouHuiQuanActivity;

/** Main screen: leads to the birthday screen and the coupon screen. */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The listener field is already set here because field initialisers run in the
		// constructor, before onCreate.
		findViewById(R.id.bn_main_shengri).setOnClickListener(listener);
		findViewById(R.id.bn_main_youhuiquan).setOnClickListener(listener);
	}

	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Every id other than bn_main_shengri opens GetYouHuiQuanActivity, so a third button
			// given this listener would need its own branch.
			startActivity(new Intent(MainActivity.this,
					v.getId() == R.id.bn_main_shengri ? ShengRiActivity.class
							: GetYouHuiQuanActivity.class));
		}
	};
}
