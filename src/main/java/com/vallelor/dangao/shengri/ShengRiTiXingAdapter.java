/*
 * Renders each reminder entry as an empty cell from item_shengri_tixing.
 */
package com.vallelor.dangao.shengri;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixnemex.sdjlw.R;

import java.util.List;

public class ShengRiTiXingAdapter extends ArrayAdapter<ShengRiTiXingItem> {

	public ShengRiTiXingAdapter(Context context, List<ShengRiTiXingItem> list) {
		// The layout must be a bare TextView, both for ArrayAdapter and for the cast in getView.
		super(context, R.layout.item_shengri_tixing, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// a reminder has no text of its own
		TextView cell = (TextView) super.getView(position, convertView, parent);
		// Replaces the item's toString text, which ArrayAdapter has just set.
		cell.setText("");
		return cell;
	}
}
