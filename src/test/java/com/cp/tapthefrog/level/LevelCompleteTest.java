/*
 * Tests the results screen shown after a stage: what it stores in Score, which sounds it plays,
 * what it draws as time passes, and where its buttons and the back key lead. Each test starts at
 * the level menu with game data loaded. It swaps PlayData.font for a Mockito spy so the text drawn
 * can be verified, and tearDown puts the real font back. The result helper builds a LevelComplete
 * directly from a level, a score and a five-entry rank table and makes it the screen, without
 * playing the stage.
 */
package com.cp.tapthefrog.level;

import static com.cp.tapthefrog.GameHarness.frame;
import static com.cp.tapthefrog.GameHarness.handler;
import static com.cp.tapthefrog.GameHarness.key;
import static com.cp.tapthefrog.GameHarness.main;
import static com.cp.tapthefrog.GameHarness.press;
import static com.cp.tapthefrog.GameHarness.screen;
import static com.cp.tapthefrog.GameHarness.waitSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.timeout;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cp.tapthefrog.GameHarness;
import com.cp.tapthefrog.data.Data;
import com.cp.tapthefrog.data.I;
import com.cp.tapthefrog.data.LevelCompleteData;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.Score;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.home.HomeScreen;
import com.cp.tapthefrog.menu.MenuLevel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockito.Mockito;

public class LevelCompleteTest {
	/**
	 * These expectations treat a lower score as better: 350 gets 5 stars, 450 gets 4 and 650 gets
	 * 2.
	 */
	private static final int[] RANK = { 800, 700, 600, 500, 400 };
	private BitmapFont font;

	@Before
	public void setUp() {
		GameHarness.startMenu();
		font = PlayData.font;
		PlayData.font = Mockito.spy(font);
	}

	@After
	public void tearDown() {
		PlayData.font = font;
	}

	/**
	 * The screen can rewrite the rank array it is given (see the negative score test), so callers
	 * pass RANK.clone() to keep the shared table unchanged.
	 */
	private LevelComplete result(int level, int score, int... rank) {
		LevelComplete complete = new LevelComplete(main, level, "Level" + level, score, rank);
		main.setScreen(complete);
		return complete;
	}

	@Test
	public void firstWinStoresBestAndUnlocksNextStageAndDrawsResult() {
		// 450 lies between 500 and 400, and a first result of 4 stars unlocks stage 2 only.
		result(1, 450, RANK.clone());
		assertEquals(450, Score.getHighScore(1));
		assertEquals(4, Score.getHighStar(1));
		assertEquals(4, Score.getTotalStar());
		assertEquals(I.PLAYED, Score.getLevelStatus(1));
		assertEquals(I.UNLOCK, Score.getLevelStatus(2));
		assertEquals(I.LOCK, Score.getLevelStatus(3));
		verify(SoundData.star[4]).play(anyFloat());

		// The screen's private batch is swapped for a spy through reflection, so draws of the star
		// image can be counted.
		SpriteBatch batch = Mockito.spy((SpriteBatch) GameHarness.field(screen(), "batch"));
		GameHarness.setField(screen(), "batch", batch);
		frame();
		verify(PlayData.font).drawMultiLine(any(), eq("GENIUS!"), anyFloat(), anyFloat(), anyFloat(), any());
		verify(PlayData.font).drawMultiLine(any(), eq("--"), anyFloat(), anyFloat(), anyFloat(), any());
		// On the first frame no star is drawn yet; after 0.35 s of frames, each frame draws it
		// once.
		verify(batch, never()).draw(eq(LevelCompleteData.starscore), anyFloat(), anyFloat());
		waitSeconds(0.35f);
		clearInvocations(batch);
		frame();
		verify(batch, Mockito.times(1)).draw(eq(LevelCompleteData.starscore), anyFloat(), anyFloat());
		waitSeconds(1.5f);
		verify(PlayData.font, atLeastOnce()).drawMultiLine(any(), eq("450"), anyFloat(), anyFloat(), anyFloat(), any());
		// The coin sound matches the star gain, 0 to 4 here. It is not heard by about 1.85 s but
		// is heard by about 3.15 s.
		verify(SoundData.coint[4], never()).play(anyFloat());
		waitSeconds(1.3f);
		verify(SoundData.coint[4]).play(anyFloat());
		// timeout keeps polling for up to 3000 ms rather than checking once.
		verify(handler, timeout(3000)).showBigAd();
	}

