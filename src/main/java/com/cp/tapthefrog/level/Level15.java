/*
 * Runs stage 15, in which eight flies circle a fixed centre and each tap on a live fly kills it,
 * plays a sound and replays the frog's catch with the tongue aimed at that fly. Each frame,
 * render() draws the background, then drawFly() moves and draws the surviving flies, then
 * checkgamestatus() handles taps and the NOTSTART, STARTED, FINISH status kept in GameCore.
 * flyrotation, flypos and isdead are parallel arrays indexed by fly number 0 to 7, and index holds
 * the last fly caught so drawCatchFly() knows where to point the tongue.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level15 extends GameCore implements Screen{
	private final Vector2 frogpos = new Vector2(320,110);
	private Animation greenfrog;
    /**
     * Starting at one second rather than zero means no catch is playing when the level opens, as
     * long as the frog and tongue animations last under a second; each hit resets it to 0.
     */
    private float frogstateTime=1f;
   
    private final Vector2 flyori=new Vector2(370,205);//center of the fly circle
	private final float flyorileng=185;
	private Animation flyanimation;
	private float flystateTime=0;
	private float[] flyrotation=new float[8];
	private Vector2[] flypos=new Vector2[8];
	private boolean[] isdead=new boolean[8];
	private float deltaRotation=5f;

	private Animation tongue;
	private Sprite tonSprite;
	private Vector2 tonpos=new Vector2(385,187);
	private Vector2 tonori=new Vector2(0,5.5f);//rotation origin of the tongue
	private int index=0;
	public Level15(MainGame main) {
		super(main);
		loadleveldata();
	}


	@Override
	void configinstruc(){
		
	}
	
	
	@Override
	void loadleveldata() {
		setinfo("Stage 15", "Shoot down all\n the fly!");
		configinstruc();
		greenfrog=new Animation(0.08f,PlayData.frog[PlayData.green]);
		flyanimation=new Animation(0.08f,PlayData.fly);
		for(int i=0;i<8;i++){
			// Flies start 45 degrees apart; fly 2, for example, starts at 90 degrees, which puts
			// it at (370, 205+185) = (370, 390).
			flyrotation[i]=i*45;
		 flypos[i]=new Vector2(MathUtils.cosDeg(flyrotation[i])*flyorileng+flyori.x,
				                            MathUtils.sinDeg(flyrotation[i])*flyorileng+flyori.y);
		
		}
		tongue=new Animation(0.08f,PlayData.tongue);
		tonSprite=new Sprite();
		tonSprite.setOrigin(0,5.5f);
		tonSprite.setPosition(tonpos.x, tonpos.y);
	}
	
	private void drawCatchFly(){
		frogstateTime+=Gdx.graphics.getDeltaTime();
		batch.draw(greenfrog.getKeyFrame(frogstateTime,false),frogpos.x,frogpos.y);
		if(!tongue.isAnimationFinished(frogstateTime)){
			// The 171 by 11 tongue rotates about its left-edge midpoint by the caught fly's angle,
			// which stops changing once that fly is dead, so the tongue points where the fly was
			// caught.
			batch.draw(tongue.getKeyFrame(frogstateTime,false),tonpos.x,tonpos.y,tonori.x,tonori.y,171, 11, 1f, 1f, flyrotation[index]);
		}
	}

	//rotate the fly
	private void drawFly(){
		flystateTime+=Gdx.graphics.getDeltaTime();
		// Flies move in steps of deltaRotation (5 degrees) every 0.1 seconds, about 50 degrees per
		// second; each is drawn at its current spot before its angle and position advance.
		if(flystateTime>=0.1f){
			for(int i=0;i<8;i++){
				if(!isdead[i]){
					batch.draw(flyanimation.getKeyFrame(flystateTime,true),flypos[i].x,flypos[i].y);
					flyrotation[i]+=deltaRotation;
					flypos[i]=new Vector2(MathUtils.cosDeg(flyrotation[i])*flyorileng+flyori.x,
							                   MathUtils.sinDeg(flyrotation[i])*flyorileng+flyori.y
							                   );
				}
			}
			flystateTime=0;
		}else
			for(int i=0;i<8;i++){
				if(!isdead[i]){
					batch.draw(flyanimation.getKeyFrame(flystateTime,true),flypos[i].x,flypos[i].y);
				}
			}
	}

	@Override
	void checkgamestatus() {
		switch (status) {
		case NOTSTART:
			drawReadyTitle();
			batch.draw(greenfrog.getKeyFrame(0),frogpos.x,frogpos.y);
			if(Gdx.input.justTouched()){
				status=STARTED;
				// The tap that starts the level is also tested against every fly, so it can
				// already catch one.
				for(int i=0;i<8;i++){
					// The hit box is 60 by 49, starting 20 units left of and below the fly's drawn
					// position.
					if(isTouched(flypos[i].x-20,flypos[i].y-20,60,49)){
						if(!isdead[i]){
							SoundData.eatfly.play(SoundData.soundvolume);
							frogstateTime=0f;
							isdead[i]=true;
							index=i;
						}
					}
				}
			}
			break;
			
		case STARTED:
			timecount+=Gdx.graphics.getDeltaTime();
			drawTime(timecount);
			int count=0;
			// if the fly is touched 
			for(int i=0;i<8;i++){
				if(isTouched(flypos[i].x-20,flypos[i].y-20,60,49)){
					if(!isdead[i]){
						SoundData.eatfly.play(SoundData.soundvolume);
						frogstateTime=0f;
						isdead[i]=true;
						index=i;
					}
				}
			}
			drawCatchFly();
			//when the green frog eat all the fly, the status change
			for(int i=0;i<8;i++){
				if(isdead[i])
					count++;
			}
			if(count==8){
				status=FINISH;
				SoundData.win.play(SoundData.soundvolume);
			}
			break;

		case FINISH:
			if(!showTimeEffect()){
			    main.setScreen(new LevelComplete(main, 15,"Level15", (int)(timecount*1000), new int[]{4000,3000,2500,2000,1500}));
			    }
			else{
				batch.draw(greenfrog.getKeyFrame(0),frogpos.x,frogpos.y);
			}
			
			break;

		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		batch.begin();
		drawbackground();
		drawFly();
		drawlevelinfo();
		checkgamestatus();
		batch.end();
		stage.draw();
		// Buttons are checked after batch.end(), so a screen switch never happens between begin
		// and end; replay builds a new Level15 so all fly state starts fresh.
		checkbuttonpress();
	}
	
	@Override
	void checkbuttonpress() {
		if(PlayData.replayButton.isChecked()){
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.replayButton.setChecked(false);
			main.setScreen(new Level15(main));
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
