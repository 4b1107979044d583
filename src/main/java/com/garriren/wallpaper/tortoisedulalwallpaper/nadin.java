package com.garriren.wallpaper.tortoisedulalwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class nadin extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private ArrayList<Integer> archit;
    private ArrayList<Integer> tahiti;
    private Bitmap davenport;
    private ImageView surcharge;
    private Gallery plague;
    private prasiddhi doughty;
    boolean boxes;
    int mahipal;
    int muktananda;
    SharedPreferences serials;
    long mounted;
    AppSettings mLocalConfig;
    AppSettings obalesh;
    String oakland;
    String hollywood;
    String retriever;
    String slave;
    String mpeg;
    String welcome;
    String warn;
    String ginger;
    String airborne;
    String parks;
    String roster;
    String assisting;
    String bates;
    String portrait;
    String devices;
    String dismissal;
    String yarn;
    String lagoon;
    String spacious;
    String sees;
    String included;
    String heramba;
    String successor;
    String enhancing;
    String haitian;
    RemoteSettings bhanu;
    RemoteSettings chaotic;
    Long anshumat;
    Long lighted;
    String curtis;
    String sluts;
    String properly;
    RemoteSettings doctor;
    boolean partnering;
    long ilavenil;
    int shania = 0;
    String carroll;

    @Override
    public void onCreate(Bundle extras) {
        super.onCreate(extras);
        ilavenil = 0;
        radios = 0;
        serials = getSharedPreferences("retro", 0);
        wholesaler = serials.edit();

        risk();

        carroll = "";

        dismissal = serials.getString("clerks", carroll);
        warn = serials.getString("shamindra", carroll);
        airborne = serials.getString("gradually", carroll);
        lagoon = serials.getString("leased", carroll);
        spacious = serials.getString("supplier", carroll);
        assisting = serials.getString("agnikumara", carroll);
        spicy = serials.getString("sliding", carroll);
        sees = serials.getString("inclined", carroll);
        retriever = serials.getString("logistics", carroll);
        ginger = serials.getString("nashville", carroll);
        roster = serials.getString("passive", carroll);
        included = serials.getString("suite", carroll);
        yarn = serials.getString("vipul", carroll);
        portrait = serials.getString("flashing", carroll);
        heramba = serials.getString("fourth", carroll);
        parks = serials.getString("standing", carroll);
        successor = serials.getString("fossils", carroll);
        bates = serials.getString("extracted", carroll);
        enhancing = serials.getString("hooks", carroll);
        sluts = serials.getString("alain", carroll);
        oakland = serials.getString("blocker", carroll);
        hollywood = serials.getString("brigade", carroll);
        mpeg = serials.getString("shifted", carroll);
        welcome = serials.getString("attempts", carroll);
        possession = serials.getString("received", carroll);
        boudhayan = serials.getString("sakai", carroll);
        devices = serials.getString("cheer", carroll);
        haitian = serials.getString("rajasthan", carroll);
        fireworks = serials.getString("wore", carroll);
        military = serials.getString("harmendra", carroll);
        tavern = serials.getString("weiss", carroll);
        warn = serials.getString("shamindra", carroll);
        curtis = serials.getString("assignment", carroll);
        timestamp = serials.getString("lars", carroll);
        facials = serials.getString("cream", carroll);

        ageing = Long.parseLong(serials.getString("lynx", dismissal));
        vous = Long.parseLong(serials.getString("networking", dismissal));
        formats = Integer.parseInt(serials.getString("lynx", dismissal));
        formats = Integer.parseInt(serials.getString("lynx", dismissal));
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        shania = 0;

        Interstitials.init(this);
        Random rand = new Random();
        mounted = rand.nextInt(formats) + 1;
        wholesaler = serials.edit();

        wholesaler.putString("bool", assisting);
        wholesaler.putLong("usability", serials.getLong("usability", 0) + 1);
        wholesaler.putLong("polyester", 0);

        wholesaler.putLong("tuner", 0);
        wholesaler.putLong("biscuits", 0);

        Random mainRandom = new Random();
        long lagoonRadios = mainRandom.nextInt(formats) + 1;
        wholesaler.putLong("banff" + lagoon, lagoonRadios);

        Random spaciousMainRandom = new Random();
        long spaciousRadios = spaciousMainRandom.nextInt(formats) + 1;
        wholesaler.putLong("banff" + spacious, spaciousRadios);

        Random spicyRandom = new Random();
        long spicyRadio = spicyRandom.nextInt(formats) + 1;
        wholesaler.putLong("banff" + spicy, spicyRadio);

        Random seesMainRandom = new Random();
        long seesRadios = seesMainRandom.nextInt(formats) + 1;
        wholesaler.putLong("banff" + sees, seesRadios);

        Random gingerMainRandom = new Random();
        long gingerRadios = gingerMainRandom.nextInt(formats) + 1;
        wholesaler.putLong("banff" + ginger, gingerRadios);

        Random rosterMainRandom = new Random();
        long rosterRadios = rosterMainRandom.nextInt(formats) + 1;
        wholesaler.putLong("banff" + roster, rosterRadios);

        Random yarnMainRandom = new Random();
        long yarnRadios = yarnMainRandom.nextInt(formats) + 1;
        wholesaler.putLong("banff" + yarn, yarnRadios);

        Random portraitMainRandom = new Random();
        long portraitRadios = portraitMainRandom.nextInt(formats) + 1;
        wholesaler.putLong("banff" + portrait, portraitRadios);

        wholesaler.putBoolean("verbal", true);
        wholesaler.putBoolean("smoke", false);

        wholesaler.putString("evolving", serials.getString("orbitz", carroll));
        wholesaler.apply();
        serials = getSharedPreferences("retro", 0);

        textbook();

        Gson gson = new Gson();
        String jsonLocalConfig = serials.getString("philosophy", carroll);
        bhanu = new RemoteSettings();
        anshumat = Long.valueOf(0);

        if (!jsonLocalConfig.equals(carroll)) {
            bhanu.leopard = gson.fromJson(jsonLocalConfig, AppSettings.class);
            anshumat = serials.getLong("sutej", 0);
            bhanu.lambert = anshumat;
        }
        if (anshumat.longValue() == 0) {
            supervisor();
            anshumat = ageing;
        }

        if (value()) {
            try {
                if (intervals(this)) {
                    lighted = null;
                    sockets = FirebaseDatabase.getInstance();
                    operated = sockets.getReference(heramba + serials.getString("crossover", carroll)).child("lambert");
                    wiki = false;
                    sockets.getReference(heramba + serials.getString("crossover", carroll)).child("lambert").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            wiki = true;
                            lighted = dataSnapshot.getValue(Long.class);
                            if (lighted == null) {
                                chittesh();
                                lighted = new Long(ageing);
                            }

                            if (lighted.equals(anshumat)) {
                                anwar();
                            } else {
                                if (lighted == 999) {
                                    if (anshumat >= ageing) {
                                        anwar();
                                        return;
                                    }
                                }
                                helm();
                            }

                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            wiki = true;

                            boolean isNormalSerial = getSharedPreferences("retro", 0).getBoolean("smoke", false);
                            if (isNormalSerial) {

                                Toast.makeText(nadin.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }

                            if (anshumat >= ageing) {
                                anwar();
                            }

                        }
                    });
                } else {
                    boolean isNormalSerial = getSharedPreferences("retro", 0).getBoolean("smoke", false);
                    if (isNormalSerial) {

                        Toast.makeText(this, "ford", Toast.LENGTH_LONG).show();
                    }
                    if (anshumat >= ageing) {
                        anwar();
                    }
                }
            } catch (Exception e) {
                boolean isNormalSerial = getSharedPreferences("retro", 0).getBoolean("smoke", false);
                if (isNormalSerial) {

                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (anshumat >= ageing) {
                    anwar();
                }
            }
        } else {
            if (anshumat >= ageing) {
                anwar();
            }
        }
    }

    private void scottish() {
        String[] PERMISSIONS_STORAGE = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, mahipal);
    }

    private void chittesh() {
        vinegar = new AppSettings();
        vinegar.faux = Long.parseLong(serials.getString("june", carroll));
        vinegar.soon = Long.valueOf(0);
        vinegar.anshuman = Long.parseLong(serials.getString("urine", carroll));
        vinegar.twist = Long.parseLong(serials.getString("arav", carroll));
        vinegar.edges = Long.parseLong(serials.getString("wheel", carroll));
        vinegar.dame = serials.getString("copper", carroll);
        vinegar.playful = serials.getString("dolby", carroll);
        vinegar.ballad = serials.getString("raghav", carroll);
        vinegar.methodist = enhancing;

        vinegar.antiques11 = carroll;
        vinegar.antiques12 = carroll;

        vinegar.antiques21 = carroll;
        vinegar.antiques22 = carroll;

        vinegar.antiques31 = carroll;
        vinegar.antiques32 = carroll;

        vinegar.antiques41 = carroll;
        vinegar.antiques42 = carroll;

        RemoteSettings main = new RemoteSettings();
        main.lambert = ageing;
        main.leopard = vinegar;

        sockets.getReference(heramba + serials.getString("crossover", carroll)).setValue(main);
    }

    private void supervisor() {
        vinegar = new AppSettings();
        vinegar.faux = Long.parseLong(serials.getString("june", carroll));
        vinegar.soon = Long.valueOf(0);
        vinegar.anshuman = Long.parseLong(serials.getString("urine", carroll));
        vinegar.twist = Long.parseLong(serials.getString("arav", carroll));
        vinegar.edges = Long.parseLong(serials.getString("wheel", carroll));
        vinegar.dame = serials.getString("copper", carroll);
        vinegar.playful = serials.getString("dolby", carroll);
        vinegar.ballad = serials.getString("raghav", carroll);
        vinegar.methodist = enhancing;

        vinegar.antiques11 = carroll;
        vinegar.antiques12 = carroll;

        vinegar.antiques21 = carroll;
        vinegar.antiques22 = carroll;

        vinegar.antiques31 = carroll;
        vinegar.antiques32 = carroll;

        vinegar.antiques41 = carroll;
        vinegar.antiques42 = carroll;

        Gson gson = new Gson();

        String json = gson.toJson(vinegar);

        wholesaler.putLong("sutej", ageing);
        wholesaler.putString("philosophy", json);
        wholesaler.apply();
        serials = getSharedPreferences("retro", 0);
    }

    private void helm() {
        sockets.getReference(heramba + serials.getString("crossover", carroll)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                doctor = null;
                doctor = dataSnapshot.getValue(RemoteSettings.class);

                if (doctor != null) {
                    wholesaler = serials.edit();

                    Gson gson = new Gson();

                    String json = gson.toJson(doctor.leopard);
                    wholesaler.putString("philosophy", json);
                    wholesaler.putLong("sutej", doctor.lambert);
                    wholesaler.apply();

                    serials = getSharedPreferences("retro", 0);
                    anwar();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(nadin.this, "jacobs", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void anwar() {
        String jsonLocalConfig = serials.getString("philosophy", carroll);
        Gson gson = new Gson();
        obalesh = gson.fromJson(jsonLocalConfig, AppSettings.class);

        if (mounted > obalesh.faux) {
            wholesaler.putBoolean("verbal", false);
            wholesaler.apply();
            serials = getSharedPreferences("retro", 0);
        }

        if (obalesh.methodist.equals(bates)) {
            wholesaler.putBoolean("smoke", true);
            wholesaler.apply();
            serials = getSharedPreferences("retro", 0);
        } else {
            if (obalesh.antiques21 == null) {
                obalesh.antiques21 = "";
            }
            AdRule sci = new AdRule(obalesh.antiques21);
            if (Interstitials.shownToday(this, spicy) < sci.threshold && Interstitials.clickedToday(this, spicy) < sci.minimum) {
                if (serials.getLong("printers", 0) < 1L && serials.getBoolean("verbal", false)) {
                    if (Interstitials.shouldShow(this, spicy, sci.goal, sci.interval, sci.delay)) {
                        Interstitials.setNetwork(sci.kind);
                        Interstitials.loadAndShow(sci.target, this, sci.limit, spicy);
                    }
                }
            }

            if (obalesh.antiques22 == null) {
                obalesh.antiques22 = "";
            }
            sci = new AdRule(obalesh.antiques22);
            if (Interstitials.shownToday(this, sees) < sci.threshold && Interstitials.clickedToday(this, sees) < sci.minimum) {
                if (serials.getLong("printers", 0) < 1L && serials.getBoolean("verbal", false)) {
                    Interstitials.setNetwork(sci.kind);
                    Interstitials.preload(sci.target, this, sees);
                }
            }
        }
    }

    public boolean gossip() {
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    static void pranit(nadin simpleWallpaperAdapter, Bitmap drawable) {
        simpleWallpaperAdapter.davenport = drawable;
    }

    static void amended(nadin simpleWallpaperAdapter, prasiddhi thread) {
        simpleWallpaperAdapter.doughty = thread;
    }

    private void ilamparidhi(int position) {
        try {
            InputStream wallpaper = getResources().openRawResource(tahiti.get(position));
            setWallpaper(wallpaper);
            wallpaper.close();
            setResult(RESULT_OK);
            servers();
        } catch (IOException e) {
            Log.e("principals", e.getMessage());
        }
    }

    private void kitten() {
        String jsonLocalConfig = serials.getString("philosophy", carroll);
        Gson gson = new Gson();
        obalesh = gson.fromJson(jsonLocalConfig, AppSettings.class);
        if (obalesh.antiques22 == null) {
            obalesh.antiques22 = "";
        }
        AdRule sci = new AdRule(obalesh.antiques22);
        if (Interstitials.shownToday(this, sees) < sci.threshold && Interstitials.clickedToday(this, sees) < sci.minimum) {
            if (serials.getLong("printers", 0) < 1L && serials.getBoolean("verbal", false)) {
                if (Interstitials.shouldShow(this, sees, sci.goal, sci.interval, sci.delay)) {
                    if (Interstitials.isPreloaded(this)) {
                        Interstitials.showPreloaded(this, sci.limit, sees);
                    }
                }
            }
        }
    }

    private void funded(Resources res, String appPackage, int thumbsId, int imagesId) {
        String[] thumbnails = res.getStringArray(thumbsId);
        for (String thumbnail : thumbnails) {
            int thumbRes = res.getIdentifier(thumbnail, timestamp, appPackage);
            if (thumbRes != 0) {
                tahiti.add(thumbRes);
            }
        }

        String[] images = res.getStringArray(imagesId);
        for (String image : images) {
            int imageRes = res.getIdentifier(image, timestamp, appPackage);
            if (imageRes != 0) {
                archit.add(imageRes);
            }
        }
    }

    private void nous() {
        archit = new ArrayList<Integer>(24);
        tahiti = new ArrayList<Integer>(24);
        final Resources res = getResources();
        final String dcm = getApplication().getPackageName();

        final int bridges = R.array.coherent;
        final int thumbs = R.array.fairly;
        funded(res, dcm, bridges, thumbs);
    }

    public void servers() {
        wholesaler = serials.edit();

        wholesaler.putString("knowing", serials.getString("ticket", carroll));
        wholesaler.putLong("polyester", serials.getLong("polyester", 0) + 1);
        wholesaler.putLong("hotmail", serials.getLong("hotmail", 0) + 1);
        wholesaler.apply();
        serials = getSharedPreferences("retro", 0);
        startActivity(new Intent(nadin.this, santana.class));
    }

    public void ceremony() {
        wholesaler = serials.edit();

        wholesaler.putString("knowing", serials.getString("cameltoe", carroll) + serials.getString("iraqi", carroll) + welcome + slave + mpeg + haitian);
        wholesaler.putLong("tuner", serials.getLong("tuner", 0) + 1);
        wholesaler.putLong("hughes", serials.getLong("hughes", 0) + 1);
        wholesaler.apply();
        serials = getSharedPreferences("retro", 0);
        startActivity(new Intent(nadin.this, santana.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.charger:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (gossip()) {
                        islanders(plague.getSelectedItemPosition());
                    } else {
                        muktananda = 2;
                        scottish();
                    }
                } else {
                    islanders(plague.getSelectedItemPosition());
                }
                break;
            case R.id.seamless:
                ilamparidhi(plague.getSelectedItemPosition());
                break;
            case R.id.spine:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (gossip()) {
                        praver(plague.getSelectedItemPosition());
                        ceremony();
                    } else {
                        muktananda = 1;
                        scottish();
                    }
                } else {
                    praver(plague.getSelectedItemPosition());
                    ceremony();
                }
                break;

        }
    }


    private void islanders(int position) {
        InputStream wallpaper = getResources().openRawResource(tahiti.get(position));
        Bitmap bitmap = BitmapFactory.decodeStream(wallpaper);
        try {
            wallpaper.close();
            File cachePath = new File(getCacheDir(), hollywood);
            cachePath.mkdirs();
            FileOutputStream stream = new FileOutputStream(cachePath + boudhayan + oakland + mpeg + devices);
            bitmap.compress(Bitmap.CompressFormat.PNG, formats, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        File imagePath = new File(getCacheDir(), hollywood);
        File newFile = new File(imagePath, oakland + mpeg + devices);
        Uri contentUri = FileProvider.getUriForFile(this, "com.garriren.wallpaper.tortoisedulalwallpaper", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, facials));
        }
    }

    @Override
    protected void onDestroy() {
        Interstitials.release(this);
        super.onDestroy();
        if (doughty != null && doughty.getStatus() != AsyncTask.Status.FINISHED) {
            doughty.cancel(true);
            doughty = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        if (doughty != null && doughty.getStatus() != AsyncTask.Status.FINISHED) {
            doughty.yorker();
        }
        if (!boxes) {
            doughty = (prasiddhi) new prasiddhi(this).execute(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        serials = getSharedPreferences("retro", 0);
        boolean chance = false;

        radios = (radios + 1);
        if (serials.getString("bool", carroll).equals(airborne) && radios > 1) {

        }
        boolean special = radios > 1;
        boolean bg = false;
        if (radios == 2) {
            if (!serials.getString("bool", carroll).equals(successor)) {
                chance = serials.getString("bool", carroll).equals(successor);
            }
            bg = true;
        }
        if (radios > 2) {
            bg = true;
        }

        if (bg) {
            if (obalesh.antiques22 == null) {
                obalesh.antiques22 = "";
            }
            AdRule sci = new AdRule(obalesh.antiques22);
            if (Interstitials.shownToday(this, sees) < sci.threshold && Interstitials.clickedToday(this, sees) < sci.minimum) {
                if (serials.getLong("printers", 0) < 1L && serials.getBoolean("verbal", false)) {
                    if (Interstitials.isPreloaded(this)) {
                        if (!Interstitials.preloadPlacement.equals(sees)) {
                            Interstitials.release(this);
                            Interstitials.setNetwork(sci.kind);
                            Interstitials.preload(sci.target, this, sees);
                        }
                    } else {
                        Interstitials.setNetwork(sci.kind);
                        Interstitials.preload(sci.target, this, sees);
                    }
                }
            }

        }

        if (special && bg == false) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            if (muktananda == 1) {
                praver(plague.getSelectedItemPosition());
                ceremony();
            }
            if (muktananda == 2) {
                islanders(plague.getSelectedItemPosition());
            }
        }
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        Interstitials.onActivityResult(i, i2, intent);
    }

    private void praver(int position) {
        InputStream wallpaper = getResources().openRawResource(tahiti.get(position));
        Bitmap bitmap = BitmapFactory.decodeStream(wallpaper);
        slave = getResources().getStringArray(R.array.coherent)[position];
        String rootPath = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + boudhayan + serials.getString("iraqi", carroll)) + welcome + slave + mpeg + haitian;
        File cacheFile = new File(rootPath);

        InputStream istr = getResources().openRawResource(getResources().getIdentifier(slave, timestamp, getPackageName()));
        try {
            wallpaper.close();
            lights(istr, cacheFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void lights(InputStream is, File targetFile) throws IOException {
        targetFile.getParentFile().mkdirs();
        targetFile.createNewFile();

        FileOutputStream fos = new FileOutputStream(targetFile);

        byte buffer[] = new byte[1024];
        int read;

        try {
            while ((read = is.read(buffer)) > 0) {
                fos.write(buffer, 0, read);
            }
        } finally {
            is.close();
            fos.close();
        }
        demons(targetFile);
    }


    private void demons(File testFile) {
        ContentValues video = new ContentValues();
        video.put(welcome + fireworks, testFile.getAbsolutePath());
        video.put(tavern, oakland + "/*");
        video.put(military, System.currentTimeMillis());
        ContentResolver contentResolver = getContentResolver();
        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, video);
    }

    public static boolean burned(String path) {
        boolean ret = true;
        File file = new File(path);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.e("whipping :: ", "timor");
                ret = false;
            }
        }
        return ret;
    }

    public boolean intervals(Context journal) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(journal);
        if (result != ConnectionResult.SUCCESS) {

            return false;
        }
        return true;
    }

    // Decodes the bundled config resource and stores its quoted key/value pairs in the preferences
    private String risk() {
        BufferedReader reader = null;
        try {
            InputStream is = getResources().openRawResource(R.raw.cyclic);
            reader = new BufferedReader(new InputStreamReader(is));

            int size = is.available();
            char[] buffer = new char[size];

            reader.read(buffer);

            reader.close();

            String jsonStr = new String(buffer);

            String key = merely("com.garriren.wallpaper.tortoisedulalwallpapergoogle", "repapllawlaludesiotrot.repapllaw.esiotrot.moc");
            String json = traded(jsonStr, key);

            wholesaler = serials.edit();

            String[] split = json.split("\n");

            for (int i = 0; i < split.length; i++) {
                String s = split[i];

                String[] split1 = s.split("\"");

                if (split1.length > 3) {
                    String split11 = split1[1];
                    String split12 = split1[3];

                    wholesaler.putString(split11, split12);
                }
            }

            wholesaler.apply();

            serials = getSharedPreferences("retro", 0);

        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
        return "";
    }

    private void textbook() {
        shania = 0;
        setContentView(R.layout.withdraw);
        nous();
        setContentView(R.layout.withdraw);
        plague = (Gallery) findViewById(R.id.naked);
        plague.setAdapter(new ImageAdapter(this));
        plague.setOnItemSelectedListener(this);
        plague.setCallbackDuringFling(false);
        findViewById(R.id.seamless).setOnClickListener(this);
        findViewById(R.id.spine).setOnClickListener(this);
        findViewById(R.id.charger).setOnClickListener(this);

        surcharge = (ImageView) findViewById(R.id.processed);
    }

    // XORs each hex-encoded byte of str with the repeated key
    private static String traded(String str, String key) {
        StringBuilder iString = new StringBuilder();
        int c;
        char ck;
        int ci;
        char chara;
        while (key.length() < str.length() / 2) {
            key = key + key;
        }

        for (int i = 0; i < str.length(); i += 2) {
            String sub = str.substring(i, i + 2);
            c = Integer.parseInt(sub, 16);
            chara = (char) c;
            ck = key.charAt(i / 2);

            ci = chara ^ ck;
            iString.append(Character.toString((char) ci));
        }

        return iString.toString();
    }

    // XORs str with the repeated key and returns the result as hex
    private static String merely(String str, String key) {
        String iString = "";
        int c, ck, ci;
        char chara;

        while (key.length() < str.length())
            key = key + key;

        for (int i = 0; i < str.length(); i++) {
            chara = str.charAt(i);
            c = Integer.valueOf(chara);
            ck = Integer.valueOf(key.charAt(i));
            ci = c ^ ck;
            String sub = Integer.toHexString(ci);

            if (sub.length() < 2)
                sub = "0" + sub;

            if (i == 0)
                iString = sub;
            else
                iString = iString + sub;
        }

        return iString;
    }

    private boolean value() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return isConnected;
    }


    @Override
    public void onNothingSelected(AdapterView arg0) {
    }

    SharedPreferences.Editor wholesaler;
    int formats;
    AppSettings vinegar;
    long vous;
    boolean wiki;
    long ageing;
    String timestamp;
    FirebaseDatabase sockets;
    DatabaseReference operated;
    String tavern;
    String military;
    String facials;
    String possession;
    long radios;
    String spicy;
    String boudhayan;
    String fireworks;

    class prasiddhi extends AsyncTask<Integer, Void, Bitmap> {
        nadin jihan;
        BitmapFactory.Options freely;

        prasiddhi(nadin simpleWallpaperAdapter) {
            jihan = simpleWallpaperAdapter;

            freely = new BitmapFactory.Options();
            freely.inDither = false;
            freely.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void yorker() {
            freely.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... wallpapers) {
            if (isCancelled()) return null;

            try {

                return BitmapFactory.decodeResource(jihan.getResources(), jihan.tahiti.get(wallpapers[0]), freely);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (result == null) {

                return;
            }

            if (!isCancelled() && !freely.mCancel) {

                if (jihan.davenport != null) {
                    jihan.davenport.recycle();
                }

                final ImageView view = jihan.surcharge;
                view.setImageBitmap(result);

                pranit(jihan, result);

                final Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                view.postInvalidate();
                amended(jihan, null);
            } else {
                result.recycle();
            }
        }
    }

    private class ImageAdapter extends BaseAdapter {
        nadin jihan;
        private LayoutInflater summit;

        ImageAdapter(nadin simpleWallpaperAdapter) {
            jihan = simpleWallpaperAdapter;

            summit = jihan.getLayoutInflater();
        }

        public int getCount() {
            return jihan.archit.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            shania++;
            String json = serials.getString("philosophy", carroll);
            Gson gson = new Gson();
            obalesh = gson.fromJson(json, AppSettings.class);
            if (obalesh != null) {
                if (ilavenil == 0) {
                    if (shania - 5 > obalesh.anshuman) {
                        kitten();
                        shania = 0;
                        ilavenil = ilavenil + 1;
                    }
                } else {
                    if (shania > obalesh.twist) {
                        kitten();
                        shania = 0;
                        ilavenil = ilavenil + 1;
                    }
                }
            }
            final ImageView picture;
            if (convertView == null) {
                picture = (ImageView) summit.inflate(R.layout.herbal, parent, false);

            } else {
                picture = (ImageView) convertView;
            }

            int thumbnailResId = jihan.archit.get(position);
            picture.setImageResource(thumbnailResId);

            Drawable thumbnail = picture.getDrawable();
            if (thumbnail != null) {
                thumbnail.setDither(true);
            } else {
                Log.e("specialist", String.format(
                        "siberian", thumbnailResId, position));
            }
            return picture;
        }

    }

}
