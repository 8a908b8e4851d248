/*
 * Shows the results screen after a level. The constructor grades the score against five rank
 * thresholds into stars, saves a new best through Score and unlocks further levels. render then
 * animates the title, stars, score count-up and total-star counter frame by frame, using timers
 * built from the frame delta. Lower scores win: a star is earned for each threshold the score does
 * not exceed, and a stored best is replaced only by a smaller score. The Stage buttons are polled
 * after drawing and open the level menu, the home screen, a replay or the next level.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;
import com.cp.tapthefrog.data.Data;
import com.cp.tapthefrog.data.LevelCompleteData;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.Score;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.effect.BigSmallNumber;
import com.cp.tapthefrog.home.HomeScreen;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class LevelComplete implements Screen {
	
	private final static int GAME_WIDTH 	= 	800;
	private final static int GAME_HEIGHT 	= 	480;

	/**
	 * Star row starts at (110, 180) and each later star sits 50 px further right, so the fifth is
	 * at x = 310.
	 */
	private final Vector2 starpos 			= 	new Vector2(110f, 180f);
	private final float deltastarpos 		= 	50f; 
	/**
	 * Indexed by star count 0..5, with index 6 used only when a new best was set.
	 */
	private final String[] title 			= 	{"PASS!", "PRETTY GOOD!", "NICE!", "GOOD!", "EXCELLENT!", "CRAZY!", "GENIUS!"};
	
	/**
	 * Set in the constructor when the result was saved as the new best; it picks the last title.
	 */
	private boolean		newhighscore 		= 	false;
	
	private int 	index 				= 	0;
	private float 	titlestateTime 		= 	0; //tong thoi gian chay cua state
	private int		indextitle 			= 	0;
	/**
	 * Title font scale, shrunk each frame from 2 down to about 0.8.
	 */
	private float 	scaleshow 			= 	2f;
	private boolean	postHighscore 		= 	true;
	
	private float timenextanimation = 0; // thoi gian giua 2 lan animation cong total star
	
	private boolean cointshow = false; //xuat hien dong xu
	
	private MainGame main;
	private int level;
	private int[] rank;
	private SpriteBatch batch;
	private Stage stage;
	private float stateTime; // thoi gian cua frame hien tai --> thoi gian thuc.
	private float soundcoint;
	private BigSmallNumber scoreshow;
	private int scoreinc;
	private ParticleEffect   staref;
	private int currenthighscore;
	private int currentscore;
	private int currenttotalstar;
	private int currenthighstar;
	private int currentstar;
	private int nexttotalstar;
	private int addcoint;
	private Animation stareffect;
	private Animation titleeffect;
	private String hsc;

	
	/**
	 * rank needs at least five entries; when score <= 0 the same array is negated in place, so the
	 * caller's array changes too.
	 */
	public LevelComplete(MainGame main, int lv, String levelname, int score, int[] rank) {
		Score.incNumberTurnPlay(); // so lan hien man hinh LevelComplete
		
		this.main = main;
		this.level = lv;
		this.rank = rank;
		Matrix4 m = new Matrix4();
		m.setToOrtho2D(0, 0, GAME_WIDTH, GAME_HEIGHT);
		batch = new SpriteBatch();
		batch.setProjectionMatrix(m);
		// The stage uses the same 800x480 virtual size as the batch so button positions match the
		// drawn art.
		stage = new Stage(GAME_WIDTH, GAME_HEIGHT, true);
		((OrthographicCamera) stage.getCamera()).setToOrtho(false, GAME_WIDTH, GAME_HEIGHT);
		// Input goes to the stage so the shared buttons receive touches.
		Gdx.input.setInputProcessor(stage);
		stage.addActor(LevelCompleteData.backButton);
		stage.addActor(LevelCompleteData.menuButton);
		stage.addActor(LevelCompleteData.nextButton);
		stage.addActor(LevelCompleteData.replayButton);
		stateTime = 0;
		soundcoint = 0;
		scoreshow = new BigSmallNumber(1.0f, 1.3f, 0.1f, 0.1f);
		scoreinc = 0;
		staref = new ParticleEffect();
		staref.load(Gdx.files.internal("data/effect/star.p"), Gdx.files.internal("data/effect"));
		staref.setPosition(400, 240);
		
		this.currenthighscore = Score.getHighScore(lv);		// bang 0 neu chua choi lan nao
		this.currentscore = score;							// score cua level nay sau khi choi kong (cung co the bang 0) 
		this.currenttotalstar = Score.getTotalStar(); 		//tong so sao cac level truoc choi --> chua them vao so sao moi duoc
		this.currenthighstar = Score.getHighStar(lv);
		this.currentstar = 0;
		//check xem so sao dat duoc
		int i = 0;
		// Counting stops at the first threshold the score exceeds, so thresholds are expected to
		// decrease; with rank {50,40,30,20,10} and score 25, it passes 50, 40 and 30 and stops at
		// 20, giving 3 stars.
		while (i < 5 && score <= rank[i]) {
			i++;
			this.currentstar++;
		}
		// currentstar ranges 0..5, so SoundData.star needs six sounds.
		SoundData.star[this.currentstar].play(SoundData.soundvolume);
		//--------------------------------------------
		if (this.currenthighscore == 0 ||  this.currenthighscore > score) { //Cap nhat diem cao moi
			// Example: total 10, 4 stars now, previous best 2 stars gives nexttotalstar 12 and
			// addcoint 2; fewer stars than before lowers both.
			this.nexttotalstar = this.currenttotalstar + this.currentstar - this.currenthighstar;
			addcoint = this.currentstar -  this.currenthighstar;
			Score.updateHighScore(lv, this.nexttotalstar, this.currentscore, this.currentstar);
			Score.updateLevelStatus(lv, 2); //da choi
			// Every third total star unlocks one more level, capped at 42; a total of 7 visits j =
			// 0, 3, 6 and marks levels 1, 2 and 3 unlocked if they were still 0.
			for (int j = 0; j <= this.nexttotalstar; j++) {
				if (j / 3 + 1 <= 42 && j % 3 == 0 && Score.getLevelStatus(j / 3 + 1) == 0) {  
					Score.updateLevelStatus(j/3 + 1, 1);
				}
			}
			this.newhighscore = true;
		}
		stareffect = new Animation(0.05f, LevelCompleteData.stareffect);
		titleeffect = new Animation(0.05f, LevelCompleteData.titleeffect);
		
		// Negative scores and thresholds are flipped to positive for display only, after the save
		// above used the raw values.
		if(this.currentscore <= 0) {
			this.currentscore = -this.currentscore;
			for(i = 0; i < 5; i++) {
				this.rank[i] = -this.rank[i];
			}
			this.currenthighscore = -this.currenthighscore; 
		}
		
		if (this.newhighscore) {
			indextitle = 6;
		} else {
			indextitle = this.currentstar;
		}
		// The best is still 0 only when the level was never played, shown as "--".
		if (this.currenthighscore == 0) {
			hsc = "--";
		} else {
			hsc = String.valueOf(this.currenthighscore);
		}
	}

	@Override
	public void render(float delta) {
		//Check back key on Android
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			main.setScreen(new MenuLevel(main));
		}
		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		
		batch.begin();
		//draw background;
		batch.draw(LevelCompleteData.bg, 0, 0);
		//draw table score;
		batch.draw(LevelCompleteData.totalstar, 740, 430);
		
		//title effect
		if (this.scaleshow <= 0.8f) {
			this.titlestateTime += Gdx.graphics.getDeltaTime();
		}
		if (!titleeffect.isAnimationFinished(this.titlestateTime)) {
			batch.draw(
					this.titleeffect.getKeyFrame(
							this.titlestateTime, false), 
							480,
							50);
		}
		
		PlayData.font.setScale(this.scaleshow);
		PlayData.font.drawMultiLine(batch, title[this.indextitle], GAME_WIDTH / 2, GAME_HEIGHT / 2 - 20, GAME_WIDTH / 2, HAlignment.CENTER);		
		
		// Drops 0.1 per frame, so from 2.0 it takes about 12 frames, independent of frame time.
		if (this.scaleshow > 0.8f) {
			this.scaleshow -= 0.1f;
		}
		
		// Empty stars are drawn first; showStar overlays the earned ones.
		for (int i = 0; i < 5; i++) {
			batch.draw(LevelCompleteData.starempty, this.starpos.x + i *  deltastarpos, this.starpos.y);
		}
		showStar();
		
		showTotalStar();
		//Hien thi so sao cao hon
		PlayData.font.setScale(0.3f);
		// A small panel with each rank threshold sits under its star.
		for (int i = 0; i < 5; i++) {
			batch.draw(LevelCompleteData.scorepanel, this.starpos.x + i *  deltastarpos - 3, this.starpos.y - 23);
			PlayData.font.drawMultiLine(batch, String.valueOf(rank[i]),  this.starpos.x + i *  deltastarpos - 10, this.starpos.y + 7, 60, HAlignment.CENTER);
		}
		
		showScore();
		
		//High score
		PlayData.font.setScale(1);
		batch.draw(LevelCompleteData.highscorepanel, 521.5f, 223);
		PlayData.font.drawMultiLine(batch, this.hsc, 570, 310, 60, HAlignment.CENTER);
		batch.end();
		
		stage.draw();
		checkButtonPress();
	}
	
	private void showStar() {
		//Show star effect
		this.stateTime += Gdx.graphics.getDeltaTime();
		// One more star is revealed every 0.3 s; resetting stateTime also restarts stareffect for
		// that star.
		if (this.index < this.currentstar && this.stateTime >= 0.3f) {
			this.stateTime = 0;
			this.index++;
			staref.setPosition(this.starpos.x + (this.index - 1) *  deltastarpos, this.starpos.y + 20);
		}
		this.staref.update(Gdx.graphics.getDeltaTime());
		this.staref.draw(batch);
		for (int i = 0; i < this.index; i++) {
			batch.draw(LevelCompleteData.starscore, this.starpos.x + i *  deltastarpos, this.starpos.y);
		}
		// The sparkle frame and particle start only while the 0.05 s-per-frame animation for the
		// latest star is running.
		if (! this.stareffect.isAnimationFinished(this.stateTime) && this.index > 0) {
			this.staref.start();
			batch.draw(
					this.stareffect.getKeyFrame(
							this.stateTime, true), 
							this.starpos.x + (this.index - 1) * this.deltastarpos - 14,
							this.starpos.y - 17.5f);
		}
	}
	
	private void showTotalStar() {
		//Total star;
		soundcoint += Gdx.graphics.getDeltaTime();
		
		if (soundcoint >= 3f && this.postHighscore) {
			this.postHighscore = false;
			if (Score.getNumberTurnPlay() % 10 == 0) {
				//tinh tong diem
				long score = 0;
				for (int i = 1; i <= 42; i++) {
					score += Score.getHighStar(i) * Score.levelhard[i];
				}
			}
			
		}
		
		// The coin sound plays once, three seconds in, only when stars were gained; its index is
		// the number gained.
		if (soundcoint >= 3f && !this.cointshow && addcoint > 0) {
			this.cointshow = true;
			SoundData.coint[this.addcoint].play(SoundData.soundvolume);
			
		}
		
		// After all stars are shown and three seconds pass, the displayed total climbs by one
		// every 0.5 s to nexttotalstar; without a new best nexttotalstar stays 0, so the number
		// holds.
		if(this.index >= this.currentstar && soundcoint >= 3f) {
			timenextanimation += Gdx.graphics.getDeltaTime();
			if (this.currenttotalstar < this.nexttotalstar && timenextanimation >= 0.5f) {
				this.currenttotalstar++;
				timenextanimation = 0;
			}
		}
		PlayData.font30.drawMultiLine(batch, String.valueOf(this.currenttotalstar), 670, 480, 60, HAlignment.RIGHT);
	}
	
	private void showScore() {
		if (this.scoreinc < this.currentscore) {
			PlayData.font.setScale(1.0f);
			PlayData.font.drawMultiLine(batch, String.valueOf(this.scoreinc), 200, GAME_HEIGHT / 2 + 70, 60, HAlignment.CENTER);
			// The step is a thirtieth of the score, so 4500 rises by 150 and finishes in about 30
			// frames; scores under 30 rise by 1.
			this.scoreinc += currentscore / 30 > 0 ? currentscore/30:1;
			
		} else {
			// Once counting ends, the final score is drawn at the scale scoreshow returns each
			// frame.
			PlayData.font.setScale(this.scoreshow.setNumberEffect());
			PlayData.font.drawMultiLine(batch, String.valueOf(this.currentscore), 200, GAME_HEIGHT / 2 + 70, 60, HAlignment.CENTER);
			
		}
	}
	
	private void checkButtonPress() {
		// The buttons are shared static actors, so each is unchecked before leaving, or the next
		// screen using them would react at once.
		if(LevelCompleteData.backButton.isChecked() || Gdx.input.isKeyPressed(Keys.BACK)) {
			LevelCompleteData.backButton.setChecked(false);
			main.setScreen(new MenuLevel(main));
		}
		if(LevelCompleteData.menuButton.isChecked()) {
			// Leaving for home first disposes the shared asset manager in Data.
			Data.manager.dispose();
			
			LevelCompleteData.menuButton.setChecked(false);
			main.setScreen(new HomeScreen(main));
		}
		
		if(LevelCompleteData.replayButton.isChecked()) {
			LevelCompleteData.replayButton.setChecked(false);
			CallLevel.setLevel(main, level);
		}
		
		if(LevelCompleteData.nextButton.isChecked()) {
			LevelCompleteData.nextButton.setChecked(false);
			// Level 42 is the last; past it the level menu opens instead.
			if (level < 42) {
				CallLevel.setLevel(main, level+1);
			} else {
				main.setScreen(new MenuLevel(main));
			}
		}
		
		if (LevelCompleteData.highscoreButton.isChecked()) {
			LevelCompleteData.highscoreButton.setChecked(false);
			long score = 0;
			for (int i = 1; i <= 42; i++) {
				score += Score.getHighStar(i) * Score.levelhard[i];
			}
		}
	}
	
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		float delay = 2f; // seconds
		// libGDX Timer runs the task once, two seconds after the screen is shown, calling
		// main.mHandler.showBigAd().
		Timer.schedule(new Task(){
		    @Override
		    public void run() {
		    	main.mHandler.showBigAd();
		    }
		}, delay);

		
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
		// Releases the objects this screen created; the shared button actors are not disposed
		// here.
		batch.dispose();
		stage.dispose();	
		staref.dispose();
	}

}
