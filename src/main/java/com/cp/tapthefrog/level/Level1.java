/*
 * Runs a reaction-time stage as a libGDX screen. Each frame, render clears the screen, draws the
 * background and level info, and lets checkgamestatus advance the inherited status state machine
 * and draw the frog; the replay and back buttons are checked last. The frog stays green for a
 * random wait, and a tap in that time ends the round as too soon. It then turns blue and the time
 * until the tap is counted; the round ends as too slow after 3 seconds. A timely tap plays the
 * time effect and passes the reaction time to LevelComplete.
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
import com.cp.tapthefrog.effect.BigSmallNumber;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level1 extends GameCore implements Screen {
	private Animation bluefrog, greenfrog;
	/**
	 * MathUtils.random with two ints returns an integer in the inclusive range, so the green phase
	 * lasts 3, 4 or 5 seconds.
	 */
	private float timewait = MathUtils.random(3, 5);
	/**
	 * The hit box in both phases is this corner plus the size of the green frame.
	 */
	private final Vector2 frogpos = new Vector2(320, 110);
	/**
	 * Animation clock, reset to 0 on the start tap and whenever it passes 3 seconds, when the
	 * croak replays.
	 */
	private float stateTime = 0 ;
	
	public Level1(MainGame main) {
		super(main);
		loadleveldata();
	}

	@Override
	void configinstruc() {

	}

	@Override
	void loadleveldata() {
		setinfo("Stage 1", "Tap the frog when \n it turn to blue");
		configinstruc();
		greenfrog = new Animation(0.05f, PlayData.frog[PlayData.green]);
		bluefrog = new Animation(0.05f, PlayData.frog[PlayData.blue]);
		new BigSmallNumber(0.6f, 1f, 0.08f, 0.1f);
	}

	@Override
	void checkgamestatus() {
		switch (status) {
		case NOTSTART:
			drawReadyTitle();
			batch.draw(greenfrog.getKeyFrame(0, false), frogpos.x, frogpos.y);
			if (Gdx.input.justTouched()) {
				status = STARTED;
				stateTime = 0 ;
				SoundData.frogsound.play(SoundData.soundvolume);
			}
			break;
		case STARTED:
			stateTime += Gdx.graphics.getDeltaTime();
			// the frog stays green until timewait runs out; tapping it then is too soon
			if (timewait > 0) {
				if (isTouched(frogpos.x, frogpos.y, greenfrog.getKeyFrame(0).getRegionWidth(), greenfrog.getKeyFrame(0)
						.getRegionHeight())) {
					status = EARLY;
					SoundData.lose.play(SoundData.soundvolume);
					MainGame.mHandler.showCrossPromoAds();
				}
				batch.draw(greenfrog.getKeyFrame(stateTime, false), frogpos.x, frogpos.y);
				if (stateTime > 3f) {
					stateTime = 0;
					SoundData.frogsound.play(SoundData.soundvolume);
				}
				// The countdown runs after the touch check, so a tap on the frame where timewait
				// crosses zero still counts as early.
				timewait -= Gdx.graphics.getDeltaTime();
				break;
			} else {
				batch.draw(bluefrog.getKeyFrame(stateTime, false), frogpos.x, frogpos.y);
				if (stateTime > 3f) {
					stateTime = 0;
					SoundData.frogsound.play(SoundData.soundvolume);
				}
				// timecount grows only in the blue phase, so it measures reaction time alone.
				timecount += Gdx.graphics.getDeltaTime();
				drawTime(timecount);
				// LATE is set before the tap check, and the status == STARTED guard below stops a
				// tap on that same frame from turning it into a win.
				if (timecount >= 3) {
					status = LATE;
					SoundData.lose.play(SoundData.soundvolume);
					MainGame.mHandler.showCrossPromoAds();
				}
				if (isTouched(frogpos.x, frogpos.y, greenfrog.getKeyFrame(0).getRegionWidth(), greenfrog.getKeyFrame(0)
						.getRegionHeight()) && status == STARTED) {
					status = FINISH;
					SoundData.win.play(SoundData.soundvolume);

				}
			}
			break;
		case EARLY:
			batch.draw(greenfrog.getKeyFrame(0), frogpos.x, frogpos.y);
			drawStatusShow("Too soon");
			break;
		case FINISH:

			// While showTimeEffect returns true the blue frog stays drawn. Once it returns false,
			// the time goes to LevelComplete in milliseconds, so 0.42 s becomes 420 against
			// thresholds from 800 down to 400.
			if (showTimeEffect()) {
				batch.draw(bluefrog.getKeyFrame(0), frogpos.x, frogpos.y);
			} else
				main.setScreen(new LevelComplete(main, 1, "Level1", (int) (timecount * 1000), new int[] { 800, 700,
						600, 500, 400 }));

			break;
		case LATE:
			batch.draw(bluefrog.getKeyFrame(0), frogpos.x, frogpos.y);
			drawStatusShow("Too slow");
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
		// The buttons live in shared PlayData, so each is unchecked before switching; left
		// checked, the new Level1 would see it on its first frame and restart again.
		if (PlayData.replayButton.isChecked()) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.replayButton.setChecked(false);
			main.setScreen(new Level1(main));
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
