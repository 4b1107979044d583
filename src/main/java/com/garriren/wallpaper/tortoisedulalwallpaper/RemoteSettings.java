/*
 * Pairs a long value with an AppSettings object and has no behavior.
 */
package com.garriren.wallpaper.tortoisedulalwallpaper;

public class RemoteSettings {

  public long lambert;
  public AppSettings leopard;

}
