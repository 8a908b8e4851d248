package com.lordelix.frog;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
