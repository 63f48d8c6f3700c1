/*
 * Shows the birthday details layout only; it reads no intent extras and wires up no views.
 */
package com.vallelor.dangao.shengri;

import android.app.Activity;
import android.os.Bundle;

import com.ixnemex.sdjlw.R;

public class ShengRiDetailsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shengri_details);
	}
}
