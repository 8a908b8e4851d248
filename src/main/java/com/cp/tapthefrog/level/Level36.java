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

/*	level 36 
 * 	Roll the wheel 100 rounds
 * 	Bike 
 * 	Rotate bike wheel
 */
public class Level36 extends GameCore implements Screen{
	private SpriteAnimation[] grass = new SpriteAnimation[2];	// grass
	private SpriteAnimation frog;								// frog
	private SpriteAnimation ground1;							// road
	private Sprite saddle;										// bike frame not rotate
	private SpriteAnimation wheel;								// bike wheel
	/**
	 * Counts down and can end below zero when one step removes more than one round.
	 */
	private int roadlength = 100;								// rounds left
	private float deltaY = 0;									// finger moving
	/**
	 * Allows one rotation step per touch. It is set on touch down and cleared once the step is
	 * taken.
	 */
	private boolean isRotate = false;
	/**
	 * Extra rounds per step. It grows by one for each new touch made while the wheel is still
	 * turning, so steps remove 1, 2, 3 rounds and so on. A touch after the wheel stops resets it
	 * to 0.
	 */
	private int bonusminus = 0;									// bike wheel state
	public Level36(MainGame main) {
		super(main);
		loadleveldata();
	}
	/*
	 * (non-Javadoc)
	 * @see com.cp.tapthefrog.level.GameCore#configinstruc()
	 * level instruction more text for tutorial instruction
	 */
	@Override
	void configinstruc()
	{

	}
	/*
	 * (non-Javadoc)
	 * @see com.cp.tapthefrog.level.GameCore#loadleveldata()
	 */
	@Override
	void loadleveldata() {
		setinfo("Stage 36","Roll the wheel 100 rounds");
		configinstruc();
		saddle = new Sprite(PlayData.saddle);
		saddle.setPosition(347, 109);
		wheel = new SpriteAnimation(0.05f,new TextureRegion(PlayData.wheel));
		wheel.setPosition(296, 26);
		// The origin is at the wheel's center so it turns in place.
		wheel.setOrigin(PlayData.wheel.getWidth()/2,PlayData.wheel.getHeight()/2);
		frog =new SpriteAnimation(0.05f,PlayData.frog[PlayData.green]);
		frog.setBounds(345,252,80,95);		
		frog.flip(true,false);
		ground1 = new SpriteAnimation(0.05f,new TextureRegion(PlayData.ground36));
		ground1.setPosition(0,0);			
		grass[0] = new SpriteAnimation(0.05f,new TextureRegion(PlayData.grass36));
		grass[1] = new SpriteAnimation(0.05f,new TextureRegion(PlayData.grass36));
		grass[0].setPosition(200, 10);										
		grass[1].setPosition(600, 50);										
	}
	/*
	 * bike wheel rotate with finger move
	 */
	private void whellRotate()
	{
		if(wheel.isHit())
		{
			deltaY = 0; // reset
			if(wheel.isRotating())bonusminus++; // check heavy bike wheel
			else bonusminus = 0;
			isRotate = true;
		}
		if(wheel.isDrag())
		{
			deltaY+=wheel.deltaDragY();
			// The vertical drag must add up to 10 pixels in either direction before a step counts.
			if(Math.abs(deltaY)>=10&&isRotate)
			{
				wheel.rotateToDegree(wheel.getRotation()-60, 0.2f);
				// Both grass sprites move 100 left per step so the bike appears to move forward.
				grass[1].moveToPoint(grass[1].getX()-100, 50, 0.1f);
				grass[0].moveToPoint(grass[0].getX()-100, 10, 0.1f);
				roadlength -= bonusminus+1;
				System.out.println(roadlength);
				isRotate = false;
			}
		}
		if(wheel.isTouchUp())
		{
			deltaY=0;
		}
	}
	/*
	 * (non-Javadoc)
	 * @see com.cp.tapthefrog.level.GameCore#checkgamestatus()
	 * status 0 ready -> status 1 play -> status 4 complete
	 */
	@Override
	void checkgamestatus() {
		switch (status) {
		case NOTSTART:
			drawReadyTitle();
			ground1.draw(batch);
			wheel.act(Gdx.graphics.getDeltaTime());
			// Drawing order sets depth: grass[1] behind the wheel, grass[0] in front of the frame.
			grass[1].draw(batch);
			wheel.draw(batch);
			saddle.draw(batch);
			grass[0].draw(batch);
			frog.act(Gdx.graphics.getDeltaTime());
			// Restarts the frog animation every 2 s so it keeps playing.
			if(frog.getStateTime()>2f)frog.resetAnimate();
			frog.draw(batch);
			if(Gdx.input.justTouched())
			{
				whellRotate();
				status = STARTED;
			}
			break;

		case STARTED:
			float delta = Gdx.graphics.getDeltaTime();
			timecount +=delta;
			drawStatusShow(roadlength+" loop");
			ground1.draw(batch);
			wheel.act(delta);
			grass[1].act(delta);
			grass[1].draw(batch);
			wheel.draw(batch);
			saddle.draw(batch);
			grass[0].act(delta);
			grass[0].draw(batch);
			frog.act(Gdx.graphics.getDeltaTime());
			if(frog.getStateTime()>2f)frog.resetAnimate();
			frog.draw(batch);
			whellRotate();
			// Grass at x -100 or less wraps back to x 800.
			if(grass[1].getX()<=-100)
				grass[1].setPosition(800, 50);
			if(grass[0].getX()<=-100)
				grass[0].setPosition(800, 10);
			// Uses <= because the counter can jump past zero.
			if(roadlength<=0)
			{
				SoundData.win.play(SoundData.soundvolume);
				status = FINISH;
			}
			break;

		case FINISH:
			if(showTimeEffect())
			{
				ground1.draw(batch);
				grass[1].draw(batch);
				wheel.draw(batch);
				saddle.draw(batch);
				grass[0].draw(batch);
				frog.act(Gdx.graphics.getDeltaTime());
				if(frog.getStateTime()>2f)frog.resetAnimate();
				frog.draw(batch);
			}
			else
			{
				main.setScreen(new LevelComplete(main,36,"Level36",(int)(timecount*1000),new int[]{4000,3000,2500,2000,1500}));
			}
			break;
		default:
			break;
		}
	}
	/*
	 * (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#render(float)
	 * show info
	 * draw background
	 * draw moving object
	 * draw, act stage on top
	 * check user input button check
	 */
	@Override
	public void render(float arg0) 
	{
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		batch.begin();
		drawbackground();
		drawlevelinfo();
		checkgamestatus();
		batch.end();
		stage.draw();
		checkbuttonpress();
	}
	/*
	 * (non-Javadoc)
	 * @see com.cp.tapthefrog.level.GameCore#checkbuttonpress()
	 * check button click
	 */
	@Override
	void checkbuttonpress() {
		if(PlayData.replayButton.isChecked())
		{
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.replayButton.setChecked(false);
			main.setScreen(new Level36(main));
		}
		if(PlayData.backButton.isChecked()||Gdx.input.isKeyPressed(Keys.BACK))
		{
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.backButton.setChecked(false);
			main.setScreen(new MenuLevel(main));
		}
	}
	/*
	 * (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#dispose()
	 * dispose memories
	 */
	@Override
	public void dispose() {
	}
	/*
	 * (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#hide()
	 * on out screen
	 */
	@Override
	public void hide() {

	}
	/*
	 * (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#pause()
	 * on pause
	 */
	@Override
	public void pause() {

	}
	/*
	 * (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#resize(int, int)
	 * on resize screen
	 */
	@Override
	public void resize(int width, int height) {

	}
	/*
	 * (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#resume()
	 * on resume
	 */
	@Override
	public void resume() {

	}
	/* 
	 * (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#show()
	 * menu showed
	 */
	@Override
	public void show() {

	}


}
