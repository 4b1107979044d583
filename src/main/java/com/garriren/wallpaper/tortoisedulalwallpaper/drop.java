/*
 * Shows a full-screen, untitled screen with one centered white message. When the launching intent
 * carries a positive timeout, the screen finishes itself after that time with an OK result. The
 * message and timeout come from intent extras, and the key of the result extra is read from the
 * "retro" preferences file, which every creation also updates.
 */
package com.garriren.wallpaper.tortoisedulalwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class drop extends Activity {

  Bundle extras;
  long timeoutMillis;

  String messageText;
  String resultKey;
  SharedPreferences prefs;
  CountDownTimer timer;



  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    extras = getIntent().getExtras();
    // Without extras the timeout is 0, so no timer starts and the screen stays until the user
    // leaves it. A missing "fest" extra also reads as 0.
    if (extras == null) {
      timeoutMillis = 0;
      messageText = "";
    } else {
      timeoutMillis = extras.getLong("fest");
      messageText = extras.getString("evolving");
    }
    prefs = getSharedPreferences("retro", Context.MODE_PRIVATE);

    resultKey = prefs.getString("mcgregor", "");
    // Copies the stored "fossils" value into "bool". The expresses screen writes the same key, so
    // whichever screen was created last decides its value.
    SharedPreferences.Editor prefsEditor = prefs.edit();
    prefsEditor.putString("bool", prefs.getString("fossils", ""));
    prefsEditor.apply();


    // Window features must be requested before setContentView, which is called further down.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    RelativeLayout rlLayout = new RelativeLayout(this);
    TextView messageTextView = new TextView(this);
    rlLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    messageTextView.setText(messageText);
    messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
    messageTextView.setTextColor(Color.WHITE);

    RelativeLayout.LayoutParams messageTextViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    messageTextViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

    rlLayout.addView(messageTextView, messageTextViewParams);
    setContentView(rlLayout);

    if (timeoutMillis > 0) {
      // The tick interval equals the whole timeout, so the timer serves only as a single delay,
      // and onTick does nothing.
      timer = new CountDownTimer(timeoutMillis, timeoutMillis) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
          Intent returnIntent = new Intent();
          // The result carries one extra whose key is the stored "mcgregor" value and whose value
          // is an empty string.
          returnIntent.putExtra(resultKey, "");
          setResult(Activity.RESULT_OK, returnIntent);
          finish();
        }
      }.start();
    }

  }

  protected void onDestroy() {
    if (timer != null) {
      timer.cancel();
    }
    super.onDestroy();
  }

  protected void onResume() {
    super.onResume();
  }

}
