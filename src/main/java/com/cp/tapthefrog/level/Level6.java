/*
 * A reaction stage with three green frogs stacked at the left. Every 3 seconds the next waiting
 * frog, taken in a random rotation order, starts running right, and tapping a running frog puts it
 * to sleep with a dart. Each frog's state lives in the z of its frogstatus vector: 0 ready, 1 run,
 * 2 sleep. If any runner's right edge reaches 800 the status becomes LATE. Once all three are
 * asleep in one frame it becomes FINISH, and LevelComplete receives the summed running time.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level6 extends GameCore implements Screen {

	private Animation greenfrog, sleeptext;
	/**
	 * Every z starts at 0, so all frogs begin ready and are compared against the ready, run and
	 * sleep constants.
	 */
	private final Vector3 frogstatus[] = new Vector3[] {
			new Vector3(80, 20, 0), new Vector3(80, 120, 0),
			new Vector3(80, 220, 0) };// x, y, state (ready, run, sleep)
	private final float frogwidth = 80, frogheight = 95;
	private final float ready = 0, run = 1, sleep = 2;
	/**
	 * Slots 0 to 2 hold each frog's animation time, and slots 3 to 5 hold its sleep-text animation
	 * time (index i+3).
	 */
	private float stateTime[];
	/**
	 * Countdown to the next release; starting at 3 makes the first frog leave 3 s after play
	 * begins.
	 */
	private float timerun = 3;
	/**
	 * The movement is per frame: from x=80 with width 80, a runner needs x ≥ 720, which is 64
	 * frames of running, to escape.
	 */
	private final float deltax = 10;
	private int[] indexrun;

	public Level6(MainGame main) {
		super(main);

		loadleveldata();
		status = NOTSTART;

	}

	@Override
	void configinstruc() {

	}

	@Override
	void loadleveldata() {
		setinfo("Stage 6", "Tap the frog when \n they try to escape!");

		// Animation cho green frog
		TextureRegion[] tmp = new TextureRegion[8];
		for (int i = 0; i < 8; i++) {
			tmp[i] = new TextureRegion(PlayData.frog[PlayData.green][i]);
			tmp[i].flip(true, false);

		}
		greenfrog = new Animation(0.1f, tmp);
		sleeptext = new Animation(0.4f, PlayData.sleeptext);
		stateTime = new float[6];
		// Random starting times put the three frogs' animations out of step.
		for (int i = 0; i < 3; i++)
			stateTime[i] = MathUtils.random(0, 3.2f);

		indexrun = new int[3];
		// These three lines produce a rotation of 0, 1, 2, since the third value is whatever
		// remains from a sum of 3; for example, 2 gives the order 2, 0, 1.
		indexrun[0] = MathUtils.random(2);
		indexrun[1] = (indexrun[0] + 1) % 3;
		indexrun[2] = 3 - indexrun[0] - indexrun[1];
	}

	@Override
	void checkgamestatus() {
		switch (status) {
		case NOTSTART:
			drawReadyTitle();
			for (int i = 0; i < 3; i++) {

				batch.draw(greenfrog.getKeyFrame(0), frogstatus[i].x,
						frogstatus[i].y, frogwidth, frogheight);
			}
			if (Gdx.input.justTouched())
				status = STARTED;
			break;

		case STARTED:
			timerun -= Gdx.graphics.getDeltaTime();

			int count = 0;
			for (int i = 0; i < 3; i++) {

				stateTime[i] += Gdx.graphics.getDeltaTime();

				switch ((int) frogstatus[i].z) {
				case 0:
					// Draw ready
					batch.draw(greenfrog.getKeyFrame(stateTime[i], false),
							frogstatus[i].x, frogstatus[i].y, frogwidth,
							frogheight);

					break;
				case 1:
					// Time is added once per running frog each frame, so two frogs running at once
					// add double to the score.
					timecount += Gdx.graphics.getDeltaTime();
					// Draw frog when run away
					frogstatus[i].x += deltax;

					batch.draw(greenfrog.getKeyFrame(stateTime[i], false),
							frogstatus[i].x, frogstatus[i].y, frogwidth,
							frogheight);

					// bi bannh
					if (isTouched(frogstatus[i].x, frogstatus[i].y, frogwidth,
							frogheight)) {
						frogstatus[i].z = sleep;
						SoundData.dart.play(SoundData.soundvolume);
					}
					// Reaching the right edge loses the stage even though the other frogs keep
					// their states.
					if (frogstatus[i].x + frogwidth >= 800) {
						status = LATE;
						SoundData.lose.play(SoundData.soundvolume);
						MainGame.mHandler.showCrossPromoAds();
					}
					break;
				case 2:
					// This counts the frogs asleep in this frame; all three make it 3 and finish
					// the stage.
					count++;
					stateTime[i + 3] += Gdx.graphics.getDeltaTime();

					batch.draw(PlayData.sleepfrog, frogstatus[i].x,
							frogstatus[i].y, frogwidth, frogheight);
					batch.draw(PlayData.dart, frogstatus[i].x - 40,
							frogstatus[i].y + 30);

					batch.draw(sleeptext.getKeyFrame(stateTime[i + 3], true),
							frogstatus[i].x + frogwidth - 10, frogstatus[i].y
									+ frogheight - 30);

					break;
				}
				// Each frog's 0.8 s animation replays with a croak whenever its clock passes 4 s,
				// whatever its state.
				if (stateTime[i] > 4f) {
					stateTime[i] = 0;
					SoundData.frogsound.play(SoundData.soundvolume);
				}
			}
			if (count == 3) {
				status = FINISH;
				SoundData.win.play(SoundData.soundvolume);
			}
			drawTime(timecount);
			// Each time the 3 s countdown expires, the loop looks for the first frog in indexrun
			// order that is neither running nor asleep. If none remain, i ends at 3 and nothing is
			// released.
			if (timerun <= 0) {
				timerun = 3;
				// Release the next frog that is still waiting
				int i;
				for (i = 0; i < 3; i++) {
					if (!(frogstatus[indexrun[i]].z == run || frogstatus[indexrun[i]].z == sleep))
						break;
				}
				if (i < 3)
					frogstatus[indexrun[i]].z = run;

			}
			break;

		case FINISH:
			// While the time effect runs, all three frogs are drawn asleep with the same offsets
			// as case 2.
			if (showTimeEffect()) {
				for (int i = 0; i < 3; i++) {
					batch.draw(PlayData.sleepfrog, frogstatus[i].x,
							frogstatus[i].y, frogwidth, frogheight);
					batch.draw(PlayData.dart, frogstatus[i].x - 40,
							frogstatus[i].y + 30);
					batch.draw(sleeptext.getKeyFrame(stateTime[i + 3], true),
							frogstatus[i].x + frogwidth - 10, frogstatus[i].y
									+ frogheight - 30);

				}

			} else {
				// The summed running time in seconds is passed as whole milliseconds; for example,
				// 1.25 s gives 1250.
				main.setScreen(new LevelComplete(main, 6, "Level6",
						(int)(timecount*1000f), new int[] { 2500, 2000,
								1500, 1000, 800 }));
			}
			break;
		case LATE:
			// LATE only shows the message, and leaving it needs the replay or back button.
			drawStatusShow("It's too late!");
			break;

		default:
			break;
		}

	}

	@Override
	void checkbuttonpress() {
		if (PlayData.replayButton.isChecked()) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.replayButton.setChecked(false);
			// A fresh Level6 rerolls the release order and the animation phases.
			main.setScreen(new Level6(main));
		}

		if (PlayData.backButton.isChecked() || Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.backButton.setChecked(false);
			main.setScreen(new MenuLevel(main));
		}

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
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

}
