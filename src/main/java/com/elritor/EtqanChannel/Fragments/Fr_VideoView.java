/*
 * Shows one video's details: a thumbnail, two ads, an HTML table of duration, date, views and
 * rating in a WebView, the title and description with links, and share, open and favorite buttons.
 * newInstance stores the video and context in static fields that every instance reads, so it must
 * run before the fragment's views are made. onCreateView picks a phone or tablet layout, binds the
 * views and calls refreshData, which also reads the favorite flag from DBAProcressor. The favorite
 * button then toggles the database row and the flag together.
 */
package com.elritor.EtqanChannel.Fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cnettv.R;
import com.elritor.EtqanChannel.Controllers.Consts;
import com.elritor.EtqanChannel.Controllers.DBAProcressor;
import com.elritor.EtqanChannel.DataModel.VideoModel;
import com.elritor.EtqanChannel.Listeners.MenuActionsListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.yahia.libs.CustomViews.ImageFromUrl.ImageFileModel;
import com.yahia.libs.CustomViews.ImageFromUrl.UIImage;

import java.text.NumberFormat;
import java.util.Locale;

@SuppressWarnings("deprecation")
public class Fr_VideoView extends Fragment implements View.OnClickListener {

	// Elements
	AdView ads1, ads2;
	Button btnOpenShare, btnOpenVideo, btnFavo;
	TextView dec;
	UIImage img;
	WebView wv;

	// Classes
	DBAProcressor dba;
	MenuActionsListener listener;

	// Data used in the class
	static VideoModel video;
	static Context context;
	/**
	 * Mirrors whether the current video is in the favorites table. refreshData sets it from the
	 * database, and processFavos flips it.
	 */
	static Boolean FavoStatus;

	// static method to this Fragment
	public static Fr_VideoView newInstance(VideoModel vid, Context ctx) {
		Fr_VideoView f = new Fr_VideoView();
		// These fields are static, so a later newInstance call replaces the video and context seen
		// by any earlier instance.
		video = vid;
		context = ctx;
		FavoStatus = false;
		return f;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is built inside a RelativeLayout created from the stored context, so that
		// context must already be set.
		RelativeLayout rel = new RelativeLayout(context);
		dba = new DBAProcressor();

		int layoutId = R.layout.ui_video_view_phone;
		if (isTablet())
			layoutId = R.layout.ui_video_view_tabe;

		inflater.inflate(layoutId, rel, true);
		img = rel.findViewById(R.id.video_img);
		ads1 = rel.findViewById(R.id.adView1);
		ads2 = rel.findViewById(R.id.adView2);
		btnOpenVideo = rel.findViewById(R.id.btnOpenVideo);
		btnOpenShare = rel.findViewById(R.id.btnOpenShare);
		btnFavo = rel.findViewById(R.id.btnFavo);
		dec = rel.findViewById(R.id.dec);
		wv = rel.findViewById(R.id.wv);

		btnOpenShare.setOnClickListener(this);
		btnOpenVideo.setOnClickListener(this);
		btnFavo.setOnClickListener(this);

		refreshData();
		return rel;

	}

