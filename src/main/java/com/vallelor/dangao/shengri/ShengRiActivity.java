/*
 * Builds a screen from placeholder data. Two grids share one adapter over eight ShengRiItem
 * entries, and two dialog layouts are inflated up front. Tapping the last cell of the top grid
 * opens the add dialog. The header views go back, open ShengRiDetailsActivity, or open the
 * reminder dialog, which lists ten placeholder ShengRiTiXingItem rows.
 */
package com.vallelor.dangao.shengri;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vallelor.dangao.myview.MyGridView;
import com.ixnemex.sdjlw.R;

import java.util.ArrayList;
import java.util.List;

public class ShengRiActivity extends Activity {

	private MyGridView topGv, jieriGv;
	private ShengRiGridAdapter adapter;
	private LinearLayout addShengRiLl, addDuanXinLl, myLl;
	private Button addBn;
	private TextView changeTv, showDxTv;
	private ImageView backIv;
	private MyGridView xuanMgv;
	private TextView allTv;
	private Button okBn;
	private EditText nameEt, phoneEt, addrEt, beizhuEt;
	private ShengRiTiXingAdapter duanXinAdapter;
	private List<ShengRiItem> list;
	private List<ShengRiTiXingItem> duanXinList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shengri);
		changeTv = findViewById(R.id.tv_shengri_change);
		topGv = findViewById(R.id.gv_shengri_top);
		jieriGv = findViewById(R.id.gv_shengri_jieri);
		backIv = findViewById(R.id.iv_back_shengri);
		myLl = findViewById(R.id.ll_top_my);
		showDxTv = findViewById(R.id.tv_add_duanxin);
		// Each dialog's content is inflated once here and reused every time that dialog is opened;
		// detach takes it out of the dialog that showed it last.
		addShengRiLl = (LinearLayout) getLayoutInflater().inflate(
				R.layout.activity_add_shengri, null);
		nameEt = addShengRiLl.findViewById(R.id.et_addsr_name);
		phoneEt = addShengRiLl.findViewById(R.id.et_addsr_phone);
		addrEt = addShengRiLl.findViewById(R.id.et_addsr_addr);
		beizhuEt = addShengRiLl.findViewById(R.id.et_addsr_beizhu);
		addBn = addShengRiLl.findViewById(R.id.bn_addsr_ok);
		// 选择短信提醒
		addDuanXinLl = (LinearLayout) getLayoutInflater().inflate(
				R.layout.activity_shengri_duanxin, null);
		xuanMgv = addDuanXinLl.findViewById(R.id.mgv_add_duanxin);
		allTv = addDuanXinLl.findViewById(R.id.tv_select_all);
		okBn = addDuanXinLl.findViewById(R.id.bn_adddx_ok);
		duanXinList = new ArrayList<ShengRiTiXingItem>();
		// Ten empty items fill the reminder grid; they carry no data of their own here.
		for (int i = 0; i < 10; i++) {
			duanXinList.add(new ShengRiTiXingItem());
		}
		duanXinAdapter = new ShengRiTiXingAdapter(this, duanXinList);
		xuanMgv.setAdapter(duanXinAdapter);
		
		// listener is set by a field initializer, so it already exists when onCreate runs even
		// though it is declared below.
		backIv.setOnClickListener(listener);
		myLl.setOnClickListener(listener);
		showDxTv.setOnClickListener(listener);
		
		list = new ArrayList<ShengRiItem>();
		for (int i = 0; i < 8; i++) {
			list.add(new ShengRiItem());
		}
		adapter = new ShengRiGridAdapter(this, list);
		topGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The last cell is the add cell: with eight items, positions 0 to 6 toast their
				// index and position 7 opens the add dialog.
				if (position != list.size() - 1) {
					Toast.makeText(ShengRiActivity.this, position + "",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(ShengRiActivity.this, "添加", Toast.LENGTH_SHORT)
							.show();
					showAddDialog();
				}
			}
		});
		// Both grids use the same adapter and list, so they show the same eight cells, but only
		// topGv reacts to taps.
		topGv.setAdapter(adapter);
		jieriGv.setAdapter(adapter);
	}

	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Dispatches by view id for the three views registered in onCreate; any other id does
			// nothing.
			switch (v.getId()) {
			case R.id.iv_back_shengri:
				onBackPressed();
				break;
			case R.id.ll_top_my:
				Intent intent = new Intent(ShengRiActivity.this,
						ShengRiDetailsActivity.class);
				startActivity(intent);
				break;
				
			case R.id.tv_add_duanxin:
				//短信提醒弹窗
				new AlertDialog.Builder(ShengRiActivity.this).setView(detach(addDuanXinLl)).setNegativeButton("取消", null).create().show();
				break;
			}
		}
	};
	
	private void showAddDialog() {
		new AlertDialog.Builder(this).setView(detach(addShengRiLl))
				.setNegativeButton("取消", null).create().show();
	}

	/**
	 * A View can have only one parent, and adding it to a second throws IllegalStateException.
	 * Because the same views are reused, text typed into the EditTexts stays between openings.
	 */
	private View detach(View content) {
		if (content.getParent() != null) {
			((ViewGroup) content.getParent()).removeView(content);
		}
		return content;
	}
}
