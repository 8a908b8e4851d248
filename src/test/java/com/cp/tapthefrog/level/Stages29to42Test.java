package com.cp.tapthefrog.level;

import static com.cp.tapthefrog.GameHarness.drag;
import static com.cp.tapthefrog.GameHarness.dragTo;
import static com.cp.tapthefrog.GameHarness.field;
import static com.cp.tapthefrog.GameHarness.frame;
import static com.cp.tapthefrog.GameHarness.frames;
import static com.cp.tapthefrog.GameHarness.key;
import static com.cp.tapthefrog.GameHarness.main;
import static com.cp.tapthefrog.GameHarness.press;
import static com.cp.tapthefrog.GameHarness.renderUntil;
import static com.cp.tapthefrog.GameHarness.screen;
import static com.cp.tapthefrog.GameHarness.tap;
import static com.cp.tapthefrog.GameHarness.touchDown;
import static com.cp.tapthefrog.GameHarness.touchUp;
import static com.cp.tapthefrog.GameHarness.waitSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.cp.tapthefrog.GameHarness;
import com.cp.tapthefrog.data.I;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.Score;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.effect.SpriteAnimation;
import com.cp.tapthefrog.menu.MenuLevel;

import org.junit.Before;
import org.junit.Test;

public class Stages29to42Test {

	@Before
	public void setUp() {
		GameHarness.startMenu();
		MathUtils.random.setSeed(29);
	}

	/** Unlocks stage n and opens it as the menu does. */
	private GameCore open(int n) {
		Score.updateLevelStatus(n, I.UNLOCK);
		CallLevel.setLevel(main, n);
		return (GameCore) screen();
	}

	private static boolean playing(GameCore stage) {
		return screen() == stage && stage.status <= GameCore.STARTED;
	}

	private static void tapOn(SpriteAnimation s) {
		tap(s.getX() + s.getWidth() / 2, s.getY() + s.getHeight() / 2);
	}

	/** Drags s by its middle so that it ends with its corner at (x, y). */
	private static void dragOnto(SpriteAnimation s, float x, float y) {
		float w = s.getWidth() / 2, h = s.getHeight() / 2;
		drag(s.getX() + w, s.getY() + h, x + w, y + h);
	}

	/**
	 * Renders until the results screen shows, and checks its stage and, when given, its score: the
	 * play time in ms, fixed by the frames the play took at 1/60 s each.
	 */
	private static void assertComplete(int level, Integer score) {
		renderUntil(() -> screen() instanceof LevelComplete);
		assertEquals(level, (int) field(screen(), "level"));
		if (score != null)
			assertEquals(score, field(screen(), "currentscore"));
	}

	@Test
	public void stage29PushesTheSkiersToTheEnd() {
		GameCore stage = open(29);
		SpriteAnimation frog = field(stage, "greenfrog");
		for (int i = 0; i < 40 && playing(stage); i++) {
			tapOn(frog);
			frames(10);
		}
		// 23 pushes of 20 take the board from 57 past 500; then it slides on by itself.
		assertComplete(29, 4633);
	}

	@Test
	public void stage30PutsEachHatOnItsFrog() {
		GameCore stage = open(30);
		SpriteAnimation[] hats = field(stage, "hats"), frogs = field(stage, "frogs");
		int[] index = field(stage, "index");
		for (int i = 0; i < 6; i++)
			dragOnto(hats[i], frogs[index[i]].getX() + 15, 120);
		// Six drags of 7 frames, then the last hat's 0.2 s snap.
		assertComplete(30, 883);
	}

