package com.cp.tapthefrog.level;

import static com.cp.tapthefrog.GameHarness.dragTo;
import static com.cp.tapthefrog.GameHarness.field;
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

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.cp.tapthefrog.GameHarness;
import com.cp.tapthefrog.data.I;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.Score;
import com.cp.tapthefrog.effect.AnimateSprite;
import com.cp.tapthefrog.menu.MenuLevel;

import org.junit.Before;
import org.junit.Test;

public class Stages15to28Test {

	@Before
	public void setUp() {
		GameHarness.startMenu();
		// A frame time that float sums exactly, so a stage's time score is a whole number of frames.
		GameHarness.delta = 1 / 64f;
	}

	/** Unlocks stage n and opens it as the menu does. */
	private static Screen open(int n) {
		Score.updateLevelStatus(n, I.UNLOCK);
		CallLevel.setLevel(main, n);
		return screen();
	}

	/** Time score, in ms, of a stage won after the given number of timed frames. */
	private static int ms(int frames) {
		return (int) (frames / 64f * 1000);
	}

	private static void assertResult(int level, int score) {
		renderUntil(() -> screen() instanceof LevelComplete);
		assertEquals(level, (int) (Integer) field(screen(), "level"));
		// The score as stored; the results screen keeps it without its sign.
		assertEquals(score, Score.getHighScore(level));
	}

	/** Finger down at the first point, moving in steps of at most 20 units through the others, then up. */
	private static void slide(float... xy) {
		touchDown(xy[0], xy[1]);
		for (int i = 2; i < xy.length; i += 2) {
			float x0 = xy[i - 2], y0 = xy[i - 1], dx = xy[i] - x0, dy = xy[i + 1] - y0;
			int n = (int) Math.ceil(Math.max(Math.abs(dx), Math.abs(dy)) / 20);
			for (int k = 1; k <= n; k++)
				dragTo(x0 + dx * k / n, y0 + dy * k / n);
		}
		touchUp();
	}

	@Test
	public void stage15EatsAllEightFlies() {
		Screen s = open(15);
		for (int i = 0; i < 8; i++) {
			Vector2 fly = ((Vector2[]) field(s, "flypos"))[i];
			tap(fly.x + 10, fly.y + 5);
		}
		// The first tap starts the clock; each later tap is two frames and the last wins on touch-down.
		assertResult(15, ms(14));
	}

	@Test
	public void stage16HitsSevenFrogs() {
		Screen s = open(16);
		tap(400, 240);
		for (int i = 0; i < 500 && ((GameCore) s).status == 1; i++) {
			Vector2 frog = field(s, "frogpos");
			tap(frog.x + 90, frog.y + 150);
		}
		assertEquals(7, ((GameCore) s).touchcount);
		// The first frog never shows; after it each frog is hit on the first tap while it shows.
		assertResult(16, ms(254));
	}

	@Test
	public void stage17DrumsThirtyTimes() {
		open(17);
		float[] path = new float[64];
		path[0] = 400;
		path[1] = 200;
		for (int i = 2; i < 64; i += 2) {
			path[i] = i % 4 == 2 ? 600 : 100;
			path[i + 1] = 200;
		}
		slide(path);
		// Each swing of the finger is 25 frames; the 30th beat comes on the 730th timed frame.
		assertResult(17, ms(730));
	}

	@Test
	public void stage18CountsOneRoundThenEndsWhenNotAnswered() {
		// Seeded so that the green frogs number 1 to 9, a count a button answers.
		MathUtils.random.setSeed(1);
		Screen s = open(18);
		tap(400, 300);
		int green = 0;
		for (Vector3 spot : (Vector3[]) field(s, "frogpos"))
			green += (int) spot.z;
		press(PlayData.numberbutton[green]);
		// A second press in the same round counts no more.
		press(PlayData.numberbutton[green]);
		assertResult(18, -1);
	}

	@Test
	public void stage19EatsAllFliesAroundTheRocks() {
		open(19);
		// The finger holds the frog 48, 57 from its corner (320, 10): along the bottom below rock 2, up
		// the right, left above both rocks, then down left of rock 1.
		slide(368, 67, 488, 67, 698, 67, 698, 337, 448, 337, 448, 387, 148, 387, 68, 387, 68, 157);
		assertResult(19, ms(76));
	}

	@Test
	public void stage20TapsTheNamedColourFiveTimes() {
		Screen s = open(20);
		tap(400, 300);
		for (int i = 0; i < 5; i++) {
			Vector2 frog = ((Vector2[]) field(s, "frogpos"))[(Integer) field(s, "index")];
			tap(frog.x + 40, frog.y + 47);
		}
		assertResult(20, ms(10));
	}

	@Test
	public void stage21SwapsPinkAndGreenFrogs() {
		open(21);
		for (int i = 0; i < 8; i++) {
			float x = i / 3 * 90 + 140, y = i % 3 * 100 + 97;
			slide(x, y, x + 400, y);
			waitSeconds(0.6f);
			slide(x + 320, y, x - 80, y);
			waitSeconds(0.6f);
		}
		assertResult(21, ms(968));
	}

