/*
 * Supplies the shared frame for level screens: one static batch and stage reused by whichever
 * level is current, heading text for level name, hint and total stars, time drawing with a scaling
 * effect, and touch testing in 800x480 game coordinates. A subclass such as Leve35 calls setinfo
 * while loading and then drives status through the state constants from its render.
 */
package com.cp.tapthefrog.level;

import static com.cp.tapthefrog.data.PlayData.backButton;
import static com.cp.tapthefrog.data.PlayData.bg;
import static com.cp.tapthefrog.data.PlayData.font30;
import static com.cp.tapthefrog.data.PlayData.replayButton;
import static com.cp.tapthefrog.data.PlayData.star;
import static com.cp.tapthefrog.home.MainGame.mHandler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.cp.tapthefrog.data.Score;
import com.cp.tapthefrog.effect.BigSmallNumber;
import com.cp.tapthefrog.effect.FlashText;
import com.cp.tapthefrog.home.MainGame;

public abstract class GameCore implements Screen {
	public static final float GAME_WIDTH = 800f;
	public static final float GAME_HEIGHT = 480f;
	/**
	 * Values for status; setinfo starts every level at NOTSTART.
	 */
	public static final int NOTSTART = 0;
	public static final int STARTED = 1;
	public static final int PAUSE = 2;
	public static final int EARLY = 3;
	public static final int FINISH = 4;
	public static final int LATE = 5;
	public static final int WRONG = 6;
	public static final int PROCESS = 7;
	public static SpriteBatch batch;
	public static Stage stage;
	/**
	 * Game units per screen pixel, fixed when the class loads: a 1600x960 screen gives 0.5 on both
	 * axes.
	 */
	public static final Vector2 rate = new Vector2(GAME_WIDTH / Gdx.graphics.getWidth(), GAME_HEIGHT / Gdx.graphics.getHeight());
	public int status;
	public int touchcount;
	public float timecount;
	public BitmapFontCache numberstar;
	public BitmapFontCache title;
	public BitmapFontCache instruc;
	private int totalstar;
	private FlashText ready = new FlashText("Ready");
	private BigSmallNumber timeshow = new BigSmallNumber(1f, 1.5f, 0.08f, 0.1f);
	public final MainGame main;

	public GameCore(MainGame main) {
		this.main = main;
		Matrix4 m = new Matrix4();
		m.setToOrtho2D(0, 0, GAME_WIDTH, GAME_HEIGHT);
		// The level this one replaces is never shown again, so its batch and stage are released.
		if (batch != null) {
			batch.dispose();
			stage.dispose();
		}
		batch = new SpriteBatch();
		batch.setProjectionMatrix(m);
		stage = new Stage(GAME_WIDTH, GAME_HEIGHT, true);
		((OrthographicCamera) stage.getCamera()).setToOrtho(false, GAME_WIDTH, GAME_HEIGHT);
		// Each new level takes over input with its fresh stage and passes false to showAd.
		Gdx.input.setInputProcessor(stage);
		mHandler.showAd(false);
	}

	abstract void loadleveldata();

	abstract void configinstruc();

	abstract void checkbuttonpress();

	abstract void checkgamestatus();

	/**
	 * Must run after the constructor, since it adds the shared back and replay buttons to the
	 * stage just created; the star count is right-aligned to end at x 740 and the hint centred
	 * across the full 800 width.
	 */
	public void setinfo(String level, String suguest) {
		totalstar = Score.getTotalStar();
		numberstar = new BitmapFontCache(font30);
		numberstar.setMultiLineText(String.valueOf(totalstar), 0f, 485f, 740f, HAlignment.RIGHT);
		title = new BitmapFontCache(font30);
		title.setText(level, 20f, 475f);
		instruc = new BitmapFontCache(font30);
		instruc.setMultiLineText(suguest, 0f, 470f, 800f, HAlignment.CENTER);
		status = NOTSTART;
		stage.addActor(backButton);
		stage.addActor(replayButton);
	}

	public void drawbackground() {
		batch.draw(bg, 0, 0);
	}

	/**
	 * While the time effect runs, draws the time scaled by its current factor and returns true,
	 * then returns false once it ends so the caller can move on; the scale goes back to 1 so later
	 * font30 text is unaffected. A time of 12.5 prints as 12:0.500, since the fraction keeps its
	 * leading zero.
	 */
	public boolean showTimeEffect() {
		if (timeshow.isrunning) {
			font30.setScale(timeshow.setNumberEffect());
			font30.drawMultiLine(batch, String.format("%02d:%02.03f", (int) timecount, timecount - (int) timecount), 0,
					380, 800, HAlignment.CENTER);
			font30.setScale(1f);
			return true;
		}
		return false;
	}

	public boolean showTimeEffect(String st) {
		if (timeshow.isrunning) {
			font30.setScale(timeshow.setNumberEffect());
			font30.drawMultiLine(batch, st, 0, 380, 800, HAlignment.CENTER);
			font30.setScale(1f);
			return true;
		}
		return false;
	}

	public void drawlevelinfo() {
		title.draw(batch);
		instruc.draw(batch);
		numberstar.draw(batch);
		batch.draw(star, 750f, 440f);
	}

	public void drawReadyTitle() {
		ready.drawReadyTitle(batch);
	}

	public void drawStatusShow(String st) {
		font30.drawMultiLine(batch, st, 0, 380, 800, HAlignment.CENTER);
	}

	public void drawTime(float time) {
		font30.draw(batch, String.format("%02d:%02.03f", (int) time, time - (int) time), 320, 380);
	}

	/**
	 * True only on the frame a touch begins inside the box, edges excluded; pixels are scaled by
	 * rate and y is flipped because input counts down from the top. On a 1600x960 screen a touch
	 * at (800, 480) lands at game (400, 240).
	 */
	public boolean isTouched(float x, float y, float width, float height) {
		return (Gdx.input.justTouched() && Gdx.input.getX() * rate.x > x && Gdx.input.getX() * rate.x < x + width
				&& GAME_HEIGHT - Gdx.input.getY() * rate.y > y && GAME_HEIGHT - Gdx.input.getY() * rate.y < y + height);
	}
}
