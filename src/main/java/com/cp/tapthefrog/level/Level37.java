/*
 * Runs stage 37, where the player taps two frogs standing on opposite bridges in turn, and each
 * tapped frog hops along a fixed arc into the lake; ten landings win. render drives a per-frame
 * state machine in checkgamestatus. NOTSTART waits for a touch. STARTED moves any jumping frog,
 * checks taps on standing frogs, plays splash effects and counts landings in the inherited
 * touchcount. FINISH hands the elapsed time to LevelComplete. The stand and turn flags pass play
 * back and forth: tapping one frog starts its jump and makes the other frog tappable.
 */
package com.cp.tapthefrog.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.effect.SpriteAnimation;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

public class Level37 extends GameCore implements Screen {
    private Sprite leftbridge, rightbridge, water;

    // Jump path of each frog, ending in the lake
    private final Vector2[] leftfrogpos =
            {
                    new Vector2(55, 286), new Vector2(84, 309), new Vector2(110, 323), new Vector2(133, 330),
                    new Vector2(151, 333), new Vector2(166, 330), new Vector2(181, 326), new Vector2(197, 317),
                    new Vector2(212, 304), new Vector2(225, 286), new Vector2(337, 82)
            };
    /**
     * Mirror of the left path across x = 340: every x here is 680 minus the matching left x, e.g.
     * 55 becomes 625 and the lake point 337 becomes 343, with the same y values.
     */
    private final Vector2[] rightfrogpos =
            {
                    new Vector2(625, 286), new Vector2(596, 309), new Vector2(570, 323), new Vector2(547, 330),
                    new Vector2(529, 333), new Vector2(514, 330), new Vector2(499, 326), new Vector2(483, 317),
                    new Vector2(468, 304), new Vector2(455, 286), new Vector2(343, 82)
            };
    /**
     * Spots the frogs are put back to after landing in the lake; they match the starting bounds
     * set in loadleveldata.
     */
    private final Vector2 leftpos = new Vector2(20, 240);
    private final Vector2 rightpos = new Vector2(660, 240);
    /**
     * Number of path points; when the index reaches STEP - 1 = 10 the frog is heading for the lake
     * point, the last entry of each path array.
     */
    private final int STEP = 11;
    private int leftindex = 0, rightindex = 0;
    private SpriteAnimation leftfrog, rightfrog;
    private SpriteAnimation leftwatereffect, rightwatereffect;
    /**
     * Turn flags mark a frog that is mid-jump; stand flags mark a frog that is drawn and can be
     * tapped, and only the right frog starts out tappable.
     */
    private boolean leftturn = false, rightturn = false;
    private boolean leftstand = false, rightstand = true;
    private float leftdrag = 0.0f, rightdrag = 0.0f;

    public Level37(MainGame mainGame) {
        super(mainGame);
        loadleveldata();
    }

    @Override
    void configinstruc() {

    }

    @Override
    void loadleveldata() {
        setinfo("Stage 37", "Through 10 frogs into the lake");
        configinstruc();
        leftbridge = new Sprite(PlayData.leftbridge);
        leftbridge.setPosition(0, 220);
        rightbridge = new Sprite(PlayData.rightbridge);
        rightbridge.setPosition(630, 220);
        water = new Sprite(PlayData.water);
        water.setPosition(0, 0);
        // The pink frog on the left is flipped horizontally so it faces the other bridge.
        leftfrog = new SpriteAnimation(0.05f, PlayData.frog[PlayData.pink]);
        leftfrog.setBounds(20, 240, 120, 142.5f);
        leftfrog.flip(true, false);
        rightfrog = new SpriteAnimation(0.05f, PlayData.frog[PlayData.green]);
        rightfrog.setBounds(660, 240, 120, 142.5f);
        leftwatereffect = new SpriteAnimation(0.05f, PlayData.watereffect);
        leftwatereffect.setPosition(380, 70);
        rightwatereffect = new SpriteAnimation(0.05f, PlayData.watereffect);
        rightwatereffect.setPosition(290, 70);
        // The right splash is flipped so it mirrors the left one.
        rightwatereffect.flip(true, false);
    }

    /**
     * Called every frame during the left frog's turn: it advances and draws the frog, and each
     * time a hop ends it aims the next hop at the next path point. When the hop into the lake
     * ends, it counts a landing, restarts the splash and sound, ends the turn and puts the frog
     * back on its bridge. It then queues a hop to the first path point, which only plays out
     * during the next turn, because the frog is not advanced while standing.
     */
    private void leftfrogJump() {
        leftfrog.act(Gdx.graphics.getDeltaTime());
        leftfrog.draw(batch);
        if (!leftfrog.isMoving()) {
            if (leftindex < STEP - 1)
                leftindex++;
            else {
                touchcount += 1;
                leftindex = 0;
                leftwatereffect.resetAnimate();
                SoundData.watereffect.play(SoundData.soundvolume);
                leftturn = false;
                leftfrog.setPosition(leftpos.x, leftpos.y);
            }
            leftfrog.moveToPoint(leftfrogpos[leftindex].x, leftfrogpos[leftindex].y, 0.03f);
        }
    }