	@Test
	public void worseResultChangesNothingStored() {
		result(1, 450, RANK.clone());
		// 650 earns 2 stars, worse than the stored 4, so the best score and the total stay as they
		// were.
		result(1, 650, RANK.clone());
		assertEquals(450, Score.getHighScore(1));
		assertEquals(4, Score.getHighStar(1));
		assertEquals(4, Score.getTotalStar());
		verify(SoundData.star[2]).play(anyFloat());
		waitSeconds(3.2f);
		verify(PlayData.font, atLeastOnce()).drawMultiLine(any(), eq("NICE!"), anyFloat(), anyFloat(), anyFloat(), any());
		verify(PlayData.font, atLeastOnce()).drawMultiLine(any(), eq("450"), anyFloat(), anyFloat(), anyFloat(), any());
		// With no star gain, no coin sound plays.
		verify(SoundData.coint[2], never()).play(anyFloat());
	}

	@Test
	public void betterResultAddsOnlyTheStarGain() {
		result(1, 650, RANK.clone());
		result(1, 350, RANK.clone());
		assertEquals(350, Score.getHighScore(1));
		assertEquals(5, Score.getHighStar(1));
		assertEquals(5, Score.getTotalStar());
		waitSeconds(3.1f);
		// The best rises from 2 to 5 stars, a gain of 3, so coint[3] plays and the total grows by
		// 3, not 5.
		verify(SoundData.coint[3]).play(anyFloat());
	}

	@Test
	public void negativeScoreIsShownWithoutItsSign() {
		// Score -3 against ranks -1 to -5 is expected to earn 3 stars.
		int[] rank = { -1, -2, -3, -4, -5 };
		result(2, -3, rank);
		assertEquals(3, Score.getHighStar(2));
		assertEquals(-3, Score.getHighScore(2));
		waitSeconds(1f);
		verify(PlayData.font, atLeastOnce()).drawMultiLine(any(), eq("3"), anyFloat(), anyFloat(), anyFloat(), any());
		verify(PlayData.font, never()).drawMultiLine(any(), eq("-3"), anyFloat(), anyFloat(), anyFloat(), any());
		// After the screen runs, the last entry of the passed table reads 5.
		assertEquals(5, rank[4]);
	}

	@Test
	public void backButtonAndKeyReturnToMenu() {
		result(1, 450, RANK.clone());
		press(LevelCompleteData.backButton);
		assertTrue(screen() instanceof MenuLevel);
		result(1, 450, RANK.clone());
		key(Keys.BACK);
		assertTrue(screen() instanceof MenuLevel);
	}

	@Test
	public void replayOpensTheSameStage() {
		result(1, 450, RANK.clone());
		press(LevelCompleteData.replayButton);
		assertTrue(screen() instanceof Level1);
	}

	@Test
	public void nextOpensTheNextStageAndAfterTheLastTheMenu() {
		result(1, 450, RANK.clone());
		press(LevelCompleteData.nextButton);
		assertTrue(screen() instanceof Level2);
		// Stage 42 is unlocked first, so Next from the last stage leads to the menu.
		Score.updateLevelStatus(42, I.UNLOCK);
		result(42, 450, RANK.clone());
		press(LevelCompleteData.nextButton);
		assertTrue(screen() instanceof MenuLevel);
	}

	@Test
	public void menuDisposesGameDataAndGoesHome() {
		result(1, 450, RANK.clone());
		AssetManager manager = Data.manager;
		press(LevelCompleteData.menuButton);
		assertTrue(screen() instanceof HomeScreen);
		// The Menu button disposes the game asset manager, leaving it with no loaded assets.
		assertEquals(0, manager.getLoadedAssets());
	}
}