	public void refreshData() {

		// Loading Ad that appear to user
		ads1.loadAd(new AdRequest());
		ads2.loadAd(new AdRequest());

		// Load image into the UIImageView
		String imageUrl = "http://i.ytimg.com/vi/" + video.getID() + "/mqdefault.jpg";
		if (isTablet()) {
			imageUrl = "http://i.ytimg.com/vi/" + video.getID() + "/hqdefault.jpg";
		}
		img.setImage(new ImageFileModel(imageUrl, null, null), 320, 180);

		// Create the table data with duration ,date,view and rating

		// Formate
		NumberFormat formatter = NumberFormat.getNumberInstance(Locale.getDefault());
		// With at most two fraction digits, a rating parsed as 4.5678 shows as 4.57. Whole numbers
		// such as view counts show with no fraction, grouped by the default locale.
		formatter.setMaximumFractionDigits(2);

		// Format the published date (it comes with it time)
		String pubDate = "", views_raw = "", rating_raw = "", duration = "";
		try {
			// Keeps the first ten characters, the date part of the timestamp. A null or shorter
			// value throws and falls back to not_set. Each field below has its own try, so one bad
			// value does not blank the others.
			pubDate = video.getPublished().substring(0, 10);
		} catch (Exception e) {
			pubDate = context.getResources().getString(R.string.not_set);
		}

		try {
			views_raw = formatter.format(Double.parseDouble(video.getViewCount()));
		} catch (Exception e) {
			views_raw = context.getResources().getString(R.string.not_set);
		}

		try {
			rating_raw = formatter.format(Double.parseDouble(video.getRating()));
		} catch (Exception e) {
			rating_raw = context.getResources().getString(R.string.not_set);
		}

		try {
			// Duration is in whole seconds. For 125, minutes are floor(125 / 60.0) = 2 and seconds
			// are 125 - 120 = 5, giving "2:5" because the seconds are not zero-padded. A
			// non-numeric value falls back to not_set.
			int duration_int = Integer.parseInt(video.getDuration());
			Double mins = Math.floor(duration_int / 60.0);
			Double secs = Math.floor(duration_int - (mins * 60.0));
			duration = formatter.format(mins) + ":" + formatter.format(secs);
		} catch (Exception e) {
			duration = context.getResources().getString(R.string.not_set);
		}

		// this is the Data Table
		String tableData = "";
		// The app_lang string chooses between a left-to-right table and a right-to-left one with
		// swapped label alignment; both hold the same four values.
		if (context.getResources().getString(R.string.app_lang).equals(Consts.LANG_EN)) {
			// The width is written as 100%25 because WebView.loadData percent-decodes its data,
			// which turns it back into 100%.
			tableData = "<html  ><head>" + "<style>" + "*{\t" + "line-height: 25px;" + "text-align: left;" + "\tdirection: ltr;"
					+ "\tcolor: white;" + "background: #ccc;" + "font-size: 20px;" + "}" + "table{" + "width: 100%25;" + "}"
					+ "text{" + "padding-left: 10px;\t" + "font-size: 13px!important;" + "color: white;" + "\ttext-align: right !important;"
					+ "\tdisplay: block;" + "}" + "value{" + "\tfont-size: 13px!important;" + "}" + "</style>"
					+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"></head><body>" + "\t<table  >"
					+ "\t<tr>" + "\t<td><text>Duration :</text> </td>" + "\t<td><value>" + duration + "</value>  </td>"
					+ "\t<td><text>Date :</text>  </td>" + "\t<td><value>" + pubDate + "</value>  </td>" + "\t</tr>" + "\t<tr>"
					+ "\t<td><text>Views :</text>  </td>" + "\t<td><value>" + views_raw + "  </value>  </td>"
					+ "\t<td><text>  Rating :</text>  </td>" + "\t<td><value>" + rating_raw + "</value>  </td>" + "\t</tr> " + "\t</table>"
					+ "</body></html>";
		} else {
			tableData = "<html  ><head>" + "<style>" + "*{\t" + "line-height: 25px;" + "text-align: right;" + "\tdirection: rtl;"
					+ "\tcolor: white;" + "background: #ccc;" + "font-size: 20px;" + "}" + "table{" + "width: 100%25;" + "}" + "text{"
					+ "\tfont-size: 13px!important;" + "color: white;" + "\ttext-align: left !important;" + "\tdisplay: block;" + "}" + "value{"
					+ "\tfont-size: 13px!important;" + "}" + "</style>"
					+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"></head><body>" + "\t<table  >"
					+ "\t<tr>" + "\t<td><text>\u00d9\u2026\u00d8\u00af\u00d8\u00a9 \u00d8\u00a7\u00d9\u201e\u00d9\ufffd\u00d9\u0160\u00d8\u00af\u00d9\u0160\u00d9\u02c6 :</text> </td>" + "\t<td><value>" + duration + "</value>  </td>"
					+ "\t<td><text>\u00d8\u00b1\u00d9\ufffd\u00d8\u00b9 \u00d8\u00a8\u00d8\u00aa\u00d8\u00a7\u00d8\u00b1\u00d9\u0160\u00d8\u00ae :</text>  </td>" + "\t<td><value>" + pubDate + "</value>  </td>" + "\t</tr>" + "\t<tr>"
					+ "\t<td><text>\u00d8\u00b9\u00d8\u00af\u00d8\u00af \u00d8\u00a7\u00d9\u201e\u00d9\u2026\u00d8\u00b4\u00d8\u00a7\u00d9\u2021\u00d8\u00af\u00d8\u00a7\u00d8\u00aa :</text>  </td>" + "\t<td><value>" + views_raw + "</value>  </td>"
					+ "\t<td><text>\u00d8\u00a7\u00d9\u201e\u00d8\u00aa\u00d9\u201a\u00d9\u0160\u00d9\u0160\u00d9\u2026 :</text>  </td>" + "\t<td><value>" + rating_raw + "</value>  </td>" + "\t</tr> " + "\t</table>"
					+ "</body></html>";
		}

		wv.loadData(tableData, "text/html", "utf-8");

		// Add some general data about the video and view
		dec.setText(video.getTitle() + "\n \n" + video.getDescription());
		// Turns web addresses, emails and phone numbers in the title and description into tappable
		// links.
		Linkify.addLinks(dec, Linkify.ALL);

		// checking if data from DB if the video is favorit or not
		FavoStatus = dba.checkFavoStatus(video);
		showFavoStatus();

	}

