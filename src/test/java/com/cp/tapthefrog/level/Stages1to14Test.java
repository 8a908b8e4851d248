/*
 * Plays stages 1 to 14 through GameHarness, starting from the menu. open() seeds MathUtils.random,
 * unlocks the stage and builds it as the menu would. Each test then sends taps, drags, keys and
 * frames, reading the stage's private fields to aim at moving or random targets. begin() ends the
 * "Ready" state. assertWon() renders until the results screen and checks the stage number and the
 * stored high score. A stage opened again within one test is a new screen, so the local is
 * reassigned.
 */
package com.cp.tapthefrog.level;

import static com.cp.tapthefrog.GameHarness.dragTo;
import static com.cp.tapthefrog.GameHarness.field;
import static com.cp.tapthefrog.GameHarness.frame;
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
import static org.mockito.Mockito.inOrder;

import java.util.stream.IntStream;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.cp.tapthefrog.GameHarness;
import com.cp.tapthefrog.data.I;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.Score;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.menu.MenuLevel;

import org.junit.Before;
import org.junit.Test;
import org.mockito.InOrder;

public class Stages1to14Test {

	@Before
	public void setUp() {
		// Every test starts on the menu, so open() replaces the menu screen the way a menu tap
		// would.
		GameHarness.startMenu();
	}

	/** Unlocks stage n and opens it as the menu does, with the random numbers seeded. */
	@SuppressWarnings("unchecked")
	private static <T extends GameCore> T open(int n) {
		// Seeding with n before setLevel builds the stage makes each stage's random draws repeat
		// on every run.
		MathUtils.random.setSeed(n);
		Score.updateLevelStatus(n, I.UNLOCK);
		CallLevel.setLevel(main, n);
		// The caller's declared type picks T. Because of erasure, a wrong stage type fails with
		// ClassCastException at the caller's assignment, not here.
		return (T) screen();
	}

	/** The first tap, away from every frog and button, ends "Ready". */
	private static void begin(GameCore s) {
		tap(750, 300);
		assertEquals(GameCore.STARTED, s.status);
	}

	/** The results screen shows stage n, and the score stored for it is the given one. */
	private static void assertWon(int n, int score) {
		// The results screen can take several frames to appear, so frames are drawn until it does.
		renderUntil(() -> screen() instanceof LevelComplete);
		// The cast unboxes the field, so the numeric assertEquals is used instead of the Object
		// one, which would compare Integer with int.
		assertEquals(n, (int) field(screen(), "level"));
		assertEquals(score, Score.getHighScore(n));
	}

	private static int ms(GameCore s) {
		// Truncates seconds to whole milliseconds, e.g. 1.2349 s gives 1234.
		return (int) (s.timecount * 1000);
	}

	@Test
	public void level1TapTheFrogWhenItTurnsBlue() {
		Level1 s = open(1);
		begin(s);
		tap(400, 200);
		assertEquals(GameCore.EARLY, s.status);

		s = open(1);
		begin(s);
		// Lambdas need an effectively final local, and s is reassigned, so the current stage is
		// copied to late (and to won below).
		Level1 late = s;
		// Once timewait has counted down to 0, a further 3.1 s with no tap gives LATE.
		renderUntil(() -> (float) field(late, "timewait") <= 0);
		waitSeconds(3.1f);
		assertEquals(GameCore.LATE, s.status);

		s = open(1);
		begin(s);
		Level1 won = s;
		// The tap comes after more than 0.3 s of play, so the score below is that time in ms.
		renderUntil(() -> won.timecount > 0.3f);
		tap(400, 200);
		assertEquals(GameCore.FINISH, s.status);
		assertWon(1, ms(s));
	}

	@Test
	public void level2TapEachFrogThreeTimes() {
		Level2 s = open(2);
		begin(s);
		// Three frogs at x = 200, 400 and 600, tapped three times each: 9 taps at y 190.
		for (int x : new int[] { 200, 400, 600 })
			for (int k = 0; k < 3; k++)
				tap(x, 190);
		assertEquals(GameCore.FINISH, s.status);
		assertWon(2, ms(s));
	}

	@Test
	public void level3TapGreenFiveTimesThenPinkFiveTimes() {
		Level3 s = open(3);
		begin(s);
		// The order matters: all five green taps come before the pink ones.
		for (int k = 0; k < 5; k++)
			tap(290, 190);
		for (int k = 0; k < 5; k++)
			tap(510, 190);
		assertEquals(GameCore.FINISH, s.status);
		assertWon(3, ms(s));
	}

