/*
 * For Robolectric, not the app: its wallpaper shadow names this SDK 36 class, which android-all 15
 * lacks, so Context.setWallpaper needs it on the test class path.
 */
package android.app.wallpaper;

public class WallpaperDescription {
}
