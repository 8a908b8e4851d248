/*
 * Queues every texture the menus, gameplay levels and final screens use into one shared libGDX
 * AssetManager. Load only enqueues paths; the textures become usable after other code updates the
 * manager or tells it to finish loading. Readers then fetch them with exactly the same path
 * strings used here. Most strings are built from the three folder prefixes below, so a changed
 * prefix or file name must be matched wherever that texture is looked up. Each call builds a fresh
 * manager and replaces the static reference.
 */
package com.cp.tapthefrog.data;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.graphics.Texture;

public class Data
{

	/**
	 * Prefix for in-level art; subfolders such as level22/ hold textures used by a single level,
	 * appended below as path plus the subfolder and file name.
	 */
	static final String path="data/gameplay/";
	/**
	 * Prefix for the files queued at the end of Load (background, star, panel and effect images).
	 */
	static final String path1="data/complete/";
	static final String pathFont="data/font/";
	/**
	 * Shared by every reader through this static field; it is null until Load runs and is replaced
	 * with a new, empty instance on each call.
	 */
	public static AssetManager manager;


	public static void Load()
	{

		// One parameter object is shared by every load call that passes it; Linear min and mag
		// filters make textures drawn at a scaled size sample smoothly instead of showing blocky
		// pixels.
		TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
		param.minFilter = Texture.TextureFilter.Linear;
		param.magFilter = Texture.TextureFilter.Linear;
		manager = new AssetManager();
		// The menu background is queued without param, so it keeps the loader's default filtering
		// rather than Linear.
		manager.load("data/menu/background.jpg", Texture.class);
		manager.load("data/menu/coint.png", Texture.class,param);
		manager.load("data/menu/levelstar.png", Texture.class,param);
		manager.load("data/menu/star.png", Texture.class,param);
		manager.load("data/menu/statusnofocus.png", Texture.class,param);
		manager.load("data/menu/statusfocus.png", Texture.class,param);
		manager.load("data/menu/lvlock.png", Texture.class,param);
		// Queues a normal and a focus image for each of the 42 menu level buttons, numbered from
		// 1: i=0 gives data/menu/lv1.png and data/menu/lv1focus.png, i=41 gives lv42.png and
		// lv42focus.png, 84 paths in all.
		for(int i=0;i<42;i++)
		{
			manager.load("data/menu/lv"+String.valueOf(i+1)+".png", Texture.class,param);
			manager.load("data/menu/lv"+String.valueOf(i+1)+"focus.png", Texture.class,param);
		}

		// The gameplay background, unlike the menu one, is loaded with Linear filtering.
		manager.load(path+"background.jpg", Texture.class,param);
		manager.load(path+"star.png", Texture.class,param);
		manager.load(path+"shadow.png", Texture.class,param);
		// Font images sit under their own prefix but get the same Linear filtering as the gameplay
		// art.
		manager.load(pathFont+"font50.png", Texture.class,param);
		manager.load(pathFont+"font30.png", Texture.class,param);
		manager.load(path+"bluefrog.png", Texture.class,param);
		manager.load(path+"greenfrog.png", Texture.class,param);
		manager.load(path+"grayfrog.png", Texture.class,param);
		manager.load(path+"orangefrog.png", Texture.class,param);
		manager.load(path+"pinkfrog.png", Texture.class,param);
		manager.load(path+"redfrog.png", Texture.class,param);
		manager.load(path+"yellowfrog.png", Texture.class,param);
		manager.load(path+"pinkfrognoshadow.png", Texture.class,param);
		manager.load(path+"greenfrognoshadow.png", Texture.class,param);
		manager.load(path+"showfrog.png", Texture.class,param);
		manager.load(path+"sleeptext.png", Texture.class,param);
		manager.load(path+"sleepfrog.png", Texture.class,param);
		manager.load(path+"dart.png", Texture.class,param);
		manager.load(path+"car.png", Texture.class,param);
		manager.load(path+"smoke.png", Texture.class,param);
		manager.load(path+"lane.png", Texture.class,param);
		manager.load(path+"finish.png", Texture.class,param);
		manager.load(path+"warning1.png", Texture.class,param);
		manager.load(path+"warning2.png", Texture.class,param);
		manager.load(path+"jumproad.png", Texture.class,param);
		manager.load(path+"processbar.png", Texture.class,param);
		manager.load(path+"processbarframe.png", Texture.class,param);
		manager.load(path+"pump1.png", Texture.class,param);
		manager.load(path+"drumeffect.png", Texture.class,param);
		manager.load(path+"pump.png", Texture.class,param);
		manager.load(path+"balloon.png", Texture.class,param);
		manager.load(path+"cloud.png", Texture.class,param);
		manager.load(path+"ground.png", Texture.class,param);
		manager.load(path+"fly.png", Texture.class,param);
		manager.load(path+"tongue.png", Texture.class,param);
		manager.load(path+"hammer.png", Texture.class,param);
		manager.load(path+"drum.png", Texture.class,param);
		manager.load(path+"arrow.png", Texture.class,param);
		manager.load(path+"rock.png", Texture.class,param);
		// Per-level subfolders reuse file names such as ground.png, blue.png, snowroad.png and
		// water.png across levels; they stay distinct assets only because the folder is part of
		// the key.
		manager.load(path+"level22/ground.png", Texture.class,param);
		manager.load(path+"level22/blue.png", Texture.class,param);
		manager.load(path+"level22/green.png", Texture.class,param);
		manager.load(path+"level22/pink.png", Texture.class,param);
		manager.load(path+"level22/red.png", Texture.class,param);
		manager.load(path+"level22/yellow.png", Texture.class,param);
		manager.load(path+"level23/apple.png", Texture.class,param);
		manager.load(path+"level23/banana.png", Texture.class,param);
		manager.load(path+"level23/cherry.png", Texture.class,param);
		manager.load(path+"level23/peach.png", Texture.class,param);
		manager.load(path+"level23/orange.png", Texture.class,param);
		manager.load(path+"level23/plum.png", Texture.class,param);
		manager.load(path+"level23/watermelon.png", Texture.class,param);
		manager.load(path+"level23/tongue.png", Texture.class,param);
		manager.load(path+"level24/soap.png", Texture.class,param);
		manager.load(path+"level24/bathtub.png", Texture.class,param);
		manager.load(path+"level24/dirty.png", Texture.class,param);
		manager.load(path+"level25/hat.png", Texture.class,param);
		manager.load(path+"level25/snow1.png", Texture.class,param);
		manager.load(path+"level25/snow2.png", Texture.class,param);
		manager.load(path+"level25/snow3.png", Texture.class,param);
		manager.load(path+"level26/snowroad.png", Texture.class,param);
		manager.load(path+"level27/snow.png", Texture.class,param);
		manager.load(path+"level27/snowball.png", Texture.class,param);
		manager.load(path+"level28/blower.png", Texture.class,param);
		manager.load(path+"level28/wind.png", Texture.class,param);
		manager.load(path+"level28/shelf.png", Texture.class,param);
		manager.load(path+"level29/snowboard.png", Texture.class,param);
		manager.load(path+"level29/snowroad.png", Texture.class,param);
		manager.load(path+"level30/bluehat.png", Texture.class,param);
		manager.load(path+"level30/grayhat.png", Texture.class,param);
		manager.load(path+"level30/greenhat.png", Texture.class,param);
		manager.load(path+"level30/redhat.png", Texture.class,param);
		manager.load(path+"level30/pinkhat.png", Texture.class,param);
		manager.load(path+"level30/orangehat.png", Texture.class,param);
		manager.load(path+"level31/bg.png", Texture.class,param);
		manager.load(path+"level32/shoe.png", Texture.class,param);
		manager.load(path+"level33/wood.png", Texture.class,param);
		manager.load(path+"level34/blue.png", Texture.class,param);
		manager.load(path+"level34/orange.png", Texture.class,param);
		manager.load(path+"level34/pink.png", Texture.class,param);
		manager.load(path+"level34/red.png", Texture.class,param);
		manager.load(path+"level34/yellow.png", Texture.class,param);
		manager.load(path+"level35/grass.png", Texture.class,param);
		manager.load(path+"level36/ground.png", Texture.class,param);
		manager.load(path+"level36/saddle.png", Texture.class,param);
		manager.load(path+"level36/wheel.png", Texture.class,param);
		manager.load(path+"level36/grass.png", Texture.class,param);
		manager.load(path+"level37/leftbridge.png", Texture.class,param);
		manager.load(path+"level37/rightbridge.png", Texture.class,param);
		manager.load(path+"level37/water.png", Texture.class,param);
		manager.load(path+"level37/watereffect.png", Texture.class,param);
		manager.load(path+"level38/heart.png", Texture.class,param);
		manager.load(path+"level38/heartbreak.png", Texture.class,param);
		manager.load(path+"level39/kiss.png", Texture.class,param);
		manager.load(path+"level40/cart.png", Texture.class,param);
		manager.load(path+"level40/flower.png", Texture.class,param);
		manager.load(path+"level41/water.png", Texture.class,param);
		manager.load(path+"level41/paddle.png", Texture.class,param);
		manager.load(path+"level41/boat.png", Texture.class,param);
		manager.load(path+"level42/carpet.png", Texture.class,param);
		// star.png and coint.png under this prefix are separate assets from the same-named files
		// under data/gameplay/ and data/menu/, so a lookup must use the full path of the one it
		// wants.
		manager.load(path1+"background.png", Texture.class,param);
		manager.load(path1+"star.png", Texture.class,param);
		manager.load(path1+"starfocus.png", Texture.class,param);
		manager.load(path1+"starnofocus.png", Texture.class,param);
		manager.load(path1+"scorepanel.png", Texture.class,param);
		manager.load(path1+"highscorepanel.png", Texture.class,param);
		manager.load(path1+"stareffect.png", Texture.class,param);
		manager.load(path1+"coint.png", Texture.class,param);
		manager.load(path1+"titleeffect.png", Texture.class,param);





	}

}
