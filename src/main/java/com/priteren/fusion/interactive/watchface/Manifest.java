/*
 * Holds the app-scoped C2D_MESSAGE permission name as a string constant.
 */
package com.priteren.fusion.interactive.watchface;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.priteren.fusion.interactive.watchface.permission.C2D_MESSAGE";
  }
}
