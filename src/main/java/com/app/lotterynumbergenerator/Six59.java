/*
 * Runs a 6-from-59 number picker screen. The user may tap up to six of 59 grid buttons, and each
 * call of the generate handler draws a six-number set that always contains those taps and fills
 * the rest at random. Each set is appended to a flat list that is shown in a grid and kept in
 * shared preferences. Buttons, selections and stored picks all use zero-based indices as strings,
 * and one is added only when a number is shown or compared with typed text. onPause writes the
 * list as one comma-joined string and onResume reads it back. A check button tallies how many
 * stored sets hit one to six typed numbers, a toggle swaps layouts, and a reset clears selections,
 * sets and preferences together.
 */
package com.app.lotterynumbergenerator;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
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

/**
 * The activity instance is handed to each NumberClickListener and to showStats, which read and
 * change its selection fields and buttons directly.
 */
public class Six59 extends AppCompatActivity {

    /**
     * The array index is the zero-based value stored in selections and picks, so those strings
     * index this array directly; the result buttons and the check add one to it.
     */
    Button[] numberButtons = new Button[59];
    /**
     * Flat list of zero-based numbers as strings, six entries per generated set in draw order:
     * entries 0-5 are the first set, 6-11 the second, and so on. onCreate replaces it with a new
     * empty list, and loadPicks and the reset handler clear it in place.
     */
    static ArrayList picks;
    static GridView pickGrid;
    static Pick659RowAdapter pickAdapter;
    LinearLayout pickLayout, resultLayout;
    Button submitButton, resultButton1, resultButton2, resultButton3, resultButton4, resultButton5, resultButton6;
    EditText guessInput1, guessInput2, guessInput3, guessInput4, guessInput5, guessInput6;
    private BannerAdView adBanner;

    /**
     * Resource IDs in number order; onCreate binds buttonResIds[i] to numberButtons[i], so
     * reordering this table changes which button stands for which number.
     */
    int[] buttonResIds = new int[]{
            R.id.cell659_1, R.id.cell659_2, R.id.cell659_3, R.id.cell659_4, R.id.cell659_5, R.id.cell659_6,
            R.id.cell659_7, R.id.cell659_8, R.id.cell659_9, R.id.cell659_10, R.id.cell659_11, R.id.cell659_12,
            R.id.cell659_13, R.id.cell659_14, R.id.cell659_15, R.id.cell659_16, R.id.cell659_17, R.id.cell659_18,
            R.id.cell659_19, R.id.cell659_20, R.id.cell659_21, R.id.cell659_22, R.id.cell659_23, R.id.cell659_24,
            R.id.cell659_25, R.id.cell659_26, R.id.cell659_27, R.id.cell659_28, R.id.cell659_29, R.id.cell659_30,
            R.id.cell659_31, R.id.cell659_32, R.id.cell659_33, R.id.cell659_34, R.id.cell659_35, R.id.cell659_36,
            R.id.cell659_37, R.id.cell659_38, R.id.cell659_39, R.id.cell659_40, R.id.cell659_41, R.id.cell659_42,
            R.id.cell659_43, R.id.cell659_44, R.id.cell659_45, R.id.cell659_46, R.id.cell659_47, R.id.cell659_48,
            R.id.cell659_49, R.id.cell659_50, R.id.cell659_51, R.id.cell659_52, R.id.cell659_53, R.id.cell659_54,
            R.id.cell659_55, R.id.cell659_56, R.id.cell659_57, R.id.cell659_58, R.id.cell659_59
    };

    /**
     * Only its parity is tested by the toggle listener: an even value before a tap switches to the
     * results layout, an odd one switches back.
     */
    int toggleCount = 0;
    /**
     * Tapped numbers as zero-based index strings in tap order, with no duplicates, because tapping
     * a selected number removes it instead of adding it again.
     */
    ArrayList selectedNumbers = new ArrayList();
    /**
     * Kept equal to selectedNumbers.size() by the click listener and the reset handler; it caps
     * selections at six.
     */
    int selectedCount = 0;