	@Test
	public void stage30CountsEachHatOnItsFrogOnce() {
		GameCore stage = open(30);
		SpriteAnimation[] hats = field(stage, "hats"), frogs = field(stage, "frogs");
		int[] index = field(stage, "index");
		// Hat 0 goes onto its frog three times, then is dropped away and slides back home.
		for (int i = 0; i < 4; i++) {
			dragOnto(hats[0], i < 3 ? frogs[index[0]].getX() + 15 : 400, i < 3 ? 120 : 330);
			waitSeconds(0.6f);
		}
		for (int i = 1; i < 6; i++) {
			dragOnto(hats[i], frogs[index[i]].getX() + 15, 120);
			waitSeconds(0.3f);
		}
		assertTrue(playing(stage));
		dragOnto(hats[0], frogs[index[0]].getX() + 15, 120);
		assertComplete(30, null);
	}

	@Test
	public void stage31TapsTheFrogThatSoundsFirst() {
		GameCore stage = open(31);
		SpriteAnimation[] frogs = field(stage, "frogs");
		float[] wait = field(stage, "frogstatus");
		tap(400, 420);
		renderUntil(() -> wait[1] < 3);
		tapOn(frogs[(int) field(stage, "index")]);
		// Tapped in the first frame of the answer window.
		assertComplete(31, 16);
	}

	@Test
	public void stage32LaunchesEveryFrog() {
		GameCore stage = open(32);
		for (SpriteAnimation frog : (SpriteAnimation[]) field(stage, "frogs"))
			tapOn(frog);
		assertComplete(32, 466);
	}

	@Test
	public void stage32LaunchesAFrogOnlyOnce() {
		GameCore stage = open(32);
		SpriteAnimation frog = ((SpriteAnimation[]) field(stage, "frogs"))[0];
		float y = frog.getY();
		tapOn(frog);
		// Tapped again while it rises.
		tapOn(frog);
		waitSeconds(1);
		assertEquals(y + 194, frog.getY(), 0.01f);
	}

	@Test
	public void stage33JumpsToEachPillarThreeTimes() {
		GameCore stage = open(33);
		SpriteAnimation[] woods = field(stage, "woods");
		for (int round = 0; round < 3; round++)
			for (SpriteAnimation wood : woods) {
				tapOn(wood);
				waitSeconds(0.5f);
			}
		assertComplete(33, 4483);
	}

	@Test
	public void stage34PaintsBothFrogsInTheirColours() {
		GameCore stage = open(34);
		SpriteAnimation[] paints = field(stage, "colorpaint");
		tapOn(paints[(int) field(stage, "leftcolor")]);
		tapOn(field(stage, "leftfrog"));
		tapOn(paints[(int) field(stage, "rightcolor")]);
		tapOn(field(stage, "rightfrog"));
		// Six frames: the last of the four taps lands in the sixth frame of play.
		assertComplete(34, 100);
	}

	@Test
	public void stage35PushesAllFrogsOntoTheGrass() {
		GameCore stage = open(35);
		Sprite grass = field(stage, "grass");
		SpriteAnimation[] frogs = field(stage, "frogs");
		for (int i = 0; i < 5; i++)
			dragOnto(frogs[i], grass.getX() + 10 + i * 60, grass.getY() + 10);
		assertComplete(35, 566);
	}

	@Test
	public void stage36RollsTheWheel() {
		GameCore stage = open(36);
		SpriteAnimation wheel = field(stage, "wheel");
		float x = wheel.getX() + wheel.getWidth() / 2, y = wheel.getY() + wheel.getHeight() / 2;
		for (int i = 0; i < 100 && playing(stage); i++)
			drag(x, y - 20, x, y + 20);
		// Each drag starts while the wheel still turns, so they count 1, 2, 3 ... 14 rounds.
		assertComplete(36, 1549);
	}

	@Test
	public void stage37ThrowsTenFrogsIntoTheLake() {
		GameCore stage = open(37);
		tap(400, 420);
		for (int i = 0; i < 10; i++) {
			tapOn(field(stage, i % 2 == 0 ? "rightfrog" : "leftfrog"));
			waitSeconds(0.6f);
		}
		assertComplete(37, 6100);
	}

