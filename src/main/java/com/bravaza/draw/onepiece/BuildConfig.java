package com.bravaza.draw.onepiece;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