    /**
     * Tallies the match counts from the check handler. alStats holds one Integer per stored set,
     * and each value from 1 to 6 increments its own counter, so for [2, 0, 2, 6] the dialog shows
     * 2 for two matches, 1 for six matches and 0 elsewhere. Sets with zero matches are not counted
     * anywhere.
     */
    private void buildStatsDialog(ArrayList alStats) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Six59.this);
        // Inflated with the content view as parent for layout params but not attached (false),
        // because the dialog takes the view through setView.
        View statsView = LayoutInflater.from(Six59.this).inflate(R.layout.popup_statistics659, findViewById(android.R.id.content), false);
        TextView stat1 = statsView.findViewById(R.id.one_match_count);
        TextView stat2 = statsView.findViewById(R.id.two_match_count);
        TextView stat3 = statsView.findViewById(R.id.three_match_count);
        TextView stat4 = statsView.findViewById(R.id.four_match_count);
        TextView stat5 = statsView.findViewById(R.id.five_match_count);
        TextView stat6 = statsView.findViewById(R.id.six_match_count);
        builder.setView (statsView);

        int numberOf1s = 0;
        int numberOf2s = 0;
        int numberOf3s = 0;
        int numberOf4s = 0;
        int numberOf5s = 0;
        int numberOf6s = 0;

        // Each element was autoboxed from an int in the check handler, so the (int) cast unboxes
        // it; the six tests are exclusive because a value can equal at most one of them.
        for (int i = 0; i < alStats.size(); i++) {
            if ((int) alStats.get((i)) == 1) {
                numberOf1s = numberOf1s + 1;
            }
            if ((int) alStats.get((i)) == 2) {
                numberOf2s = numberOf2s + 1;
            }
            if ((int) alStats.get((i)) == 3) {
                numberOf3s = numberOf3s + 1;
            }
            if ((int) alStats.get((i)) == 4) {
                numberOf4s = numberOf4s + 1;
            }
            if ((int) alStats.get((i)) == 5) {
                numberOf5s = numberOf5s + 1;
            }
            if ((int) alStats.get((i)) == 6) {
                numberOf6s = numberOf6s + 1;
            }
        }
        stat1.setText(String.valueOf(numberOf1s));
        stat2.setText(String.valueOf(numberOf2s));
        stat3.setText(String.valueOf(numberOf3s));
        stat4.setText(String.valueOf(numberOf4s));
        stat5.setText(String.valueOf(numberOf5s));
        stat6.setText(String.valueOf(numberOf6s));

        builder.setPositiveButton(getString(android.R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.show();
    }

    /**
     * Converts the default display's width from pixels to density-independent pixels for the
     * sticky banner size; for 1080 px at density 2.75 the division gives 392.7 and the int cast
     * truncates it to 392.
     */
    private int getScreenWidthDp() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float widthPixels = (float) outMetrics.widthPixels;
        return (int) (widthPixels / density);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which would otherwise find nothing.
        setContentView(R.layout.layout_six59);

        // The action bar can be absent under a theme without one, hence the null check; the up
        // arrow it enables is handled by onSupportNavigateUp.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Find the ad banner view.
        adBanner = findViewById(R.id.adView);

        // Set the ad unit ID.
        adBanner.setAdUnitId("YOUR_AD_UNIT_ID");

        // Set the ad size.
        adBanner.setAdSize(BannerAdSize.stickySize(Six59.this, getScreenWidthDp()));

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.
        adBanner.loadAd(adRequest);

        // A new empty list replaces any earlier static one; onResume, which runs after onCreate,
        // fills it from preferences.
        picks = new ArrayList();
        pickGrid = findViewById(R.id.six59_grid);
        pickLayout = findViewById(R.id.six59_pick_layout);
        resultLayout = findViewById(R.id.six59_result_layout);
        resultButton1 = findViewById(R.id.six59_result1);
        resultButton2 = findViewById(R.id.six59_result2);
        resultButton3 = findViewById(R.id.six59_result3);
        resultButton4 = findViewById(R.id.six59_result4);
        resultButton5 = findViewById(R.id.six59_result5);
        resultButton6 = findViewById(R.id.six59_result6);
        guessInput1 = findViewById(R.id.number_input1);
        guessInput2 = findViewById(R.id.number_input2);
        guessInput3 = findViewById(R.id.number_input3);
        guessInput4 = findViewById(R.id.number_input4);
        guessInput5 = findViewById(R.id.number_input5);
        guessInput6 = findViewById(R.id.number_input6);
        submitButton = findViewById(R.id.six59_check);

        // Compares every stored set with the six typed numbers. An empty field yields an empty
        // string that never equals a converted pick, so leaving fields blank only lowers the
        // possible matches.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Inputs stay raw text and are compared as strings, so a typed value matches only
                // when it reads exactly as the decimal number does, e.g. 7 but not 07.
                String strInput1 = guessInput1.getText().toString(), strInput2 = guessInput2.getText().toString(),
                        strInput3 = guessInput3.getText().toString(), strInput4 = guessInput4.getText().toString(),
                        strInput5 = guessInput5.getText().toString(), strInput6 = guessInput6.getText().toString();

                // alCountMatches receives one Integer per complete set, in stored order, and is
                // what the stats dialog tallies.
                ArrayList alCountMatches = new ArrayList();
                ArrayList alPicksBasic = new ArrayList();
                int nrOfMatches = 0;

                // picks.size() / 6 is integer division, so 14 entries give two sets and a trailing
                // partial set is skipped; i * 6 is the first entry of set i.
                for (int i = 0; i < picks.size() / 6; i++) {

                    // Stored entries are zero-based, so one is added before comparing: stored "6"
                    // becomes "7" and matches a typed 7. An entry counts once even when the same
                    // number was typed in several fields, so a set scores at most 6.
                    if (String.valueOf(Integer.parseInt((String)picks.get(i * 6)) + 1).equals(strInput1) || String.valueOf(Integer.parseInt((String)picks.get(i * 6)) + 1).equals(strInput2) ||
                            String.valueOf(Integer.parseInt((String)picks.get(i * 6)) + 1).equals(strInput3) || String.valueOf(Integer.parseInt((String)picks.get(i * 6)) + 1).equals(strInput4) ||
                            String.valueOf(Integer.parseInt((String)picks.get(i * 6)) + 1).equals(strInput5) || String.valueOf(Integer.parseInt((String)picks.get(i * 6)) + 1).equals(strInput6)) {
                        nrOfMatches = nrOfMatches + 1;
                    }
                    if (String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 1)) + 1).equals(strInput1) || String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 1)) + 1).equals(strInput2) ||
                            String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 1)) + 1).equals(strInput3) || String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 1)) + 1).equals(strInput4) ||
                            String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 1)) + 1).equals(strInput5) || String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 1)) + 1).equals(strInput6)) {
                        nrOfMatches = nrOfMatches + 1;
                    }
                    if (String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 2)) + 1).equals(strInput1) || String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 2)) + 1).equals(strInput2) ||
                            String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 2)) + 1).equals(strInput3) || String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 2)) + 1).equals(strInput4) ||
                            String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 2)) + 1).equals(strInput5) || String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 2)) + 1).equals(strInput6)) {
                        nrOfMatches = nrOfMatches + 1;
                    }
                    if (String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 3)) + 1).equals(strInput1) || String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 3)) + 1).equals(strInput2) ||
                            String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 3)) + 1).equals(strInput3) || String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 3)) + 1).equals(strInput4) ||
                            String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 3)) + 1).equals(strInput5) || String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 3)) + 1).equals(strInput6)) {
                        nrOfMatches = nrOfMatches + 1;
                    }
                    if (String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 4)) + 1).equals(strInput1) || String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 4)) + 1).equals(strInput2) ||
                            String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 4)) + 1).equals(strInput3) || String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 4)) + 1).equals(strInput4) ||
                            String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 4)) + 1).equals(strInput5) || String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 4)) + 1).equals(strInput6)) {
                        nrOfMatches = nrOfMatches + 1;
                    }
                    if (String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 5)) + 1).equals(strInput1) || String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 5)) + 1).equals(strInput2) ||
                            String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 5)) + 1).equals(strInput3) || String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 5)) + 1).equals(strInput4) ||
                            String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 5)) + 1).equals(strInput5) || String.valueOf(Integer.parseInt((String)picks.get(i * 6 + 5)) + 1).equals(strInput6)) {
                        nrOfMatches = nrOfMatches + 1;
                    }
                    // The count is stored for this set and reset so the next set starts from zero.
                    alCountMatches.add(nrOfMatches);
                    nrOfMatches = 0;
                }

                showStats(Six59.this, alCountMatches);
            }
        });

        // Link each button to its corresponding resource ID
        for (int i = 0; i < 59; i++) {
            // Each listener keeps its own index and the activity, so the tapped number is known
            // without reading the button's label.
            numberButtons[i] = findViewById(buttonResIds[i]);
            final int finalI = i;
            numberButtons[i].setOnClickListener(new NumberClickListener(Six59.this, finalI));
        }

        // Set initial colors
        for (int i = 0; i < 59; i++) {
            // On API 29 and above the background filter is cleared immediately. Older versions
            // clear it in a task posted to run after 1 ms. The text colour is set synchronously
            // either way, so on older devices it changes before the background does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // BlendModeColorFilter needs API 29 (Q), so only this branch may use it; the other
                // branch uses the older PorterDuff overload.
                numberButtons[i].getBackground().clearColorFilter();
            } else {
                final int finalI = i;
                // A Handler built with no arguments uses the current thread's looper, here the
                // main thread, so the clear runs on the UI thread once the current work is done.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[finalI].getBackground().clearColorFilter();
                    }
                }, 1L);
            }
            // Resets the label to the default text colour; selected and drawn cells later switch
            // it to white.
            numberButtons[i].setTextColor(Color.parseColor("#000000"));
        }

        final Button toggleButton = findViewById(R.id.six59_toggle);
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An even count shows the results layout together with the stored-sets grid; an
                // odd count goes back. The count rises after the branch, so the first tap takes
                // the even path.
                if (toggleCount % 2 == 0) {
                    pickLayout.setVisibility(View.GONE);
                    resultLayout.setVisibility(View.VISIBLE);
                    pickGrid.setVisibility(View.VISIBLE);
                    toggleButton.setText(R.string.back_to_numbers);
                } else {
                    pickLayout.setVisibility(View.VISIBLE);
                    resultLayout.setVisibility(View.GONE);
                    pickGrid.setVisibility(View.GONE);
                    toggleButton.setText(getString(R.string.show_saved_picks));
                }
                toggleCount++;
            }
        });

        // Builds the first adapter over the list picks refers to now; onclick649 creates a fresh
        // adapter after each draw.
        pickAdapter = new Pick659RowAdapter(this, picks);
        pickGrid.setAdapter(pickAdapter);
        // The position passed is the number of complete stored sets, e.g. 18 entries give 3.
        pickGrid.setSelection(picks.size() / 6);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen for the up arrow and returns true to mark the navigation handled.
        this.finish();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on every pause and loading on every resume means picks survive leaving the screen
        // through preferences; both steps show a toast each time.
        savePicks();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadPicks();
    }

    /**
     * Rebuilds picks from preferences. It concatenates the values of keys "0", "1", ... up to the
     * number of stored entries, splits the text on commas, and keeps the tokens only when there
     * are at least six, i.e. at least one full set. savePicks writes everything under key "0", so
     * after a save one key is read; e.g. "3,17,42,8,0,55" yields six entries.
     */
    private void loadPicks() {
        SharedPreferences settings;
        StringBuilder strBuilderPicks = new StringBuilder();

        // Cleared in place rather than replaced, so every holder of this static list sees the
        // reloaded contents.
        if (!picks.isEmpty()) {
            picks.clear();
        }

        settings = getSharedPreferences("PREFS_659N", MODE_PRIVATE);
        // Keys are read by position as strings; a key that is missing contributes the default
        // instead.
        for (int i = 0; i < settings.getAll().size(); i++) {
            strBuilderPicks.append(settings.getString(String.valueOf(i), String.valueOf(0)));
        }

        // Fewer than six comma-separated tokens means no full set is stored, so nothing is added
        // and the list stays empty.
        if (strBuilderPicks.toString().split(",").length > 5) {
            // Create a new array for the stored picks in the shared preferences
            String[] stored659Picks = strBuilderPicks.toString().split(",");
            // Add all picks from the shared preferences to the new array just created
            String[] add659Picks = Arrays.copyOf(stored659Picks, stored659Picks.length);
            // Add the values of the new array into the arraylist of picks
            picks.addAll(java.util.Arrays.asList(add659Picks));
        }

        // The toast reports the outcome: an empty list here means nothing usable was stored.
        if (picks.isEmpty()) {
            Toast toast = Toast.makeText(getApplicationContext(), R.string.no_saved_picks, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            Toast toast = Toast.makeText(getApplicationContext(), R.string.picks_loaded, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Writes picks as one comma-joined string under key "0" after wiping the file, e.g. ["3",
     * "17", "42"] becomes "3,17,42", which loadPicks splits back into the same three strings. With
     * an empty list nothing is written, so the file stays cleared.
     */
    private void savePicks() {
        SharedPreferences preferences = getSharedPreferences("PREFS_659N", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Clearing first drops every earlier key, so loadPicks, which reads keys by count, sees
        // only what this call writes.
        editor.clear().apply();

        StringBuilder strBuilderPicks = new StringBuilder();
        for (int i = 0; i < picks.size(); i++) {
            // A comma goes after every entry except the last, so splitting on load returns no
            // empty trailing token.
            if (i < picks.size()-1) {
                strBuilderPicks.append((String)picks.get(i)).append(",");
            } else {
                strBuilderPicks.append((String)picks.get(i));
            }
        }

        // Save the arraylist of picks, by storing all sets of picks as one single string, into the shared preference
        for (int j = 0; j < picks.size(); j++) {
            // Each pass puts the same string under the same key, so the stored result is one entry
            // whatever the size of picks; apply commits to memory at once and writes to disk in
            // the background.
            editor.putString("0", String.valueOf(strBuilderPicks));
            editor.apply();
        }

        Toast toast = Toast.makeText(getApplicationContext(), R.string.picks_saved, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Draws one set of six. Every unselected index 0-58 is shuffled and appended after the user's
     * selections, and the first six are taken, so all selections (at most six) are kept and the
     * rest are random and distinct. E.g. with "4" and "10" selected the set is 4, 10 and four
     * random others, reshuffled so selections are not always first. The set is coloured on the
     * grid, shown one-based on the result buttons and appended to picks.
     */
    public void onclick649(View view) {

        ArrayList alWhiteNumbers = new ArrayList();
        ArrayList alNumbersToChoose = new ArrayList();
        ArrayList alCombinedNumbers = new ArrayList();
        String a, b, c, d, e, f;

        // Leaving selected indices out here keeps the combined list free of duplicates, so the six
        // taken are distinct.
        for (int numberLoop = 0; numberLoop < 59; numberLoop++) {
            if (!selectedNumbers.contains(String.valueOf(numberLoop))) {
                alWhiteNumbers.add(String.valueOf(numberLoop));
            }
        }

        Collections.shuffle(alWhiteNumbers);
        alCombinedNumbers.addAll(selectedNumbers);
        alCombinedNumbers.addAll(alWhiteNumbers);
        alWhiteNumbers.clear();
        // The combined list always holds 59 entries, so subList(0, 6) cannot run past its end; the
        // six are copied into their own list before shuffling.
        alNumbersToChoose.addAll(alCombinedNumbers.subList(0, 6));
        // Shuffling again moves the user's selections to random positions in the shown and stored
        // order.
        Collections.shuffle(alNumbersToChoose);

        // Resets the colors back to the default
        for (int i = 0; i < 59; i++) {
            // Clears colours left by the previous draw or by taps before this set is coloured. On
            // older APIs the clears are posted first and the colour posts below follow with the
            // same delay, so they run after the clears.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[i].getBackground().clearColorFilter();
            } else {
                final int finalI = i;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[finalI].getBackground().clearColorFilter();
                    }
                }, 1L);
            }
            numberButtons[i].setTextColor(Color.parseColor("#000000"));
        }

        // Determine whether to display the correct color, based upon whether the button was previously selected by the user or not
        a = (String) alNumbersToChoose.get(0);
        // These six locals hold zero-based index strings and are read inside the posted Runnables
        // below, which Java allows only because each is assigned exactly once.
        b = (String) alNumbersToChoose.get(1);
        c = (String) alNumbersToChoose.get(2);
        d = (String) alNumbersToChoose.get(3);
        e = (String) alNumbersToChoose.get(4);
        f = (String) alNumbersToChoose.get(5);

        // Toggles the buttons on the grid for the chosen numbers
        if (selectedNumbers.contains(a)) {
            // Toggle the buttons on the grid for the chosen numbers to orange
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Numbers the user had selected get the orange filter and the others in the set
                // get the green one in the else branch, so the grid shows which numbers were
                // chosen and which were drawn.
                numberButtons[Integer.parseInt(a)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(a)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1L);
            }
        } else {
            // Toggle the new buttons on the grid for the chosen numbers to green
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[Integer.parseInt(a)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(a)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1L);
            }
        }

        // Now repeat this "if" sequence for the remaining five numbers
        if (selectedNumbers.contains(b)) {
            // Same orange-or-green choice for b; the remaining blocks differ only in the variable
            // they read.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[Integer.parseInt(b)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(b)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1L);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[Integer.parseInt(b)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(b)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1L);
            }
        }

        if (selectedNumbers.contains(c)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[Integer.parseInt(c)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(c)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1L);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[Integer.parseInt(c)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(c)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1L);
            }
        }

        if (selectedNumbers.contains(d)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[Integer.parseInt(d)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(d)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1L);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[Integer.parseInt(d)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(d)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1L);
            }
        }

        if (selectedNumbers.contains(e)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[Integer.parseInt(e)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(e)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1L);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[Integer.parseInt(e)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(e)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1L);
            }
        }

        if (selectedNumbers.contains(f)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[Integer.parseInt(f)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(f)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1L);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[Integer.parseInt(f)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(f)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1L);
            }
        }

        // Change the text color for all chosen numbers to white
        numberButtons[Integer.parseInt(a)].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(b)].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(c)].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(d)].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(e)].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(f)].setTextColor(Color.parseColor("#ffffff"));

        // Switches the text on each of the six buttons of the unit page
        resultButton1.setText(String.valueOf(Integer.parseInt((String)alNumbersToChoose.get(0)) + 1));
        // The result buttons show the index plus one, so stored "0" appears as 1 and "58" as 59.
        resultButton2.setText(String.valueOf(Integer.parseInt((String)alNumbersToChoose.get(1)) + 1));
        resultButton3.setText(String.valueOf(Integer.parseInt((String)alNumbersToChoose.get(2)) + 1));
        resultButton4.setText(String.valueOf(Integer.parseInt((String)alNumbersToChoose.get(3)) + 1));
        resultButton5.setText(String.valueOf(Integer.parseInt((String)alNumbersToChoose.get(4)) + 1));
        resultButton6.setText(String.valueOf(Integer.parseInt((String)alNumbersToChoose.get(5)) + 1));

        // Appended in the shuffled display order, so entries n*6 to n*6+5 match what the result
        // buttons showed for set n.
        picks.add(alNumbersToChoose.get(0));
        picks.add(alNumbersToChoose.get(1));
        picks.add(alNumbersToChoose.get(2));
        picks.add(alNumbersToChoose.get(3));
        picks.add(alNumbersToChoose.get(4));
        picks.add(alNumbersToChoose.get(5));

        // A fresh adapter over the grown list replaces the old one, and setSelection then moves to
        // the position equal to the set count.
        pickAdapter = new Pick659RowAdapter(this, picks);
        pickGrid.setAdapter(pickAdapter);
        pickGrid.setSelection(picks.size() / 6);
    }

    /**
     * Undoes grid colours, picks, selections and result texts, and through savePicks with an empty
     * list also the stored preferences. toggleCount is left alone, so the visible layout stays as
     * it is.
     */
    public void onclick659_reset(View view) {
        for (int i = 0; i < 59; i++) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[i].getBackground().clearColorFilter();
            } else {
                final int finalI = i;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[finalI].getBackground().clearColorFilter();
                    }
                }, 1L);
            }
            numberButtons[i].setTextColor(Color.parseColor("#000000"));
        }

        if (!picks.isEmpty()) {
            picks.clear();
        }

        if (!selectedNumbers.isEmpty()) {
            selectedNumbers.clear();
        }

        selectedCount = 0;

        // Invalidating the adapter and its views makes the grid redraw from the now-empty list.
        pickAdapter.notifyDataSetInvalidated();
        pickGrid.invalidateViews();

        resultButton1.setText("");
        resultButton2.setText("");
        resultButton3.setText("");
        resultButton4.setText("");
        resultButton5.setText("");
        resultButton6.setText("");

        Toast toast = Toast.makeText(getApplicationContext(), R.string.history_cleared, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        // Saving after clearing empties the preference file, because savePicks clears it and
        // writes nothing for an empty list; the next load then shows the no-saved-picks toast.
        savePicks();

    }
    /**
     * Static bridge that lets code holding only an activity reference open the stats dialog.
     */
    static void showStats (Six59 activity, ArrayList matchCounts) {activity.buildStatsDialog(matchCounts);}

    /**
     * Handles taps on one grid button by toggling its index in the activity's selection. The
     * static nested class holds the activity and index explicitly, and the posted Runnables reach
     * both through this listener.
     */
    static class NumberClickListener implements View.OnClickListener {
        final int index;

        final Six59 activity;

        NumberClickListener(Six59 activity, int index) {
            this.activity = activity;
            this.index = index;
        }

        @Override
        public void onClick(View v) {

            // The & is a non-short-circuit AND of two booleans and gives the same result as &&. A
            // number is added only while fewer than six are selected, so tapping an unselected
            // number at six does nothing.
            if (!activity.selectedNumbers.contains(String.valueOf(index))
                    & activity.selectedCount < 6) {
                // Change the color of the button on the grid to orange
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    activity.numberButtons[index].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
                } else {
                    new Handler().postDelayed(new HighlightCellRunnable(this), 1L);
                }
                // Change the color of the text to white
                activity.numberButtons[index].setTextColor(Color.parseColor("#ffffff"));
                // Increase the value of the increment of the selected counter
                activity.selectedCount = activity.selectedCount + 1;
                // Add the number of the button that was clicked into the arraylist of selected numbers
                activity.selectedNumbers.add(String.valueOf(index));
            } else if (activity.selectedNumbers.contains(String.valueOf(index))
                    & activity.selectedCount > 0) {
                // Deselecting clears the filter and restores the label colour; the count check
                // keeps selectedCount from going below zero.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    activity.numberButtons[index].getBackground().clearColorFilter();
                } else {
                    new Handler().postDelayed(new ResetCellRunnable(this), 1L);
                }
                activity.numberButtons[index].setTextColor(Color.parseColor("#000000"));
                activity.selectedCount = activity.selectedCount - 1;
                // Removes by position the first string equal to this index; remove(int) applies
                // because i is an int, and stopping after one is enough since the list holds no
                // duplicates.
                for (int i = 0; i < activity.selectedNumbers.size(); i++) {
                    if (activity.selectedNumbers.get(i).equals(String.valueOf(index))) {
                        activity.selectedNumbers.remove(i);
                        break;
                    }
                }
            }
        }

        /**
         * Selection path for APIs below 29: applies the orange MULTIPLY filter through the
         * PorterDuff overload when the posted delay runs.
         */
        static class HighlightCellRunnable implements Runnable {
            private final NumberClickListener listener;

            HighlightCellRunnable(NumberClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void run() {
                listener.activity.numberButtons[listener.index].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);

            }
        }

        /**
         * Deselection path for APIs below 29: clears the background filter when the posted delay
         * runs, after any earlier highlight posted for the same button.
         */
        static class ResetCellRunnable implements Runnable{
            private final NumberClickListener listener;


            ResetCellRunnable(NumberClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void run() {
                listener.activity.numberButtons[listener.index].getBackground().clearColorFilter();
            }
        }
    }
}
