/*
 * Keeps per-level progress in two libGDX Preferences stores: highscore holds scores, stars, status
 * and remaining plays under per-level keys, and turnplay holds a single turn counter. Getters fall
 * back to the default tables filled in the static block when nothing is stored, and most setters
 * flush at once so the value is persisted. The stores are opened in static field initialisers, so
 * Score must not be touched before Gdx.app is set.
 */
package com.cp.tapthefrog.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * load highscore, status level and number of star
 * @see Preferences
 */
public class Score {
    private static final Preferences highscore = Gdx.app.getPreferences("data");
    private static final Preferences turnplay=Gdx.app.getPreferences("NumberTurnPlay");
    /**
     * Defaults used when a level has nothing stored; both have 43 slots so levels 1 to 42 index
     * them directly, and slot 0 is never set here.
     */
    private static final int[] levelstatusdev = new int[43],levelnumberplaydev=new int[43];
    public static final int[] levelhard=new int[43];


    static {
        // Only level 1 defaults to status 1; every other level reads 0 until a status is stored.
        levelstatusdev[1] =  1;

        // Levels 1 to 3 start with 1000 plays; the rest default to 0.
        levelnumberplaydev[1] = 1000;
        levelnumberplaydev[2] = 1000;
        levelnumberplaydev[3] = 1000;

        // difficulty value per level
        levelhard[1] = 20;
        levelhard[2] = 40;
        levelhard[3] = 40;
        levelhard[4] = 40;
        levelhard[5] = 60;
        levelhard[6] = 40;
        levelhard[7] = 60;
        levelhard[8] = 60;
        levelhard[9] = 20;
        levelhard[10] = 60;
        levelhard[11] = 80;
        levelhard[12] = 60;
        levelhard[13] = 20;
        levelhard[14] = 60;
        levelhard[15] = 80;
        levelhard[16] = 60;
        levelhard[17] = 60;
        levelhard[18] = 80;
        levelhard[19] = 80;
        levelhard[20] = 60;
        levelhard[21] = 100;
        levelhard[22] = 100;
        levelhard[23] = 80;
        levelhard[24] = 60;
        levelhard[25] = 60;
        levelhard[26] = 100;
        levelhard[27] = 100;
        levelhard[28] = 20;
        levelhard[29] = 100;
        levelhard[30] = 80;
        levelhard[31] = 40;
        levelhard[32] = 80;
        levelhard[33] = 80;
        levelhard[34] = 60;
        levelhard[35] = 40;
        levelhard[36] = 80;
        levelhard[37] = 80;
        levelhard[38] = 20;
        levelhard[39] = 40;
        levelhard[40] = 80;
        levelhard[41] = 40;
        levelhard[42] = 40;

    }

    /**
     * TotalStar is overwritten with total_star, not added to, so the caller passes the new running
     * total; one flush commits all three writes together.
     */
    public static void updateHighScore(int level, int total_star
            , int new_high_score, int high_star) {
        highscore.putInteger(I.levelhighscore[level], new_high_score);
        highscore.putInteger(I.levelhighstar[level], high_star);
        highscore.putInteger("TotalStar",total_star);
        highscore.flush();

    }

    public static void updateLevelStatus(int level, int status) {
        highscore.putInteger(I.levelstatus[level], status);
        highscore.flush();
    }
    /**
     * Reads through getNumberPlay so an unstored level starts from its default: the first call for
     * level 2 writes 999. There is no floor, so a count of 0 becomes -1.
     */
    public static void subNumberPlay(int level) {
        int rs=getNumberPlay(level)-1;
        highscore.putInteger(I.levelnumberplay[level], rs);
        highscore.flush();
    }

    public static int getHighScore(int level) {
        return highscore.getInteger(I.levelhighscore[level],0);
    }
    public static int getHighStar(int level) {
        return highscore.getInteger(I.levelhighstar[level],0);
    }

    /**
     * With nothing stored, level 1 reports 1 and every other level 0, taken from levelstatusdev.
     */
    public static int getLevelStatus(int level) {
        return highscore.getInteger(I.levelstatus[level],levelstatusdev[level]);
    }

    public static int getTotalStar() {
        return  highscore.getInteger("TotalStar",0);
    }

    /**
     * Writes without flushing, so the new total reaches storage only when a later flush on
     * highscore runs, such as the one in updateHighScore.
     */
    public static void incrementTotalStar(int up) {
        highscore.putInteger("TotalStar",getTotalStar()+up);
    }

    public static int getNumberPlay(int level) {
        return highscore.getInteger(I.levelnumberplay[level],levelnumberplaydev[level]);
    }

    public static int getNumberTurnPlay() {
        return turnplay.getInteger("NumberTurn",0);
    }
    /**
     * turnplay is a separate store, so this flush does not commit pending highscore writes.
     */
    public static void incNumberTurnPlay() {
        turnplay.putInteger("NumberTurn",getNumberTurnPlay()+1);
        turnplay.flush();
    }
}