	@Test
	public void level4TapThePinkFrogOnFiveSeconds() {
		Level4 s = open(4);
		begin(s);
		renderUntil(() -> s.timecount >= 5f);
		// pinkstatus holds the pink frog's corner in x and y, and the +50/+60 offset lands inside
		// it. The score is the ms past 5 s, e.g. a timecount of 5.0167 gives 16.
		Vector3 pink = field(s, "pinkstatus");
		tap(pink.x + 50, pink.y + 60);
		assertEquals(GameCore.FINISH, s.status);
		assertWon(4, (int) ((s.timecount - 5) * 1000));
	}

	@Test
	public void level5RepeatTheNumber() {
		Level5 s = open(5);
		begin(s);
		// Each digit char minus '0' indexes the buttons 0 to 9, e.g. "372" presses 3, 7 and 2.
		for (char digit : ((String) field(s, "numberstring")).toCharArray())
			press(PlayData.numberbutton[digit - '0']);
		// One more frame lets the stage act on the last digit before status is read.
		frame();
		assertEquals(GameCore.FINISH, s.status);
		assertWon(5, ms(s));
	}

	@Test
	public void level6TapTheFrogsWhenTheyEscape() {
		Level6 s = open(6);
		begin(s);
		Vector3[] frogs = field(s, "frogstatus");
		for (int k = 0; k < 3; k++) {
			// z == 1 marks a frog that is escaping; after a hit its z is 2.
			renderUntil(() -> IntStream.range(0, 3).anyMatch(i -> frogs[i].z == 1));
			Vector3 f = frogs[IntStream.range(0, 3).filter(i -> frogs[i].z == 1).findFirst().getAsInt()];
			// It runs 10 more before the tap is checked.
			tap(f.x + 10 + 40, f.y + 47);
			assertEquals(2, f.z, 0);
		}
		frame();
		assertEquals(GameCore.FINISH, s.status);
		assertWon(6, ms(s));
	}

	/**
	 * The timeout stops the waits and render loops from running forever if the stage never ends.
	 */
	@Test(timeout = 60000)
	public void level7CaptureFrogsInFiveSeconds() {
		Level7 s = open(7);
		begin(s);
		for (int i = 0; i < 10; i++)
			tap(90 + i * 60 + 30, 20 + 35);
		waitSeconds(5f);
		assertEquals(GameCore.FINISH, s.status);
		// The stored score is minus the number caught: 10 frogs give -10.
		assertWon(7, -10);

		// All 40 caught leaves no frog for the next smile frog; the stage still ends at 5 s.
		Level7 all = open(7);
		begin(all);
		for (int i = 0; i < 40; i++)
			tap(90 + i % 10 * 60 + 30, 20 + i / 10 * 71.25f + 35);
		assertEquals(40, all.touchcount);
		waitSeconds(5f);
		assertEquals(GameCore.FINISH, all.status);
		assertWon(7, -40);
		// Catching all 40 earns 5 stars.
		assertEquals(5, Score.getHighStar(7));
	}

	@Test
	public void level8AnswerWithGreenForTrueAndRedForFalse() {
		Level8 s = open(8);
		begin(s);
		for (int k = 0; k < 5; k++) {
			int a = field(s, "firstaddend"), b = field(s, "secondaddend"), sum = field(s, "sum");
			// Green at x 300 answers that a + b == sum; red at x 500 answers that it is not.
			tap(a + b == sum ? 300 : 500, 110);
		}
		assertEquals(5, s.touchcount);
		// The stage ends on its timer, not on the fifth answer.
		waitSeconds(10f);
		assertEquals(GameCore.FINISH, s.status);
		assertWon(8, -5);
	}

	@Test
	public void level9TapTheCarToTheFinish() {
		Level9 s = open(9);
		begin(s);
		Vector2 car = field(s, "carpos");
		// car is the stage's own Vector2, so each tap follows the moving car. At most 300 taps are
		// made, and tapping stops once the status leaves STARTED.
		for (int k = 0; k < 300 && s.status == GameCore.STARTED; k++)
			tap(car.x + 20, car.y + 20);
		assertEquals(GameCore.FINISH, s.status);
		assertWon(9, ms(s));
	}

