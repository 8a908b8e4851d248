/*
 * Opens a level screen by number after an unlock check, which either lets the level start or shows
 * a toast giving the stars still needed.
 */
package com.cp.tapthefrog.level;

import static com.cp.tapthefrog.home.MainGame.mHandler;

import com.cp.tapthefrog.data.Score;
import com.cp.tapthefrog.home.MainGame;

public class CallLevel {

	/**
	 * Levels 1 to 42 each map to their own screen class; any other number still runs the check,
	 * with its side effects, but changes no screen.
	 */
	public static void setLevel(MainGame main, int lv) {
		if (checkLevel(lv)) {
			switch (lv) {
			case 1:
				main.setScreen(new Level1(main));
				break;
			case 2:
				main.setScreen(new Level2(main));
				break;
			case 3:
				main.setScreen(new Level3(main));
				break;
			case 4:
				main.setScreen(new Level4(main));
				break;
			case 5:
				main.setScreen(new Level5(main));
				break;
			case 6:
				main.setScreen(new Level6(main));
				break;
			case 7:
				main.setScreen(new Level7(main));
				break;
			case 8:
				main.setScreen(new Level8(main));
				break;
			case 9:
				main.setScreen(new Level9(main));
				break;
			case 10:
				main.setScreen(new Level10(main));
				break;
			case 11:
				main.setScreen(new Level11(main));
				break;
			case 12:
				main.setScreen(new Level12(main));
				break;
			case 13:
				main.setScreen(new Level13(main));
				break;
			case 14:
				main.setScreen(new Level14(main));
				break;
			case 15:
				main.setScreen(new Level15(main));
				break;
			case 16:
				main.setScreen(new Level16(main));
				break;
			case 17:
				main.setScreen(new Level17(main));
				break;
			case 18:
				main.setScreen(new Level18(main));
				break;
			case 19:
				main.setScreen(new Level19(main));
				break;
			case 20:
				main.setScreen(new Level20(main));
				break;
			case 21:
				main.setScreen(new Level21(main));
				break;
			case 22:
				main.setScreen(new Level22(main));
				break;
			case 23:
				main.setScreen(new Level23(main));
				break;
			case 24:
				main.setScreen(new Level24(main));
				break;
			case 25:
				main.setScreen(new Level25(main));
				break;
			case 26:
				main.setScreen(new Level26(main));
				break;
			case 27:
				main.setScreen(new Level27(main));
				break;
			case 28:
				main.setScreen(new Level28(main));
				break;
			case 29:
				main.setScreen(new Level29(main));
				break;
			case 30:
				main.setScreen(new Level30(main));
				break;
			case 31:
				main.setScreen(new Level31(main));
				break;
			case 32:
				main.setScreen(new Level32(main));
				break;
			case 33:
				main.setScreen(new Level33(main));
				break;
			case 34:
				main.setScreen(new Level34(main));
				break;
			case 35:
				main.setScreen(new Level35(main));
				break;
			case 36:
				main.setScreen(new Level36(main));
				break;
			case 37:
				main.setScreen(new Level37(main));
				break;
			case 38:
				main.setScreen(new Level38(main));
				break;
			case 39:
				main.setScreen(new Level39(main));
				break;
			case 40:
				main.setScreen(new Level40(main));
				break;
			case 41:
				main.setScreen(new Level41(main));
				break;
			case 42:
				main.setScreen(new Level42(main));
				break;
			}

		}
	}

	/**
	 * Returns true when the handler reports the level unlocked, recording status 1 in Score, or
	 * when Score already holds a nonzero status for it, so a level once opened stays playable.
	 */
	private static boolean checkLevel(int level) {
		if (mHandler.isLevelUnlocked(level)) {
			Score.updateLevelStatus(level, 1);
			return true;
		} else {
			if (Score.getLevelStatus(level) == 0) {
				// Its boolean result is discarded here.
				mHandler.isRewardedVideoReady(level);
				// The requirement is three stars for each level before this one: level 5 with 7
				// stars gives (5 - 1) * 3 - 7 = 5 more stars.
				mHandler.onToast("You need " + (((level - 1) * 3) - Score.getTotalStar())
						+ " more stars to unlock this level.");
				return false;
			}
			// A nonzero stored status allows play even when the handler now reports the level
			// locked.
			return true;
		}
	}
}
