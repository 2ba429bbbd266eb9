/*
 * Drives the favorites activity under Robolectric. Helpers save videos through DBAProcressor,
 * start the activity, open a video by clicking its list row and read the HTML the detail WebView
 * loaded. Each test then checks the list, the stats table, layout, buttons, intents, ads or back
 * navigation.
 */
package com.elritor.EtqanChannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cnettv.R;
import com.elritor.EtqanChannel.Controllers.DBAProcressor;
import com.elritor.EtqanChannel.DataModel.VideoModel;
import com.google.ads.AdView;
import com.yahia.libs.CustomViews.ImageFromUrl.UIImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Robolectric gives each test a fresh application and data folder, so the favorites table starts
 * empty.
 */
@RunWith(RobolectricTestRunner.class)
public class Ac_FavoTest {

	/**
	 * Worked case for the table: duration 125 is expected as 2:5, the view count as 1,234,567 with
	 * two trailing spaces, and the date cut to 2012-05-01.
	 */
	final VideoModel video = new VideoModel("vid1", "Surah Al-Fatiha", "Recitation", "2012-05-01T10:00:00.000Z", "1234567", "4.5",
			"125");

	ActivityController<Ac_Favo> controller;

	/**
	 * Saves before building, because the activity reads the favorites while setup drives it to
	 * resumed.
	 */
	Ac_Favo start(VideoModel... saved) {
		for (VideoModel v : saved)
			new DBAProcressor().insertIntoFavorites(v);
		controller = Robolectric.buildActivity(Ac_Favo.class).setup();
		return controller.get();
	}

	Ac_Favo open(VideoModel v) {
		Ac_Favo ac = start(v);
		ListView lv = ac.findViewById(R.id.lv);
		// Clicking the first row opens that video. Idling the main looper then finishes any
		// main-thread work the click queued before the caller looks at the detail views.
		lv.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		return ac;
	}

	String table(Ac_Favo ac) {
		// The stats table is the HTML passed to the WebView in its latest loadData call.
		return shadowOf((WebView) ac.findViewById(R.id.wv)).getLastLoadData().data;
	}

