/*
 * Runs stage 39, where the player drags the green frog onto a pink frog placed at random, and ten
 * contacts win. Each STARTED frame advances and draws the frogs and the kiss sprite, tests overlap
 * between inset boxes of the two frogs, and then applies the drag to the green frog through
 * greenfrogCheck. On contact it increments touchcount, fades in a kiss sprite midway between the
 * frogs, moves the pink frog to a new random spot and turns it to face the green one.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.effect.SpriteAnimation;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level39 extends GameCore implements Screen {
	private SpriteAnimation greenfrog, pinkfrog;
	private SpriteAnimation kiss;
	private boolean kissed = false;
	private boolean ispinkcreat = false;
	
	public Level39(MainGame mainGame) {
		super(mainGame);
		loadleveldata();
	}

	@Override
	void configinstruc() {
		// Colors part of the instruction text with the pink frog's color.
		instruc.setColor(PlayData.color[PlayData.pink], 10, 13);		
	}

	@Override
	void loadleveldata() {
		setinfo("Stage 39", "Kiss the pink frog 10 times");
		configinstruc();
		pinkfrog = new SpriteAnimation(0.05f, PlayData.frog[PlayData.pink]);
		greenfrog = new SpriteAnimation(0.05f, PlayData.frog[PlayData.green]);
		// Centers the green frog on an 800 by 480 area using its first frame's size, e.g. a
		// 120-wide frame gives x = 400 - 60 = 340.
		greenfrog.setPosition(400 - PlayData.frog[PlayData.green][0].getRegionWidth()/2, 240 - PlayData.frog[PlayData.green][0].getRegionHeight()/2);
		kiss = new SpriteAnimation(0.05f, new TextureRegion(PlayData.kiss));	
		// Starts the kiss far off the left edge so nothing shows before the first contact.
		kiss.setPosition(-800, 0);
		// Random spot that keeps the frog's full width inside 0–800 and its height between y 100
		// and 480.
		pinkfrog.setPosition(MathUtils.random(0, 800 - pinkfrog.getWidth()), MathUtils.random(100, 480 - pinkfrog.getHeight()));
	}
	
	/**
	 * Edges are exclusive: a point lying exactly on a border counts as outside.
	 */
	private boolean isInRegion(float Rx, float Ry, float Rw, float Rh, float x, float y) {
		return (x > Rx && x < Rx + Rw && y > Ry && y < Ry + Rh);
	}
	
	// True when any corner of the second rectangle lies inside the first
	private boolean isOverLap(float R1x, float R1y, float R1w, float R1h, float R2x, float R2y, float R2w, float R2h) {
		if (isInRegion(R1x, R1y, R1w, R1h, R2x, R2y)) return true;
		if (isInRegion(R1x, R1y, R1w, R1h, R2x + R2w, R2y)) return true;
		if (isInRegion(R1x, R1y, R1w, R1h, R2x, R2y + R2h)) return true;
		if (isInRegion(R1x, R1y, R1w, R1h, R2x + R2w, R2y + R2h)) return true;
		return false;
	}
	
	/**
	 * Centers the kiss between the two frog centers; for a green center at 400, a pink center at
	 * 600 and a 100-wide kiss, x = 500 - 50 = 450.
	 */
	private float getKissX() {
		float greenorigin = greenfrog.getX() + greenfrog.getWidth()/2;
		float pinkorigin = pinkfrog.getX() + pinkfrog.getWidth()/2;
		return (greenorigin + pinkorigin)/2 - kiss.getWidth()/2;
	}
	
	/**
	 * Same calculation as getKissX on the vertical axis.
	 */
	private float getKissY() {
		float greenorigin = greenfrog.getY() + greenfrog.getHeight()/2;
		float pinkorigin = pinkfrog.getY() + pinkfrog.getHeight()/2;
		return (greenorigin + pinkorigin)/2 - kiss.getHeight()/2;
	}
	
	/**
	 * Forwards the current touch to the green frog. While it is dragged, the frog is flipped to
	 * face the drag direction (right for a positive delta, left for a negative one) and moved by
	 * the drag delta. The results of isHit and isTouchUp are discarded.
	 */
	private void greenfrogCheck() {
		greenfrog.isHit();
		if (greenfrog.isDrag()) {
			if (greenfrog.deltaDragX() > 0 && !greenfrog.isFlipX())
				greenfrog.flip(true, false);
			if (greenfrog.deltaDragX() < 0 && greenfrog.isFlipX())
				greenfrog.flip(true, false);
			greenfrog.setPosition(greenfrog.getX() + greenfrog.deltaDragX(), greenfrog.getY() + greenfrog.deltaDragY());
		}
		greenfrog.isTouchUp();
	}

	@Override
	void checkgamestatus() {
		switch (status) {
			case NOTSTART:
				drawReadyTitle();
				greenfrog.draw(batch);				
				// The touch that starts play is also fed to the frog, so a drag can begin at once.
				if (Gdx.input.justTouched()) {
					greenfrogCheck();
					status = STARTED;
				}
				break;
			case STARTED:
				float dt = Gdx.graphics.getDeltaTime();
				timecount += dt;
				drawTime(timecount);
				greenfrog.act(dt);
				kiss.act(dt);
				greenfrog.draw(batch);
				pinkfrog.draw(batch);
				if (kiss.getAlpha() >= 0)
					kiss.draw(batch);
				// Each box starts 40 in from the frog's left and 60 up from its bottom, and is 60
				// narrower and 110 shorter; e.g. a 120 by 142.5 frog at (0, 0) gives a 60 by 32.5
				// box from (40, 60).
				if (isOverLap(greenfrog.getX() + 40, greenfrog.getY() + 60, greenfrog.getWidth() - 60, greenfrog.getHeight() - 110, pinkfrog.getX() + 40, pinkfrog.getY() + 60, pinkfrog.getWidth() - 60, pinkfrog.getHeight() - 110)) {					
					touchcount++;
					SoundData.kiss.play(SoundData.soundvolume);
					greenfrog.resetAnimate();
					kiss.setPosition(getKissX(), getKissY());
					kiss.setAlpha(1.0f);
					kiss.blurToAlpha(1.0f, 0.0f, 0.5f);
					// Moving the pink frog away stops the same contact from being counted again on
					// later frames. The frog is then flipped to face the green frog's side.
					pinkfrog.setPosition(MathUtils.random(0, 800 - pinkfrog.getWidth()), MathUtils.random(100, 480 - pinkfrog.getHeight()));
					if (pinkfrog.getX() < greenfrog.getX() && !pinkfrog.isFlipX())
						pinkfrog.flip(true, false);
					if (pinkfrog.getX() > greenfrog.getX() && pinkfrog.isFlipX())
						pinkfrog.flip(true, false);
				}
				// The drag is applied after the overlap test, so the new position is only checked
				// on the next frame.
				greenfrogCheck();
				// touchcount rises by at most one per frame here, so the exact test does reach 10.
				if (touchcount == 10) {
					SoundData.win.play(SoundData.soundvolume);
					status = FINISH;
				}
				break;
			case FINISH:
				// While the time effect runs only the green frog is drawn; then the level number,
				// the time truncated to milliseconds and five descending values go to
				// LevelComplete.
				if (showTimeEffect())
					greenfrog.draw(batch);
				else main.setScreen(new LevelComplete(main, 39, "Level39", (int)(timecount * 1000.0f), 
							new int[] {4000, 3000, 2500, 2000, 1500}));
				break;		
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
	void checkbuttonpress() {
		if (PlayData.replayButton.isChecked()) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.replayButton.setChecked(false);
			main.setScreen(new Level39(main));
		}
		// Polled with isKeyPressed, so the back key fires on every frame while it is held.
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
