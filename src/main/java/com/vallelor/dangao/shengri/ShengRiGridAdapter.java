/*
 * Renders every birthday as a blank cell and labels the last position as the add cell.
 */
package com.vallelor.dangao.shengri;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixnemex.sdjlw.R;

import java.util.List;

/** One placeholder cell per birthday; the last cell is the "add" cell. */
public class ShengRiGridAdapter extends ArrayAdapter<ShengRiItem> {

	public ShengRiGridAdapter(Context context, List<ShengRiItem> list) {
		// ArrayAdapter needs item_shengri to be a bare TextView, and getView also casts it to one.
		super(context, R.layout.item_shengri, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell = (TextView) super.getView(position, convertView, parent);
		// With 8 items, positions 0 to 6 are blank and position 7 reads 添加. A recycled cell is
		// reset every time, so no label moves to the wrong position.
		cell.setText(position == getCount() - 1 ? "添加" : "");
		return cell;
	}
}
