/*
 * Builds the gameplay assets into public static fields that the rest of the game reads directly.
 * Load creates a Skin and the buttons styled from it, fetches textures from Data.manager by path
 * under data/gameplay/, builds two bitmap fonts, and cuts sprite sheets into frame arrays through
 * createAnimate. Until Load runs, every field other than the final constants and the arrays
 * allocated at declaration stays null. The constants blue through greennoshadow index the rows of
 * frog, and the first seven of them also index color, so one value selects both.
 */
package com.cp.tapthefrog.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Load data for minigame (play game)
 */
public class PlayData {



	/**
	 * load assets for gameplay
	 */
	public static void Load() {
		// The skin is read straight from the internal JSON file, not through Data.manager, and
		// supplies the styles for the back, replay and number buttons created below.
		Skin skin=new Skin(Gdx.files.internal(path+"gameplayimage.json"));
		bg = Data.manager.get(path + "background.jpg", Texture.class);
		star = Data.manager.get(path+"star.png", Texture.class);
		shadow = Data.manager.get(path+"shadow.png", Texture.class);

		// The font50 glyph page comes from Data.manager and is wrapped in a TextureRegion, so the
		// BitmapFont uses that texture instead of loading the page image itself; false leaves the
		// glyphs unflipped.
		Texture temp = Data.manager.get(pathFont + "font50.png", Texture.class);
		font = new BitmapFont(Gdx.files.internal(pathFont + "font50.fnt"),
				new TextureRegion(temp), false);
		// Scaling by defaultsizefont (0.6) draws this font at 60 percent of its native size;
		// font30 below keeps scale 1.
		font.setScale(defaultsizefont);

		// temp is reused for the second glyph page; the first font already holds its own region,
		// so reassigning the variable does not change it.
		temp=Data.manager.get(pathFont + "font30.png", Texture.class);
		font30=new BitmapFont(Gdx.files.internal(pathFont + "font30.fnt"),
				new TextureRegion(temp), false);

		// Both buttons sit 10 units above the bottom edge: back 10 units from the left, replay at
		// x 710.
		backButton=new Button(skin,"back");
		backButton.setPosition(10, 10);

		replayButton=new Button(skin,"replay");
		replayButton.setPosition(710,10);

		// Nine rows, one per constant from blue (0) to greennoshadow (8); each row is then
		// replaced by the eight-frame array createAnimate returns, which matches the inner length
		// of 8 given here.
		frog=new TextureRegion[9][8];
		showfrog=new TextureRegion[10];

		frog[blue]=createAnimate(1, 8, "bluefrog");
		frog[green]=createAnimate(1, 8, "greenfrog");
		frog[gray]=createAnimate(1, 8, "grayfrog");
		frog[orange]=createAnimate(1, 8, "orangefrog");
		frog[pink]=createAnimate(1, 8, "pinkfrog");
		frog[red]=createAnimate(1, 8, "redfrog");
		frog[yellow]=createAnimate(1, 8, "yellowfrog");
		frog[pinknoshadow]=createAnimate(1, 8, "pinkfrognoshadow");
		frog[greennoshadow]=createAnimate(1, 8, "greenfrognoshadow");
		// showfrog ends up as the seven-frame array createAnimate returns, so its length is 7, not
		// the 10 allocated above.
		showfrog=createAnimate(1, 7, "showfrog");

		sleeptext=new TextureRegion[4];
		sleeptext=createAnimate(1, 4, "sleeptext");
		sleepfrog= Data.manager.get(path+"sleepfrog.png", Texture.class);
		dart= Data.manager.get(path+"dart.png", Texture.class);
		smoke=new TextureRegion[7];
		smoke=createAnimate(1,7,"smoke");

		// Slot 0 stays null: the loop fills indexes 1 to 10 with buttons whose skin style names
		// are "1" to "10", so numberbutton[n] is the button for n.
		numberbutton=new Button[11];
		for(int i=1;i<=10;i++)
			numberbutton[i]=new Button(skin,String.valueOf(i));

		car=new TextureRegion[2];
		car=createAnimate(1,2,"car");
		road=Data.manager.get(path+"lane.png", Texture.class);
		finishroad=Data.manager.get(path+"finish.png", Texture.class);

		// These literal paths equal path, so they resolve to the same folder as the lookups built
		// from path.
		warningboard=new Texture[2];
		warningboard[0]= Data.manager.get("data/gameplay/warning1.png", Texture.class);
		warningboard[1]= Data.manager.get("data/gameplay/warning2.png", Texture.class);

		jumproad= Data.manager.get("data/gameplay/jumproad.png", Texture.class);

		processbar= Data.manager.get("data/gameplay/processbar.png", Texture.class);
		processbarframe= Data.manager.get("data/gameplay/processbarframe.png", Texture.class);
		pump1= Data.manager.get("data/gameplay/pump1.png", Texture.class);
		pump= Data.manager.get("data/gameplay/pump.png", Texture.class);
		balloon= Data.manager.get("data/gameplay/balloon.png", Texture.class);

		cloud= Data.manager.get("data/gameplay/cloud.png", Texture.class);
		ground= Data.manager.get("data/gameplay/ground.png", Texture.class);
		fly=new TextureRegion[2];
		fly=createAnimate(1,2,"fly");
		tongue=new TextureRegion[6];
		tongue=createAnimate(1, 6, "tongue");

		hammer= Data.manager.get("data/gameplay/hammer.png", Texture.class);
		drum= Data.manager.get("data/gameplay/drum.png", Texture.class);
		drumeffect=new TextureRegion[5];
		drumeffect=createAnimate(1, 5, "drumeffect");

		arrow= Data.manager.get("data/gameplay/arrow.png", Texture.class);
		rock= Data.manager.get("data/gameplay/rock.png", Texture.class);

		//level22
		ground22=Data.manager.get("data/gameplay/level22/ground.png", Texture.class);
		// Each level-22 panel texture is wrapped as a region; the slot order here (blue, green,
		// pink, red, yellow) is its own and does not line up with the blue to greennoshadow
		// constants, where green is 2.
		pannel[0]=new TextureRegion(Data.manager.get("data/gameplay/level22/blue.png", Texture.class));
		pannel[1]=new TextureRegion(Data.manager.get("data/gameplay/level22/green.png", Texture.class));
		pannel[2]=new TextureRegion(Data.manager.get("data/gameplay/level22/pink.png", Texture.class));
		pannel[3]=new TextureRegion(Data.manager.get("data/gameplay/level22/red.png", Texture.class));
		pannel[4]=new TextureRegion(Data.manager.get("data/gameplay/level22/yellow.png", Texture.class));

		//level23
		fruit[0]=Data.manager.get("data/gameplay/level23/apple.png", Texture.class);
		fruit[1]=Data.manager.get("data/gameplay/level23/banana.png", Texture.class);
		fruit[2]=Data.manager.get("data/gameplay/level23/cherry.png", Texture.class);
		fruit[3]=Data.manager.get("data/gameplay/level23/peach.png", Texture.class);
		fruit[4]=Data.manager.get("data/gameplay/level23/orange.png", Texture.class);
		fruit[5]=Data.manager.get("data/gameplay/level23/plum.png", Texture.class);
		fruit[6]=Data.manager.get("data/gameplay/level23/watermelon.png", Texture.class);
		tongue23=Data.manager.get("data/gameplay/level23/tongue.png", Texture.class);

		//level24
		bathtub=Data.manager.get("data/gameplay/level24/bathtub.png", Texture.class);
		soap=Data.manager.get("data/gameplay/level24/soap.png", Texture.class);
		dirty=Data.manager.get("data/gameplay/level24/dirty.png", Texture.class);

		//level25
		hat= Data.manager.get("data/gameplay/level25/hat.png", Texture.class);
		snow1=Data.manager.get("data/gameplay/level25/snow1.png", Texture.class);
		snow2=Data.manager.get("data/gameplay/level25/snow2.png", Texture.class);
		snow3=Data.manager.get("data/gameplay/level25/snow3.png", Texture.class);

		//level26
		snowroad= Data.manager.get("data/gameplay/level26/snowroad.png", Texture.class);

		//level27
		snow=Data.manager.get("data/gameplay/level27/snow.png", Texture.class);
		snowball=Data.manager.get("data/gameplay/level27/snowball.png", Texture.class);

		//level28
		blower=Data.manager.get("data/gameplay/level28/blower.png", Texture.class);
		wind=Data.manager.get("data/gameplay/level28/wind.png", Texture.class);
		shelf=Data.manager.get("data/gameplay/level28/shelf.png", Texture.class);

		//level29
		snowboard=Data.manager.get("data/gameplay/level29/snowboard.png", Texture.class);
		snowroad29=Data.manager.get("data/gameplay/level29/snowroad.png", Texture.class);

		//level30
		hats[0]=Data.manager.get("data/gameplay/level30/bluehat.png", Texture.class);
		hats[1]=Data.manager.get("data/gameplay/level30/grayhat.png", Texture.class);
		hats[2]=Data.manager.get("data/gameplay/level30/greenhat.png", Texture.class);
		hats[3]=Data.manager.get("data/gameplay/level30/orangehat.png", Texture.class);
		hats[4]=Data.manager.get("data/gameplay/level30/pinkhat.png", Texture.class);
		hats[5]=Data.manager.get("data/gameplay/level30/redhat.png", Texture.class);

		//level31
		bg31=Data.manager.get("data/gameplay/level31/bg.png", Texture.class);

		//level32
		shoe=Data.manager.get("data/gameplay/level32/shoe.png", Texture.class);

		//level33
		wood=Data.manager.get("data/gameplay/level33/wood.png", Texture.class);

		//level34
		blue34=Data.manager.get("data/gameplay/level34/blue.png", Texture.class);
		orange34=Data.manager.get("data/gameplay/level34/orange.png", Texture.class);
		pink34=Data.manager.get("data/gameplay/level34/pink.png", Texture.class);
		red34=Data.manager.get("data/gameplay/level34/red.png", Texture.class);
		yellow34=Data.manager.get("data/gameplay/level34/yellow.png", Texture.class);

		//level35
		grass=Data.manager.get("data/gameplay/level35/grass.png", Texture.class);

		//level36
		grass36=Data.manager.get("data/gameplay/level36/grass.png", Texture.class);
		ground36=Data.manager.get("data/gameplay/level36/ground.png", Texture.class);
		saddle=Data.manager.get("data/gameplay/level36/saddle.png", Texture.class);
		wheel=Data.manager.get("data/gameplay/level36/wheel.png", Texture.class);

		//level37
		leftbridge=Data.manager.get("data/gameplay/level37/leftbridge.png", Texture.class);
		rightbridge=Data.manager.get("data/gameplay/level37/rightbridge.png", Texture.class);
		water=Data.manager.get("data/gameplay/level37/water.png", Texture.class);
		// createAnimate prefixes path, so a subfolder name works: this reads
		// data/gameplay/level37/watereffect.png and splits it into six frames, replacing the
		// six-slot array made at declaration.
		watereffect=createAnimate(1, 6, "level37/watereffect");

		//level38
		heart=Data.manager.get("data/gameplay/level38/heart.png",Texture.class);
		heartbreak=createAnimate(1, 6, "level38/heartbreak");

		//level39
		kiss=Data.manager.get("data/gameplay/level39/kiss.png",Texture.class);

		//level40
		cart=Data.manager.get("data/gameplay/level40/cart.png",Texture.class);
		flower=Data.manager.get("data/gameplay/level40/flower.png",Texture.class);

		//level41
		water41=Data.manager.get("data/gameplay/level41/water.png",Texture.class);
		paddle=Data.manager.get("data/gameplay/level41/paddle.png",Texture.class);
		boat=Data.manager.get("data/gameplay/level41/boat.png",Texture.class);

		//level42
		carpet=Data.manager.get("data/gameplay/level42/carpet.png",Texture.class);


	}

