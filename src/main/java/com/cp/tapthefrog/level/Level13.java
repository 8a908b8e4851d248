/*
 * Runs a pumping stage: the player drags a pump handle up and down, and each full stroke scales a
 * frog sprite up by a fixed step until it reaches full size. isPump turns touch input into handle
 * movement and stroke detection. checkgamestatus counts elapsed time while pumping, then switches
 * to FINISH, plays a smoke animation where the frog was, and hands the time to LevelComplete.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level13 extends GameCore implements Screen{
	
	private Animation smoke;
	private Sprite frog;
	private float stateTime=0.0f;
	/**
	 * The frog starts at half scale and grows by deltazoom per stroke, so about 25 strokes take it
	 * from 0.5 to 1.0.
	 */
	private float zoom=0.5f;
	private float deltazoom=0.02f;
	private final Vector2 pumpmainpos=new Vector2(350,120);
	/**
	 * Handle position; its y stays clamped between pumpingMin and pumpingMax and starts at the
	 * top.
	 */
	private Vector2 pumppos=new Vector2(519,208);
	private final float pumpingMax=208f;
	private final float pumpingMin=146f;
	private boolean pumpdown;
	private boolean pumpup;
	private boolean isdrag=false;
	private float touchpointY;

	public Level13(MainGame main) {
		super(main);
		loadleveldata();
	}
	
	@Override
	void configinstruc() {
		
	}

	@Override
	void loadleveldata() {
		setinfo("Stage 13", "Pump to blow the frog\n Swipe up and down to pump.");
		configinstruc();
		smoke=new Animation(0.08f,PlayData.smoke);
		frog=new Sprite(PlayData.frog[PlayData.green][0]);
		// Scaling is applied about this origin, so the sprite grows around that point rather than
		// its corner.
		frog.setOrigin(148,33);
		frog.setPosition(209, 126);
		frog.setScale(zoom);
	}
	
	// returns true once a full stroke (top and bottom reached) has been completed
	private boolean isPump()
	{
		float newY;
		if(isTouched(pumppos.x, pumppos.y, 56, 75))
		{
			// Converts the screen-space touch Y, which counts down from the top, into the 480-high
			// scene space, where Y counts up.
			touchpointY=480-Gdx.input.getY()*rate.y;
			isdrag=true;
			return false;
		}
		else
		{
			if(Gdx.input.isTouched()&&isdrag)
			{
				newY=480-Gdx.input.getY()*rate.y;
				if(newY>touchpointY)
				{
					// A move that would pass either limit pins the handle there and flags that
					// end. A stroke is complete only after both the top and the bottom flags have
					// been set during a drag.
					if(pumppos.y+(newY-touchpointY)<pumpingMax)
					{
					   pumppos.y+=newY-touchpointY;
					   touchpointY=newY;
					}
					else
					{
						pumppos.y=pumpingMax;
						pumpup=true;
						touchpointY=newY;
					}
				}
				else
				{
					if(pumppos.y+(newY-touchpointY)>pumpingMin)
					{
					   pumppos.y+=newY-touchpointY;
					   touchpointY=newY;
					}
					else
					{
						pumppos.y=pumpingMin;
						pumpdown=true;
						touchpointY=newY;
					}
				}
				if(pumpdown==true&&pumpup==true)
				{
					// Both flags are cleared, so the next stroke must again reach both limits.
					pumpdown=false;
					pumpup=false;
					SoundData.pump.play(SoundData.soundvolume);
					return true;
				}
				else
				{
					return false;
				}
			}
			else
			{
				return false;
			}
		}
	}

	@Override
	void checkgamestatus() {
		switch(status)
		{
		case NOTSTART:
			drawReadyTitle();
			batch.draw(PlayData.pump1, pumppos.x, pumppos.y);
			batch.draw(PlayData.pump, pumpmainpos.x, pumpmainpos.y);
			frog.draw(batch);
			if(Gdx.input.justTouched())
			{
				status=STARTED;
			    // A tap that starts the stage on the handle also becomes the drag anchor, so that
			    // first touch already moves the pump.
			    if(isTouched(pumppos.x, pumppos.y, 56, 75))
			    {
			    	touchpointY=480-Gdx.input.getY()*rate.y;
			    	isdrag=true;
			    }
			}
			break;
		case STARTED:
			timecount+=Gdx.graphics.getDeltaTime();
			drawTime(timecount);
			if(zoom<1.0f)
			{
			    frog.draw(batch);
			    if(isPump())
			    {
			    	zoom+=deltazoom;
					frog.setScale(zoom);
			    }
			}
			else
			{
				// The sounds play once because the status becomes FINISH in this same frame; the
				// first smoke frame is drawn at the frog's position.
				SoundData.frogbreak.play(SoundData.soundvolume);
				SoundData.win.play(SoundData.soundvolume);
				status=FINISH;
				stateTime+=Gdx.graphics.getDeltaTime();
				if(smoke.isAnimationFinished(stateTime)==false)
				{
				    batch.draw(smoke.getKeyFrame(stateTime, false), frog.getX(), frog.getY());
				}
			}
			// The handle is drawn before the pump body, so the body overlaps it; in STARTED both
			// are drawn after the frog.
			batch.draw(PlayData.pump1, pumppos.x, pumppos.y);
			batch.draw(PlayData.pump, pumpmainpos.x, pumpmainpos.y);
			break;
		case FINISH:
			if(showTimeEffect())
			{
				stateTime+=Gdx.graphics.getDeltaTime();
				if(smoke.isAnimationFinished(stateTime)==false)
				{
				    batch.draw(smoke.getKeyFrame(stateTime, false), frog.getX(), frog.getY());
				}
				batch.draw(PlayData.pump1, pumppos.x, pumppos.y);
			    batch.draw(PlayData.pump, pumpmainpos.x, pumpmainpos.y);
			}
			else
			{
				// Elapsed time goes over in whole milliseconds: 6.2 s becomes 6200, passed with
				// the list 8000 down to 4000.
				main.setScreen(new LevelComplete(main, 13,"Level13", (int)(timecount*1000), new int[]{8000,7000,6000,5000,4000}));
			}
			break;
		default:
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
     		SoundData.buttonclick.play(SoundData.soundvolume);
     		PlayData.replayButton.setChecked(false);
     		main.setScreen(new Level13(main));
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
