/*
 * Runs stage 17: the player drags the frog sideways between two drums, and pushing it to one limit
 * after last beating the other side counts a beat, plays a sound and restarts that drum's flash.
 * checkDrum() turns pointer movement into frog movement, using touchpointX as the anchor in world
 * units, isdrag to keep the drag alive, and drumleft/drumright to force alternation.
 * checkgamestatus() advances the timers, draws the scene and ends the round at 30 beats.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level17 extends GameCore implements Screen {

	private Sprite greenfrog;
	private Sprite leftdrum;
	private Sprite rightdrum;
	private Animation drumeffect;
	/**
	 * Frog x limits: reaching 210 on the left or 450 on the right is a drum beat.
	 */
	private final float left = 210;
	private final float right = 450;
	private Sprite leftarrow;
	private Sprite rightarrow;
    /**
     * At most one of these flags is set, naming the drum beaten last, so the same drum cannot
     * score twice in a row.
     */
    private boolean drumleft;
	private boolean drumright;
	/**
	 * Flash timers start at 1 so no drum flash shows before the first beat, provided the effect
	 * lasts under a second.
	 */
	private float leftstateTime=1;
	private float rightstateTime=1;
	private float touchpointX;//if the player first touched the screen then record the position

    private boolean isdrag=false;
	public Level17(MainGame main) {
		super(main);
		loadleveldata();
	}

	@Override
	void configinstruc() {

	}

	@Override
	void loadleveldata() {
		setinfo("Stage 17", "Use frog to drum\n Do it 30 times!");
		configinstruc();
		greenfrog=new Sprite(PlayData.frog[PlayData.green][0]);
		greenfrog.setPosition(320, 105);
		this.drumeffect=new Animation(0.05f,PlayData.drumeffect);
		this.leftdrum=new Sprite(PlayData.drum);
		leftdrum.setPosition(0,78.5f);
		this.rightdrum=new Sprite(PlayData.drum);
		rightdrum.setPosition(551,78.5f);
		rightdrum.flip(true, false);
		this.leftarrow=new Sprite(PlayData.arrow);
		leftarrow.setPosition(210, 184);
		this.rightarrow=new Sprite(PlayData.arrow);
		rightarrow.setPosition(463, 184);
		rightarrow.flip(true, false);
	}

	// check if the frog is on the drum
	private void checkDrum(){
		//if the pointer is on the frog then start dragging
		if(isTouched(greenfrog.getX(), greenfrog.getY(), greenfrog.getWidth(), greenfrog.getHeight())){
			// While the pointer is inside the frog's rectangle, only the anchor is refreshed; the
			// frog moves only in frames where this check fails but the screen is still pressed.
			isdrag=true;
			touchpointX=Gdx.input.getX()*rate.x;//if the player first touched the screen store the pointer's x
		}else{
				if(Gdx.input.isTouched()&&isdrag)//if the player is press the screen and pointer is on the player, change the player's position
	             {
					float tX=Gdx.input.getX()*rate.x;//pointer
					
					// Movement is relative: the frog moves by the pointer's change since the
					// anchor, not to the pointer itself.
					if(tX>touchpointX ){//decide if the drum beat is left or right 
						
					// With the frog at 400 and the pointer moving from 500 to 560, 400+60=460 is
					// not below 450, so this counts as a right beat and the frog is clamped to
					// 450.
					if((greenfrog.getX()+tX-touchpointX)<right){// determine if beat on the board
						greenfrog.setX(greenfrog.getX()+tX-touchpointX);
						touchpointX=tX;
					}else{
							if(!drumright){
								SoundData.rightfrog.play(SoundData.soundvolume);
								rightstateTime=0f;
								touchcount++;
								drumright=true;
								drumleft=false;
								greenfrog.setX(right);
								// The anchor is set to the limit value rather than to the pointer,
								// so the next movement is measured from 450.
								touchpointX=right;
							}
						}
				}else{
					if((greenfrog.getX()+tX-touchpointX)>left){
							greenfrog.setX(greenfrog.getX()+tX-touchpointX);
							touchpointX=tX;
						}else{
							if(!drumleft){
								SoundData.leftfrog.play(SoundData.soundvolume);
								leftstateTime=0f;
								touchcount++;
								drumleft=true;
								drumright=false;
								greenfrog.setX(left);
								touchpointX=left;
							}
						}
				}
			}
			else 
				isdrag=false;
		}
	}
	@Override
	void checkgamestatus() {
		switch (status) {
		case NOTSTART:
			drawReadyTitle();
			leftdrum.draw(batch);
			rightdrum.draw(batch);
			leftarrow.draw(batch);
			rightarrow.draw(batch);
			greenfrog.draw(batch);
			
			if(Gdx.input.justTouched())
			{
				status=STARTED;
				// The starting tap is also tested against the frog, so a drag can begin with the
				// same touch.
				if(isTouched(greenfrog.getX(), greenfrog.getY(), greenfrog.getWidth(), greenfrog.getHeight())){
					isdrag=true;
					touchpointX=Gdx.input.getX()*rate.x;
				}
			}
			break;

		case STARTED:
			timecount+=Gdx.graphics.getDeltaTime();
			leftstateTime+=Gdx.graphics.getDeltaTime();
			rightstateTime+=Gdx.graphics.getDeltaTime();
			String time=String.format("%02d:%02.03f",(int)timecount,timecount-(int)timecount);
			drawStatusShow(time+"\n"+touchcount+" rolling!");
			leftdrum.draw(batch);
			rightdrum.draw(batch);
              
            greenfrog.draw(batch);
			checkDrum();
			// Each drum's flash plays from its own timer, which checkDrum() resets to 0 on a beat.
			if(!drumeffect.isAnimationFinished(leftstateTime)){
				batch.draw(drumeffect.getKeyFrame(leftstateTime,false),170,132);
			}
			if(!drumeffect.isAnimationFinished(rightstateTime)){
				batch.draw(drumeffect.getKeyFrame(rightstateTime,false),550,132);
			}
			
			if(touchcount>=30)
				status=FINISH;
			break;

		case FINISH:
			if(!showTimeEffect()){
			    main.setScreen(new LevelComplete(main, 17,"Level17", (int)(timecount*1000), new int[]{7000,6000,5000,4000,3000}));
			    }else{
				     leftdrum.draw(batch);
					rightdrum.draw(batch);
					greenfrog.draw(batch);}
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
		if(PlayData.replayButton.isChecked()){
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.replayButton.setChecked(false);
			main.setScreen(new Level17(main));
		}
		if(PlayData.backButton.isChecked()||Gdx.input.isKeyPressed(Keys.BACK)){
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
