/*
 * Turns a list of VideoModel into rows of the platform's one-line list item. getView lets
 * ArrayAdapter inflate or recycle the row, then overwrites the toString text it set with the
 * video's title.
 */
package com.elritor.EtqanChannel.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elritor.EtqanChannel.DataModel.VideoModel;

import java.util.ArrayList;

/**
 * One row per video, showing its title. Reads the list it is given, so changes to that list show
 * after notifyDataSetChanged.
 */
public class PlayListAdapterSliding extends ArrayAdapter<VideoModel> {

	public PlayListAdapterSliding(Context context, ArrayList<VideoModel> feed) {
		super(context, android.R.layout.simple_list_item_1, feed);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds because simple_list_item_1 is a single TextView.
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).getTitle());
		return row;
	}
}