	void back(Ac_Favo ac) {
		ac.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listsSavedFavouritesInOrder() {
		// No saved videos gives an empty list. The second start adds two rows, which come back in
		// save order.
		assertEquals(0, ((ListView) start().findViewById(R.id.lv)).getCount());
		ListView lv = start(video, new VideoModel("vid2", "Surah Yasin", null, null, null, null, null)).findViewById(R.id.lv);
		assertEquals(2, lv.getCount());
		assertEquals("Surah Al-Fatiha", ((TextView) lv.getAdapter().getView(0, null, lv)).getText().toString());
		assertEquals("Surah Yasin", ((TextView) lv.getAdapter().getView(1, null, lv)).getText().toString());
	}

	@Test
	public void opensVideoWithStatsAndDescription() {
		Ac_Favo ac = open(video);
		String table = table(ac);
		assertTrue(table, table.contains("<value>2:5</value>") && table.contains("<value>2012-05-01</value>")
				&& table.contains("<value>1,234,567  </value>") && table.contains("<value>4.5</value>"));
		assertTrue(table.contains("direction: ltr"));
		// Title, a line holding one space, then the description.
		assertEquals("Surah Al-Fatiha\n \nRecitation", ((TextView) ac.findViewById(R.id.dec)).getText().toString());
		UIImage img = ac.findViewById(R.id.video_img);
		// Phone size picks the mqdefault thumbnail and a vertical layout; the tablet test below
		// expects hqdefault and horizontal.
		assertEquals("http://i.ytimg.com/vi/vid1/mqdefault.jpg", img.getUrl());
		assertEquals(LinearLayout.VERTICAL, ((LinearLayout) img.getParent()).getOrientation());
	}

	@Test
	public void missingOrBadValuesShowNotSet() {
		// Here published is only a year, viewCount is not a number, rating is null and duration is
		// not plain seconds, so all four cells read Not set.
		String table = table(open(new VideoModel("vid3", "T", "D", "2012", "many", null, "1:00")));
		assertEquals(4, table.split("<value>Not set").length - 1);
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp")
	public void tabletShowsTabletLayoutAndLargerThumbnail() {
		UIImage img = open(video).findViewById(R.id.video_img);
		assertEquals("http://i.ytimg.com/vi/vid1/hqdefault.jpg", img.getUrl());
		assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) img.getParent()).getOrientation());
	}

	@Test
	@Config(qualifiers = "ar")
	public void otherLanguagesShowRightToLeftTable() {
		// An Arabic locale flips the table to rtl; the English default gives ltr.
		assertTrue(table(open(video)).contains("direction: rtl"));
	}

	@Test
	public void favouriteButtonTogglesDatabaseAndBackground() {
		Ac_Favo ac = open(video);
		View fav = ac.findViewById(R.id.btnFavo);
		// A saved video opens with the hover background, and each click flips both the stored
		// state and the drawable.
		assertEquals(R.drawable.vv_btn_favhover, shadowOf(fav.getBackground()).getCreatedFromResId());
		fav.performClick();
		assertFalse(new DBAProcressor().checkFavoStatus(video));
		assertEquals(R.drawable.vv_btn_fav, shadowOf(fav.getBackground()).getCreatedFromResId());
		fav.performClick();
		assertTrue(new DBAProcressor().checkFavoStatus(video));
		assertEquals(R.drawable.vv_btn_favhover, shadowOf(fav.getBackground()).getCreatedFromResId());
	}

	@Test
	public void shareOffersTheVideoText() {
		Ac_Favo ac = open(video);
		ac.findViewById(R.id.btnOpenShare).performClick();
		Intent chooser = shadowOf(ac).getNextStartedActivity();
		assertEquals("Share video via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Watch Surah Al-Fatiha http://www.youtube.com/watch?v=vid1 on Etqan Channel",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void watchOpensTheVideoLink() {
		Ac_Favo ac = open(video);
		ac.findViewById(R.id.btnOpenVideo).performClick();
		Intent view = shadowOf(ac).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.youtube.com/watch?v=vid1", view.getDataString());
	}

	@Test
	public void backShowsListWithoutUnfavouritedVideo() {
		Ac_Favo ac = open(video);
		// Saved after the list was first read, so the count after back shows the list is reread
		// from the database.
		new DBAProcressor().insertIntoFavorites(new VideoModel("vid2", "Surah Yasin", null, null, null, null, null));
		ac.findViewById(R.id.btnFavo).performClick();
		back(ac);
		ListView lv = ac.findViewById(R.id.lv);
		assertEquals(1, lv.getCount());
		assertEquals("Surah Yasin", ((VideoModel) lv.getItemAtPosition(0)).getTitle());
	}

	@Test
	public void rotatingTheOpenVideoThenBackShowsOneList() {
		Ac_Favo ac = open(video);
		Configuration land = new Configuration(ac.getResources().getConfiguration());
		land.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// Rotation recreates the activity, so later lookups go through controller.get(). After
		// back, the container must hold one list, not a restored copy plus a new one.
		controller.configurationChange(land);
		back(controller.get());
		ViewGroup container = controller.get().findViewById(R.id.fragment_container);
		assertEquals(1, container.getChildCount());
		assertEquals(1, ((ListView) container.findViewById(R.id.lv)).getCount());
	}

	@Test
	public void adsAreLoaded() {
		Ac_Favo ac = start(video);
		// Kept before the click so the list's own banner can still be checked after back.
		AdView listAd = ac.findViewById(R.id.adView1);
		((ListView) ac.findViewById(R.id.lv)).performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(((AdView) ac.findViewById(R.id.adView1)).getLastRequest());
		assertNotNull(((AdView) ac.findViewById(R.id.adView2)).getLastRequest());
		back(ac);
		assertNotNull(listAd.getLastRequest());
	}

	@Test
	public void removingTheViewClearsTheThumbnail() {
		Ac_Favo ac = open(video);
		UIImage img = ac.findViewById(R.id.video_img);
		img.setImageBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		// Removing the detail view must drop any bitmap the thumbnail shows.
		ac.frVideoView.viewRemoved();
		assertNull(img.getDrawable());
	}
}
