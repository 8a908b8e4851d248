/*
 * Shows the title screen: a background, a logo and a frog animation that restarts with a croak
 * every three seconds, plus main buttons whose checked state is polled once per frame. Info, setup
 * and exit each open an overlay stage that takes over input until it is closed, and a guard flag
 * makes the overlay's opening click (and the exit ads) fire only once. Chosen sound and music
 * settings go both to the platform handler and to the shared volumes in SoundData.
 */
package com.cp.tapthefrog.home;

import static com.cp.tapthefrog.data.HomeScreenData.accept;
import static com.cp.tapthefrog.data.HomeScreenData.background;
import static com.cp.tapthefrog.data.HomeScreenData.configexit;
import static com.cp.tapthefrog.data.HomeScreenData.download;
import static com.cp.tapthefrog.data.HomeScreenData.info;
import static com.cp.tapthefrog.data.HomeScreenData.infoimage;
import static com.cp.tapthefrog.data.HomeScreenData.logo;
import static com.cp.tapthefrog.data.HomeScreenData.musicsetup;
import static com.cp.tapthefrog.data.HomeScreenData.nobutton;
import static com.cp.tapthefrog.data.HomeScreenData.play;
import static com.cp.tapthefrog.data.HomeScreenData.quit;
import static com.cp.tapthefrog.data.HomeScreenData.refresh;
import static com.cp.tapthefrog.data.HomeScreenData.setup;
import static com.cp.tapthefrog.data.HomeScreenData.ticksound;
import static com.cp.tapthefrog.data.HomeScreenData.tickmusic;
import static com.cp.tapthefrog.data.HomeScreenData.yesbutton;
import static com.cp.tapthefrog.home.MainGame.mHandler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.cp.tapthefrog.data.HomeScreenData;
import com.cp.tapthefrog.data.LoadData;
import com.cp.tapthefrog.data.SoundData;

public class HomeScreen implements Screen {
	private final float GAME_WIDTH = 800f;
	private final float GAME_HEIGHT = 480f;
	private final Vector2 logopos = new Vector2(340, 275);
	private final Vector2 frogpos = new Vector2(60, 40);
	private float stateTime = 0f;
	private float loopTime = 3f;

	/**
	 * Each flag marks an open overlay; render draws that overlay's stage only while its flag is
	 * set, and the show methods use it to play the opening click once.
	 */
	private boolean isInfoTouch = false;
	private boolean isSetupTouch = false;
	private boolean isExitTouch = false;

	private MainGame main;
	private Animation frog;
	private SpriteBatch batch;
	private Stage stage;
	private Stage infostage;
	private Stage optionstage;
	private Stage exitstage;

	public HomeScreen(MainGame main) {
		this.main = main;

		// Music keeps playing across screens, so it is only started when not already running; a
		// muted setting drops the volume to 0 after play has started.
		if (!SoundData.mainmusic.isPlaying()) {
			SoundData.mainmusic.play();
			if (!mHandler.getMusic()) {
				SoundData.mainmusic.setVolume(0);
			}
		}

		frog = new Animation(0.07f, HomeScreenData.frog);

		// Only the off case is handled here; with sound on, soundvolume keeps whatever value it
		// already holds.
		if (!mHandler.getSound()) {
			SoundData.soundvolume = 0f;
		}
		SoundData.frogsound.play(SoundData.soundvolume);

		Matrix4 m = new Matrix4();
		m.setToOrtho2D(0, 0, GAME_WIDTH, GAME_HEIGHT);
		batch = new SpriteBatch();
		batch.setProjectionMatrix(m);
		stage = new Stage(GAME_WIDTH, GAME_HEIGHT, true);
		infostage = new Stage(GAME_WIDTH, GAME_HEIGHT, true);
		optionstage = new Stage(GAME_WIDTH, GAME_HEIGHT, true);
		exitstage = new Stage(GAME_WIDTH, GAME_HEIGHT, true);
		((OrthographicCamera) stage.getCamera()).setToOrtho(false, GAME_WIDTH, GAME_HEIGHT);
		((OrthographicCamera) infostage.getCamera()).setToOrtho(false, GAME_WIDTH, GAME_HEIGHT);
		((OrthographicCamera) optionstage.getCamera()).setToOrtho(false, GAME_WIDTH, GAME_HEIGHT);
		((OrthographicCamera) exitstage.getCamera()).setToOrtho(false, GAME_WIDTH, GAME_HEIGHT);
		Gdx.input.setInputProcessor(stage);
		stage.addActor(play);
		stage.addActor(setup);
		stage.addActor(refresh);
		stage.addActor(download);
		stage.addActor(quit);
		infostage.addActor(infoimage);
		optionstage.addActor(musicsetup);
		exitstage.addActor(configexit);

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		// With 0.07 s frames and looping off, the frog holds its last frame until stateTime passes
		// 3 s; the reset below then restarts the animation and replays the croak.
		stateTime += Gdx.graphics.getDeltaTime();
		batch.begin();
		batch.draw(background, 0, 0);
		batch.draw(logo, logopos.x, logopos.y);
		batch.draw(frog.getKeyFrame(stateTime, false), frogpos.x, frogpos.y);
		if (stateTime > loopTime) {
			stateTime = 0;
			SoundData.frogsound.play(SoundData.soundvolume);
		}
		batch.end();
		stage.draw();
		if (isInfoTouch)
			infostage.draw();
		if (isSetupTouch)
			optionstage.draw();
		if (isExitTouch)
			exitstage.draw();
		checkButtonPress();
	}

