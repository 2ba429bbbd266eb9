/*
 * Shows the user's saved favorite videos in one fragment container and lets the user open them.
 * onCreate reads the favorites from DBAProcressor and adds a Fr_VideosList, passing this activity
 * as both its context and its click listener. A click comes back through onOpenVideo, which swaps
 * in a Fr_VideoView on the back stack. Going back re-reads the favorites into the list, so changes
 * made on the video screen show up.
 */
package com.elritor.EtqanChannel;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.cnettv.R;
import com.elritor.EtqanChannel.Controllers.DBAProcressor;
import com.elritor.EtqanChannel.DataModel.VideoModel;
import com.elritor.EtqanChannel.Fragments.Fr_VideoView;
import com.elritor.EtqanChannel.Fragments.Fr_VideosList;
import com.elritor.EtqanChannel.Listeners.MenuActionsListener;

import java.util.ArrayList;

public class Ac_Favo extends FragmentActivity implements MenuActionsListener {

	FragmentManager fragmentManager;
	FragmentTransaction fragmentTransaction;
	Fr_VideoView frVideoView;
	Fr_VideosList frVideosList;

	DBAProcressor dba;
	ArrayList<VideoModel> feed;
	int backBtnCounter = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dba = new DBAProcressor();
		feed = dba.getFavos();
		setContentView(R.layout.ac_favos);

		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();

		frVideosList = Fr_VideosList.newInstance(feed, this, this);
		fragmentTransaction.add(R.id.fragment_container, frVideosList);

		fragmentTransaction.commit();
	}

	@Override
	public void reloadData() {

	}

	@Override
	public void onSetPlayList(int pos) {

	}

	@Override
	public void onOpenVideo(VideoModel video) {
		// Replacing rather than adding, together with addToBackStack, lets the back button pop the
		// video view and bring back the list.
		frVideoView = Fr_VideoView.newInstance(video, this);
		fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.fragment_container, frVideoView);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
		backBtnCounter = 1;
	}

	@Override
	public void goBack() {

	}

	@Override
	public void onBackPressed() {
		// The favorites are re-read before super pops the back stack, so a favorite added or
		// removed on the video screen is already in the list when it reappears.
		feed = dba.getFavos();
		frVideosList.refreshData(feed);
		super.onBackPressed();
	}

	@Override
	public void searchFor(String whatToSearch) {

	}

	@Override
	public void openInfo() {

	}

	@Override
	public void showMenu() {

	}

}