	/**
	 * Cuts one sprite sheet into equal tiles and returns them flattened row by row, so frame k of
	 * row r sits at index r*column+k, and the result always has row*column entries. Tile size uses
	 * integer division: a sheet 810 pixels wide split into 8 columns gives 101-pixel tiles, and
	 * the 2 leftover pixels on the right are never part of a frame. The sheet is fetched from
	 * Data.manager under path plus nameImage plus ".png".
	 */
	private static TextureRegion[] createAnimate(int row,int column,String nameImage) {
		Texture spriteSheet= Data.manager.get(path + nameImage + ".png", Texture.class);
		TextureRegion[][] tmp=TextureRegion.split(spriteSheet,
				spriteSheet.getWidth() / column,
				spriteSheet.getHeight() / row);
		TextureRegion[] mainFrame=new TextureRegion[row*column];
		int index=0;
		for(int i=0;i<row;++i)
			for(int j=0;j<column;++j) {
				mainFrame[index++] = tmp[i][j];
			}
		return mainFrame;
	}

	/**
	 * Scale applied to font in Load; font30 is not scaled.
	 */
	public static final float defaultsizefont = 0.6f;
	public static Button backButton;
	public static Button replayButton;
	static final String path = "data/gameplay/";
	static final String pathFont = "data/font/";
	public static BitmapFont font;
	public static BitmapFont font30;
	public static Texture bg, shadow, star,sleepfrog
	,dart,road,finishroad,processbar,processbarframe,pump1,pump,balloon,cloud,ground,
	hammer,drum,arrow,rock,ground22,kiss,carpet,
	cart,flower,bathtub,
	soap,dirty,hat,snow1,snow2,snow3,snowroad,snow,snowball,blower,wind,shelf,snowboard,bg31,shoe,snowroad29,
	wood,blue34,orange34,pink34,red34,yellow34,grass,grass36,ground36,saddle,wheel,leftbridge,rightbridge,
	water,heart,water41,paddle,boat,jumproad;

