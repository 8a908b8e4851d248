/*
 * Splash screen that draws a single background while HomeData.manager loads the home assets. Once
 * update() returns true, it builds HomeScreenData, switches to HomeScreen, and frees its own
 * resources.
 */
package com.cp.tapthefrog.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.cp.tapthefrog.home.HomeScreen;
import com.cp.tapthefrog.home.MainGame;

public class LoadHomeData implements Screen {
    private SpriteBatch batch;
    private Texture background;
    private MainGame main;

    public LoadHomeData(MainGame main) {
        this.main = main;
        Matrix4 m = new Matrix4();
        m.setToOrtho2D(0, 0, 800, 480);
        batch = new SpriteBatch();
        batch.setProjectionMatrix(m);
        // Loaded synchronously and outside the manager, so it can be drawn from the first frame
        // while the manager is still loading. This screen owns the texture.
        background = new Texture(Gdx.files.internal("data/home/loading.jpg"));
        background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        HomeData.Load();

    }

    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        batch.begin();
        batch.draw(background, 0, 0);
        batch.end();

        // HomeScreenData.Load must run only after this returns true, since the home assets are
        // then fully loaded.
        if (HomeData.manager.update()) {
            HomeScreenData.Load();
            main.setScreen(new HomeScreen(main));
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

    /**
     * Frees both resources this screen created. The assets held by the manager are not touched.
     */
    public void dispose() {
        batch.dispose();
        background.dispose();
    }
}
