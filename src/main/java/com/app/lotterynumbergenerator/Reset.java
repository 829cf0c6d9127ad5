/*
 * Settings screen that wipes stored picks one game at a time. Each of seven buttons clears every
 * key in one named SharedPreferences file and shows a centred confirmation toast. On creation the
 * screen also loads a sticky banner ad whose width comes from the screen width in dp. The Up arrow
 * in the action bar closes the screen.
 */
package com.app.lotterynumbergenerator;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

import java.util.ArrayList;

public class Reset extends AppCompatActivity {
    /**
     * Not read or written by anything in this class.
     */
    ArrayList selectedNumbers = new ArrayList();

    private BannerAdView ads;

    // Screen width in dp, used for the sticky banner size.
    private int getAdWidth() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Pixels divided by density gives dp, truncated by the cast: 1080 px at density 3.0 gives
        // 360, and 1080 px at 2.625 gives 411.
        return (int) (metrics.widthPixels / metrics.density);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closing the activity returns to the screen that opened it; returning true marks the Up
        // event as handled.
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.reset);
        // The action bar can be absent under some themes, so the Up arrow is enabled only when it
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The ad unit and size are set on the view before the request is built and loaded.
        this.ads = findViewById(R.id.ad_view);
        this.ads.setAdUnitId("YOUR_YANDEX_AD_UNIT_ID");
        this.ads.setAdSize(BannerAdSize.stickySize(this, getAdWidth()));
        this.ads.loadAd(new AdRequest.Builder().build());

        // No local variable is kept for this button; it behaves like the six below.
        findViewById(R.id.reset420n).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes every key in this preferences file; apply updates memory at once and
                // writes to disk in the background, with no result reported back.
                Reset.this.getSharedPreferences("PREFS_420N", MODE_PRIVATE).edit().clear().apply();
                // Each button shows the same message, centred on screen for the short duration.
                Toast toast = Toast.makeText(Reset.this, R.string.saveClearMsg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });

        // Each button below targets its own preferences file, so one game's stored picks can be
        // cleared without touching the others.
        Button btnClearSaved536N = findViewById(R.id.reset536n);
        btnClearSaved536N.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing a file that is already empty or was never written does nothing harmful
                // and still shows the toast.
                Reset.this.getSharedPreferences("PREFS_536N", MODE_PRIVATE).edit().clear().apply();
                Toast toast = Toast.makeText(Reset.this, R.string.saveClearMsg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });

        // Same pattern as above, for the file named PREFS_547N.
        Button btnClearSaved547N = findViewById(R.id.reset547n);
        btnClearSaved547N.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Reset.this.getSharedPreferences("PREFS_547N", MODE_PRIVATE).edit().clear().apply();
                Toast toast = Toast.makeText(Reset.this, R.string.saveClearMsg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });

        // Clears PREFS_645N only; the other files keep their keys.
        Button btnClearSaved645N = findViewById(R.id.reset645n);
        btnClearSaved645N.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Reset.this.getSharedPreferences("PREFS_645N", MODE_PRIVATE).edit().clear().apply();
                Toast toast = Toast.makeText(Reset.this, R.string.saveClearMsg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });

        // Wipes every key in PREFS_649N.
        Button btnClearSaved649N = findViewById(R.id.reset649n);
        btnClearSaved649N.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Reset.this.getSharedPreferences("PREFS_649N", MODE_PRIVATE).edit().clear().apply();
                Toast toast = Toast.makeText(Reset.this, R.string.saveClearMsg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });

        // Wipes every key in PREFS_659N.
        Button btnClearSaved659N = findViewById(R.id.reset659n);
        btnClearSaved659N.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Reset.this.getSharedPreferences("PREFS_659N", MODE_PRIVATE).edit().clear().apply();
                Toast toast = Toast.makeText(Reset.this, R.string.saveClearMsg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });

        // Wipes every key in PREFS_749N, the last of the seven files.
        Button btnClearSaved749N = findViewById(R.id.reset749n);
        btnClearSaved749N.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Reset.this.getSharedPreferences("PREFS_749N", MODE_PRIVATE).edit().clear().apply();
                Toast toast = Toast.makeText(Reset.this, R.string.saveClearMsg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }
}
