/*
 * A counting stage in which one to four green frogs of random size hop back and forth above a
 * carpet while a yellow frog animates in place, and the player answers with number buttons 1 to 5.
 * The constructor builds everything through loadleveldata. Each render call draws the background
 * and info, runs checkgamestatus for the current status, draws the stage, and then reads buttons
 * in checkbuttonpress. The status goes from NOTSTART to STARTED on the first touch, and a button
 * press then moves it to FINISH or WRONG. FINISH passes the elapsed time to LevelComplete.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.effect.SpriteAnimation;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level42 extends GameCore implements Screen {
	private Sprite carpet;
	private SpriteAnimation yellowfrog;
	private SpriteAnimation greenfrog[] = new SpriteAnimation[4];
	/**
	 * MathUtils.random(int, int) includes both ends, so this gives 1 to 4 and stays within the
	 * four-slot frog arrays.
	 */
	private int numbergreen =MathUtils.random(1, 4);
	/**
	 * Per frog, 0 means the next move is the rising half of a hop and 1 means it is the falling
	 * half.
	 */
	private int step[]=new int[4];
	private final int RIGHT=1;
	private final int direct[]={-1,1};
	private final float leftc=194,rightc=599; //left corner and right corner
	/**
	 * Full hop duration in seconds for each frog index, with each half taking half of it; for
	 * example, frog 0 completes a hop in 0.5 s.
	 */
	private final float time[]={0.5f,0.7f,0.8f,1f};
	/**
	 * One hop covers jumplong across in two halves of 50, rising by jumphight and then dropping by
	 * it, so the frog ends at its starting y.
	 */
	private final float jumplong=100,jumphight=30;
	private int direction[]=new int[4];

	public Level42(MainGame main) {
		super(main);
		loadleveldata();
	}

	@Override
	void configinstruc() {
		
	}

	@Override
	void loadleveldata() {
		setinfo("Stage 42", "Count the frog\non screen");
		configinstruc();
		carpet = new Sprite(PlayData.carpet);
		carpet.setPosition(194, 130);
		for (int i = 0; i < numbergreen; i++) {
			greenfrog[i] = new SpriteAnimation(0.05f, PlayData.frog[PlayData.green]);
			float scale=MathUtils.random(0.5f, 0.7f);
			// The width is 160*scale, and x is capped so the right edge starts at or before
			// rightc; for example, scale 0.5 gives width 80 and x between 194 and 519.
			greenfrog[i].setBounds(MathUtils.random(leftc, rightc-160*scale), 245,160*scale,190*scale);
			direction[i]=direct[MathUtils.random(0, 1)];
			if(direction[i]==RIGHT) greenfrog[i].flip(true, false);
		}
		yellowfrog=new SpriteAnimation(0.05f, PlayData.frog[PlayData.yellow]);
		yellowfrog.setBounds(500, 80, 120, 142.5f);
		
		for (int i = 1; i <= 5; i++) {
			// These shared buttons land at x = 170, 260, …, 530 along the bottom and are added to
			// this level's stage.
			PlayData.numberbutton[i].setPosition(80+i*90, 10);
			stage.addActor(PlayData.numberbutton[i]);
			
		}
	}

	@Override
	void checkgamestatus() {
		switch (status) {
		case NOTSTART:
			drawReadyTitle();
			carpet.draw(batch);
			// The touch that starts play cancels any held number button, so that touch does not
			// also count as an answer.
			if(Gdx.input.justTouched()) {
				status=STARTED;
				for (int i = 1; i <= 5; i++) {
					if (PlayData.numberbutton[i].isPressed()) {
						PlayData.numberbutton[i].getClickListener().cancel();
					}
				}
			}
			
			break;

		case STARTED:
			// Time accumulates only while STARTED and becomes the score at FINISH.
			timecount+=Gdx.graphics.getDeltaTime();
			carpet.draw(batch);
			for (int i = 0; i < numbergreen; i++) {
				greenfrog[i].act(Gdx.graphics.getDeltaTime());
				greenfrog[i].draw(batch);

			}
			yellowfrog.act(Gdx.graphics.getDeltaTime());
			yellowfrog.draw(batch);
			// Restarting after 3 s of state time keeps the yellow frog's animation repeating.
			if(yellowfrog.getStateTime()>3f) yellowfrog.resetAnimate();
			for (int i = 0; i < numbergreen; i++) {
				// A new half-hop begins only after the previous moveToPoint has ended, and step
				// alternates rise and fall.
				if(!greenfrog[i].isMoving()){
					if(step[i]==0) {
						SoundData.frogjump.play(SoundData.soundvolume);
						greenfrog[i].resetAnimate();
						step[i]=1;
						// This tests whether a full 100-unit hop keeps the frog between leftc and
						// rightc; for example, at x=520 with width 80 heading right, 620+80=700
						// exceeds 599, so the else branch turns it around.
						if(greenfrog[i].getX()+direction[i]*jumplong>leftc&&greenfrog[i].getX()+direction[i]*jumplong+greenfrog[i].getWidth()<rightc)
							greenfrog[i].moveToPoint(greenfrog[i].getX()+direction[i]*jumplong/2, greenfrog[i].getY()+jumphight, time[i]/2f);
						else{
							greenfrog[i].flip(true, false);
							direction[i]*=-1;
							greenfrog[i].moveToPoint(greenfrog[i].getX()+direction[i]*jumplong/2, greenfrog[i].getY()+jumphight, time[i]/2f);
						}
							
					}
					else {step[i]=0;
						// The falling half keeps the same direction and drops back by jumphight.
						greenfrog[i].moveToPoint(greenfrog[i].getX()+direction[i]*jumplong/2, greenfrog[i].getY()-jumphight, time[i]/2f);
					}
					
				}
				
			}
			break;

		case FINISH:
			if(showTimeEffect()){
				carpet.draw(batch);
			}
			else{
				// timecount in seconds becomes whole milliseconds; for example, 1.2345 s gives
				// 1234.
				main.setScreen(new LevelComplete(main, 42, "Level42",(int)(timecount*1000f), new int[]{2000,1500,1000,800,500}));

			}
			break;

		case WRONG:
			// WRONG only shows the message, and leaving it needs the replay or back button.
			drawStatusShow("Wrong!");
			break;

		default:
			break;
		}
		
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		batch.begin();
		drawbackground();
		drawlevelinfo();
		checkgamestatus();
		batch.end();
		// The stage draws after batch.end, so the two drawing passes do not overlap.
		stage.draw();
		checkbuttonpress();
	}

	@Override
	void checkbuttonpress() {
		for (int i = 1; i <= 5; i++) {
			if (PlayData.numberbutton[i].isPressed()) {
				// Cancelling the press makes it answer once, and keeps its release from checking
				// the shared button.
				PlayData.numberbutton[i].getClickListener().cancel();

				// The yellow frog is counted too, so button i is correct when it equals the green
				// count plus one. Only a press during play answers.
				if (status == STARTED && i==numbergreen+1) {
					SoundData.win.play(SoundData.soundvolume);
					
					status = FINISH;
				} else if (status == STARTED) {
					SoundData.lose.play(SoundData.soundvolume);
					MainGame.mHandler.showCrossPromoAds();
					
					status = WRONG;
				}

			}

		}
		// The checked state is cleared before switching, so the shared button does not fire again
		// on the new screen, and the fresh Level42 rolls a new frog count.
		if (PlayData.replayButton.isChecked()) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.replayButton.setChecked(false);
			main.setScreen(new Level42(main));
		}

		// Either the on-screen back button or the device BACK key returns to the level menu.
		if (PlayData.backButton.isChecked() || Gdx.input.isKeyPressed(Input.Keys.BACK)) {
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
