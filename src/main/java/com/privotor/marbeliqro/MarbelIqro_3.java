/*
 * Runs a tap-to-hear screen: thirty image views, each of which spins a full turn and plays its own
 * raw audio clip when tapped, with a banner ad loaded beneath them. onCreate makes this activity
 * the click listener of every image, so all taps arrive in onClick. onClick picks the spin
 * direction and the clip from the view id, then swaps the single shared MediaPlayer in mp for a
 * new one. The options menu offers an info dialog, two store pages and a share chooser. onDestroy
 * releases the last player and the banner, and back simply finishes the activity.
 */
package com.privotor.marbeliqro;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The activity is itself the click listener for every image, so one onClick dispatches on the
 * tapped view's id.
 */
public class MarbelIqro_3 extends AppCompatActivity implements View.OnClickListener {
	
	/**
	 * Request for the one banner load done in onCreate; nothing in this class loads the banner
	 * again.
	 */
	private AdRequest adRequest;
	/**
	 * Kept as a field because onDestroy must destroy the same banner that onCreate built.
	 */
	private AdView adView;
	/**
	 * Player for the last clip started, null until the first tap. onClick releases it before
	 * creating the next one, so at most one clip plays at a time and a new tap cuts the old clip
	 * off.
	 */
	private MediaPlayer mp;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// main3 must define every id looked up below, since each result is dereferenced straight
		// away.
		setContentView(R.layout.main3);
		
		ActionBar actionBar = getSupportActionBar();
		// Shows the launcher icon as a logo in the action bar, which needs the home area shown and
		// the logo used in place of the icon.
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setLogo(R.drawable.ic_launcher);
		
