/*
 * Runs a drag puzzle: the player holds the green frog and moves it around two rocks to touch all
 * five flies. render draws the background and info, then checkgamestatus draws the rocks, the live
 * flies and the frog; once the game has started, it hands input to runFrog. runFrog moves the frog
 * by the pointer's change since the last frame and rejects moves that would put the frog's bottom
 * edge on a rock. It calls checkEatFly after each accepted move. The game finishes when all five
 * flies have z set to 1, and the elapsed time becomes the score.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level19 extends GameCore implements Screen{
	private Sprite rock1,rock2;
	/**
	 * frogpos is the frog's bottom-left corner; touchpoint is the last pointer position in y-up
	 * coordinates and serves as the drag anchor.
	 */
	private Vector2 frogpos,touchpoint;
	private Vector2 frogsize;
	private Animation greenfrog,fly;
	private float frogstateTime=0,flystatetime;
	/**
	 * Five flies: x and y place each one, and z is 0 while it is alive and 1 once eaten.
	 */
	private Vector3[] flystatus;
	/**
	 * True while a drag that began on the frog is still held down.
	 */
	private boolean isdrag;
	public Level19(MainGame m) {
		super(m);
		frogpos=new Vector2(320, 10);
		frogsize=new Vector2(96,114);
		flystatetime=0;
		flystatus=new Vector3[]{new Vector3(90,120,0f),new Vector3(140,350,0f),new Vector3(450,300,0f),
				new Vector3(500,50,0f),new Vector3(700,250,0f)};
		touchpoint=new Vector2(0,0);
		isdrag=false;
		loadleveldata();
	}

	@Override
	void configinstruc() {

	}

	@Override
	void loadleveldata() {
		setinfo("Stage 19", "Hold the green frog\n and shoot all fly!");
		configinstruc();
		greenfrog=new Animation(0.1f, PlayData.frog[PlayData.green]);
		fly=new Animation(0.08f, PlayData.fly);
		rock1=new Sprite(PlayData.rock);
		rock1.setPosition(150, 180);
		rock2=new Sprite(PlayData.rock);
		rock2.setPosition(480, 120);
	}
	private void drawFly()
	{
		flystatetime+=Gdx.graphics.getDeltaTime();
		for (int i=0; i<5; i++)
		{
			// Eaten flies are skipped; the fly animation loops on one clock shared by all flies.
			if (flystatus[i].z==0) {
				batch.draw(fly.getKeyFrame(flystatetime, true), flystatus[i].x, flystatus[i].y);
			}
		}
	}
	private void drawRock()
	{
		rock1.draw(batch);
		rock2.draw(batch);
	}
	private void drawFrog()
	{
		// checkEatFly resets this clock, which replays the non-looping frog animation each time a
		// fly is eaten.
		frogstateTime+=Gdx.graphics.getDeltaTime();
		batch.draw(greenfrog.getKeyFrame(frogstateTime,false), frogpos.x, frogpos.y, frogsize.x, frogsize.y);
	}
	private boolean isInRegion(float Rx,float Ry,float Rw,float Rh, float x,float y)
	{
		// The comparisons are strict, so a point lying exactly on an edge counts as outside.
		return (x>Rx&&x<Rx+Rw&&y>Ry&&y<Ry+Rh);
	}
	private boolean isOverLap(float R1x,float R1y,float R1w,float R1h,float R2x,float R2y,float R2w,float R2h)
	{
		// True only when a corner of the second box lies inside the first; e.g. frog box
		// (320,10,96,114) and a fly at (350,100) overlap, since 320<350<416 and 10<100<124.
		return (isInRegion(R1x, R1y, R1w, R1h, R2x,R2y)? true :
			isInRegion(R1x, R1y, R1w, R1h, R2x+R2w,R2y)? true :	
			isInRegion(R1x, R1y, R1w, R1h, R2x,R2y+R2h)? true :
			isInRegion(R1x, R1y, R1w, R1h, R2x+R2w,R2y+R2h));
	}
	
	private boolean isOverRock(float F1x,float F1y,float F1w,float Rx,float Ry,float Rw,float Rh)
	{
		// Only the bottom-left, bottom-right and bottom-middle points of the frog are tested
		// against the rock box, so the frog's upper part may pass over a rock.
		return (isInRegion(Rx, Ry, Rw,Rh, F1x,F1y)?true:
			isInRegion(Rx, Ry, Rw,Rh, F1x+F1w,F1y)?true:
			isInRegion(Rx, Ry, Rw,Rh, F1x+F1w/2,F1y)) ;
			
	}
	private void runFrog()
	{
		// When isTouched reports the frog's box, the anchor is reset to the current pointer, so
		// the next frame's delta starts from here.
		if (isTouched(frogpos.x, frogpos.y, frogsize.x, frogsize.y))
		{
			isdrag=true;
			touchpoint.x=Gdx.input.getX();
			// Screen y is flipped against a 480-pixel height so it matches world y.
			touchpoint.y=480-Gdx.input.getY();
		}
		else
		if (Gdx.input.isTouched()&&isdrag==true)	
		{
			System.out.println(Gdx.input.getX()+":"+Gdx.input.getY());
			// Delta is the pointer's move since the last frame; on release isdrag clears, so a new
			// drag must start on the frog.
			float deltaX=Gdx.input.getX()-touchpoint.x;
			float deltaY=480-Gdx.input.getY()-touchpoint.y;
			// The move is applied only when the new position is clear of both rocks.
			if (!isOverRock(frogpos.x+deltaX,frogpos.y+deltaY, frogsize.x, rock1.getX(), rock1.getY(), rock1.getWidth(), rock1.getHeight()))
				if (!isOverRock(frogpos.x+deltaX,frogpos.y+deltaY, frogsize.x, rock2.getX(), rock2.getY(), rock2.getWidth(), rock2.getHeight()))
				{
					frogpos.x=frogpos.x+deltaX;
					frogpos.y=frogpos.y+deltaY;
					checkEatFly();
				}
			// The anchor follows the pointer even when a move is rejected, so blocked motion is
			// dropped rather than saved up.
			touchpoint.x=Gdx.input.getX();
			touchpoint.y=480-Gdx.input.getY();
		}
		else isdrag=false;
	}
	private void checkEatFly()
	{
		// Every live fly whose 40 by 29 box has a corner inside the frog's box is eaten, so one
		// move may eat several flies.
		for (int i=0; i<5; i++)
			if (flystatus[i].z==0)
				if (isOverLap(frogpos.x, frogpos.y, frogsize.x,frogsize.y, flystatus[i].x, flystatus[i].y, 40, 29))
			{
				SoundData.eatfly.play(SoundData.soundvolume);
				frogstateTime=0;
				flystatus[i].z=1;
			}
	}
	@Override
	void checkgamestatus() {
		switch (status)
		{
		case NOTSTART:
			drawReadyTitle();
			drawRock();
			drawFly();
			drawFrog();
			if (Gdx.input.justTouched())
			{
				status=STARTED;
				// The first tap both starts the game and, when it lands on the frog, begins a
				// drag, so that touch is not lost.
				if (isTouched(frogpos.x, frogpos.y, frogsize.x, frogsize.y))
				{
					isdrag=true;
					touchpoint.x=Gdx.input.getX();
					touchpoint.y=480-Gdx.input.getY();
				}
			}
			break;
		case STARTED:
			timecount+=Gdx.graphics.getDeltaTime();
			drawTime(timecount);
			drawRock();
			drawFly();
			drawFrog();		
			runFrog();
			int count=0;
			// Counted afresh each frame; once all five are eaten, the game ends with the win
			// sound.
			for (int i=0; i<5; i++) if (flystatus[i].z==1) count++;
			if (count==5) 
			{
				status=FINISH;
				SoundData.win.play(SoundData.soundvolume);
			}
			break;
		case FINISH:
			// When the effect ends, the score is elapsed milliseconds against thresholds 3000 to
			// 1000; until then, the rocks and frog stay drawn.
			if (!showTimeEffect())
				main.setScreen(new LevelComplete(main, 19, "Level19", (int) (timecount*1000), new int[]{3000,2500,2000,1500,1000}));
			else 
			{
				drawRock();
				drawFrog();
			}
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
			main.setScreen(new Level19(main));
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
