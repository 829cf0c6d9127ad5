/*
 * Drives a dice screen. onCreate binds the layout's views into static fields, loads a banner sized
 * to the screen width and wires the Roll and Result buttons. Roll reads the count, fills rolls
 * with random faces, binds them to the roll grid with their sum and clears any earlier result.
 * Result copies rolls and the shown total into the result grid. Both handlers read fields set in
 * onCreate, and each new screen replaces the static lists and views, so they always point at the
 * latest one.
 */
package com.app.lotterynumbergenerator;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

import java.util.ArrayList;
import java.util.Random;

/**
 * Rolls a chosen number of dice. A long press on a die rerolls it (DiceAdapter), and Result copies
 * the current dice into a display-only list. The lists and views are static, so the adapters
 * update them directly.
 */
public class DiceG extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Face 1 at index 0, so a die value v shows diceImages[v - 1].
     */
    static int[] diceImages = {R.drawable.dice_1, R.drawable.dice_2, R.drawable.dice_3,
            R.drawable.dice_4, R.drawable.dice_5, R.drawable.dice_6};
    /**
     * Both hold die faces as String values "1" to "6". They are raw lists, so readers cast each
     * element, e.g. (String) rolls.get(i). Both are recreated empty in each onCreate.
     */
    static ArrayList rolls, results;
    /**
     * Bound in onCreate to the current screen's views. rollTotal shows the roll sum and
     * resultTotal shows a copy of it.
     */
    static GridView rollGrid, resultGrid;
    static TextView rollTotal, resultTotal;
    EditText diceCountInput;

    private BannerAdView adView;

    /**
     * Screen width in dp for the sticky banner, truncated toward zero.
     */
    private int screenWidthDp() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // For example, 1080 px at density 2.75 gives 392.7, which the cast turns into 392.
        int widthDp = (int) (widthPixels / density);
        return widthDp;
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dice_g);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        rolls = new ArrayList();
        results = new ArrayList();

        adView = findViewById(R.id.adView);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        adView.setAdSize(BannerAdSize.stickySize(this, screenWidthDp()));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        diceCountInput = findViewById(R.id.diceCountInput);
        Button rollButton = findViewById(R.id.rollButton);
        Button resultButton = findViewById(R.id.resultButton);
        rollGrid = findViewById(R.id.rollGrid);
        resultGrid = findViewById(R.id.resultGrid);
        rollTotal = findViewById(R.id.rollTotal);
        resultTotal = findViewById(R.id.resultTotal);

        // Both totals start at "0", so Result pressed before any roll still copies a number.
        rollTotal.setText("0");
        resultTotal.setText("0");

        rollButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = diceCountInput.getText().toString();
                // Empty or whitespace-only input, or a count of zero, shows a centered toast and
                // changes nothing. A negative count passes this check, so the loop below adds no
                // dice and the total becomes 0.
                if (s.trim().isEmpty() || Integer.parseInt(s) == 0) {
                    Toast toast = Toast.makeText(DiceG.this, getString(R.string.enterdicecount), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }

                // Refilled in place, because DiceAdapter writes rerolls into this same list.
                rolls.clear();
                Random random = new Random();
                int score = 0;
                for (int i = 0; i < Integer.parseInt(s); i++) {
                    // nextInt(6) yields 0 to 5, so face is 1 to 6. It is stored as a String for
                    // the adapter.
                    int face = random.nextInt(6) + 1;
                    rolls.add(String.valueOf(face));
                    score += face;
                }
                // Each roll binds a new adapter to the refilled list. score is the sum of the
                // faces, e.g. faces 2, 5 and 6 give 13.
                rollGrid.setAdapter(new DiceAdapter(DiceG.this, rolls));
                rollTotal.setText(String.valueOf(score));

                // Earlier results belong to the previous roll.
                resultGrid.setAdapter(null);
                resultTotal.setText("0");
                results.clear();
            }
        });

        resultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is a copy, so later rerolls written into rolls leave the shown result
                // unchanged until Result is pressed again.
                results = new ArrayList(rolls);
                resultGrid.setAdapter(new DiceResultAdapter(DiceG.this, results));
                // The total is copied as text rather than recomputed, so it matches whatever
                // rollTotal shows at that moment.
                resultTotal.setText(rollTotal.getText());
            }
        });
    }
}
