/*
 * Runs a five-second tapping stage on a 10-by-4 grid of 40 randomly coloured frogs, moving through
 * NOTSTART, STARTED and FINISH each frame in checkgamestatus(). frogstate and frogstatus are
 * parallel arrays indexed by frog number. During play only the current smile frog animates, and it
 * moves to another uncaught frog every 0.8 s or when caught.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level7 extends GameCore implements Screen {

	public static final int blue = 0;
	public static final int gray = 1;
	public static final int green = 2;
	public static final int orange = 3;
	public static final int pink = 4;
	public static final int red = 5;
	public static final int yellow = 6;

	private final float frogwidth = 60;
	private final float frogheight = 71.25f;
	private final float posX = 90;
	private final float posY = 20;
	/**
	 * Index of the one uncaught frog whose animation runs during play; starts at 15, which is
	 * column 5, row 1.
	 */
	private int smilefrog;
	private Animation smoke;
	private Animation[] frog;
	private Vector2[] frogstate; // (animation time, caught flag)
	private Vector3[] frogstatus; // (posX, posY, color)

	void configinstruc() {
	}

	void loadleveldata() {
		setinfo("Stage 7", "Capture as much frog \n as you can in 5 seconds");
		configinstruc();
		frog = new Animation[7];
		for (int i = 0; i < 7; i++) {
			frog[i] = new Animation(0.1f, PlayData.frog[i]);
		}
		smoke = new Animation(.1f, PlayData.smoke);
		frogstatus = new Vector3[40];
		frogstate = new Vector2[40];
		for (int i = 0; i < 40; i++) {
			// Column c starts its clock at (c+1)*0.8 s, from 0.8 to 8.0, so the idle animation
			// ripples across the columns.
			frogstate[i] = new Vector2((i % 10 + 1) * .8f, 0);
			// Row-major layout: i=23 is column 3, row 2, at x=90+3*60=270 and y=20+2*71.25=162.5;
			// the colour index is 0 to 6 inclusive and picks frog[].
			frogstatus[i] = new Vector3((posX + i % 10 * frogwidth), (posY + i / 10 * frogheight), MathUtils.random(0, 6));
		}
		smilefrog = 15;
	}

	void checkgamestatus() {
		switch (status) {
		case NOTSTART:
			drawReadyTitle();
			for (int i = 0; i < 40; i++) {
				frogstate[i].x += Gdx.graphics.getDeltaTime();
				// Wraps each idle clock every 8 s; past the end of the non-looping animation its
				// last frame is held.
				if (frogstate[i].x > 8)
					frogstate[i].x = 0;
				batch.draw(frog[(int) frogstatus[i].z].getKeyFrame(frogstate[i].x, false), frogstatus[i].x,
						frogstatus[i].y, frogwidth, frogheight);
			}
			if (Gdx.input.justTouched()) {
				status += 1;
				for (int i = 0; i < 40; i++) {
					// Zeroing every clock puts all frogs on their first frame, where they stay,
					// since in play only the smile frog's clock advances.
					frogstate[i].x = 0;

				}
				SoundData.frogsound.play(SoundData.soundvolume);
			};
			break;
		case STARTED: // Gameplay
			timecount += Gdx.graphics.getDeltaTime();
			drawTime(timecount);
			if (timecount >= 5) {
			  status = FINISH;
					SoundData.win.play(SoundData.soundvolume);
			} else {
				frogstate[smilefrog].x += frogstate[smilefrog].y == 0 ? Gdx.graphics.getDeltaTime() : 0;
				for (int i = 0; i < 40; i++) {
					if (frogstate[i].y == 0) {
						batch.draw(frog[(int) frogstatus[i].z].getKeyFrame(frogstate[i].x, false), frogstatus[i].x,
								frogstatus[i].y, frogwidth, frogheight);
						if (isTouched(frogstatus[i].x, frogstatus[i].y, frogwidth, frogheight)) {
							SoundData.frogbreak.play(SoundData.soundvolume);
							touchcount += 1;
							// touchcount rises once per catch and only uncaught frogs are
							// hit-tested, so it equals the caught count; the retry loop below
							// therefore runs only while an uncaught frog exists.
							frogstate[i].y = 1;
							frogstate[i].x = 0;
						}
					} else {
						// A caught frog's clock now drives its smoke puff, and the frog is no
						// longer drawn once the smoke ends.
						frogstate[i].x += Gdx.graphics.getDeltaTime();
						if (!smoke.isAnimationFinished(frogstate[i].x))
							batch.draw(smoke.getKeyFrame(frogstate[i].x, false), frogstatus[i].x, frogstatus[i].y,
									frogwidth, frogheight);
					}
				}
				// Every 0.8 s of the smile frog's time, or once it is caught, random indices are
				// retried until an uncaught frog is drawn, while one is left.
				if ((frogstate[smilefrog].x > .8f || frogstate[smilefrog].y == 1) && touchcount < 40) {
					SoundData.frogsound.play(SoundData.soundvolume);
					frogstate[smilefrog].x = 0;
					boolean check = false;
					while (!check) {
						smilefrog = MathUtils.random(0, 39);
						if (frogstate[smilefrog].y == 0)
							check = true;
					}
				}
			}
		default:
			break;
		case FINISH:
			if (!showTimeEffect(touchcount + " Hits!")) {
				// Hits are passed negated, with thresholds -15 to -35; 22 hits gives -22, between
				// -20 and -25.
				main.setScreen(new LevelComplete(main, 7, "Level7", -touchcount, new int[] {-15, -20, -25, -30, -35}));
			}
			break;
		}
	}

	public Level7(final MainGame main) {
		super(main);
		loadleveldata();
		touchcount = 0;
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

	@Override
	void checkbuttonpress() {
		if (PlayData.replayButton.isChecked()) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			// Clearing the checked state before switching keeps the shared button from firing
			// again on the next screen.
			PlayData.replayButton.setChecked(false);
			main.setScreen(new Level7(main));
		}
		if (PlayData.backButton.isChecked() || Gdx.input.isKeyPressed(Keys.BACK)) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.backButton.setChecked(false);
			main.setScreen(new MenuLevel(main));

		}

	}

}
