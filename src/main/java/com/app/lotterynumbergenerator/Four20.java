/*
 * Draws two sets of four numbers, each out of 20 (kept as indices 0 to 19 and shown as 1 to 20),
 * and keeps every draw in a history list. The two 20-button grids record the user's picks through
 * FirstGridClickListener and SecondGridClickListener; onclick420 puts those picks into the next
 * draw, fills the remaining places at random, tints both grids and appends eight entries to
 * history. The check button counts hits of the eight typed guesses against each stored draw and
 * shows a dialog of those counts. History is written to the PREFS_420N preferences in onPause and
 * read back in onResume.
 */
package com.app.lotterynumbergenerator;

import android.content.DialogInterface;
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

/**
 * All view fields and both button arrays are filled in onCreate, so the click handlers and the
 * grid listeners depend on it having run first.
 */
public class Four20 extends AppCompatActivity {
    /**
     * Read by the check button as raw text: inputs 1 to 4 are compared with the first four numbers
     * of each draw, inputs 5 to 8 with the last four.
     */
    EditText guessInput1;
    EditText guessInput2;
    EditText guessInput3;
    EditText guessInput4;
    EditText guessInput5;
    EditText guessInput6;
    EditText guessInput7;
    EditText guessInput8;
    Button checkButton;
    /**
     * Show the latest draw as 1-based numbers: buttons 1 to 4 hold the first grid's four, buttons
     * 5 to 8 the second grid's four.
     */
    Button resultButton1;
    Button resultButton2;
    Button resultButton3;
    Button resultButton4;
    Button resultButton5;
    Button resultButton6;
    Button resultButton7;
    Button resultButton8;

    private BannerAdView adView;

    /**
     * numberLayout holds the two grids and resultsLayout the result buttons; the toggle button
     * shows one of them and hides the other.
     */
    LinearLayout resultsLayout;
    LinearLayout numberLayout;

    /**
     * Kept equal to firstSelected.size() by FirstGridClickListener and set back to 0 by
     * onclick420_reset; the listener refuses a fifth pick.
     */
    int firstSelectedCount = 0; //nur bis 4 wählbar pro Zeile!
    int secondSelectedCount = 0;

    /**
     * Slot i holds the button for index i, shown to the user as number i + 1; filled in onCreate
     * from firstButtonIds.
     */
    Button[] firstGridButtons = new Button[20];
    Button[] secondGridButtons = new Button[20];

    /**
     * Picked first-grid indices as the strings "0" to "19", in the order they were picked; an
     * index is added only when it is not already present, so there are no duplicates.
     */
    ArrayList firstSelected = new ArrayList();
    ArrayList secondSelected = new ArrayList();

    /**
     * Position i gives the view used for index i, so reordering these ids changes which button
     * stands for which number, both here and in the second grid's matching array.
     */
    int[] firstButtonIds = {R.id.btn1, R.id.btn3, R.id.btn5, R.id.btn7, R.id.btn9,
            R.id.btn11, R.id.btn13, R.id.btn15, R.id.btn17, R.id.btn47,
            R.id.btn49, R.id.btn51, R.id.btn53, R.id.btn55, R.id.btn57,
            R.id.btn59, R.id.btn61, R.id.btn63, R.id.btn65, R.id.btn19};
    int[] secondButtonIds = {R.id.btn2, R.id.btn4, R.id.btn6, R.id.btn8, R.id.btn10,
            R.id.btn12, R.id.btn14, R.id.btn16, R.id.btn18, R.id.btn48,
            R.id.btn50, R.id.btn52, R.id.btn54, R.id.btn56, R.id.btn58,
            R.id.btn60, R.id.btn62, R.id.btn64, R.id.btn66, R.id.btn20};

    /**
     * Static, so one set is shared by every instance of this activity; each onCreate replaces
     * them, and the handlers always use whichever was set last.
     */
    static GridView historyGrid;
    /**
     * Flat list of index strings, eight per draw: positions 8k to 8k+3 are draw k's first grid and
     * 8k+4 to 8k+7 its second grid. The check ignores a trailing group shorter than eight.
     */
    static ArrayList history;
    static EightNumberAdapter historyAdapter;

    /**
     * Parity selects the view: even means the next toggle click shows results and history, odd
     * means it goes back to the grids.
     */
    int toggleCount = 0;

    /**
     * Static entry point called from the check button's anonymous listener; it takes the activity
     * explicitly so the dialog is built on that instance.
     */
    static void showStatisticsFor(Four20 activity, ArrayList guess, ArrayList actual) {
        activity.showStatistics(guess, actual);
    }