    /**
     * Same steps as leftfrogJump for the right frog, with its own index, path, splash and home
     * spot; both add to the same touchcount.
     */
    private void rightfrogJump() {
        rightfrog.act(Gdx.graphics.getDeltaTime());
        rightfrog.draw(batch);
        if (!rightfrog.isMoving()) {
            if (rightindex < STEP - 1)
                rightindex++;
            else {
                touchcount += 1;
                rightindex = 0;
                rightwatereffect.resetAnimate();
                SoundData.watereffect.play(SoundData.soundvolume);
                rightturn = false;
                rightfrog.setPosition(rightpos.x, rightpos.y);
            }
            rightfrog.moveToPoint(rightfrogpos[rightindex].x, rightfrogpos[rightindex].y, 0.03f);
        }
    }

    @Override
    void checkgamestatus() {
        switch (status) {
            // The left frog is advanced but not drawn here, so neither frog shows before the first
            // touch.
            case NOTSTART:
                drawReadyTitle();
                leftbridge.draw(batch);
                rightbridge.draw(batch);
                water.draw(batch);
                leftfrog.act(Gdx.graphics.getDeltaTime());
                // The touch that starts play only switches state; taps on frogs are checked from
                // the next frame on.
                if (Gdx.input.justTouched()) {
                    status = STARTED;
                    leftturn = false;
                }
                break;
            case STARTED:
                float dt = Gdx.graphics.getDeltaTime();
                timecount += dt;
                drawTime(timecount);
                leftbridge.draw(batch);
                rightbridge.draw(batch);
                water.draw(batch);
                // Jumps run before the tap checks, so a frog tapped in this frame starts moving on
                // the next frame.
                if (leftturn)
                    leftfrogJump();
                if (rightturn)
                    rightfrogJump();
                if (leftstand) {
                    leftfrog.draw(batch);
                    if (leftfrog.isHit()) {
                        leftstand = false;
                        leftturn = true;
                        rightstand = true;
                    }
                }
                if (rightstand) {
                    rightfrog.draw(batch);
                    if (rightfrog.isHit()) {
                        rightstand = false;
                        rightturn = true;
                        leftstand = true;
                    }
                }
                // Splashes are advanced every frame but drawn only until their animation ends, so
                // each landing shows one splash run.
                leftwatereffect.act(Gdx.graphics.getDeltaTime());
                if (!leftwatereffect.isAnimationFinished())
                    leftwatereffect.draw(batch);
                rightwatereffect.act(Gdx.graphics.getDeltaTime());
                if (!rightwatereffect.isAnimationFinished())
                    rightwatereffect.draw(batch);
                if (touchcount >= 10) {
                    SoundData.win.play(SoundData.soundvolume);
                    status = FINISH;
                }
                break;
            case FINISH:
                if (showTimeEffect()) {
                    leftbridge.draw(batch);
                    rightbridge.draw(batch);
                    water.draw(batch);
                } else {
                    // Elapsed seconds are truncated to whole milliseconds, e.g. 4.5678 s becomes
                    // 4567, and passed with the level number and a descending list of five values.
                    main.setScreen(new LevelComplete(main, 37, "Level37", (int) (timecount * 1000.0f),
                            new int[]{6000, 5000, 4000, 3000, 2000}));
                }
                break;
        }
    }

    @Override
    public void render(float delta) {
        // Every sprite draw happens between begin and end. The button stage is drawn afterwards so
        // it sits on top, and button handling comes last so a screen switch only happens after the
        // frame is complete.
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        batch.begin();
        drawbackground();
        drawlevelinfo();
        checkgamestatus();
        batch.end();

        stage.draw();
        checkbuttonpress();
    }

    @Override
    void checkbuttonpress() {
        // The shared button's checked flag is cleared before switching; otherwise the new screen
        // would still see it checked. Replay builds a fresh Level37, which resets all jump state.
        if (PlayData.replayButton.isChecked()) {
            SoundData.buttonclick.play(SoundData.soundvolume);
            PlayData.replayButton.setChecked(false);
            main.setScreen(new Level37(main));
        }
        // The back key is polled with isKeyPressed, so it fires on every frame while it is held.
        if (PlayData.backButton.isChecked() || Gdx.input.isKeyPressed(Keys.BACK) ) {
            SoundData.buttonclick.play(SoundData.soundvolume);
            PlayData.backButton.setChecked(false);
            main.setScreen(new MenuLevel(main));
        }
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {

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

    }
}
