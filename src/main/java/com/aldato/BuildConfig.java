package com.aldato;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
