/*
 * Builds the widgets and images for the level-complete view. Load creates five buttons from a skin
 * file, places them along the bottom edge at y=20, and fetches the textures from Data.manager.
 * AssetManager.get throws if an asset has not finished loading, so Load must run only after
 * Data.manager reports that loading is complete. The animation strips are cut into frames by
 * createAnimate.
 */
package com.cp.tapthefrog.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class LevelCompleteData {
    static final String path = "data/complete/";
    static final String pathFont = "data/font/";

    public static Texture bg, totalstar, starscore, starempty, scorepanel, highscorepanel;
    public static TextureRegion[] titleeffect, stareffect;
    public static Button nextButton, backButton, replayButton, menuButton, highscoreButton;

    public static void Load() {
        // The skin is read straight from the file rather than through the manager. All five
        // buttons share this one skin instance.
        Skin completeButton = new Skin(Gdx.files.internal(path + "completeimage.json"));
        backButton = new Button(completeButton, "back");
        backButton.setPosition(20, 20);
        menuButton = new Button(completeButton, "menu");
        menuButton.setPosition(100, 20);
        replayButton = new Button(completeButton, "replay");
        replayButton.setPosition(180, 20);
        nextButton = new Button(completeButton, "next");
        nextButton.setPosition(630, 20);
        highscoreButton = new Button(completeButton, "highscore");
        highscoreButton.setPosition(260, 20);

        bg = Data.manager.get(path + "background.png", Texture.class);
        totalstar=Data.manager.get(path + "star.png", Texture.class);
        starscore = Data.manager.get(path + "starfocus.png", Texture.class);
        starempty = Data.manager.get(path + "starnofocus.png", Texture.class);
        scorepanel = Data.manager.get(path + "scorepanel.png", Texture.class);
        highscorepanel = Data.manager.get(path + "highscorepanel.png", Texture.class);
        stareffect = new TextureRegion[10];
        // The assignment replaces the array with 6 frames from 1 row by 6 columns.
        stareffect = createAnimate(1, 6, "stareffect");
        // Produces 10 frames from 2 rows by 5 columns.
        titleeffect = createAnimate(2, 5, "titleeffect");
    }

    /**
     * Cuts the texture into row×column equal cells and flattens them row by row, left to right.
     * For example, a 600×200 image with row 2 and column 5 gives 120×100 cells in the order top
     * row 0–4, then bottom row 5–9. Integer division drops any leftover pixels at the right and
     * bottom edges.
     */
    private static TextureRegion[] createAnimate(int row, int column, String filename) {
        Texture tmp = Data.manager.get(path + filename + ".png", Texture.class);
        TextureRegion[][] tmpFrame = TextureRegion.split(tmp, tmp.getWidth() / column, tmp.getHeight() / row);
        TextureRegion[] MainFrame = new TextureRegion[row * column];
        int index = 0;
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < column; j++) {
                MainFrame[index++] = tmpFrame[i][j];
            }
        }
        return MainFrame;
    }
}