	@Test
	public void stage21FrogTakenWhileSlidingFreesItsSlot() {
		Screen s = open(21);
		// The pink frog below the empty slot is dropped above it and taken again as it slides back.
		slide(320, 197, 320, 420);
		waitSeconds(0.1f);
		AnimateSprite frog = ((AnimateSprite[]) field(s, "pinkfrog"))[7];
		tap(frog.getX() + 40, frog.getY() + 47);
		waitSeconds(0.6f);
		// Sixteen frogs on eighteen slots leave two free.
		int free = 0;
		for (String side : new String[] { "pospink", "posgreen" })
			for (Vector3 slot : (Vector3[]) field(s, side))
				free += slot.z == 0 ? 1 : 0;
		assertEquals(2, free);
	}

	@Test
	public void stage22BarsKeepTheirPlaces() {
		AnimateSprite[] bars = field(open(22), "rule");
		// The bottom bar goes; the next, nudged and let go over the middle, takes its lowered place.
		slide(400, 41, 600, 41);
		waitSeconds(0.3f);
		slide(400, 41, 420, 41);
		waitSeconds(0.6f);
		assertEquals(25, bars[1].getY(), 0);
		// The top bar, taken off just before the one below it, still leaves the screen.
		slide(400, 137, 600, 137);
		slide(400, 105, 600, 105);
		waitSeconds(0.6f);
		assertEquals(-100, bars[4].getY(), 0);
	}

	@Test
	public void stage22RemovesTheBarsFromTheTop() {
		open(22);
		for (int y = 169; y > 25; y -= 32)
			slide(400, y, 600, y);
		// Five slides of 12 frames, less the one that starts the clock, then the last bar's 0.5 s exit.
		assertResult(22, ms(59 + 32));
	}

	@Test
	public void stage23EatsTheNamedFruitsInTurn() {
		Screen s = open(23);
		for (int i = 0; i < 7; i++) {
			int fruit = field(s, "index");
			Vector2 at = ((Vector2[]) field(s, "fruitpos"))[fruit];
			tap(at.x + PlayData.fruit[fruit].getWidth() / 2, at.y + PlayData.fruit[fruit].getHeight() / 2);
			waitSeconds(0.6f);
		}
		assertResult(23, ms(278));
	}

	@Test
	public void stage24ScrubsTheDirtAway() {
		Screen s = open(24);
		touchDown(539, 229);
		float[] x = { 564, 589, 564, 539 };
		for (int i = 0; ((GameCore) s).status == 1 && i < 1000; i++)
			dragTo(x[i % 4], 229);
		touchUp();
		// One stroke every two frames; float steps of 0.01 need 101 strokes to reach 0.
		assertResult(24, ms(203));
	}

	@Test
	public void stage25CatchesFiveRoundsOfFrogs() {
		open(25);
		float[][] frogs = { { 98, 218 }, { 362, 188 }, { 594, 174 }, { 760, 150 }, { 680, 280 } };
		for (int round = 0; round < 5; round++)
			for (float[] f : frogs)
				tap(f[0], f[1]);
		assertResult(25, ms(48));
	}

	@Test
	public void stage26HopsTheFrogToTheEnd() {
		Screen s = open(26);
		for (int i = 0; i < 11; i++) {
			Vector2 stop = ((Vector2[]) field(s, "frogpos"))[i];
			tap(stop.x + 40, stop.y + 47);
			waitSeconds(0.15f);
		}
		assertResult(26, ms(127));
	}

	@Test
	public void stage27RollsTheBallUntilTheFrogGrows() {
		open(27);
		touchDown(503, 144);
		for (int k = 1; k <= 75; k++)
			dragTo(403 + 100 * MathUtils.cosDeg(50 * k), 144 + 100 * MathUtils.sinDeg(50 * k));
		touchUp();
		// Every 50-degree step grows the frog by 0.01; the 71st reaches 1.2.
		assertResult(27, ms(71));
	}

	@Test
	public void stage28BlowsEachFrogUpThreeShelves() {
		open(28);
		for (int i = 0; i < 3; i++)
			for (float x : new float[] { 221, 390, 550 })
				tap(x, 29);
		// The tap that starts the clock blows too; the last frog then rises for 0.1 s.
		assertResult(28, ms(16 + 7));
	}

	@Test
	public void replayRestartsAndBackReturnsToMenu() {
		for (int n = 15; n <= 28; n++) {
			Screen s = open(n);
			press(PlayData.replayButton);
			assertNotSame(s, screen());
			assertSame(s.getClass(), screen().getClass());
			press(PlayData.backButton);
			assertTrue(screen() instanceof MenuLevel);
			open(n);
			key(Keys.BACK);
			assertTrue(screen() instanceof MenuLevel);
		}
	}
}
