/*
 * Runs a drag-and-drop stage in which hat i starts above frog i but must be dropped on frog
 * index[i]. render clears the screen, draws the shared background and info, and lets
 * checkgamestatus advance from NOTSTART to STARTED to FINISH, all inside one batch pass; it then
 * draws the stage and polls the replay and back buttons. While STARTED, checkHat moves dragged
 * hats each frame. On release it either snaps a hat onto its frog or sends it home, keeping placed
 * and the inherited touchcount in step.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.effect.SpriteAnimation;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

/**
 * Six hats must each be dragged onto the frog of the matching colour. The level is won once all
 * six sit on their frogs and no hat is still sliding.
 */
public class Level30 extends GameCore implements Screen{
	private SpriteAnimation[] frogs = new SpriteAnimation[6];
	private SpriteAnimation[] hats = new SpriteAnimation[6];
	public static final int	 blue = 0,
							 gray = 1,
							 green = 2,
							 orange = 3,
							 pink = 4,
							 red = 5;
	// hat i belongs on frog index[i]
	private final int[] index = {
			gray,
			orange,
			green,
			red,
			blue,
			pink
	};
	/**
	 * Rest positions: posfrog[i] is the lower-left corner of frog i, and poshat[i] is the start of
	 * hat i, at the same x but raised to hatposY.
	 */
	private Vector2 [] posfrog = new Vector2[6];
	private Vector2 [] poshat = new Vector2[6];
	/**
	 * placed[i] says whether hat i currently counts in touchcount, so dropping a hat on its frog
	 * twice counts it once, and pulling it off subtracts it once.
	 */
	private boolean[] placed = new boolean[6];
	private final float hatposY = 250;
	private final float frogposY = 80;
	public Level30(MainGame main) {
		super(main);
		loadleveldata();
	}
	@Override
	void configinstruc() {
	}
	@Override
	void loadleveldata() {
		setinfo("Stage 30", "Put the hat on \n hat color is the same as frog color");
		configinstruc();
		// Frogs are 130 apart from x 10, so frog 5 starts at 660. Hats begin at y 250, above the
		// frogs' tops at 80 + 142.5 = 222.5.
		for(int i = 0; i <= 5; i++) {
			frogs[i] = new SpriteAnimation(0.05f, PlayData.frog[i]);
			frogs[i].setBounds(
					10 + i * 130, 
					frogposY, 
					120, 
					142.5f);
			posfrog[i] = new Vector2(10 + i * 130, frogposY);
			// Hat i shows the colour index[i]; for example, hat 0 is gray and so belongs on frog
			// 1.
			hats[i] = new SpriteAnimation(0.05f, new TextureRegion(PlayData.hats[index[i]]));
			hats[i].setBounds(
					frogs[i].getX(),
					hatposY,
					90,
					60);
			poshat[i] = new Vector2(frogs[i].getX(), hatposY);
		}
	}
	/**
	 * Reads each hat's touch state, moves it by the drag delta, and judges a drop only on the
	 * frame the touch is released.
	 */
	private void checkHat() {
		for(int i = 0; i <= 5; i++) {
			hats[i].isHit();
			if(hats[i].isDrag()) {
				hats[i].setPosition(hats[i].getX() + hats[i].deltaDragX(),
						hats[i].getY() + hats[i].deltaDragY());
			}
			if(hats[i].isTouchUp()) {
				// The hat's centre must fall strictly inside the target frog's box, and frog 0's
				// 120x142.5 size serves for all frogs. For hat 0 (target frog 1 at x 140), the
				// centre x must lie between 140 and 260, so the left edge is between 95 and 215,
				// and the centre y must lie between 80 and 222.5.
				if(hats[i].getX() + hats[i].getWidth()/2 > posfrog[index[i]].x &&
					hats[i].getX() + hats[i].getWidth()/2 < posfrog[index[i]].x + frogs[0].getWidth() &&
					hats[i].getY() + hats[i].getHeight()/2 > posfrog[index[i]].y &&
					hats[i].getY() + hats[i].getHeight()/2 < posfrog[index[i]].y + frogs[0].getHeight()) {
					// A hit snaps the hat over 0.2 s to 4 px right of the target frog's column at
					// y 178, for example x 144 for hat 0.
					hats[i].moveToPoint(poshat[index[i]].x + 4, 178, 0.2f);
					// This counts the hats on their frogs, and the win check compares it with 6.
					if(!placed[i]) touchcount++;
					placed[i] = true;
				}else {
					// A miss slides the hat back to its own start over 0.5 s and withdraws it from
					// the count if it had been placed.
					hats[i].moveToPoint(poshat[i].x, poshat[i].y, 0.5f);
					if(placed[i]) touchcount--;
					placed[i] = false;
				}
			}
		}
	}

	@Override
	void checkgamestatus() {
		switch (status) {
		case NOTSTART:
			drawReadyTitle();
			batch.draw(PlayData.snow, 0, 0);
			for(SpriteAnimation ob : hats) {
				ob.act(Gdx.graphics.getDeltaTime());
				ob.draw(batch);
			}
			for(SpriteAnimation ob : frogs) {
				ob.act(Gdx.graphics.getDeltaTime());
				ob.draw(batch);
			}
			// The tap that leaves NOTSTART also goes through checkHat, so it can already pick up a
			// hat.
			if(Gdx.input.justTouched()) {
				checkHat();
				status = STARTED;
			}
			break;
		case STARTED:
			float deltatime = Gdx.graphics.getDeltaTime();
			timecount += deltatime;
			drawTime(timecount);
			batch.draw(PlayData.snow, 0, 0);
			for(SpriteAnimation ob : hats) {
				ob.act(Gdx.graphics.getDeltaTime());
				ob.draw(batch);
			}
			for(SpriteAnimation ob : frogs) {
				ob.act(Gdx.graphics.getDeltaTime());
				ob.draw(batch);
			}
			checkHat();
			// Looks for a hat still sliding from a snap or a return; the win waits until all have
			// settled.
			boolean checkmove = false;
			for(int i = 0; i <= 5; i++) {
				if(hats[i].isMoving()) {
					checkmove = true;
					break;
				}
			}
			//check win
			if(touchcount == 6&&!checkmove) {
				SoundData.win.play(SoundData.soundvolume);
				status = FINISH;
			}
			break;
		case FINISH:
			if(showTimeEffect()) {
				batch.draw(PlayData.snow, 0, 0);
				for(SpriteAnimation ob : hats) {
					ob.act(Gdx.graphics.getDeltaTime());
					ob.draw(batch);
				}
				for(SpriteAnimation ob : frogs) {
					ob.act(Gdx.graphics.getDeltaTime());
					ob.draw(batch);
				}
			}else {
				// The elapsed time is passed in whole milliseconds (12.34 s becomes 12340), with
				// five fixed millisecond values for this stage.
				main.setScreen(new LevelComplete(main, 30, "Level30", (int)(timecount * 1000),
						new int[] {5000, 4000, 3000, 2000, 1500}));	
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void render(float delta) {
		// checkgamestatus draws, so it must run between batch.begin and batch.end; the stage and
		// the buttons are handled after the batch is closed.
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
		// Replay builds a new Level30, whose constructor reruns loadleveldata, so hats, frogs and
		// placed flags start over.
		if(PlayData.replayButton.isChecked()) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.replayButton.setChecked(false);
			main.setScreen(new Level30(main));
		}
		if(PlayData.backButton.isChecked() || Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.backButton.setChecked(false);
			main.setScreen(new MenuLevel(main));
		}
	}
	/**
	 * The other Screen callbacks are empty; all per-frame work happens in render.
	 */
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