		/*=========================================================================================*
		* Tampung iklan
		*=========================================================================================*/
		LinearLayout layout = findViewById(R.id.adView);
		// The id adView names a LinearLayout container, not an AdView; the banner itself is built
		// here in code and placed into it.
		adView = new AdView(this);
		// The smart banner size spans the full screen width and takes its height from the screen
		// size.
		adView.setAdSize(AdSize.SMART_BANNER);
		// The unit id comes from SettingsClass and has to be set before loadAd below is called.
		adView.setAdUnitId(SettingsClass.bannerID);
		// Build an AdRequest
		adRequest = new AdRequest.Builder().build();
		// Start loading the ad in the background.
		adView.loadAd(adRequest);
		// The banner is attached after loadAd; loading runs in the background and the ad shows in
		// the container when it arrives, filling it in both directions.
		layout.addView(adView, new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, 
							LinearLayout.LayoutParams.MATCH_PARENT));
		
		//set the Stream as Music volume
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Thirty images: imageView1 to imageView21, imageView23 to imageView26 (there is no
		// imageView22), and ImageView02 to ImageView06 with a capital I.
		final ImageView img1 = findViewById(R.id.imageView1);
		final ImageView img2 = findViewById(R.id.imageView2);
		final ImageView img3 = findViewById(R.id.imageView3);
		final ImageView img4 = findViewById(R.id.imageView4);
		final ImageView img5 = findViewById(R.id.imageView5);
		final ImageView img6 = findViewById(R.id.imageView6);
		final ImageView img7 = findViewById(R.id.imageView7);
		final ImageView img8 = findViewById(R.id.imageView8);
		final ImageView img9 = findViewById(R.id.imageView9);
		final ImageView img10 = findViewById(R.id.imageView10);
		final ImageView img11 = findViewById(R.id.imageView11);
		final ImageView img12 = findViewById(R.id.imageView12);
		final ImageView img13 = findViewById(R.id.imageView13);
		final ImageView img14 = findViewById(R.id.imageView14);
		final ImageView img15 = findViewById(R.id.imageView15);
		final ImageView img16 = findViewById(R.id.imageView16);
		final ImageView img17 = findViewById(R.id.imageView17);
		final ImageView img18 = findViewById(R.id.imageView18);
		final ImageView img19 = findViewById(R.id.imageView19);
		final ImageView img20 = findViewById(R.id.imageView20);
		final ImageView img21 = findViewById(R.id.imageView21);
		final ImageView img23 = findViewById(R.id.imageView23);
		final ImageView img24 = findViewById(R.id.imageView24);
		final ImageView img25 = findViewById(R.id.imageView25);
		final ImageView img26 = findViewById(R.id.imageView26);
		final ImageView img02 = findViewById(R.id.ImageView02);
		final ImageView img03 = findViewById(R.id.ImageView03);
		final ImageView img04 = findViewById(R.id.ImageView04);
		final ImageView img05 = findViewById(R.id.ImageView05);
		final ImageView img06 = findViewById(R.id.ImageView06);

		// Every image sends its taps to this activity; an image left out of this list would never
		// reach onClick.
		img1.setOnClickListener(this);
		img2.setOnClickListener(this);
		img3.setOnClickListener(this);
		img4.setOnClickListener(this);
		img5.setOnClickListener(this);
		img6.setOnClickListener(this);
		img7.setOnClickListener(this);
		img8.setOnClickListener(this);
		img9.setOnClickListener(this);
		img10.setOnClickListener(this);
		img11.setOnClickListener(this);
		img12.setOnClickListener(this);
		img13.setOnClickListener(this);
		img14.setOnClickListener(this);
		img15.setOnClickListener(this);
		img16.setOnClickListener(this);
		img17.setOnClickListener(this);
		img18.setOnClickListener(this);
		img19.setOnClickListener(this);
		img20.setOnClickListener(this);
		img21.setOnClickListener(this);
		img23.setOnClickListener(this);
		img24.setOnClickListener(this);
		img25.setOnClickListener(this);
		img26.setOnClickListener(this);
		img02.setOnClickListener(this);
		img03.setOnClickListener(this);
		img04.setOnClickListener(this);
		img05.setOnClickListener(this);
		img06.setOnClickListener(this);
	}//onCreate());
	
	/**
	 * Handles every image tap: picks a spin direction and a raw clip from the tapped view's id,
	 * starts the spin, then plays the clip through a fresh MediaPlayer.
	 */
	@Override
	public void onClick(View v) {
		// The views are looked up again on each tap and held in final locals because the
		// end-action Runnables below refer to them.
		final ImageView img1 = findViewById(R.id.imageView1);
		final ImageView img2 = findViewById(R.id.imageView2);
		final ImageView img3 = findViewById(R.id.imageView3);
		final ImageView img4 = findViewById(R.id.imageView4);
		final ImageView img5 = findViewById(R.id.imageView5);
		final ImageView img6 = findViewById(R.id.imageView6);
		final ImageView img7 = findViewById(R.id.imageView7);
		final ImageView img8 = findViewById(R.id.imageView8);
		final ImageView img9 = findViewById(R.id.imageView9);
		final ImageView img10 = findViewById(R.id.imageView10);
		final ImageView img11 = findViewById(R.id.imageView11);
		final ImageView img12 = findViewById(R.id.imageView12);
		final ImageView img13 = findViewById(R.id.imageView13);
		final ImageView img14 = findViewById(R.id.imageView14);
		final ImageView img15 = findViewById(R.id.imageView15);
		final ImageView img16 = findViewById(R.id.imageView16);
		final ImageView img17 = findViewById(R.id.imageView17);
		final ImageView img18 = findViewById(R.id.imageView18);
		final ImageView img19 = findViewById(R.id.imageView19);
		final ImageView img20 = findViewById(R.id.imageView20);
		final ImageView img21 = findViewById(R.id.imageView21);
		final ImageView img23 = findViewById(R.id.imageView23);
		final ImageView img24 = findViewById(R.id.imageView24);
		final ImageView img25 = findViewById(R.id.imageView25);
		final ImageView img26 = findViewById(R.id.imageView26);
		final ImageView img02 = findViewById(R.id.ImageView02);
		final ImageView img03 = findViewById(R.id.ImageView03);
		final ImageView img04 = findViewById(R.id.ImageView04);
		final ImageView img05 = findViewById(R.id.ImageView05);
		final ImageView img06 = findViewById(R.id.ImageView06);
		
		// Every branch, the default included, overwrites this 0, so a raw id from the switch
		// reaches MediaPlayer.create.
		int rawFile = 0;
		// Clips run backwards within each group of five images: imageView1 to imageView5 play
		// voice5 down to voice1, imageView6 to imageView10 play voice10 down to voice6, and so on;
		// imageView21 and imageView23 to imageView26 play voice25 down to voice21, while
		// ImageView02 plays voice30 and ImageView03 to ImageView06 play voice26 up to voice29.
		switch (v.getId()) {
			// Rotation toggle traced from the initial 0: the first tap finds 0, targets 360 and
			// spins one turn clockwise in 500 ms, and the end action then asks for 360 again,
			// which changes nothing. The second tap finds exactly 360, targets 0 and spins back a
			// turn, then the end action spins forward to 360 again, about 1000 ms in all. Every
			// later tap repeats the second. The comparison is exact, so a tap during a spin sees
			// some angle in between and targets 360.
			case R.id.imageView1: {
				//initial state 0
				float rot = img1.getRotation() == 360 ? 0f : 360f;
				// Starting a new rotation on the view replaces one still running, and the replaced
				// one's end action does not run, so rapid taps still leave the image at 360.
				img1.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							// Brings the view back to 360 so the next tap finds exactly 360 and
							// takes the spin-back path.
							img1.animate().rotation(360).setDuration(500);
						}
					});
				// The clip id is only chosen here; playback starts after the switch, while the
				// spin runs.
				rawFile = R.raw.voice5;
			break;}
			// This branch and those for imageView4 to imageView20 with even numbers, imageView24,
			// imageView26, ImageView02, ImageView04 and ImageView06 mirror the toggle with -360,
			// so they spin counterclockwise: 0 to -360 on the first tap, then -360 to 0 and back
			// on later taps.
			case R.id.imageView2: {
				//initial state 0
				float rot = img2.getRotation() == -360 ? 0f : -360f;
				img2.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img2.animate().rotation(-360).setDuration(500);
						}
					});
				rawFile = R.raw.voice4;
			break;}
			case R.id.imageView3: {
				//initial state 0
				float rot = img3.getRotation() == 360 ? 0f : 360f;
				img3.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img3.animate().rotation(360).setDuration(500);
						}
					});
				rawFile = R.raw.voice3;
			break;}
			case R.id.imageView4: {
				//initial state 0
				float rot = img4.getRotation() == -360 ? 0f : -360f;
				img4.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img4.animate().rotation(-360).setDuration(500);
						}
					});
				rawFile = R.raw.voice2;
			break;}
			case R.id.imageView5: {
				//initial state 0
				float rot = img5.getRotation() == 360 ? 0f : 360f;
				img5.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img5.animate().rotation(360).setDuration(500);
						}
					});
				rawFile = R.raw.voice1;
			break;}
			case R.id.imageView6: {
				//initial state 0
				float rot = img6.getRotation() == -360 ? 0f : -360f;
				img6.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img6.animate().rotation(-360).setDuration(500);
						}
					});
				rawFile = R.raw.voice10;
			break;}
			case R.id.imageView7: {
				//initial state 0
				float rot = img7.getRotation() == 360 ? 0f : 360f;
				img7.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img7.animate().rotation(360).setDuration(500);
						}
					});
				rawFile = R.raw.voice9;
			break;}
			case R.id.imageView8: {
				//initial state 0
				float rot = img8.getRotation() == -360 ? 0f : -360f;
				img8.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img8.animate().rotation(-360).setDuration(500);
						}
					});
				rawFile = R.raw.voice8;
			break;}
			case R.id.imageView9: {
				//initial state 0
				float rot = img9.getRotation() == 360 ? 0f : 360f;
				img9.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img9.animate().rotation(360).setDuration(500);
						}
					});
				rawFile = R.raw.voice7;
			break;}
			case R.id.imageView10: {
				//initial state 0
				float rot = img10.getRotation() == -360 ? 0f : -360f;
				img10.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img10.animate().rotation(-360).setDuration(500);
						}
					});
				rawFile = R.raw.voice6;
			break;}
			case R.id.imageView11: {
				//initial state 0
				float rot = img11.getRotation() == 360 ? 0f : 360f;
				img11.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img11.animate().rotation(360).setDuration(500);
						}
					});
				rawFile = R.raw.voice15;
			break;}
			case R.id.imageView12: {
				//initial state 0
				float rot = img12.getRotation() == -360 ? 0f : -360f;
				img12.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img12.animate().rotation(-360).setDuration(500);
						}
					});
				rawFile = R.raw.voice14;
			break;}
			case R.id.imageView13: {
				//initial state 0
				float rot = img13.getRotation() == 360 ? 0f : 360f;
				img13.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img13.animate().rotation(360).setDuration(500);
						}
					});
				rawFile = R.raw.voice13;
			break;}
			case R.id.imageView14: {
				//initial state 0
				float rot = img14.getRotation() == -360 ? 0f : -360f;
				img14.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img14.animate().rotation(-360).setDuration(500);
						}
					});
				rawFile = R.raw.voice12;
			break;}
			case R.id.imageView15: {
				//initial state 0
				float rot = img15.getRotation() == 360 ? 0f : 360f;
				img15.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img15.animate().rotation(360).setDuration(500);
						}
					});
				rawFile = R.raw.voice11;
			break;}
			case R.id.imageView16: {
				//initial state 0
				float rot = img16.getRotation() == -360 ? 0f : -360f;
				img16.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img16.animate().rotation(-360).setDuration(500);
						}
					});
				rawFile = R.raw.voice20;
			break;}
			case R.id.imageView17: {
				//initial state 0
				float rot = img17.getRotation() == 360 ? 0f : 360f;
				img17.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img17.animate().rotation(360).setDuration(500);
						}
					});
				rawFile = R.raw.voice19;
			break;}
			case R.id.imageView18: {
				//initial state 0
				float rot = img18.getRotation() == -360 ? 0f : -360f;
				img18.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img18.animate().rotation(-360).setDuration(500);
						}
					});
				rawFile = R.raw.voice18;
			break;}
			case R.id.imageView19: {
				//initial state 0
				float rot = img19.getRotation() == 360 ? 0f : 360f;
				img19.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img19.animate().rotation(360).setDuration(500);
						}
					});
				rawFile = R.raw.voice17;
			break;}
			case R.id.imageView20: {
				//initial state 0
				float rot = img20.getRotation() == -360 ? 0f : -360f;
				img20.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img20.animate().rotation(-360).setDuration(500);
						}
					});
				rawFile = R.raw.voice16;
			break;}
			case R.id.imageView21: {
				//initial state 0
				float rot = img21.getRotation() == 360 ? 0f : 360f;
				img21.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img21.animate().rotation(360).setDuration(500);
						}
					});
				rawFile = R.raw.voice25;
			break;}
			case R.id.imageView23: {
				//initial state 0
				float rot = img23.getRotation() == 360 ? 0f : 360f;
				img23.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img23.animate().rotation(360).setDuration(500);
						}
					});
				rawFile = R.raw.voice24;
			break;}
			case R.id.imageView24: {
				//initial state 0
				float rot = img24.getRotation() == -360 ? 0f : -360f;
				img24.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img24.animate().rotation(-360).setDuration(500);
						}
					});
				rawFile = R.raw.voice23;
			break;}
			case R.id.imageView25: {
				//initial state 0
				float rot = img25.getRotation() == 360 ? 0f : 360f;
				img25.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img25.animate().rotation(360).setDuration(500);
						}
					});
				rawFile = R.raw.voice22;
			break;}
			case R.id.imageView26: {
				//initial state 0
				float rot = img26.getRotation() == -360 ? 0f : -360f;
				img26.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img26.animate().rotation(-360).setDuration(500);
						}
					});
				rawFile = R.raw.voice21;
			break;}
			case R.id.ImageView02: {
 				//initial state 0
				float rot = img02.getRotation() == -360 ? 0f : -360f;
				img02.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img02.animate().rotation(-360).setDuration(500);
						}
					});
				rawFile = R.raw.voice30;
			break;}
			case R.id.ImageView03: {
 				//initial state 0
				float rot = img03.getRotation() == 360 ? 0f: 360f;
				img03.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img03.animate().rotation(360).setDuration(500);
						}
					});
				rawFile = R.raw.voice26;
			break;}
			case R.id.ImageView04: {
 				//initial state 0
				float rot = img04.getRotation() == -360 ? 0f : -360f;
				img04.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img04.animate().rotation(-360).setDuration(500);
						}
					});
				rawFile = R.raw.voice27;
			break;}
			case R.id.ImageView05: {
 				//initial state 0
				float rot = img05.getRotation() == 360 ? 0f : 360f;
				img05.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img05.animate().rotation(360).setDuration(500);
						}
					});
				rawFile = R.raw.voice28;
			break;}
			case R.id.ImageView06: {
 				//initial state 0
				float rot = img06.getRotation() == -360 ? 0f : -360f;
				img06.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img06.animate().rotation(-360).setDuration(500);
						}
					});
				rawFile = R.raw.voice29;
			break;}
			// Reached only for a view id not matched above; it spins imageView1 clockwise but
			// plays voice1, not the voice5 that imageView1 itself plays.
			default: {
				//initial state 0
				float rot = img1.getRotation() == 360 ? 0f : 360f;
				img1.animate().rotation(rot)
					.setDuration(500)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							img1.animate().rotation(360).setDuration(500);
						}
					});
				rawFile = R.raw.voice1;
			}
		}

		// The old player is released before mp points at a new one, so a clip still playing stops
		// here.
		if (mp != null) {
			mp.release();
		}
		// create loads and prepares the clip before returning, so start can follow at once; the
		// player is not released when the clip ends and stays in mp until the next tap or
		// onDestroy.
		mp = MediaPlayer.create(this, rawFile);
		mp.start();
	}//onClick());
	
	/**
	 * Inflates the activity_main menu; returning true makes the menu show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}//onCreateOptionsMenu());
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int itemId = item.getItemId();
		// The info, more and rate items return true to mark the selection handled.
		if (itemId == R.id.action_info) {
			final AlertDialog.Builder infoBox = new AlertDialog.Builder(this);
			// The OK button has no listener, so pressing it only dismisses the dialog.
			infoBox.setMessage(R.string.intro_message)
					.setPositiveButton(android.R.string.ok, null)
					.show();
			return true;
		} else if (itemId == R.id.menu_more) {
			// Opens the page in SettingsClass.moreApp in whatever app handles the view intent.
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(SettingsClass.moreApp));
			startActivity(browserIntent);
			return true;
		} else if (itemId == R.id.menu_rate) {
			// Opens this app's own store listing, keyed by its package name.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.privotor.marbeliqro")));
			return true;
		} else if (itemId == R.id.menu_share) {
			//Open the Share Activity
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			String shareBody = "https://play.google.com/store/apps/details?id=com.privotor.marbeliqro";
			intent.putExtra(Intent.EXTRA_TEXT,shareBody);
			Intent.createChooser(intent, "Share via");
			// This branch has no return of its own, so once the chooser opens the result comes
			// from the superclass call below.
			startActivity(Intent.createChooser(intent, "Share using"));
		}
		// Items not handled above, share included, get the default handling.
		return super.onOptionsItemSelected(item);
	}//onOptionsItemSelected());
	
	@Override
	protected void onDestroy() {
		// The last player and the banner are released here. mp still points at the player
		// afterwards, so it must not be used after this.
		if (mp != null) {
			mp.release();
		}//if
		// Destroys the banner so it stops loading and refreshing once the activity ends.
		adView.destroy();
		super.onDestroy();
	}//onDestroy());
	
	/**
	 * Back just finishes this activity; super is not called.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}//onBackPressed());

}//MarbelIqro_3());
