package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.effect.SpriteAnimation;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

/*	level 35
 * 	Push the frog to a pasture
 * 	Drag & drop
 * 	Push all frog to grass
 */
public class Level35 extends GameCore implements Screen{
	private SpriteAnimation[] frogs = new SpriteAnimation[5];						//frogs on field
	/**
	 * Home spot of each frog; a frog left away from it is slid back here.
	 */
	private final Vector2[] frogspos = {new Vector2(68,291),new Vector2(129,68),	//frogs position
			new Vector2(440,51),new Vector2(633,101),new Vector2(620,301)};			
	/**
	 * Seconds a moved frog may stay away from home before it is sent back: 2.2 at the start, then
	 * 2 after each return.
	 */
	private float[] timeInGrass = new float[5];										//frogs stand in grass time
	/**
	 * Starts true, so a frog counts as dropped until it is touched. During a drag it is false and
	 * does not count.
	 */
	private boolean[] isDropped = new boolean[]{true,true,true,true,true};			//frog dropped in grass
	private Sprite grass;															//grass

	public Level35(MainGame main) {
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
		setinfo("Stage 35","Push the frog to a pasture");
		configinstruc();
		for(int i = 0; i < 5;i++)
		{
			frogs[i] = new SpriteAnimation(0.05f,PlayData.frog[PlayData.green]);
			frogs[i].setBounds(frogspos[i].x,frogspos[i].y,80,95);
			timeInGrass[i]=2.2f;
		}
		// Frogs 2 to 4 start on the right side (x 440 to 633) and are mirrored to face left.
		frogs[2].flip(true,false);
		frogs[3].flip(true,false);
		frogs[4].flip(true,false);
		grass = new Sprite(PlayData.grass);
		grass.setPosition(190, 155);			
	}
	/*
	 * check point inside rectangle
	 */
	private boolean isInRegion(float Rx,float Ry, float Rw, float Rh, float x, float y)
	{
		// The comparisons are strict, so a point exactly on an edge is outside.
		return x>Rx&&x<Rx+Rw&&y>Ry&&y<Ry+Rh;
	}
	/* 
	 * check two rectangle overlap
	 */
	private boolean isOverLap(float R1x,float R1y, float R1w, float R1h,float R2x,float R2y, float R2w, float R2h)
	{
		// Only the second rectangle's bottom-left corner (R2x,R2y) and bottom-right corner
		// (R2x+R2w,R2y) are tested; its height is not used.
		if(isInRegion(R1x,R1y,R1w,R1h,R2x,R2y)) return true;
		return isInRegion(R1x,R1y,R1w,R1h,R2x+R2w,R2y);
	}
	/*
	 * check drag drop frog
	 */
	private void checkFrogHit()
	{
		for(int i = 0; i < 5; i++)
		{
			if(frogs[i].isHit())
			{
				isDropped[i]=false;
			}
			if(frogs[i].isDrag())
			{
				frogs[i].setPosition(frogs[i].getX()+frogs[i].deltaDragX(),frogs[i].getY()+frogs[i].deltaDragY());
			}
			if(frogs[i].isTouchUp())
			{
				isDropped[i]=true;
				frogs[i].resetAnimate();
				SoundData.frogsound.play(SoundData.soundvolume);
			}
			// The countdown runs only while both x and y differ from home; otherwise it is held at
			// 2.
			if(frogs[i].getX()!=frogspos[i].x && frogspos[i].y != frogs[i].getY())
			{
				timeInGrass[i]-=Gdx.graphics.getDeltaTime();
				if(timeInGrass[i]<=0)
				{
					// After about 2 s away the frog slides home over 0.2, so all five must be in
					// the grass within that window.
					frogs[i].moveToPoint(frogspos[i].x, frogspos[i].y, 0.2f);
					timeInGrass[i]=2f;
				}
			}
			else timeInGrass[i]=2f;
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
			grass.draw(batch);
			for(SpriteAnimation ob : frogs)
			{
				ob.draw(batch);
			}
			if(Gdx.input.justTouched())
			{

				// The starting touch is passed on too, so pressing a frog can begin its drag at
				// once.
				checkFrogHit();
				status = STARTED;
			}
			break;

		case STARTED:
			float delta = Gdx.graphics.getDeltaTime();
			timecount +=delta;
			drawTime(timecount);
			grass.draw(batch);
			for(SpriteAnimation ob : frogs)
			{
				ob.act(delta);
				ob.draw(batch);
			}
			checkFrogHit();
			int count = 0;
			for(int j = 0; j < 5;j++)
			{
				// All five frogs must be on the grass and released in the same frame.
				if(isOverLap(grass.getX(),grass.getY(),grass.getWidth(),grass.getHeight(),frogs[j].getX(),frogs[j].getY(),frogs[j].getWidth(),frogs[j].getHeight()-30)&&isDropped[j])count++;
			}
			if(count==5)
			{
				SoundData.win.play(SoundData.soundvolume);
				status = FINISH;
			}
			break;

		case FINISH:
			if(showTimeEffect())
			{
				grass.draw(batch);
				for(SpriteAnimation ob : frogs)
				{
					ob.draw(batch);
				}
			}
			else
			{
				main.setScreen(new LevelComplete(main,35,"Level35",(int)(timecount*1000),new int[]{4000,3000,2500,2000,1500}));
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
			main.setScreen(new Level35(main));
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
	 * called when current screen changed
	 */
	@Override
	public void hide() {

	}
	/*
	 * (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#pause()
	 * called when the application was paused
	 */
	@Override
	public void pause() {

	}
	/*
	 * (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#resize(int, int)
	 * called when the application resized
	 */
	@Override
	public void resize(int width, int height) {

	}
	/*
	 * (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#resume()
	 * called when the application resumed after paused
	 */
	@Override
	public void resume() {

	}
	/*
	 * (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#show()
	 * called when this screen become current screen
	 */
	@Override
	public void show() {

	}

}
