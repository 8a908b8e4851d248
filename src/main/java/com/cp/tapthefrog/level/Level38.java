/*
 * Runs stage 38, where twenty hearts rise and fade above two frogs and the player taps twenty of
 * them to win. Each heart has a random start delay in time. During STARTED the delays count down,
 * and a heart is animated, drawn and tappable only once its delay is below zero. A heart that has
 * faded out or been tapped is respawned with a new random size, start and path. A tapped heart
 * plays a break animation at its spot and increments the inherited touchcount.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.effect.SpriteAnimation;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level38 extends GameCore implements Screen{
	private SpriteAnimation greenfrog, pinkfrog;
	private final int NUMBERHEART = 20;
	private final Vector2 greenpos = new Vector2(302, 33);
	private final Vector2 pinkpos = new Vector2(391, 34);
	
	/**
	 * The per-heart arrays share one index: time holds the delay in seconds before heart i
	 * appears, heart the rising sprite and heartbreak its break effect.
	 */
	private float[] time = new float[NUMBERHEART];
	private SpriteAnimation[] heart = new SpriteAnimation[NUMBERHEART];
	private SpriteAnimation[] heartbreak = new SpriteAnimation[NUMBERHEART];

	public Level38(MainGame mainGame) {
		super(mainGame);
		loadleveldata();
	}
	
	@Override
	void configinstruc() {
		
	}

	@Override
	void loadleveldata() {
		setinfo("Stage 38", "Touch 20 hearts");
		configinstruc();
		greenfrog = new SpriteAnimation(0.05f, PlayData.frog[PlayData.green]);
		greenfrog.flip(true, false);
		pinkfrog = new SpriteAnimation(0.05f, PlayData.frog[PlayData.pink]);
		greenfrog.setBounds(greenpos.x, greenpos.y, 120, 142.5f);
		pinkfrog.setBounds(pinkpos.x, pinkpos.y, 120, 142.5f);
		// Each heart starts at a random x from 350 to 450 at y 163, scaled to 0.5–1.0 of the
		// texture size. Over one second it heads to a random x from 302 to 502, 100–200 pixels
		// higher, while fading from full to zero alpha.
		for (int i = 0; i < NUMBERHEART; i++) {
			time[i] = MathUtils.random(0.0f, 1.0f);
			heart[i] = new SpriteAnimation(0.05f, new TextureRegion(PlayData.heart));
			float zoomsize = MathUtils.random(0.5f, 1.0f);
			heart[i].setBounds(MathUtils.random(350, 450), 163, PlayData.heart.getWidth()*zoomsize, PlayData.heart.getHeight()*zoomsize);
			heart[i].moveToPoint(MathUtils.random(302, 502), heart[i].getY() + MathUtils.random(100, 200), 1.0f);
			heart[i].blurToAlpha(1.0f, 0.0f, 1.0f);
			heartbreak[i] = new SpriteAnimation(0.05f, PlayData.heartbreak);
		}
	}
	
	private void draw() {
		pinkfrog.draw(batch);
		greenfrog.draw(batch);
		for (int i = 0; i < NUMBERHEART; i++) {
			// Hearts still in their delay are neither advanced nor drawn, so their move and fade
			// only start once the delay has passed.
			if (time[i] < 0) {
				heart[i].act(Gdx.graphics.getDeltaTime());
				heart[i].draw(batch);
			}
			// The break effect is advanced every frame but drawn only until its animation ends.
			heartbreak[i].act(Gdx.graphics.getDeltaTime());
			if (!heartbreak[i].isAnimationFinished())
				heartbreak[i].draw(batch);
		}
	}
	
	@Override
	void checkgamestatus() {
		switch (status) {
			case NOTSTART:
				pinkfrog.draw(batch);
				greenfrog.draw(batch);
				if (Gdx.input.justTouched())
					status = STARTED;
				break;
			case STARTED:
				float dt = Gdx.graphics.getDeltaTime();
				timecount += dt;
				drawTime(timecount);
				// Delays are reduced before draw, so a heart whose delay crosses zero in this
				// frame is already drawn in this frame.
				for (int i = 0; i < NUMBERHEART; i++)
					time[i] -= dt;
				draw();
				for (int i = 0; i < NUMBERHEART; i++) {
					// A fully faded heart is restarted with the same random setup as in
					// loadleveldata, so every heart keeps looping until play ends.
					if (heart[i].getAlpha() <= 0) {
						heart[i].setAlpha(1.0f);
						float zoomsize = MathUtils.random(0.5f, 1.0f);
						heart[i].setBounds(MathUtils.random(350, 450), 163, PlayData.heart.getWidth()*zoomsize, PlayData.heart.getHeight()*zoomsize);
						heart[i].moveToPoint(MathUtils.random(302, 502), heart[i].getY() + MathUtils.random(100, 200), 1.0f);
						heart[i].blurToAlpha(1.0f, 0.0f, 1.0f);
					}
					// The delay check keeps hidden hearts from being tapped. Setting alpha to 0
					// makes the respawn branch above restart this heart on the next frame, and the
					// break effect is placed where the heart was hit.
					if (time[i] < 0 && heart[i].isHit()) {
						SoundData.breakheart.play(SoundData.soundvolume);
						touchcount++;
						heart[i].setAlpha(0);
						heartbreak[i].resetAnimate();
						heartbreak[i].setPosition(heart[i].getX(), heart[i].getY());
					}
					heart[i].isDrag();
					heart[i].isTouchUp();
				}
				// Twenty taps end the stage; each heart can be tapped again after it respawns, so
				// they need not be twenty different hearts.
				if (touchcount >= 20) {
					SoundData.win.play(SoundData.soundvolume);
					status = FINISH;
				}
				break;
			case FINISH:
				if (showTimeEffect()) {
					pinkfrog.draw(batch);
					greenfrog.draw(batch);
				} else {
					// Elapsed seconds are truncated to whole milliseconds, e.g. 2.3456 s becomes
					// 2345.
					main.setScreen(new LevelComplete(main, 38, "Level38", (int)(timecount * 1000.0f), 
							new int[] {5000, 4000, 3000, 2000, 1500}));
				} break;		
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
		// The checked flag is cleared before switching so the shared button does not fire again on
		// the new screen.
		if (PlayData.replayButton.isChecked()) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.replayButton.setChecked(false);
			main.setScreen(new Level38(main));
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
