/*
 * Starts the app the way its host does: Robolectric creates the launcher activity from the
 * manifest, as a device would on a tap of the app's icon, then this prints what the screen shows.
 * Not a test: run it with mvn -q test -Dtest=Launch
 */
package com.garriren.wallpaper.tortoisedulalwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Prints the screen the app opens at launch, with no assertions. It asks the package manager for
 * the launch intent, builds that activity from it and runs the pending main-thread work. It then
 * prints the content view tree one view per line, indented two spaces per level. Each line gives
 * the class, the id's entry name where set, and details by type: a button's text, a gallery's
 * count and selection, and an image's size and top-left colour.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // Runs AsyncTasks on the calling thread, so work the activity starts finishes before the
        // tree is printed.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Turns the manifest's class name into a class. asSubclass throws ClassCastException if it
        // is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs work posted to the main looper during setup, so the printed views show its results.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Started " + launch.getComponent().getClassName());
        // Starts from android.R.id.content rather than the decor view, so only the app's own
        // layout is printed.
        print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Views without an id get no name, since View.NO_ID has no resource entry.
        if (view.getId() != View.NO_ID) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof Button) {
            line.append(" \"").append(((Button) view).getText()).append('"');
        } else if (view instanceof Gallery) {
            Gallery gallery = (Gallery) view;
            line.append(": ").append(gallery.getCount()).append(" thumbnails, selected ").append(gallery.getSelectedItemPosition());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            BitmapDrawable image = (BitmapDrawable) ((ImageView) view).getDrawable();
            line.append(": image ").append(image.getBitmap().getWidth()).append('x').append(image.getBitmap().getHeight())
                    .append(String.format(" #%06X", image.getBitmap().getPixel(0, 0) & 0xFFFFFF));
        }
        System.out.println(line);
        // A gallery's children are not walked; its count and selection stand for them.
        if (view instanceof ViewGroup && !(view instanceof Gallery)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
