/*
 * Defines the single binding field id, _all, with value zero.
 */
package com.priteren.fusion.interactive.watchface;

public class BR {
  public static final int _all = 0;
}
