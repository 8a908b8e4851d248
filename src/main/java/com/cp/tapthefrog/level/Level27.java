/*
 * Runs stage 27, where the player spins a snowball by dragging around it while a frog riding on it
 * grows. checkSnowBall uses getDegree to turn each drag into an angle change, rotates the ball by
 * that change and sums it in rotatedDegre. Every 45 degrees of turning, in either direction, adds
 * 0.01 to the frog's scale. The level finishes when the frog's scale reaches 1.2, and the elapsed
 * time then goes to LevelComplete.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.effect.SpriteAnimation;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level27 extends GameCore implements Screen {

	SpriteAnimation snowball;

	Sprite snow;

	SpriteAnimation frog;

	public Level27(MainGame main) {
		super(main);
		loadleveldata();
	}

	@Override
	void configinstruc() {
	}

	@Override
	void loadleveldata() {
		setinfo("Stage 27", "Roll the ice ball\n make it bigger");
		configinstruc();
		snowball = new SpriteAnimation(0.5f, new TextureRegion(PlayData.snowball));
		snowball.setOrigin(PlayData.snowball.getWidth() / 2, PlayData.snowball.getHeight() / 2);

		// Subtracting half the texture size centres the ball on the point 403,144.
		snowball.setPosition(403 - PlayData.snowball.getWidth() / 2, 144 - PlayData.snowball.getHeight() / 2);

		frog = new SpriteAnimation(0.07f, PlayData.frog[PlayData.green]);
		frog.setScale(0.5f);
		frog.setOrigin(80, 95);
		// place the frog centred on top of the snowball
		frog.setPosition(snowball.getX() + snowball.getOriginX() - frog.getWidth() / 2,
				snowball.getY() + snowball.getHeight() * 0.7f * snowball.getScaleX());

		snow = new Sprite(PlayData.snow);
		snow.setPosition(0, 0);
	}

	/**
	 * rotatedDegre is the signed turning since the frog last grew; deltadegrees is the angle of
	 * the previous touch, from 0 to 360.
	 */
	private float rotatedDegre = 0;
	private float deltadegrees = 0;

	/**
	 * Turns the vector (cosX, sinY) into degrees from 0 to 360, measured counter-clockwise from
	 * the positive x axis, by correcting atan's -90..90 result for the quadrant. For example, (-1,
	 * 1) gives atan -45, plus 180 makes 135; (1, -1) gives -45, plus 360 makes 315.
	 */
	private float getDegree(double sinY, double cosX) {
		double deg = Math.atan(sinY / cosX);
		deg = deg * 180 / Math.PI;
		// right top
		if (cosX >= 0 && sinY >= 0)
			return (float) deg;
		// left top
		else if (cosX < 0 && sinY >= 0)
			return (float) (180 + deg);
		// left bot
		else if (cosX < 0 && sinY < 0)
			return (float) (180 + deg);
		// right bot
		else if (cosX >= 0 && sinY < 0)
			return (float) (360 + deg);
		return 0;
	}

	private void checkSnowBall() {
		// The reference angle comes from the touch's direction relative to the ball's origin, so a
		// drag measures its turning from where it began.
		if (snowball.isHitRegion(0, 0, 800, 480)) {
			deltadegrees = getDegree(snowball.touchY() - snowball.getOriginPointY(),
					snowball.touchX() - snowball.getOriginPointX());
		}
		if (snowball.isDrag()) {
			float deg = getDegree(snowball.touchY() - snowball.getOriginPointY(),
					snowball.touchX() - snowball.getOriginPointX());
			// The ball turns by the same angle the finger has swept around its centre.
			snowball.setRotation(snowball.getRotation() - deltadegrees + deg);
			// The step is taken into -180..180, so crossing where the angle wraps stays small.
			rotatedDegre += (deg - deltadegrees + 540) % 360 - 180;
			deltadegrees = deg;
			// Any turning past 45 is dropped on reset. From a scale of 0.5, about 70 steps of 0.01
			// reach 1.2, which is roughly 3150 degrees of turning.
			if (Math.abs(rotatedDegre) >= 45) {
				frog.setScale(frog.getScaleX() + 0.01f);
				rotatedDegre = 0;
			}
		}
		if (snowball.isTouchUp()) {
		}
	}

	@Override
	void checkgamestatus() {
		switch (status) {
		case NOTSTART:
			snow.draw(batch);
			snowball.draw(batch);
			frog.draw(batch);
			drawReadyTitle();
			if (Gdx.input.justTouched()) {
				status = STARTED;
				checkSnowBall();
			}
			break;

		case STARTED:
			float deltatime = Gdx.graphics.getDeltaTime();
			timecount += deltatime;
			snow.draw(batch);
			snowball.draw(batch);
			frog.draw(batch);
			drawTime(timecount);
			checkSnowBall();
			if (frog.getScaleX() >= 1.2) {
				SoundData.win.play(SoundData.soundvolume);
				status = FINISH;
			}
			break;
		case FINISH:
			if (showTimeEffect()) {
				snow.draw(batch);
				snowball.draw(batch);
			} else
				main.setScreen(new LevelComplete(main, 27, "Level27", (int) (timecount * 1000),
						new int[] { 3000, 2500, 2000, 1500, 1200 }));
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
			PlayData.replayButton.setChecked(false);
			main.setScreen(new Level27(main));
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
