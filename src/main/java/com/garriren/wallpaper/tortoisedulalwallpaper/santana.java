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


    String retriever;
    String ginger;
    String roster;
    String successor;
    String parks;
    String adjust;
    String simply;
    String idiot;
    String niket;
    String morning;
    String carroll;
    String sluts;
    String oakland;
    String mpeg;
    String possession;
    String boudhayan;
    String devices;
    String haitian;
    String ensure;
    String truck;
    String annapolis;
    String hottest;
    String warn;


    long mukesh;
    long flights;
    long luncheon;
    long chief;
    long tahir;
    long weddings;
    long cape;
    long radios;



    SharedPreferences serials;
    AppSettings helper;


    Button fortuneButton;
    Button dollsButton;
    private InterstitialAd merchant;

    String curtis;
    int corrected;






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        radios = 0;

        helper = new AppSettings();
        serials = getSharedPreferences("retro", Context.MODE_PRIVATE);
        retriever = serials.getString("logistics", "");
        ginger = serials.getString("nashville", "");
        roster = serials.getString("passive", "");
        successor = serials.getString("fossils", "");
        parks = serials.getString("standing", "");
        adjust = serials.getString("kiev", "");
        simply = serials.getString("watkins", "");
        idiot = serials.getString("vipin", "");
        niket = serials.getString("diaper", "");
        morning = serials.getString("amulya", "");
        carroll = "";
        sluts = serials.getString("alain", "");
        oakland = serials.getString("blocker", "");
        mpeg = serials.getString("shifted", "");
        possession = serials.getString("received", "");
        boudhayan = serials.getString("sakai", "");
        devices = serials.getString("cheer", "");
        haitian = serials.getString("rajasthan", "");
        ensure = serials.getString("unofficial", "");
        truck = serials.getString("shell", "");
        annapolis = serials.getString("usaid", "");
        hottest = serials.getString("madhup", "");
        warn = serials.getString("shamindra", "");
        curtis = serials.getString("assignment", "");
        corrected = Integer.parseInt(serials.getString("yourself", warn));

        getSharedPreferences("retro", Context.MODE_PRIVATE).edit().putString("bool", retriever).apply();


        Gson library = new Gson();
        String limits = serials.getString("philosophy", "");
        AppSettings config = library.fromJson(limits, AppSettings.class);

        tahir = serials.getLong("polyester", 0);
        chief = serials.getLong("tuner", 0);
        mukesh = serials.getLong("hotmail", 0);
        flights = serials.getLong("hughes", 0);
        luncheon = serials.getLong("usability", 0);
        weddings = serials.getLong("printers", 0);
        cape = serials.getLong("biscuits", 0);



        setContentView(R.layout.doctorate);

        fortuneButton = (Button)findViewById(R.id.fortune);
        fortuneButton.setText(serials.getString("team", ""));

        dollsButton = (Button)findViewById(R.id.dolls);
        dollsButton.setText(serials.getString("sunderland", ""));

        int reload = 0;

        fortuneButton.setOnClickListener(new PackageListener(this));
        dollsButton.setOnClickListener(new ExtrasListener(this));



        Button setButton = (Button) findViewById(R.id.text);
        RatingBar ratingBar = (RatingBar) findViewById(R.id.buff);
        ratingBar.setVisibility(View.GONE);

        setButton.setOnClickListener(new FinishListener(this));

        if (config.antiques31 == null)
        {
            config.antiques31 = "";
        }

        Interstitials.init(this);
        AdRule structure = new AdRule(config.antiques31);
        if (Interstitials.shownToday(this, ginger) < structure.threshold && Interstitials.clickedToday(this, ginger) < structure.minimum && serials.getLong("printers", 0) < 1 && serials.getBoolean("verbal", false) && Interstitials.shouldShow(this, ginger, structure.goal, structure.interval, structure.delay))
        {
            reload = 1;
        }

        if (Interstitials.shownToday(this, simply) == 0 && reload == 0 && weddings < 1 && cape < 5)
        {
            TextView calmus = (TextView) findViewById(R.id.henderson);

            calmus.setText(serials.getString("longer", ""));

            ratingBar.setVisibility(View.VISIBLE);

            config = library.fromJson(limits, AppSettings.class);

            if (config.antiques32 == null)
            {
                config.antiques32 = "";
            }

            new AdRule(config.antiques32);

            if ((serials.getBoolean("verbal", false) == false || Interstitials.shownToday(this, simply) == 0) && tahir + chief > config.edges && config.dame.equals(curtis) || mukesh + flights > 15 && tahir + chief > 1)
            {

                Button dollsButton = (Button) findViewById(R.id.dolls);
                dollsButton.setVisibility(View.GONE);

                Button fortuneButton = (Button) findViewById(R.id.fortune);

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fortuneButton.getLayoutParams();
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                fortuneButton.setLayoutParams(lp);

                editor = serials.edit();
                editor.putLong("biscuits", serials.getLong("biscuits", 0) + 1);
                editor.apply();
                serials = getSharedPreferences("retro", Context.MODE_PRIVATE);

                cape = cape + 1;
            }
        }
        else {
            TextView calmus = (TextView) findViewById(R.id.henderson);
            calmus.setText(serials.getString("projector", ""));
        }

        TextView calmus2 = (TextView) findViewById(R.id.fucked);

        calmus2.setText(serials.getString("digimon", ""));

        TextView calmus3 = (TextView) findViewById(R.id.studios);

        calmus3.setText(serials.getString("knowing", ""));


        if (reload == 1)
        {
            Interstitials.setNetwork(structure.kind);
            Interstitials.loadAndShow(structure.target, this, structure.limit, ginger);
        }

        if (config.antiques32 == null)
        {
            config.antiques32 = "";
        }
        AdRule structure2 = new AdRule(config.antiques32);

        if (Interstitials.shownToday(this, roster) < structure2.threshold && Interstitials.clickedToday(this, roster) < structure2.minimum && serials.getLong("printers", 0) < 1 && serials.getBoolean("verbal", false))
        {
            Interstitials.setNetwork(structure2.kind);
            Interstitials.preload(structure2.target, this, roster);
        }

    }


    @Override
    protected void onDestroy() {

        getSharedPreferences("retro", Context.MODE_PRIVATE).edit().putString("bool", retriever).apply();

        super.onDestroy();


    }


    SharedPreferences.Editor editor;



    @Override
    protected void onResume() {

        super.onResume();
        radios = radios + 1;

        if(radios > 1) {
            int reload;

            boolean location = false;

            if(radios > 1) {

                if (!(getSharedPreferences("retro", Context.MODE_PRIVATE).getString("bool", "").equals(successor))) {

                    if (getSharedPreferences("retro", Context.MODE_PRIVATE).getString("bool", "").equals(parks)) {

                        if (!(Interstitials.shownPlacement.equals(ginger))) {
                            Interstitials.shownPlacement.equals(roster);
                            location = false;
                        }
                        else {
                            location = true;
                        }
                    }
                    else if (!(getSharedPreferences("retro", Context.MODE_PRIVATE).getString("bool", "").equals(retriever)))
                    {
                        location = false;
                    }
                    else
                    {
                        location = true;
                    }
                }
                else
                {
                    location = true;
                }

            }
            if (!location)
            {
                reload = 0;
            }
            else
            {
                reload = 1;
            }

            if(reload == 1) {
                Gson library = new Gson();
                AppSettings config = library.fromJson(serials.getString("philosophy", ""), AppSettings.class);

                if (config.antiques32 == null) {
                    config.antiques32 = "";
                }

                AdRule structure2 = new AdRule(config.antiques32);

                if (Interstitials.shownToday(this, roster) < structure2.threshold && Interstitials.clickedToday(this, roster) < structure2.minimum && serials.getLong("printers", 0) < 1 && serials.getBoolean("verbal", false)) {
                    if (Interstitials.isPreloaded(this)) {
                        if (!(Interstitials.preloadPlacement.equals(roster))) {
                            Interstitials.release(this);
                            Interstitials.setNetwork(structure2.kind);
                            Interstitials.preload(structure2.target, this, roster);
                        }
                    } else {
                        Interstitials.setNetwork(structure2.kind);
                        Interstitials.preload(structure2.target, this, roster);
                    }
                }
            }


                if(reload == 0) {
                    getSharedPreferences("retro", Context.MODE_PRIVATE).edit().putString("bool", retriever).apply();
                    finish();
                }
            else
            {

                getSharedPreferences("retro", Context.MODE_PRIVATE).edit().putString("bool", retriever).apply();

            }
        }



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Interstitials.onActivityResult(requestCode, resultCode, data);
    }

    class ExtrasListener implements View.OnClickListener
    {
        private final santana activity;

        ExtrasListener(santana activity)
        {
            this.activity = activity;

        }

        @Override
        public void onClick(View view) {



            Gson library = new Gson();
            AppSettings config = library.fromJson(serials.getString("philosophy", ""), AppSettings.class);

            if (config.antiques32 == null)
            {
                config.antiques32 = "";
            }

            AdRule structure2 = new AdRule(config.antiques32);

            if (Interstitials.shownToday(activity, roster) < structure2.threshold && Interstitials.clickedToday(activity, roster) < structure2.minimum && serials.getLong("printers", 0) < 1 && serials.getBoolean("verbal", false) && Interstitials.shouldShow(activity, roster, structure2.goal, structure2.interval, structure2.delay))
            {
                if (Interstitials.isPreloaded(activity)) {
                    Interstitials.showPreloaded(activity, structure2.limit, roster);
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

    public void barn(Context context, String pname)
    {
        Intent intent;
        boolean found = false;
        Uri uri;
        PackageManager manager;


        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ensure + pname));
        manager = context.getPackageManager();
        List<ResolveInfo> list = manager.queryIntentActivities(intent, 0);

        for (ResolveInfo ri : list)
        {
            if (ri.activityInfo.applicationInfo.packageName.equals(morning))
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
            uri = Uri.parse(truck +  pname);
            intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }

    }






    class PackageListener implements View.OnClickListener
    {
        private final santana activity;
        Gson library = new Gson();
        AppSettings config = library.fromJson(serials.getString("philosophy", ""), AppSettings.class);

        PackageListener(santana activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {

            Intent intent = null;
            if (Interstitials.shownToday(activity, simply) == 0 && activity.weddings < 1 && activity.cape < 5)
            {

                try
                {

                    barn(activity, activity.getPackageName());
                    activity.editor = activity.serials.edit();
                    activity.editor.putLong("printers", 1 + activity.serials.getLong("printers", 0));
                    activity.editor.apply();
                    serials = getSharedPreferences("retro", Context.MODE_PRIVATE);

                    activity.weddings = activity.weddings + 1;
                }
                catch (ActivityNotFoundException anfe)
                {
                    activity.finish();
                }
            }
            else if ((activity.tahir + activity.chief) % 2  == 0 && config.playful.toLowerCase().equals(idiot) || config.playful.toLowerCase().equals(niket))
            {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(annapolis + activity.serials.getString("raghav", "")));
                intent.addFlags(corrected);
                try
                {
                    getSharedPreferences("retro", Context.MODE_PRIVATE).edit().putString("bool", adjust).apply();
                    activity.startActivity(intent);
                }
                catch (ActivityNotFoundException anfe)
                {
                    activity.finish();
                }

            }
            else
            {


                activity.startActivity(new Intent(activity, expresses.class));
            }

        }
    }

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
