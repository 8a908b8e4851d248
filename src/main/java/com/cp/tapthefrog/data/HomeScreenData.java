/*
 * Builds the home screen's textures, animation frames, skinned buttons and two dialog tables from
 * assets already loaded by HomeData's manager. Load must run only after HomeData.manager has
 * finished loading those files, since AssetManager.get fails for assets that are not loaded. It
 * must also run after MainGame.mHandler is set, because the music and sound checkboxes are seeded
 * from it at the end. All results are stored in static fields that other screen code reads.
 */
package com.cp.tapthefrog.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cp.tapthefrog.home.MainGame;

public class HomeScreenData
{
	public static Texture background,logo,setupbackground,exitbackground,loadingbg;
	public static Skin buttonSkin;
	public static Button play;
	public static Button setup,download,refresh,info,quit,ticksound,tickmusic,infoimage,yesbutton,nobutton;
	public static Button accept;
	public static TextureRegion[]frog,loading;
	public static Table musicsetup,configexit;
	public static  TextureRegion frogimage;
	public static void Load()
	{
		
		background = HomeData.manager.get("data/home/background.jpg", Texture.class);
		Texture tmpfrog=HomeData.manager.get("data/home/frog.png", Texture.class);
		// Splits the sheet into seven equal-width frames in a single row; a 700-pixel-wide sheet
		// gives 100-pixel frames, and integer division drops any leftover columns.
		TextureRegion[][] tmpfrogframe=TextureRegion.split(tmpfrog, tmpfrog.getWidth()/7, tmpfrog.getHeight());
		frog=new TextureRegion[7];
		for(int i=0;i<7;i++)
			frog[i]=tmpfrogframe[0][i];
		logo=HomeData.manager.get("data/home/logo.png", Texture.class);
		// Button styles are looked up by name in this skin file, so each style string passed to
		// new Button must exist there.
		buttonSkin = new Skin(Gdx.files.internal("data/home/homeimage.json"));
		play=new Button(buttonSkin,"play");
		play.setPosition(430, 150);
		
		setup=new Button(buttonSkin,"info");
		setup.setPosition(410, 20);
		info=new Button(buttonSkin,"info");
		info.setPosition(410, 20);
		refresh=new Button(buttonSkin,"refresh");
		refresh.setPosition(490, 20);
		download=new Button(buttonSkin,"download");
		download.setPosition(570, 20);
		quit=new Button(buttonSkin,"quit");
		quit.setPosition(650, 20);
		
		ticksound=new Button(buttonSkin,"tick");
		ticksound.setChecked(true);
		
		tickmusic=new Button(buttonSkin,"tick");
		tickmusic.setChecked(true);
		
		accept=new Button(buttonSkin,"accept");
		yesbutton=new Button(buttonSkin,"accept");
		nobutton=new Button(buttonSkin,"no");
		
		infoimage=new Button(buttonSkin,"infoimage");
		infoimage.setPosition(173, 44);
		
		setupbackground=HomeData.manager.get("data/home/setupbackground.png", Texture.class);
		
		exitbackground=HomeData.manager.get("data/home/exitbackground.png", Texture.class);
		
		loadingbg=HomeData.manager.get("data/home/loadingbg.jpg", Texture.class);
		
		Texture tmpload=HomeData.manager.get("data/home/loadingtext.png", Texture.class);
		// Same single-row split for the loading text, into four frames.
		TextureRegion[][] tmploading=TextureRegion.split(tmpload, tmpload.getWidth()/4, tmpload.getHeight());
		loading=new TextureRegion[4];
		for(int i=0;i<4;i++)
			loading[i]=tmploading[0][i];
		
		frogimage=loading[0];
		
		
		musicsetup=new Table();
		musicsetup.setBackground(new TextureRegionDrawable(new TextureRegion(setupbackground)));
		// Bounds are in stage coordinates; pad takes top, left, bottom and right, so the large top
		// and left padding places the checkboxes over their spots on the background image.
		musicsetup.setBounds(173, 44, 454, 392);
		musicsetup.add(tickmusic).pad(140, 280, 0, 50);
		musicsetup.row();
		musicsetup.add(ticksound).pad(25, 280, 0, 50);
		musicsetup.row();
		musicsetup.add(accept).pad(30, 100, 50, 100);
		
		configexit=new Table();
		configexit.setBackground(new TextureRegionDrawable(new TextureRegion(exitbackground)));
		configexit.setBounds(173, 131, 445, 218);
		configexit.add(yesbutton).pad(120, 50, 30, 0);
		configexit.add(nobutton).pad(120, 20, 30, 50);
		
		// These calls override the true set when the checkboxes were created, restoring the stored
		// preferences.
		tickmusic.setChecked(MainGame.mHandler.getMusic());
		ticksound.setChecked(MainGame.mHandler.getSound());
		
	}

}
