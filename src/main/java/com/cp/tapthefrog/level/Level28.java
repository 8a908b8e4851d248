/*
 * Runs a three-column stage where each tap on a blower lifts the frog above it by one shelf. The
 * stage is won once all three frogs have reached the top shelf and stopped moving. The constructor
 * builds every sprite through loadleveldata. render then calls checkgamestatus each frame, which
 * moves through the NOTSTART, STARTED and FINISH states. checkBlower is the only place where input
 * raises the per-column counters in index, and checkgamestatus reads those counters to decide the
 * win.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.effect.SpriteAnimation;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level28 extends GameCore implements Screen {

	private SpriteAnimation[] blowers = new SpriteAnimation[3];
	private Sprite[][] shelves = new Sprite[3][3];
	private SpriteAnimation[] frogs = new SpriteAnimation[3];
	private Sprite[] winds = new Sprite[3];
	/**
	 * Target y of the three shelves from bottom to top; index[i] picks the next entry, so a frog
	 * starting at y 50 climbs to 150, then 230, then 300.
	 */
	private int[] frogposline = { 150, 230, 300 };
	/**
	 * Lifts done per column, from 0 to 3; at 3 the frog has been sent to the top shelf and further
	 * taps no longer move it.
	 */
	private int[] index = new int[3];
	float windtime = 0.5f;

	public Level28(final MainGame main) {
		super(main);
		loadleveldata();
	}

	@Override
	void configinstruc() {

	}

	@Override
	void loadleveldata() {
		setinfo("Stage 28", "Push the frog \nto top");
		configinstruc();
		for (int i = 0; i < 3; i++) {
			blowers[i] = new SpriteAnimation(0.05f, new TextureRegion(
					PlayData.blower));
			// Setting the origin at the texture centre makes getX() plus getOriginX() the blower's
			// horizontal centre, which lines up the shelves, frog and wind below it.
			blowers[i].setOrigin(PlayData.blower.getWidth() / 2,
					PlayData.blower.getHeight() / 2);

		}
		blowers[0].setPosition(151, 9);
		blowers[1].setPosition(320, 9);
		blowers[2].setPosition(480, 9);
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				shelves[i][j] = new Sprite(PlayData.shelf);
				shelves[i][j].setPosition(blowers[i].getX()
						+ blowers[i].getOriginX() - PlayData.shelf.getWidth()
						/ 2, frogposline[j]);
			}
			frogs[i] = new SpriteAnimation(0.05f, PlayData.frog[PlayData.green]);
			// The frog is 120 wide, so subtracting 60 centres it on the blower; it starts at y 50,
			// below the first shelf.
			frogs[i].setBounds(blowers[i].getX() + blowers[i].getOriginX() - 60,
					50, 120, 142.5f);
			winds[i] = new Sprite(PlayData.wind);
			winds[i].setPosition(blowers[i].getX() + blowers[i].getOriginX()
					- PlayData.wind.getWidth() / 2, 50);

		}

	}

	private void checkBlower() {
		for (int i = 0; i < 3; i++) {
			if (blowers[i].isHit()) {
				SoundData.blowsound[MathUtils.random(0, 1)]
						.play(SoundData.soundvolume);
				// Squeezes the blower to 80% width about its centre as press feedback; a touch-up
				// restores full scale.
				blowers[i].setScale(0.8f, 1.0f);
				windtime = 0.5f;
				// Keeps index within frogposline's three entries; a fourth tap on the same blower
				// still plays the sound and animates the frog but does not move it.
				if (index[i] < 3) {
					frogs[i].moveToPoint(frogs[i].getX(),
							frogposline[index[i]], 0.1f);
					index[i]++;
				}
				// Wind is drawn only during the frame of the hit, since nothing else draws it.
				winds[i].draw(batch);
				frogs[i].resetAnimate();
			}
			blowers[i].isDrag();
			if (blowers[i].isTouchUp()) {
				blowers[i].setScale(1.0f, 1.0f);
			}

		}
	}

	@Override
	void checkgamestatus() {
		float deltatime;
		switch (status) {
		case NOTSTART:
			for (SpriteAnimation ob : blowers) {
				ob.draw(batch);
			}
			for (int i = 0; i < 3; i++) {
				for (Sprite ob : shelves[i]) {
					ob.draw(batch);
				}
			}
			for (SpriteAnimation ob : frogs) {
				ob.act(Gdx.graphics.getDeltaTime());
				ob.draw(batch);
			}
			drawReadyTitle();

			if (Gdx.input.justTouched()) {
				// The starting tap is also passed to checkBlower, so a first tap on a blower
				// already counts as a lift.
				checkBlower();
				status = STARTED;
			}
			break;
		case STARTED:
			deltatime = Gdx.graphics.getDeltaTime();
			timecount += deltatime;
			for (SpriteAnimation ob : blowers) {
				ob.draw(batch);
			}
			for (int i = 0; i < 3; i++) {
				for (Sprite ob : shelves[i]) {
					ob.draw(batch);
				}

			}
			for (SpriteAnimation ob : frogs) {
				ob.act(Gdx.graphics.getDeltaTime());
				ob.draw(batch);
			}
			drawTime(timecount);
			checkBlower();
			// The win needs every column at index 3 with its frog no longer moving, so the win
			// sound waits until the last lift has finished.
			boolean check = true;
			for (int i = 0; i < 3; i++) {
				if (index[i] != 3 || frogs[i].isMoving()) {
					check = false;
					break;
				}
			}
			if (check) {
				SoundData.win.play(SoundData.soundvolume);
				status = FINISH;
			}
			break;
		case FINISH:
			if (showTimeEffect()) {
				for (SpriteAnimation ob : blowers) {
					ob.draw(batch);
				}
				for (int i = 0; i < 3; i++) {
					for (Sprite ob : shelves[i]) {
						ob.draw(batch);
					}
				}
				for (SpriteAnimation ob : frogs)
					ob.draw(batch);
			} else {
				// Elapsed time is passed in whole milliseconds, so 2.75 s becomes 2750, together
				// with this stage's descending list of five thresholds.
				main.setScreen(new LevelComplete(main, 28, "Level28",
						(int) (timecount * 1000), new int[] { 5000, 4000, 3000,
								2000, 1500 }));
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
		// Sprites are drawn between begin and end on the shared batch; the button stage is drawn
		// afterwards so it sits on top, and button input is read last.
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
			main.setScreen(new Level28(main));
		}
		// The back key is polled as a held state, so it acts on every frame it is down, not only
		// the first.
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
