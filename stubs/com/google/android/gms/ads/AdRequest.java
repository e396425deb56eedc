// Stand-in for the Google Mobile Ads SDK, which no registry here serves; it reaches no ad network.
package com.google.android.gms.ads;

/**
 * A request for an ad, made by its Builder.
 */
public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
