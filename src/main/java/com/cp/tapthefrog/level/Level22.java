/*
 * Runs a stacking puzzle screen: five bars are stacked 32 units apart around x=400 with a frog on
 * the top one, and the player slides bars sideways to pull them out. checkruler lets a bar be
 * dragged along x only. Releasing a bar that still covers x=400 snaps it back. Releasing it clear
 * of that line sends it below the screen, marks it in movedrule, and drops the frog and the
 * unremoved bars above it by one row. The round finishes once all five bars are marked and at
 * rest.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.effect.AnimateSprite;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level22 extends GameCore implements Screen {
	private AnimateSprite[] rule;
	/**
	 * These are the snap-back targets of each bar. Removing a lower bar lowers the targets of the
	 * bars above it, so later snap-backs use the new row.
	 */
	private Vector2[] rulepos;
	/**
	 * Set once a bar is pulled clear. Marked bars are skipped when rows shift down and are counted
	 * toward the finish.
	 */
	private boolean[] movedrule=new boolean[5];
	private AnimateSprite greenfrog;
	private Texture ground;
	@Override
	void configinstruc() {
		
	}

	@Override
	void loadleveldata() {
		setinfo("Stage 22", "Move the block to make \n the frog on ground");
		configinstruc();
		rule=new AnimateSprite[5];
		rulepos=new Vector2[5];
		for(int i=0;i<5;i++){
			rule[i]=new AnimateSprite(0.05f, PlayData.pannel[i]);// ruler 
			// Centres each bar on x=400 using integer halving of its width, and stacks rows from
			// y=25: 25, 57, 89, 121, 153.
			rulepos[i]=new Vector2(400-PlayData.pannel[i].getRegionWidth()/2, i*32+25);
			rule[i].setBounds(rulepos[i].x, rulepos[i].y, PlayData.pannel[i].getRegionWidth(), PlayData.pannel[i].getRegionHeight());
		}
		greenfrog=new AnimateSprite(0.05f,PlayData.frog[PlayData.green]);
		// The -15 sinks the frog's bounds 15 units into the top bar, giving y = 153 + bar height -
		// 15.
		greenfrog.setBounds(340, rule[4].getY()+rule[4].getHeight()-15, 120, 142.5f);// set to top ruler
		ground=PlayData.ground22;
	}
	private void checkruler(){
		for(int i=0;i<5;i++){
			if(rule[i].isHitRegion(0, 0, 185,32)){
				//nothing
			}
			if(rule[i].isDrag())
				rule[i].setPosition(rule[i].getX()+rule[i].deltaDragX(),rule[i].getY());
			if(rule[i].isTouchUp()){
				// The bar still spans x=400 when its left edge is left of 400 and its right edge
				// reaches 400. For a 200-wide bar starting at x=300, a drag of -60 to x=240 gives
				// 400-240=160<=200, so it snaps back. A drag of +150 to x=450 fails the first
				// test, so the bar is removed.
				if(rule[i].getX()-400<0&&400-rule[i].getX()<=rule[i].getWidth()){
					rule[i].moveToPoint(rulepos[i].x, rulepos[i].y, 0.5f);//moved backed
				}else{
					// 32 equals the row spacing, so the frog and the higher bars still in place close
					// the gap left by the removed bar; their snap-back places drop by 32 too.
					greenfrog.setPosition(greenfrog.getX(), greenfrog.getY()-32);
					for(int j=i+1;j<5;j++)
						if(!movedrule[j])
							rule[j].moveToPoint(rulepos[j].x, rulepos[j].y-=32, 0.2f);
					// -100 lies below the screen, so the removed bar slides out of view. It stays
					// in the array and keeps being acted and drawn.
					rule[i].moveToPoint(rulepos[i].x, -100, 0.5f);
					movedrule[i]=true;
					greenfrog.resetAnimate();
					SoundData.frogsound.play(SoundData.soundvolume);
				}
					
				
			}
		}
	}
	@Override
	void checkgamestatus() {
		switch (status) {
		case NOTSTART:
			//draw ground
			drawReadyTitle();
			batch.draw(ground, 227.5f, 0);
			greenfrog.act(Gdx.graphics.getDeltaTime());
			// While waiting, the frog's animation restarts with a croak whenever its state time
			// passes 2 seconds.
			if(greenfrog.getStateTime()>2){
				greenfrog.resetAnimate();
				SoundData.frogsound.play(SoundData.soundvolume);
			}
			for(int i=0;i<5;i++){
				rule[i].act(Gdx.graphics.getDeltaTime());
				rule[i].draw(batch);
			}
			greenfrog.draw(batch);
			// The starting tap is passed to checkruler in the same frame, so it can already grab a
			// bar.
			if(Gdx.input.justTouched()){
				status=STARTED;
				//set ruler
				checkruler();
			}
			break;
		case STARTED:
		{
		    timecount += Gdx.graphics.getDeltaTime();
			//draw time info
			drawTime(timecount);
			batch.draw(ground, 227.5f, 0);
			greenfrog.act(Gdx.graphics.getDeltaTime());
			for(int i=0;i<5;i++){
				rule[i].act(Gdx.graphics.getDeltaTime());
				rule[i].draw(batch);
			}
			greenfrog.draw(batch);
			checkruler();
			//check movedcount
			int movedcount=0;
			// A bar counts only after its exit slide ends, so the finish waits for the last bar to
			// leave.
			for(int i=0;i<5;i++){
				if(movedrule[i]&&!rule[i].isMoving())
					movedcount++;
			}
			if(movedcount==5){
				status=FINISH;
				SoundData.win.play(SoundData.soundvolume);
			}
			
		}
			break;
		case FINISH:
			if(showTimeEffect()){
				 batch.draw(ground, 227.5f, 0);
				 greenfrog.draw(batch);
			}
			else{
				// Elapsed seconds become whole milliseconds by truncation; for example, 1.2349 s
				// gives 1234.
				main.setScreen(new LevelComplete(main, 22, "Level22", (int)(timecount*1000),new int[]{2000,1500,1200,1000,700}));
			}
			break;
		default:
			break;
		}
	}
	public Level22(MainGame main) {
		super(main);
		loadleveldata();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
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
		if (PlayData.replayButton.isChecked()) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.replayButton.setChecked(false);
			main.setScreen(new Level22(main));
		}
		if (PlayData.backButton.isChecked()||Gdx.input.isKeyPressed(android.view.KeyEvent.KEYCODE_BACK)) {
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
