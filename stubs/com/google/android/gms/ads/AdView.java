// Stand-in for the Google Mobile Ads SDK, which no registry here serves; it reaches no ad network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * A banner's view. It keeps its size and ad unit id; with no ad network, loadAd fills nothing, so
 * it stays empty.
 */
public class AdView extends View {
	private AdSize adSize;
	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest adRequest) {
	}

	public void destroy() {
	}
}
