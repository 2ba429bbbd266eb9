// Stand-in for the ad service's banner view (no ad service here): an empty view that takes the
// requests it is given and shows no ad.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	AdRequest lastRequest;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Stores it only; the SDK fetches an ad.
	 */
	public void loadAd(AdRequest request) {
		lastRequest = request;
	}

	public AdRequest getLastRequest() {
		return lastRequest;
	}
}
