/*
 * Runs a ten-second quiz: an addition line is shown and the player taps the green frog if it is
 * right or the red frog if it is wrong. randomabc() makes a new equation after every tap.
 * checkgamestatus() scores taps and moves through NOTSTART, STARTED and FINISH. Each frog's
 * Vector3 holds its x, y and animation time in z.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level8 extends GameCore implements Screen {

	private int firstaddend;
	private int secondaddend;
	private int sum;
	private final float answer = 280;
	private final float numberanswer = 330;
	private final Vector3 greenstatus = new Vector3(220, 20, 1);
	private final Vector3 redstatus = new Vector3(420, 20, 1);
	private final float frogwidth = 160;
	private final float frogheight = 190;
	private Animation greenfrog;
	private Animation redfrog;
	void configinstruc() {
		// Colours two character ranges of the instruction text with the green and red palette
		// entries.
		instruc.setColor(PlayData.color[PlayData.green], 29, 38);
		instruc.setColor(PlayData.color[PlayData.red], 50, 57);
	}

	private void randomabc() {
		firstaddend = MathUtils.random(1, 10);
		secondaddend = MathUtils.random(1, 10);
		// Adding 0 or 1 makes the shown sum right half the time on average: 3 + 4 shows either 7
		// or 8.
		sum = firstaddend + secondaddend + MathUtils.random(0, 1);
	}

	void loadleveldata() {
		setinfo("Stage 8", "Answer the question in 10s\n "+ "Green Frog : true, Red Frog : false.");
		configinstruc();
		// Flips copies of colour set 2 so the green frog faces the other way, leaving
		// PlayData.frog[PlayData.green] unflipped.
		TextureRegion tmp[] = new TextureRegion[8];
		for (int i = 0; i < 8; i++) {
			tmp[i] = new TextureRegion(PlayData.frog[PlayData.green][i]);
			tmp[i].flip(true, false);
		}
		greenfrog = new Animation(0.1f, tmp);
		redfrog = new Animation(0.1f, PlayData.frog[PlayData.red]);
		randomabc();
	}

	void checkgamestatus() {
		switch (status) {
		case NOTSTART:
			drawReadyTitle();
			PlayData.font30.drawMultiLine(batch, "Correct : 0", 0, numberanswer, 800, HAlignment.CENTER);
			PlayData.font30.drawMultiLine(batch, "? + ? = ?", 0, answer, 800, HAlignment.CENTER);
			// z starts at 1, so before play each frog shows its frame at time 1.
			batch.draw(greenfrog.getKeyFrame(greenstatus.z), greenstatus.x, greenstatus.y);
			batch.draw(redfrog.getKeyFrame(redstatus.z), redstatus.x, redstatus.y);
			if (Gdx.input.justTouched())
				status += 1;
			break;
		case STARTED: // Gameplay
			timecount += Gdx.graphics.getDeltaTime();
			greenstatus.z += Gdx.graphics.getDeltaTime();
			redstatus.z += Gdx.graphics.getDeltaTime();
			drawTime(timecount);
		
			PlayData.font30.drawMultiLine(batch, "Correct : " + touchcount, 0, numberanswer, 800, HAlignment.CENTER);
			PlayData.font30.drawMultiLine(batch, firstaddend + " + " + secondaddend + " = " + sum, 0, answer, 800,
					HAlignment.CENTER);
			batch.draw(greenfrog.getKeyFrame(greenstatus.z, false), greenstatus.x, greenstatus.y);
			batch.draw(redfrog.getKeyFrame(redstatus.z, false), redstatus.x, redstatus.y);
			// The hit boxes span x 220 to 380 and 420 to 580, so one touch point can hit at most
			// one frog.
			if (isTouched(greenstatus.x, greenstatus.y, frogwidth, frogheight)) {
				if (firstaddend + secondaddend == sum) {
					touchcount += 1;
				}
				else{
					// A wrong answer costs one point, but the count never drops below zero.
					touchcount = touchcount > 0? touchcount -1 : 0;
				}
				randomabc();
				// Zeroing z replays this frog's animation from its first frame after each tap.
				greenstatus.z = 0;
				SoundData.frogsound.play(SoundData.soundvolume);

			}
			if (isTouched(redstatus.x, redstatus.y, frogwidth, frogheight)) {
				// Red stands for false, so scoring mirrors green: with 5 + 6 = 12 shown, tapping
				// red adds one.
				if (firstaddend + secondaddend == sum) {
					touchcount = touchcount > 0? touchcount -1 : 0;
				}else
				{
					touchcount +=1;
				}
				randomabc();
				redstatus.z = 0;
				SoundData.frogsound.play(SoundData.soundvolume);
			}
			if (timecount > 10){
			  status = FINISH;
					SoundData.win.play(SoundData.soundvolume);
			}
			break;
		default:
			break;
		case FINISH:
			if (!showTimeEffect("Correct : " + touchcount)) {
				// The correct count is passed negated, with thresholds -4 to -12; 7 correct gives
				// -7, between -6 and -8.
				main.setScreen(new LevelComplete(main, 8, "Level8", -touchcount, new int[] {-4, -6, -8, -10, -12}));
			}
			else{
				// While the result effect runs, both frogs stay on frame 0.
				batch.draw(greenfrog.getKeyFrame(0), greenstatus.x, greenstatus.y);
				batch.draw(redfrog.getKeyFrame(0), redstatus.x, redstatus.y);
			}
			break;
		}
	}

	public Level8(final MainGame main) {
		super(main);
		loadleveldata();
	}

	@Override
	public void render(float delta) {
		// Background, level info and the current state share one batch. The stage is drawn after
		// it so its buttons sit on top, and button input is handled last.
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
			// The checked flag is cleared before the new screen starts, so the shared button does
			// not fire again there.
			main.setScreen(new Level8(main));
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
