package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.effect.SpriteAnimation;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

/*	level 34 
 * 	Color the frog
 * 	Frog and color
 * 	Random frog & color
 * 	Tap color then tap frog
 */
public class Level34 extends GameCore implements Screen{
	private SpriteAnimation leftfrog;											//frog left
	private SpriteAnimation rightfrog;											//frog right
	private final int blue = 0;													//blue frog index
	private final int orange = 1;												//orange frog index
	private final int pink = 2;													//pink frog index
	private final int red = 3;													//red frog index
	private final int yellow = 4;												//yelow frog index
	/**
	 * Indexed by the color constants above; the same index picks the label, the paint and the
	 * colored frog.
	 */
	private final String[] color ={"BLUE","ORANGE","PINK","RED","YELLOW"};		//text on level	
	private SpriteAnimation[] leftfrogs = new SpriteAnimation[5];				//blue, orange, pink, red, yellow frogs left index
	private SpriteAnimation[] rightfrogs = new SpriteAnimation[5];				//blue, orange, pink, red, yellow frogs right index
	private SpriteAnimation[] colorpaint = new SpriteAnimation[5];				//blue, orage, pink, red, yellow
	/**
	 * Maps a color index to its PlayData.frog entry, e.g. red (3) draws PlayData.frog[5]. Entry 2,
	 * used for the plain frogs, is not in this list.
	 */
	private final int[] hashcl={0,3,4,5,6};										//frog animation index
	/**
	 * -1 means no paint is chosen yet, so tapping a frog before picking a paint never matches and
	 * ends in "Wrong color".
	 */
	private int index = -1;														//color selected
	private boolean left = false;												//left frog match
	private boolean right = false;												//right frog match
	/**
	 * Both ends of the range are included, so each side gets one of the five colors, and both
	 * sides may get the same one.
	 */
	private int leftcolor = MathUtils.random(0,4);								//left frog color
	private int rightcolor = MathUtils.random(0,4);								//right frog color
	public Level34(MainGame main) {
		super(main);
		loadleveldata();
	}
	/*
	 * (non-Javadoc)
	 * @see com.cp.tapthefrog.level.GameCore#configinstruc()
	 * 	level instruction more text for tutorial instruction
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
		setinfo("Stage 34","Color the frog");
		configinstruc();
		leftfrog = new SpriteAnimation(0.05f,PlayData.frog[PlayData.green]);					//left frog
		rightfrog = new SpriteAnimation(0.05f,PlayData.frog[PlayData.green]);				//right frog
		leftfrog.setPosition(194, 149);
		rightfrog.setPosition(461, 149);
		rightfrog.flip(true,false);
		colorpaint[blue] = new SpriteAnimation(0.05f,new TextureRegion(PlayData.blue34));	//blue  	
		colorpaint[orange] = new SpriteAnimation(0.05f,new TextureRegion(PlayData.orange34));//orange
		colorpaint[pink] = new SpriteAnimation(0.05f,new TextureRegion(PlayData.pink34));	//pink
		colorpaint[red] = new SpriteAnimation(0.05f,new TextureRegion(PlayData.red34));	//red
		colorpaint[yellow] = new SpriteAnimation(0.05f,new TextureRegion(PlayData.yellow34));//yellow
		for(int i = 0 ; i < 5; i++)
		{
			colorpaint[i].setPosition(132+i*110, 50);
			leftfrogs[i] = new SpriteAnimation(0.05f,PlayData.frog[hashcl[i]]);
			leftfrogs[i].setPosition(194, 149);
			leftfrogs[i].resetAnimate();
			rightfrogs[i] = new SpriteAnimation(0.05f,PlayData.frog[hashcl[i]]);
			rightfrogs[i].setPosition(461, 149);
			rightfrogs[i].resetAnimate();
			rightfrogs[i].flip(true, false);
		}
		// The scale is set on the shared font, so it stays in effect for any later text drawn with
		// it.
		PlayData.font.setScale(0.6f);
	}
	/*
	 * check which color selected
	 */
	private void checkColorSelect()
	{
		for(int i = 0; i < 5 ; i++)
		{
			if(colorpaint[i].isHit())
			{
				// Tapping the paint that is already selected changes nothing.
				if(index!=i)
				{
					colorpaint[i].scaleToSize(1.3f, 1.3f, true, true, 0.1f);
					// Shrinks the previously selected paint back to size 1, so only one paint
					// looks enlarged.
					if(index>=0)colorpaint[index].scaleToSize(1, 1, true, true, 0.1f);
					index = i;
				}
			}
			// keep the touch state of the paint updated
			colorpaint[i].isDrag();
			colorpaint[i].isTouchUp();
		}
	}
	/*
	 * (non-Javadoc)
	 * @see com.cp.tapthefrog.level.GameCore#checkgamestatus()
	 * status 0 ready -> status 1 play -> status 4 complete, status 6 wrong color
	 */
	@Override
	void checkgamestatus() {
		switch (status) {
		case NOTSTART:																		//ready
			drawReadyTitle();
			leftfrog.draw(batch);
			rightfrog.draw(batch);
			for(SpriteAnimation ob: colorpaint)
			{
				ob.act(Gdx.graphics.getDeltaTime());
				ob.draw(batch);
			}
			if(Gdx.input.justTouched())
			{
				// The touch that leaves the ready state is also handled as a paint tap, so it can
				// select a paint right away.
				checkColorSelect();
				status = STARTED;
			}
			break;

		case STARTED:																		//play
			float delta = Gdx.graphics.getDeltaTime();
			timecount +=delta;
			drawTime(timecount);
			if(!left)leftfrog.draw(batch);
			else 
			{
				leftfrogs[leftcolor].act(delta);
				leftfrogs[leftcolor].draw(batch);
			}
			if(!right) rightfrog.draw(batch);
			else 
			{
				rightfrogs[rightcolor].act(delta);
				rightfrogs[rightcolor].draw(batch);
			}
			// The label is centered over the plain frog's bounds. The colored frogs sit at the
			// same positions, so it stays over them too.
			PlayData.font.drawMultiLine(batch,color[leftcolor], leftfrog.getX(), 270, leftfrog.getWidth(), BitmapFont.HAlignment.CENTER);
			PlayData.font.drawMultiLine(batch,color[rightcolor], rightfrog.getX(), 270, rightfrog.getWidth(), BitmapFont.HAlignment.CENTER);
			for(SpriteAnimation ob: colorpaint)
			{
				ob.act(Gdx.graphics.getDeltaTime());
				ob.draw(batch);
			}
			checkColorSelect();
			// A side that already matched is not tested again, so later taps on it cannot fail the
			// level.
			if(!left&&leftfrog.isHit())
			{
				// Any paint other than this frog's color fails the level at once, and so does
				// having no paint selected.
				if(index!=leftcolor)
				{
					SoundData.lose.play(SoundData.soundvolume);
					MainGame.mHandler.showCrossPromoAds();
					status = WRONG;
				}
				else left = true;
			}
			if(!right&&rightfrog.isHit())
			{
				if(index!=rightcolor)
				{
					SoundData.lose.play(SoundData.soundvolume);
					MainGame.mHandler.showCrossPromoAds();
					status = WRONG;
				}
				else right = true;
			}
			// The two sides can be matched in either order, and the paint stays selected between
			// them.
			if(left && right)
			{
				SoundData.win.play(SoundData.soundvolume);
				status = FINISH;
			}
			break;

		case FINISH:																	//complete
			if(showTimeEffect())
			{
				if(!left)leftfrog.draw(batch);
				else leftfrogs[leftcolor].draw(batch);
				if(!right) rightfrog.draw(batch);
				else rightfrogs[rightcolor].draw(batch);
				PlayData.font.drawMultiLine(batch,color[leftcolor], leftfrog.getX(), 270, leftfrog.getWidth(), BitmapFont.HAlignment.CENTER);
				PlayData.font.drawMultiLine(batch,color[rightcolor], rightfrog.getX(), 270, rightfrog.getWidth(), BitmapFont.HAlignment.CENTER);
				for(SpriteAnimation ob: colorpaint)
				{
					ob.act(Gdx.graphics.getDeltaTime());
					ob.draw(batch);
				}
			}
			else
			{
				// The time is passed in whole milliseconds; the cast truncates, e.g. 2.5467 s
				// becomes 2546.
				main.setScreen(new LevelComplete(main,34,"Level34",(int)(timecount*1000),new int[]{4000,3000,2500,2000,1500}));
			}
			break;
		case WRONG:
			// Frogs, labels and paints are still drawn, but no taps are checked in this state.
			drawStatusShow("Wrong color");
			if(!left)leftfrog.draw(batch);
			else leftfrogs[leftcolor].draw(batch);
			if(!right) rightfrog.draw(batch);
			else rightfrogs[rightcolor].draw(batch);
			PlayData.font.drawMultiLine(batch,color[leftcolor], leftfrog.getX(), 270, leftfrog.getWidth(), BitmapFont.HAlignment.CENTER);
			PlayData.font.drawMultiLine(batch,color[rightcolor], rightfrog.getX(), 270, rightfrog.getWidth(), BitmapFont.HAlignment.CENTER);
			for(SpriteAnimation ob: colorpaint)
			{
				ob.act(Gdx.graphics.getDeltaTime());
				ob.draw(batch);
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
		// The sprites drawn in checkgamestatus need the batch open. The stage is drawn after
		// batch.end so its buttons appear on top, and buttons are checked last, after this frame
		// is drawn.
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
			// Replay builds a new instance, so both frog colors are picked again at random and the
			// selection and matches start over.
			main.setScreen(new Level34(main));
		}
		// The back key is read as a held state on every frame, not as a single press.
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
