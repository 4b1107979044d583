/*
 * Pairs a long value with a jagadev settings object and has no behavior.
 */
package com.garriren.wallpaper.tortoisedulalwallpaper;

public class elegant {

  public long lambert;
  public jagadev leopard;

}
