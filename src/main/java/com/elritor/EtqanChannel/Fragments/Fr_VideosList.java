/*
 * Lists videos in a ListView with an ad and reports a tapped video to a MenuActionsListener.
 * newInstance stores the list, context and listener in static fields that onCreateView uses to
 * build the adapter, so it must be called first. refreshData later swaps new contents into that
 * same list object and redraws.
 */
package com.elritor.EtqanChannel.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cnettv.R;
import com.elritor.EtqanChannel.Adapters.PlayListAdapterSliding;
import com.elritor.EtqanChannel.DataModel.VideoModel;
import com.elritor.EtqanChannel.Listeners.MenuActionsListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class Fr_VideosList extends Fragment implements AdapterView.OnItemClickListener {

	// Classes
	PlayListAdapterSliding adapter;

	// Elements
	ListView lv;
	AdView ads ;

	// Saved Data
	static ArrayList<VideoModel> feed;
	static Context context;
	static MenuActionsListener listener;

	/**
	 * The fields are static, so a second call overwrites the data and listener used by any
	 * existing instance.
	 */
	public static Fr_VideosList newInstance(ArrayList<VideoModel> feed, Context ctx, MenuActionsListener listener) {
		Fr_VideosList f = new Fr_VideosList();
		Fr_VideosList.feed = feed;
		Fr_VideosList.context = ctx;
		Fr_VideosList.listener = listener;
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		RelativeLayout rel = new RelativeLayout(context);
		inflater.inflate(R.layout.ui_play_list_tab, rel, true);
		lv = rel.findViewById(R.id.lv);
		ads = rel.findViewById(R.id.adView1);

		isTablet(context);

		adapter = new PlayListAdapterSliding(context, feed);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);

		return rel;
	}

	public void refreshData(ArrayList<VideoModel> feed) {

		// Clears and refills the stored list in place, so the adapter built over it in
		// onCreateView sees the new items. lv and ads must already be bound by onCreateView.
		this.feed.clear();
		this.feed.addAll(0, feed);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		adapter.notifyDataSetChanged();
		ads.loadAd(new AdRequest());
	}

	/*
	 * checking if the view run on tablet or phone by the screen diagonal in inches
	 */
	public static boolean isTablet(Context context) {

		DisplayMetrics dm = context.getResources().getDisplayMetrics();

		// Uses the same diagonal test as Fr_VideoView: width and height in inches from pixels over
		// dpi, with 6 inches or more counting as a tablet.
		double x = (double) dm.widthPixels / dm.densityDpi;
		double y = (double) dm.heightPixels / dm.densityDpi;
		double screenInches = Math.sqrt(x * x + y * y);
		System.out.println("screenDiagonal : " + screenInches);
		if (screenInches >= 6.0) {
			return true;
		}
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes the stored list, which supplies the adapter's rows, so the tapped row
		// maps to the same video.
		listener.onOpenVideo(feed.get(position));
	}
}
