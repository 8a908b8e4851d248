/*
 * Runs stage 26, where the frog hops along an icy path one tap at a time. frogpos lists the twelve
 * stops in order, and index holds the stop the frog has reached or is heading to. checkFrogHit
 * advances index and starts the move. checkgamestatus advances the animation each frame and ends
 * the level once the frog rests on the last stop, then passes the elapsed time to LevelComplete.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.effect.AnimateSprite;
import com.cp.tapthefrog.effect.SpriteAnimation;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level26 extends GameCore implements Screen {

	private AnimateSprite frog;
	private Sprite road;

	private SpriteAnimation greenfrog;

	/**
	 * Stops in path order; index 0 is the start and 11 the finish, which matches the checks in
	 * checkFrogHit and checkgamestatus.
	 */
	private final Vector2 frogpos[] = {
			new Vector2(140, 298), new Vector2(301, 297),
			new Vector2(462, 295), new Vector2(557, 276), // 3
			new Vector2(551, 213), new Vector2(469, 169),
			new Vector2(319, 167), new Vector2(176, 164), // 7
			new Vector2(109, 107), new Vector2(165, 46), new Vector2(319, 33),
			new Vector2(513, 32) }; // 11

	/**
	 * Index into frogpos, kept between 0 and 11 by the guard in checkFrogHit.
	 */
	private int index = 0;

	public Level26(MainGame main) {
		super(main);
		loadleveldata();
	}

	@Override
	void configinstruc() {
	}

	@Override
	void loadleveldata() {
		setinfo("Stage 26", "Move the frog along the ice river\n by touching it");
		configinstruc();

		frog = new AnimateSprite(0.05f, PlayData.frog[PlayData.green]);
		frog.setBounds(frogpos[0].x, frogpos[0].y, 80, 95);

		road = new Sprite(PlayData.snowroad);
		road.setPosition(119, 24);
		greenfrog = new SpriteAnimation(0.05f, PlayData.frog[PlayData.green]);
		greenfrog.setBounds(frogpos[0].x, frogpos[0].y, 80, 95);
		// Flipped horizontally at the start; the flips at stops 4 and 9 toggle it again.
		greenfrog.flip(true, false);

	}

	private void checkFrogHit() {
		// A tap is ignored while the frog is still moving and once index is 11, so no stop can be
		// skipped and index never passes the end. From index 0, eleven taps reach stop 11.
		if (greenfrog.isHit() && !greenfrog.isMoving() && index < frogpos.length - 1) {
			SoundData.frogsound.play(SoundData.soundvolume);
			index++;
			greenfrog.moveToPoint(frogpos[index].x, frogpos[index].y, 0.1f);
			greenfrog.resetAnimate();
			// the river turns at these points
			if (index == 4 || index == 9)
				greenfrog.flip(true, false);
		}
		if (greenfrog.isDrag()) {

		}
		if (greenfrog.isTouchUp()) {

		}
	}

	@Override
	void checkgamestatus() {
		switch (status) {
		case NOTSTART:
			road.draw(batch);
			greenfrog.draw(batch);
			drawReadyTitle();
			if (Gdx.input.justTouched()) {
				status = STARTED;
				checkFrogHit();
			}
			break;

		case STARTED:
			timecount += Gdx.graphics.getDeltaTime();
			greenfrog.act(Gdx.graphics.getDeltaTime());
			road.draw(batch);
			drawTime(timecount);
			greenfrog.draw(batch);
			checkFrogHit();
			// Waiting until isMoving is false lets the frog arrive on the last stop before the
			// win.
			if (index == 11 && !greenfrog.isMoving()) {
				SoundData.win.play(SoundData.soundvolume);
				status = FINISH;
			}
			break;
		case FINISH:
			// FINISH draws none of this level's sprites; once showTimeEffect returns false the
			// time in milliseconds goes to LevelComplete.
			if (!showTimeEffect()) {
				main.setScreen(new LevelComplete(main, 26, "Level26", (int) (timecount * 1000),
						new int[] { 3500, 3000, 2500, 2000, 1800 }));
			}

			break;
		}
	}

	@Override
	public void render(float delta) {
		// Clear the screen
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		// Render the background.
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
			main.setScreen(new Level26(main));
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
