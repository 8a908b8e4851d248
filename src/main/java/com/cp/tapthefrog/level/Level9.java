/*
 * Runs a tap-to-drive race: each tap on the car lets the road, finish line and warning boards
 * scroll left while the car edges right. The stage ends when the car reaches the finish.
 * loadleveldata() starts a looping engine sound that is stopped at the finish or when the screen
 * is left. drawSence() draws the scene in every state.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.Vector2;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level9 extends GameCore implements Screen {
	private Animation car;
	private float stateTime;
	/**
	 * X offsets of the road tiles; these, finishpos and both board positions shrink by the same
	 * step whenever the car runs.
	 */
	private final float[] lanepos = { 0, 71, 142, 213, 284, 355, 426, 497, 568, 639, 710, 781, 852, 923, 994, 1065,
			1136, 1207, 1278, 1349, 1420, 1491, 1562, 1673, 1744, 1815, 1886, 1957 };
	private float finishpos = 1633;
	private float warningpos1 = 600;
	private float warningpos2 = 1200;
	private final float roadposY = 100;
	private final float warningposY = 215;
	private final Vector2 carpos = new Vector2(80, 130);
	private final float deltaroad = 3;
	private final float deltacar = 2;
	/**
	 * A tap sets isRunning and opens a 0.1 s run window in runstateTime, so steady tapping is
	 * needed to keep moving.
	 */
	private boolean isRunning = false;
	private float runstateTime = 0;
	private float deltaRoad = 2;

	void configinstruc() {
	}

	void loadleveldata() {
		setinfo("Stage 9", "Tap the car to move\n as fast as you can");
		car = new Animation(0.1f, PlayData.car);
		// The engine loop is stopped when the finish is reached or the stage is left.
		SoundData.car.loop(SoundData.soundvolume);
	}

	void checkgamestatus() {
		switch (status) {
		case NOTSTART:
			drawReadyTitle();
			drawSence();
			if (Gdx.input.justTouched())
				status += 1;
			break;
		case STARTED: // Gameplay
			timecount += Gdx.graphics.getDeltaTime();
			stateTime += Gdx.graphics.getDeltaTime();
			drawTime(timecount);
			drawSence();
			if (isTouched(carpos.x, carpos.y, car.getKeyFrame(0).getRegionWidth(),
					car.getKeyFrame(0).getRegionHeight())) {
				isRunning = true;
				runstateTime = .1f;
			}
			if (isRunning && runstateTime >= 0) {
				runstateTime -= Gdx.graphics.getDeltaTime();
				for (int i = 0; i < 27; i++) {
					// Movement is per frame, not scaled by delta. The scene moves 2*3 = 6 px and
					// the car 2 px, closing the car-to-finish gap by 8 px.
					lanepos[i] -= deltaRoad * deltaroad;
				}
				finishpos -= deltaRoad * deltaroad;
				warningpos1 -= deltaRoad * deltaroad;
				warningpos2 -= deltaRoad * deltaroad;
				carpos.x += deltacar;
				// The finish needs finishpos - carpos.x below 238. From 1633 - 80 = 1553, closing
				// 8 px a frame, that takes 165 running frames.
				if (carpos.x + 298 > finishpos + 60) {
					status = FINISH;
					SoundData.win.play(SoundData.soundvolume);
					SoundData.car.stop();
				}
				// Holding stateTime at 0 keeps the car on its first frame while moving, so it
				// animates only when idle.
				stateTime = 0;
			} else
				isRunning = false;
			break;
		case FINISH:
			if (!showTimeEffect()) {
				// Passes elapsed milliseconds against thresholds 8000 down to 4300; 6.5 s gives
				// 6500, between 7000 and 6000.
				main.setScreen(new LevelComplete(main, 9, "Level9", (int) (timecount * 1000),
						new int[] { 8000, 7000, 6000, 5000, 4300 }));
			} else
				drawSence();
			break;
		default:
			break;
		}
	}

	private void drawSence() {
		for (int i = 0; i < 27; i++) {
			// Only pieces whose x lies between the given left bound and the screen's 800 edge are
			// drawn.
			if (lanepos[i] > -71 && lanepos[i] < 800)
				batch.draw(PlayData.road, lanepos[i], roadposY);

		}
		if (finishpos > -40 && finishpos < 800)

			batch.draw(PlayData.finishroad, finishpos, roadposY);
		if (warningpos1 > -89 && warningpos1 < 800)
			batch.draw(PlayData.warningboard[0], warningpos1, warningposY);
		if (warningpos2 > -83 && warningpos2 < 800)
			batch.draw(PlayData.warningboard[1], warningpos2, warningposY);

		batch.draw(car.getKeyFrame(stateTime, true), carpos.x, carpos.y);
	}

	public Level9(final MainGame main) {
		super(main);
		loadleveldata();
		status = NOTSTART;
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
			PlayData.replayButton.setChecked(false);
			// The loop is stopped before the new Level9 starts its own, so only one engine sound
			// keeps playing.
			SoundData.car.stop();
			main.setScreen(new Level9(main));
		}
		if (PlayData.backButton.isChecked() || Gdx.input.isKeyPressed(Keys.BACK)) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.backButton.setChecked(false);
			SoundData.car.stop();
			main.setScreen(new MenuLevel(main));

		}

	}

}
