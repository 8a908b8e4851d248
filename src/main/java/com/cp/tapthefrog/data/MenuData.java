/*
 * Gathers the textures and buttons for the level-selection menu from Data.manager. Load must run
 * only after the manager has finished loading. The fields are static, so every screen shares one
 * copy.
 */
package com.cp.tapthefrog.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class MenuData {
    public static Texture background;
    public static Texture[] level, levelpress;
    public static TextureRegion[] rankstar;
    public static Texture lock, star, levelfocus, levelnofocus;
    public static Button back, menu;
    /**
     * Starts at 0 and is not reset by Load. Its value is kept for as long as the class stays
     * loaded.
     */
    public static int indexpage = 0;
    public static void Load() {
        background = Data.manager.get("data/menu/background.jpg", Texture.class);
        // Indexed 0–41, so level n is level[n-1]. This differs from the 1-based arrays in I.
        level = new Texture[42];
        levelpress = new Texture[42];
        for (int i = 0; i < 42; i++) {
            level[i] = Data.manager.get("data/menu/lv" + String.valueOf(i + 1) + ".png", Texture.class);
            levelpress[i] = Data.manager.get("data/menu/lv" + String.valueOf(i + 1) + "focus.png", Texture.class);
        }
        lock = Data.manager.get("data/menu/lvlock.png", Texture.class);
        rankstar = new TextureRegion[6];
        // Cuts the image into 194×70 cells and keeps the first column of 6 rows. The image must
        // therefore be at least 420 px tall, or tmplist[i] goes out of bounds.
        TextureRegion[][] tmplist = TextureRegion.split(Data.manager.get("data/menu/levelstar.png", Texture.class), 194, 70);
        for (int i = 0; i < 6; i++) {
            rankstar[i] = tmplist[i][0];
        }
        star=Data.manager.get("data/menu/star.png",Texture.class);
        // This skin file is separate from the level-complete one. The back and menu buttons share
        // it.
        Skin skin = new Skin(Gdx.files.internal("data/menu/menubutton.json"));
        back = new Button(skin, "back");
        back.setPosition(10, 10);
        menu = new Button(skin, "menu");
        menu.setPosition(620, 10);
        levelnofocus=Data.manager.get("data/menu/statusnofocus.png",Texture.class);
        levelfocus=Data.manager.get("data/menu/statusfocus.png",Texture.class);
    }

}