	@Test
	public void stage38TouchesTwentyHearts() {
		GameCore stage = open(38);
		SpriteAnimation[] hearts = field(stage, "heart");
		float[] delay = field(stage, "time");
		tap(400, 420);
		for (int n = 0; n < 2000 && playing(stage); n++) {
			int shown = -1;
			for (int i = 0; i < hearts.length; i++)
				if (delay[i] < 0 && hearts[i].getAlpha() > 0.3f)
					shown = i;
			if (shown < 0)
				frame();
			else
				tapOn(hearts[shown]);
		}
		assertComplete(38, null);
	}

	@Test
	public void stage39DragsTheGreenFrogToThePinkOneTenTimes() {
		GameCore stage = open(39);
		SpriteAnimation green = field(stage, "greenfrog"), pink = field(stage, "pinkfrog");
		for (int i = 0; i < 30 && playing(stage); i++)
			dragOnto(green, pink.getX() - 10, pink.getY() - 10);
		assertComplete(39, null);
	}

	@Test
	public void stage40HarvestsEveryFlower() {
		GameCore stage = open(40);
		for (SpriteAnimation flower : (SpriteAnimation[]) field(stage, "flower"))
			tapOn(flower);
		assertComplete(40, 766);
	}

	@Test
	public void stage41PaddlesTheBoatAway() {
		GameCore stage = open(41);
		SpriteAnimation paddle = field(stage, "paddle");
		float x = paddle.getOriginPointX(), y = paddle.getOriginPointY();
		touchDown(x, y + 60);
		// Each stroke turns the paddle by 225 degrees, into the 200..250 stroke range, and back.
		for (int stroke = 0; stroke < 40 && playing(stage); stroke++)
			for (int a = 105; a <= 540; a += 15) {
				double rad = Math.toRadians(a <= 315 ? a : 630 - a);
				dragTo((float) (x + 60 * Math.cos(rad)), (float) (y + 60 * Math.sin(rad)));
			}
		touchUp();
		// Strokes 0.5 s apart count 2, 3 ... 14 m, so the 13th, 6.25 s in, ends it.
		assertComplete(41, 6250);
	}

	@Test
	public void stage42AnswersTheFrogCount() {
		GameCore stage = open(42);
		tap(400, 420);
		press(PlayData.numberbutton[(int) field(stage, "numbergreen") + 1]);
		// Answered in the second frame of play.
		assertComplete(42, 33);
	}

	@Test
	public void stage42TakesOneAnswer() {
		GameCore stage = open(42);
		tap(400, 420);
		// 1 is always wrong, as the yellow frog and at least one green frog make two.
		Button one = PlayData.numberbutton[1];
		touchDown(one.getX() + one.getWidth() / 2, one.getY() + one.getHeight() / 2);
		frames(5);
		touchUp();
		press(PlayData.numberbutton[(int) field(stage, "numbergreen") + 1]);
		assertEquals(GameCore.WRONG, stage.status);
		verify(SoundData.lose).play(anyFloat());
		verify(GameHarness.handler).showCrossPromoAds();
	}

	@Test
	public void stage42TakesNoAnswerFromTheStartingTapAndLeavesNoneForStage18() {
		GameCore stage = open(42);
		press(PlayData.numberbutton[1]);
		press(PlayData.numberbutton[(int) field(stage, "numbergreen") + 1]);
		assertComplete(42, 33);
		GameCore next = open(18);
		tap(400, 300);
		frames(2);
		assertEquals(GameCore.STARTED, next.status);
		assertEquals(0, next.touchcount);
	}

	@Test
	public void replayBackButtonAndBackKeyOfEachStage() {
		for (int n = 29; n <= 42; n++) {
			GameCore stage = open(n);
			press(PlayData.replayButton);
			assertSame(stage.getClass(), screen().getClass());
			assertNotSame(stage, screen());
			press(PlayData.backButton);
			assertTrue(screen() instanceof MenuLevel);
			open(n);
			key(Keys.BACK);
			assertTrue("stage " + n, screen() instanceof MenuLevel);
		}
	}
}
