/*
 * Runs a pick-7-of-49 generator screen. Grid buttons let the user mark up to seven numbers through
 * NumberClickListener, and onclick749 fills the rest of a seven-number pick at random, colors the
 * grid, shows the pick and appends it to history. checkButton scores every saved pick against
 * seven typed numbers and shows a histogram of match counts in a dialog. history is a flat list of
 * zero-based index strings, seven per pick, shared through static fields with historyGrid and its
 * Pick749RowAdapter. It is written to SharedPreferences in onPause and read back in onResume, and
 * every number is shown one-based by adding 1 to its stored index.
 */
package com.app.lotterynumbergenerator;

import android.content.SharedPreferences;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class Seven49 extends AppCompatActivity {
    /**
     * Indexed 0..48 in the same order as buttonIds. Cell i is shown to the user as number i+1.
     */
    Button[] gridButtons = new Button[49];
    Button checkButton, numberButton1, numberButton2, numberButton3, numberButton4,
            numberButton5, numberButton6, numberButton7;
    EditText numberField1, numberField2, numberField3, numberField4, numberField5, numberField6,
            numberField7;
    /**
     * Holds the zero-based indices (as strings) the user has marked, at most seven, added and
     * removed by NumberClickListener. It survives onclick749 calls and is emptied only by
     * onclick749_reset.
     */
    ArrayList selected = new ArrayList<>();
    private BannerAdView adView;
    LinearLayout generatorLayout, resultsLayout;
    /**
     * Flat list in which pick u occupies entries 7u..7u+6. It is recreated empty in onCreate and
     * refilled by loadHistory.
     */
    static ArrayList history;
    /**
     * Static, so after a new instance is created these refer to that instance's grid and adapter.
     */
    static GridView historyGrid;
    static Pick749RowAdapter adapter;
    /**
     * Layout ids of the cells; position i gives the id looked up for gridButtons[i].
     */
    int[] buttonIds = {R.id.cell749_1, R.id.cell749_2, R.id.cell749_3, R.id.cell749_4, R.id.cell749_5, R.id.cell749_6, R.id.cell749_7, R.id.cell749_8,
            R.id.cell749_9, R.id.cell749_10, R.id.cell749_11, R.id.cell749_12, R.id.cell749_13, R.id.cell749_14, R.id.cell749_15, R.id.cell749_16, R.id.cell749_17,
            R.id.cell749_18, R.id.cell749_19, R.id.cell749_20, R.id.cell749_21, R.id.cell749_22, R.id.cell749_23, R.id.cell749_24, R.id.cell749_25, R.id.cell749_26,
            R.id.cell749_27, R.id.cell749_28, R.id.cell749_29, R.id.cell749_30, R.id.cell749_31, R.id.cell749_32, R.id.cell749_33, R.id.cell749_34, R.id.cell749_35,
            R.id.cell749_36, R.id.cell749_37, R.id.cell749_38, R.id.cell749_39, R.id.cell749_40, R.id.cell749_41, R.id.cell749_42, R.id.cell749_43, R.id.cell749_44,
            R.id.cell749_45, R.id.cell749_46, R.id.cell749_47, R.id.cell749_48, R.id.cell749_49};
    /**
     * The parity of toggleCount decides which panel the toggle button shows. selectedCount matches
     * selected.size() as long as both are changed together.
     */
    int toggleCount, selectedCount;
    /**
     * Forwards to showStatistics on the given activity so the check-button listener can open the
     * dialog.
     */
    static void displayStatistics(Seven49 activity, ArrayList segmentsCounter) {
        activity.showStatistics(segmentsCounter);
    }
    /**
     * Entry p of pickSegmentsCounter is how many numbers of saved pick p were typed in. The dialog
     * shows how many picks had exactly 1, 2, ... 7 matches, and picks with 0 matches are counted
     * nowhere. Example: counters [2, 0, 2, 7] show 2 under two, 1 under seven and 0 elsewhere.
     */
    private void showStatistics(ArrayList pickSegmentsCounter) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_stats_749_dialog,
                findViewById(android.R.id.content), false);
        TextView segmentT1rFullCounter = layout.findViewById(R.id.segmentT1rFullCounter);
        TextView segmentT2rFullCounter = layout.findViewById(R.id.segmentT2rFullCounter);
        TextView segmentT3rFullCounter = layout.findViewById(R.id.segmentT3rFullCounter);
        TextView segmentT4rFullCounter = layout.findViewById(R.id.segmentT4rFullCounter);
        TextView segmentT5rFullCounter = layout.findViewById(R.id.segmentT5rFullCounter);
        TextView segmentT6rFullCounter = layout.findViewById(R.id.segmentT6rFullCounter);
        TextView segmentT7rFullCounter = layout.findViewById(R.id.segmentT7rFullCounter);

        dialogBuilder.setView(layout);
        int segmentT1r = 0, segmentT2r = 0, segmentT3r = 0, segmentT4r = 0,
                segmentT5r = 0, segmentT6r = 0, segmentT7r = 0;
        // Each value falls into at most one bucket, since the seven tests compare against distinct
        // values.
        for (int p = 0; p < pickSegmentsCounter.size(); p++) {
            if (((int) pickSegmentsCounter.get(p)) == 1) segmentT1r++;
            if (((int) pickSegmentsCounter.get(p)) == 2) segmentT2r++;
            if (((int) pickSegmentsCounter.get(p)) == 3) segmentT3r++;
            if (((int) pickSegmentsCounter.get(p)) == 4) segmentT4r++;
            if (((int) pickSegmentsCounter.get(p)) == 5) segmentT5r++;
            if (((int) pickSegmentsCounter.get(p)) == 6) segmentT6r++;
            if (((int) pickSegmentsCounter.get(p)) == 7) segmentT7r++;
        }
        segmentT1rFullCounter.setText(String.valueOf(segmentT1r));
        segmentT2rFullCounter.setText(String.valueOf(segmentT2r));
        segmentT3rFullCounter.setText(String.valueOf(segmentT3r));
        segmentT4rFullCounter.setText(String.valueOf(segmentT4r));
        segmentT5rFullCounter.setText(String.valueOf(segmentT5r));
        segmentT6rFullCounter.setText(String.valueOf(segmentT6r));
        segmentT7rFullCounter.setText(String.valueOf(segmentT7r));

        // The only button just closes the dialog, and nothing else is changed.
        dialogBuilder.setPositiveButton(getString(android.R.string.ok),
                (dialog, id) -> { dialog.dismiss(); });
        dialogBuilder.show();
    }
    /**
     * Converts the screen width from pixels to density-independent pixels, truncating. For
     * example, 1080 px at density 2.625 gives 411 dp, which is used as the banner width.
     */
    private int screenWidthDp() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        return (int) (widthPixels / density);
    }
    /**
     * Replaces the in-memory history with the text stored by saveHistory, split on commas.
     */
    private void loadHistory() {
        StringBuilder builder = new StringBuilder();
        // Clears the existing list object instead of replacing it, so the adapter built in
        // onCreate over this list keeps seeing the same object.
        if (!history.isEmpty()) {
            history.clear();
        }

        SharedPreferences preferences = getSharedPreferences("PREFS_749N",
                MODE_PRIVATE);

        // Reads keys "0", "1", ... up to the number of stored entries, treating a missing key as
        // "0" and concatenating without a separator. With the single key "0" that saveHistory
        // writes, this reads exactly that key.
        for (int i = 0; i < preferences.getAll().size(); i++) {
            builder.append(preferences.getString(String.valueOf(i),
                    String.valueOf(0)));
        }
        // Loads only when the text splits into more than six fields, that is, at least one full
        // seven-number pick; shorter text leaves history empty.
        if (builder.toString().split(",").length > 6) {
            String[] array = builder.toString().split(",");
            int length = array.length;
            // copyOf with the array's own length yields the same split fields.
            array = Arrays.copyOf(builder.toString().split(","), length);
            history.addAll(Arrays.asList(array));
        }
        // The toast reports whether any pick was loaded.
        if (history.isEmpty()) {
            //no history to load
            Toast toast = Toast.makeText(getApplicationContext(),
                    R.string.no_history_toast_749_pick,
                    Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            //history loaded from file
            Toast toast = Toast.makeText(getApplicationContext(),
                    R.string.history_loaded_toast,
                    Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
    /**
     * Stores history as one comma-joined string under key "0" after erasing the preference file.
     * For example, ["3","17","40"] is stored as "3,17,40".
     */
    private void saveHistory() {
        SharedPreferences preferences_save = getSharedPreferences("PREFS_749N",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences_save.edit();
        // Erases every key first, so no value from an earlier save is left next to the new one.
        editor.clear().apply();
        final StringBuilder builder = new StringBuilder();

        // Puts a comma after every entry except the last, so the string never ends with a
        // separator.
        for (int i = 0; i < history.size(); i++) {
            if (i < (history.size() - 1)) {
                builder.append(history.get(i)).append(",");
            } else {
                builder.append(history.get(i));
            }
        }
        // Writes the same joined value once per entry. When history is empty the body never runs,
        // so the preferences stay erased and the next load finds nothing.
        for (int i = 0; i < history.size(); i++) {
            editor.putString("0", String.valueOf(builder));
            editor.apply();
        }
        Toast toast = Toast.makeText(getApplicationContext(),
                R.string.history_saved_toast,
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    /**
     * The Up arrow enabled in onCreate closes this activity.
     */
    @Override
    public boolean onSupportNavigateUp() {
        this.finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_749_pick);

        // The action bar may be absent depending on the theme, hence the null check.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Requests a sticky banner as wide as the screen, using the width from screenWidthDp.
        adView = findViewById(R.id.adView);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        adView.setAdSize(BannerAdSize.stickySize(this, screenWidthDp()));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // A fresh list is made on every onCreate, and the adapter below is built over it. onResume
        // runs after onCreate, so loadHistory then fills this same list.
        history = new ArrayList<>();
        historyGrid = findViewById(R.id.historyGrid);

        generatorLayout = findViewById(R.id.generatorLayout);
        resultsLayout = findViewById(R.id.historyLayout);

        numberButton1 = findViewById(R.id.numberButton1);
        numberButton2 = findViewById(R.id.numberButton2);
        numberButton3 = findViewById(R.id.numberButton3);
        numberButton4 = findViewById(R.id.numberButton4);
        numberButton5 = findViewById(R.id.numberButton5);
        numberButton6 = findViewById(R.id.numberButton6);
        numberButton7 = findViewById(R.id.numberButton7);

        numberField1 = findViewById(R.id.numberField1);
        numberField2 = findViewById(R.id.numberField2);
        numberField3 = findViewById(R.id.numberField3);
        numberField4 = findViewById(R.id.numberField4);
        numberField5 = findViewById(R.id.numberField5);
        numberField6 = findViewById(R.id.numberField6);
        numberField7 = findViewById(R.id.numberField7);

        checkButton = findViewById(R.id.checkButton);
        // Scores every saved pick against the seven typed numbers.
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Typed values are compared as raw strings, so only the exact decimal text of a
                // one-based number matches. For example, "7" matches stored index "6", but "07" or
                // " 7" do not.
                String recorded1 = numberField1.getText().toString();
                String recorded2 = numberField2.getText().toString();
                String recorded3 = numberField3.getText().toString();
                String recorded4 = numberField4.getText().toString();
                String recorded5 = numberField5.getText().toString();
                String recorded6 = numberField6.getText().toString();
                String recorded7 = numberField7.getText().toString();

                // segmentsCounter receives one Integer per complete pick. historyLists is not read
                // afterwards.
                ArrayList segmentsCounter = new ArrayList<>();
                ArrayList historyLists = new ArrayList<>();

                // Integer division skips trailing entries that do not form a full pick of seven.
                // For example, 15 entries give two picks.
                for (int u = 0; u < history.size() / 7; u++) {
                    // Counts how many of the seven numbers in pick u appear in any typed field.
                    // Each position adds at most 1, even if the same number is typed into several
                    // fields.
                    int counterT1raw = 0;

                    // Position 0 of pick u, converted to its one-based form before comparison.
                    if ((String.valueOf(Integer.parseInt((String) history.get((u * 7))) + 1)).equals(recorded1) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7))) + 1)).equals(recorded2) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7))) + 1)).equals(recorded3) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7))) + 1)).equals(recorded4) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7))) + 1)).equals(recorded5) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7))) + 1)).equals(recorded6) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7))) + 1)).equals(recorded7))
                        counterT1raw++;

                    // Position 1 of pick u, tested against all seven fields the same way.
                    if ((String.valueOf(Integer.parseInt((String) history.get((u * 7) + 1)) + 1)).equals(recorded1) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 1)) + 1)).equals(recorded2) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 1)) + 1)).equals(recorded3) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 1)) + 1)).equals(recorded4) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 1)) + 1)).equals(recorded5) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 1)) + 1)).equals(recorded6) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 1)) + 1)).equals(recorded7))
                        counterT1raw++;

                    if ((String.valueOf(Integer.parseInt((String) history.get((u * 7) + 2)) + 1)).equals(recorded1) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 2)) + 1)).equals(recorded2) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 2)) + 1)).equals(recorded3) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 2)) + 1)).equals(recorded4) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 2)) + 1)).equals(recorded5) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 2)) + 1)).equals(recorded6) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 2)) + 1)).equals(recorded7))
                        counterT1raw++;

                    if ((String.valueOf(Integer.parseInt((String) history.get((u * 7) + 3)) + 1)).equals(recorded1) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 3)) + 1)).equals(recorded2) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 3)) + 1)).equals(recorded3) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 3)) + 1)).equals(recorded4) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 3)) + 1)).equals(recorded5) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 3)) + 1)).equals(recorded6) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 3)) + 1)).equals(recorded7))
                        counterT1raw++;

                    if ((String.valueOf(Integer.parseInt((String) history.get((u * 7) + 4)) + 1)).equals(recorded1) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 4)) + 1)).equals(recorded2) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 4)) + 1)).equals(recorded3) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 4)) + 1)).equals(recorded4) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 4)) + 1)).equals(recorded5) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 4)) + 1)).equals(recorded6) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 4)) + 1)).equals(recorded7))
                        counterT1raw++;

                    if ((String.valueOf(Integer.parseInt((String) history.get((u * 7) + 5)) + 1)).equals(recorded1) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 5)) + 1)).equals(recorded2) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 5)) + 1)).equals(recorded3) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 5)) + 1)).equals(recorded4) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 5)) + 1)).equals(recorded5) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 5)) + 1)).equals(recorded6) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 5)) + 1)).equals(recorded7))
                        counterT1raw++;

                    // Last position of pick u. After this test the counter holds a value from 0 to
                    // 7.
                    if ((String.valueOf(Integer.parseInt((String) history.get((u * 7) + 6)) + 1)).equals(recorded1) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 6)) + 1)).equals(recorded2) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 6)) + 1)).equals(recorded3) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 6)) + 1)).equals(recorded4) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 6)) + 1)).equals(recorded5) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 6)) + 1)).equals(recorded6) ||
                            (String.valueOf(Integer.parseInt((String) history.get((u * 7) + 6)) + 1)).equals(recorded7))
                        counterT1raw++;

                    // Counters are added in history order, so entry p of segmentsCounter belongs
                    // to pick p.
                    segmentsCounter.add(counterT1raw);
                }
                displayStatistics(Seven49.this, segmentsCounter);
            }
        });

        // Each cell gets its own listener carrying its index, which is also its offset into
        // buttonIds.
        for (int i = 0; i < 49; i++) {
            gridButtons[i] = findViewById(buttonIds[i]);
            gridButtons[i].setOnClickListener(new NumberClickListener(this, i));
        }

        // Starts every cell untinted with black text. Below API 29 the clear is posted to the main
        // thread with a 1 ms delay instead of running immediately.
        for (int i = 0; i < 49; i++) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[i].getBackground();
                background.clearColorFilter();
            } else {
                final int index = i;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        gridButtons[index].getBackground().clearColorFilter();
                    }
                }, 1);
            }
            gridButtons[i].setTextColor(Color.parseColor("#000000"));
        }

        final Button toggleButton = findViewById(R.id.toggleButton_749);
        toggleButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // toggleCount starts at 0, so the first click hides the generator and shows the
                // history panel, and each further click swaps them back.
                if (toggleCount % 2 == 0) {
                    generatorLayout.setVisibility(View.GONE);
                    resultsLayout.setVisibility(View.VISIBLE);
                    historyGrid.setVisibility(View.VISIBLE);
                    toggleButton.setText(R.string.toggle_button_generator_test);
                } else {
                    generatorLayout.setVisibility(View.VISIBLE);
                    resultsLayout.setVisibility(View.GONE);
                    historyGrid.setVisibility(View.GONE);
                    toggleButton.setText(getString(R.string.toggle_button_history_test));
                }
                toggleCount++;
            }
        });
        //create a new instance of adapter that take two parameters as value
        adapter = new Pick749RowAdapter(this, history);
        //Assign the value to the gridView by setting adapter method
        historyGrid.setAdapter(adapter);
        historyGrid.setSelection(history.size() / 7);//history list scrolled to the bottom row
    }
    /**
     * Saving on every pause and loading on every resume keep the stored copy and the in-memory
     * list in step.
     */
    @Override
    public void onPause() {
        super.onPause();
        saveHistory();
    }
    @Override
    public void onResume() {
        super.onResume();
        loadHistory();
    }
    /**
     * Completes a pick with random numbers around the user's marks, colors the grid and records
     * the pick.
     */
    public void onclick749(View view) {
        ArrayList numbers = new ArrayList();
        ArrayList full = new ArrayList();
        //Loop to add numbers not already selected
        for (int i = 0; i < 49; i++) {
            if (!selected.contains(String.valueOf(i))) {
                numbers.add(String.valueOf(i));
            }
        }
        //Shuffle numbers to add multiple random numbers
        Collections.shuffle(numbers);
        //Add user-selected numbers
        full.addAll(selected);
        //Add multiple random numbers
        full.addAll(numbers);
        // Only full and pick are used below.
        numbers.clear();
        //Select the first 7 numbers
        ArrayList pick = new ArrayList(full.subList(0, 7));
        // Shuffled again so the marked numbers do not always fill the first result slots.
        Collections.shuffle(pick);
        //Clear all previous colors
        for (int i = 0; i < 49; i++) {
            // Below API 29 these clears are posted before the tint runnables further down, with
            // the same 1 ms delay. The main queue runs them first, so they do not wipe the new
            // tints.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[i].getBackground();
                background.clearColorFilter();
            } else {
                final int index = i;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        gridButtons[index].getBackground().clearColorFilter();
                    }
                }, 1);
            }
            gridButtons[i].setTextColor(Color.parseColor("#000000"));
        }
        //Select the first 7 numbers
        final String picked0 = (String) pick.get(0);
        final String picked1 = (String) pick.get(1);
        final String picked2 = (String) pick.get(2);
        final String picked3 = (String) pick.get(3);
        final String picked4 = (String) pick.get(4);
        final String picked5 = (String) pick.get(5);
        final String picked6 = (String) pick.get(6);
        //Highlight user-chosen numbers in orange and randomly selected numbers in green
        if (selected.contains(picked0)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(picked0)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                // On versions below API 29 the PorterDuff overload is applied in a posted
                // runnable, which captures the final picked0.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        gridButtons[Integer.parseInt(picked0)].getBackground().setColorFilter(Color.parseColor("#FF9800"),
                                PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(picked0)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        gridButtons[Integer.parseInt(picked0)].getBackground().setColorFilter(Color.parseColor("#15b453"),
                                PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }

        if (selected.contains(picked1)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(picked1)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        gridButtons[Integer.parseInt(picked1)].getBackground().setColorFilter(Color.parseColor("#FF9800"),
                                PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(picked1)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        gridButtons[Integer.parseInt(picked1)].getBackground().setColorFilter(Color.parseColor("#15b453"),
                                PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }

        if (selected.contains(picked2)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(picked2)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        gridButtons[Integer.parseInt(picked2)].getBackground().setColorFilter(Color.parseColor("#FF9800"),
                                PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(picked2)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        gridButtons[Integer.parseInt(picked2)].getBackground().setColorFilter(Color.parseColor("#15b453"),
                                PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }

        if (selected.contains(picked3)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(picked3)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        gridButtons[Integer.parseInt(picked3)].getBackground().setColorFilter(Color.parseColor("#FF9800"),
                                PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(picked3)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        gridButtons[Integer.parseInt(picked3)].getBackground().setColorFilter(Color.parseColor("#15b453"),
                                PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }

        if (selected.contains(picked4)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(picked4)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        gridButtons[Integer.parseInt(picked4)].getBackground().setColorFilter(Color.parseColor("#FF9800"),
                                PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(picked4)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        gridButtons[Integer.parseInt(picked4)].getBackground().setColorFilter(Color.parseColor("#15b453"),
                                PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }

        if (selected.contains(picked5)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(picked5)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        gridButtons[Integer.parseInt(picked5)].getBackground().setColorFilter(Color.parseColor("#FF9800"),
                                PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(picked5)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        gridButtons[Integer.parseInt(picked5)].getBackground().setColorFilter(Color.parseColor("#15b453"),
                                PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }

        if (selected.contains(picked6)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(picked6)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        gridButtons[Integer.parseInt(picked6)].getBackground().setColorFilter(Color.parseColor("#FF9800"),
                                PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(picked6)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        gridButtons[Integer.parseInt(picked6)].getBackground().setColorFilter(Color.parseColor("#15b453"),
                                PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }

        //Text colors for selected numbers set here
        gridButtons[Integer.parseInt(picked0)].setTextColor(Color.parseColor("#ffffff"));
        // Each index is 0..48 and distinct within the pick, so all seven cells get white text.
        gridButtons[Integer.parseInt(picked1)].setTextColor(Color.parseColor("#ffffff"));
        gridButtons[Integer.parseInt(picked2)].setTextColor(Color.parseColor("#ffffff"));
        gridButtons[Integer.parseInt(picked3)].setTextColor(Color.parseColor("#ffffff"));
        gridButtons[Integer.parseInt(picked4)].setTextColor(Color.parseColor("#ffffff"));
        gridButtons[Integer.parseInt(picked5)].setTextColor(Color.parseColor("#ffffff"));
        gridButtons[Integer.parseInt(picked6)].setTextColor(Color.parseColor("#ffffff"));
        //Show the picked numbers on the result buttons
        numberButton1.setText(String.valueOf(Integer.parseInt((String) pick.get(0)) + 1));
        // Each result button shows its stored index plus one, for example index "0" as 1.
        numberButton2.setText(String.valueOf(Integer.parseInt((String) pick.get(1)) + 1));
        numberButton3.setText(String.valueOf(Integer.parseInt((String) pick.get(2)) + 1));
        numberButton4.setText(String.valueOf(Integer.parseInt((String) pick.get(3)) + 1));
        numberButton5.setText(String.valueOf(Integer.parseInt((String) pick.get(4)) + 1));
        numberButton6.setText(String.valueOf(Integer.parseInt((String) pick.get(5)) + 1));
        numberButton7.setText(String.valueOf(Integer.parseInt((String) pick.get(6)) + 1));
        //Selected numbers are added to history
        history.add((String) pick.get(0));
        // The pick is appended as one seven-entry block in its shuffled display order. It reaches
        // storage only on the next onPause or reset.
        history.add((String) pick.get(1));
        history.add((String) pick.get(2));
        history.add((String) pick.get(3));
        history.add((String) pick.get(4));
        history.add((String) pick.get(5));
        history.add((String) pick.get(6));
        //create a new instance of adapter that take two parameters as value
        adapter = new Pick749RowAdapter(this, history);
        //Assign the value to the gridView by setting adapter method
        historyGrid.setAdapter(adapter);
        // A new adapter over the same history list is attached after every pick before scrolling.
        historyGrid.setSelection(history.size() / 7);//history list scrolled to the bottom row
    }

    /**
     * Clears the marks, typed numbers, shown pick and the whole history, then saves. For an empty
     * list, saveHistory only erases the preference file, so the stored history is wiped too.
     */
    public void onclick749_reset(View view) {
        for (int i = 0; i < 49; i++) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[i].getBackground();
                background.clearColorFilter();
            } else {
                final int index = i;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        gridButtons[index].getBackground().clearColorFilter();
                    }
                }, 1);
            }
            gridButtons[i].setTextColor(Color.parseColor("#000000"));
        }
        // Emptied together with selectedCount, so the seven-mark limit in NumberClickListener
        // starts over.
        if (!selected.isEmpty()) {
            //clears the user-selected numbers
            selected.clear();
        }
        selectedCount = 0;
        //set results text to an empty string
        numberField1.setText("");
        numberField2.setText("");
        numberField3.setText("");
        numberField4.setText("");
        numberField5.setText("");
        numberField6.setText("");
        numberField7.setText("");
        if (!history.isEmpty()) {
            history.clear();
        }
        // history was emptied in place, so the grid is redrawn here instead of given a new
        // adapter.
        adapter.notifyDataSetChanged();//reset history list
        historyGrid.invalidateViews();
        numberButton1.setText("");
        numberButton2.setText("");
        numberButton3.setText("");
        numberButton4.setText("");
        numberButton5.setText("");
        numberButton6.setText("");
        numberButton7.setText("");

        Toast toast = Toast.makeText(getApplicationContext(),
                R.string.reset_history_toast,
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        // Saving immediately makes the reset persist even before the next pause.
        saveHistory();
    }
}
