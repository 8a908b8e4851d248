/*
 * Runs a color-matching stage: a color word is shown and the player must tap the frog in that
 * slot, five times in all. index picks both the word from colortext and the frog slot that counts
 * as correct. It is rerolled after each correct tap and may land on the same value again. Wrong
 * taps only replay that frog's animation. touchcount rises on correct taps, and reaching 5 ends
 * the game with the elapsed time as the score.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level20 extends GameCore implements Screen{
	private Animation[] frog;
	private Vector2[] frogpos;
	private float[] stateTime;
	/**
	 * One word per frog slot, 0 to 6, looked up by index.
	 */
	private final String[] colortext={"BLUE","GREY","GREEN","ORANGE","PINK","RED","YELLOW"};
	private final Vector2 frogsize=new Vector2(80,95);
	/**
	 * Text scale for the color word; it starts at 2 and shrinks toward 1, animating each new word.
	 */
	private float scale=2;
	private int index;
	public Level20(MainGame m) {
		super(m);
		loadleveldata();
	}
	@Override
	void configinstruc() {

	}
	@Override
	void loadleveldata() {
		setinfo("Stage 20", "Tap correct frog color!\n You have 5 times.");
		configinstruc();
		frog=new Animation[7];
		stateTime=new float[7];
		frogpos=new Vector2[7];
		for (int i=0; i<7; i++)
		{
			frog[i]=new Animation(0.05f, PlayData.frog[i]);
			// Seven frogs in a row, 100 pixels apart, from x=60 to x=6*100+60=660.
			frogpos[i]=new Vector2(i*100+60, 120);
			// Clocks start at 1, so each frog shows its frame one second into the animation until
			// it is tapped.
			stateTime[i]=1;
		}
		index=MathUtils.random(0, 6);
	}
	private void drawFrog()
	{
		for (int i=0; i<7; i++)
		{
			stateTime[i]+=Gdx.graphics.getDeltaTime();
			batch.draw(frog[i].getKeyFrame(stateTime[i],false), frogpos[i].x, frogpos[i].y,frogsize.x, frogsize.y);
		}
	}
	private void drawColorText()
	{
		// The font is shared, so its scale is set back to 0.6 after drawing.
		PlayData.font.setScale(scale);
		PlayData.font.drawMultiLine(batch, colortext[index], 0,330,800,BitmapFont.HAlignment.CENTER);
		// The scale drops 0.1 per frame while above 1, so it settles after about ten frames.
		if (scale>1) scale=scale-0.1f;
		PlayData.font.setScale(0.6f);
	}
	@Override
	void checkgamestatus() {
		switch (status)
		{
		case NOTSTART:
			drawReadyTitle();
			drawFrog();
			if (Gdx.input.justTouched())
			{
				status=STARTED;
			}
			break;
		case STARTED:
			timecount+=Gdx.graphics.getDeltaTime();
			drawTime(timecount);
			drawColorText();
			drawFrog();
			for (int i=0; i<7; i++)
			{
				if (isTouched(frogpos[i].x, frogpos[i].y, frogsize.x, frogsize.y))
				{
					stateTime[i]=0;
					SoundData.frogsound.play(SoundData.soundvolume);
					// A correct tap rerolls the target, restarts the word's zoom and counts toward
					// the five.
					if (i==index)
					{
						index=MathUtils.random(0, 6);
						scale=2;
						touchcount++;
					}
				}
			}
			if (touchcount==5) 
			{
				SoundData.win.play(SoundData.soundvolume);
				status=FINISH;
			}
			break;
		case FINISH:
			// When the effect ends, the score is elapsed milliseconds against thresholds 6000 to
			// 4000; while the effect runs, the frogs stay drawn.
			if (!showTimeEffect())
				main.setScreen(new LevelComplete(main, 20, "Level20", (int) (timecount*1000), new int[]{6000,5500,5000,4500,4000}));
			else
				drawFrog();
			break;
		
		}
	}
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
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
		if(PlayData.replayButton.isChecked())
		{
			PlayData.replayButton.setChecked(false);
			main.setScreen(new Level20(main));
		}
		if(PlayData.backButton.isChecked()||Gdx.input.isKeyPressed(Input.Keys.BACK))
		{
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
