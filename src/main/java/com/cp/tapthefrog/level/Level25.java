/*
 * Runs stage 25, a snow scene where the player taps five frogs hidden among snow banks until 25
 * have been caught. drawfrog layers the frogs between the snow sprites and plays a smoke puff over
 * each frog that was just hit. checkFrogHit marks hit frogs in isDead and counts each hit in the
 * inherited touchcount. When all five are down they respawn together, and 25 hits moves the status
 * to FINISH, after which the elapsed time goes to LevelComplete.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.effect.SpriteAnimation;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level25 extends GameCore implements Screen {

	private SpriteAnimation frogs[] = new SpriteAnimation[5];
	private Sprite snow1;
	private Sprite snow2;
	private Sprite snow3;
	private Sprite hat;
	private SpriteAnimation smokes[] = new SpriteAnimation[5];
	/**
	 * Parallel to frogs and smokes: entry i is true once frog i has been caught in the current
	 * wave.
	 */
	private boolean[] isDead = new boolean[5];

	public Level25(MainGame main) {
		super(main);
		loadleveldata();
	}

	@Override
	void configinstruc() {
	}

	@Override
	void loadleveldata() {
		setinfo("Stage 25", "Catch 25 frogs\n as fast as you can");
		configinstruc();
		hat = new Sprite(PlayData.hat);
		hat.setBounds(300, 230, PlayData.hat.getWidth() - 12, PlayData.hat.getHeight() - 7);
		snow1 = new Sprite(PlayData.snow1);
		snow1.setPosition(0, 0);

		snow2 = new Sprite(PlayData.snow2);
		snow2.setPosition(0, 79);

		snow3 = new Sprite(PlayData.snow3);
		snow3.setPosition(519, 96);

		for (int i = 0; i < 5; i++) {
			frogs[i] = new SpriteAnimation(0.05f, PlayData.frog[PlayData.green]);
			smokes[i] = new SpriteAnimation(0.05f, PlayData.smoke);
			isDead[i] = false;
		}
		frogs[0].setBounds(48f, 158f, 100f, 120f);
		// Each smoke square shares its frog's lower-left corner and uses the frog's width as its
		// side.
		smokes[0].setBounds(48, 158, 100, 100);
		// With the origin at the lower-left corner, the -10 rotation tilts frog 0 about that
		// corner rather than about its centre; frog 3 is set up the same way.
		frogs[0].setOrigin(0f, 0f);
		frogs[0].setRotation(-10);

		frogs[1].setBounds(282f, 93f, 160f, 190f);
		smokes[1].setBounds(282, 93, 160, 160);

		frogs[2].setBounds(534f, 104f, 120f, 140f);
		smokes[2].setBounds(534, 104, 120, 120);

		frogs[3].setBounds(691f, 118f, 100f, 120f);
		smokes[3].setBounds(691, 118, 100, 100);
		frogs[3].setOrigin(0f, 0f);
		frogs[3].setRotation(-10);

		frogs[4].setBounds(629, 171, 110, 130);
		smokes[4].setBounds(629, 171, 110, 110);
	}

	private void drawfrog() {
		float deltatime = Gdx.graphics.getDeltaTime();
		for (SpriteAnimation frog : frogs) {
			frog.act(deltatime);
		}
		// Draw order sets the depth. Frogs 0 and 4 go behind the snow2 and snow3 banks, and the
		// hat goes just behind frog 1. Frogs 3 and 2 come in front, the smoke puffs cover the
		// frogs, and snow1 is drawn last as the foreground.
		if (!isDead[0])
			frogs[0].draw(batch);
		if (!isDead[4])
			frogs[4].draw(batch);
		snow2.draw(batch);
		snow3.draw(batch);

		if (!isDead[1]) {
			hat.draw(batch);
			frogs[1].draw(batch);

		}
		if (!isDead[3])
			frogs[3].draw(batch);

		if (!isDead[2])
			frogs[2].draw(batch);

		for (int i = 0; i < smokes.length; i++) {
			// A puff is advanced and drawn only until its animation finishes; checkFrogHit
			// restarts it with resetAnimate.
			if (!smokes[i].isAnimationFinished()) {
				smokes[i].act(deltatime);
				smokes[i].draw(batch);
			}
		}
		snow1.draw(batch);

	}

	/**
	 * The return value counts only frogs that were already caught before this call; a frog hit
	 * during the call takes the other branch and is counted on the next call.
	 */
	private int checkFrogHit() {
		int deadfrogs = 0;
		for (int i = 0; i < 5; i++) {
			if (!isDead[i]) {
				if (frogs[i].isHit()) {
					touchcount++;
					smokes[i].resetAnimate();
					isDead[i] = true;
				}
			} else
				deadfrogs++;
		}
		return deadfrogs;
	}

	@Override
	void checkgamestatus() {
		switch (status) {
		case NOTSTART:
			drawReadyTitle();
			drawfrog();
			if (Gdx.input.justTouched()) {
				status = STARTED;
				checkFrogHit();
			}
			break;

		case STARTED:
			float deltatime = Gdx.graphics.getDeltaTime();
			timecount += deltatime;
			drawTime(timecount);
			drawfrog();
			checkFrogHit();
			// Five caught frogs end a wave: each frog plays one of the two snowball sounds and
			// comes back. A wave ends only once all five are down, so 25 hits, counted from zero,
			// means five full waves.
			if (checkFrogHit() == 5) {
				for (int i = 0; i < 5; i++) {
					SoundData.throwsnowball[MathUtils.random(0, 1)].play(SoundData.soundvolume);
					frogs[i].resetAnimate();
					isDead[i] = false;
				}
			}
			if (touchcount == 25) {
				SoundData.win.play(SoundData.soundvolume);
				status = FINISH;

			}
			break;
		case FINISH:
			if (showTimeEffect()) {
				drawfrog();
			} else
				main.setScreen(new LevelComplete(main, 25, "Level25", (int) (timecount * 1000),
						new int[] { 9000, 8000, 7000, 6000, 5000 }));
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
			main.setScreen(new Level25(main));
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
