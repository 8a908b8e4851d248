/*
 * Runs a color-match reflex stage in two-second rounds. Each round shows a randomly chosen frog
 * color under a randomly chosen color word, and the player must tap the frog only when the two
 * indexes agree. render draws one frame in a single batch pass and lets checkgamestatus advance
 * the status, then draws the stage and polls the replay and back buttons. A tap on a match scores
 * the time taken in that round. A tap on a mismatch, or a matching round that runs out, ends the
 * stage.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level12 extends GameCore implements Screen{
	
	/**
	 * frog[i] and color[i] share index order, and the game treats equal indexes as equal colors,
	 * so both must show the same color.
	 */
	private Animation[] frog;
	private int frogcolor;
	private int textcolor;
	private BitmapFontCache[] color;
	private final Vector2 frogpos=new Vector2(320,110);
	
	private float stateTime=0.0f;
	/**
	 * Time left in the current round; it is counted down from 2.0 and reset to 2.0 for each new
	 * round.
	 */
	private float duringTime=2.0f;
	
	
	public Level12(MainGame main) {
		super(main);
		loadleveldata();
	}
	
	@Override
	void configinstruc() {
		
	}

	@Override
	void loadleveldata() {
		setinfo("Stage 12", "Tap the frog when\n it color the same as text color!");
		configinstruc();
		frog=new Animation[7];
		int i;
	    for(i=0;i<7;i++)
	    {
	    	frog[i]=new Animation(0.1f, PlayData.frog[i]);
	    }
	    
	    color=new BitmapFontCache[7];
	    
	    // Sets the scale on the shared font before the caches are built, so each cache lays out
	    // its word at 0.6 scale.
	    PlayData.font.setScale(0.6f);
		for(i=0;i<7;i++)
		{
			color[i]=new BitmapFontCache(PlayData.font);
		}
	    
	    color[0].setColor(PlayData.color[PlayData.blue]);
	    // Each word is centered across an 800-wide area at y 380, so all seven occupy the same
	    // spot and only one is drawn per frame.
	    color[0].addMultiLineText("BLUE", 0, 380, 800, HAlignment.CENTER);
	    
	    color[1].setColor(PlayData.color[PlayData.gray]);
	    color[1].addMultiLineText("GREY", 0, 380, 800, HAlignment.CENTER);
	    
	    color[2].setColor(PlayData.color[PlayData.green]);
	    color[2].addMultiLineText("GREEN", 0, 380, 800, HAlignment.CENTER);
	    
	    color[3].setColor(PlayData.color[PlayData.orange]);
	    color[3].addMultiLineText("ORANGE", 0, 380, 800, HAlignment.CENTER);
	    
	    color[4].setColor(PlayData.color[PlayData.pink]);
	    color[4].addMultiLineText("PINK", 0, 380, 800, HAlignment.CENTER);
	    
	    color[5].setColor(PlayData.color[PlayData.red]);
	    color[5].addMultiLineText("RED", 0, 380, 800, HAlignment.CENTER);
	    
	    color[6].setColor(PlayData.color[PlayData.yellow]);
	    color[6].addMultiLineText("YELLOW", 0, 380, 800, HAlignment.CENTER);
	    
	    // MathUtils.random(0,6) includes both ends, giving seven indexes and a one-in-seven chance
	    // per round that the two agree.
	    textcolor=MathUtils.random(0,6);
	    frogcolor=MathUtils.random(0,6);
	}

	@Override
	void checkgamestatus() {
		switch(status)
		{
		case NOTSTART:
			drawReadyTitle();
			batch.draw(frog[2].getKeyFrame(0, false), frogpos.x, frogpos.y);
			if(Gdx.input.justTouched())
			{
				// Only the frog index is drawn again here; the first round keeps the text index
				// from loadleveldata.
				frogcolor=MathUtils.random(0,6);
				status=STARTED;
				stateTime=0.0f;
				SoundData.frogsound.play(SoundData.soundvolume);
			}
			break;
		case STARTED:
			stateTime+=Gdx.graphics.getDeltaTime();
			// The test runs before the subtraction, so the last frame of a round can leave
			// duringTime just below zero and still accept a tap.
			if(duringTime>=0.0f)
			{
				duringTime-=Gdx.graphics.getDeltaTime();
				batch.draw(frog[frogcolor].getKeyFrame(stateTime, false), frogpos.x, frogpos.y);
				color[textcolor].draw(batch);
				if(isTouched(frogpos.x, frogpos.y, 160, 190))
				{
					if(frogcolor==textcolor)
					{
						// Only time within the current round counts: a tap 0.35 s after the round
						// began leaves duringTime at 1.65, so timecount is 0.35 and LevelComplete
						// receives 350 ms.
						timecount=2-duringTime;
						SoundData.win.play(SoundData.soundvolume);
						status=FINISH;
					}
					else
					{
						status=WRONG;
						SoundData.lose.play(SoundData.soundvolume);
						MainGame.mHandler.showCrossPromoAds();
					}
				}
			}
			else
			{
				// the matching color was shown and not tapped in time
				if(textcolor==frogcolor)
				{
					status=LATE;
					SoundData.lose.play(SoundData.soundvolume);
					MainGame.mHandler.showCrossPromoAds();

				}
				else
				{
					// An expired round with no match restarts the clock and draws fresh indexes
					// for both word and frog.
					duringTime=2.0f;
					stateTime=0.0f;
					SoundData.frogsound.play(SoundData.soundvolume);
					textcolor=MathUtils.random(0,6);
				    frogcolor=MathUtils.random(0,6);
				}
			}
			break;
		case FINISH:
	    	  if(showTimeEffect())
	    	  {
	    		  batch.draw(frog[frogcolor].getKeyFrame(stateTime, false), frogpos.x, frogpos.y);
	    	  }
	    	  else
	    	  {
	    		  main.setScreen(new LevelComplete(main, 12,"Level12", (int)(timecount*1000), new int[]{800,700,600,500,400}));
	    	  }
	    	  break;
		case LATE:
		    batch.draw(frog[frogcolor].getKeyFrame(stateTime, false), frogpos.x, frogpos.y);
			drawStatusShow("Too Late!");
			break;
		case WRONG:
		    batch.draw(frog[frogcolor].getKeyFrame(stateTime, false), frogpos.x, frogpos.y);
			drawStatusShow("Wrong Color!");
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
     		// The buttons live in shared PlayData, so they are unchecked before the switch;
     		// otherwise the new screen would find them still checked. Replay builds a fresh
     		// Level12 instead of resetting these fields.
     		PlayData.replayButton.setChecked(false);
     		main.setScreen(new Level12(main));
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
