/*
 * An Android screen for a six-from-forty-nine number draw: the user may pick up to six numbers on
 * a 49-button board, and each generation builds a six-number row that holds those picks and fills
 * the rest at random. Generation colours the board, shows the row and appends it to a shared list.
 * Numbers are held everywhere as zero-based strings "0" to "48" and are shown with one added. The
 * shared list is written to shared preferences as one comma-joined string on pause and read back
 * on resume, and a grid adapter displays it. A check button compares every saved row against six
 * typed guesses and opens a dialog that counts rows by their number of matches.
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
 * State is split: instance fields hold the board and the user's picks, while static fields hold
 * the saved rows, the grid and its adapter, so the saved rows outlive a single instance.
 */
public class Six49 extends AppCompatActivity {

    /**
     * Found in onCreate, given a unit id and a size matching the screen width in dp, then loaded
     * once.
     */
    private BannerAdView bannerAd;
    LinearLayout numberPanel;
    LinearLayout resultPanel;
    EditText guessField1;
    EditText guessField2;
    EditText guessField3;
    EditText guessField4;
    EditText guessField5;
    EditText guessField6;

    Button checkButton;

    /**
     * Static, so the grid and adapter are shared by every instance of this screen; onCreate sets
     * both, and each generation builds a new adapter on savedNumbers.
     */
    static GridView resultGrid;
    static Pick649RowAdapter numberAdapter;

    Button generatedButton1;
    Button generatedButton2;
    Button generatedButton3;
    Button generatedButton4;
    Button generatedButton5;
    Button generatedButton6;

    /**
     * Flat list of zero-based number strings, six per generated row, so row r occupies indexes 6r
     * to 6r+5. Each onCreate replaces it with a new empty list; resume fills it from preferences,
     * generation appends to it and reset clears it.
     */
    static ArrayList savedNumbers;

    /**
     * Index i holds the button for number i + 1, wired from buttonIds in the same order.
     * Reordering buttonIds changes which index a button reports.
     */
    Button[] numberButtons = new Button[49];

    /**
     * Must hold 49 ids, because every loop over the board runs from 0 to 48; a shorter array would
     * throw ArrayIndexOutOfBoundsException during onCreate.
     */
    int[] buttonIds = {
            R.id.number1,
            R.id.number2,
            R.id.number3,
            R.id.number4,
            R.id.number5,
            R.id.number6,
            R.id.number7,
            R.id.number8,
            R.id.number9,
            R.id.number10,
            R.id.number11,
            R.id.number12,
            R.id.number13,
            R.id.number14,
            R.id.number15,
            R.id.number16,
            R.id.number17,
            R.id.number18,
            R.id.number19,
            R.id.number20,
            R.id.number21,
            R.id.number22,
            R.id.number23,
            R.id.number24,
            R.id.number25,
            R.id.number26,
            R.id.number27,
            R.id.number28,
            R.id.number29,
            R.id.number30,
            R.id.number31,
            R.id.number32,
            R.id.number33,
            R.id.number34,
            R.id.number35,
            R.id.number36,
            R.id.number37,
            R.id.number38,
            R.id.number39,
            R.id.number40,
            R.id.number41,
            R.id.number42,
            R.id.number43,
            R.id.number44,
            R.id.number45,
            R.id.number46,
            R.id.number47,
            R.id.number48,
            R.id.number49
    };

    /**
     * Number of presses of the result toggle; its parity picks the view, and an even value means
     * the number board is showing.
     */
    int toggleCount = 0;

    /**
     * Zero-based strings of the user's own picks, with no duplicates and at most six, because a
     * number is added only when it is absent and pickedCount is below 6.
     */
    ArrayList pickedNumbers = new ArrayList();
    /**
     * Kept equal to pickedNumbers.size(): each add or remove in the click listener moves it by
     * one, and reset zeroes both.
     */
    int pickedCount = 0;

    /**
     * Static entry point used by the check button's listener to open the counts dialog on the
     * given activity.
     */
    static void displayCounts(Six49 activity, ArrayList foundList){
        activity.showCountsDialog(foundList);
    }

