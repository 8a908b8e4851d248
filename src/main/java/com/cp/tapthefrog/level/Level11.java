/*
 * Runs a sorting stage with eight frogs, each carrying a distinct random number, which must be
 * tapped in increasing order against the clock. loadleveldata fills the numbers; each frame,
 * render clears the screen and calls checkgamestatus, which advances the inherited status, draws
 * frogs and numbers and checks taps, before checking the buttons. A caught frog is marked with
 * 100, which is above any drawn number, so getmin keeps returning the smallest uncaught frog. A
 * tap on any other frog ends the stage as wrong. Catching all eight sends the elapsed milliseconds
 * to LevelComplete.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level11 extends GameCore implements Screen {
	private Animation greenfrog;
	/**
	 * Per-frog animation clocks; only the entry for smilefrog advances.
	 */
	private float[] stateTime;
	private int[] value;
	/**
	 * Five frogs on an upper row and three on a lower row, indexed 0 to 7 in the same order as
	 * value and stateTime.
	 */
	private final Vector2[] frogpos = { new Vector2(50, 200), new Vector2(200, 200), new Vector2(350, 200),
			new Vector2(500, 200), new Vector2(650, 200), new Vector2(200, 70), new Vector2(350, 70),
			new Vector2(500, 70) };
	private final Vector2 frogsize = new Vector2(80, 95);
	/**
	 * Index of the single frog that currently animates.
	 */
	private int smilefrog = 2;

	public Level11(MainGame main) {
		super(main);
		loadleveldata();
	}

	@Override
	void configinstruc() {
		instruc.setColor(PlayData.color[PlayData.green], 7, 11);
	}

	@Override
	void loadleveldata() {
		setinfo("Stage 11", "Catch green frogs\nfrom small to big");
		configinstruc();
		greenfrog = new Animation(0.05f, PlayData.frog[PlayData.green]);
		value = new int[8];
		stateTime = new float[8];
		random();
		for (int i = 0; i < 8; i++)
			stateTime[i] = 0;

	}

	// fills value with 8 distinct numbers between 1 and 99
	private void random() {
		boolean check = true;
		System.out.println("\n Day :");
		for (int i = 0; i < 8; i++) {
			// Draws again until the number differs from every earlier one. If value[0] is 42 and
			// value[1] also draws 42, the loop repeats; with 99 choices for 8 slots it ends.
			do {
				check = true;
				value[i] = MathUtils.random(1, 99);
				System.out.print(value[i] + " ");
				for (int j = 0; j < i; j++) {
					if (value[i] == value[j])
						check = false;
				}
			} while (check == false);
			stateTime[i] = 0;
		}

	}

	/**
	 * Linear scan from index 0 that keeps the index of the smallest value. For values starting 30,
	 * 12 with the rest larger, it returns 1. Uncaught values are distinct, so ties under >= arise
	 * only between caught frogs at 100.
	 */
	private int getmin() {
		int min = 0;
		for (int i = 1; i < 8; i++) {
			if (value[min] >= value[i])
				min = i;
		}
		return min;
	}

	@Override
	void checkgamestatus() {
		switch (status) {
		case NOTSTART:
			drawReadyTitle();
			for (int i = 0; i < 8; i++) {
				batch.draw(greenfrog.getKeyFrame(0), frogpos[i].x, frogpos[i].y, frogsize.x, frogsize.y);
				PlayData.font30.draw(batch, "??", frogpos[i].x + 15, frogpos[i].y + 45);
			}

			if (Gdx.input.justTouched())
				status = STARTED;
			break;
		case STARTED:
			timecount += Gdx.graphics.getDeltaTime();
			drawTime(timecount);
			// The other seven frogs show frame 0, because a clock is reset to 0 whenever smilefrog
			// moves away from it.
			stateTime[smilefrog] += Gdx.graphics.getDeltaTime();
			for (int i = 0; i < 8; i++) {
				batch.draw(greenfrog.getKeyFrame(stateTime[i], false), frogpos[i].x, frogpos[i].y, frogsize.x,
						frogsize.y);
				// a value of 100 marks a frog that has already been caught
				if (value[i] != 100)
					PlayData.font30.draw(batch, String.valueOf(value[i]), frogpos[i].x + 15, frogpos[i].y + 45);
				if (isTouched(frogpos[i].x, frogpos[i].y, frogsize.x, frogsize.y) && value[i] != 100) {
					// A tap counts only on the current minimum. For example, with 12 still
					// uncaught, tapping the frog showing 30 gives WRONG.
					if (i == getmin()) {
						SoundData.frogbreak.play(SoundData.soundvolume);
						value[i] = 100;
						touchcount++;
						stateTime[smilefrog] = 0;
						// The next animating frog is random and may be the same frog or one
						// already caught.
						smilefrog = MathUtils.random(0, 7);
					} else {
						status = WRONG;
						SoundData.lose.play(SoundData.soundvolume);
						MainGame.mHandler.showCrossPromoAds();
					}
				}
				// Every 0.8 s the croak plays and the animation passes to another random frog. The
				// new frog's clock is 0, so this fires at most once per frame.
				if (stateTime[smilefrog] > 0.8f) {
					SoundData.frogsound.play(SoundData.soundvolume);
					stateTime[smilefrog] = 0;
					smilefrog = MathUtils.random(0, 7);
				}

			}
			if (touchcount == 8) {
				status = FINISH;
				SoundData.win.play(SoundData.soundvolume);
			}
			break;
		case FINISH:
			// While the effect runs, all frogs stay drawn. Afterwards the time goes in
			// milliseconds, so 6.5 s becomes 6500, between the 7000 and 6000 thresholds.
			if (showTimeEffect()) {
				for (int i = 0; i < 8; i++) {
					batch.draw(greenfrog.getKeyFrame(0), frogpos[i].x, frogpos[i].y, frogsize.x, frogsize.y);
				}
			} else {
				main.setScreen(new LevelComplete(main, 11, "Level11", (int) (timecount * 1000), new int[] { 8000,
						7000, 6000, 5000, 4000 }));
			}
			break;
		case WRONG:
			// WRONG stays on screen with the remaining numbers until replay or back is pressed.
			drawStatusShow("Wrong!");
			for (int i = 0; i < 8; i++) {
				batch.draw(greenfrog.getKeyFrame(0), frogpos[i].x, frogpos[i].y, frogsize.x, frogsize.y);
				if (value[i] != 100)
					PlayData.font30.draw(batch, String.valueOf(value[i]), frogpos[i].x + 15, frogpos[i].y + 45);
			}
			break;
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		batch.begin();
		drawbackground();
		drawlevelinfo();
		checkgamestatus();
		batch.end();
		stage.draw();
		checkbuttonpress();
	}

	@Override
	void checkbuttonpress() {
		// The shared button is unchecked before building the new Level11, so the fresh screen does
		// not restart again on its first frame.
		if (PlayData.replayButton.isChecked()) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.replayButton.setChecked(false);
			main.setScreen(new Level11(main));
		}
		if (PlayData.backButton.isChecked() || Gdx.input.isKeyPressed(Keys.BACK)) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.backButton.setChecked(false);

			main.setScreen(new MenuLevel(main));
		}
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}
}
