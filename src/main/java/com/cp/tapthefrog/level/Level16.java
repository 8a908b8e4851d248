/*
 * Runs stage 16, a whack-a-frog round: a frog pops up at a random spot, and tapping it counts a
 * hit, swings a hammer and shows a smoke puff before the next frog appears. checkgamestatus()
 * drives everything from GameCore's status field. frogstateTime times each appearance, isHitFrog
 * switches drawing from the frog to the hammer and smoke, and isEnd reports that the smoke has
 * finished. Seven hits end the round and pass the time to LevelComplete.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level16 extends GameCore implements Screen {

	private Vector2 frogpos;
	private Animation showfrog;
	private float frogstateTime = 0;
	private boolean isHitFrog = false;
	private boolean isEnd = false;

	private Animation smoke;
	private float smokestateTime = 0f;
	private Vector2 smokepos = new Vector2(0, 0);

	private Sprite hammer;
	private float hammerRotation = 0;

	public Level16(MainGame main) {
		super(main);
		loadleveldata();
	}

	@Override
	void configinstruc() {

	}

	@Override
	void loadleveldata() {
		setinfo("Stage 16", "Hit the frog!\n You have to hit 7 frog!");
		configinstruc();
		showfrog = new Animation(0.07f, PlayData.showfrog);
		smoke = new Animation(0.08f, PlayData.smoke);
		hammer = new Sprite(PlayData.hammer);
		// the center of the hammer
		hammer.setOrigin(55, 0);
	}

	@Override
	void checkgamestatus() {
		switch (status) {
		case NOTSTART:
			drawReadyTitle();
			if (Gdx.input.justTouched()) {
				status = STARTED;
				// Starting at 0.6 instead of 0 means the first frog is replaced after about 0.2
				// seconds, once the timer reaches 0.8.
				frogstateTime = 0.6f;
				frogpos = new Vector2(MathUtils.random(0, 620),
						MathUtils.random(100, 200));
			}
			break;

		case STARTED:
			timecount += Gdx.graphics.getDeltaTime();
			// Whole seconds, then the fraction with three decimals: 3.25 seconds shows as
			// 03:0.250.
			String time = String.format("%02d:%02.03f", (int) timecount,
					timecount - (int) timecount);
			drawStatusShow(time + "\n" + touchcount + " Frog!");

			frogstateTime += Gdx.graphics.getDeltaTime();

			// show the frog while its animation is playing and it has not been hit
			if (!showfrog.isAnimationFinished(frogstateTime) && !isHitFrog) {
				batch.draw(showfrog.getKeyFrame(frogstateTime, false),
						frogpos.x, frogpos.y);
				// The hit area is 180 wide and 300 tall from the frog's bottom-left corner; once
				// isHitFrog is set, the frog is no longer drawn.
				if (isTouched(frogpos.x, frogpos.y, 180, 300)) {
					SoundData.hammer.play(SoundData.soundvolume);
					isHitFrog = true;
					touchcount++;
					smokepos.x = frogpos.x;
					smokepos.y = frogpos.y;
					hammer.setPosition(frogpos.x + 100, frogpos.y);
				}
			}

			if (isHitFrog) {
				// The hammer is drawn at 0, 45 and 90 degrees on three consecutive frames, so the
				// swing's length depends on frame rate; after that, the smoke animation takes
				// over.
				if (hammerRotation <= 90) {
					hammer.setRotation(hammerRotation);
					hammer.draw(batch);
					hammerRotation += 45;
				} else {
					smokestateTime += Gdx.graphics.getDeltaTime();
					if (!smoke.isAnimationFinished(smokestateTime)) {
						batch.draw(smoke.getKeyFrame(smokestateTime, false),
								smokepos.x, smokepos.y);
					} else {
						isEnd = true;
					}
				}
			}

			// show another frog in another place
			if (frogstateTime >= 0.8f || isEnd) {
				frogstateTime = 0;
				frogpos = new Vector2(MathUtils.random(0, 620),
						MathUtils.random(100, 200));
				isHitFrog = false;
				isEnd = false;
				smokestateTime = 0f;
				hammerRotation=0;
			}
			// touchcount rises by at most one per frame and stops once FINISH is set, so testing
			// for exactly 7 catches the end.
			if (touchcount == 7) {
				SoundData.win.play(SoundData.soundvolume);
				status = FINISH;
				String finaltime = String.format("%02d:%02.03f", (int) timecount,
						timecount - (int) timecount);
				drawStatusShow(finaltime + "\n" + touchcount + " Hits!");
			}
			break;

		case FINISH:
			if (!showTimeEffect()) {
				main.setScreen(new LevelComplete(main, 16,"Level16", (int)(timecount*1000),
						new int[] { 9000, 8000, 7000, 6000, 5000 }));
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
		if (PlayData.replayButton.isChecked()) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.replayButton.setChecked(false);
			main.setScreen(new Level16(main));
		}
		if (PlayData.backButton.isChecked()
				|| Gdx.input.isKeyPressed(Keys.BACK)) {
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
