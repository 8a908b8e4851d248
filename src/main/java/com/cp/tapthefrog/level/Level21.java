/*
 * Runs a sorting puzzle screen in which eight green and eight pink frogs sit on an 18-slot board,
 * nine slots on each side of x=400, and the player drags them across. Each frame, render draws the
 * scene and checkgamestatus advances a NOTSTART/STARTED/FINISH state machine. Picking a frog up
 * frees the slot under it through freeGreenPos or freePinkPos. Letting it go claims a slot through
 * checkAvailbePos, whose z flags track which slots are taken. isEnd finishes the round once every
 * green frog rests left of 400 and every pink frog rests right of it.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.math.Vector3;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.effect.AnimateSprite;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level21 extends GameCore implements Screen {
	
	/**
	 * At load time, index i of each frog array pairs with slot i of the matching position array.
	 * After that, frogs and slots are matched only by exact coordinates.
	 */
	private AnimateSprite[] greenfrog=new AnimateSprite[8];
	private AnimateSprite[] pinkfrog=new AnimateSprite[8];
	/**
	 * There are nine slots per side. z is 1 while a frog holds a slot or is sliding to it, and 0
	 * when the slot is free. Slot 8 starts free on both sides, so the 16 frogs leave two of the 18
	 * slots open at the start.
	 */
	private Vector3[] pospink=new Vector3[9];//z:check enable
	private Vector3[] posgreen=new Vector3[9];
	@Override
	void configinstruc() {
		
	}
	@Override
	void loadleveldata() {
		setinfo("Stage 21","Move pink frog to left\n green frog to right");
		configinstruc();
		// Slot i lies in column i/3 and row i%3. For i=4, pink gets x=1*90+100=190 and
		// y=1*100+50=150, and green gets the same row 320 units to the right, at x=510.
		for(int i=0;i<8;i++){
			pospink[i]=new Vector3((i/3)*90+100,(i%3)*100+50,1.0f);
			posgreen[i]=new Vector3((i/3)*90+420,(i%3)*100+50,1.0f);
			greenfrog[i]=new AnimateSprite(0.05f, PlayData.frog[PlayData.green]);
			greenfrog[i].setBounds(posgreen[i].x, posgreen[i].y, 80, 95);
			pinkfrog[i]=new AnimateSprite(0.05f, PlayData.frog[PlayData.pink]);
			pinkfrog[i].setBounds(pospink[i].x, pospink[i].y, 80, 95);
		}
		// Slot 8 completes the third column (column 2, row 2). It starts with z=0 because no frog
		// is placed there.
		pospink[8]=new Vector3(280,250,0);
		posgreen[8]=new Vector3(600,250,0);
	}
	/**
	 * Returns the first free slot on the side where the frog was released, falling back to the
	 * other side, and marks it taken before returning it. The returned vector is the slot object
	 * itself, so callers only read its x and y. Only when every slot has z=1 does it fall through
	 * to a fresh (0,0,0), and then nothing is marked.
	 */
	private Vector3 checkAvailbePos(float frogx){
		if(frogx<400){//pink
			for(int i=0;i<9;i++)
				if(pospink[i].z==0){
					pospink[i].z=1;//become checked
					return pospink[i];
				}
			for(int i=0;i<9;i++)
				if(posgreen[i].z==0){
					posgreen[i].z=1;//become checked
					return posgreen[i];
				}
		}else {//green
			for(int i=0;i<9;i++)
				if(posgreen[i].z==0){
					posgreen[i].z=1;//become checked
					return posgreen[i];
				}
			for(int i=0;i<9;i++)
				if(pospink[i].z==0){
					pospink[i].z=1;//become checked
					return pospink[i];
				}
		}
		return new Vector3(0,0,0);
	}
	/**
	 * Finds the slot whose coordinates equal the frog's current position exactly and marks it
	 * free. A frog caught between slots matches none and frees nothing, which is why the STARTED
	 * branch lands a sliding frog before calling this.
	 */
	public void freeGreenPos(int greenfrogindex){//unchecked the enable pos which means its not choosen by any frog
		for(int i=0;i<9;i++){
			if(greenfrog[greenfrogindex].getX()==posgreen[i].x&&greenfrog[greenfrogindex].getY()==posgreen[i].y){
				posgreen[i].z=0;
				break;
			}else if(greenfrog[greenfrogindex].getX()==pospink[i].x&&greenfrog[greenfrogindex].getY()==pospink[i].y){
				pospink[i].z=0;
				break;
			}
		}
	}
	/**
	 * Uses the same exact-position match as freeGreenPos, applied to a pink frog. Both sides are
	 * searched because a frog may sit on either side.
	 */
	public void freePinkPos(int pinkfrogindex){//unchecked the enable pos which means its not choosen by any frog
		for(int i=0;i<9;i++){
			if(pinkfrog[pinkfrogindex].getX()==posgreen[i].x&&pinkfrog[pinkfrogindex].getY()==posgreen[i].y){
				posgreen[i].z=0;
				break;
			}else if(pinkfrog[pinkfrogindex].getX()==pospink[i].x&&pinkfrog[pinkfrogindex].getY()==pospink[i].y){
				pospink[i].z=0;
				break;
			}
		}
	}
	/**
	 * A frog counts only when it is at rest and not held, so a frog still sliding or dragged
	 * across 400 does not end the round early. A count of 16 means all eight of each colour are on
	 * their target side.
	 */
	public boolean isEnd(){
		int correctcount=0;
		for(int i=0;i<8;i++){
			if(!greenfrog[i].isMoving()&&!greenfrog[i].isTouching()&&greenfrog[i].getX()<400)
				correctcount++;
			if(!pinkfrog[i].isMoving()&&!pinkfrog[i].isTouching()&&pinkfrog[i].getX()>400)
				correctcount++;
		}
		return correctcount==16;
	}
	/**
	 * Handles the first tap in NOTSTART, so the touch that starts the round can also pick up or
	 * drop a frog. It mirrors the STARTED loop except that it does not land a sliding frog before
	 * freeing its slot.
	 */
	private void checkfrog(){
		for(int i=0;i<8;i++){
				if(greenfrog[i].isHit()){
					greenfrog[i].resetAnimate();
					SoundData.frogsound.play(SoundData.soundvolume);
					freeGreenPos(i);
				}
				if(greenfrog[i].isDrag())
					greenfrog[i].setPosition(greenfrog[i].getX()+ greenfrog[i].deltaDragX(),greenfrog[i].getY()+greenfrog[i].deltaDragY());
				if(greenfrog[i].isTouchUp()){
					// Claiming a slot on release keeps the z flags in step: each pickup frees one
					// slot and each release takes one back.
					Vector3 pos=checkAvailbePos(greenfrog[i].getX());
					greenfrog[i].moveToPoint(pos.x, pos.y, 0.5f);
				}
				if(pinkfrog[i].isHit()){
					pinkfrog[i].resetAnimate();
					SoundData.frogsound.play(SoundData.soundvolume);
					freePinkPos(i);
				}
				if(pinkfrog[i].isDrag())
					pinkfrog[i].setPosition(pinkfrog[i].getX()+pinkfrog[i].deltaDragX(),pinkfrog[i].getY()+pinkfrog[i].deltaDragY());
				if(pinkfrog[i].isTouchUp()){
					Vector3 pos=checkAvailbePos(pinkfrog[i].getX());
					pinkfrog[i].moveToPoint(pos.x, pos.y, 0.5f);
				}
			}
		}
	
	@Override
	void checkgamestatus() {
		switch (status) {
		case NOTSTART:
			drawReadyTitle();
			drawFrog();
			if(Gdx.input.justTouched()){
				checkfrog();
				status=STARTED;
			}
			break;
		case STARTED:
			// Time accrues only in STARTED, so the waiting screen before the first tap is not
			// timed.
			timecount += Gdx.graphics.getDeltaTime();
			//draw time info
			drawTime(timecount);
			//actions
			drawFrog();
			for(int i=0;i<8;i++){
				if(greenfrog[i].isHit()){
					// A frog taken mid-slide first lands (slides take 0.5 s), so its slot is freed.
					greenfrog[i].act(0.5f);
					greenfrog[i].resetAnimate();
					SoundData.frogsound.play(SoundData.soundvolume);
					freeGreenPos(i);
				}
				if(greenfrog[i].isDrag())
					greenfrog[i].setPosition(greenfrog[i].getX()+ greenfrog[i].deltaDragX(),greenfrog[i].getY()+greenfrog[i].deltaDragY());
				if(greenfrog[i].isTouchUp()){
					Vector3 pos=checkAvailbePos(greenfrog[i].getX());
					greenfrog[i].moveToPoint(pos.x, pos.y, 0.5f);
				}
				if(pinkfrog[i].isHit()){
					pinkfrog[i].act(0.5f);
					pinkfrog[i].resetAnimate();
					SoundData.frogsound.play(SoundData.soundvolume);
					freePinkPos(i);
				}
				if(pinkfrog[i].isDrag())
					pinkfrog[i].setPosition(pinkfrog[i].getX()+pinkfrog[i].deltaDragX(),pinkfrog[i].getY()+pinkfrog[i].deltaDragY());
				if(pinkfrog[i].isTouchUp()){
					Vector3 pos=checkAvailbePos(pinkfrog[i].getX());
					pinkfrog[i].moveToPoint(pos.x, pos.y, 0.5f);
				}
			}
			if(isEnd()){
				status=FINISH;
				SoundData.win.play(SoundData.soundvolume);
			}
			
			break;
		case FINISH:
			// showTimeEffect keeps the frogs acted and drawn until it returns false. Then the
			// screen switches to LevelComplete, passing the elapsed time truncated to milliseconds
			// (12.3456 s gives 12345) along with five descending millisecond values.
			if(showTimeEffect())drawFrog();//act and draw
			else{
				main.setScreen(new LevelComplete(main, 21,"21", (int)(timecount*1000),new int[]{10000,9500,9000,8500,8000}));
			}
			break;
		default:
			break;
		}
	}
	private void drawFrog(){
		for(int i=0;i<8;i++){
			// Acting happens here as well as drawing, so slide animations advance only in states
			// that call drawFrog.
			greenfrog[i].act(Gdx.graphics.getDeltaTime());
			pinkfrog[i].act(Gdx.graphics.getDeltaTime());
			greenfrog[i].draw(batch);
			pinkfrog[i].draw(batch);
		}
	}
	/**
	 * Field initialisers run after super(main) and before loadleveldata, so the frog and slot
	 * arrays exist when it fills them.
	 */
	public Level21(MainGame main) {
		super(main);
		loadleveldata();
	}

	@Override
	public void render(float delta) {

		// The batch draws the background, then the level text, then the state's sprites on top.
		// The stage holding the buttons is drawn after the batch closes, and button presses are
		// read last.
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
		// The buttons live in PlayData and are checked by every level screen, so the checked flag
		// is cleared before switching; otherwise the next screen would see the same press.
		if (PlayData.replayButton.isChecked()) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.replayButton.setChecked(false);
			main.setScreen(new Level21(main));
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
