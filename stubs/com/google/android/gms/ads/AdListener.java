// Stand-in for the Google Mobile Ads SDK, which no registry here serves; it reaches no ad network.
package com.google.android.gms.ads;

/**
 * Told of an ad's events by the SDK. Each event does nothing unless overridden.
 */
public abstract class AdListener {
	public void onAdClosed() {
	}
}