	/**
	 * Polls checked states each frame; a checked button stays checked until its handler clears it,
	 * so setup, info and quit keep calling their show method every frame while their overlay is
	 * open.
	 */
	private void checkButtonPress() {

		if (play.isChecked()) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			play.setChecked(false);
			main.setScreen(new LoadData(main));
		}

		if (setup.isChecked()) {
			showSetup();
		}

		if (info.isChecked()) {
			showInfo();
		}

		if (refresh.isChecked()) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			refresh.setChecked(false);
			mHandler.share();
		}
		if (download.isChecked()) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			download.setChecked(false);
			mHandler.download();
		}

		// The back key goes through the same exit dialog as the quit button.
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			quit.setChecked(true);
		}

		if (quit.isChecked()) {
			showExit();
		}

	}

	/**
	 * Opens the info overlay and closes it once the info image itself is tapped, clearing both
	 * checked states so the next frame does not reopen it.
	 */
	private void showInfo() {
		if (!isInfoTouch) {
			SoundData.buttonclick.play(SoundData.soundvolume);
		}
		isInfoTouch = true;
		Gdx.input.setInputProcessor(infostage);

		if (infoimage.isChecked()) {
			Gdx.input.setInputProcessor(stage);
			info.setChecked(false);
			infoimage.setChecked(false);
			isInfoTouch = false;
		}
	}

	private void showSetup() {
		if (!isSetupTouch) {
			SoundData.buttonclick.play(SoundData.soundvolume);
		}
		isSetupTouch = true;
		Gdx.input.setInputProcessor(optionstage);

		// Accept applies both tick boxes: music volume 0.5 or 0 and sound volume 1 or 0, each also
		// saved through the handler, then input returns to the main stage.
		if (accept.isChecked()) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			if (tickmusic.isChecked()) {
				SoundData.mainmusic.setVolume(0.5f);
				mHandler.setMusic(true);
			} else {
				SoundData.mainmusic.setVolume(0f);
				mHandler.setMusic(false);
			}

			if (ticksound.isChecked()) {
				SoundData.soundvolume = 1f;
				mHandler.setSound(true);
			} else {
				SoundData.soundvolume = 0f;
				mHandler.setSound(false);
			}

			Gdx.input.setInputProcessor(stage);
			accept.setChecked(false);
			setup.setChecked(false);
			isSetupTouch = false;
		}
	}

	/**
	 * Yes exits the application; No closes the overlay and unchecks quit so checkButtonPress stops
	 * calling this method.
	 */
	private void showExit() {
		if (!isExitTouch) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			mHandler.showExitCrossPromoAds();
		}

		isExitTouch = true;
		Gdx.input.setInputProcessor(exitstage);

		if (yesbutton.isChecked()) {
			Gdx.app.exit();
		}

		if (nobutton.isChecked()) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			Gdx.input.setInputProcessor(stage);
			nobutton.setChecked(false);
			quit.setChecked(false);
			isExitTouch = false;
		}

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// Passes true to showAd here, while level screens pass false from GameCore's constructor.
		mHandler.showAd(true);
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
		stage.dispose();
		infostage.dispose();
		optionstage.dispose();
		exitstage.dispose();
		batch.dispose();
	}

}