	@Test
	public void level9EngineStopsWhenTheStageIsLeft() {
		Sound car = SoundData.car;
		open(9);
		press(PlayData.replayButton);
		press(PlayData.backButton);
		// SoundData.car must be a Mockito mock for inOrder. The two loop/stop pairs are the engine
		// of the stage from open(), stopped by replay, and that of the replayed stage, stopped by
		// back.
		InOrder engine = inOrder(car);
		for (int k = 0; k < 2; k++) {
			engine.verify(car).loop(anyFloat());
			engine.verify(car).stop();
		}
	}

	@Test
	public void level10ThreeJumpsGiveTheDistance() {
		Level10 s = open(10);
		begin(s);
		for (int k = 0; k < 3; k++) {
			// Each tap is made only while the frog is not jumping.
			renderUntil(() -> !(boolean) field(s, "isjumping"));
			Vector2 frog = field(s, "frogpos");
			tap(frog.x + 60, frog.y + 70);
			assertTrue(field(s, "isjumping"));
		}
		renderUntil(() -> s.status == GameCore.FINISH);
		assertTrue(s.touchcount > 0);
		// The score is minus touchcount, which is checked to be positive first.
		assertWon(10, -s.touchcount);
	}

	@Test
	public void level11CatchFrogsFromSmallToBig() {
		Level11 s = open(11);
		begin(s);
		int[] value = field(s, "value");
		Vector2[] pos = field(s, "frogpos");
		// Frog indices are sorted by value, from smallest to largest; e.g. values {5, 2, 9} are
		// tapped in the order 1, 0, 2.
		for (int i : IntStream.range(0, 8).boxed().sorted((i, j) -> value[i] - value[j]).mapToInt(i -> i).toArray())
			tap(pos[i].x + 40, pos[i].y + 47);
		assertEquals(GameCore.FINISH, s.status);
		assertWon(11, ms(s));
	}

	@Test
	public void level12TapWhenFrogAndTextColoursMatch() {
		Level12 s = open(12);
		begin(s);
		renderUntil(() -> s.status == GameCore.STARTED
				&& (int) field(s, "frogcolor") == (int) field(s, "textcolor"));
		waitSeconds(0.5f);
		tap(400, 200);
		assertEquals(GameCore.FINISH, s.status);
		assertWon(12, ms(s));
	}

	@Test
	public void level13SwipeThePumpToBlowTheFrog() {
		Level13 s = open(13);
		Vector2 handle = field(s, "pumppos");
		// The handle follows the finger, whether grabbed by the tap that starts or by a later one.
		touchDown(545, 250);
		dragTo(545, 230);
		assertEquals(188, handle.y, 0.01f);
		touchUp();
		touchDown(545, 240);
		dragTo(545, 220);
		assertEquals(168, handle.y, 0.01f);
		// Up to 40 strokes between y 100 and y 300, stopping once the stage leaves STARTED.
		for (int k = 0; k < 40 && s.status == GameCore.STARTED; k++) {
			dragTo(545, 100);
			dragTo(545, 300);
		}
		touchUp();
		assertEquals(GameCore.FINISH, s.status);
		assertWon(13, ms(s));
	}

	@Test
	public void level14TapTheBalloonToLandFaster() {
		Level14 s = open(14);
		begin(s);
		Sprite balloon = field(s, "balloon");
		for (int k = 0; k < 100 && !(boolean) field(s, "isinground"); k++)
			tap(balloon.getX() + balloon.getWidth() / 2, balloon.getY() + balloon.getHeight() - 20);
		assertTrue(field(s, "isinground"));
		assertTrue(s.timecount < 4f);
		assertWon(14, ms(s));
	}

	@Test
	public void replayButtonRestartsAndBackButtonAndKeyReturnToMenu() {
		// For every stage, replay must give a new instance of the same class. The back button and
		// the BACK key must each lead to the menu, so the stage is opened again between the two.
		for (int n = 1; n <= 14; n++) {
			GameCore s = open(n);
			press(PlayData.replayButton);
			assertSame("stage " + n, s.getClass(), screen().getClass());
			assertNotSame("stage " + n, s, screen());
			press(PlayData.backButton);
			assertTrue("stage " + n, screen() instanceof MenuLevel);
			open(n);
			key(Keys.BACK);
			assertTrue("stage " + n, screen() instanceof MenuLevel);
		}
	}
}
