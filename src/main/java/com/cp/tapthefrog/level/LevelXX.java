/*
 * A level screen built on GameCore that draws the background and level info each frame. When
 * status reaches FINISH and showTimeEffect returns false, it opens LevelComplete with the elapsed
 * time in milliseconds as the score. Replay builds a new instance of this level; back returns to
 * the level menu.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class LevelXX extends GameCore implements Screen {
	
	public LevelXX(MainGame main) {
		super(main);	

		this.loadleveldata();
	}

	@Override
	void loadleveldata() {
		super.setinfo("BànXX", "XX");
		
		this.configinstruc();
	}
	
	@Override
	void configinstruc() {
	}
	
	@Override
	void checkgamestatus() {
		switch(status) {
			case FINISH: //gameover.
				if(!showTimeEffect()) {
					int[] rank = new int[5];
					
					// timecount is turned into whole milliseconds, e.g. 12.3456 gives 12345; the
					// five ranks are all 0 and the level number passed is 100.
					main.setScreen(new LevelComplete(main, 100, "LevelXX", (int)(timecount * 1000), rank));
				}
				break;
		}
	}
	
	
	@Override
	public void render(float delta) {
		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		
		batch.begin();
		
		this.drawbackground();
		this.drawlevelinfo();
		
		// Runs between begin and end, so anything checkgamestatus draws goes into the same batch.
		this.checkgamestatus();
		
		batch.end();
		
		stage.draw();
		this.checkbuttonpress();
	}
	
	@Override
	void checkbuttonpress() {
		if(PlayData.replayButton.isChecked()) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.replayButton.setChecked(false);
			// A new instance restarts the level with fresh GameCore state.
			this.main.setScreen(new LevelXX(this.main));
		}
		
		if(PlayData.backButton.isChecked() || Gdx.input.isKeyPressed(Keys.BACK)) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.backButton.setChecked(false);
			this.main.setScreen(new MenuLevel(this.main));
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
