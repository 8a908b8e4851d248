/*
 * Runs stage 4 as a libGDX screen: a green frog croaks in place while a pink frog hops back and
 * forth between x 0 and 800, and the player must tap the pink frog only after five seconds have
 * passed. render drives each frame by drawing the background and level info, calling
 * checkgamestatus as a state machine over NOTSTART, STARTED, EARLY and FINISH, then drawing the
 * stage and polling the replay and back buttons. The pink frog's position, direction, facing and
 * movement step are shared between the movement code and every state's drawing, so the frog stays
 * where it was when play stops.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level4 extends GameCore implements Screen{
	
	/**
	 * Indices into stateTime: slot 0 is the green frog's animation clock, slot 1 the pink frog's.
	 */
	private final int green = 0;
	private final int pink  = 1;
	/**
	 * Per-step hop offsets for the pink frog, indexed by step; the x values are multiplied by the
	 * direction in pinkstatus.z, and the y values sum to zero, so a full eight-step cycle ends at
	 * the starting height.
	 */
	private final float[] posx = new float[]{40f,30f,30f,25f,25f,20f,15f,15f};
	private final float[] posy = new float[]{10f,10f,10f,10f,-10f,-10f,-10f,-10f};
	private final Vector2 greenstatus = new Vector2(320f,20f);
	// z holds the horizontal direction of the pink frog (1 = right, -1 = left)
	private final Vector3 pinkstatus = new Vector3(340f,200f,1f);
	private final float pinkwidth  = 100f;
	private final float pinkheight = 120f;
	/**
	 * The shadow is wider than the frog, offset 10 to its left and kept at a fixed y of 195, so it
	 * stays on the ground while the frog's y rises and falls.
	 */
	private final float shadowwidth = 120f;
	private final float shadowheight = 20f;
	private Animation greenfrog,pinkfrog,pinkfrogflip;
	/**
	 * Animation clocks in seconds fed to getKeyFrame; they advance only in STARTED.
	 */
	private float[] stateTime;
	/**
	 * Last movement step applied to the pink frog, 0 to 7; compared with the current animation
	 * frame index to detect frame changes.
	 */
	private int step = 0;
	/**
	 * True while the pink frog moves left; selects the mirrored animation and is kept in step with
	 * pinkstatus.z.
	 */
	private boolean flip = false;

	
	public Level4(MainGame m) {
		super(m);
		// nap level data
		loadleveldata();
	}
	
	@Override
	void configinstruc() {
			
	}

	@Override
	void loadleveldata() {
		setinfo("Stage 4", "Tap the pink frog \n on 5:00s");
		
		//configure the instruction
		configinstruc();
		// green and pink frog
		greenfrog    = new Animation(0.1f, PlayData.frog[PlayData.green]);
		// 0.05 s per frame over eight frames gives a 0.4 s hop cycle, with one movement step per
		// frame.
		pinkfrog     = new Animation(0.05f, PlayData.frog[PlayData.pinknoshadow]);
		// The flipped frames are new TextureRegion copies, so flipping them leaves the shared
		// PlayData.frog[PlayData.pinknoshadow] regions unflipped.
		TextureRegion[] tmp = new TextureRegion[8];
		// Copies exactly eight frames, so the pink frame set must hold at least eight regions.
		for (int i =0;i<8;i++){
			tmp[i] = new TextureRegion(PlayData.frog[PlayData.pinknoshadow][i]);
			tmp[i].flip(true, false);		
		}
		pinkfrogflip = new Animation(0.05f, tmp);
		stateTime    = new float[2];
		stateTime[green] = 0f;
		stateTime[pink] = 0f;
		
	}

	@Override
	void checkgamestatus() {
		switch (status) {
		case NOTSTART:
			// 1. title
			drawReadyTitle();
			batch.draw(greenfrog.getKeyFrame(0),greenstatus.x,greenstatus.y);
			batch.draw(PlayData.shadow, pinkstatus.x-10f, 195f, shadowwidth, shadowheight);
			batch.draw(pinkfrog.getKeyFrame(0),pinkstatus.x,pinkstatus.y,pinkwidth,pinkheight);
			// 2. get user input
			if(Gdx.input.justTouched()){
				status = STARTED;
				SoundData.frogsound.play(SoundData.soundvolume);
			}
			break;
			
		case STARTED:
			
		  // timecount is the score clock; it stops once status leaves STARTED, which fixes the
		  // value later passed to LevelComplete.
		  timecount = timecount + Gdx.graphics.getDeltaTime(); 
		  stateTime[green] += Gdx.graphics.getDeltaTime();
		  stateTime[pink] += Gdx.graphics.getDeltaTime();
		  //1. draw time
		  drawTime(timecount);

		  // Played without looping, so after its last frame the green frog holds that frame until
		  // the 3 s reset below.
		  batch.draw(greenfrog.getKeyFrame(stateTime[green],false),greenstatus.x,greenstatus.y);
		  batch.draw(PlayData.shadow, pinkstatus.x-10f, 195f, shadowwidth, shadowheight);
		  
		  // The hit test uses the position drawn this frame, before the frog moves; a tap before
		  // 5.0 s loses and shows a cross-promo ad, a tap at or after 5.0 s wins.
		  if (isTouched(pinkstatus.x,pinkstatus.y,pinkwidth,pinkheight)){
			  if (timecount<5.0f){
				  status = EARLY;
				  SoundData.lose.play(SoundData.soundvolume);
				  MainGame.mHandler.showCrossPromoAds();
			  }else{
				  status = FINISH;
				  SoundData.win.play(SoundData.soundvolume);
			  }	  
		  }
		  if (flip==false){
			  batch.draw(pinkfrog.getKeyFrame(stateTime[pink],true),pinkstatus.x,pinkstatus.y,pinkwidth,pinkheight);
		  }else {
			  batch.draw(pinkfrogflip.getKeyFrame(stateTime[pink],true),pinkstatus.x,pinkstatus.y,pinkwidth,pinkheight);
		  }
		  
		  // move the pink frog one step whenever its animation frame changes
		  if( (int)((stateTime[pink])/pinkfrog.frameDuration)%8 != step){
				  // step advances by only one per render, so if a long frame skips several
				  // animation frames the frog catches up over the following renders instead of
				  // jumping.
				  step = (step+1)%8;
				  pinkstatus.x = pinkstatus.x+pinkstatus.z*posx[step];
				  pinkstatus.y = pinkstatus.y+posy[step];
				  
				  // Left edge bounce: x 10 moving left with a step of 15 gives -5, which sets the
				  // direction to +1 for the next step.
				  if (pinkstatus.x<=0f){
					  flip = false;
					  pinkstatus.z = 1f;
				  }
				  // The right edge test uses the frog's right side: x 690 plus a step of 15 gives
				  // 705, and 705+100 ≥ 800 turns it left and switches to the mirrored frames.
				  if (pinkstatus.x+pinkwidth>=800f) {
					  flip = true;
					  pinkstatus.z = -1f;
				  }
		  }
		  

		  // Restarting the green clock every 3 s replays its animation from frame 0 together with
		  // a croak.
		  if (stateTime[green]>3.0f){
			  stateTime[green] = 0;
			  SoundData.frogsound.play(SoundData.soundvolume);
		  }
		  break;
		case EARLY:
			drawStatusShow("Too early!");
			batch.draw(greenfrog.getKeyFrame(stateTime[green],false),greenstatus.x,greenstatus.y);
			batch.draw(PlayData.shadow, pinkstatus.x-10f, 195f, shadowwidth, shadowheight);
			if (flip==false){
				  batch.draw(pinkfrog.getKeyFrame(stateTime[pink],true),pinkstatus.x,pinkstatus.y,pinkwidth,pinkheight);
			}else {
				  batch.draw(pinkfrogflip.getKeyFrame(stateTime[pink],true),pinkstatus.x,pinkstatus.y,pinkwidth,pinkheight);
			}
			break;
		case FINISH:
			if (showTimeEffect()){
				  batch.draw(greenfrog.getKeyFrame(stateTime[green],false),greenstatus.x,greenstatus.y);
				  batch.draw(PlayData.shadow, pinkstatus.x-10f, 195f, shadowwidth, shadowheight);
				if (flip==false){
					batch.draw(pinkfrog.getKeyFrame(stateTime[pink],true),pinkstatus.x,pinkstatus.y,pinkwidth,pinkheight);
				}else {
					batch.draw(pinkfrogflip.getKeyFrame(stateTime[pink],true),pinkstatus.x,pinkstatus.y,pinkwidth,pinkheight);
				}
			}else{
				// Score is milliseconds past the 5 s mark, e.g. a tap at 5.3 s gives 300.
				main.setScreen(new LevelComplete(main,4,"Level4",(int)((timecount-5)*1000),new int[] {900,800,500,300,200}));

			}
			break;
		default:
			break;
		}
		
	}

	/**
	 * Each button clears its checked flag before switching screens so the next screen does not see
	 * the same press.
	 */
	@Override
	void checkbuttonpress() {
		//1. replay game
		if(PlayData.replayButton.isChecked()){
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.replayButton.setChecked(false);
			main.setScreen(new Level4(main));
		}
		//2. go back to menu
		if(PlayData.backButton.isChecked()||Gdx.input.isKeyPressed(Keys.BACK)){
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.backButton.setChecked(false);
			main.setScreen(new MenuLevel(main));
		}
		
	}

	/**
	 * Sprites are drawn inside one begin/end pair; the stage is drawn after batch.end so its
	 * buttons sit on top, and input is polled last so a screen switch happens after this frame is
	 * fully drawn.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		//0. start
		batch.begin();
		// 1. draw background
		drawbackground();
		// 2. draw title and status
		drawlevelinfo();
		// 3. check game status
		checkgamestatus();
		batch.end();
		// 4. draw stage
		stage.draw();
		
		//5. check button pressed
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
