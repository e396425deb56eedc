/*
 * Holds static settings that the activities read directly: the banner and interstitial ad unit ids
 * and the page the menu's more item opens.
 */
package com.privotor.marbeliqro;

public class SettingsClass {
	public static String ourDataFilenameNoSlash = "db.json";
	public static int count;
	public static int interstitialFrequence;
	
	//the developer page on Google Play
	public static String moreApp  = "https://play.google.com/store/apps/developer?id=Example+Studio";
	
	public static String bannerID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static String interstitialID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";

	static {
		SettingsClass.count = 2;
		SettingsClass.interstitialFrequence = 5;
	}
}
