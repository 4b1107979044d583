/*
 * Builds a black screen of eight tappable tiles whose texts and link suffixes all come from the
 * "retro" preferences file, and offers a share action in its menu. Tapping a tile calls
 * openStoreLink, which opens a stored base address plus the tile's suffix in the app whose package
 * name is stored, or in any viewer through a second base when that app cannot handle it. onCreate
 * ends by decoding stored JSON into AppSettings, turning its antiques41 string into AdRule limits,
 * and calling Interstitials only when stored counters and flags allow it. Activity results are
 * forwarded to Interstitials as well.
 */
package com.garriren.wallpaper.tortoisedulalwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class expresses extends Activity {

	SharedPreferences prefs;
	String moreAppsMarker;
	String moreAppsPlacement;
	String storeBase;
	String emptyString;
	String webBase;
	String madhup;
	String storePackage;
	String usaidBase;
	String shareMime;
	String attempts;
	SharedPreferences.Editor prefsEditor;

	/**
	 * Finishes the screen. It takes a View, which is the signature Android expects for click
	 * handlers declared in layouts.
	 */
	public void exits(View v) {
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.butcher);
		Button buttonCancel = findViewById(R.id.theater);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();				
			}
		});		
		emptyString = "";
		prefs = getSharedPreferences("retro", Context.MODE_PRIVATE);
	    // These values are read once, here. Later changes to the preferences reach openStoreLink and
	    // the share action only after the screen is created again. Missing keys become empty strings.
	    moreAppsMarker = prefs.getString("suite", emptyString);
	    moreAppsPlacement = prefs.getString("vipul", emptyString);
	    storeBase = prefs.getString("unofficial", emptyString);
	    webBase = prefs.getString("shell", emptyString);
	    usaidBase = prefs.getString("usaid", emptyString);
	    madhup = prefs.getString("madhup", emptyString);
	    storePackage = prefs.getString("amulya", emptyString);
	    shareMime = prefs.getString("rudra", emptyString);

	    attempts = prefs.getString("attempts", emptyString);

	    // Writes the stored "suite" value into "bool", the same key that drop fills from
	    // "fossils".
	    prefs = getSharedPreferences("retro", Context.MODE_PRIVATE);
	    SharedPreferences.Editor prefsEditor = prefs.edit();
	    prefsEditor.putString("bool", moreAppsMarker).apply();
	    TextView textView = findViewById(R.id.condition);
	    textView.setText(prefs.getString("ally", emptyString));
	    
		TextView textView2 = findViewById(R.id.audubon);
		textView2.setText(prefs.getString("plug", emptyString));		

		// All eight tiles follow this pattern. The title comes from the tile's own key, the second
		// line is always the shared "docket" value, and a tap on the image passes that tile's own
		// key value to openStoreLink as the link suffix. The suffix is read at tap time, so it reflects
		// the preferences as they are then.
		ImageView imageView1 = findViewById(R.id.dumping);
	    
		TextView secondLineView1 = findViewById(R.id.isdn);
		secondLineView1.setText(prefs.getString("docket", emptyString));		

	    imageView1.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	openStoreLink(expresses.this, prefs.getString("frog", emptyString));
	        }
	    });	    

		TextView textView3 = findViewById(R.id.cyan);
		textView3.setText(prefs.getString("criticized", emptyString));		

		ImageView imageView2 = findViewById(R.id.rachel);
	    
		TextView secondLineView2 = findViewById(R.id.placement);
		secondLineView2.setText(prefs.getString("docket", emptyString));		

	    imageView2.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	openStoreLink(expresses.this, prefs.getString("threatened", emptyString));
	        }
	    });	    
	    
	    
		TextView textView4 = findViewById(R.id.slate);
		textView4.setText(prefs.getString("challenge", emptyString));	    

		ImageView imageView3 = findViewById(R.id.vitality);
	    
		TextView secondLineView3 = findViewById(R.id.devnarayan);
		secondLineView3.setText(prefs.getString("docket", emptyString));		

	    imageView3.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	openStoreLink(expresses.this, prefs.getString("containing", emptyString));
	        }
	    });	    
	    
		TextView textView5 = findViewById(R.id.inequality);
		textView5.setText(prefs.getString("graduation", emptyString));	    
	    
		ImageView imageView4 = findViewById(R.id.defect);
	    
		TextView secondLineView4 = findViewById(R.id.slip);
		secondLineView4.setText(prefs.getString("docket", emptyString));		

	    imageView4.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	openStoreLink(expresses.this, prefs.getString("rhode", emptyString));
	        }
	    });
	    
		TextView textView6 = findViewById(R.id.alley);
		textView6.setText(prefs.getString("extracts", emptyString));	    

		ImageView imageView5 = findViewById(R.id.roth);
	    
		TextView secondLineView5 = findViewById(R.id.buddha);
		secondLineView5.setText(prefs.getString("docket", emptyString));		

	    imageView5.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	openStoreLink(expresses.this, prefs.getString("alamgir", emptyString));
	        }
	    });	    
	    
		TextView textView7 = findViewById(R.id.theatre);
		textView7.setText(prefs.getString("dior", emptyString));	    

		ImageView imageView6 = findViewById(R.id.actress);
	    
		TextView secondLineView6 = findViewById(R.id.pussycat);
		secondLineView6.setText(prefs.getString("docket", emptyString));		

	    imageView6.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	openStoreLink(expresses.this, prefs.getString("executed", emptyString));
	        }
	    });	    
	    
		TextView textView8 = findViewById(R.id.latvian);
		textView8.setText(prefs.getString("jewels", emptyString));	    

		ImageView imageView7 = findViewById(R.id.dragonball);
	    
		TextView secondLineView7 = findViewById(R.id.duck);
		secondLineView7.setText(prefs.getString("docket", emptyString));		

	    imageView7.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	openStoreLink(expresses.this, prefs.getString("brett", emptyString));
	        }
	    });	    
	    
		TextView textView9 = findViewById(R.id.gage);
		textView9.setText(prefs.getString("polyphonic", emptyString));	    

		ImageView imageView8 = findViewById(R.id.seoul);
	    
		TextView secondLineView8 = findViewById(R.id.body);
		secondLineView8.setText(prefs.getString("docket", emptyString));		

	    imageView8.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	openStoreLink(expresses.this, prefs.getString("hewitt", emptyString));
	        }
	    });	    
	    
	    
		RelativeLayout mainLL = findViewById(R.id.mainLL);
	    
	    mainLL.setBackgroundColor(Color.BLACK);

	    // A missing antiques41 becomes an empty string so that AdRule receives non-null input. An
	    // empty string leaves every AdRule value at 0 or empty.
	    AppSettings config = new Gson().fromJson(prefs.getString("philosophy", emptyString), AppSettings.class);
	    if (config.antiques41 == null) {
	      config.antiques41 = "";
	    }
	    // Interstitials.init runs on every creation, before the gate below, whatever that gate decides.
	    Interstitials.init(this);
	    AdRule adConfig = new AdRule(config.antiques41);
	    // All four conditions must hold. Both Interstitials counts for moreAppsPlacement must be below
	    // their limits, the stored "printers" count must be below 1 (an absent value counts as 0), and
	    // "verbal" must be stored as true. With default AdRule values the first two limits are 0, so
	    // only negative counts pass.
	    if ((Interstitials.shownToday(this, moreAppsPlacement) < adConfig.threshold) &&
	      (Interstitials.clickedToday(this, moreAppsPlacement) < adConfig.minimum) &&
	      (prefs.getLong("printers", 0) < 1) &&
	      prefs.getBoolean("verbal", false)) {
	      // kind and target are passed on only when Interstitials.shouldShow accepts goal, interval and
	      // delay, and setNetwork always runs before loadAndShow.
	      if (Interstitials.shouldShow(this, moreAppsPlacement, adConfig.goal, adConfig.interval, adConfig.delay)) {
	          Interstitials.setNetwork(adConfig.kind);
	          Interstitials.loadAndShow(adConfig.target, this, adConfig.limit, moreAppsPlacement);
	      } 
	    } 
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.definite, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		switch (item.getItemId()) {
		case R.id.action_share:
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			// The shared text is the stored "shell" prefix joined directly to this app's package
			// name, sent with the stored "rudra" MIME type.
			sendIntent.putExtra(Intent.EXTRA_TEXT, webBase + getPackageName());
			sendIntent.setType(shareMime);
			startActivity(sendIntent);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	// Opens the link in the configured app if it can handle it, otherwise falls back to the share base
	public void openStoreLink(Context context, String suffix) {
		// The address is the stored "unofficial" base joined directly to the suffix, with no
		// separator added.
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(storeBase + suffix));
		boolean launched = false;
		PackageManager packageManager = context.getPackageManager();
		// With flags 0, every matching activity is listed, and the loop picks the first one whose
		// package equals the stored "amulya" value.
		List<ResolveInfo> list = packageManager.queryIntentActivities(i, 0);
		for (ResolveInfo resolveInfo : list) {
			if (resolveInfo.activityInfo.applicationInfo.packageName.equals(storePackage)) {
				ActivityInfo activity = resolveInfo.activityInfo;
				ComponentName name = new ComponentName(
						activity.applicationInfo.packageName, activity.name);
				// These flags open the target in its own task, reset that task if needed and clear
				// any activities above the target.
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.setComponent(name);
				context.startActivity(i);
				launched = true;
				break;
			}
		}
		if (!launched) {
			// The fallback uses the "shell" value as its base, the same string the share action
			// uses as a prefix, and names no explicit component.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webBase + suffix)));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Every result, whatever its request code, goes to Interstitials.onActivityResult, and the
    // superclass method is not called.
    Interstitials.onActivityResult(requestCode, resultCode, data);
  }

}
