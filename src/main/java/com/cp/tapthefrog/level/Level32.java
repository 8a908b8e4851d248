/*
 * Runs a stage in which each of six frogs, tapped once, jumps up past its shoe and drops back onto
 * it; the stage is won when every frog has landed. checkFrog runs each frame while STARTED,
 * advancing and drawing frogs and shoes and then reading taps. It uses step[i] as a per-frog
 * phase: 0 waiting, 1 rising, 2 falling or landed. isend blocks a second launch, success marks a
 * finished landing, and checkgamestatus ends the round once all six success flags are set.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.effect.SpriteAnimation;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level32 extends GameCore implements Screen {
	private SpriteAnimation [] frogs = new SpriteAnimation[6];
	private SpriteAnimation [] shoes = new SpriteAnimation[6];
	private boolean[] isend = new boolean[6];
	private boolean[] success = new boolean[6];
	private int[] step = new int[6];
	public Level32(MainGame main) {
		super(main);
		loadleveldata();
	}
	
	@Override
	void configinstruc() {
		
	}
	@Override
	void loadleveldata() {
		setinfo("Stage 32", "Prepare the frog gift");
		configinstruc();
		for(int i = 0; i < 6; i++) {
			frogs[i] = new SpriteAnimation(0.05f, PlayData.frog[PlayData.green]);
			// Frogs sit 120 apart from x 57, with even indices raised by 48: frog 0 is at y 102
			// and frog 1 at 54.
			frogs[i].setBounds(
					57 + i * 120,
					54 + (i + 1)%2 * 48,
					75,
					89);
			shoes[i] = new SpriteAnimation(0.05f, new TextureRegion(PlayData.shoe));
			// Shoes follow the same pattern 18 px further left, at y 211 for even indices and 161
			// for odd ones.
			shoes[i].setPosition(39 + i * 120, 161 + (i + 1)%2 * 50);
		}
	}
	private void checkFrog() {
		for(int i = 0; i < 6; i++) {
			frogs[i].act(Gdx.graphics.getDeltaTime());
			// While a frog rises, the shoe is drawn first, so the frog passes in front of it.
			if(frogs[i].isMoving() && step[i] == 1) {
				shoes[i].draw(batch);
				frogs[i].draw(batch);
			}else {
				// When the rise stops, a 0.1 s fall of 110 begins. With the 304 rise, the frog
				// ends 194 above its start: frog 0 goes from 102 to 406 and settles at 296.
				if(!frogs[i].isMoving() && step[i] == 1) {
					step[i] = 2;
					frogs[i].moveToPoint(frogs[i].getX(), frogs[i].getY() - 110, 0.1f);
				}
				// Outside the rise, the shoe is drawn after the frog and so appears over it.
				if(step[i] != 1) {
					frogs[i].draw(batch);
					shoes[i].draw(batch);
				}
				if(!frogs[i].isMoving() && step[i] == 2) {
					success[i] = true;
				}
			}
		}
		for(int i = 0; i < 6; i++) {
			// A frog that has already been launched ignores further taps.
			if(frogs[i].isHit() && !isend[i] && !success[i]) {
				SoundData.frogjumpup.play(SoundData.soundvolume);
				isend[i] = true;
				step[i] = 1;
				// The 0.2 s rise starts together with a restart of the frog's animation.
				frogs[i].moveToPoint(frogs[i].getX(), frogs[i].getY() + 304, 0.2f);
				frogs[i].resetAnimate();
			}
			frogs[i].isDrag();
			frogs[i].isTouchUp();
		}
	}
	
	@Override
	void checkgamestatus() {
		switch (status) {
		case NOTSTART:
			drawReadyTitle();
			for(int i = 0; i < 6; i++) {
				frogs[i].draw(batch);
				shoes[i].draw(batch);
			}
			if(Gdx.input.justTouched()) {
				// The tap that starts the round is passed to checkFrog, so it can already launch a
				// frog.
				checkFrog();
				status = STARTED;
			}
			break;
		case STARTED:
			float deltatime = Gdx.graphics.getDeltaTime();
			timecount += deltatime;
			checkFrog();
			
			// check stays true only if all six frogs have landed.
			boolean check = true;
			for(int i = 0; i < 6; i++) {
				if(!success[i]) {
					check = false;
					break;
				}
			}
			//win
			if(check) {
				SoundData.win.play(SoundData.soundvolume);
				status = FINISH;
			}
			drawTime(timecount);
			break;
		case FINISH:
			// While the time effect plays, FINISH draws no frogs or shoes; when it ends, the time
			// goes on in milliseconds.
			if(!showTimeEffect()) {
				main.setScreen(new LevelComplete(main, 32, "Level32", (int)(timecount * 1000),
						new int[] {2500, 2000, 1500, 1000, 800}));
			}
			break;
		default:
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
			main.setScreen(new Level32(main));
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
