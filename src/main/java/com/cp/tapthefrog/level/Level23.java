/*
 * Runs a tap-the-named-fruit screen. Seven fruits are drawn at fixed spots, a name chosen by a
 * random index is shown over the frog, and only a tap on the fruit at that index counts.
 * checkEatFruit detects the tap and calls eatFruit, which aims the tongue sprite at the fruit's
 * target point. actEatFruit then stretches and retracts the tongue over the eating time.
 * Afterwards it either finishes the round, once all seven are eaten, or picks a new uneaten index
 * and resets the text scale to 2.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.effect.AnimateSprite;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level23 extends GameCore implements Screen {

	public final int APPLE=0;
	public final int BANANA=1;
	public final int CHERRY=2;
	public final int PEACH=3;
	public final int ORANGE=4;
	public final int PLUM=5;
	public final int WATERMELON=6;
	private final String[] fruittext={
			"APPLE","BANANA","CHERRY","PEACH","ORANGE","GRAPE","WATERMELON"
			};
	/**
	 * Bottom-left corners where each fruit texture is drawn and tested for taps, in the same order
	 * as fruittext.
	 */
	private final Vector2[] fruitpos={
		new Vector2(136, 26),new Vector2(440, 17),new Vector2(675, 326),
		new Vector2(503, 247),new Vector2(148, 180),new Vector2(626, 76),
		new Vector2(62, 284)
	};
	/**
	 * The point the tongue reaches for when the fruit at the same index is eaten.
	 */
	private final Vector2[] fruitori={
			new Vector2(168.5f, 72),new Vector2(486.5f, 35.5f),new Vector2(712.5f, 362.5f),
			new Vector2(553.5f, 291),new Vector2(217.5f, 256),new Vector2(657.5f, 115.5f),
			new Vector2(97, 318)
	};
	private boolean[] isEatedFruit=new boolean[7];
	private Sprite tongue;
	private AnimateSprite greenfrog;
	
	private Vector2 eatingFruit;
	/**
	 * While the tongue is out, this still names the fruit just eaten, which checkEatFruit skips,
	 * so no tap counts until a new index is picked.
	 */
	private int index=MathUtils.random(0, 6);
	private float timeacted;
	private float timeeffect;
	private boolean isEating=false;
	private ParticleEffect star;
	/**
	 * Starts at 2 and falls by 0.1 per frame while above 1.
	 */
	private float scale=2;//for drawMultiLine
	@Override
	void configinstruc() {
		
	}

	@Override
	void loadleveldata() {
		setinfo("Stage 23","Free the frog \nin the correct order!");
		configinstruc();
		greenfrog =new AnimateSprite(0.08f, PlayData.frog[PlayData.green]);
		greenfrog.resetAnimate();
		greenfrog.setBounds(320, 145, 160, 190);
		tongue=new Sprite(PlayData.tongue23);
		tongue.setPosition(385, 222);
		// The origin sits at the tongue's left end, 5.5 up, so rotation pivots around (385,222),
		// where the tongue is placed.
		tongue.setOrigin(0, 5.5f);
		star=new ParticleEffect();
		star.load(Gdx.files.internal("data/effect/star.p"), Gdx.files.internal("data/effect/"));
		star.setPosition(200, 200);
		star.start();
	}
	private void eatFruit(Vector2 fruitpos,float time){
		// atan of dy/dx gives an angle between -90 and 90 degrees. For the target (97,318),
		// dx=-288 and dy=96 give about -18.4 degrees, and the negative width set in actEatFruit
		// then points the tongue up and to the left.
		double deg=Math.atan((fruitpos.y-tongue.getY())/(fruitpos.x-tongue.getX()));
		deg=180*deg/Math.PI;
		eatingFruit=new Vector2(fruitpos);
		tongue.setRotation((float)deg);
		// Width starts at 0, so the tongue grows from nothing in actEatFruit.
		tongue.setSize(0,tongue.getHeight());
		isEating=true;
		greenfrog.resetAnimate();
		timeeffect=time;
		timeacted=0;
	}
	private void actEatFruit(float deltatime){
		if(isEating){
			timeacted+=deltatime;
			// Length follows the horizontal distance only. With 0.5 s and a target 288 units away,
			// the tongue is 144 long at 0.125 s, full length at 0.25 s, and back to 144 at 0.375
			// s.
			if(timeacted<timeeffect/2){
				tongue.setSize(timeacted/(timeeffect/2)*(eatingFruit.x-tongue.getX()),tongue.getHeight());
			}else{
				tongue.setSize((timeeffect-timeacted)/(timeeffect/2)*(eatingFruit.x-tongue.getX()),tongue.getHeight());
			}
			if(timeacted>=timeeffect){
				isEating=false;
				scale=2;//reset size for text
				int eatcount=0;
				for(int i=0;i<7;i++){
					if(isEatedFruit[i])eatcount++;
				}
				// Returning before the pick is required: with all seven eaten, the do/while below
				// would find no uneaten index and never stop.
				if(eatcount==7){
					status=FINISH;// Win!
					SoundData.win.play(SoundData.soundvolume);
					return;
				}
				// Redraws until an uneaten fruit comes up, so an eaten fruit is never asked for
				// again.
				do{
					index=MathUtils.random(0, 6);
				}while(isEatedFruit[index]);
				
			}
		}
	}
	private void checkEatFruit(){
		for(int i=0;i<=6;i++){
			if(!isEatedFruit[i]){
				batch.draw(PlayData.fruit[i],fruitpos[i].x,fruitpos[i].y);
				// Only the asked fruit is tested, so taps on other fruits are ignored without
				// penalty. The fruit is marked eaten at once and stops being drawn from the next
				// frame, while the tongue reaches for its target point.
				if(i==index&&isTouched(fruitpos[i].x, fruitpos[i].y, PlayData.fruit[i].getWidth(), PlayData.fruit[i].getHeight())){
					eatFruit(fruitori[i], 0.5f);
					isEatedFruit[i]=true;
					SoundData.eatfly.play(SoundData.soundvolume);
				}
			}
		}
	}
	@Override
	void checkgamestatus() {
		switch (status) {
		case NOTSTART:
			//draw targets
			greenfrog.draw(batch);
			greenfrog.act(Gdx.graphics.getDeltaTime());
			if(isEating)tongue.draw(batch);
			actEatFruit(Gdx.graphics.getDeltaTime());
			drawColorText();
			for(int i=0;i<=6;i++){
				batch.draw(PlayData.fruit[i],fruitpos[i].x,fruitpos[i].y);
			}
			// The starting tap is also passed to checkEatFruit, so a correct first tap already
			// eats the fruit.
			if(Gdx.input.justTouched()){
				status=STARTED;
				checkEatFruit();
			}
			break;
		case STARTED:
			// One delta is read and shared by the timer, the frog animation and the tongue, so
			// they all advance by the same step.
			float deltatime=Gdx.graphics.getDeltaTime();
		    timecount += deltatime;
			//draw time info
			drawTime(timecount);
			//actions
			greenfrog.act(deltatime);
			greenfrog.draw(batch);
			if(isEating)tongue.draw(batch);
			actEatFruit(deltatime);
			drawColorText();
			checkEatFruit();
			break;
		case FINISH:
			// Once showTimeEffect returns false, the screen switches to LevelComplete with the
			// elapsed time truncated to milliseconds.
			if(showTimeEffect())greenfrog.draw(batch);
			else{
				main.setScreen(new LevelComplete(main,23,"Level23", (int)(timecount*1000),new int[]{9000,8000,7000,6000,5000}));
			}
			break;
		default:
			break;
		}
	}
	private void drawColorText(){
		// The font is shared through PlayData, so its scale is set only for this draw and restored
		// to 0.6 afterwards. The shrink is per frame rather than per second, so it takes about ten
		// frames to go from 2 to 1.
		PlayData.font.setScale(scale);
		PlayData.font.drawMultiLine(batch, fruittext[index], greenfrog.getX(), greenfrog.getY()+30, greenfrog.getWidth(), BitmapFont.HAlignment.CENTER);
		if(scale>1)scale-=0.1f;
		PlayData.font.setScale(0.6f);
	}
	public Level23(MainGame main) {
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
		if(PlayData.replayButton.isChecked()){
			SoundData.buttonclick.play(SoundData.soundvolume);
			PlayData.replayButton.setChecked(false);
			main.setScreen(new Level23(main));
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
		star.dispose();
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
