/*
 * Plain field holder that expresses fills from JSON with Gson. Its antiques41 string feeds the
 * AdRule parser.
 */
package com.garriren.wallpaper.tortoisedulalwallpaper;

public class AppSettings {

  public long anshuman;
  public long edges;
  public long twist;
  public long faux;
  public long soon;

  public String antiques11, antiques12, antiques21, antiques22, antiques31, antiques32, antiques41, antiques42,
    ballad, dame, methodist, playful;

}
