/*
 * Runs a level screen that draws background, heading and shared buttons each frame; the only
 * status it handles is FINISH, which hands the elapsed time to the completion screen once the time
 * effect ends.
 */
package com.cp.tapthefrog.level;

import static com.cp.tapthefrog.data.PlayData.backButton;
import static com.cp.tapthefrog.data.PlayData.replayButton;
import static com.cp.tapthefrog.data.SoundData.buttonclick;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Leve35 extends GameCore implements Screen {

	public Leve35(MainGame main) {
		super(main);
		loadleveldata();
	}

	@Override
	void loadleveldata() {
		setinfo("LevelXX", "XX");
		configinstruc();
	}

	@Override
	void configinstruc() {

	}

	@Override
	void checkgamestatus() {

		switch (status) {
		case FINISH:
			if (!showTimeEffect()) {
				int[] rank = new int[5];
				// Time goes over in whole milliseconds, truncated, so 12.3456 s becomes 12345,
				// alongside a zero-filled five-slot rank array.
				main.setScreen(new LevelComplete(main, 100, "LevelXX", (int) (timecount * 1000f), rank));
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
		// Status is checked between begin and end because showTimeEffect draws with the batch.
		checkgamestatus();
		batch.end();
		stage.draw();
		checkbuttonpress();
	}

	@Override
	void checkbuttonpress() {
		if (replayButton.isChecked()) {
			buttonclick.play(SoundData.soundvolume);
			replayButton.setChecked(false);
			// Replay builds a fresh instance, whose GameCore constructor releases this level's
			// batch and stage.
			main.setScreen(new Leve35(main));
		}

		if (backButton.isChecked() || Gdx.input.isKeyPressed(Keys.BACK)) {
			buttonclick.play(SoundData.soundvolume);
			backButton.setChecked(false);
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
