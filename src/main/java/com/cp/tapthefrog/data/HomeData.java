/*
 * Queues the home screen's textures (background, frog sheet, logo, dialog backdrops and loading
 * art) into a separate static AssetManager, all with Linear filtering. The paths must match the
 * get calls in HomeScreenData, which reads them once loading has finished.
 */
package com.cp.tapthefrog.data;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.graphics.Texture;

public class HomeData
{
	public static AssetManager manager;
	
	static final String path="data/home/";
	
	public static void Load()
	{		 
		TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
		param.minFilter = Texture.TextureFilter.Linear;
		param.magFilter = Texture.TextureFilter.Linear;
		manager =new AssetManager();
		manager.load(path+"background.jpg",Texture.class,param);
		manager.load(path+"frog.png",Texture.class,param);
		manager.load(path+"logo.png",Texture.class,param);
		manager.load(path+"setupbackground.png",Texture.class,param);
		manager.load(path+"loadingbg.jpg",Texture.class,param);
		manager.load(path+"loadingtext.png",Texture.class,param);
		manager.load(path+"exitbackground.png",Texture.class,param);
		
		
		
		

	}

}
