/*
 * Runs a reaction stage: after a fixed wait, one of three identical frogs, chosen at random,
 * restarts its animation, and the player must tap that frog before a second countdown runs out.
 * frogstatus holds the two countdowns, index holds the chosen frog, and timecount measures only
 * the time since the cue. checkgamestatus goes from NOTSTART to STARTED. From there it moves to
 * FINISH on the right tap, WRONG on a wrong tap, or LATE when the window closes.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.effect.SpriteAnimation;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level31 extends GameCore implements Screen {
	private SpriteAnimation [] frogs = new SpriteAnimation[3];
	private final int READY = 0;
	private final int ACTION = 1;
	/**
	 * frogstatus[0] is the wait before the cue and frogstatus[1] the answer window, both in
	 * seconds and counted down by the frame time.
	 */
	private float[] frogstatus = new float[2];
	private float time;
	/**
	 * MathUtils.random(int, int) includes both ends, so any of the three frogs can be chosen.
	 */
	private int index = MathUtils.random(0, 2);
	public Level31(MainGame main) {
		super(main);
		loadleveldata();
	}
	@Override
	void configinstruc() {
		
	}
	@Override
	void loadleveldata() {
		setinfo("Stage 31", "Tap the frog\n which make a first sound!");
		configinstruc();
		// All three frogs use the same green frames, so only their positions tell them apart.
		frogs[0] = new SpriteAnimation(0.01f, PlayData.frog[PlayData.green]);
		frogs[0].setPosition(168, 95);
		frogs[1] = new SpriteAnimation(0.01f, PlayData.frog[PlayData.green]);
		frogs[1].setPosition(327,146);
		frogs[2] = new SpriteAnimation(0.01f, PlayData.frog[PlayData.green]);
		frogs[2].setPosition(519,80);
		frogstatus[0] = 2;
		frogstatus[1] = 3;
	}
	@Override
	void checkgamestatus() {
		switch (status) {
		case NOTSTART:
			drawReadyTitle();
			batch.draw(PlayData.bg31, 0, 0);
			for(SpriteAnimation ob : frogs) {
				ob.draw(batch);
			}
			if(Gdx.input.justTouched()) {
				status = STARTED;
			}
			break;
		case STARTED:
			float deltatime = Gdx.graphics.getDeltaTime();
			batch.draw(PlayData.bg31, 0, 0);
			for(SpriteAnimation ob : frogs) {
				ob.act(deltatime);
				ob.draw(batch);
			}
			//time count
			if(frogstatus[0] >= 0) {
				frogstatus[0] -= deltatime;
			}else{
				// The window is still exactly 3 only on the first frame after the wait, so the cue
				// fires once, and the decrement right after keeps it from firing again.
				if(frogstatus[1] == 3) {
					frogs[index].resetAnimate();
					frogstatus[1] -= deltatime;
				}else {
					// From the next frame on, timecount grows with the window, so it measures
					// reaction time from the cue; a tap 0.45 s after it gives 450 ms.
					frogstatus[1] -= deltatime;
					timecount += deltatime;
					for(int i = 0; i < 3; i++) {
						if(frogs[i].isHit()) {
							// Only taps after the cue are tested, and a tap on any frog other than
							// index loses at once.
							if(i != index) {
								SoundData.lose.play(SoundData.soundvolume);
								MainGame.mHandler.showCrossPromoAds();
								status = WRONG;
							}else {
								SoundData.win.play(SoundData.soundvolume);
								status = FINISH;
							}
						}
					}
				}
			}
			//lose
			if(status == STARTED && frogstatus[1] < 0) {
				// This is reached once the 3 s window is used up with no frog tapped.
				SoundData.lose.play(SoundData.soundvolume);
				MainGame.mHandler.showCrossPromoAds();
				status = LATE;
			}
			break;
		case FINISH:
			if(showTimeEffect()) {
				batch.draw(PlayData.bg31, 0, 0);
				for(SpriteAnimation ob : frogs) {
					ob.draw(batch);
				}
			}else {
				// The reaction time in milliseconds is passed with five fixed values, from 1000
				// down to 400.
				main.setScreen(new LevelComplete(main, 31, "Level31",
						(int)(timecount * 1000), new int[] {1000, 800, 600, 500, 400}));
			}
			break;
		// LATE and WRONG only redraw the scene under a message; leaving either takes the replay or
		// back button.
		case LATE:
			drawStatusShow("Too slow");
			batch.draw(PlayData.bg31, 0, 0);
			for(SpriteAnimation ob : frogs) {
				ob.draw(batch);
			}
			break;
		case WRONG:
			drawStatusShow("Wrong");
			batch.draw(PlayData.bg31, 0, 0);
			for(SpriteAnimation ob : frogs) {
				ob.draw(batch);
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
		if(PlayData.replayButton.isChecked()) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.replayButton.setChecked(false);
			// Replay builds a new Level31, so its index field draws a fresh random frog.
			main.setScreen(new Level31(main));
		}
		if(PlayData.backButton.isChecked() || Gdx.input.isKeyPressed(Input.Keys.BACK)) {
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
