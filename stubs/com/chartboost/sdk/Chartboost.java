package com.chartboost.sdk;

import android.app.Activity;

/**
 * Stand-in for the Chartboost ad SDK, which is not rebuilt here. It has only the lifecycle calls
 * MainActivity makes; no ad is ever shown.
 */
public class Chartboost {

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	/**
	 * No ad is ever on screen to take the back key, so this always answers false.
	 */
	public static boolean onBackPressed() {
		return false;
	}
}
