/*
 * Parses one comma-separated settings string into eight numeric and text fields. It falls back to
 * zeros and empty strings when the string has fewer than eight fields or its leading fields do not
 * qualify.
 */
package com.garriren.wallpaper.tortoisedulalwallpaper;

public class AdRule {

  long interval;
  long delay;
  long threshold;
  long limit;
  long minimum;
  String kind;
  long goal;
  String target;


  /**
   * Spaces are removed from every field before use. Example: "10, 5, 3, 2, 0, 60, Full, x" gives
   * threshold 10, limit 5, minimum 3, goal 2, interval 1 after clamping, delay 60, kind "full" and
   * target "x".
   */
  public AdRule(String configString) {
    String configSplit[] = configString.split(",");
    // An empty input splits into a single field, so it always takes the default branch.
    if (configSplit.length > 7) {
      if (isNumeric(configSplit[0].replace(" ", "")) &&
          isNumeric(configSplit[1].replace(" ", "")) &&
          isNumeric(configSplit[2].replace(" ", "")) &&
          !configSplit[3].replace(" ", "").equals("") &&
          !configSplit[4].replace(" ", "").equals("")) {
        threshold = Long.parseLong(configSplit[0].replace(" ", ""));
        limit = Long.parseLong(configSplit[1].replace(" ", ""));
        minimum = Long.parseLong(configSplit[2].replace(" ", ""));
        goal = Long.parseLong(configSplit[3].replace(" ", ""));
        interval = Long.parseLong(configSplit[4].replace(" ", ""));
        if (interval < 1) {
          interval = 1;
        }
        delay = Long.parseLong(configSplit[5].replace(" ", ""));
        kind = configSplit[6].replace(" ", "").toLowerCase();
        target = configSplit[7].replace(" ", "");
      } else {
        threshold = 0;
        limit = 0;
        minimum = 0;
        goal = 0;
        interval = 0;
        delay = 0;
        kind = "";
        target = "";
      }
    } else {
      threshold = 0;
      limit = 0;
      minimum = 0;
      goal = 0;
      interval = 0;
      delay = 0;
      kind = "";
      target = "";
    }
  }

  /**
   * Returns true for any string parseLong accepts, including one with a leading minus sign.
   * Returns false for an empty string or a value outside the long range.
   */
  public boolean isNumeric(String str) {
    try {
      Long.parseLong(str);
    } catch (NumberFormatException nfe) {
      return false;
    }
    return true;
  }

}
