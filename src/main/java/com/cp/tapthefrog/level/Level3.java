/*
 * Runs a counting stage in which the green frog must be tapped exactly five times and only then
 * the pink frog five times. Each frog is a non-looping libGDX Animation drawn straight to the
 * batch. Each has its own state time, which a tap resets to zero to replay the animation. The z
 * component of each frog's Vector3 holds its tap count, while x and y give its screen position.
 * checkgamestatus compares these counts every frame to switch to WRONG or FINISH.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level3 extends GameCore implements Screen {
	private Animation greenfrog, pinkfrog;
	/**
	 * stateTime[0] is the green frog's animation clock and stateTime[1] the pink frog's.
	 */
	private float[] stateTime;
	private final Vector3 greenstatus = new Vector3(210, 100, 0),
			pinkstatus = new Vector3(430, 100, 0);

	public Level3(final MainGame main) {
		super(main);
		loadleveldata();
	}

	@Override
	void configinstruc() {

	}

	@Override
	void loadleveldata() {
		setinfo("Stage 3", "Tap green frog 5 times\n then tap pink frog 5 times");
		configinstruc();
		TextureRegion[] frames = new TextureRegion[8];
		for (int i = 0; i < 8; i++) {
			// Each green frame is copied into a new region before flipping, so the flip does not
			// alter the regions in PlayData.frog.
			frames[i] = new TextureRegion(PlayData.frog[PlayData.green][i]);
			frames[i].flip(true, false);
		}
		greenfrog = new Animation(0.1f, frames);
		pinkfrog = new Animation(0.1f, PlayData.frog[PlayData.pink]);
		stateTime = new float[2];
		// The green frog's eight 0.1 s frames last 0.8 s, so starting at 1 with looping off shows
		// its last frame until it is first tapped.
		stateTime[0] = 1;
		stateTime[1] = 1;
	}

	@Override
	void checkgamestatus() {
		switch (status) {
		case NOTSTART:
			drawReadyTitle();
			batch.draw(greenfrog.getKeyFrame(0.0f), greenstatus.x,
					greenstatus.y);
			batch.draw(pinkfrog.getKeyFrame(0.0f), pinkstatus.x, pinkstatus.y);
			if (Gdx.input.justTouched()) {
				// The starting tap only changes the state and is not counted as a frog tap.
				status = STARTED;
			}
			break;
		case STARTED:
			timecount += Gdx.graphics.getDeltaTime();
			stateTime[0] += Gdx.graphics.getDeltaTime();
			stateTime[1] += Gdx.graphics.getDeltaTime();
			drawTime(timecount);
			batch.draw(greenfrog.getKeyFrame(stateTime[0], false),
					greenstatus.x, greenstatus.y);
			batch.draw(pinkfrog.getKeyFrame(stateTime[1], false), pinkstatus.x,
					pinkstatus.y);
			// The hit box is 160 by 190, measured from the frog's bottom-left draw position.
			if (isTouched(greenstatus.x, greenstatus.y, 160, 190)) {
				SoundData.frogsound.play(SoundData.soundvolume);
				greenstatus.z++;
				stateTime[0] = 0;
			}
			if (isTouched(pinkstatus.x, pinkstatus.y, 160, 190)) {
				// Any pink tap before green has exactly five taps ends the stage as a wrong order.
				if (greenstatus.z != 5) {
					status = WRONG;
					SoundData.lose.play(SoundData.soundvolume);
					MainGame.mHandler.showCrossPromoAds();
				} else {
					pinkstatus.z++;
					SoundData.frogsound.play(SoundData.soundvolume);
				}
				// The pink animation replays even on a wrong tap.
				stateTime[1] = 0;
			}
			PlayData.font30.setColor(PlayData.color[PlayData.green]);
			PlayData.font30.draw(batch, String.valueOf((int) greenstatus.z),
					greenstatus.x + 70, greenstatus.y + 15);
			PlayData.font30.setColor(PlayData.color[PlayData.pink]);
			PlayData.font30.draw(batch, String.valueOf((int) pinkstatus.z),
					pinkstatus.x + 70, pinkstatus.y + 15);
			// The font colour is reset to white so later draws with font30 are not tinted.
			PlayData.font30.setColor(Color.WHITE);
			// A sixth green tap, including one made after pink taps have started, is also a wrong
			// order.
			if (greenstatus.z > 5.0f) {
				status = WRONG;
				SoundData.lose.play(SoundData.soundvolume);
				MainGame.mHandler.showCrossPromoAds();
			}
			// Pink reaching 5 implies green was at exactly 5 all along, since any earlier pink tap
			// would have failed.
			if (pinkstatus.z == 5.0f) {
				status = FINISH;
				SoundData.win.play(SoundData.soundvolume);
			}
			break;
		case FINISH:
			if (showTimeEffect()) {
				batch.draw(greenfrog.getKeyFrame(0.0f), greenstatus.x,
						greenstatus.y);
				batch.draw(pinkfrog.getKeyFrame(0.0f), pinkstatus.x,
						pinkstatus.y);
			} else {
				// Passes the time in milliseconds together with this stage's five descending
				// thresholds.
				main.setScreen(new LevelComplete(main, 3, "Level3",
						(int) (timecount * 1000),
						new int[] { 3000, 2500, 2000, 1500, 1000 }));
			}
			break;
		case WRONG:
			// WRONG has no exit here; only the replay or back buttons leave it.
			drawStatusShow("Wrong order!");
			batch.draw(greenfrog.getKeyFrame(0.0f), greenstatus.x,
					greenstatus.y);
			batch.draw(pinkfrog.getKeyFrame(0.0f), pinkstatus.x, pinkstatus.y);
			break;
		}

	}

	@Override
	void checkbuttonpress() {
		if (PlayData.replayButton.isChecked()) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.replayButton.setChecked(false);
			main.setScreen(new Level3(main));
		}
		if (PlayData.backButton.isChecked() || Gdx.input.isKeyPressed(Keys.BACK)) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.backButton.setChecked(false);
			main.setScreen(new MenuLevel(main));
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
