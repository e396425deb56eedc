package com.privotor.marbeliqro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the splash for SPLASH_DURATION ms (5000, so 5 s), then the interstitial if it has loaded,
 * otherwise MarbelIqro_3 directly. Closing the ad also opens MarbelIqro_3.
 */
public class SplashScreen extends Activity {
	
	private static final int SPLASH_DURATION = 5000;
	private Handler myHandler;
	private InterstitialAd interstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)  {
		super.onCreate(savedInstanceState);
		
		// Prepare the Interstitial Ad
		interstitial = new InterstitialAd(this);
		
		// Insert the Ad Unit ID
		interstitial.setAdUnitId(SettingsClass.interstitialID);
		
		// Prepare an Interstitial Ad Listener
		interstitial.setAdListener(new AdListener() {
			// Requests a fresh ad, then opens the main screen.
			@Override
			public void onAdClosed() {
				// Proceed to the next level.
				loadInterstitial();
					beginPlayingGame();
			}
		});
		
		// Begin loading your interstitial.
		loadInterstitial();
		
		// requestFeature must come before setContentView, or the window throws.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		setContentView(R.layout.main_splash_screen);
		
		myHandler = new Handler();
		myHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
			finish();
			//Show the interstitial if it is ready
				if (interstitial.isLoaded()) {
					interstitial.show();
				} else {
					// Otherwise go straight to the main activity
					beginPlayingGame();
				}
			}//run()
		}, SPLASH_DURATION);
	}//onCreate()
	
	/**
	 * A negative request code makes this behave like startActivity, so no result comes back.
	 */
	private void beginPlayingGame() {
		// beging running main activity
		startActivityForResult(new Intent(SplashScreen.this, MarbelIqro_3.class), -1);
	}//beginPlayingGame()
	
	// Loads a new interstitial ad.
	public void loadInterstitial() {
		// Initiate a general request.
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}//loadInterstitial()
	
	@Override
	protected void onDestroy() {
		// Drop the pending splash task, so a splash left before it runs opens nothing.
		myHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}//onDestroy())
	
}//SplashScreen())
