package com.t4t.advertisments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

/**
 * Stand-in for the outside ads helper library. Ads are not rebuilt: no ad and no rewarded video is
 * ever shown, so nothing here unlocks a level. Sharing and the store page are not ads and do their
 * real work through the activity given to initaializeAds.
 */
public class AdsHelper {
	private static Activity activity;

	public static void initaializeAds(Activity activity, Bundle savedInstanceState) {
		AdsHelper.activity = activity;
	}

	public static void showFullPageAds(Activity activity) {
	}

	public static void showCrossPromoAds(Activity activity) {
	}

	public static void showAdsOnExit(Activity activity) {
	}

	public static boolean showCharboostRewardedVideo(int level) {
		return false;
	}

	public static void showRewardedVideoPopup(int level, Handler handler) {
	}

	public static void shareApp() {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, "Play 42 short frog stages with me: market://details?id="
				+ activity.getPackageName());
		activity.startActivity(Intent.createChooser(send, "Share"));
	}

	public static void onMoreGamesClick() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