    /**
     * Shows a dialog with six counters, where counter k is the number of rows whose match count
     * equals k. Rows with zero matches, and any value outside 1 to 6, are counted nowhere. For
     * example, a foundList of [2, 0, 2, 6] sets t2 to 2, t6 to 1 and the other four to 0. Each
     * element must be an Integer, since it is cast to int.
     */
    private void showCountsDialog(ArrayList foundList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated against the content view for its layout parameters but not attached (false),
        // because the builder attaches it through setView.
        View layout = inflater.inflate(R.layout.list6numbers, findViewById(android.R.id.content), false);

        TextView text1 = layout.findViewById(R.id.t1);
        TextView text2 = layout.findViewById(R.id.t2);
        TextView text3 = layout.findViewById(R.id.t3);
        TextView text4 = layout.findViewById(R.id.t4);
        TextView text5 = layout.findViewById(R.id.t5);
        TextView text6 = layout.findViewById(R.id.t6);

        builder.setView(layout);

        int found1 = 0;
        int found2 = 0;
        int found3 = 0;
        int found4 = 0;
        int found5 = 0;
        int found6 = 0;

        for (int i = 0; i < foundList.size(); i++){
            if((int) foundList.get(i) == 1){
                found1++;
            }
            if((int) foundList.get(i) == 2){
                found2++;
            }
            if((int) foundList.get(i) == 3){
                found3++;
            }
            if((int) foundList.get(i) == 4){
                found4++;
            }
            if((int) foundList.get(i) == 5){
                found5++;
            }
            if((int) foundList.get(i) == 6){
                found6++;
            }
        }

        text1.setText(String.valueOf(found1));
        text2.setText(String.valueOf(found2));
        text3.setText(String.valueOf(found3));
        text4.setText(String.valueOf(found4));
        text5.setText(String.valueOf(found5));
        text6.setText(String.valueOf(found6));

        builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() { @Override public void onClick(DialogInterface dialog, int which) { dialog.dismiss(); } });
        builder.show();
    }

    /**
     * Converts the display width from pixels to density-independent pixels, truncating: 1080 px at
     * density 2.625 gives 411.4, returned as 411.
     */
    private int getScreenWidthDp() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPx = outMetrics.widthPixels;
        float density = outMetrics.density;
        return (int) (widthPx / density);
    }

    /**
     * The up arrow enabled in onCreate closes this screen instead of navigating to a parent;
     * returning true marks the event handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Wires views and listeners and binds the grid to a fresh savedNumbers. The list stays empty
     * here and is filled by loadSavedNumbers in onResume, which runs after onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_649);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        bannerAd = findViewById(R.id.adView);

        bannerAd.setAdUnitId("YOUR_AD_UNIT_ID");

        // The sticky banner size is derived from the width in dp, so a wider screen requests a
        // wider banner.
        bannerAd.setAdSize(BannerAdSize.stickySize(this, getScreenWidthDp()));
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

        // Must run before the adapter is built further down, since that adapter is given this
        // list.
        savedNumbers = new ArrayList();

        resultGrid = findViewById(R.id.r6numbers);

        numberPanel = findViewById(R.id.numberPanel);
        resultPanel = findViewById(R.id.resultPanel);

        generatedButton1 = findViewById(R.id.g1);
        generatedButton2 = findViewById(R.id.g2);
        generatedButton3 = findViewById(R.id.g3);
        generatedButton4 = findViewById(R.id.g4);
        generatedButton5 = findViewById(R.id.g5);
        generatedButton6 = findViewById(R.id.g6);

        guessField1 = findViewById(R.id.gf1);
        guessField2 = findViewById(R.id.gf2);
        guessField3 = findViewById(R.id.gf3);
        guessField4 = findViewById(R.id.gf4);
        guessField5 = findViewById(R.id.gf5);
        guessField6 = findViewById(R.id.gf6);

        checkButton = findViewById(R.id.checkResults6);
        // Checks every complete saved row against the six guess fields and shows how many rows hit
        // each match count.
        checkButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Guesses are compared as raw text, so they must be written exactly as the
                // one-based number, e.g. "7"; "07" or " 7" never matches.
                String guess1 = guessField1.getText().toString();
                String guess2 = guessField2.getText().toString();
                String guess3 = guessField3.getText().toString();
                String guess4 = guessField4.getText().toString();
                String guess5 = guessField5.getText().toString();
                String guess6 = guessField6.getText().toString();

                ArrayList foundList = new ArrayList();
                ArrayList foundNumbers = new ArrayList();

                    // Integer division counts only complete rows: 13 saved entries give 2 rows,
                    // and the 13th entry is never checked. With no saved numbers the loop is
                    // skipped and the dialog shows all zeros.
                    for (int row = 0; row < savedNumbers.size() / 6; row++) {

                        boolean pN1 = false;
                        boolean pN2 = false;
                        boolean pN3 = false;
                        boolean pN4 = false;
                        boolean pN5 = false;
                        boolean pN6 = false;

                        int matches = 0;


                        // Each of the row's six stored values is parsed, raised by one to its
                        // shown form and compared with all six guesses; stored "4" becomes "5" and
                        // matches a field containing "5". A flag records one hit per position, so
                        // a guess repeated in several fields still counts once per row number.
                        // Every stored element must be a decimal integer string, or parseInt
                        // throws.
                        if (String.valueOf(Integer.parseInt((String) savedNumbers.get(row * 6)) + 1).equals(guess1) || String.valueOf(Integer.parseInt((String) savedNumbers.get(row * 6)) + 1).equals(guess2) || String.valueOf(Integer.parseInt((String) savedNumbers.get(row * 6)) + 1).equals(guess3) || String.valueOf(Integer.parseInt((String) savedNumbers.get(row * 6)) + 1).equals(guess4) || String.valueOf(Integer.parseInt((String) savedNumbers.get(row * 6)) + 1).equals(guess5) || String.valueOf(Integer.parseInt((String) savedNumbers.get(row * 6)) + 1).equals(guess6)) {
                            pN1 = true;
                        }
                        if (String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 1)) + 1).equals(guess1) || String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 1)) + 1).equals(guess2) || String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 1)) + 1).equals(guess3) || String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 1)) + 1).equals(guess4) || String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 1)) + 1).equals(guess5) || String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 1)) + 1).equals(guess6)) {
                            pN2 = true;
                        }
                        if (String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 2)) + 1).equals(guess1) || String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 2)) + 1).equals(guess2) || String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 2)) + 1).equals(guess3) || String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 2)) + 1).equals(guess4) || String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 2)) + 1).equals(guess5) || String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 2)) + 1).equals(guess6)) {
                            pN3 = true;
                        }
                        if (String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 3)) + 1).equals(guess1) || String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 3)) + 1).equals(guess2) || String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 3)) + 1).equals(guess3) || String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 3)) + 1).equals(guess4) || String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 3)) + 1).equals(guess5) || String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 3)) + 1).equals(guess6)) {
                            pN4 = true;
                        }
                        if (String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 4)) + 1).equals(guess1) || String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 4)) + 1).equals(guess2) || String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 4)) + 1).equals(guess3) || String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 4)) + 1).equals(guess4) || String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 4)) + 1).equals(guess5) || String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 4)) + 1).equals(guess6)) {
                            pN5 = true;
                        }
                        if (String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 5)) + 1).equals(guess1) || String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 5)) + 1).equals(guess2) || String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 5)) + 1).equals(guess3) || String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 5)) + 1).equals(guess4) || String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 5)) + 1).equals(guess5) || String.valueOf(Integer.parseInt((String) savedNumbers.get((row * 6) + 5)) + 1).equals(guess6)) {
                            pN6 = true;
                        }

                        // matches is the count of the row's positions that hit, 0 to 6. Example:
                        // row "0","5","12","20","33","47" is shown as 1, 6, 13, 21, 34, 48; with
                        // guesses 6, 21, 40, 2, 9, 11 only the flags for 6 and 21 are set, so
                        // matches is 2.
                        if (pN1) {
                            matches++;
                        }
                        if (pN2) {
                            matches++;
                        }
                        if (pN3) {
                            matches++;
                        }
                        if (pN4) {
                            matches++;
                        }
                        if (pN5) {
                            matches++;
                        }
                        if (pN6) {
                            matches++;
                        }

                        // foundList gets one entry per complete row, in row order.
                        foundList.add(matches);
                    }

                    displayCounts(Six49.this, foundList);
            }
        });

        // Button i gets a listener carrying index i, so the listener's number is zero-based and
        // pairs with the strings in pickedNumbers.
        for(int i = 0; i < 49; i++){
            numberButtons[i] = findViewById(buttonIds[i]);
            numberButtons[i].setOnClickListener(new NumberClickListener(this, i));
        }

        // Every button starts with no filter and black text before anything is selected.
        for(int i = 0; i < 49; i++){

            // From Android Q (API 29) the filter is changed at once; on older versions the same
            // change is posted to this thread's looper about 1 ms later. Text colour is set right
            // away on both paths.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                numberButtons[i].getBackground().clearColorFilter();

            } else {

                final int iF = i;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        numberButtons[iF].getBackground().clearColorFilter();
                    }
                }, 1);

            }
            numberButtons[i].setTextColor(Color.parseColor("#000000"));

        }

        Button toggleButton = findViewById(R.id.resultToggle);
        toggleButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Even counts hide the number board and show the results; odd counts restore the
                // board. The count starts at 0, so the first press shows results.
                if (toggleCount % 2 == 0) {
                    numberPanel.setVisibility(View.GONE);
                    resultPanel.setVisibility(View.VISIBLE);

                    resultGrid.setVisibility(View.VISIBLE);
                    toggleButton.setText(R.string.hideNumbers);
                } else {
                    numberPanel.setVisibility(View.VISIBLE);
                    resultPanel.setVisibility(View.GONE);

                    resultGrid.setVisibility(View.GONE);

                    toggleButton.setText(getString(R.string.moreThan6));
                }
                toggleCount ++;
            }
        });

        // The adapter is built on the list created above; it is rebuilt the same way after every
        // generation.
        Six49.numberAdapter = new Pick649RowAdapter(this, savedNumbers);
        resultGrid.setAdapter(numberAdapter);

        // Selects the grid position equal to the number of complete rows.
        resultGrid.setSelection(savedNumbers.size() / 6);
    }

    @Override
    public void onPause(){
        // Writes savedNumbers to preferences each time the screen leaves the foreground, paired
        // with the reload in onResume.
        super.onPause();
        saveNumbers();
    }
    @Override
    public void onResume(){
        super.onResume();
        // Reloads on every resume, including the first one after onCreate.
        loadSavedNumbers();

    }

    /**
     * Rebuilds savedNumbers from the "PREFS_649N" preferences. It appends the strings stored under
     * keys "0", "1", ... up to the number of entries present, using "0" for a missing key, splits
     * the result on commas and adds the parts only when there are at least six. A stored
     * "3,17,22,5,40,11" gives six elements and one row; an empty store gives one empty element,
     * nothing is added, and the empty-numbers toast is shown.
     */
    private void loadSavedNumbers(){

        StringBuilder selectedNumbers = new StringBuilder("");

        // Cleared first so that a repeated resume replaces the rows rather than duplicating them.
        if (!savedNumbers.isEmpty()) {
            savedNumbers.clear();
        }

        SharedPreferences preferences = getSharedPreferences("PREFS_649N", MODE_PRIVATE);
        for(int i = 0; i < preferences.getAll().size(); i++) {

            selectedNumbers.append(preferences.getString(String.valueOf(i), String.valueOf(0)));

        }

        String[] elements = (String.valueOf(selectedNumbers)).split(",");
        if (((String.valueOf(selectedNumbers)).split(",")).length > 5){

            // copyOf with the array's own length copies every element, so all parts are added,
            // including any past a multiple of six.
            String[] stringArray = Arrays.copyOf(elements, (String.valueOf(selectedNumbers)).split(",").length);
            savedNumbers.addAll(Arrays.asList(stringArray));

        }
        // One of the two toasts is shown on every load, chosen by whether anything was loaded.
        if(savedNumbers.isEmpty()){
            Toast toast= Toast.makeText(getApplicationContext(), R.string.openedEmptyNumbers, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        }
        else{
            Toast toast= Toast.makeText(getApplicationContext(), R.string.openedNumbers, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Replaces the preferences with savedNumbers as one comma-joined string under key "0", the
     * form loadSavedNumbers reads; ["3", "17", "22"] becomes "3,17,22".
     */
    private void saveNumbers(){

        SharedPreferences s = getSharedPreferences("PREFS_649N", MODE_PRIVATE);
        SharedPreferences.Editor e = s.edit();
        // The clear is applied before anything is written, so an empty savedNumbers leaves no
        // entries and the next load finds nothing.
        e.clear().apply();

        StringBuilder arrayNumbers = new StringBuilder();

        // A comma follows every element except the last, so there is no trailing separator.
        for (int index = 0; index < savedNumbers.size(); index++){
            if(index < savedNumbers.size() - 1){
                arrayNumbers.append(savedNumbers.get(index)).append(",");
            }
            else{
                arrayNumbers.append(savedNumbers.get(index));
            }
        }

        // Each pass writes the same key and value, so the store ends with one entry; when the list
        // is empty nothing is written.
        for (int i = 0; i < savedNumbers.size(); i++){

            e.putString(String.valueOf(0), String.valueOf(arrayNumbers));
            e.apply();

        }

        // The saved toast is shown on every call, including the calls from onPause and from reset.
        Toast toast= Toast.makeText(getApplicationContext(),R.string.savedNumbers,Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Generates one row of six distinct numbers that contains every user pick and fills the rest
     * at random. With picks "4" and "10", the combined list starts "4", "10", followed by the
     * other 47 numbers shuffled; the first six are kept and shuffled again, so the row holds 4 and
     * 10 plus four random numbers in random order. Because pickedNumbers never holds more than
     * six, the first six always include all of them.
     */
    public void onclick649(View view){

        ArrayList unpickedNumbers = new ArrayList();
        ArrayList totalNumArray = new ArrayList();
        // Collects the zero-based numbers from 0 to 48 that the user has not picked, as strings so
        // they compare with pickedNumbers.
        for (int i = 0; i < 49; i++){
            if(!pickedNumbers.contains(String.valueOf(i))) {

                unpickedNumbers.add(String.valueOf(i));

            }
        }

        Collections.shuffle(unpickedNumbers);

        totalNumArray.addAll(pickedNumbers);
        totalNumArray.addAll(unpickedNumbers);

        unpickedNumbers.clear();
        // unpickedNumbers is reused to hold the six chosen numbers; the second shuffle stops the
        // user's picks from always coming first.
        unpickedNumbers.addAll(totalNumArray.subList(0, 6));
        Collections.shuffle(unpickedNumbers);

        // All 49 buttons are reset before the six are coloured. On versions before Q the clears
        // and the colour changes are both posted with the same 1 ms delay, and the clears are
        // posted first, so they run first and do not wipe the new colours; keep this order.
        for(int i = 0; i < 49; i++){

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                numberButtons[i].getBackground().clearColorFilter();

            } else {

                final int iF = i;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        numberButtons[iF].getBackground().clearColorFilter();
                    }
                }, 1);

            }
            numberButtons[i].setTextColor(Color.parseColor("#000000"));

        }

        // The picks are final so the posted runnables below can capture them.
        final String pick1 = (String) unpickedNumbers.get(0);
        final String pick2 = (String) unpickedNumbers.get(1);
        final String pick3 = (String) unpickedNumbers.get(2);
        final String pick4 = (String) unpickedNumbers.get(3);
        final String pick5 = (String) unpickedNumbers.get(4);
        final String pick6 = (String) unpickedNumbers.get(5);

        if(pickedNumbers.contains(pick1)){ //number picked by the user
            // Numbers the user picked are tinted orange and random ones green, both with MULTIPLY
            // blending over the button background; the same test repeats for each of the six
            // picks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                numberButtons[Integer.parseInt(pick1)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));

            } else {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        numberButtons[Integer.parseInt(pick1)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);

            }
        }
        else { //random number
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                numberButtons[Integer.parseInt(pick1)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));

            } else {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        numberButtons[Integer.parseInt(pick1)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);

            }
        }

        if(pickedNumbers.contains(pick2)){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                numberButtons[Integer.parseInt(pick2)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));

            } else {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        numberButtons[Integer.parseInt(pick2)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);

            }
        }
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                numberButtons[Integer.parseInt(pick2)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));

            } else {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        numberButtons[Integer.parseInt(pick2)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);

            }
        }
        if(pickedNumbers.contains(pick3)){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                numberButtons[Integer.parseInt(pick3)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));

            } else {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        numberButtons[Integer.parseInt(pick3)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);

            }
        }
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                numberButtons[Integer.parseInt(pick3)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));

            } else {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        numberButtons[Integer.parseInt(pick3)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);

            }
        }
        if(pickedNumbers.contains(pick4)){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                numberButtons[Integer.parseInt(pick4)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));

            } else {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        numberButtons[Integer.parseInt(pick4)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);

            }
        }
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                numberButtons[Integer.parseInt(pick4)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));

            } else {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        numberButtons[Integer.parseInt(pick4)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);

            }
        }
        if(pickedNumbers.contains(pick5)){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                numberButtons[Integer.parseInt(pick5)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));

            } else {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        numberButtons[Integer.parseInt(pick5)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);

            }
        }
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                numberButtons[Integer.parseInt(pick5)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));

            } else {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        numberButtons[Integer.parseInt(pick5)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);

            }
        }
        if(pickedNumbers.contains(pick6)){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                numberButtons[Integer.parseInt(pick6)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));

            } else {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        numberButtons[Integer.parseInt(pick6)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);

            }
        }
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                numberButtons[Integer.parseInt(pick6)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));

            } else {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        numberButtons[Integer.parseInt(pick6)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);

            }
        }

        // White text goes on the six chosen buttons; the reset loop above already set black text
        // on all the others.
        numberButtons[Integer.parseInt(pick1)].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(pick2)].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(pick3)].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(pick4)].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(pick5)].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(pick6)].setTextColor(Color.parseColor("#ffffff"));

        // The six result buttons show the row in its shuffled order, one-based: stored "0" is
        // shown as 1 and "48" as 49.
        generatedButton1.setText(String.valueOf(Integer.parseInt((String) unpickedNumbers.get(0)) + 1));
        generatedButton2.setText(String.valueOf(Integer.parseInt((String) unpickedNumbers.get(1)) + 1));
        generatedButton3.setText(String.valueOf(Integer.parseInt((String) unpickedNumbers.get(2)) + 1));
        generatedButton4.setText(String.valueOf(Integer.parseInt((String) unpickedNumbers.get(3)) + 1));
        generatedButton5.setText(String.valueOf(Integer.parseInt((String) unpickedNumbers.get(4)) + 1));
        generatedButton6.setText(String.valueOf(Integer.parseInt((String) unpickedNumbers.get(5)) + 1));

        // The row is appended as six more entries, so savedNumbers stays a multiple of six
        // whenever it already was one.
        savedNumbers.add(unpickedNumbers.get(0));
        savedNumbers.add(unpickedNumbers.get(1));
        savedNumbers.add(unpickedNumbers.get(2));
        savedNumbers.add(unpickedNumbers.get(3));
        savedNumbers.add(unpickedNumbers.get(4));
        savedNumbers.add(unpickedNumbers.get(5));

        // A new adapter over the grown list replaces the old one, then the grid selects the
        // position equal to the new row count.
        Six49.numberAdapter = new Pick649RowAdapter(this, savedNumbers);
        resultGrid.setAdapter(numberAdapter);

        resultGrid.setSelection(savedNumbers.size() / 6);
    }

    /**
     * Clears the board colours, the user's picks, every saved row and the result buttons, then
     * saves, which leaves the preferences empty.
     */
    public void onclick649_reset(View view){

        for(int i = 0; i < 49; i++){ //resetting the number color display

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                numberButtons[i].getBackground().clearColorFilter();

            } else {

                final int iF = i;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        numberButtons[iF].getBackground().clearColorFilter();
                    }
                }, 1);

            }
            numberButtons[i].setTextColor(Color.parseColor("#000000"));

        }

        // The list is cleared in place rather than replaced, so the same static list object stays
        // in use.
        if (!savedNumbers.isEmpty()) {

            savedNumbers.clear();

        }

        if (!pickedNumbers.isEmpty()) {

            pickedNumbers.clear();

        }
        // Zeroed together with pickedNumbers so that the two stay equal.
        pickedCount = 0;

        // The adapter is told its data changed, and the grid then redraws its visible views.
        Six49.numberAdapter.notifyDataSetChanged();

        resultGrid.invalidateViews();

        generatedButton1.setText("");
        generatedButton2.setText("");
        generatedButton3.setText("");
        generatedButton4.setText("");
        generatedButton5.setText("");
        generatedButton6.setText("");

        Toast toast= Toast.makeText(getApplicationContext(),R.string.emptyNumbersCleared,Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        // Saving the now empty list clears the stored rows at once instead of waiting for onPause;
        // this also shows the saved toast after the cleared one.
        saveNumbers();
    }

    /**
     * Toggles one number in or out of the user's picks. The number is a zero-based index matching
     * numberButtons and buttonIds.
     */
    static class NumberClickListener implements View.OnClickListener {

            /**
             * outer is the activity whose board and pick list are changed; number is the button's
             * zero-based index.
             */
            final Six49 outer;
            final int number;

            NumberClickListener(Six49 activity,int n){
                outer = activity;
                number = n;
            }

            @Override
            public void onClick(View v) {

                // Selects only when the number is not yet picked and fewer than six are picked.
                // Both operands of the non-short-circuit & are always evaluated, with no side
                // effect here. With six picked, tapping an unpicked number meets neither this test
                // nor the next, so nothing changes.
                if(!outer.pickedNumbers.contains(String.valueOf(number)) & outer.pickedCount < 6){

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                        outer.numberButtons[number].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#ff9800"), BlendMode.MULTIPLY));

                    }
                    else {

                        // Before Q the orange tint is posted about 1 ms later through
                        // SelectedColorRunnable, while the text turns white at once.
                        new Handler().postDelayed(new SelectedColorRunnable(this), 1);

                    }
                    outer.numberButtons[number].setTextColor(Color.parseColor("#ffffff"));

                    // Count and list move together, so pickedCount stays equal to
                    // pickedNumbers.size().
                    outer.pickedCount++;
                    outer.pickedNumbers.add(String.valueOf(number));

                }
                else if(outer.pickedNumbers.contains(String.valueOf(number)) & outer.pickedCount > 0){

                    // Deselects a picked number: before Q the clear is posted through
                    // ResetColorRunnable, the text returns to black at once and the count drops by
                    // one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                        outer.numberButtons[number].getBackground().clearColorFilter();

                    } else {

                        new Handler().postDelayed(new ResetColorRunnable(this), 1);

                    }
                    outer.numberButtons[number].setTextColor(Color.parseColor("#000000"));

                    outer.pickedCount--;
                    // Removes the first matching entry and stops; the list holds no duplicates, so
                    // that entry is the only one.
                    for(int i = 0; i < outer.pickedNumbers.size(); i++) {
                        if(((String) outer.pickedNumbers.get(i)).equals(String.valueOf(number))) {

                            outer.pickedNumbers.remove(i);
                            break;
                        }
                    }

                }

            }

    

        /**
         * Deferred task for versions before Q that tints the listener's button orange through the
         * PorterDuff overload; it reaches the activity and index through the listener.
         */
        static class SelectedColorRunnable implements Runnable{

            final NumberClickListener listener;

            SelectedColorRunnable(NumberClickListener l)
            {
                listener = l;
            }

            @Override
            public void run() {
                listener.outer.numberButtons[listener.number].getBackground().setColorFilter(Color.parseColor("#ff9800"), PorterDuff.Mode.MULTIPLY);
            }

        }

        /**
         * Deferred counterpart that clears the tint from the listener's button, used when a pick
         * is undone before Q.
         */
        static class ResetColorRunnable implements Runnable{
            final NumberClickListener listener;

            ResetColorRunnable(NumberClickListener l)
            {
                listener = l;
            }

            @Override
            public void run() {
                listener.outer.numberButtons[listener.number].getBackground().clearColorFilter();
            }
        }
    }
}
