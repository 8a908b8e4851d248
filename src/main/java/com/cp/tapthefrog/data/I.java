/*
 * Declares the string constants used as names for per-level and game-wide values, plus three
 * integer status codes. Each per-level array reserves slot 0 as a placeholder, so the name for
 * level n is read as array[n] for n from 1 to 42. The class holds no logic and only exposes static
 * fields.
 */
package com.cp.tapthefrog.data;

public class I {
    public static final String dir = "vn.sunnet.tapthefrog2";
    /**
     * Has 43 entries, so level[42] is the last valid index and level[43] throws
     * ArrayIndexOutOfBoundsException. Slot 0 is an empty string, while the arrays below use a
     * single space there.
     */
    public static final String[] level = {"",
            "Level1", "Level2", "Level3", "Level4", "Level5", "Level6", "Level7", "Level8", "Level9", "Level10",
            "Level11", "Level12", "Level13", "Level14", "Level15", "Level16", "Level17", "Level18", "Level19", "Level20",
            "Level21", "Level22", "Level23", "Level24", "Level25", "Level26", "Level27", "Level28", "Level29", "Level30",
            "Level31", "Level32", "Level33", "Level34", "Level35", "Level36", "Level37", "Level38", "Level39", "Level40",
            "Level41", "Level42"
    };

    /**
     * These five names hold one value each for the whole game rather than one per level. The
     * fields turnplay and numberturn map to the distinct strings "NumberTurnPlay" and
     * "NumberTurn".
     */
    public static final String totalstar = "TotalStar";
    public static final String coint = "Coint";
    public static final String numberturn = "NumberTurn";
    public static final String turnplay = "NumberTurnPlay";
    public static final String highscore = "HighScore";
    /**
     * This follows the same 1-based layout as level, with entry n being "Level<n>HighScore". The
     * trailing comma is legal Java and adds no element, so the length stays 43.
     */
    public static final String[] levelhighscore = {" ",
            "Level1HighScore", "Level2HighScore", "Level3HighScore", "Level4HighScore", "Level5HighScore", "Level6HighScore",
            "Level7HighScore", "Level8HighScore", "Level9HighScore", "Level10HighScore", "Level11HighScore", "Level12HighScore",
            "Level13HighScore", "Level14HighScore", "Level15HighScore", "Level16HighScore", "Level17HighScore", "Level18HighScore",
            "Level19HighScore", "Level20HighScore", "Level21HighScore", "Level22HighScore", "Level23HighScore", "Level24HighScore",
            "Level25HighScore", "Level26HighScore", "Level27HighScore", "Level28HighScore", "Level29HighScore", "Level30HighScore",
            "Level31HighScore", "Level32HighScore", "Level33HighScore", "Level34HighScore", "Level35HighScore", "Level36HighScore",
            "Level37HighScore", "Level38HighScore", "Level39HighScore", "Level40HighScore", "Level41HighScore", "Level42HighScore",
    };
    /**
     * Same 43-entry, 1-based layout as levelhighscore, with entry n being "Level<n>HighStar".
     */
    public static final String[] levelhighstar = {" ",
            "Level1HighStar", "Level2HighStar", "Level3HighStar", "Level4HighStar", "Level5HighStar", "Level6HighStar",
            "Level7HighStar", "Level8HighStar", "Level9HighStar", "Level10HighStar", "Level11HighStar", "Level12HighStar",
            "Level13HighStar", "Level14HighStar", "Level15HighStar", "Level16HighStar", "Level17HighStar", "Level18HighStar",
            "Level19HighStar", "Level20HighStar", "Level21HighStar", "Level22HighStar", "Level23HighStar", "Level24HighStar",
            "Level25HighStar", "Level26HighStar", "Level27HighStar", "Level28HighStar", "Level29HighStar", "Level30HighStar",
            "Level31HighStar", "Level32HighStar", "Level33HighStar", "Level34HighStar", "Level35HighStar", "Level36HighStar",
            "Level37HighStar", "Level38HighStar", "Level39HighStar", "Level40HighStar", "Level41HighStar", "Level42HighStar",
    };

    /**
     * These are three distinct plain int codes. Because they are ints, nothing in the type system
     * restricts a stored value to 0, 1 or 2.
     */
    public static final int LOCK = 0;
    public static final int UNLOCK = 1;
    public static final int PLAYED = 2;

    /**
     * This array is not final, unlike the arrays above, so the reference itself can be replaced at
     * runtime. Any code that matches these strings depends on their exact spelling.
     */
    public static String[] levelstatus = {" ",
            "Level1HighSatus", "Level2HighSatus", "Level3HighSatus", "Level4HighSatus", "Level5HighSatus", "Level6HighSatus",
            "Level7HighSatus", "Level8HighSatus", "Level9HighSatus", "Level10HighSatus", "Level11HighSatus", "Level12HighSatus",
            "Level13HighSatus", "Level14HighSatus", "Level15HighSatus", "Level16HighSatus", "Level17HighSatus", "Level18HighSatus",
            "Level19HighSatus", "Level20HighSatus", "Level21HighSatus", "Level22HighSatus", "Level23HighSatus", "Level24HighSatus",
            "Level25HighSatus", "Level26HighSatus", "Level27HighSatus", "Level28HighSatus", "Level29HighSatus", "Level30HighSatus",
            "Level31HighSatus", "Level32HighSatus", "Level33HighSatus", "Level34HighSatus", "Level35HighSatus", "Level36HighSatus",
            "Level37HighSatus", "Level38HighSatus", "Level39HighSatus", "Level40HighSatus", "Level41HighSatus", "Level42HighSatus",
    };
    /**
     * Not final either, and it has the same 1-based layout with entry n being
     * "Level<n>HighNumberPlays".
     */
    public static String[] levelnumberplay = {" ",
            "Level1HighNumberPlays", "Level2HighNumberPlays", "Level3HighNumberPlays", "Level4HighNumberPlays", "Level5HighNumberPlays", "Level6HighNumberPlays",
            "Level7HighNumberPlays", "Level8HighNumberPlays", "Level9HighNumberPlays", "Level10HighNumberPlays", "Level11HighNumberPlays", "Level12HighNumberPlays",
            "Level13HighNumberPlays", "Level14HighNumberPlays", "Level15HighNumberPlays", "Level16HighNumberPlays", "Level17HighNumberPlays", "Level18HighNumberPlays",
            "Level19HighNumberPlays", "Level20HighNumberPlays", "Level21HighNumberPlays", "Level22HighNumberPlays", "Level23HighNumberPlays", "Level24HighNumberPlays",
            "Level25HighNumberPlays", "Level26HighNumberPlays", "Level27HighNumberPlays", "Level28HighNumberPlays", "Level29HighNumberPlays", "Level30HighNumberPlays",
            "Level31HighNumberPlays", "Level32HighNumberPlays", "Level33HighNumberPlays", "Level34HighNumberPlays", "Level35HighNumberPlays", "Level36HighNumberPlays",
            "Level37HighNumberPlays", "Level38HighNumberPlays", "Level39HighNumberPlays", "Level40HighNumberPlays", "Level41HighNumberPlays", "Level42HighNumberPlays",
    };
}
