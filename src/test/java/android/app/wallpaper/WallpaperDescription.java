/*
 * The host's gap, not the app's: Robolectric's wallpaper shadow names this SDK 36 class, which
 * android-all 15 lacks, so Context.setWallpaper needs it on the test class path.
 */
package android.app.wallpaper;

public class WallpaperDescription {
}
