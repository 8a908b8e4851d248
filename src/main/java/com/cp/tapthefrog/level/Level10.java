/*
 * Runs a jumping stage: the player taps the frog to jump, and the jump length comes from a power
 * bar that rises and falls between 0 and 50 while the frog stands. Each frame, render clears the
 * screen and draws the background, level info and scrolling road. It then calls checkgamestatus,
 * which advances the inherited status and draws the frog, shadow and bar, and checks the buttons
 * last. A jump moves the frog forward and the road backward in 8 timed steps and adds power times
 * 10 to the distance kept in touchcount. After the third jump the total goes to LevelComplete.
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

public class Level10 extends GameCore implements Screen {
	private Animation greenfrog;
	/**
	 * Vertical offset per jump step. Index 0 is never applied because step is incremented before
	 * use. Indices 1 to 8 add four 20s and four -20s, so the frog lands back at its starting
	 * height.
	 */
	private final float[] posy = { 0, 20, 20, 20, 20, -20, -20, -20, -20 };
	private Vector2 frogpos = new Vector2(90, 120);
	private Vector2 shadowpos = new Vector2(90, 115);
	private final Vector2 frogsize = new Vector2(120, 142.5f);
	private final Vector2 shadowsize = new Vector2(120, 22.5f);
	private final Vector2 prospos = new Vector2(200 + 79.5f, 20);
	private final Vector2 procorepos = new Vector2(200 + 79.5f + 10f, 34);
	private Vector2 roadpos = new Vector2(0, 90);
	private int power = 0;
	/**
	 * Bar width per power point, so full power of 50 draws a bar 222 pixels wide.
	 */
	private float powerunit = 4.44f;
	private float processbarTime;
	/**
	 * Seconds between power changes. At most one change happens per frame, so a sweep from 0 to 50
	 * takes at least 0.5 s.
	 */
	private final float deltaTime = 0.01f;
	private float stateTime = 0;
	private int deltaPower = 1;
	private boolean isjumping = false;
	/**
	 * Starts at the step interval, so the first jump takes its first step on its first frame.
	 * Later jumps start from the 0 set at the last step and wait 0.08 s.
	 */
	private float jumpstateTime = 0.08f;
	/**
	 * Current step of the jump in progress, from 1 to 8; count holds the number of finished jumps.
	 */
	private int step = 0;
	private int count = 0;

	public Level10(MainGame main) {
		super(main);
		loadleveldata();
	}

	@Override
	void configinstruc() {
	}

	@Override
	void loadleveldata() {
		greenfrog = new Animation(0.05f, PlayData.frog[PlayData.greennoshadow]);
		setinfo("Stage 10", "Tap the frog to jump\n Distance count after 3 jumps!");
		configinstruc();
	}

	@Override
	void checkgamestatus() {
		switch (status) {
		case NOTSTART:
			drawReadyTitle();
			batch.draw(PlayData.shadow, shadowpos.x, shadowpos.y, shadowsize.x, shadowsize.y);
			batch.draw(greenfrog.getKeyFrame(0), frogpos.x, frogpos.y, frogsize.x, frogsize.y);
			batch.draw(PlayData.processbarframe, prospos.x, prospos.y);
			batch.draw(PlayData.processbar, procorepos.x, procorepos.y, power * powerunit,
					PlayData.processbar.getHeight());
			stateTime += Gdx.graphics.getDeltaTime();
			if (Gdx.input.justTouched()) {
				status = STARTED;
			}
			break;
		case STARTED:
			batch.draw(PlayData.shadow, shadowpos.x, shadowpos.y, shadowsize.x, shadowsize.y);
			drawStatusShow(String.valueOf(touchcount) + " cm");
			if (!isjumping) {
				stateTime += Gdx.graphics.getDeltaTime();
				batch.draw(greenfrog.getKeyFrame(stateTime, false), frogpos.x, frogpos.y, frogsize.x, frogsize.y);
				if (stateTime > 3f) {
					stateTime = 0;
					SoundData.frogsound.play(SoundData.soundvolume);
				}

			}

			else {
				// a jump moves the frog through 8 steps along the posy arc, scaled by the current power
				jumpstateTime += Gdx.graphics.getDeltaTime();
				if (jumpstateTime >= 0.08f) {
					step++;
					// Each step moves the frog by power times 0.25 and the road by power. A jump
					// at power 40 therefore carries the frog 80 pixels right and scrolls the road
					// 320 pixels left.
					frogpos.x += power * 0.25f;
					shadowpos.x += power * 0.25f;
					roadpos.x -= power * 1f;
					frogpos.y += posy[step];
					jumpstateTime = 0;
				}
				batch.draw(greenfrog.getKeyFrame(0), frogpos.x, frogpos.y, frogsize.x, frogsize.y);
				// The jump ends on the eighth step. Power 40 adds 400 cm, and the third landing
				// switches to FINISH.
				if (step == 8) {
					isjumping = false;
					step = 0;
					count++;
					touchcount = touchcount + power * 10;
					if (count == 3) {
						status = FINISH;
						SoundData.win.play(SoundData.soundvolume);
					}

				}
			}
			batch.draw(PlayData.processbarframe, prospos.x, prospos.y);
			batch.draw(PlayData.processbar, procorepos.x, procorepos.y, power * powerunit,
					PlayData.processbar.getHeight());
			// A tap during a jump is ignored. Power changes only while the frog stands, so every
			// step of a jump uses the power it started with.
			if (isTouched(frogpos.x, frogpos.y, frogsize.x, frogsize.y) && !isjumping) {
				isjumping = true;
				SoundData.jumpfrogsound.play(SoundData.soundvolume);
			}
			// power swings between 0 and 50 while the frog is not jumping
			processbarTime += Gdx.graphics.getDeltaTime();
			if (processbarTime >= deltaTime) {
				// Direction flips only at the ends: power reaching 50 is followed by 49, and power
				// reaching 0 is followed by 1.
				if (power >= 50)
					deltaPower = -1;
				if (power <= 0)
					deltaPower = 1;
				if (!isjumping)
					power += deltaPower;
				processbarTime = 0;
			}

			break;
		case FINISH:
			// The final pose stays drawn while the effect shows the distance. After that, the
			// distance and thresholds are negated, so 1250 cm becomes -1250, between -1200 and
			// -1350.
			if (showTimeEffect(String.valueOf(touchcount) + " CM")) {
				batch.draw(PlayData.shadow, shadowpos.x, shadowpos.y, shadowsize.x, shadowsize.y);
				batch.draw(greenfrog.getKeyFrame(0), frogpos.x, frogpos.y, frogsize.x, frogsize.y);
				batch.draw(PlayData.processbarframe, prospos.x, prospos.y);
				batch.draw(PlayData.processbar, procorepos.x, procorepos.y, power * powerunit,
						PlayData.processbar.getHeight());

			} else
				main.setScreen(new LevelComplete(main, 10, "Level10", -touchcount, new int[] { -1000, -1100, -1200,
						-1350, -1500 }));
			break;

		}

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		batch.begin();
		drawbackground();
		drawlevelinfo();
		batch.draw(PlayData.jumproad, roadpos.x, roadpos.y);
		checkgamestatus();
		batch.end();
		stage.draw();
		checkbuttonpress();
	}

	@Override
	void checkbuttonpress() {
		// The shared button is unchecked before the new Level10 is built, so the new screen does
		// not restart itself again on its first frame.
		if (PlayData.replayButton.isChecked()) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.replayButton.setChecked(false);
			main.setScreen(new Level10(main));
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
