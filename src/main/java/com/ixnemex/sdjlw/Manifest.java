/*
 * Holds one custom permission name, scoped under the app's own package, as a string constant.
 */
package com.ixnemex.sdjlw;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String JPUSH_MESSAGE = "com.ixnemex.sdjlw.permission.JPUSH_MESSAGE";
  }
}
