/*
 * Runs a stage with three wooden pillars and one frog that starts on the middle one. Tapping a
 * pillar makes the frog hop there and raises that pillar's counter, which stops at 3.
 * checkFrogJump accepts a tap only while no hop is running, stores the target in indexjumpto and
 * sets isjumping. jumpTo then plays the hop as one short move per step over later frames, with
 * checkstep marking the finished steps and currentindex the pillar the frog stands on. The stage
 * ends when all three counters read 3 and the frog has landed.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.effect.SpriteAnimation;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level33 extends GameCore implements Screen {
	private SpriteAnimation frog;
	private SpriteAnimation[] woods = new SpriteAnimation[3];
	private int[] count = new int[3];
	private int indexjumpto = 0;
	private boolean[] checkstep = new boolean[6];
	private boolean isjumping = false;
	/**
	 * These are the vertical offsets of the six hop steps; they sum to 0, so the frog lands at the
	 * height it left from.
	 */
	private final float[] deltaY = {20, 15, 10, -10, -15, -20};
	private int currentindex = 1;
	public Level33(MainGame main) {
		super(main);
		loadleveldata();
	}
	@Override
	void configinstruc() {
	}
	@Override
	void loadleveldata() {
		setinfo("Stage 33", "Jump to wooden pillar 3 times");
		configinstruc();
		woods[0] = new SpriteAnimation(0.05f, new TextureRegion(PlayData.wood));
		woods[0].setPosition(150, 33);
		woods[1] = new SpriteAnimation(0.05f, new TextureRegion(PlayData.wood));
		woods[1].setPosition(330, 33);
		woods[2] = new SpriteAnimation(0.05f, new TextureRegion(PlayData.wood));
		woods[2].setPosition(510, 33);
		frog = new SpriteAnimation(0.05f, PlayData.frog[PlayData.green]);
		// Centres the frog's first frame over the middle pillar, at y 165.
		frog.setPosition(woods[1].getX() + PlayData.wood.getWidth()/2 - PlayData.frog[PlayData.green][0].getRegionWidth()/2,
				165);
	}
	/**
	 * Each call starts at most one step, and only after the previous move has stopped, so a hop
	 * spans six separate moves.
	 */
	private void jumpTo(int to) {
		int i;
		for(i = 0; i < 6; i++) {
			if(!checkstep[i]) {
				break;
			}
		}
		if(!frog.isMoving() && i < 6) {
			// Each step moves 30 px per pillar of distance, so six steps cover 180 px, the gap
			// between pillars. From pillar 1 to pillar 2 the frog shifts right by 180; a tap on
			// its own pillar gives a hop in place.
			frog.moveToPoint(frog.getX() + (to - currentindex) * 30, frog.getY() + deltaY[i], 0.02f);
			checkstep[i] = true;
		}
		// Once the sixth step has settled, the frog stands on the target, and the steps are
		// cleared for the next hop.
		if(i == 6 && !frog.isMoving()) {
			isjumping = false;
			currentindex = to;
			for(int in = 0; in < 6; in++) {
				checkstep[in] = false;
			}
			return;
		}
	}
	private void checkFrogJump() {
		for(int i = 0; i < 3; i++) {
			if(woods[i].isHit() && !isjumping) {
				SoundData.frogjump.play(SoundData.soundvolume);
				isjumping = true;
				indexjumpto = i;
				// Every accepted tap raises a counter, including a tap on the pillar the frog
				// already stands on, but never above 3.
				if(count[i] < 3) count[i]++;
				// flipX is set for a hop to the right and cleared for a hop to the left; a hop in
				// place keeps the current facing.
				if(indexjumpto > currentindex && !frog.isFlipX()) frog.flip(true, false);
				if(indexjumpto < currentindex && frog.isFlipX()) frog.flip(true, false);
				frog.resetAnimate();
			}
			woods[i].isDrag();
			woods[i].isTouchUp();
		}
	}
	@Override
	void checkgamestatus() {
		switch (status) {
		case NOTSTART:
			drawReadyTitle();
			for(int i = 0; i < 3; i++) {
				// Before the start, counters are drawn 60 px above each pillar's position; once
				// started, they move to x + 55, y + 15.
				PlayData.font30.drawMultiLine(batch, String.valueOf(count[i]), woods[i].getX(),
						woods[i].getY() + 60);
				woods[i].draw(batch);
			}
			frog.act(Gdx.graphics.getDeltaTime());
			frog.draw(batch);
			if(Gdx.input.justTouched()) {
				checkFrogJump();
				status = STARTED;
			}
			break;
		case STARTED:
			float deltatime = Gdx.graphics.getDeltaTime();
			timecount += deltatime;
			drawTime(timecount);
			for(int i = 0; i < 3; i++) {
				woods[i].draw(batch);
				PlayData.font30.drawMultiLine(batch, String.valueOf(count[i]), woods[i].getX() + 55,
						woods[i].getY() + 15);
			}
			if(isjumping) {
				// jumpTo runs before the frog's act and draw on each frame of a hop.
				jumpTo(indexjumpto);
			}
			frog.act(Gdx.graphics.getDeltaTime());
			frog.draw(batch);
			// Taps are read after drawing; a hop accepted here begins its first step on the next
			// frame.
			checkFrogJump();
			// This local count shadows the field, which is reached as this.count.
			int count = 0;
			for(int i = 0; i < 3; i++) {
				if(this.count[i] == 3) count++;
			}
			// Waiting for isjumping to clear lets the final hop finish before the win.
			if(count == 3 && !isjumping) {
				SoundData.win.play(SoundData.soundvolume);
				status = FINISH;
			}
			break;
		case FINISH:
			if(showTimeEffect()) {
				for(int i = 0; i < 3; i++) {
					woods[i].draw(batch);
					PlayData.font30.drawMultiLine(batch, String.valueOf(this.count[i]), woods[i].getX() + 55,
							woods[i].getY() + 15);
				}
				frog.draw(batch);
			}else {
				main.setScreen(new LevelComplete(main, 33, "Level33", (int)(timecount * 1000),
						new int[] {5000, 4000, 3000, 2000, 1500}));	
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
		drawbackground();
		drawlevelinfo();
		checkgamestatus();
		batch.end();
		stage.draw();
		checkbuttonpress();
	}
	@Override
	void checkbuttonpress() {
		if(PlayData.replayButton.isChecked()) {
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.replayButton.setChecked(false);
			// Replay builds a new Level33, so the counters, steps and frog position start over.
			main.setScreen(new Level33(main));
		}
		if(PlayData.backButton.isChecked() || Gdx.input.isKeyPressed(Input.Keys.BACK)) {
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
