package com.cp.tapthefrog.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.cp.tapthefrog.home.IRequestHandler;
import com.cp.tapthefrog.home.MainGame;

/**
 * Stand-in for the Android device: runs the game on libGDX's desktop backend in an 800x480 window,
 * since the Android host can't draw on these machines. It serves the game's requests as
 * MainActivity does: sound, music and the Level_n unlock flags are kept in preferences ("MUSIC"
 * and "LEVELS"), and toasts, ads, sharing and more games are printed to the console.
 */
public class DesktopStarter implements IRequestHandler {

	public static void main(String[] args) {
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "Frog";
		cfg.width = 800;
		cfg.height = 480;
		cfg.useGL20 = true;
		new LwjglApplication(new MainGame(new DesktopStarter()), cfg);
	}

	private Preferences preferences(String name) {
		return Gdx.app.getPreferences(name);
	}

	private void print(String what) {
		System.out.println("[device] " + what);
	}

	public boolean showRewardedVideo(int level) {
		print("no rewarded video for level " + level);
		return false;
	}

	public boolean isRewardedVideoReady(int level) {
		print("rewarded video offer for level " + level + ": none");
		return true;
	}

	public void showAd(boolean show) {
		print(show ? "banner ad shown" : "banner ad hidden");
	}

	public void showCrossPromoAds() {
		print("cross-promotion ad");
	}

	public void showExitCrossPromoAds() {
		print("exit cross-promotion ad");
	}

	public void share() {
		print("share the game");
	}

	public void download() {
		print("open the store's page of more games");
	}

	public void showBigAd() {
		print("full-screen ad");
	}

	public void onToast(String text) {
		print("toast: " + text);
	}

	public boolean isLevelUnlocked(int level) {
		return preferences("LEVELS").getBoolean("Level_" + level, false);
	}

	public void setSound(boolean sound) {
		preferences("MUSIC").putBoolean("sound", sound);
		preferences("MUSIC").flush();
	}

	public void setMusic(boolean music) {
		preferences("MUSIC").putBoolean("music", music);
		preferences("MUSIC").flush();
	}

	public boolean getSound() {
		return preferences("MUSIC").getBoolean("sound", true);
	}

	public boolean getMusic() {
		return preferences("MUSIC").getBoolean("music", true);
	}
}