	/**
	 * warningboard gets its two entries in Load; fruit and hats are allocated here so Load can
	 * assign into their slots.
	 */
	public static Texture[] warningboard,fruit=new Texture[7],hats=new Texture[6];
	public static TextureRegion[] smoke,sleeptext,car,fly,tongue,drumeffect,showfrog
	,watereffect=new TextureRegion[6],heartbreak=new TextureRegion[6];
	public static TextureRegion[][] frog;
	public static Texture tongue23;
	/**
	 * Seven opaque colours whose 0-255 channel values are divided by 255f into the 0-1 range Color
	 * takes. Their order follows the constants blue to yellow (0 to 6), so the same constant
	 * indexes both color and frog; pinknoshadow (7) and greennoshadow (8) have no entry here.
	 */
	public static final Color[] color={new Color(17/255f,129/255f,198/255f,1f),new Color(141/255f,141/255f,141/255f,1f),
		new Color(187/255f,213/255f,0/255f,1f),new Color(228/255f,143/255f,13/255f,1f),new Color(230/255f,126/255f,213/255f,1f),
		new Color(204/255f,0/255f,0/255f,1f),new Color(255/255f,255/255f,0/255f,1f),};

	public static Button[] numberbutton;

	/**
	 * Row indexes into frog; 0 to 6 also index color.
	 */
	public static final int blue=0,gray=1,green=2,orange=3,pink=4,red=5,yellow=6,pinknoshadow=7,
	greennoshadow=8;
	/**
	 * Filled in Load from the level-22 panel textures.
	 */
	public static TextureRegion[] pannel=new TextureRegion[5];

}
