/*
 * Loads the game's sounds from internal files under data/sound/ into public static fields: the
 * background music as a Music set to loop at half volume, and the effects as Sound objects played
 * by other code. Each sound field stays null until Load runs, except the two-slot throwsnowball
 * and blowsound arrays made at declaration, which Load fills.
 */
package com.cp.tapthefrog.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class SoundData {
	/**
	 * load assets for sound (mini game)
	 */
	public static void Load() {
		mainmusic = Gdx.audio.newMusic(Gdx.files.internal(path
				+ "mainmusic.mp3"));
		// Looping makes playback restart from the beginning whenever the track ends.
		mainmusic.setVolume(0.5f);
		mainmusic.setLooping(true);

		buttonclick=Gdx.audio.newSound(Gdx.files.internal(path+"buttonclick.mp3"));
		frogsound=Gdx.audio.newSound(Gdx.files.internal(path+"frogsound.mp3"));
		lose=Gdx.audio.newSound(Gdx.files.internal(path + "lose.mp3"));
		win=Gdx.audio.newSound(Gdx.files.internal(path+"win.mp3"));

		// star uses slots 0 to 5 from files 0starwin to 5starwin; coint is also six long, but its
		// loop starts at 1, so coint[0] stays null and coint[n] holds file ncoint.
		star=new Sound[6];
		coint=new Sound[6];
		for(int i=0;i<6;++i)
			star[i]=Gdx.audio.newSound(Gdx.files.internal(path+String.valueOf(i)+"starwin.mp3"));
		for(int i=1;i<6;++i)
			coint[i]=Gdx.audio.newSound(Gdx.files.internal(path+String.valueOf(i)+"coint.mp3"));
		frogbreak=Gdx.audio.newSound(Gdx.files.internal(path+"frogbreak.mp3"));
		dart=Gdx.audio.newSound(Gdx.files.internal(path+"dart.mp3"));
		car=Gdx.audio.newSound(Gdx.files.internal(path+"car.mp3"));

		jumpfrogsound=Gdx.audio.newSound(Gdx.files.internal(path+"jumpfrogsound.mp3"));
		pump=Gdx.audio.newSound(Gdx.files.internal(path+"pumpdown.mp3"));
		eatfly=Gdx.audio.newSound(Gdx.files.internal(path+"eatfly.mp3"));
		hammer=Gdx.audio.newSound(Gdx.files.internal(path+"hammer.mp3"));
		leftfrog=Gdx.audio.newSound(Gdx.files.internal(path+"leftfrog.mp3"));
		rightfrog=Gdx.audio.newSound(Gdx.files.internal(path+"rightfrog.mp3"));
		//level24
		soap=Gdx.audio.newSound(Gdx.files.internal(path+"level24/soap.mp3"));
		//level25
		throwsnowball[0]=Gdx.audio.newSound(Gdx.files.internal(path+"level25/throwsnowball1.mp3"));
		throwsnowball[1]=Gdx.audio.newSound(Gdx.files.internal(path+"level25/throwsnowball2.mp3"));
		//level28
		blowsound[0]=Gdx.audio.newSound(Gdx.files.internal(path+"level28/blowsound.mp3"));
		blowsound[1]=Gdx.audio.newSound(Gdx.files.internal(path+"level28/blowsound1.mp3"));
		//level32
		frogjumpup=Gdx.audio.newSound(Gdx.files.internal(path+"level32/frogjumpup.mp3"));
		//level38
		watereffect=Gdx.audio.newSound(Gdx.files.internal(path+"level38/watereffect.mp3"));
		//level39
		breakheart=Gdx.audio.newSound(Gdx.files.internal(path+"level39/breakheart.mp3"));
		//level40
		kiss=Gdx.audio.newSound(Gdx.files.internal(path+"level40/kiss.mp3"));
		//level41
		cutflower=Gdx.audio.newSound(Gdx.files.internal(path+"level41/cutflower.mp3"));
		//level42
		frogjump=Gdx.audio.newSound(Gdx.files.internal(path+"level42/frogjump.mp3"));
	}
	public static Music mainmusic;
	public static Sound buttonclick,frogsound,lose,win,dart,car,jumpfrogsound,frogbreak,pump,
	eatfly,hammer,leftfrog,rightfrog,soap,frogjumpup,watereffect,breakheart,kiss,cutflower,frogjump;

	public static Sound[] throwsnowball=new Sound[2],blowsound=new Sound[2],star, coint;
	static final String path = "data/sound/";
	/**
	 * Starts at full volume; Load does not read it.
	 */
	public static float soundvolume=1f;
}
