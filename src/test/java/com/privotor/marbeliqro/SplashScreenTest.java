/*
 * Robolectric tests of the splash screen. They launch it the way the launcher does, then check
 * that its background matches the layout, that the main screen opens at exactly five seconds, that
 * leaving early with back opens nothing, and that closing the interstitial also leads on. The
 * tests share no state except the main looper's clock, which each test advances itself.
 */
package com.privotor.marbeliqro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	/** Starts the app as the launcher does, then follows the splash on to the main screen. */
	@Test
	public void launcherShowsSplashThenOpensMainScreenAfterFiveSeconds() {
		// Resolving the launcher intent from the manifest shows that the splash is the entry
		// point.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.privotor.marbeliqro");
		assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();

		ViewGroup content = splash.findViewById(android.R.id.content);
		// The layout is inflated fresh, so the expected color comes from the resource and not from
		// a fixed value.
		ColorDrawable layoutBackground = (ColorDrawable) LayoutInflater.from(splash)
				.inflate(R.layout.main_splash_screen, null).getBackground();
		assertEquals(layoutBackground.getColor(), ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

		// 4900 ms is just short of the delay, so nothing may have started yet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
		assertFalse(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());

		// Another 100 ms makes 5000 ms in total, the point at which the splash hands off and
		// finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MarbelIqro_3.class.getName(), next.getComponent().getClassName());
		// Starting the main screen from the captured intent shows that the intent is usable on its
		// own.
		assertFalse(Robolectric.buildActivity(MarbelIqro_3.class, next).setup().get().isFinishing());
	}

	@Test
	public void leavingSplashWithBackBeforeFiveSecondsOpensNothing() {
		ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
		controller.get().onBackPressed();
		assertTrue(controller.get().isFinishing());
		// The activity is fully torn down before the clock moves, so any pending hand-off would
		// have to fire after destroy.
		controller.pause().stop().destroy();

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void closingTheInterstitialOpensMainScreen() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// Both fields are private, so they are read by reflection. Calling onAdClosed directly
		// stands in for the user closing the ad.
		Object interstitial = ReflectionHelpers.getField(splash, "interstitial");
		AdListener listener = ReflectionHelpers.getField(interstitial, "adListener");

		listener.onAdClosed();

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MarbelIqro_3.class.getName(), next.getComponent().getClassName());
	}
}