	private void showFavoStatus() {
		// The highlighted background marks a favorite and the plain one a non-favorite.
		if (FavoStatus) {
			btnFavo.setBackgroundResource(R.drawable.vv_btn_favhover);
		} else {
			btnFavo.setBackgroundResource(R.drawable.vv_btn_fav);
		}
	}

	private void processFavos() {
		// The database change depends on the old flag, so the flag is flipped only afterwards.
		// Reversing the order would try to insert an existing favorite or remove a missing one.
		if (FavoStatus) {
			dba.removeFavorites(video);
		} else {
			dba.insertIntoFavorites(video);
		}
		FavoStatus = !FavoStatus;
		showFavoStatus();
	}

	/*
	 * checking if the view run on tablet or phone by the screen diagonal in inches
	 */
	public static boolean isTablet() {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Pixels divided by dots per inch give each side in inches, and Pythagoras gives the
		// diagonal. For example, 1080 by 1920 at 480 dpi is 2.25 by 4 inches, about 4.59 diagonal,
		// so a phone; 1600 by 2560 at 320 dpi gives about 9.43, so a tablet.
		double x = (double) dm.widthPixels / dm.densityDpi;
		double y = (double) dm.heightPixels / dm.densityDpi;
		double screenInches = Math.sqrt(x * x + y * y);
		System.out.println("screenDiagonal : " + screenInches);
		// A diagonal of 6 inches or more selects the tablet layout and thumbnail.
		if (screenInches >= 6.0) {
			return true;
		}
		return false;
	}

	public void viewRemoved() {
		// Releases the loaded thumbnail from the image view; img must already have been bound by
		// onCreateView.
		img.removeImage();
	}

	@Override
	public void onClick(View v) {
		// Each clickable view's tag must be an integer string set in the layout. The switch routes
		// by that value, and any other number does nothing.
		int tag = Integer.parseInt(v.getTag().toString());
		switch (tag) {
		case 3:
			processFavos();
			break;
		case 1:
			// Builds a plain-text message that wraps the title and a YouTube watch link in two
			// fixed strings, then shows it through a chooser titled by share_text_3.
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String videoLink = "http://www.youtube.com/watch?v=" + video.getID();

			String shareBody = context.getResources().getString(R.string.share_text_1) + " " + video.getTitle() + " " + videoLink
					+ " " + context.getResources().getString(R.string.share_text_2);

			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			context.startActivity(Intent.createChooser(sharingIntent, context.getResources().getString(R.string.share_text_3)));
			break;
		case 2:
			// Opens the watch page with ACTION_VIEW and leaves the choice of app or browser to the
			// system.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + video.getID())));
			break;
		}
	}
}
