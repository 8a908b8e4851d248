/*
 * Starts MainActivity under Robolectric and checks it. Native loading is off and
 * ShadowAndroidGraphics answers the GL 2.0 check. The tests cover the full-screen window, the
 * stored sound, music and unlock preferences, toasts, the about, exit, share and download dialogs,
 * and the hand-off calls. Dialogs, toasts and started intents come through the main looper, so the
 * helpers idle it before reading them. Each test gets a new activity from setUp.
 */
package com.lordelix.frog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.utils.GdxNativesLoader;
import com.cp.tapthefrog.home.MainGame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MainActivityTest {
	private MainActivity activity;

	@Before
	public void setUp() {
		// Must be set before setupActivity, which builds the game view.
		GdxNativesLoader.disableNativesLoading = true;
		// setupActivity drives the activity through create, start and resume.
		activity = Robolectric.setupActivity(MainActivity.class);
	}

	private AlertDialog shownDialog() {
		// Runs the queued messages, so that a posted dialog is showing before it is read.
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private Handler handler() {
		// mHandle is private, so it is read by reflection.
		return ReflectionHelpers.getField(activity, "mHandle");
	}

	private Intent startedIntent() {
		ShadowLooper.idleMainLooper();
		// getNextStartedActivity takes the intent off the queue and gives null when there is none.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startGivesFullScreenWithGameView() {
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		RelativeLayout frame = activity.findViewById(R.id.main_frame);
		// The only child is the game view.
		assertEquals(1, frame.getChildCount());
		// The activity registers itself as the game's request handler.
		assertSame(activity, MainGame.mHandler);
	}

	@Test
	public void soundAndMusicAreStoredAndDefaultOn() {
		assertTrue(activity.getSound());
		assertTrue(activity.getMusic());
		activity.setSound(false);
		activity.setMusic(false);
		assertFalse(activity.getSound());
		assertFalse(activity.getMusic());
		// The value is stored in the "MUSIC" preferences under "music".
		assertFalse(activity.getSharedPreferences("MUSIC", 0).getBoolean("music", true));
		activity.setMusic(true);
		assertTrue(activity.getMusic());
		// setMusic leaves the sound setting alone.
		assertFalse(activity.getSound());
	}

	@Test
	public void levelUnlockFlagIsReadFromLevels() {
		assertFalse(activity.isLevelUnlocked(5));
		// commit writes synchronously, so the next read sees "Level_5" in "LEVELS".
		activity.getSharedPreferences("LEVELS", 0).edit().putBoolean("Level_5", true).commit();
		assertTrue(activity.isLevelUnlocked(5));
		assertFalse(activity.isLevelUnlocked(6));
	}

	@Test
	public void toastShowsText() {
		activity.onToast("You need 3 more stars to unlock this level.");
		ShadowLooper.idleMainLooper();
		assertEquals("You need 3 more stars to unlock this level.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutBoxShowsForInfoAndExitAndItsButtonOpensTheStore() {
		activity.onInfo();
		AlertDialog about = shownDialog();
		assertEquals(activity.getString(R.string.about_message), shadowOf(about).getMessage().toString());
		// The negative button closes the about box without starting anything.
		about.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(about.isShowing());

		activity.onExit();
		AlertDialog exit = shownDialog();
		// The neutral button on the exit box opens a VIEW intent.
		exit.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		assertEquals(Intent.ACTION_VIEW, startedIntent().getAction());
	}

	@Test
	public void shareBoxYesSharesAndNoCloses() {
		// Messages sent to the handler make the activity show the matching dialog.
		handler().sendEmptyMessage(MainActivity.SHARE_DIALOG);
		AlertDialog share = shownDialog();
		assertEquals(activity.getString(R.string.message_share_title), shadowOf(share).getMessage().toString());
		share.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent chooser = startedIntent();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the SEND intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertNotNull(send.getStringExtra(Intent.EXTRA_TEXT));

		handler().sendEmptyMessage(MainActivity.SHARE_DIALOG);
		share = shownDialog();
		share.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(share.isShowing());
		// After "No", no intent was started.
		assertEquals(null, startedIntent());
	}

	@Test
	public void downloadBoxYesOpensStoreAndNoCloses() {
		handler().sendEmptyMessage(MainActivity.DOWNLOAD_DIALOG);
		AlertDialog download = shownDialog();
		assertEquals(activity.getString(R.string.title_download), shadowOf(download).getTitle().toString());
		download.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent view = startedIntent();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The store link holds the app's package name.
		assertTrue(view.getDataString().contains(activity.getPackageName()));

		handler().sendEmptyMessage(MainActivity.DOWNLOAD_DIALOG);
		download = shownDialog();
		download.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(download.isShowing());
		assertEquals(null, startedIntent());
	}

	@Test
	public void handOffsReachAdsHelper() {
		activity.share();
		assertEquals(Intent.ACTION_CHOOSER, startedIntent().getAction());
		activity.download();
		assertEquals(Intent.ACTION_VIEW, startedIntent().getAction());
		activity.showBigAd();
		activity.showCrossPromoAds();
		activity.showExitCrossPromoAds();
		ShadowLooper.idleMainLooper();
		// The rewarded video is never shown, yet it reports ready. After share and download, none
		// of the calls starts an activity.
		assertFalse(activity.showRewardedVideo(4));
		assertTrue(activity.isRewardedVideoReady(4));
		assertFalse(activity.isLevelUnlocked(4));
		assertEquals(null, startedIntent());
	}

	@Test
	public void backKeyFinishesActivity() {
		// The back key finishes the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
