/*
 * Runs a memory round: ten spots are covered by smoke, some briefly show green frogs, and the
 * player then taps the number button that matches how many were green. Each frame, render clears
 * the screen and draws through the shared batch. It lets checkgamestatus advance a NOTSTART,
 * STARTED, FINISH state machine, then draws the stage buttons and polls replay and back. Within
 * STARTED, the smoke timer drives the round: smoke covers every spot, green frogs show for
 * showtimefrog seconds, then smoke covers them again. After showtime seconds, a correct answer
 * starts a shorter round, while no answer ends the game.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level18 extends GameCore implements Screen{

	/**
	 * Total seconds a round lasts, measured on smokestateTime, before the answer is judged.
	 */
	private float showtime=4;
	/**
	 * Seconds the green frogs stay visible; each correctly answered round lowers it by 0.1, so
	 * rounds get harder.
	 */
	private float showtimefrog=2;
	private final Vector2 frogsize=new Vector2(80,95);
	private final Vector2 smokesize=new Vector2(80,80);
	/**
	 * Ten spots in two rows of five; ranFrog rerolls the z flag of every spot each round.
	 */
	private Vector3[] frogpos;
	private Vector2[] numberpos;
	private Animation smoke,greenfrog;
	private float frogstateTime,smokestateTime,smokestateTime1;
	/**
	 * Set once the right number is pressed in the current round, so repeated correct presses add
	 * only one to touchcount and the round may continue.
	 */
	private boolean istouch=false;
	public Level18(MainGame m) {
		super(m);
		loadleveldata();
	}

	@Override
	void configinstruc() {

	}

	@Override
	void loadleveldata() {
		setinfo("Stage 18", "Count the green Frog!");
		configinstruc();
		greenfrog=new Animation(0.08f, PlayData.frog[PlayData.green]);
		smoke=new Animation(0.08f, PlayData.smoke);
		frogpos=new Vector3[10];
		numberpos=new Vector2[10];
		int i;
		for (i=0; i<10; i++)
		{
			// z == 1 means a green frog is shown at this spot
			frogpos[i]=new Vector3(i%5*120+120, i/5*120+200,MathUtils.random(0,1));
			// Button grid for the numbers 1 to 10; i=7 places button 8 at x=2*80+195=355,
			// y=1*80+10=90.
			numberpos[i]=new Vector2(i%5*80+195,i/5*80+10);
		}
		for (i=0; i<10; i++)
		{
			PlayData.numberbutton[i+1].setPosition(numberpos[i].x,numberpos[i].y);
			stage.addActor(PlayData.numberbutton[i+1]);
		}

	}
	private void ranFrog()
	{
		for (int i=0; i<10; i++)	
			frogpos[i].z=MathUtils.random(0,1);
	}
	private void checkNumberPress()
	{
		// Recounted on every call because z changes between rounds.
		int count=0;
		for (int i=0; i<10; i++)
		{
			if (frogpos[i].z==1) count++;
		}
		// Buttons 1 to 10 are read as checked toggles and unchecked after handling; when no frog
		// is green, count is 0 and no button matches, so any press ends the game.
		for (int i=1; i<=10; i++)
		{
			if (PlayData.numberbutton[i].isChecked())
			{
				SoundData.buttonclick.play(SoundData.soundvolume);
				// A matching number counts only once per round; any other number ends the game at
				// once.
				if (i==count) {
					if (!istouch) touchcount++;
					istouch = true;
				}
				else status=FINISH;
				PlayData.numberbutton[i].setChecked(false);
			}
		}
	}
	
	@Override
	void checkgamestatus() {
		switch (status)
		{
		case NOTSTART:
			drawReadyTitle();
			if (Gdx.input.justTouched())
			{
				status=STARTED;
				SoundData.frogbreak.play(SoundData.soundvolume);
			}
			break;
		case STARTED:
			timecount+=Gdx.graphics.getDeltaTime();
			// This clock keeps running through all three phases and is compared with showtime
			// below.
			smokestateTime+=Gdx.graphics.getDeltaTime();
			if (!smoke.isAnimationFinished(smokestateTime))
			{
				for (int i=0; i<10; i++)
					batch.draw(smoke.getKeyFrame(smokestateTime,false), frogpos[i].x, frogpos[i].y, smokesize.x, smokesize.y);
			}
			else 
			{
				// The frog clock only advances after the first smoke animation has finished.
				frogstateTime+=Gdx.graphics.getDeltaTime();
				if (frogstateTime<showtimefrog)
				{
					for (int i=0; i<10; i++)
						if (frogpos[i].z==1)
						batch.draw(greenfrog.getKeyFrame(frogstateTime, false),  frogpos[i].x, frogpos[i].y,frogsize.x, frogsize.y);
				}
				else {
					// A second smoke, timed on its own clock, covers only the green spots.
					smokestateTime1+=Gdx.graphics.getDeltaTime();
					if (!smoke.isAnimationFinished(smokestateTime1))
					{
						for (int i=0; i<10; i++)
						if (frogpos[i].z==1)
						{
						batch.draw(smoke.getKeyFrame(smokestateTime1,false), frogpos[i].x, frogpos[i].y, smokesize.x, smokesize.y);
				
						}
					}
				}
			}
			
			// After showtime seconds, a correct answer resets the three clocks, rerolls the frogs
			// and cuts showtimefrog; without one, the game finishes with the win sound.
			if (smokestateTime>showtime)
			{
				if (istouch)
				{
					SoundData.frogbreak.play(SoundData.soundvolume);
					smokestateTime=0;
					frogstateTime=0;
					smokestateTime1=0;
					ranFrog();
					istouch=false;
					showtimefrog-=0.1f;
				}
				else 
				{
					status=FINISH;
					SoundData.win.play(SoundData.soundvolume);
				}
			}
			// Runs in every phase of a round, so the player may answer as soon as the frogs
			// appear.
			checkNumberPress();
			break;
		case FINISH:
			// When the effect ends, the score passed is the negated round count; e.g. 5 correct
			// rounds give -5, alongside thresholds running from -4 to -12.
			if (!showTimeEffect(touchcount+" lần!"))
				main.setScreen(new LevelComplete(main, 18, "Level18", -touchcount, new int[]{-4,-6,-8,-10,-12}));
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
		// Buttons are drawn after batch.end so the stage renders on its own; checkbuttonpress runs
		// last because it may replace this screen.
		stage.draw();
		checkbuttonpress();
	}
	@Override
	void checkbuttonpress() {
		if(PlayData.replayButton.isChecked())
		{
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.replayButton.setChecked(false);
			// Replay builds a fresh Level18, so play restarts from the first round with the full
			// showtimefrog.
			main.setScreen(new Level18(main));
		}
		if(PlayData.backButton.isChecked()||Gdx.input.isKeyPressed(Input.Keys.BACK))
		{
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
