// Stand-in for the Google Mobile Ads SDK, which no registry here serves; it reaches no ad network.
package com.google.android.gms.ads;

/**
 * The size of a banner.
 */
public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
