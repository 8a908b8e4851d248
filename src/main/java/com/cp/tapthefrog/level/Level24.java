/*
 * Runs stage 24, where the player scrubs a dirty frog clean by dragging a bar of soap. Each frame
 * render draws the scene and calls checkgamestatus, which steps through NOTSTART, STARTED and
 * FINISH in the inherited status field. checkSoap moves the soap with the drag and sums the drag
 * distance into deltaX and deltaY. checkgamestatus turns each 50 units of that sum into a bubble
 * burst and a small fade of the dirt overlay. Once the overlay is fully transparent the frog
 * animates and the elapsed time goes to LevelComplete.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.effect.AnimateSprite;
import com.cp.tapthefrog.effect.SpriteAnimation;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level24 extends GameCore implements Screen {

	/**
	 * Drag distance summed since the last scrub burst; checkgamestatus sets both back to zero
	 * whenever either axis reaches 50.
	 */
	private float deltaX;
	private float deltaY;

	private AnimateSprite greenfrog;
	private Sprite bathtub;
	private SpriteAnimation dirty;
	private SpriteAnimation soap;
	private ParticleEffect ball;

	public Level24(MainGame main) {
		super(main);
		loadleveldata();
	}

	@Override
	void configinstruc() {
	}

	@Override
	void loadleveldata() {
		setinfo("Stage 24", "Bath the frog");
		configinstruc();
		greenfrog = new AnimateSprite(0.08f, PlayData.frog[PlayData.green]);
		greenfrog.setBounds(317, 82, 160, 190);

		dirty = new SpriteAnimation(0.05f, new TextureRegion(PlayData.dirty));
		dirty.setPosition(330, 130);

		bathtub = new Sprite(PlayData.bathtub);
		bathtub.setPosition(308, 40);

		soap = new SpriteAnimation(0.05f, new TextureRegion(PlayData.soap));
		soap.setBounds(509, 209, PlayData.soap.getWidth(), PlayData.soap.getHeight());

		ball = new ParticleEffect();
		ball.load(Gdx.files.internal("data/effect/ball.p"), Gdx.files.internal("data/effect"));
		ball.setPosition(400, 137);
	}

	private void checkSoap() {
		if (soap.isHit()) {

		}
		if (soap.isDrag()) {
			soap.setPosition(soap.getX() + soap.deltaDragX(), soap.getY() + soap.deltaDragY());
			// accumulate the scrubbing distance
			deltaX = deltaX + soap.deltaDragX();
			deltaY = deltaY + soap.deltaDragY();
		}
		if (soap.isTouchUp()) {

		}
		// This runs on every call, so the win fires on the first frame the alpha is at or below
		// zero; the status then leaves STARTED, so it does not fire again.
		if (dirty.getAlpha() <= 0) {
			SoundData.win.play(SoundData.soundvolume);
			greenfrog.resetAnimate();
			status = FINISH;
		}
	}

	@Override
	void checkgamestatus() {
		switch (status) {
		case NOTSTART:
			// Later draws cover earlier ones, so the dirt sits over the frog and the tub covers
			// the lower part of both.
			greenfrog.draw(batch);
			dirty.draw(batch);
			bathtub.draw(batch);
			soap.draw(batch);
			drawReadyTitle();
			if (Gdx.input.justTouched()) {
				status = STARTED;
				// The touch that starts the level is also passed to checkSoap, so it is not lost.
				checkSoap();
			}
			break;

		case STARTED:
			float deltatime = Gdx.graphics.getDeltaTime();
			timecount += deltatime;
			greenfrog.draw(batch);
			dirty.draw(batch);
			bathtub.draw(batch);
			soap.draw(batch);
			ball.update(Gdx.graphics.getDeltaTime());
			ball.draw(batch);
			// Either axis alone is enough, e.g. deltaX 30 with deltaY -55 passes because 55 ≥ 50.
			// Each burst takes 0.01 off the overlay's alpha, so an overlay that starts at 1 needs
			// about a hundred bursts.
			if (Math.abs(deltaX) >= 50 || Math.abs(deltaY) >= 50) {
				SoundData.soap.play(SoundData.soundvolume);
				ball.start();
				deltaX = 0;
				deltaY = 0;
				dirty.setAlpha(dirty.getAlpha() - 0.01f);
			}
			checkSoap();
			break;
		case FINISH:
			// During the time effect the dirt is no longer drawn and the frog's animation
			// advances; afterwards the elapsed seconds go to LevelComplete as whole milliseconds,
			// along with five descending thresholds.
			if (showTimeEffect()) {
				greenfrog.act(Gdx.graphics.getDeltaTime());
				greenfrog.draw(batch);
				bathtub.draw(batch);
				soap.draw(batch);
			} else {
				main.setScreen(new LevelComplete(main, 24, "Level24", (int) (timecount * 1000),
						new int[] { 6000, 5000, 4000, 3000, 2000 }));
			}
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
			// The buttons live in PlayData and are shared, so each is unchecked before switching,
			// or the next screen would still see it pressed.
			PlayData.replayButton.setChecked(false);
			main.setScreen(new Level24(main));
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
		// The particle effect is released when the screen is hidden; a replay builds a new Level24
		// that loads its own copy.
		ball.dispose();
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
