/*
 * Runs stage 40: the player taps nine flowers placed around two frogs, and each tapped flower
 * floats up, fades out and then reappears in a cart. checkFlower turns touches into that
 * fade-and-collect sequence and records collected flowers in flowercut, while checkgamestatus
 * checks them each frame and moves to FINISH once all nine are in the cart. The elapsed time in
 * milliseconds becomes the score handed to LevelComplete. render calls checkgamestatus between
 * batch.begin and batch.end, then draws the stage and polls the replay and back buttons.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.effect.SpriteAnimation;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level40 extends GameCore implements Screen{

	/**
	 * Starting spots of the nine flowers, one per index; flowerpos[i] is also the base of the
	 * flower's 100-unit upward float when cut.
	 */
	private final Vector2[] flowerpos = {new Vector2(85f,330f),
										 new Vector2(147f,208f),
										 new Vector2(73f,110f),
										 new Vector2(208f,45f),
										 new Vector2(371f,56f),
										 new Vector2(636f, 97f),
										 new Vector2(585f, 205f),
										 new Vector2(566f, 336f),
										 new Vector2(716f, 261f)};
	private final Vector2 pinkfrogpos  = new Vector2(226f,155f);
	private final Vector2 greenfrogpos = new Vector2(435f,155f);
	private final Vector2 cartpos      = new Vector2(350f,162f);
	/**
	 * Base point in the cart for collected flowers, spread horizontally by a random offset from 0
	 * to 70.
	 */
	private final Vector2 flowerincart = new Vector2(341f,237f);
	private final int NUMBERFLOWER     = 9;
	
	private Sprite cart;
	private SpriteAnimation[] flower = new SpriteAnimation[NUMBERFLOWER];
	private SpriteAnimation pinkfrog;
	private SpriteAnimation greenfrog;
	/**
	 * Set once a flower's fade ends and it is moved to the cart; stays true for the rest of the
	 * level and drives the win check.
	 */
	private boolean[] flowercut = new boolean[NUMBERFLOWER];
	
	public Level40(MainGame m) {
		super(m);
		
		// nap level data
		loadleveldata();
	}
	
	@Override
	void configinstruc() {
			
	}

	@Override
	void loadleveldata() {
		setinfo("Stage 40", "Havest the flower until full");
		
		//configure the instruction
		configinstruc();
		// pink and green frog
		pinkfrog = new SpriteAnimation(0.05f, PlayData.frog[PlayData.pink]);
		// Frog size is 1200×1425 scaled by a tenth, i.e. 120×142.5.
		pinkfrog.setBounds(pinkfrogpos.x,pinkfrogpos.y,1200f/10f,1425f/10f);
		pinkfrog.flip(true, false);
		
		greenfrog = new SpriteAnimation(0.05f, PlayData.frog[PlayData.green]);
		greenfrog.setBounds(greenfrogpos.x,greenfrogpos.y,1200f/10f,1425f/10f);
		
		cart = new Sprite(PlayData.cart);
		cart.setPosition(cartpos.x,cartpos.y);
		
		for (int i=0;i<NUMBERFLOWER;i++){
			// Each flower gets its own TextureRegion and SpriteAnimation so it can move and fade
			// on its own.
			flower[i] = new SpriteAnimation(0.05f, new TextureRegion(PlayData.flower));
			flower[i].setPosition(flowerpos[i].x, flowerpos[i].y);
			
		}
		
	}
	// draw frog & flower
	private void draw(float deltaTime){
		// act advances each animation by deltaTime before drawing, so passing 0 shows the scene
		// frozen; the cart is drawn last, over the flowers placed in it.
		pinkfrog.act(deltaTime);
		pinkfrog.draw(batch);
		greenfrog.act(deltaTime);
		greenfrog.draw(batch);
		
		for (int i=0;i<NUMBERFLOWER;i++){
			flower[i].act(deltaTime);
			flower[i].draw(batch);
		}
		
		cart.draw(batch);
		
	}
	
	// check flower's cut
	private void checkFlower(){
		for (int i=0;i<NUMBERFLOWER;i++){
			// if flower's cuted
			if (flower[i].isHitRegion(flower[i].getX()-25f, flower[i].getY()-25f, flower[i].getWidth()+50f, flower[i].getHeight()+50f)){
				if (flowercut[i]==false){
					SoundData.cutflower.play(SoundData.soundvolume);
					if (i%2==1){
						pinkfrog.resetAnimate();
					}else{
						greenfrog.resetAnimate();
					}
					flower[i].moveToPoint(flowerpos[i].x, flowerpos[i].y+100f, 0.5f);
					flower[i].blurToAlpha(1f, 0f, 0.5f);
				}		
			}
			
			// if flower has collected to cart
			if (flower[i].getAlpha()<=0f){
				// When the fade reaches alpha 0 the flower is marked cut, made opaque again and
				// moved to the cart; the flowercut check makes this happen once per flower.
				if (flowercut[i]==false){
					flowercut[i] = true;
					flower[i].setAlpha(1f);
					flower[i].setPosition(flowerincart.x+MathUtils.random(70), flowerincart.y);
				}
			}
		}
		
	}
	
	@Override
	void checkgamestatus() {
		float deltaTime;
		switch (status) {
		case NOTSTART:
			// 1. title
			drawReadyTitle();
			draw(0);
			// 2. get user input
			if(Gdx.input.justTouched()){
				// The touch that starts the level is also passed to checkFlower, so it can already
				// cut a flower.
				checkFlower();
				status = STARTED;
			}
			break;
			
		case STARTED:
		  	deltaTime = Gdx.graphics.getDeltaTime();
		  	timecount = timecount + deltaTime; 
		  	//1. draw time
		  	drawTime(timecount);
		  	//2. draw frog & flower
		  	draw(deltaTime);
		  	//3. check flower cutted
		  	checkFlower();
		   	//4. check flower is full
		  	boolean check = true;
		  	// Win check: stops at the first uncut flower, so only when all nine are set does the
		  	// level finish.
		  	for (int i=0;i<NUMBERFLOWER;i++){
		  		if (flowercut[i]==false){
		  			check = false;
		  			break;
		  		}
		  	}
	
		  	if (check){
		  		SoundData.win.play(SoundData.soundvolume);
		  		status = FINISH;
		  	}
		  	break;
		  	
		case FINISH:
			  
			// While the finish effect runs, the scene is drawn with a zero delta so nothing moves.
			if (showTimeEffect()){
				// draw frog & flower
				draw(0);

			}else{
				// Score is elapsed milliseconds, e.g. 12.5 s gives 12500.
				main.setScreen(new LevelComplete(main,40,"Level40",(int) (timecount*1000f),new int[] {4000,3000,2000,1500,1200}));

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
			main.setScreen(new Level40(main));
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
