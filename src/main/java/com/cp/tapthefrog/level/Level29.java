/*
 * Runs a skiing stage where tapping either frog pushes both frogs and their snowboard 20 units
 * right while two road segments scroll 100 units left. Once the board passes x 500 it is sent off
 * to the right. loadleveldata lays the two road copies side by side at x 0 and 800.
 * checkgamestatus wraps each road back to 800 once it has scrolled to -800, which gives a looping
 * track. checkFrogHit handles every tap, and when the board reaches x 800 the stage ends and the
 * elapsed time goes to LevelComplete.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.effect.SpriteAnimation;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level29 extends GameCore implements Screen {

	private SpriteAnimation greenfrog, pinkfrog;
	private SpriteAnimation snowboard;
	private SpriteAnimation road1, road2;

	public Level29(final MainGame main) {
		super(main);
		loadleveldata();
	}

	@Override
	void configinstruc() {
	}

	@Override
	void loadleveldata() {
		setinfo("Stage 29", "Skiing with the\nfrogs");
		configinstruc();
		road1 = new SpriteAnimation(0.05f, new TextureRegion(
				PlayData.snowroad29));
		road1.setPosition(0, 90);
		road2 = new SpriteAnimation(0.05f, new TextureRegion(
				PlayData.snowroad29));
		// This second copy starts one road width to the right, so the two scroll as a continuous
		// strip.
		road2.setPosition(800, 90);
		snowboard = new SpriteAnimation(0.05f, new TextureRegion(
				PlayData.snowboard));
		snowboard.setPosition(57, 126);
		greenfrog = new SpriteAnimation(0.05f, PlayData.frog[PlayData.green]);
		greenfrog.setBounds(152, 138, 80, 95);
		// Both frogs' frames are mirrored horizontally.
		greenfrog.flip(true, false);
		pinkfrog = new SpriteAnimation(0.05f, PlayData.frog[PlayData.pink]);
		pinkfrog.setBounds(72, 138, 80, 95);
		pinkfrog.flip(true, false);
	}

	private void checkFrogHit() {
		// Hits on both frogs are collected first, so a tap counts once even if it lands on both,
		// and the group moves by a single 20-unit step.
		boolean checkhit = false;
		if (pinkfrog.isHit()) {
			SoundData.frogsound.play(SoundData.soundvolume);
			pinkfrog.resetAnimate();
			checkhit = true;
		}
		if (greenfrog.isHit()) {
			SoundData.frogsound.play(SoundData.soundvolume);
			greenfrog.resetAnimate();
			checkhit = true;
		}
		if (checkhit) {
			pinkfrog.moveToPoint(pinkfrog.getX() + 20, pinkfrog.getY(), 0.2f);
			greenfrog
					.moveToPoint(greenfrog.getX() + 20, greenfrog.getY(), 0.2f);
			snowboard.moveToPoint(snowboard.getX() + 20, snowboard.getY(), 0.2f);
			// Road scrolling restarts only after the previous 100-unit move ends; taps made during
			// a scroll still move the board but add no road distance.
			if (!road1.isMoving()) {
				road1.moveToPoint(road1.getX() - 100, road1.getY(), 0.2f);
				road2.moveToPoint(road2.getX() - 100, road2.getY(), 0.2f);
			}

		}
	}

	@Override
	void checkgamestatus() {
		float deltatime;
		switch (status) {

		case NOTSTART:
			drawReadyTitle();
			// Only road1 is drawn before the start, while road2 waits at x 800.
			road1.draw(batch);
			snowboard.draw(batch);
			greenfrog.draw(batch);
			pinkfrog.draw(batch);
			if (Gdx.input.justTouched()) {
				checkFrogHit();
				status = STARTED;
			}
			break;
		case STARTED:
			deltatime = Gdx.graphics.getDeltaTime();
			timecount += deltatime;
			drawTime(timecount);
			road1.act(deltatime);
			road1.draw(batch);
			// road1 starts at 0 and moves 100 per step, so after 8 steps it reaches -800 and jumps
			// to 800, just as road2 arrives at 0.
			if (road1.getX() <= -800)
				road1.setPosition(800, road1.getY());
			road2.act(deltatime);
			road2.draw(batch);
			if (road2.getX() <= -800)
				road2.setPosition(800, road2.getY());
			snowboard.act(deltatime);
			snowboard.draw(batch);
			greenfrog.act(deltatime);
			greenfrog.draw(batch);
			pinkfrog.act(deltatime);
			pinkfrog.draw(batch);
			checkFrogHit();
			// The board starts at x 57 and gains 20 per counted hit, so the 23rd hit puts it at
			// 517 and triggers the exit; from then on the +300 move is reissued every frame until
			// x reaches 800.
			if (snowboard.getX() >= 500) {
				pinkfrog.moveToPoint(pinkfrog.getX() + 300, pinkfrog.getY(),
						0.2f);
				greenfrog.moveToPoint(greenfrog.getX() + 300, greenfrog.getY(),
						0.2f);
				snowboard.moveToPoint(snowboard.getX() + 300, snowboard.getY(),
						0.2f);
			}
			if (snowboard.getX() >= 800) {
				SoundData.win.play(SoundData.soundvolume);
				status = FINISH;
			}
			break;
		case FINISH:
			if (showTimeEffect()) {
				road2.draw(batch);
				road1.draw(batch);
				snowboard.draw(batch);
				greenfrog.draw(batch);
				pinkfrog.draw(batch);
			} else {
				// Passes the time in milliseconds together with this stage's five descending
				// thresholds.
				main.setScreen(new LevelComplete(main, 29, "Level29",
						(int) (timecount * 1000), new int[] { 5000, 4000, 3500,
								3000, 2500 }));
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
			main.setScreen(new Level29(main));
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
