/*
 * Runs a tapping stage with three green frogs that each need three taps, after which each vanishes
 * in smoke. Each frog's z counts its taps, and its stateTime entry times its frog or smoke
 * animation. Every counted tap resets that entry to 0. In STARTED, checkgamestatus handles taps
 * and draws each frog with its count, or its smoke once done. It moves to FINISH when all three
 * frogs have three taps, and the elapsed time is the score.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.Vector3;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level2 extends GameCore implements Screen{
	/**
	 * Three frogs 200 pixels apart; z is each frog's tap count, from 0 to 3.
	 */
	private final Vector3 frogstatus[]={new Vector3(120,100,0),new Vector3(320,100,0),new Vector3(520,100,0)};
	private Animation greenfrog,smoke;
	private float stateTime[];
	public Level2(MainGame m) {
		super(m);
		loadleveldata();
		status=NOTSTART;
	}

	@Override
	void configinstruc() {
		
	}

	@Override
	void loadleveldata() {
		setinfo("Stage 2", "Tap each frog 3 times");
		greenfrog=new Animation(0.1f, PlayData.frog[PlayData.green]);
		smoke=new Animation(0.1f, PlayData.smoke);
		stateTime=new float[3];
		// Clocks start at 1 rather than 0, so each frog's frame is taken one second into its
		// animation until a tap resets it.
		for (int i=0; i<3; i++)
		stateTime[i]=1;
	}
	
	@Override
	void checkgamestatus() {
		switch (status)
		{
		case NOTSTART:
			// The frame at time 0 is used for the still frogs shown before the first tap.
			float x=0;
			drawReadyTitle();
			for (int i=0; i<3; i++)
			batch.draw(greenfrog.getKeyFrame(x), frogstatus[i].x, frogstatus[i].y);
			if (Gdx.input.justTouched())
			{
				status=STARTED;
			}
			break;
		case STARTED:
			timecount+=Gdx.graphics.getDeltaTime();
			for (int i=0; i<3; i++) stateTime[i]+=Gdx.graphics.getDeltaTime();
			drawTime(timecount);
			int touch=0;
			for (int i=0; i<3; i++)
			{
				// The hit box is 160 by 190 pixels from each frog's corner.
				if (isTouched(frogstatus[i].x, frogstatus[i].y, 160, 190))
				{
					// Taps after the third are ignored; the first two play frogsound and the third
					// plays frogbreak.
					if (frogstatus[i].z<3)
					{
					if (frogstatus[i].z<2) SoundData.frogsound.play(SoundData.soundvolume);
					else SoundData.frogbreak.play(SoundData.soundvolume);
					stateTime[i]=0;	frogstatus[i].z+=1;}
				}
				if (frogstatus[i].z<3)
				{
					batch.draw(greenfrog.getKeyFrame(stateTime[i],false), frogstatus[i].x, frogstatus[i].y);
					PlayData.font30.draw(batch, String.valueOf((int)frogstatus[i].z), frogstatus[i].x+70, frogstatus[i].y);
				}
				else 
				{
					// touch counts finished frogs and is rebuilt each frame; their smoke stops
					// drawing once its animation has finished.
					touch++;
					if (!smoke.isAnimationFinished(stateTime[i]))
					batch.draw(smoke.getKeyFrame(stateTime[i],false), frogstatus[i].x, frogstatus[i].y);
				}
			}
			if (touch==3) 
			{
				status=FINISH;
				SoundData.win.play(SoundData.soundvolume);
			}
			break;
		case FINISH:
			// When the effect ends, the score is elapsed milliseconds against thresholds 3000 to
			// 1000.
			if (!showTimeEffect())
				main.setScreen(new LevelComplete(main, 2, "Level2", (int) (timecount*1000), new int[]{3000,2500,2000,1500,1000}));
			break;
		}
	}
	@Override
	void checkbuttonpress() {
		if(PlayData.replayButton.isChecked())
		{
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.replayButton.setChecked(false);
			main.setScreen(new Level2(main));
		}
		if(PlayData.backButton.isChecked()||Gdx.input.isKeyPressed(Input.Keys.BACK))
		{
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.backButton.setChecked(false);
			main.setScreen(new MenuLevel(main));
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
