package com.ixnemex.sdjlw;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
