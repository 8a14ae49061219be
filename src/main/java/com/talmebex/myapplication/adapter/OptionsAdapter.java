/*
 * BaseAdapter for a list of Session entries that builds each row in code: the name fills the width
 * and a red × sits at the end. Taps on the × are not handled here. They go to the caller's Handler
 * as a message whose what is the row position and whose obj is that session, so the Handler's
 * owner decides what deleting means.
 */
package com.talmebex.myapplication.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.myapplication.entity.Session;
import com.talmebex.myapplication.util.DimensionUtil;

import java.util.List;

/**
 * Rows of the saved-account dropdown: the user name and a delete mark. The row itself is left to
 * the ListView's item click; the mark sends Message{what=position, obj=session} to the handler.
 */
public class OptionsAdapter extends BaseAdapter {
	private Context context;
	private Handler handler;
	private List<Session> list;

	public OptionsAdapter(Context context, Handler handler, List<Session> list) {
		this.context = context;
		this.handler = handler;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list shows as empty; getItem and getView still read the list directly, since the
		// ListView asks only for positions below getCount.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is not reused, so every call builds a new row.
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER_VERTICAL);
		int pad = DimensionUtil.dip2px(context, 10);
		row.setPadding(pad, pad, pad, pad);
		TextView name = new TextView(context);
		name.setText(list.get(position).userName);
		name.setTextColor(Color.BLACK);
		name.setTextSize(14);
		// Width 0 with weight 1 lets the name take whatever space the × leaves.
		row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		TextView delete = new TextView(context);
		delete.setText("×");
		delete.setTextColor(0xffc22c2d);
		delete.setTextSize(18);
		delete.setPadding(pad, 0, 0, 0);
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the position captured when the row was built, and reads the session from
				// the list as it stands at tap time.
				Message msg = handler.obtainMessage(position, list.get(position));
				handler.sendMessage(msg);
			}
		});
		row.addView(delete);
		return row;
	}
}
