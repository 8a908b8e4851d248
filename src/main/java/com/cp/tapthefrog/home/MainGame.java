/*
 * Keeps the platform handler in a static field set before create runs, so screens reach it
 * directly; create loads sounds, traps the back key and opens the first screen.
 */
package com.cp.tapthefrog.home;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.cp.tapthefrog.data.LoadHomeData;
import com.cp.tapthefrog.data.SoundData;

public class MainGame extends Game {
	public static IRequestHandler mHandler;
	
	public MainGame(IRequestHandler request) {
		mHandler = request;
	}

	@Override
	public void create() {
		SoundData.Load();
		Gdx.input.setCatchBackKey(true);
		this.setScreen(new LoadHomeData(this));
	}
	
	@Override
	public void dispose() {
		super.dispose();
		this.getScreen().dispose();
	}
}
