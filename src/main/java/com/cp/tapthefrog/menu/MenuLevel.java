package com.cp.tapthefrog.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.cp.tapthefrog.data.Data;
import com.cp.tapthefrog.data.I;
import com.cp.tapthefrog.data.MenuData;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.Score;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.home.HomeScreen;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.level.CallLevel;
import com.cp.tapthefrog.level.GameCore;

/**
 * Level menu. It shows one page of eight levels, four to a row, each with its button, a lock while
 * it is locked and the strip of its best stars below it. A horizontal swipe turns the page, and a
 * tap on a level asks CallLevel to open it.
 */
public class MenuLevel implements Screen {
	private static final int COLUMNS = 4, ROWS = 2, PERPAGE = COLUMNS * ROWS;
	private static final int PAGES = (42 + PERPAGE - 1) / PERPAGE;
	private static final float CELL_WIDTH = 200f, BUTTON_SIZE = 100f, SWIPE = 100f;
	/**
	 * Bottom of the level buttons in the top and bottom row. The 194x70 star strip sits under each.
	 */
	private static final float[] rowY = { 340f, 165f };

	private MainGame main;
	private SpriteBatch batch;
	private Stage stage;
	private float touchX, touchY, lastX;
	private boolean touching = false;

	public MenuLevel(MainGame main) {
		this.main = main;
		Matrix4 m = new Matrix4();
		m.setToOrtho2D(0, 0, GameCore.GAME_WIDTH, GameCore.GAME_HEIGHT);
		batch = new SpriteBatch();
		batch.setProjectionMatrix(m);
		stage = new Stage(800f, 480f, true);
		((OrthographicCamera) stage.getCamera()).setToOrtho(false, 800f, 480f);
		Gdx.input.setInputProcessor(stage);
		stage.addActor(MenuData.back);
		stage.addActor(MenuData.menu);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		readTouch();
		batch.begin();
		batch.draw(MenuData.background, 0, 0);
		int pressed = touching ? levelAt(touchX, touchY) : -1;
		for (int i = MenuData.indexpage * PERPAGE; i < Math.min(42, (MenuData.indexpage + 1) * PERPAGE); i++) {
			float x = levelX(i), y = levelY(i);
			batch.draw(i == pressed ? MenuData.levelpress[i] : MenuData.level[i], x, y, BUTTON_SIZE, BUTTON_SIZE);
			if (Score.getLevelStatus(i + 1) == I.LOCK) {
				batch.draw(MenuData.lock, x, y, BUTTON_SIZE, BUTTON_SIZE);
			}
			batch.draw(MenuData.rankstar[Score.getHighStar(i + 1)], x + BUTTON_SIZE / 2 - 97, y - 72);
		}
		PlayData.font30.drawMultiLine(batch, String.valueOf(Score.getTotalStar()), 0f, 475f, 740f, HAlignment.RIGHT);
		batch.draw(MenuData.star, 750f, 440f);
		for (int p = 0; p < PAGES; p++) {
			batch.draw(p == MenuData.indexpage ? MenuData.levelfocus : MenuData.levelnofocus,
					400 - PAGES * 15 + p * 30, 50);
		}
		batch.end();
		stage.draw();
		checkButtonPress();
	}

	/**
	 * A touch is read where it goes down, as GameCore.isTouched reads it. When it lifts, a move of
	 * more than SWIPE across turns the page, and anything less is a tap on the level it went down on.
	 */
	private void readTouch() {
		if (Gdx.input.justTouched()) {
			touching = true;
			touchX = lastX = Gdx.input.getX() * GameCore.rate.x;
			touchY = GameCore.GAME_HEIGHT - Gdx.input.getY() * GameCore.rate.y;
		} else if (touching && Gdx.input.isTouched()) {
			lastX = Gdx.input.getX() * GameCore.rate.x;
		} else if (touching) {
			touching = false;
			int tapped = levelAt(touchX, touchY);
			if (lastX - touchX < -SWIPE && MenuData.indexpage < PAGES - 1) {
				MenuData.indexpage++;
			} else if (lastX - touchX > SWIPE && MenuData.indexpage > 0) {
				MenuData.indexpage--;
			} else if (Math.abs(lastX - touchX) <= SWIPE && tapped >= 0) {
				SoundData.buttonclick.play(SoundData.soundvolume);
				CallLevel.setLevel(main, tapped + 1);
			}
		}
	}

	private float levelX(int i) {
		return (i % COLUMNS) * CELL_WIDTH + (CELL_WIDTH - BUTTON_SIZE) / 2;
	}

	private float levelY(int i) {
		return rowY[(i % PERPAGE) / COLUMNS];
	}

	/**
	 * The 0-based level whose button on the shown page holds the point, or -1.
	 */
	private int levelAt(float x, float y) {
		for (int i = MenuData.indexpage * PERPAGE; i < Math.min(42, (MenuData.indexpage + 1) * PERPAGE); i++) {
			if (x > levelX(i) && x < levelX(i) + BUTTON_SIZE && y > levelY(i) && y < levelY(i) + BUTTON_SIZE) {
				return i;
			}
		}
		return -1;
	}

	private void checkButtonPress() {
		if (MenuData.back.isChecked() || Gdx.input.isKeyPressed(Keys.BACK)) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			MenuData.back.setChecked(false);
			main.setScreen(new HomeScreen(main));
		}
		if (MenuData.menu.isChecked()) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			Data.manager.dispose();
			MenuData.menu.setChecked(false);
			main.setScreen(new HomeScreen(main));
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
		batch.dispose();
		stage.dispose();
	}
}
