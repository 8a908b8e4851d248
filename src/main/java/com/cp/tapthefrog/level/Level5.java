/*
 * A memory stage that hides eight random digits behind question marks until the first touch, then
 * shows them. The player must press buttons 1 to 9 in the same order within 7 seconds. Each
 * correct press turns its digit green and advances currentnumber; wrong presses are only
 * unchecked. Two frogs play decorative animations with periodic croaks. Matching all eight leads
 * to FINISH and LevelComplete with the elapsed time, while running out of time leads to LATE.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level5 extends GameCore implements Screen {

	private Animation greenfrog, pinkfrog;
	private BitmapFontCache numberfont;
	private String numberstring;
	/**
	 * The number of digits already matched, 0 to 8, which is also the index of the next digit to
	 * match.
	 */
	private int currentnumber;
	/**
	 * Index 0 drives the green frog and index 1 drives the pink frog. Both start at 1 s, so the
	 * green frog's 8 frames of 0.1 s have already finished and it rests on its last frame until
	 * its first reset.
	 */
	private float[] stateTime;

	private final Vector3 greenstatus = new Vector3(65, 100, 0);
	private final Vector3 pinkstatus = new Vector3(575, 100, 0);
	/**
	 * Slot 0 is unused so that the index equals the digit; 1–3 sit on the top row, 4–6 in the
	 * middle and 7–9 at the bottom, like a keypad.
	 */
	private final Vector2 numberpos[] = { new Vector2(0, 0),
			new Vector2(275, 200), new Vector2(365, 200), new Vector2(455, 200),
			new Vector2(275, 110), new Vector2(365, 110), new Vector2(455, 110),
			new Vector2(275, 20), new Vector2(365, 20), new Vector2(455, 20) };

	public Level5(MainGame main) {
		super(main);
		loadleveldata();
	}

	@Override
	void configinstruc() {

	}

	@Override
	void loadleveldata() {
		setinfo("Stage 5", "Repeat the number on screen\n You have 7 seconds");
		configinstruc();

		// Animation cho green frog
		TextureRegion[] tmp = new TextureRegion[8];
		// New regions are made before flipping, so the green frames that PlayData holds keep their
		// orientation.
		for (int i = 0; i < 8; i++) {
			tmp[i] = new TextureRegion(PlayData.frog[PlayData.green][i]);
			tmp[i].flip(true, false);
		}
		greenfrog = new Animation(0.1f, tmp);
		pinkfrog = new Animation(0.1f, PlayData.frog[PlayData.pink]);
		stateTime = new float[2];
		stateTime[0] = 1f;
		stateTime[1] = 1f;

		// Khoi tao cac nut
		for (int i = 1; i <= 9; i++) {

			PlayData.numberbutton[i].setPosition(numberpos[i].x, numberpos[i].y);

			stage.addActor(PlayData.numberbutton[i]);
		}
		// Khoi tao string number
		numberstring = new String();
		// Eight iterations give eight digits from 1 to 9 with no zeros, matching the buttons 1 to
		// 9.
		for (int i = 1; i < 9; i++) {
			numberstring += MathUtils.random(1, 9);
		}

		numberfont = new BitmapFontCache(PlayData.font30);
		numberfont.setColor(Color.RED);
		numberfont.addMultiLineText("????????", 0, 340, 800,
				BitmapFont.HAlignment.CENTER);
	}

	@Override
	void checkgamestatus() {
		switch (status) {
		case NOTSTART:
			drawReadyTitle();
			numberfont.draw(batch);
			batch.draw(greenfrog.getKeyFrame(0), greenstatus.x, greenstatus.y);
			batch.draw(pinkfrog.getKeyFrame(0), pinkstatus.x, pinkstatus.y);
			if (Gdx.input.justTouched()) {
				status = STARTED;
				numberfont.setMultiLineText(numberstring, 0, 340, 800, BitmapFont.HAlignment.CENTER);
			}
			break;

		case STARTED:
			// Neu qua 7s ma chua xong thi man choi thua
			timecount += Gdx.graphics.getDeltaTime();
			// The time limit is checked before anything is drawn, so on reaching 7 s this frame
			// only switches to LATE and breaks out of the switch.
			if (timecount >= 7f) {
				status = LATE;
				SoundData.lose.play(SoundData.soundvolume);
				MainGame.mHandler.showCrossPromoAds();
				break;
			}
			// Both frog clocks advance only during play, so the frogs stay on their first frame
			// outside it.
			stateTime[0] += Gdx.graphics.getDeltaTime();
			stateTime[1] += Gdx.graphics.getDeltaTime();

			drawTime(timecount);
			numberfont.draw(batch);
			// checking button
			checkButtonPress();

			// Chay aminmation

			batch.draw(greenfrog.getKeyFrame(stateTime[0], false),
					greenstatus.x, greenstatus.y);
			batch.draw(pinkfrog.getKeyFrame(stateTime[1], false),
					pinkstatus.x, pinkstatus.y);

			// The green frog replays its animation once and croaks each time its clock passes 2 s;
			// the pink frog does the same after 3 s.
			if (stateTime[0] > 2f) {
				stateTime[0] = 0;
				SoundData.frogsound.play(SoundData.soundvolume);
			}
			if (stateTime[1] > 3f) {
				stateTime[1] = 0;
				SoundData.frogsound.play(SoundData.soundvolume);
			}

			break;

		case FINISH:
			if (showTimeEffect()) {

				batch.draw(greenfrog.getKeyFrame(0), greenstatus.x,
						greenstatus.y);
				batch.draw(pinkfrog.getKeyFrame(0), pinkstatus.x, pinkstatus.y);

			} else {
				// timecount in seconds is passed as whole milliseconds; for example, 5.5 s gives
				// 5500.
				main.setScreen(new LevelComplete(main, 5, "Level5",
						(int)(timecount*1000f), new int[] { 7000, 6000,
								5000, 4500, 4000 }));
			}
			break;
		// LATE leaves only through the replay or back buttons.
		case LATE:
			drawStatusShow("Time out!!");
			batch.draw(greenfrog.getKeyFrame(0), greenstatus.x, greenstatus.y);
			batch.draw(pinkfrog.getKeyFrame(0), pinkstatus.x, pinkstatus.y);

			break;

		default:
			break;
		}

	}

	/**
	 * This is called only in STARTED. While fewer than eight digits are matched, each checked
	 * button clicks, advances if it is the next digit, and is unchecked. A wrong digit costs only
	 * time. Once currentnumber reaches 8, the next call sets FINISH, one frame after the last
	 * correct press.
	 */
	private void checkButtonPress() {
		if (currentnumber < 8)

			for (int i = 1; i <= 9; i++) {
				if (PlayData.numberbutton[i].isChecked()) {
					SoundData.buttonclick.play(SoundData.soundvolume);
					if (currentnumber < 8)
						if (numberstring.charAt(currentnumber) == (char) ('0' + i)) {
							// This colors only the glyph at currentnumber, the one just matched.
							numberfont.setColor(Color.GREEN, currentnumber,
									currentnumber + 1);
							currentnumber++;
						}
					PlayData.numberbutton[i].setChecked(false);
				}

			}
		else {
			status = FINISH;
			SoundData.win.play(SoundData.soundvolume);
		}

	}

	@Override
	void checkbuttonpress() {
		if (PlayData.replayButton.isChecked()) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.replayButton.setChecked(false);
			// A fresh Level5 draws a new eight-digit string and resets the timer.
			main.setScreen(new Level5(main));
		}

		// The back button or device BACK key clears the shared button and opens the level menu.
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
