// Stand-in for the Google Mobile Ads SDK, which no registry here serves; it reaches no ad network.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. It keeps its ad unit id and listener; with no ad network, loadAd never fills,
 * so isLoaded answers false and show shows nothing.
 */
public class InterstitialAd {
	private String adUnitId;
	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