    /**
     * Expects two lists of equal length holding Integer hit counts from 0 to 4, one pair per draw:
     * guess holds first-grid hits and actual second-grid hits. Each draw lands in at most one of
     * twelve counters, chosen by its unordered pair of counts; a draw where neither side reaches
     * two hits is not counted at all.
     */
    private void showStatistics(ArrayList guess, ArrayList actual) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Four20.this);
        // Inflated against the content view only for layout parameters; passing false leaves it
        // unattached so the dialog can take it as its own view.
        View dialogView = LayoutInflater.from(Four20.this).inflate(R.layout.activity_four20_stats, findViewById(android.R.id.content), false);
        // The twelve views receive the counters in order: stats_count_1 to 3 get the pairs 2-0,
        // 2-1 and 2-2, stats_count_4 to 7 get 3-0, 3-1, 3-2 and 3-3, and stats_count_8 to 12 get
        // 4-0 up to 4-4.
        TextView numberOneNoMatchTextView = dialogView.findViewById(R.id.stats_count_1);
        TextView numberOneTwoMatchTextView = dialogView.findViewById(R.id.stats_count_2);
        TextView numberOneThreeMatchTextView = dialogView.findViewById(R.id.stats_count_3);
        TextView numberTwoNoMatchTextView = dialogView.findViewById(R.id.stats_count_4);
        TextView numberTwoTwoMatchTextView = dialogView.findViewById(R.id.stats_count_5);
        TextView numberTwoThreeMatchTextView = dialogView.findViewById(R.id.stats_count_6);
        TextView numberThreeNoMatchTextView = dialogView.findViewById(R.id.stats_count_7);
        TextView numberThreeTwoMatchTextView = dialogView.findViewById(R.id.stats_count_8);
        TextView numberThreeThreeMatchTextView = dialogView.findViewById(R.id.stats_count_9);
        TextView numberFourNoMatchTextView = dialogView.findViewById(R.id.stats_count_10);
        TextView numberFourTwoMatchTextView = dialogView.findViewById(R.id.stats_count_11);
        TextView numberFourThreeMatchTextView = dialogView.findViewById(R.id.stats_count_12);
        builder.setView(dialogView);
        int oneNoneCount = 0;
        int oneTwoCount = 0;
        int oneThreeCount = 0;
        int twoNoneCount = 0;
        int twoTwoCount = 0;
        int twoThreeCount = 0;
        int threeNoneCount = 0;
        int threeTwoCount = 0;
        int threeThreeCount = 0;
        int fourNoneCount = 0;
        int fourTwoCount = 0;
        int fourThreeCount = 0;

        // Example: a draw with 3 first-grid hits and 1 second-grid hit passes the (3,1)/(1,3) test
        // and raises twoTwoCount, shown in stats_count_5; a draw with 1 and 1 raises nothing. The
        // twelve tests cover different pairs, so each draw adds at most one.
        for (int i = 0; i < guess.size(); i++) {
            if ((((int) guess.get(i)) == 2 && ((int) actual.get(i)) == 0) || (((int) guess.get(i)) == 0 && ((int) actual.get(i)) == 2)) {
                oneNoneCount++;
            }
            if ((((int) guess.get(i)) == 2 && ((int) actual.get(i)) == 1) || (((int) guess.get(i)) == 1 && ((int) actual.get(i)) == 2)) {
                oneTwoCount++;
            }
            if (((int) guess.get(i)) == 2 && ((int) actual.get(i)) == 2) {
                oneThreeCount++;
            }
            if ((((int) guess.get(i)) == 3 && ((int) actual.get(i)) == 0) || (((int) guess.get(i)) == 0 && ((int) actual.get(i)) == 3)) {
                twoNoneCount++;
            }
            if ((((int) guess.get(i)) == 3 && ((int) actual.get(i)) == 1) || (((int) guess.get(i)) == 1 && ((int) actual.get(i)) == 3)) {
                twoTwoCount++;
            }
            if ((((int) guess.get(i)) == 3 && ((int) actual.get(i)) == 2) || (((int) guess.get(i)) == 2 && ((int) actual.get(i)) == 3)) {
                twoThreeCount++;
            }
            // From here the counter names run one step behind the pair values: (3,3) raises
            // threeNoneCount, (4,0) threeTwoCount, and so on up to (4,4) in fourThreeCount, so
            // follow the pair values when changing the view mapping.
            if (((int) guess.get(i)) == 3 && ((int) actual.get(i)) == 3) {
                threeNoneCount++;
            }
            if ((((int) guess.get(i)) == 4 && ((int) actual.get(i)) == 0) || (((int) guess.get(i)) == 0 && ((int) actual.get(i)) == 4)) {
                threeTwoCount++;
            }
            if ((((int) guess.get(i)) == 4 && ((int) actual.get(i)) == 1) || (((int) guess.get(i)) == 1 && ((int) actual.get(i)) == 4)) {
                threeThreeCount++;
            }
            if ((((int) guess.get(i)) == 4 && ((int) actual.get(i)) == 2) || (((int) guess.get(i)) == 2 && ((int) actual.get(i)) == 4)) {
                fourNoneCount++;
            }
            if ((((int) guess.get(i)) == 4 && ((int) actual.get(i)) == 3) || (((int) guess.get(i)) == 3 && ((int) actual.get(i)) == 4)) {
                fourTwoCount++;
            }
            if (((int) guess.get(i)) == 4 && ((int) actual.get(i)) == 4) {
                fourThreeCount++;
            }

        }
        numberOneNoMatchTextView.setText(String.valueOf(oneNoneCount));
        numberOneTwoMatchTextView.setText(String.valueOf(oneTwoCount));
        numberOneThreeMatchTextView.setText(String.valueOf(oneThreeCount));
        numberTwoNoMatchTextView.setText(String.valueOf(twoNoneCount));
        numberTwoTwoMatchTextView.setText(String.valueOf(twoTwoCount));
        numberTwoThreeMatchTextView.setText(String.valueOf(twoThreeCount));
        numberThreeNoMatchTextView.setText(String.valueOf(threeNoneCount));
        numberThreeTwoMatchTextView.setText(String.valueOf(threeTwoCount));
        numberThreeThreeMatchTextView.setText(String.valueOf(threeThreeCount));
        numberFourNoMatchTextView.setText(String.valueOf(fourNoneCount));
        numberFourTwoMatchTextView.setText(String.valueOf(fourTwoCount));
        numberFourThreeMatchTextView.setText(String.valueOf(fourThreeCount));
        builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Reloads history from PREFS_420N. Keys are read as "0", "1", and so
     * on up to the stored entry count, and a missing key reads as "0".
     */
    private void readSharedPref420Numbers() {
        SharedPreferences sharedPreferences = getSharedPreferences("PREFS_420N", MODE_PRIVATE);
        StringBuilder accumulatedHistory = new StringBuilder();
        // Cleared in place rather than replaced, so the adapter built in onCreate still holds the
        // same list object after the reload.
        if (!history.isEmpty()) {
            history.clear();
        }
        // getAll().size() counts every key in the file; with only what saveNumbers writes, this
        // reads the single string under "0", or nothing when the store is empty.
        for (int i = 0; i < sharedPreferences.getAll().size(); i++) {
            accumulatedHistory.append(sharedPreferences.getString(String.valueOf(i), String.valueOf(0)));
        }
        // Only text that splits into more than seven pieces, that is at least one full draw, is
        // loaded. Example: "3,7,1,0,5,9,12,19" gives eight pieces and eight history entries; an
        // empty store gives "" and one empty piece, so nothing loads and the failure toast shows.
        if (accumulatedHistory.toString().split(",").length > 7) {
            String[] historyArray = Arrays.copyOf(accumulatedHistory.toString().split(","), accumulatedHistory.toString().split(",").length);
            history.addAll(Arrays.asList(historyArray));
        }
        // The toast reports whether history ended up non-empty, not whether any key was read.
        if (history.isEmpty()) {
            Toast toast = Toast.makeText(getApplicationContext(), R.string.sharedpref_loading_failure, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            Toast toast = Toast.makeText(getApplicationContext(), R.string.sharedpref_loading_success, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Joins history into one comma-separated string with no trailing comma and stores it under key
     * "0", replacing everything the file held; for example ["3","7","1"] is stored as "3,7,1".
     */
    private void saveNumbers() {
        SharedPreferences saveNumbersWithHistory = getSharedPreferences("PREFS_420N", MODE_PRIVATE);
        SharedPreferences.Editor editor = saveNumbersWithHistory.edit();
        // The clear is applied before anything new is put; when history is empty the write loop
        // below never runs, so the file stays empty and a later load finds nothing.
        editor.clear().apply();
        StringBuilder accumulatedHistory = new StringBuilder();
        for (int i = 0; i < history.size(); i++) {
            if (i < history.size() - 1) {
                accumulatedHistory.append((String) history.get(i));
                accumulatedHistory.append(",");
            } else {
                accumulatedHistory.append((String) history.get(i));
            }
        }
        for (int i = 0; i < history.size(); i++) {
            editor.putString(String.valueOf(0), String.valueOf(accumulatedHistory));
            editor.apply();
        }
        Toast toast = Toast.makeText(getApplicationContext(), R.string.sharedpref_saving_success, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Converts the display width from pixels to dp by dividing by density and truncating; for
     * example 1080 px at density 2.75 gives 392.7, returned as 392. The sticky banner's size is
     * computed from this value.
     */
    private int getScreenWidthDp() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float widthPixels = outMetrics.widthPixels;
        return (int) (widthPixels / density);
    }


    /**
     * The up arrow enabled in onCreate just finishes the activity; returning true marks the
     * navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Order matters here: history must exist before the adapter wraps it, and both button arrays
     * must be filled before the clear loop indexes them. onResume runs after this and refills
     * history from the preferences.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four20);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        adView = findViewById(R.id.adView);
        String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

        adView.setAdUnitId(AD_UNIT_ID);
        adView.setAdSize(BannerAdSize.stickySize(this, getScreenWidthDp()));

        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);



        // Both statics are replaced on every create, so a recreated activity starts from a new
        // empty list until onResume loads the store.
        historyGrid = findViewById(R.id.syt8gridView);
        history = new ArrayList();

        checkButton = findViewById(R.id.sythankssssButton);
        // Counts hits per stored draw and passes the two per-draw lists to showStatisticsFor.
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept as raw text: matching is exact string equality, so "5" matches but " 5" or
                // "05" does not, and an empty field matches nothing because every compared value
                // has at least one digit.
                String guess1 = guessInput1.getText().toString();
                String guess2 = guessInput2.getText().toString();
                String guess3 = guessInput3.getText().toString();
                String guess4 = guessInput4.getText().toString();

                String guess5 = guessInput5.getText().toString();
                String guess6 = guessInput6.getText().toString();
                String guess7 = guessInput7.getText().toString();
                String guess8 = guessInput8.getText().toString();

                // Set back to zero at the end of each draw's pass, so each list entry holds that
                // draw's count alone.
                int guess1Count = 0;
                int guess2Count = 0;
                ArrayList guessCount = new ArrayList();
                ArrayList matchedCount = new ArrayList();


                // je Ziehung: Treffer der ersten vier und der letzten vier Zahlen zählen
                for (int i = 0; i < (history.size() / 8); i++) {
                    // History holds 0-based indices, so each is raised by one before being
                    // compared with the typed 1-based guesses; the entry "4" matches a guess of
                    // "5". A drawn number adds at most one however many guesses equal it, so a
                    // count runs from 0 to 4.
                    if (String.valueOf(Integer.parseInt((String) history.get(0 + (i * 8))) + 1).equals(guess1) || String.valueOf(Integer.parseInt((String) history.get(0 + (i * 8))) + 1).equals(guess2) || String.valueOf(Integer.parseInt((String) history.get(0 + (i * 8))) + 1).equals(guess3) || String.valueOf(Integer.parseInt((String) history.get(0 + (i * 8))) + 1).equals(guess4)) {
                        guess1Count++;
                    }

                    if (String.valueOf(Integer.parseInt((String) history.get(1 + (i * 8))) + 1).equals(guess1) || String.valueOf(Integer.parseInt((String) history.get(1 + (i * 8))) + 1).equals(guess2) || String.valueOf(Integer.parseInt((String) history.get(1 + (i * 8))) + 1).equals(guess3) || String.valueOf(Integer.parseInt((String) history.get(1 + (i * 8))) + 1).equals(guess4)) {
                        guess1Count++;
                    }

                    if (String.valueOf(Integer.parseInt((String) history.get(2 + (i * 8))) + 1).equals(guess1) || String.valueOf(Integer.parseInt((String) history.get(2 + (i * 8))) + 1).equals(guess2) || String.valueOf(Integer.parseInt((String) history.get(2 + (i * 8))) + 1).equals(guess3) || String.valueOf(Integer.parseInt((String) history.get(2 + (i * 8))) + 1).equals(guess4)) {
                        guess1Count++;
                    }

                    if (String.valueOf(Integer.parseInt((String) history.get(3 + (i * 8))) + 1).equals(guess1) || String.valueOf(Integer.parseInt((String) history.get(3 + (i * 8))) + 1).equals(guess2) || String.valueOf(Integer.parseInt((String) history.get(3 + (i * 8))) + 1).equals(guess3) || String.valueOf(Integer.parseInt((String) history.get(3 + (i * 8))) + 1).equals(guess4)) {
                        guess1Count++;
                    }



                    // The second grid's four numbers are checked only against guesses 5 to 8,
                    // never against 1 to 4.
                    if (String.valueOf(Integer.parseInt((String) history.get(4 + (i * 8))) + 1).equals(guess5) || String.valueOf(Integer.parseInt((String) history.get(4 + (i * 8))) + 1).equals(guess6) || String.valueOf(Integer.parseInt((String) history.get(4 + (i * 8))) + 1).equals(guess7) || String.valueOf(Integer.parseInt((String) history.get(4 + (i * 8))) + 1).equals(guess8)) {
                        guess2Count++;
                    }

                    if (String.valueOf(Integer.parseInt((String) history.get(5 + (i * 8))) + 1).equals(guess5) || String.valueOf(Integer.parseInt((String) history.get(5 + (i * 8))) + 1).equals(guess6) || String.valueOf(Integer.parseInt((String) history.get(5 + (i * 8))) + 1).equals(guess7) || String.valueOf(Integer.parseInt((String) history.get(5 + (i * 8))) + 1).equals(guess8)) {
                        guess2Count++;
                    }

                    if (String.valueOf(Integer.parseInt((String) history.get(6 + (i * 8))) + 1).equals(guess5) || String.valueOf(Integer.parseInt((String) history.get(6 + (i * 8))) + 1).equals(guess6) || String.valueOf(Integer.parseInt((String) history.get(6 + (i * 8))) + 1).equals(guess7) || String.valueOf(Integer.parseInt((String) history.get(6 + (i * 8))) + 1).equals(guess8)) {
                        guess2Count++;
                    }

                    if (String.valueOf(Integer.parseInt((String) history.get(7 + (i * 8))) + 1).equals(guess5) || String.valueOf(Integer.parseInt((String) history.get(7 + (i * 8))) + 1).equals(guess6) || String.valueOf(Integer.parseInt((String) history.get(7 + (i * 8))) + 1).equals(guess7) || String.valueOf(Integer.parseInt((String) history.get(7 + (i * 8))) + 1).equals(guess8)) {
                        guess2Count++;
                    }

                    // guessCount collects first-grid hits and matchedCount second-grid hits, one
                    // entry per draw in history order, which is the pairing showStatistics reads.
                    guessCount.add(guess1Count);
                    matchedCount.add(guess2Count);

                    guess1Count = 0;
                    guess2Count = 0;
                }
                // With no full draw in history both lists are empty and the dialog still opens,
                // with every count at 0.
                showStatisticsFor(Four20.this, guessCount, matchedCount);
            }
        });

        for (int i = 0; i < 20; i++) { //GRID / BEIDE Zeilen mit 20 Buttons jeder
            // Each listener keeps its own index, which is how a click maps back to its button and
            // to the string stored in firstSelected or secondSelected.
            firstGridButtons[i] = findViewById(firstButtonIds[i]);
            firstGridButtons[i].setOnClickListener(new FirstGridClickListener(this, i));
            secondGridButtons[i] = findViewById(secondButtonIds[i]);
            secondGridButtons[i].setOnClickListener(new SecondGridClickListener(this, i));
        }

        for (int i = 0; i < 20; i++) {
            // API 29 and later clear the filters immediately. Older versions post the clearing
            // to this thread's Handler, so it runs after the current work finishes.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = firstGridButtons[i].getBackground();
                background.clearColorFilter();
                Drawable secondBackground = secondGridButtons[i].getBackground();
                secondBackground.clearColorFilter();
            } else {
                // Copied into a final local because the posted Runnable runs later and must
                // capture this pass's index; new Handler() binds to the current thread's Looper,
                // so the task runs on that thread after the current work.
                final int finalI = i;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        firstGridButtons[finalI].getBackground().clearColorFilter();
                        secondGridButtons[finalI].getBackground().clearColorFilter();
                    }
                }, 1);
            }
            // Black text marks an unpicked button; the listeners and onclick420 switch it to white
            // for picked or drawn ones.
            firstGridButtons[i].setTextColor(Color.parseColor("#000000"));
            secondGridButtons[i].setTextColor(Color.parseColor("#000000"));
        }
        numberLayout = findViewById(R.id.ll_grids);
        resultsLayout = findViewById(R.id.sythanks1Layout);
        resultButton1 = findViewById(R.id.syth1t1);
        resultButton2 = findViewById(R.id.syth1t2);
        resultButton3 = findViewById(R.id.syth1t3);
        resultButton4 = findViewById(R.id.syth1t4);
        resultButton5 = findViewById(R.id.syth2t1);
        resultButton6 = findViewById(R.id.syth2t2);
        resultButton7 = findViewById(R.id.syth2t3);
        resultButton8 = findViewById(R.id.syth2t4);
        guessInput1 = findViewById(R.id.syt8guessinputButton1);
        guessInput2 = findViewById(R.id.syt8guessinputButton2);
        guessInput3 = findViewById(R.id.syt8guessinputButton3);
        guessInput4 = findViewById(R.id.syt8guessinputButton4);
        guessInput5 = findViewById(R.id.syt8guessinputButton5);
        guessInput6 = findViewById(R.id.syt8guessinputButton6);
        guessInput7 = findViewById(R.id.syt8guessinputButton7);
        guessInput8 = findViewById(R.id.syt8guessinputButton8);
        final Button toggleButton = findViewById(R.id.sythanksToggleButton);

        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting from toggleCount 0, the first click hides the grids and shows results
                // and history, and the second click reverses that.
                if (toggleCount % 2 == 0) {
                    numberLayout.setVisibility(View.GONE);
                    resultsLayout.setVisibility(View.VISIBLE);
                    historyGrid.setVisibility(View.VISIBLE);
                    toggleButton.setText(R.string.pg_intro);
                } else {
                    numberLayout.setVisibility(View.VISIBLE);
                    resultsLayout.setVisibility(View.GONE);
                    historyGrid.setVisibility(View.GONE);
                    toggleButton.setText(getString(R.string.text_back_to_thirdgen));
                }
                toggleCount++;
            }
        });
        // Built after history exists; readSharedPref420Numbers later fills this same list in
        // place. With history still empty at this point, the selection passed is 0.
        historyAdapter = new EightNumberAdapter(this, history);
        historyGrid.setAdapter(historyAdapter);
        historyGrid.setSelection(history.size() / 8);


    }


    /**
     * Saving here and loading in onResume means each return to the screen reloads history from
     * what was just saved.
     */
    @Override
    public void onPause() {
        super.onPause();
        saveNumbers();

    }

    @Override
    public void onResume() {
        super.onResume();
        readSharedPref420Numbers();

    }


    /**
     * Builds a draw of four distinct indices per grid: every picked index is included and the
     * remaining places are filled at random from the unpicked ones. The picks are not cleared
     * afterwards, so they carry into the next draw as well.
     */
    public void onclick420(View view) {
                //daraus unten Random Numbers mit ArrayLists realisieren, AddAll => shuffles => sublist - für beide Zeilen
        ArrayList firstUnsel = new ArrayList(); //regulär 0-19 !
        ArrayList secondUnsel = new ArrayList(); //regulär 0-19 !
        // Collects the indices 0 to 19 that are not picked, as strings so they compare equal to
        // firstSelected's entries.
        for (int i = 0; i < 20; i++) {
            if (firstSelected.contains(String.valueOf(i))) {
                //DO NOTHING!
            } else {
                firstUnsel.add(String.valueOf(i));
            }
        }
        //untenstehende nur die nicht bereits Ausgewählten - daraus Random+4 bei #Gen
        for (int i = 0; i < 20; i++) {
            if (secondSelected.contains(String.valueOf(i))) {
                //DO NOTHING!
            } else {
                secondUnsel.add(String.valueOf(i));
            }
        }

        // Picks come first in firstUnselT, so subList(0, 4) keeps all of them (at most four, per
        // the listener's cap) and takes the rest from the shuffled unpicked indices. Example:
        // picks "3" and "7" followed by shuffled "12", "0", ... give 3, 7, 12 and 0.
        Collections.shuffle(firstUnsel); //Shuffle/Auto Fill #Gesamt #Random shuffelnd!
        ArrayList firstUnselT = new ArrayList();
        firstUnselT.addAll(firstSelected);
        firstUnselT.addAll(firstUnsel);
        firstUnsel.clear();
        ArrayList firstNumbers = new ArrayList(firstUnselT.subList(0, 4));
        // Shuffling the four hides where the picks sat, so the result buttons and history do not
        // always start with them.
        Collections.shuffle(firstNumbers);
        Collections.shuffle(secondUnsel); //Shuffle/Auto Fill #Gesamt #Random shuffelnd!
        ArrayList secondUnselT = new ArrayList();
        secondUnselT.addAll(secondSelected);
        secondUnselT.addAll(secondUnsel);
        secondUnsel.clear();
        ArrayList secondNumbers = new ArrayList(secondUnselT.subList(0, 4));
        Collections.shuffle(secondNumbers);


        for (int i = 0; i < 20; i++) { //Beide Zeilen nach Generierung automatisch => Reset
            // Below API 29 these clears are posted before the tints further down with the same 1
            // ms delay, so the queue runs them first and the tints are not wiped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = firstGridButtons[i].getBackground();
                background.clearColorFilter();
                Drawable secondBackground = secondGridButtons[i].getBackground();
                secondBackground.clearColorFilter();
            } else {
                final int finalI = i;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        firstGridButtons[finalI].getBackground().clearColorFilter();
                        secondGridButtons[finalI].getBackground().clearColorFilter();
                    }
                }, 1);
            }
            firstGridButtons[i].setTextColor(Color.parseColor("#000000"));
            secondGridButtons[i].setTextColor(Color.parseColor("#000000"));
        }

        // Every pick is among the four, so afterwards orange marks exactly the buttons in
        // firstSelected and secondSelected, and a later click on one of them still deselects it;
        // the other drawn buttons are green.
        String firstNumber1 = (String) firstNumbers.get(0);
        String firstNumber2 = (String) firstNumbers.get(1);
        String firstNumber3 = (String) firstNumbers.get(2);
        String firstNumber4 = (String) firstNumbers.get(3);
        String secondNumber1 = (String) secondNumbers.get(0);
        String secondNumber2 = (String) secondNumbers.get(1);
        String secondNumber3 = (String) secondNumbers.get(2);
        String secondNumber4 = (String) secondNumbers.get(3);

        //gezogene Zahlen einfärben: orange wenn selbst gewählt, sonst grün
        if (firstSelected.contains(firstNumber1)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = firstGridButtons[Integer.parseInt(firstNumber1)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else  {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        firstGridButtons[Integer.parseInt(firstNumber1)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = firstGridButtons[Integer.parseInt(firstNumber1)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        firstGridButtons[Integer.parseInt(firstNumber1)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }
        if (firstSelected.contains(firstNumber2)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = firstGridButtons[Integer.parseInt(firstNumber2)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else  {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        firstGridButtons[Integer.parseInt(firstNumber2)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = firstGridButtons[Integer.parseInt(firstNumber2)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        firstGridButtons[Integer.parseInt(firstNumber2)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }
        if (firstSelected.contains(firstNumber3)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = firstGridButtons[Integer.parseInt(firstNumber3)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else  {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        firstGridButtons[Integer.parseInt(firstNumber3)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = firstGridButtons[Integer.parseInt(firstNumber3)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        firstGridButtons[Integer.parseInt(firstNumber3)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }

        if (firstSelected.contains(firstNumber4)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = firstGridButtons[Integer.parseInt(firstNumber4)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else  {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        firstGridButtons[Integer.parseInt(firstNumber4)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = firstGridButtons[Integer.parseInt(firstNumber4)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        firstGridButtons[Integer.parseInt(firstNumber4)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }



        if (secondSelected.contains(secondNumber1)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = secondGridButtons[Integer.parseInt(secondNumber1)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else  {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        secondGridButtons[Integer.parseInt(secondNumber1)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = secondGridButtons[Integer.parseInt(secondNumber1)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        secondGridButtons[Integer.parseInt(secondNumber1)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }
        if (secondSelected.contains(secondNumber2)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = secondGridButtons[Integer.parseInt(secondNumber2)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else  {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        secondGridButtons[Integer.parseInt(secondNumber2)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = secondGridButtons[Integer.parseInt(secondNumber2)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        secondGridButtons[Integer.parseInt(secondNumber2)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }
        if (secondSelected.contains(secondNumber3)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = secondGridButtons[Integer.parseInt(secondNumber3)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else  {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        secondGridButtons[Integer.parseInt(secondNumber3)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = secondGridButtons[Integer.parseInt(secondNumber3)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        secondGridButtons[Integer.parseInt(secondNumber3)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);


            }
        }
                if (secondSelected.contains(secondNumber4)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = secondGridButtons[Integer.parseInt(secondNumber4)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else  {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        secondGridButtons[Integer.parseInt(secondNumber4)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = secondGridButtons[Integer.parseInt(secondNumber4)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        secondGridButtons[Integer.parseInt(secondNumber4)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }



        // White text on the eight drawn buttons; the loop above has already set all others back to
        // black.
        firstGridButtons[Integer.parseInt(firstNumber1)].setTextColor(Color.parseColor("#ffffff"));
        firstGridButtons[Integer.parseInt(firstNumber2)].setTextColor(Color.parseColor("#ffffff"));
        firstGridButtons[Integer.parseInt(firstNumber3)].setTextColor(Color.parseColor("#ffffff"));
        firstGridButtons[Integer.parseInt(firstNumber4)].setTextColor(Color.parseColor("#ffffff"));
        secondGridButtons[Integer.parseInt(secondNumber1)].setTextColor(Color.parseColor("#ffffff"));
        secondGridButtons[Integer.parseInt(secondNumber2)].setTextColor(Color.parseColor("#ffffff"));
        secondGridButtons[Integer.parseInt(secondNumber3)].setTextColor(Color.parseColor("#ffffff"));
        secondGridButtons[Integer.parseInt(secondNumber4)].setTextColor(Color.parseColor("#ffffff"));
        // Shown 1-based: the stored index "0" appears as 1 and "19" as 20.
        resultButton1.setText(String.valueOf(Integer.parseInt((String) firstNumbers.get(0)) + 1));
        resultButton2.setText(String.valueOf(Integer.parseInt((String) firstNumbers.get(1)) + 1));
        resultButton3.setText(String.valueOf(Integer.parseInt((String) firstNumbers.get(2)) + 1));
        resultButton4.setText(String.valueOf(Integer.parseInt((String) firstNumbers.get(3)) + 1));
        resultButton5.setText(String.valueOf(Integer.parseInt((String) secondNumbers.get(0)) + 1));
        resultButton6.setText(String.valueOf(Integer.parseInt((String) secondNumbers.get(1)) + 1));
        resultButton7.setText(String.valueOf(Integer.parseInt((String) secondNumbers.get(2)) + 1));
        resultButton8.setText(String.valueOf(Integer.parseInt((String) secondNumbers.get(3)) + 1));


        // Eight strings per draw in this order are what the check and saveNumbers rely on: first
        // grid in slots 0 to 3, second grid in slots 4 to 7.
        history.add((String) firstNumbers.get(0));
        history.add((String) firstNumbers.get(1));
        history.add((String) firstNumbers.get(2));
        history.add((String) firstNumbers.get(3));
        history.add((String) secondNumbers.get(0));
        history.add((String) secondNumbers.get(1));
        history.add((String) secondNumbers.get(2));
        history.add((String) secondNumbers.get(3));

        // A new adapter replaces the old one on each draw, and the grid is moved to the draw
        // count, for example 3 after 24 entries.
        historyAdapter = new EightNumberAdapter(this, history);
        historyGrid.setAdapter(historyAdapter);
        historyGrid.setSelection(history.size() / 8);

    }


    /**
     * Clears guesses, history, picks, tints and results, then saves, which leaves PREFS_420N
     * empty; the next onResume then finds nothing to load and shows the failure toast.
     */
    public void onclick420_reset(View view) {
        guessInput1.setText("");
        guessInput2.setText("");
        guessInput3.setText("");
        guessInput4.setText("");
        guessInput5.setText("");
        guessInput6.setText("");
        guessInput7.setText("");
        guessInput8.setText("");
        // Emptied in place, so the static list held by historyAdapter stays the same object and
        // the notify below redraws it.
        if (!history.isEmpty()) {
            history.clear();
        }
        if (!firstSelected.isEmpty()) {
            firstSelected.clear();
        }
        if (!secondSelected.isEmpty()) {
            secondSelected.clear();
        }
        // Reset together with the lists so the listeners' four-pick cap starts again from zero.
        firstSelectedCount = 0;
        secondSelectedCount = 0;
        // Each grid's tint clear is applied at once or posted, depending on the API level, but the
        // text turns black immediately in both cases.
        for (int i = 0; i < 20; i++) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = firstGridButtons[i].getBackground();
                background.clearColorFilter();
            } else {
                final int finalI = i;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        firstGridButtons[finalI].getBackground().clearColorFilter();
                    }
                }, 1);
            }
            firstGridButtons[i].setTextColor(Color.parseColor("#000000"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = secondGridButtons[i].getBackground();
                background.clearColorFilter();
            } else {
                final int finalI = i;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        secondGridButtons[finalI].getBackground().clearColorFilter();
                    }
                }, 1);
            }
            secondGridButtons[i].setTextColor(Color.parseColor("#000000"));
        }

        // history is now empty, so notifying the current adapter and invalidating the grid's views
        // redraws it with no draws.
        historyAdapter.notifyDataSetChanged();
        historyGrid.invalidateViews();
        resultButton1.setText("");
        resultButton2.setText("");
        resultButton3.setText("");
        resultButton4.setText("");
        resultButton5.setText("");
        resultButton6.setText("");
        resultButton7.setText("");
        resultButton8.setText("");

        Toast toast = Toast.makeText(getApplicationContext(), R.string.sharedpref_toast_erased, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        // With history empty, saveNumbers clears the file and writes nothing, and its success
        // toast follows the erase toast.
        saveNumbers();
    }
}
