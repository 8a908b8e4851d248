/*
 * Runs a balloon-descent stage. The balloon swings side to side while clouds and the ground scroll
 * upward, giving the look of falling. Scrolling is slow each frame unless the player touches the
 * balloon's upper part, which makes it eight times faster. Once the scrolled distance reaches the
 * landing mark, a smoke animation and then a green frog animation play before FINISH. The elapsed
 * time then goes to LevelComplete.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level14 extends GameCore implements Screen{
	
	private Sprite balloon;
	/**
	 * The four setup loops fill exactly 20 entries in groups of five, so this count must stay at
	 * 20.
	 */
	private final int cloudnumber=20;
	private Vector3[] cloud;
	private float deltaYnofocus=1.0f;
	private float deltaYfocus=8.0f;
	private float stateTime=0.0f;
	private float rotation=-20.0f;
	private float deltarotation=2.0f;
	/**
	 * Starts at 10 and drops by each frame's scroll amount; landing happens at -600, a total
	 * scroll of 610 units.
	 */
	private float deltaGround=10;
	/**
	 * The ground moves up by the same amounts. With only slow frames it lands at -620 + 610 = -10,
	 * so its 219-pixel height shows at the bottom.
	 */
	private float groundpos=-620;
	private Animation smoke;
	private float smokestateTime=0.0f;
	private Animation greenfrog;
	private float frogstateTime=0.0f;
	private boolean isinground=false;
	private boolean isFrog=false;

	public Level14(MainGame main) {
		super(main);
		loadleveldata();
	}

	@Override
	void configinstruc() {
		
	}

	@Override
	void loadleveldata() {
		setinfo("Stage 14", "Tap the balloon\n to help the frog land faster!");
		configinstruc();
		balloon=new Sprite(PlayData.balloon);
		balloon.setRotation(rotation);
		balloon.setOrigin(97f, 250f);
		balloon.setPosition(303, 10);
		cloud=new Vector3[cloudnumber];
		int i;
		for(i=0;i<5;i++)
		{
			// The four groups spread clouds over left and right halves and over heights from far
			// below to within the screen, so new clouds keep rising into view while scrolling.
			cloud[i]=new Vector3(MathUtils.random(0, 480),MathUtils.random(100, 480),MathUtils.random(0.5f,1.0f));
		}
		for(i=5;i<10;i++)
		{
			cloud[i]=new Vector3(MathUtils.random(480, 650),MathUtils.random(0, 380),MathUtils.random(0.5f,1.0f));
		}
		for(i=10;i<15;i++)
		{
			cloud[i]=new Vector3(MathUtils.random(0, 480),MathUtils.random(-380, 0),MathUtils.random(0.5f,1.0f));
		}
		for(i=15;i<20;i++)
		{
			cloud[i]=new Vector3(MathUtils.random(480, 650),MathUtils.random(-480, -100),MathUtils.random(0.5f,1.0f));
		}
		
		smoke=new Animation(0.08f,PlayData.smoke);
		
		greenfrog=new Animation(0.08f,PlayData.frog[PlayData.green]);
	}
	
	// z of each cloud holds its scale
	private void drawCloud()
	{
		for(int i=0;i<cloudnumber;i++)
		{
			// A cloud is drawn only when its scaled vertical span overlaps the 0 to 480 screen
			// range.
			if(cloud[i].y+PlayData.cloud.getHeight()*cloud[i].z>0&&cloud[i].y<480)
			{
			    batch.draw(PlayData.cloud, cloud[i].x, cloud[i].y,PlayData.cloud.getWidth()*cloud[i].z,PlayData.cloud.getHeight()*cloud[i].z);
			}
		}
		if(groundpos+219>0)
		{
		    batch.draw(PlayData.ground, 0, groundpos);
		}
	}

	@Override
	void checkgamestatus() {
		switch(status)
		{
		case NOTSTART:
			drawReadyTitle();
			balloon.draw(batch);
			if(Gdx.input.justTouched())
			{
				status=STARTED;
				stateTime=0.0f;
			}
			break;
		case STARTED:
			if(!isinground)
			{
			    stateTime+=Gdx.graphics.getDeltaTime();
			    timecount+=Gdx.graphics.getDeltaTime();
			    drawTime(timecount);
			    balloon.draw(batch);
			    // The swing reverses at plus or minus 40 degrees, stepping by 2 at most once per
			    // 0.03 s, starting from -20.
			    if(rotation>=40)
			    {
				    deltarotation=-2;
			    }
			    if(rotation<=-40)
			    {
				    deltarotation=2;
			    }
			    if(stateTime>0.03f)
			    {
				    rotation+=deltarotation;
				    balloon.setRotation(rotation);
				    stateTime=0;
			    }
			    // The touch box skips the bottom 200 units of the sprite, so only its upper part
			    // speeds the descent.
			    if(isTouched(balloon.getX(), balloon.getY()+200,balloon.getWidth(), balloon.getHeight()-200))
			    {
			    	SoundData.frogbreak.play(SoundData.soundvolume);
				    for(int i=0;i<cloudnumber;i++)
				    {
					    cloud[i].y+=deltaYfocus;
				    }
				    // Scrolling is counted per frame, not per second, so landing takes 610 slow
				    // frames. With a steady touch it takes 77 fast ones, since 610/8 rounds up to
				    // 77.
				    deltaGround-=deltaYfocus;
				    groundpos+=deltaYfocus;
			    }
			    else
			    {
				    for(int i=0;i<cloudnumber;i++)
				    {
					    cloud[i].y+=deltaYnofocus;
				    }
				    deltaGround-=deltaYnofocus;
				    groundpos+=deltaYnofocus;
			    }
			    if(deltaGround<=-600)
			    {
				    isinground=true;
			    }
			}
			else
			{
				// After landing, the balloon and timer stop being updated or drawn, and the smoke
				// plays first.
				smokestateTime+=Gdx.graphics.getDeltaTime();
				if(smoke.isAnimationFinished(smokestateTime)==false)
				{
					batch.draw(smoke.getKeyFrame(smokestateTime, false), 300, 0);
				}
				else if(!isFrog)
				{
					// isFrog is set once, so the frog sound plays only on the frame the smoke
					// ends.
					isFrog=true;
					SoundData.frogsound.play(SoundData.soundvolume);
				}
			}
			// This block sits outside the landing test but can run only after landing, because
			// isFrog is set only in the smoke branch.
			if(isFrog)
			{
				frogstateTime+=Gdx.graphics.getDeltaTime();
				if(greenfrog.isAnimationFinished(frogstateTime)==false)
				{
					batch.draw(greenfrog.getKeyFrame(frogstateTime, false), 320, 0);
				}
				else
				{
					status=FINISH;
					SoundData.win.play(SoundData.soundvolume);
				}
			}
			break;
		case FINISH:
			if(!showTimeEffect())
			{
			    main.setScreen(new LevelComplete(main, 14,"Level14", (int)(timecount*1000), new int[]{8000,7000,6000,5000,4000}));
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		// Clouds and ground are drawn right after the background, so the level info and the
		// balloon or frog appear over them.
		batch.begin();
		drawbackground();
		drawCloud();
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
     		// Replay builds a fresh Level14, so scroll, swing and animation state restart from
     		// their field defaults.
     		main.setScreen(new Level14(main));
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
