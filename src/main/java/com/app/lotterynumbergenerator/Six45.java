/*
 * Runs a six-of-forty-five number picker screen. The user may tap up to six of 45 number buttons,
 * and a generate action fills the rest of a six-number set at random, shows it and appends it to a
 * shared flat list of saved sets. Numbers are held internally as zero-based index strings ("0" to
 * "44") and shown as index plus one. The saved-set list is written to SharedPreferences as one
 * comma-joined string in onPause and read back in onResume, which runs after onCreate has created
 * the list and handed it to the grid adapter. A check button scores every stored set against six
 * typed numbers and opens a dialog counting how many sets hit one to six of them, and a toggle
 * switches between the picker panel and the saved-set grid.
 */
package com.app.lotterynumbergenerator;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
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
 * Activity keeping the picker state in instance fields and the saved sets, grid and adapter in
 * static fields, so those three are shared by every instance and reassigned by each onCreate.
 */
public class Six45 extends AppCompatActivity {

    /**
     * Banner view found in onCreate and loaded there once, with a sticky size based on the screen
     * width.
     */
    private BannerAdView bannerAd;
    /**
     * One button per number: slot i holds the view whose id is numberButtonIds[i] and stands for
     * the displayed number i + 1.
     */
    Button[] numberButtons = new Button[45];
    Button checkButton, resultButton1, resultButton2, resultButton3, resultButton4, resultButton5, resultButton6;
    EditText inputNumber1, inputNumber2, inputNumber3, inputNumber4, inputNumber5, inputNumber6;
    static GridView setsGrid;
    LinearLayout pickerPanel, savedSetsPanel;
    /**
     * Maps slot i to the layout id of button i+1, so this array and numberButtons must both keep
     * 45 entries in the same order.
     */
    int[] numberButtonIds = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
            R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10, R.id.button11, R.id.button12, R.id.button13, R.id.button14,
            R.id.button15, R.id.button16, R.id.button17, R.id.button18, R.id.button19, R.id.button20,
            R.id.button21, R.id.button22, R.id.button23, R.id.button24, R.id.button25, R.id.button26,
            R.id.button27, R.id.button28, R.id.button29, R.id.button30, R.id.button31, R.id.button32,
            R.id.button33, R.id.button34, R.id.button35, R.id.button36, R.id.button37, R.id.button38,
            R.id.button39, R.id.button40, R.id.button41, R.id.button42, R.id.button43, R.id.button44,
            R.id.button45};
    /**
     * Counts taps on the toggle button. Only its parity is used, and an even value means the
     * picker panel is the one currently shown.
     */
    int toggleState = 0;
    /**
     * Holds the tapped numbers as zero-based index strings in tap order; the click listeners keep
     * it at six entries or fewer and never add the same index twice.
     */
    ArrayList pickedNumbers = new ArrayList(); //max six digits
    /**
     * Kept equal to pickedNumbers.size() by the same listeners and reset to 0 together with the
     * list.
     */
    int pickedCount = 0;
    /**
     * Flat list of zero-based index strings in which entries 6k to 6k+5 form the k-th set. It is
     * created in onCreate, refilled from preferences in onResume and extended by onclick645.
     */
    static ArrayList savedSets;
    /**
     * Adapter bound to setsGrid over savedSets; onclick645 replaces it with a new one after each
     * generated set.
     */
    static Pick645RowAdapter setAdapter;


    /**
     * Static entry point that forwards a list of per-set hit counts to the given activity's dialog
     * method.
     */
    static void displayStatistics(Six45 object, ArrayList statisticList) {
        object.showStatisticsDialog(statisticList);
    }

    /**
     * Inflates the statistics layout, tallies how many sets scored each hit count from 1 to 6,
     * writes the six tallies into the layout and shows it with an OK button. Sets that scored 0,
     * and any value outside 1 to 6, are counted nowhere.
     */
    private void showStatisticsDialog(ArrayList statisticsArray) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //get the view of it
        View statsView = LayoutInflater.from(this).inflate(R.layout.popup_statistics645, findViewById(android.R.id.content), false);

        // Create TextView objects for setting the values like how much numbers are there
        TextView resultOneMatch = statsView.findViewById(R.id.scores_1numberCount);
        TextView resultTwoMatch = statsView.findViewById(R.id.scores_2numberCount);
        TextView resultThreeMatch = statsView.findViewById(R.id.scores_3numberCount);
        TextView resultFourMatch = statsView.findViewById(R.id.scores_4numberCount);
        TextView resultFiveMatch = statsView.findViewById(R.id.scores_5numberCount);
        TextView resultSixMatch = statsView.findViewById(R.id.scores_6numberCount);

        //set the view
        builder.setView(statsView);

        // Tallies start at zero, so an empty list shows 0 in every field.
        int countOne = 0;
        int countTwo = 0;
        int countThree = 0;
        int countFour = 0;
        int countFive = 0;
        int countSix = 0;
        // Each entry is unboxed and compared against each count, and it can match only one branch;
        // for example [1, 3, 3] leaves countOne at 1 and countThree at 2.
        for (int i = 0; i < statisticsArray.size(); i++) {
            if ((Integer) statisticsArray.get(i) == 1) { //for 1 number hits
                countOne++;
            }
            if ((Integer) statisticsArray.get(i) == 2) { //for 2 number hits
                countTwo++;
            }
            if ((Integer) statisticsArray.get(i) == 3) { //for 3 number hits
                countThree++;
            }
            if ((Integer) statisticsArray.get(i) == 4) { //for 4 number hits
                countFour++;
            }
            if ((Integer) statisticsArray.get(i) == 5) { //for 5 number hits
                countFive++;
            }
            if ((Integer) statisticsArray.get(i) == 6) { //for 6 number hits
                countSix++;
            }
        }
        //display the statistics
        resultOneMatch.setText(String.valueOf(countOne));
        resultTwoMatch.setText(String.valueOf(countTwo));
        resultThreeMatch.setText(String.valueOf(countThree));
        resultFourMatch.setText(String.valueOf(countFour));
        resultFiveMatch.setText(String.valueOf(countFive));
        resultSixMatch.setText(String.valueOf(countSix));

        // The OK button only dismisses the dialog; the dialog holds no state that needs keeping.
        builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        // show() builds and displays the dialog in one call, and no reference to it is kept
        // afterwards.
        builder.show();
    }

    /**
     * Converts the display width from pixels to density-independent pixels for the banner size.
     * For example, 1080 px at density 2.625 gives 411.43, which the int cast truncates to 411.
     */
    private int getScreenWidthDp() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        return (int) (widthPixels / density);
    }

    /**
     * Replaces the in-memory saved sets with the stored ones. It empties savedSets, concatenates
     * the values stored under keys "0", "1" and so on up to the number of stored entries, splits
     * the result on commas and adds every token if there are at least six. It then shows one toast
     * when nothing was loaded and another when sets were loaded. It changes the list object given
     * to the adapter in onCreate and does not notify the adapter itself.
     */
    private void loadSavedSets() {
        // Using StringBuilder to concat all stored strings into one
        StringBuilder pickerData = new StringBuilder();

        // Clearing first keeps each resume from appending the stored sets a second time onto the
        // ones already in memory.
        if(!savedSets.isEmpty()){
            savedSets.clear();
        }

        // Preferences are stored under the keys "0", "1", ...
        SharedPreferences dataPref = getSharedPreferences("PREFS_645N", MODE_PRIVATE);
        // Any key in this numeric range that has no stored value is read with the default "0".
        for (int i = 0; i < dataPref.getAll().size(); i++) {
            pickerData.append(dataPref.getString(String.valueOf(i), String.valueOf(0)));
        }

        // Example: a stored "3,17,22,40,1,9" splits into six tokens, and all six are added; five
        // or fewer tokens add nothing.
        if (pickerData.toString().split(",").length > 5) {//only add when at least one full set is stored
            // Copying with the full length yields the same tokens as the split itself, so every
            // token is added in stored order.
            String[] pickerDataArray = Arrays.copyOf(pickerData.toString().split(","), pickerData.toString().split(",").length);
            savedSets.addAll(Arrays.asList(pickerDataArray));
        }

        // Display when the list of saved sets is empty
        if (savedSets.isEmpty()) {
            // Shown when no tokens were added.
            Toast toast = Toast.makeText(getApplicationContext(), R.string.toast6, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }else{
            // Shown when the stored data held at least six tokens.
            Toast toast = Toast.makeText(getApplicationContext(), R.string.toast2, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

    }

    /**
     * Writes savedSets to the "PREFS_645N" file as one comma-joined string under key "0" after
     * clearing all earlier keys, then shows a toast. With an empty list the clear is the only
     * change, so the next load finds nothing. Example: ["3","17","22","40","1","9"] is stored as
     * "3,17,22,40,1,9".
     */
    private void saveSets(){

        SharedPreferences setPref = getSharedPreferences("PREFS_645N", MODE_PRIVATE);
        SharedPreferences.Editor setEd = setPref.edit();
        // Clearing removes every earlier key, so after a save only key "0" can remain and
        // loadSavedSets reads that single value.
        setEd.clear().apply();

        // Using StringBuilder to concat all saved numbers into one string
        StringBuilder pickerData = new StringBuilder();

        //build the ArrayList into single word
        for (int i = 0; i < savedSets.size(); i++) {
            // when it is less than the last index of string array, add comma at the end
            if(i < savedSets.size()-1){
                // The comma is appended only between entries, so the joined string has no trailing
                // comma.
                pickerData.append((String)savedSets.get(i));
                pickerData.append(",");
            }else{
                pickerData.append((String)savedSets.get(i));
            }
        }
        // Each pass writes the same joined string to key "0". When savedSets is empty the loop
        // does not run, and no key is written.
        for(int i=0; i < savedSets.size(); i++){
            setEd.putString("0", String.valueOf(pickerData));
            setEd.apply();
        }
        // This toast also appears when the save is triggered by a pause or a reset, not only by an
        // explicit action.
        Toast toast = Toast.makeText(getApplicationContext(), R.string.toast9, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Closes the screen when the up arrow that onCreate enables on the action bar is pressed.
     */
    @Override
    public boolean onSupportNavigateUp() {
        this.finish();
        return true;
    }

    /**
     * Builds the screen: it sets the layout and up arrow, loads the banner, creates a fresh
     * savedSets list, finds the panels, grid, result buttons and inputs, wires the check, number
     * and toggle buttons, and binds the grid adapter. Stored sets are loaded afterwards by
     * onResume, into the same list object bound here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_six45);

        // getSupportActionBar can return null, so the up arrow is enabled only when a bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Find Ads Banner
        bannerAd = findViewById(R.id.adView);
        bannerAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // The sticky banner size takes the width in dp, which getScreenWidthDp supplies.
        bannerAd.setAdSize(BannerAdSize.stickySize(this, getScreenWidthDp()));

        // Create an ad request
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is built with default options and loaded once per onCreate.
        bannerAd.loadAd(adRequest);

        // Arraylist for saving sets and storing it on Shared Preferences
        savedSets = new ArrayList();

        //Set the grid.
        setsGrid = findViewById(R.id.pick645Gridview);

        // These two panels are shown alternately by the toggle button.
        pickerPanel = findViewById(R.id.pickerpanel645);
        savedSetsPanel = findViewById(R.id.savedSets645);

        //Find Result Button
        resultButton1 = findViewById(R.id.resultButton1_645);
        resultButton2 = findViewById(R.id.resultButton2_645);
        resultButton3 = findViewById(R.id.resultButton3_645);
        resultButton4 = findViewById(R.id.resultButton4_645);
        resultButton5 = findViewById(R.id.resultButton5_645);
        resultButton6 = findViewById(R.id.resultButton6_645);

        //Find input EditText
        inputNumber1 = findViewById(R.id.userInput1_645);
        inputNumber2 = findViewById(R.id.userInput2_645);
        inputNumber3 = findViewById(R.id.userInput3_645);
        inputNumber4 = findViewById(R.id.userInput4_645);
        inputNumber5 = findViewById(R.id.userInput5_645);
        inputNumber6 = findViewById(R.id.userInput6_645);
        checkButton = findViewById(R.id.checkButton_645);
        // Reads the six inputs as raw text and scores every complete saved set against them, then
        // passes the per-set scores to the statistics dialog.
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inputs are compared as written, so an input matches only when it equals the
                // plain decimal form of the number, such as "7" rather than "07" or " 7".
                String userInputText1 = inputNumber1.getText().toString();
                String userInputText2 = inputNumber2.getText().toString();
                String userInputText3 = inputNumber3.getText().toString();
                String userInputText4 = inputNumber4.getText().toString();
                String userInputText5 = inputNumber5.getText().toString();
                String userInputText6 = inputNumber6.getText().toString();

                //number of hits for every saved set
                ArrayList<Integer> hitNumberStatisticsArray = new ArrayList<>();
                ArrayList<String> indexHitNumberArray = new ArrayList<>();

                //for every set of six numbers
                for (int i = 0; i < savedSets.size() / 6; i++) {
                    // Number of this set's six entries that equal any input. Each entry adds at
                    // most 1, even when several inputs hold the same value, so the score ranges
                    // from 0 to 6. The loop bound uses integer division, so trailing entries of an
                    // incomplete group are never scored.
                    int indicator = 0;

                    //Stored numbers start at 0, so add 1 before comparing with the input
                    if (                                   (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get(i*6)))+1))).equals(userInputText1) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get(i*6)))+1))).equals(userInputText2) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get(i*6)))+1))).equals(userInputText3) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get(i*6)))+1))).equals(userInputText4) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get(i*6)))+1))).equals(userInputText5) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get(i*6)))+1))).equals(userInputText6)) {
                        // Example: for a stored set beginning "2,10" with 3 and 11 among the
                        // inputs, this block and the next each add 1. A non-numeric stored token
                        // would make Integer.parseInt throw here.
                        indicator += 1;
                    }
                    // Same test for the entry at offset 1 of the set; the following four blocks
                    // repeat it for offsets 2 to 5.
                    if (                                    (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+1)))+1))).equals(userInputText1) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+1)))+1))).equals(userInputText2) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+1)))+1))).equals(userInputText3) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+1)))+1))).equals(userInputText4) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+1)))+1))).equals(userInputText5) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+1)))+1))).equals(userInputText6)) {
                        indicator += 1;
                    }

                    if (                                    (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+2)))+1))).equals(userInputText1) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+2)))+1))).equals(userInputText2) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+2)))+1))).equals(userInputText3) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+2)))+1))).equals(userInputText4) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+2)))+1))).equals(userInputText5) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+2)))+1))).equals(userInputText6)) {
                        indicator += 1;
                    }
                    if (                                    (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+3)))+1))).equals(userInputText1) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+3)))+1))).equals(userInputText2) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+3)))+1))).equals(userInputText3) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+3)))+1))).equals(userInputText4) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+3)))+1))).equals(userInputText5) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+3)))+1))).equals(userInputText6)) {
                        indicator += 1;
                    }

                    if (                                    (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+4)))+1))).equals(userInputText1) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+4)))+1))).equals(userInputText2) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+4)))+1))).equals(userInputText3) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+4)))+1))).equals(userInputText4) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+4)))+1))).equals(userInputText5) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+4)))+1))).equals(userInputText6)) {
                        indicator += 1;
                    }

                    if (                                    (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+5)))+1))).equals(userInputText1) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+5)))+1))).equals(userInputText2) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+5)))+1))).equals(userInputText3) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+5)))+1))).equals(userInputText4) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+5)))+1))).equals(userInputText5) ||
                            (String.valueOf((Integer.parseInt(String.valueOf(savedSets.get((i*6)+5)))+1))).equals(userInputText6)) {
                        indicator += 1;
                    }
                    // One score per complete set, in the same order as the sets appear in
                    // savedSets.
                    hitNumberStatisticsArray.add(indicator);
                }
                //return back the hit
                displayStatistics(Six45.this, hitNumberStatisticsArray);
            }
        });

        //Find buttons and attach onClickListener
        for (int i = 0; i < 45; i++) {
            // Copied into a final local so that each listener keeps its own slot index.
            final int index = i;
            numberButtons[i] = findViewById(numberButtonIds[i]);
            numberButtons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on an unpicked number selects it only while fewer than six are picked,
                    // so a seventh distinct tap changes nothing. A tap on a picked number falls
                    // through to the next branch and deselects it.
                    if (!pickedNumbers.contains(String.valueOf(index)) & pickedCount < 6) {
                        // From API 29 the tint is set directly with a BlendModeColorFilter. Older
                        // versions use the PorterDuff overload, posted with a 1 ms delay through a
                        // Handler bound to the calling thread's looper.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                            numberButtons[index].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
                        } else {
                            // deprecated
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    numberButtons[index].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                                }
                            }, 1);
                        }
                        // White text, together with the tint, marks the number as picked.
                        numberButtons[index].setTextColor(Color.parseColor("#ffffff"));
                        //save the picked number
                        pickedCount += 1;
                        pickedNumbers.add(String.valueOf(index));
                    } else if (pickedNumbers.contains(String.valueOf(index)) & pickedCount > 0) {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                            numberButtons[index].getBackground().clearColorFilter();
                        } else {
                            // deprecated
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    numberButtons[index].getBackground().clearColorFilter();
                                }
                            }, 1);
                        }
                        // Black text marks the number as unpicked again.
                        numberButtons[index].setTextColor(Color.parseColor("#000000"));
                        //subtract picked number
                        pickedCount -= 1;
                        //remove the picked number
                        for (int j = 0; j < pickedNumbers.size(); j++) {
                            // Entries are compared by string value, and only the first match is
                            // removed; that is the only match, since the first branch never adds a
                            // duplicate.
                            if (String.valueOf(pickedNumbers.get(j)).equals(String.valueOf(index))) {
                                pickedNumbers.remove(j);
                                break;
                            }
                        }
                    }
                }
            });
            //Set the initial button colour
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // Every button starts untinted with black text, matching the empty pickedNumbers
                // list of a new activity.
                numberButtons[i].getBackground().clearColorFilter();
            } else {
                // deprecated
                final int finalI = i;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[finalI].getBackground().clearColorFilter();
                    }
                }, 1);
            }
            //set to black
            numberButtons[i].setTextColor(Color.parseColor("#000000"));
        }

        // Declared final so that the click listener can change the button's own label.
        final Button toggleButton = findViewById(R.id.toggleButton_645);
        toggleButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // An even count hides the picker and shows the saved sets, with the button
                // relabelled to the picker; an odd count does the reverse. The first tap therefore
                // opens the saved sets.
                if (toggleState % 2 == 0) {
                    pickerPanel.setVisibility(View.GONE);
                    savedSetsPanel.setVisibility(View.VISIBLE);
                    setsGrid.setVisibility(View.VISIBLE);
                    //change name to picker
                    toggleButton.setText(R.string.picker);
                } else {
                    pickerPanel.setVisibility(View.VISIBLE);
                    savedSetsPanel.setVisibility(View.GONE);
                    setsGrid.setVisibility(View.GONE);
                    //change name to saved sets
                    toggleButton.setText(getString(R.string.savedSets));
                }
                // Incremented after each switch so that the next tap takes the other branch.
                toggleState += 1;
            }
        });

        // Initialize saved sets array and update the grid view of it
        setAdapter = new Pick645RowAdapter(this, savedSets);
        // Binds the grid to savedSets. Selecting row size / 6 points just past the last full set,
        // which is row 0 here because the list was just created.
        setsGrid.setAdapter(setAdapter);
        setsGrid.setSelection((savedSets.size()) / 6);
    }

    /**
     * Saving on every pause stores the sets whenever the screen leaves the foreground, including
     * before it finishes.
     */
    @Override
    public void onPause() {
        super.onPause();
        saveSets();
    }

    /**
     * Loads the stored sets each time the screen returns, replacing the in-memory list as
     * described in loadSavedSets.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadSavedSets();
    }

    /**
     * Generates one set of six numbers that includes every picked number. The unpicked indices are
     * shuffled and appended after the picked ones, the first six are taken, and their order is
     * shuffled. It then recolours the 45 buttons, shows the set as one-based numbers on the result
     * buttons and appends it to savedSets. Example: with "4" and "20" picked, the set is 4, 20 and
     * four random others, shown as 5, 21 and the rest in random order.
     */
    public void onclick645(View view) {
        ArrayList remaining = new ArrayList();
        ArrayList combinedList = new ArrayList();
        //Get the remaining numbers that are not picked
        for (int i = 0; i<45; i++){
            // A picked index is skipped here, so no number can appear twice in the combined list.
            if((pickedNumbers.contains(String.valueOf(i)))){
            }else{
                remaining.add(String.valueOf(i));
            }
        }
        // Only the unpicked part is shuffled, so the picked numbers stay at the front and always
        // fall within the first six.
        Collections.shuffle(remaining);
        //put the picked numbers first, then the shuffled remaining ones
        combinedList.addAll(pickedNumbers);
        // combinedList now holds all 45 indices once each, so the six-entry subList below never
        // runs past its end.
        combinedList.addAll(remaining);
        remaining.clear();

        //get the 6 numbers
        ArrayList combinedData = new ArrayList(combinedList.subList(0,6));
        // Shuffling the six mixes picked and random numbers, so the picked ones are not always
        // shown first.
        Collections.shuffle(combinedData);

        //Reset colors
        for (int i = 0; i < 45; i++) {
            // Every tint is cleared before the new set is coloured, so only the six chosen buttons
            // end up highlighted.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                numberButtons[i].getBackground().clearColorFilter();
            } else {
                // deprecated
                final int finalI = i;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[finalI].getBackground().clearColorFilter();
                    }
                }, 1);
            }
            //set to black
            numberButtons[i].setTextColor(Color.parseColor("#000000"));
        }

        //change color of the generated numbers: picked ones orange, the rest green
        String number1 = (String) combinedData.get(0);
        // number1 to number6 are never reassigned, which lets the delayed runnables below capture
        // them.
        String number2 = (String) combinedData.get(1);
        String number3 = (String) combinedData.get(2);
        String number4 = (String) combinedData.get(3);
        String number5 = (String) combinedData.get(4);
        String number6 = (String) combinedData.get(5);
        // Each of the six blocks applies the same version split as the click handler to one chosen
        // button, choosing the colour by whether the number is in pickedNumbers.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            if (pickedNumbers.contains(number1)) {
                numberButtons[Integer.parseInt(number1)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                numberButtons[Integer.parseInt(number1)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            }
        } else {
            // deprecated
            Handler handler = new Handler();
            // On older versions the colour test runs inside the delayed runnable, so it reads
            // pickedNumbers as it stands when the runnable executes.
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (pickedNumbers.contains(number1)) {
                        numberButtons[Integer.parseInt(number1)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    } else {
                        numberButtons[Integer.parseInt(number1)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }
            }, 1);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            if (pickedNumbers.contains(number2)) {
                numberButtons[Integer.parseInt(number2)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                numberButtons[Integer.parseInt(number2)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            }
        } else {
            // deprecated
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (pickedNumbers.contains(number2)) {
                        numberButtons[Integer.parseInt(number2)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    } else {
                        numberButtons[Integer.parseInt(number2)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }
            }, 1);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            if(pickedNumbers.contains(number3)){
                numberButtons[Integer.parseInt(number3)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            }else{
                numberButtons[Integer.parseInt(number3)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            }
        } else {
            // deprecated
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if(pickedNumbers.contains(number3)){
                        numberButtons[Integer.parseInt(number3)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }else{
                        numberButtons[Integer.parseInt(number3)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }
            }, 1);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            if(pickedNumbers.contains(number4)){
                numberButtons[Integer.parseInt(number4)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            }else{
                numberButtons[Integer.parseInt(number4)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            }
        } else {
            // deprecated
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if(pickedNumbers.contains(number4)){
                        numberButtons[Integer.parseInt(number4)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }else{
                        numberButtons[Integer.parseInt(number4)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }
            }, 1);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            if(pickedNumbers.contains(number5)){
                numberButtons[Integer.parseInt(number5)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            }else{
                numberButtons[Integer.parseInt(number5)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            }
        } else {
            // deprecated
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if(pickedNumbers.contains(number5)){
                        numberButtons[Integer.parseInt(number5)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }else{
                        numberButtons[Integer.parseInt(number5)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }
            }, 1);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            if(pickedNumbers.contains(number6)){
                numberButtons[Integer.parseInt(number6)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            }else{
                numberButtons[Integer.parseInt(number6)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            }
        } else {
            // deprecated
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if(pickedNumbers.contains(number6)){
                        numberButtons[Integer.parseInt(number6)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }else{
                        numberButtons[Integer.parseInt(number6)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }
            }, 1);
        }
        //set to white
        numberButtons[Integer.parseInt(number1)].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(number2)].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(number3)].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(number4)].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(number5)].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(number6)].setTextColor(Color.parseColor("#ffffff"));
        //Change the result text
        resultButton1.setText((String.valueOf(Integer.parseInt(String.valueOf(combinedData.get(0)))+1)));
        // Each result shows the zero-based index plus one; for example, "0" shows as 1 and "44" as
        // 45.
        resultButton2.setText((String.valueOf(Integer.parseInt(String.valueOf(combinedData.get(1)))+1)));
        resultButton3.setText((String.valueOf(Integer.parseInt(String.valueOf(combinedData.get(2)))+1)));
        resultButton4.setText((String.valueOf(Integer.parseInt(String.valueOf(combinedData.get(3)))+1)));
        resultButton5.setText((String.valueOf(Integer.parseInt(String.valueOf(combinedData.get(4)))+1)));
        resultButton6.setText((String.valueOf(Integer.parseInt(String.valueOf(combinedData.get(5)))+1)));

        //attach the generated number to savedSets arraylist
        savedSets.add(combinedData.get(0));
        // The set is appended as its six index strings in shuffled order, keeping the six-per-set
        // layout that the check listener reads.
        savedSets.add(combinedData.get(1));
        savedSets.add(combinedData.get(2));
        savedSets.add(combinedData.get(3));
        savedSets.add(combinedData.get(4));
        savedSets.add(combinedData.get(5));
        // A new adapter over savedSets is bound so that the grid shows the added set.
        setAdapter = new Pick645RowAdapter(this, savedSets);
        // pickedNumbers is left as it is, so the same picks are forced into the next generated set
        // as well.
        setsGrid.setAdapter(setAdapter);
        //Auto set the grid to the next line
        setsGrid.setSelection((savedSets.size()) / 6);
    }

    /**
     * Clears the whole screen state: button tints and text colours, the six inputs, the result
     * buttons, the picked numbers and every saved set. It then shows a toast and saves the now
     * empty list. Because saveSets shows its own toast, two toasts appear in a row.
     */
    public void onclick645_reset(View view) {
        //Reset pattern and buttons
        for (int i = 0; i < 45; i++) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                numberButtons[i].getBackground().clearColorFilter();
            } else {
                // deprecated
                final int finalI = i;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[finalI].getBackground().clearColorFilter();
                    }
                }, 1);
            }
            //set to black
            numberButtons[i].setTextColor(Color.parseColor("#000000"));
        }
        //Reset all the input texts
        inputNumber1.setText("");
        inputNumber2.setText("");
        inputNumber3.setText("");
        inputNumber4.setText("");
        inputNumber5.setText("");
        inputNumber6.setText("");
        //Reset saved sets
        if(!savedSets.isEmpty()){
            savedSets.clear();
        }
        //Reset the picked numbers
        if(!pickedNumbers.isEmpty()){
            pickedNumbers.clear();
        }
        // Reset together with the list so that the six-pick limit counts from zero again.
        pickedCount = 0;
        // After the list is emptied, the adapter is notified and the grid's views are invalidated
        // so that the old rows are redrawn.
        setAdapter.notifyDataSetChanged();
        setsGrid.invalidateViews();

        //also reset the result text
        resultButton1.setText("");
        resultButton2.setText("");
        resultButton3.setText("");
        resultButton4.setText("");
        resultButton5.setText("");
        resultButton6.setText("");

        //display messages
        Toast toast = Toast.makeText(getApplicationContext(), R.string.toast7, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        //so even after reset, set preferences to empty
        saveSets();
    }
}
