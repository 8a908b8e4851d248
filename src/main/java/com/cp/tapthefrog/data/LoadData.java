/*
 * Loading screen shown while Data.manager loads the game assets. The constructor starts loading
 * through Data.Load(). Each render call then draws the background, a one-shot frog animation and
 * looping text, and polls Data.manager.update(). When update() returns true, it builds MenuData,
 * PlayData and LevelCompleteData, switches to MenuLevel, and disposes its own batch.
 */
package com.cp.tapthefrog.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class LoadData implements Screen {
    private SpriteBatch batch;
    /**
     * Starting at 1 instead of 0 makes the first frog sound play after about 2 seconds. Later
     * sounds play about every 3 seconds.
     */
    private float frogstateTime = 1;
    private float stateTime = 0f;
    private Animation frog, loadingtext;
    private MainGame main;

    public LoadData(MainGame main) {
        this.main = main;

        Matrix4 m = new Matrix4();
        // Fixes an 800×480 coordinate space, so the draw positions below are in those units
        // regardless of the real screen size.
        m.setToOrtho2D(0, 0, 800, 480);
        batch = new SpriteBatch();
        batch.setProjectionMatrix(m);
        frog = new Animation(0.05f, HomeScreenData.frog);
        loadingtext = new Animation(0.3f, HomeScreenData.loading);

        Data.Load();

    }

    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        stateTime += Gdx.graphics.getDeltaTime();
        frogstateTime += Gdx.graphics.getDeltaTime();
        batch.begin();
        batch.draw(HomeScreenData.loadingbg, 0, 0);
        batch.draw(frog.getKeyFrame(frogstateTime, false), 275, 120);
        batch.draw(loadingtext.getKeyFrame(stateTime, true), 300, 50);
        batch.end();

        // Resetting to 0 also restarts the non-looping frog animation, which otherwise holds on
        // its last frame.
        if (frogstateTime>3){
            frogstateTime=0;
            SoundData.frogsound.play(SoundData.soundvolume);
        }
        // The Load calls must stay inside this branch, because they call manager.get, which needs
        // the assets fully loaded.
        if (Data.manager.update()) {

            MenuData.Load();
            PlayData.Load();
            LevelCompleteData.Load();
            main.setScreen(new MenuLevel(main));
            // This screen is never shown again.
            dispose();
        }
    }

    public void resize(int width, int height) {
    }

    public void show() {
    }

    public void hide() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void dispose() {
        batch.dispose();
    }
}
