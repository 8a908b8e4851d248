/*
 * Runs stage 41: the player turns a paddle by dragging around its pivot, and each time the paddle
 * swings into the 200 to 250 degree band the boat covers some metres of a 100 m course.
 * checkPaddle converts touch positions into angles with getDegree and turns the paddle by the
 * change since the last touch, while checkgamestatus detects strokes, updates speed and remaining
 * distance, and scrolls two water tiles. Strokes less than a second apart raise the metres per
 * stroke, and slower ones reset it to 1. The level finishes when the remaining distance reaches
 * zero, and the elapsed time becomes the score.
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

public class Level41 extends GameCore implements Screen{
	
	// fields for level
	private Sprite boat;
	private SpriteAnimation paddle, water1, water2,watereffect;
	/**
	 * Remaining metres; can go below zero when the last stroke is larger than what is left.
	 */
	private int roadlength=100;
	/**
	 * Angle of the touch, measured from the paddle pivot, at the previous hit or drag; the
	 * rotation changes by the difference from it.
	 */
	private float deltadegrees=0f;
	/**
	 * Metres gained per stroke; grows by one for each quick stroke.
	 */
	private int mps=1;
	/**
	 * Seconds left in which the next stroke still counts as quick; set to 1 after each stroke and
	 * counted down in every STARTED frame.
	 */
	private float tiredtimer = 1f;
	/**
	 * Armed while the paddle is outside the stroke band; cleared on a stroke, so holding the
	 * paddle in the band counts only once.
	 */
	private boolean canRun = true;
	
	public Level41(MainGame m) {
		super(m);
		// nap level data
		loadleveldata();
	}
	
	@Override
	void configinstruc() {
			
	}

	@Override
	void loadleveldata() {
		setinfo("Stage 41", "Move the boat "+roadlength+"m away.");
		
		//configure the instruction
		configinstruc();
		
		paddle = new SpriteAnimation(0.05f, new TextureRegion(PlayData.paddle));
		paddle.setPosition(377f, 202f);
		// Pivot at the bottom centre of the paddle; drag angles are measured from this point.
		paddle.setOrigin(PlayData.paddle.getWidth()/2,0);
		
		water1 = new SpriteAnimation(0.05f, new TextureRegion(PlayData.water41));
		water1.setPosition(0f, 0f);
		
		water2 = new SpriteAnimation(0.05f, new TextureRegion(PlayData.water41));
		// The second water tile sits 800 to the right, so the pair can scroll left by 800 without
		// a gap.
		water2.setPosition(800f, 0f);
		
		boat = new Sprite(PlayData.boat);
		boat.setPosition(270f, 165f);
		
		watereffect = new SpriteAnimation(0.05f, PlayData.watereffect);
		watereffect.setPosition(497f, 132f);
		
	}

	// get degree of touch point
	private float getDegree(double y,double x){
		// Returns the direction of (x, y) in degrees from 0 to 360 by correcting atan's -90..90
		// result per quadrant, e.g. x -1, y 1 gives -45+180 = 135 and x 1, y -1 gives -45+360 =
		// 315; with x 0, atan gets ±infinity, so straight up is 90 and straight down 270.
		double deg = (Math.atan(y/x)*180)/Math.PI;
				
		if (x>=0&&y>=0) return (float) deg;
		else if(x<0&&y>=0) return (float) (180+deg); 
		else if(x<0&&y<0) return (float) (180+deg); 
		else if(x>=0&&y<0) return (float) (360+deg); 
				
		return 0;
	}
	
	// check paddle rotation degrees
	private void checkPaddle(){
		if (paddle.isHit()) {
			// On the first touch only the starting angle is stored, so the paddle does not snap to
			// the finger.
			deltadegrees = getDegree(paddle.touchY()-paddle.getOriginPointY(),paddle.touchX()-paddle.getOriginPointX());
		}

		if (paddle.isDrag()){
			float deg = getDegree(paddle.touchY()-paddle.getOriginPointY(),paddle.touchX()-paddle.getOriginPointX());
			// Rotation changes by the angle moved since the last drag, e.g. a stored 100 and a
			// current 110 add 10 degrees.
			paddle.setRotation(paddle.getRotation()-deltadegrees+deg);
		    deltadegrees = deg;
	    }
	    paddle.isTouchUp();		
	}
	@Override
	void checkgamestatus() {
		switch (status) {
		case NOTSTART:
			// 1. title
			drawReadyTitle();
			// draw boat
			boat.draw(batch);
			// draw paddle
			paddle.draw(batch);
			// draw water
			water1.draw(batch);
			// 2. get user input
			if(Gdx.input.justTouched()){
				// The starting touch is also fed to checkPaddle, so a drag that begins on the
				// paddle is tracked from its first frame.
				checkPaddle();
				status = STARTED;
			}
			break;
			
		case STARTED:
			// Boat and paddle are drawn before the water, so the water tiles overlap them.
			boat.draw(batch);
		  	paddle.draw(batch);
		  	float deltaTime = Gdx.graphics.getDeltaTime();
		  	timecount = timecount + deltaTime;
		  	tiredtimer = tiredtimer-deltaTime; 
		  	//1. draw remaining distance
		  	drawStatusShow(roadlength+" m");
		  	// draw water & watereffect
		  	water1.act(deltaTime);
		  	water2.act(deltaTime);
		  	water1.draw(batch);
		  	water2.draw(batch);
		  	watereffect.act(deltaTime);
		  	if (!watereffect.isAnimationFinished()) {
		  		watereffect.draw(batch);	
		  	}
		  		
		  			
		  	// When the tiles are idle they snap back to 0 and 800; a new 5 s scroll left by 800
		  	// starts only if a stroke is in progress (canRun false) at that moment.
		  	if (!water1.isMoving()){
		  		water1.setPosition(0f, 0f);
		  		water2.setPosition(800f, 0f);
		  		if (!canRun) {
		  			water1.moveToPoint(water1.getX()-800f, 0f, 5f);
			  		water2.moveToPoint(water2.getX()-800f, 0f, 5f);		
		  		}  		
		  	}
		  	
		  	//2. check paddle rotation degrees
		  	if(paddle.getRotation()<250f&&paddle.getRotation()>=200f&&canRun==true){
		  		canRun = false;
		  		if(tiredtimer>=0f) mps++;
		  		else mps = 1;
		  		 
		  		roadlength=roadlength-mps;
		  		tiredtimer = 1f;
		  		watereffect.resetAnimate();
		  		SoundData.watereffect.play(SoundData.soundvolume);
		  	}
		  	if (paddle.getRotation()>=250f||paddle.getRotation()<200f) canRun = true;
		  	// checkPaddle runs after the stroke test, so a rotation that reaches the band counts
		  	// on the next frame.
		  	checkPaddle();
		  	//3. if roadlength <= 0 -> win
		  	if (roadlength<=0) {
		  		SoundData.win.play(SoundData.soundvolume);
		  		status = FINISH;
		  	}

		  	break;
		  	
		case FINISH:
			  
			if (showTimeEffect()){
				// draw boat
				boat.draw(batch);
				// draw paddle
				paddle.draw(batch);
				// draw water
				water1.draw(batch);
				water2.draw(batch);

			}else{
				// Score is elapsed milliseconds, e.g. 40 s gives 40000.
				main.setScreen(new LevelComplete(main,41,"Level41",(int) (timecount*1000f),new int[] {7000,6000,5000,4000,3500}));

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
		// draw background
		drawbackground();
		// draw title and status
		drawlevelinfo();
		// check game status
		checkgamestatus();
		batch.end();
		// draw stage
		stage.draw();
		// check button pressed
		checkbuttonpress();
			
	}
	@Override
	void checkbuttonpress() {
		// 1. replay game
		if(PlayData.replayButton.isChecked()){
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.replayButton.setChecked(false);
			main.setScreen(new Level41(main));
		}
		// 2. go back to MenuLevel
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
