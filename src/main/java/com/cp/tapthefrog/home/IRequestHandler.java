/*
 * Declares the platform calls the game makes through MainGame.mHandler: ads and rewarded videos,
 * share and download, toasts, level unlock checks, and stored sound and music flags.
 */
package com.cp.tapthefrog.home;

public interface IRequestHandler {
	public boolean showRewardedVideo(int level);
	public boolean isRewardedVideoReady(int level);
	public void showAd(boolean show);
	public void showCrossPromoAds();
	public void showExitCrossPromoAds();
	public void share();
	public void download();
	public void showBigAd();
	
	public void onToast(String text);
	public boolean isLevelUnlocked(int level);
	
	public void setSound(boolean sound);
	public void setMusic(boolean music);
	public boolean getSound();
	public boolean getMusic();
}
