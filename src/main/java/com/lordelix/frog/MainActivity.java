/*
 * Android host for the libGDX game. It sets up a full-screen window that stays on and shows over
 * the lock screen, and it embeds a MainGame view. It also implements the IRequestHandler callbacks
 * the game uses for ads, dialogs, toasts, sharing and stored settings. Requests that touch Android
 * UI are moved onto the UI thread through mHandle or runOnUiThread, because libGDX runs game code
 * on its own rendering thread. Ad work goes to AdsHelper and Chartboost, whose lifecycle hooks are
 * forwarded from the activity callbacks, while level unlocks and the sound and music flags live in
 * SharedPreferences files.
 */
package com.lordelix.frog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.chartboost.sdk.Chartboost;
import com.cp.tapthefrog.home.IRequestHandler;
import com.cp.tapthefrog.home.MainGame;
import com.t4t.advertisments.AdsHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class MainActivity extends AndroidApplication implements IRequestHandler

{
	protected RelativeLayout mainframe;
	protected Preferences mPreferences = null;

	/**
	 * Message codes for mHandle; handleMessage turns the first four into showDialog calls with the
	 * same id, and other codes pass through the switch with no action.
	 */
	public static final int EXIT_DIALOG = 0;
	public static final int ABOUT_DIALOG = 1;
	public static final int SHARE_DIALOG = 2;
	public static final int DOWNLOAD_DIALOG = 3;
	public static final int REQUESTPAYMENT = 4;
	public static final int HIGHSCORE = 5;
	public static final int SEND_SCORE_SUCESS_NEWORK = 6;
	public static final int ADVIEW_SHOW = 7;
	public static final int ADVIEW_HIDE = 8;


	private final NumberFormat formatter = new DecimalFormat("$###,###");

	/**
	 * Built while the activity is constructed on the UI thread, so handleMessage and posted
	 * Runnables run there, as showDialog and Toast require.
	 */
	private Handler mHandle = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case EXIT_DIALOG:
				showDialog(EXIT_DIALOG);
				break;
			case ABOUT_DIALOG:
				showDialog(ABOUT_DIALOG);
				break;
			case SHARE_DIALOG:
				showDialog(SHARE_DIALOG);
				break;
			case DOWNLOAD_DIALOG:
				showDialog(DOWNLOAD_DIALOG);
				break;
			}
		}
	};

	RelativeLayout rlMain ;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
				| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		// Ads are initialised before the layout and the game view exist.
		AdsHelper.initaializeAds(this,savedInstanceState);

		setContentView(R.layout.main);

		rlMain = (RelativeLayout)findViewById(R.id.main_frame);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL20=true;
		
		// initializeForView returns the view that renders the game; adding it to main_frame places
		// the game inside the layout inflated from R.layout.main.
		rlMain.addView(initializeForView(new MainGame(this), cfg));
	}




	public void displayInterstitial() {

		 AdsHelper.showFullPageAds(this);
	}



	public void hideAdview() {
		Message msg = new Message();
		msg.what = ADVIEW_HIDE;
		mHandle.sendMessage(msg);
	}

	public void showAdview() {
		Message msg = new Message();
		msg.what = ADVIEW_SHOW;
		mHandle.sendMessage(msg);
	}



	public void onToast(final String text, final int duration) {
		// Posted through mHandle because a Toast must be created on a thread with a Looper, here
		// the UI thread.
		mHandle.post(new Runnable() {
			public void run() {
				final Toast toast = Toast.makeText(getApplicationContext(),
						text, duration);

				toast.show();
			}
		});
	}

	public void onShare() {
		AdsHelper.shareApp();
	}

	public void onDownload() {
		AdsHelper.onMoreGamesClick();
	}

	public void onInfo() {
		Message msg = new Message();
		msg.what = ABOUT_DIALOG;
		mHandle.sendMessage(msg);
	}

	public void onExit() {
		Message msg = new Message();
		msg.what = EXIT_DIALOG;
		mHandle.sendMessage(msg);
	}

	/**
	 * Creates the libGDX preferences store named data on the first call and returns that same
	 * object on later calls.
	 */
	public Preferences onLoadPreferences(String package_dir, String name) {
		if (mPreferences == null) {
			mPreferences = Gdx.app.getPreferences("data");

		}

		return mPreferences;
	}

	/**
	 * Returns null until the two-argument overload has been called once.
	 */
	public Preferences onLoadPreferences() {

		return mPreferences;
	}

	/**
	 * Android calls this once per id and reuses the dialog on later showDialog calls. ABOUT and
	 * EXIT share one info dialog, whose neutral button opens more games and whose close button
	 * only dismisses, as its listener is null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

		Dialog dialog = null;

		switch (id) {

		case ABOUT_DIALOG:
		case EXIT_DIALOG:

			AlertDialog.Builder alertboxInfo = new AlertDialog.Builder(this);
			alertboxInfo.setTitle(getResources().getString(R.string.about_title));
			alertboxInfo.setMessage(getResources().getString(R.string.about_message));
			alertboxInfo.setNeutralButton(getResources().getString(R.string.LS_OTHER_GAME),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							onDownload();
						}
					});
			alertboxInfo.setNegativeButton(getResources().getString(R.string.LS_CLOSE),
					null);
			dialog = alertboxInfo.create();
			break;
		case SHARE_DIALOG:
			AlertDialog.Builder alertboxShare = new AlertDialog.Builder(this);
			alertboxShare.setTitle(R.string.title_share);
			alertboxShare.setMessage(R.string.message_share_title);
			// Not cancelable, so the user has to press yes or no to leave it.
			alertboxShare.setCancelable(false);

			alertboxShare.setPositiveButton(R.string.yes,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int id)
						{
							onShare();
						}
					})
					.setNegativeButton(R.string.no,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});
			dialog = alertboxShare.create();
			break;
		case DOWNLOAD_DIALOG:
			
			AlertDialog.Builder alertboxDowload = new AlertDialog.Builder(this);
			alertboxDowload.setTitle(R.string.title_download);
			alertboxDowload.setMessage(R.string.message_download_title);
			alertboxDowload.setCancelable(false);
			alertboxDowload.setPositiveButton(R.string.yes,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int id)
						{
							onDownload();
						}
					})
					.setNegativeButton(R.string.no,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,int id) {
									dialog.cancel();
								}
							});
			dialog = alertboxDowload.create();
			break;



		}
		return dialog;
	}




	public void showAd(boolean show) {
		if (show) {
			showAdview();
		} else {
			hideAdview();
		}

	}

	@Override
	public void onToast(String text) {
		onToast(text,Toast.LENGTH_LONG);

	}

	@Override
	public void share() {
		this.onShare();

	}

	@Override
	public void download() {
		this.onDownload();

	}

	@Override
	public void showBigAd() {
		// Full-page ads are shown from the UI thread via runOnUiThread.
		this.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
				AdsHelper.showFullPageAds(MainActivity.this);
				
			}
		});
		
	}

	@Override
	public void showCrossPromoAds() {
		this.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				AdsHelper.showCrossPromoAds(MainActivity.this);
				
			}
		});
		
		
		
	}

	/**
	 * Reads the private LEVELS preferences file; level 5 checks key Level_5, and a key that was
	 * never written counts as locked.
	 */
	@Override
	public boolean isLevelUnlocked(int level) {
	
		SharedPreferences preferences= this.getSharedPreferences("LEVELS", 0);
		return preferences.getBoolean("Level_"+level, false);
	}

	@Override
	public boolean showRewardedVideo(int level) {
	
		 return AdsHelper.showCharboostRewardedVideo(level);
	}

	/**
	 * Hands mHandle to AdsHelper so the popup can be shown, and reports true in every case.
	 */
	@Override
	public boolean isRewardedVideoReady(int level) {
		AdsHelper.showRewardedVideoPopup(level,mHandle);
		return true;
	}

	/**
	 * Each lifecycle callback calls super first and then forwards the same event to Chartboost
	 * with this activity.
	 */
	@Override
	public void onStart() {
		super.onStart();
		Chartboost.onStart(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		Chartboost.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		Chartboost.onPause(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		Chartboost.onStop(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		Chartboost.onDestroy(this);
	}

	@Override
	public void onBackPressed() { 
		// Chartboost gets the back press first; the activity's default back handling runs only
		// when Chartboost reports it did not handle the press.
		if ( !Chartboost.onBackPressed() )
		    super.onBackPressed();
		}



	@Override
	public void showExitCrossPromoAds() {
		AdsHelper.showAdsOnExit(this);
		
	}

	/**
	 * commit writes synchronously; sound and music share the MUSIC file under separate keys.
	 */
	@Override
	public void setSound(boolean b) {
		SharedPreferences preferences= this.getSharedPreferences("MUSIC", 0);
		preferences.edit().putBoolean("sound", b).commit();
		
	}

	@Override
	public void setMusic(boolean b) {
		SharedPreferences preferences= this.getSharedPreferences("MUSIC", 0);
		preferences.edit().putBoolean("music", b).commit();
		
	}

	/**
	 * Both getters default to true, so a fresh install starts with music and sound on.
	 */
	@Override
	public boolean getMusic() {
		SharedPreferences preferences= this.getSharedPreferences("MUSIC", 0);
		return preferences.getBoolean("music", true);
	}

	@Override
	public boolean getSound() {
		SharedPreferences preferences= this.getSharedPreferences("MUSIC", 0);
		return preferences.getBoolean("sound", true);
		
	}



}
