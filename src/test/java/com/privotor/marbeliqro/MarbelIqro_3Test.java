/*
 * Robolectric tests that drive MarbelIqro_3 and check its action bar, banner slot, tappable
 * images, menu actions, back press and clip playback. Before each test, openMainScreen makes every
 * media source report a ten-second length and then builds the activity, so each test starts from a
 * resumed screen. The tap helper clicks an image and then advances the main looper by one second
 * before it checks the final rotation. Tests read the activity's current player from its "mp"
 * field through reflection.
 */
package com.privotor.marbeliqro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MarbelIqro_3Test {
	/**
	 * Kept so that a test can drive later lifecycle steps, such as destroy, on the same activity.
	 */
	private ActivityController<MarbelIqro_3> controller;
	private MarbelIqro_3 activity;

	@Before
	public void openMainScreen() {
		// Plays the media framework's part: every clip opens and lasts ten seconds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
		// setup() takes the activity through create, start and resume, so views and menus are
		// ready to use.
		controller = Robolectric.buildActivity(MarbelIqro_3.class).setup();
		activity = controller.get();
	}

	@Test
	public void mainScreenHasActionBarLogoBannerAndThirtyTappableImages() {
		ActionBar actionBar = activity.getSupportActionBar();
		int shown = ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_HOME;
		// Masking with the same flags checks that both are set, while any other display options
		// may also be on.
		assertEquals(shown, actionBar.getDisplayOptions() & shown);
		// The banner is added to the adView container at runtime, so its first child is checked
		// and not the container.
		assertTrue(((LinearLayout) activity.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
		// Counting starts at the content root, so every image in the inflated layout is counted.
		assertEquals(30, tappableImages(activity.findViewById(android.R.id.content)));
	}

	@Test
	public void tapSpinsImageAndPlaysItsClipReleasingThePreviousPlayer() {
		// The first image turns by +360 and plays voice5, so each image has its own clip and
		// direction.
		tap(R.id.imageView1, 360f);
		MediaPlayer first = ReflectionHelpers.getField(activity, "mp");
		assertEquals(clip(R.raw.voice5), shadowOf(first).getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(first).getState());

		tap(R.id.ImageView02, -360f);
		MediaPlayer second = ReflectionHelpers.getField(activity, "mp");
		assertEquals(clip(R.raw.voice30), shadowOf(second).getDataSource());
		// END means the first player was released when the second tap replaced it.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

		controller.destroy();
		// Destroying the activity releases whichever player is current.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
	}

	@Test
	public void infoShowsIntroMessage() {
		shadowOf(activity).clickMenuItem(R.id.action_info);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.intro_message), shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void moreOpensDeveloperPage() {
		shadowOf(activity).clickMenuItem(R.id.menu_more);
		assertView(SettingsClass.moreApp, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void rateOpensThisAppsStoreListing() {
		shadowOf(activity).clickMenuItem(R.id.menu_rate);
		assertView(storeLink(), shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void shareSendsStoreLinkThroughChooser() {
		shadowOf(activity).clickMenuItem(R.id.menu_share);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(storeLink(), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backFinishesMainScreen() {
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	private void tap(int id, float turned) {
		View image = activity.findViewById(id);
		image.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		// A delta of zero demands the exact end angle, which holds only if the rotation has
		// finished within the second the looper was idled.
		assertEquals(turned, image.getRotation(), 0f);
	}

	/** The store listing of this app's own package. */
	private String storeLink() {
		// Built from the runtime package name, so the link follows whatever id the app is built
		// with.
		return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
	}

	private static DataSource clip(int rawId) {
		// Raw clips are addressed by the package name and the numeric resource id, which is how
		// the player's data source is compared.
		return DataSource.toDataSource("android.resource://com.privotor.marbeliqro/" + rawId);
	}

	private static void assertView(String link, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// Both sides are parsed, so the two Uri objects are compared for equality.
		assertEquals(Uri.parse(link), intent.getData());
	}

	private static int tappableImages(View view) {
		// An image counts only if it has a click listener; other images are skipped.
		int count = view instanceof ImageView && view.hasOnClickListeners() ? 1 : 0;
		// An ImageView is not a ViewGroup, so only containers are walked further.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				count += tappableImages(((ViewGroup) view).getChildAt(i));
			}
		}
		return count;
	}
}
