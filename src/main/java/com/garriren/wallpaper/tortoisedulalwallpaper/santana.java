/*
 * An after-action screen whose labels, ad placements and link pieces are all read from the "retro"
 * SharedPreferences, with ad rules and thresholds parsed by Gson from the JSON under "philosophy".
 * onCreate picks between a rating prompt and a plain title, may load and show one interstitial at
 * once, and may preload another. The buttons then open the store page, open a configured link,
 * start expresses, show the preloaded ad or finish. The string under "bool" is a shared marker:
 * afterActionMarker is written on create, destroy and each later resume, linkMarker is written
 * before opening the link, and onResume reads it to decide whether to stay or finish.
 */
package com.garriren.wallpaper.tortoisedulalwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class santana extends Activity {


    /**
     * Value written to "bool" to mean staying; onResume keeps the activity when it finds it there.
     */
    String afterActionMarker;
    /**
     * Placement for the interstitial that onCreate may load and show at once; onResume also
     * compares the last shown placement against it.
     */
    String afterActionLoadPlacement;
    /**
     * Placement for the preloaded interstitial, used by onCreate, onResume and ExtrasListener.
     */
    String afterActionPreloadPlacement;
    /**
     * When "bool" holds this value, onResume stays without further checks.
     */
    String dropMarker;
    /**
     * When "bool" holds this value, onResume stays only if the shown placement was
     * afterActionLoadPlacement.
     */
    String adShownMarker;
    /**
     * Written to "bool" just before the external link is opened.
     */
    String linkMarker;
    /**
     * Any ad shown today for this placement suppresses the rating prompt and the rating branch of
     * PackageListener.
     */
    String totalPlacement;
    /**
     * Matched against config.playful lowercased, but only when the session set and save total is
     * even.
     */
    String evenLinkWord;
    String linkWord;
    /**
     * Package of the only app whose activity openStoreLink launches explicitly.
     */
    String storePackage;
    String emptyValue;
    String errorSuffix;
    String imageName;
    String dot;
    String received;
    String separator;
    String pngExtension;
    String imageExtension;
    String storeBase;
    String webBase;
    String linkBase;
    String madhup;
    /**
     * Fallback string for linkFlags when "yourself" is absent.
     */
    String intentFlags;


    long totalSets;
    long totalSaves;
    long starts;
    long sessionSaves;
    long sessionSets;
    /**
     * Mirrors the persisted "printers" count of rating clicks.
     */
    long rateCount;
    /**
     * Mirrors the persisted "biscuits" count of single-button layouts.
     */
    long oneButtonCount;
    /**
     * Counts onResume calls since onCreate; the first one, which directly follows creation, is
     * ignored.
     */
    long resumeCount;



    SharedPreferences prefs;
    AppSettings helper;


    Button fortuneButton;
    Button dollsButton;
    private InterstitialAd interstitial;

    String assignment;
    int linkFlags;






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reset here so the onResume that follows creation does nothing.
        resumeCount = 0;

        helper = new AppSettings();
        prefs = getSharedPreferences("retro", Context.MODE_PRIVATE);
        afterActionMarker = prefs.getString("logistics", "");
        afterActionLoadPlacement = prefs.getString("nashville", "");
        afterActionPreloadPlacement = prefs.getString("passive", "");
        dropMarker = prefs.getString("fossils", "");
        adShownMarker = prefs.getString("standing", "");
        linkMarker = prefs.getString("kiev", "");
        totalPlacement = prefs.getString("watkins", "");
        evenLinkWord = prefs.getString("vipin", "");
        linkWord = prefs.getString("diaper", "");
        storePackage = prefs.getString("amulya", "");
        emptyValue = "";
        errorSuffix = prefs.getString("alain", "");
        imageName = prefs.getString("blocker", "");
        dot = prefs.getString("shifted", "");
        received = prefs.getString("received", "");
        separator = prefs.getString("sakai", "");
        pngExtension = prefs.getString("cheer", "");
        imageExtension = prefs.getString("rajasthan", "");
        storeBase = prefs.getString("unofficial", "");
        webBase = prefs.getString("shell", "");
        linkBase = prefs.getString("usaid", "");
        madhup = prefs.getString("madhup", "");
        intentFlags = prefs.getString("shamindra", "");
        assignment = prefs.getString("assignment", "");
        // parseInt throws NumberFormatException unless the chosen string is a decimal integer, so
        // onCreate stops here otherwise.
        linkFlags = Integer.parseInt(prefs.getString("yourself", intentFlags));

        // Starts the marker in the staying state, so a later onResume keeps the screen unless
        // something overwrote it.
        getSharedPreferences("retro", Context.MODE_PRIVATE).edit().putString("bool", afterActionMarker).apply();


        Gson gson = new Gson();
        String json = prefs.getString("philosophy", "");
        // Supplies antiques31 and antiques32 for AdRule, edges and dame for the single-button
        // test, and playful for PackageListener.
        AppSettings config = gson.fromJson(json, AppSettings.class);

        sessionSets = prefs.getLong("polyester", 0);
        sessionSaves = prefs.getLong("tuner", 0);
        totalSets = prefs.getLong("hotmail", 0);
        totalSaves = prefs.getLong("hughes", 0);
        starts = prefs.getLong("usability", 0);
        rateCount = prefs.getLong("printers", 0);
        oneButtonCount = prefs.getLong("biscuits", 0);



        // The layout must be set before any findViewById below.
        setContentView(R.layout.doctorate);

        fortuneButton = findViewById(R.id.fortune);
        fortuneButton.setText(prefs.getString("team", ""));

        dollsButton = findViewById(R.id.dolls);
        dollsButton.setText(prefs.getString("sunderland", ""));

        // Set to 1 when the immediate interstitial will be loaded and shown; a value of 1 also
        // blocks the rating prompt.
        int reload = 0;

        fortuneButton.setOnClickListener(new PackageListener(this));
        dollsButton.setOnClickListener(new ExtrasListener(this));



        Button setButton = findViewById(R.id.text);
        RatingBar ratingBar = findViewById(R.id.buff);
        // Hidden by default and shown only together with the rating prompt.
        ratingBar.setVisibility(View.GONE);

        setButton.setOnClickListener(new FinishListener(this));

        // Replaces null with an empty string so AdRule never receives null.
        if (config.antiques31 == null)
        {
            config.antiques31 = "";
        }

        Interstitials.init(this);
        AdRule loadRule = new AdRule(config.antiques31);
        // Requires all of the following: shows today below threshold, clicks today below minimum,
        // rating never clicked ("printers" < 1), the "verbal" flag set, and shouldShow agreeing
        // with the rule's goal, interval and delay.
        if (Interstitials.shownToday(this, afterActionLoadPlacement) < loadRule.threshold && Interstitials.clickedToday(this, afterActionLoadPlacement) < loadRule.minimum && prefs.getLong("printers", 0) < 1 && prefs.getBoolean("verbal", false) && Interstitials.shouldShow(this, afterActionLoadPlacement, loadRule.goal, loadRule.interval, loadRule.delay))
        {
            reload = 1;
        }

        // The rating prompt needs no ad today on totalPlacement, no immediate ad this time, no
        // rating click and fewer than five single-button layouts; with oneButtonCount at 4 it can
        // still appear once more.
        if (Interstitials.shownToday(this, totalPlacement) == 0 && reload == 0 && rateCount < 1 && oneButtonCount < 5)
        {
            TextView titleView = findViewById(R.id.henderson);

            titleView.setText(prefs.getString("longer", ""));

            ratingBar.setVisibility(View.VISIBLE);

            // Re-parsing drops the antiques31 default set above; only antiques32 is read from here
            // on.
            config = gson.fromJson(json, AppSettings.class);

            if (config.antiques32 == null)
            {
                config.antiques32 = "";
            }

            // && binds tighter than ||, so this reads (A && B && C) || (D && E); for example, 16
            // total sets plus saves and 2 in the session selects single-button mode whatever the
            // first group gives.
            if ((!prefs.getBoolean("verbal", false) || Interstitials.shownToday(this, totalPlacement) == 0) && sessionSets + sessionSaves > config.edges && config.dame.equals(assignment) || totalSets + totalSaves > 15 && sessionSets + sessionSaves > 1)
            {

                // These locals shadow the fields but look up the same views.
                Button dollsButton = findViewById(R.id.dolls);
                dollsButton.setVisibility(View.GONE);

                Button fortuneButton = findViewById(R.id.fortune);

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fortuneButton.getLayoutParams();
                // Passing 0 removes the right-alignment rule so the remaining button can sit
                // centred.
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                fortuneButton.setLayoutParams(lp);

                editor = prefs.edit();
                // Increments the stored value rather than the field, so the persisted count stays
                // correct across launches.
                editor.putLong("biscuits", prefs.getLong("biscuits", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("retro", Context.MODE_PRIVATE);

                // Keeps the field in step so PackageListener sees the new count during this
                // session.
                oneButtonCount = oneButtonCount + 1;
            }
        }
        else {
            // Title used when no rating prompt is shown.
            TextView titleView = findViewById(R.id.henderson);
            titleView.setText(prefs.getString("projector", ""));
        }

        TextView subtitleView = findViewById(R.id.fucked);

        subtitleView.setText(prefs.getString("digimon", ""));

        TextView messageView = findViewById(R.id.studios);

        messageView.setText(prefs.getString("knowing", ""));


        // The immediate ad starts only after all views have been filled in.
        if (reload == 1)
        {
            Interstitials.setNetwork(loadRule.kind);
            Interstitials.loadAndShow(loadRule.target, this, loadRule.limit, afterActionLoadPlacement);
        }

        // This is needed when the prompt branch did not run, because config still comes from the
        // first parse.
        if (config.antiques32 == null)
        {
            config.antiques32 = "";
        }
        AdRule preloadRule = new AdRule(config.antiques32);

        // Uses the same gates as the immediate ad minus shouldShow, and preloads whether or not an
        // ad was just shown.
        if (Interstitials.shownToday(this, afterActionPreloadPlacement) < preloadRule.threshold && Interstitials.clickedToday(this, afterActionPreloadPlacement) < preloadRule.minimum && prefs.getLong("printers", 0) < 1 && prefs.getBoolean("verbal", false))
        {
            Interstitials.setNetwork(preloadRule.kind);
            Interstitials.preload(preloadRule.target, this, afterActionPreloadPlacement);
        }

    }


    @Override
    protected void onDestroy() {

        // Leaves the marker in the staying state for the next instance.
        getSharedPreferences("retro", Context.MODE_PRIVATE).edit().putString("bool", afterActionMarker).apply();

        super.onDestroy();


    }


    /**
     * Shared with PackageListener, which also writes through it.
     */
    SharedPreferences.Editor editor;



    @Override
    protected void onResume() {

        super.onResume();
        resumeCount = resumeCount + 1;

        // Only resumes after the first one, such as returning from an ad, link or store page, are
        // evaluated.
        if(resumeCount > 1) {
            int reload;

            boolean stay = false;

            if(resumeCount > 1) {

                // Checked in order: dropMarker means stay; adShownMarker means stay only if the
                // last shown placement is afterActionLoadPlacement; afterActionMarker means stay;
                // any other value, such as linkMarker, means finish.
                if (!(getSharedPreferences("retro", Context.MODE_PRIVATE).getString("bool", "").equals(dropMarker))) {

                    if (getSharedPreferences("retro", Context.MODE_PRIVATE).getString("bool", "").equals(adShownMarker)) {

                        if (!(Interstitials.shownPlacement.equals(afterActionLoadPlacement))) {
                            stay = false;
                        }
                        else {
                            stay = true;
                        }
                    }
                    else if (!(getSharedPreferences("retro", Context.MODE_PRIVATE).getString("bool", "").equals(afterActionMarker)))
                    {
                        stay = false;
                    }
                    else
                    {
                        stay = true;
                    }
                }
                else
                {
                    stay = true;
                }

            }
            if (!stay)
            {
                reload = 0;
            }
            else
            {
                reload = 1;
            }

            // When staying, makes sure the preload placement has an ad ready: one preloaded for
            // another placement is released and replaced, none at all triggers a preload, and one
            // already ready for this placement is kept.
            if(reload == 1) {
                Gson gson = new Gson();
                AppSettings config = gson.fromJson(prefs.getString("philosophy", ""), AppSettings.class);

                if (config.antiques32 == null) {
                    config.antiques32 = "";
                }

                AdRule preloadRule = new AdRule(config.antiques32);

                if (Interstitials.shownToday(this, afterActionPreloadPlacement) < preloadRule.threshold && Interstitials.clickedToday(this, afterActionPreloadPlacement) < preloadRule.minimum && prefs.getLong("printers", 0) < 1 && prefs.getBoolean("verbal", false)) {
                    if (Interstitials.isPreloaded(this)) {
                        if (!(Interstitials.preloadPlacement.equals(afterActionPreloadPlacement))) {
                            Interstitials.release(this);
                            Interstitials.setNetwork(preloadRule.kind);
                            Interstitials.preload(preloadRule.target, this, afterActionPreloadPlacement);
                        }
                    } else {
                        Interstitials.setNetwork(preloadRule.kind);
                        Interstitials.preload(preloadRule.target, this, afterActionPreloadPlacement);
                    }
                }
            }


                // Both branches reset the marker, so the next resume starts from the staying state
                // unless something writes it again.
                if(reload == 0) {
                    getSharedPreferences("retro", Context.MODE_PRIVATE).edit().putString("bool", afterActionMarker).apply();
                    finish();
                }
            else
            {

                getSharedPreferences("retro", Context.MODE_PRIVATE).edit().putString("bool", afterActionMarker).apply();

            }
        }



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to Interstitials, which may have started an activity for them.
        Interstitials.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the preloaded interstitial when every gate passes and one is ready; otherwise closes
     * the screen. After a shown ad the activity stays open, and onResume decides later.
     */
    class ExtrasListener implements View.OnClickListener
    {
        private final santana activity;

        ExtrasListener(santana activity)
        {
            this.activity = activity;

        }

        @Override
        public void onClick(View view) {



            Gson gson = new Gson();
            AppSettings config = gson.fromJson(prefs.getString("philosophy", ""), AppSettings.class);

            if (config.antiques32 == null)
            {
                config.antiques32 = "";
            }

            AdRule preloadRule = new AdRule(config.antiques32);

            if (Interstitials.shownToday(activity, afterActionPreloadPlacement) < preloadRule.threshold && Interstitials.clickedToday(activity, afterActionPreloadPlacement) < preloadRule.minimum && prefs.getLong("printers", 0) < 1 && prefs.getBoolean("verbal", false) && Interstitials.shouldShow(activity, afterActionPreloadPlacement, preloadRule.goal, preloadRule.interval, preloadRule.delay))
            {
                if (Interstitials.isPreloaded(activity)) {
                    Interstitials.showPreloaded(activity, preloadRule.limit, afterActionPreloadPlacement);
                }
                else
                {
                    activity.finish();
                }
            }
            else
            {
                activity.finish();
            }



        }
    }

    /**
     * Resolves storeBase + pname and launches the first match belonging to storePackage directly
     * as a new, reset task. If none matches, it opens webBase + pname with the default handler,
     * and startActivity throws ActivityNotFoundException when nothing can handle it.
     */
    public void openStoreLink(Context context, String pname)
    {
        Intent intent;
        boolean found = false;
        Uri uri;
        PackageManager manager;


        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeBase + pname));
        manager = context.getPackageManager();
        List<ResolveInfo> list = manager.queryIntentActivities(intent, 0);

        for (ResolveInfo ri : list)
        {
            if (ri.activityInfo.applicationInfo.packageName.equals(storePackage))
            {
                ActivityInfo ai = ri.activityInfo;
                ComponentName comp = new ComponentName(ai.applicationInfo.packageName, ai.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(comp);
                context.startActivity(intent);
                found = true;
                break;

            }
        }

        if (!found)
        {
            uri = Uri.parse(webBase +  pname);
            intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }

    }






    class PackageListener implements View.OnClickListener
    {
        private final santana activity;
        Gson gson = new Gson();
        /**
         * Parsed once, when onCreate builds the listener, so later changes to "philosophy" are not
         * seen.
         */
        AppSettings config = gson.fromJson(prefs.getString("philosophy", ""), AppSettings.class);

        PackageListener(santana activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {

            Intent intent = null;
            // Mirrors the prompt gate in onCreate, so this button acts as the rating button while
            // those conditions hold.
            if (Interstitials.shownToday(activity, totalPlacement) == 0 && activity.rateCount < 1 && activity.oneButtonCount < 5)
            {

                try
                {

                    openStoreLink(activity, activity.getPackageName());
                    activity.editor = activity.prefs.edit();
                    // Counted only after openStoreLink returns; a thrown ActivityNotFoundException
                    // skips the increment and finishes instead.
                    activity.editor.putLong("printers", 1 + activity.prefs.getLong("printers", 0));
                    activity.editor.apply();
                    prefs = getSharedPreferences("retro", Context.MODE_PRIVATE);

                    activity.rateCount = activity.rateCount + 1;
                }
                catch (ActivityNotFoundException anfe)
                {
                    activity.finish();
                }
            }
            else if ((activity.sessionSets + activity.sessionSaves) % 2  == 0 && config.playful.toLowerCase().equals(evenLinkWord) || config.playful.toLowerCase().equals(linkWord))
            {
                // Reached when playful matches evenLinkWord and the session total is even, or when
                // it matches linkWord at any parity; for example, a total of 3 with evenLinkWord
                // falls through to expresses.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkBase + activity.prefs.getString("raghav", "")));
                intent.addFlags(linkFlags);
                try
                {
                    // Written before starting the link so that the onResume on return finishes the
                    // screen, unless linkMarker equals one of the staying markers.
                    getSharedPreferences("retro", Context.MODE_PRIVATE).edit().putString("bool", linkMarker).apply();
                    activity.startActivity(intent);
                }
                catch (ActivityNotFoundException anfe)
                {
                    activity.finish();
                }

            }
            else
            {


                // Default action when neither the rating nor the link branch applies.
                activity.startActivity(new Intent(activity, expresses.class));
            }

        }
    }

    /**
     * Attached to the "text" button; it closes the screen without touching any counters or
     * markers.
     */
    class FinishListener implements View.OnClickListener {
        private final santana activity;

        FinishListener(santana activity)
        {
            this.activity = activity;
        }


        @Override
        public void onClick(View view) {
            activity.finish();

        }
    }



}
