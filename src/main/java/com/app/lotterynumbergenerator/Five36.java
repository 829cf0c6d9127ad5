/*
 * Runs a five-of-36 generator with a bonus from 1 to 4. The user may pre-pick up to five numbers
 * on a 36-button grid, and onclick636 fills the remaining slots at random, shows the draw, tints
 * the buttons and appends the draw to a static history list. That history is a flat list of
 * strings, six per draw. onResume reloads it from SharedPreferences and onPause saves it back, and
 * the same list object is handed to the grid adapter. The check button compares typed numbers with
 * each stored draw and passes per-draw counts to showResultDialog for a summary. Tints use
 * BlendModeColorFilter on API 29 and later, and a Handler-posted PorterDuff call on older
 * versions.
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

public class Five36 extends AppCompatActivity {

    /**
     * Grid that displays historyList; it is static, so each onCreate overwrites it with the
     * current activity's view.
     */
    static GridView historyGrid;
    /**
     * Adapter over historyList; onCreate and onclick636 replace it, and reset notifies it.
     */
    static Pick536RowAdapter historyAdapter;
    LinearLayout generatorLayout;
    LinearLayout resultsLayout;
    Button checkButton;
    Button firstNumberButton;
    Button secondNumberButton;
    Button thirdNumberButton;
    Button fourthNumberButton;
    Button fifthNumberButton;
    Button bonusNumberButton;
    EditText userNumber1;
    EditText userNumber2;
    EditText userNumber3;
    EditText userNumber4;
    EditText userNumber5;
    EditText userBonus;
    /**
     * numberButtons[i] is looked up from numberButtonIds[i], so index i is stored number i and
     * shown number i + 1; the id suffixes do not follow the index, e.g. index 1 uses button_11.
     */
    Button[] numberButtons = new Button[36];
    int[] numberButtonIds = {R.id.button_0, R.id.button_11, R.id.button_22, R.id.button_30, R.id.button_31,
            R.id.button_32, R.id.button_33, R.id.button_34, R.id.button_35, R.id.button_1, R.id.button_2, R.id.button_3,
            R.id.button_4, R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9, R.id.button_10,
            R.id.button_12, R.id.button_13, R.id.button_14, R.id.button_15, R.id.button_16, R.id.button_17,
            R.id.button_18, R.id.button_19, R.id.button_20, R.id.button_21, R.id.button_23, R.id.button_24,
            R.id.button_25, R.id.button_26, R.id.button_27, R.id.button_28, R.id.button_29};
    /**
     * Its parity picks the visible panel: even means the generator is showing, odd means the
     * results and history are showing.
     */
    int viewToggleCount = 0;
    /**
     * Zero-based indices as strings, added and removed by NumberButtonListener; kept in step with
     * selectedCount, which caps it at five.
     */
    ArrayList selectedNumbers = new ArrayList();
    int selectedCount = 0;
    /**
     * Flat list of strings, six per draw: five zero-based main numbers, then the bonus as shown (1
     * to 4). It is static and recreated in onCreate, which Android runs before onResume calls
     * loadHistory, so the list exists when it is loaded.
     */
    static ArrayList historyList;
    private BannerAdView adView;

    /**
     * Both lists are indexed by draw. matchCounts holds the count of matched main numbers (0 to
     * 5) and bonusMatches holds 1 if the bonus matched, else 0, so bonusMatches must be at least
     * as long.
     * Draws with zero matches are not shown.
     */
    private void showResultDialog(ArrayList matchCounts, ArrayList bonusMatches) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // The content view is passed only to supply layout params; attachToRoot false leaves
        // attaching the view to the dialog.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_536_patterns, findViewById(android.R.id.content), false);
        TextView textView = dialogView.findViewById(R.id.count_01);
        TextView textView2 = dialogView.findViewById(R.id.count_02);
        TextView textView3 = dialogView.findViewById(R.id.count_03);
        TextView textView4 = dialogView.findViewById(R.id.count_04);
        TextView textView5 = dialogView.findViewById(R.id.count_05);
        TextView textView6 = dialogView.findViewById(R.id.count_06);
        dialogBuilder.setView(dialogView);
        // Counts how many draws matched 1 to 5 main numbers. numberOf5sWithBonus is a subset of
        // numberOf5s, so one draw can add to both; e.g. counts [5,2,5] with bonus flags [1,0,0]
        // give 5s=2, 5s with bonus=1 and 2s=1.
        int numberOf1s = 0;
        int numberOf2s = 0;
        int numberOf3s = 0;
        int numberOf4s = 0;
        int numberOf5s = 0;
        int numberOf5sWithBonus = 0;
        for (int i = 0; i < matchCounts.size(); i++) {
            if (((Integer) matchCounts.get(i)).intValue() == 1) {
                numberOf1s++;
            }
            if (((Integer) matchCounts.get(i)).intValue() == 2) {
                numberOf2s++;
            }
            if (((Integer) matchCounts.get(i)).intValue() == 3) {
                numberOf3s++;
            }
            if (((Integer) matchCounts.get(i)).intValue() == 4) {
                numberOf4s++;
            }
            if (((Integer) matchCounts.get(i)).intValue() == 5) {
                numberOf5s++;
            }
            // Because && short-circuits, bonusMatches is read only for draws with five main
            // matches.
            if (((Integer) matchCounts.get(i)).intValue() == 5 && ((Integer) bonusMatches.get(i)).intValue() == 1) {
                numberOf5sWithBonus++;
            }
        }
        textView.setText(String.valueOf(numberOf1s));
        textView2.setText(String.valueOf(numberOf2s));
        textView3.setText(String.valueOf(numberOf3s));
        textView4.setText(String.valueOf(numberOf4s));
        textView5.setText(String.valueOf(numberOf5s));
        textView6.setText(String.valueOf(numberOf5sWithBonus));
        dialogBuilder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        // show() both builds and displays the dialog.
        dialogBuilder.show();
    }
    /**
     * Static entry point through which the check button's listener reaches the private dialog
     * builder of the given activity.
     */
    static void openResultDialog(Five36 lottery536Activity,
                                 ArrayList matchCounts, ArrayList bonusMatches) {
        lottery536Activity.showResultDialog(matchCounts, bonusMatches);
    }
    /**
     * Width in dp for the sticky banner: pixels divided by density, truncated, e.g. 1080 px at
     * density 2.75 gives 392.
     */
    private int getScreenWidthDp() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return (int) (displayMetrics.widthPixels / displayMetrics.density);
    }

    /**
     * Refills historyList in place from the prefs file and toasts whether anything was loaded.
     * This is the same list object onCreate passed to the grid adapter.
     */
    private void loadHistory() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!historyList.isEmpty()) {
            historyList.clear();
        }
        SharedPreferences sharedPreferences =
                getSharedPreferences("PREFS_536N", MODE_PRIVATE);
        // Reads keys "0", "1" and so on, up to the number of stored entries; with what saveHistory
        // writes, that is the single key "0".
        for (int i = 0; i < sharedPreferences.getAll().size(); i++) {
            stringBuilder.append(sharedPreferences.getString(String.valueOf(i), String.valueOf(0)));
        }
        // Loading needs more than five comma-separated fields, i.e. at least one full draw. Empty
        // prefs give an empty string whose split yields one field, so nothing loads.
        if (stringBuilder.toString().split(",").length > 5) {
            String[] entries =
                    Arrays.copyOf(stringBuilder.toString().split(","), stringBuilder.toString().split(",").length);
            historyList.addAll(Arrays.asList(entries));
        }
        if (historyList.isEmpty()) {
            Toast toast = Toast.makeText(getApplicationContext(), R.string.empty_list, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            Toast toast = Toast.makeText(getApplicationContext(), R.string.list_load_success,
                    Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
    /**
     * Replaces the prefs file's contents with historyList joined by commas under key "0", e.g.
     * entries 3, 17, 0, 25, 8 and 2 become "3,17,0,25,8,2".
     */
    private void saveHistory() {
        SharedPreferences.Editor edit =
                getSharedPreferences("PREFS_536N", MODE_PRIVATE).edit();
        // Clearing first drops keys left from earlier saves, so loadHistory's key loop sees only
        // what this save writes.
        edit.clear().apply();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < historyList.size(); i++) {
            if (i < historyList.size() - 1) {
                stringBuilder.append((String) historyList.get(i));
                stringBuilder.append(",");
            } else {
                stringBuilder.append((String) historyList.get(i));
            }
        }
        // Writes the same joined string once per entry; with an empty list nothing is written, and
        // the cleared prefs load as empty.
        for (int i = 0; i < historyList.size(); i++) {
            edit.putString("0", String.valueOf(stringBuilder));
            edit.apply();
        }
        Toast toast = Toast.makeText(getApplicationContext(), R.string.save_success, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Closes the activity when the action bar's up arrow is tapped; returning true marks the
        // event handled.
        finish();
        return true;
    }
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_536_lottery);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // A fresh list on each create; the adapter built at the end of onCreate receives this
        // object, and onResume fills it.
        historyList = new ArrayList();
        this.adView = findViewById(R.id.adView);
        this.adView.setAdUnitId("YOUR_AD_UNIT_ID");
        // The sticky banner is sized to the full screen width in dp.
        this.adView.setAdSize(BannerAdSize.stickySize(this, getScreenWidthDp()));
        AdRequest build = new AdRequest.Builder().build();
        this.adView.loadAd(build);
        historyGrid = findViewById(R.id.historyGrid);

        this.generatorLayout = findViewById(R.id.number_generator_l);
        this.resultsLayout = findViewById(R.id.pick_layout);

        this.firstNumberButton = findViewById(R.id.p_number1);
        this.secondNumberButton = findViewById(R.id.p_number2);
        this.thirdNumberButton = findViewById(R.id.p_number3);
        this.fourthNumberButton = findViewById(R.id.p_number4);
        this.fifthNumberButton = findViewById(R.id.p_number5);
        this.bonusNumberButton = findViewById(R.id.p_number6);

        this.userNumber1 = findViewById(R.id.user_number1);
        this.userNumber2 = findViewById(R.id.user_number2);
        this.userNumber3 = findViewById(R.id.user_number3);
        this.userNumber4 = findViewById(R.id.user_number4);
        this.userNumber5 = findViewById(R.id.user_number5);
        this.userBonus = findViewById(R.id.user_bonus);
        this.checkButton = findViewById(R.id.button_results);
        // Matches typed guesses against stored draws by exact text, so the guess "7" matches
        // stored "6", but "07" or " 7" does not.
        this.checkButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                String guess1 = Five36.this.userNumber1.getText().toString();
                String guess2 = Five36.this.userNumber2.getText().toString();
                String guess3 = Five36.this.userNumber3.getText().toString();
                String guess4 = Five36.this.userNumber4.getText().toString();
                String guess5 = Five36.this.userNumber5.getText().toString();
                String bonusGuess = Five36.this.userBonus.getText().toString();
                // Parallel per-draw lists: matchCounts[i] counts how many main numbers of draw i
                // appear among the guesses, and bonusMatches[i] is 1 or 0.
                ArrayList matchCounts = new ArrayList();
                ArrayList bonusMatches = new ArrayList();
                // Each saved draw takes six entries: five main numbers (stored zero-based) and the bonus
                for (int i = 0; i < Five36.historyList.size() / 6; i++) {
                    // The shown value is the stored value + 1, so stored "4" is compared as "5".
                    // Each stored number adds at most one, even if it is typed in several boxes,
                    // so a draw's count is at most 5.
                    if (String.valueOf(Integer.parseInt((String) Five36.historyList.get(i * 6)) + 1).equals(guess1)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get(i * 6)) + 1).equals(guess2)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get(i * 6)) + 1).equals(guess3)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get(i * 6)) + 1).equals(guess4)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get(i * 6)) + 1).equals(guess5)) {
                        matchCounts.add(1);
                    } else {
                        matchCounts.add(0);
                    }
                    if (String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 1)) + 1).equals(guess1)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 1)) + 1).equals(guess2)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 1)) + 1).equals(guess3)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 1)) + 1).equals(guess4)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 1)) + 1).equals(guess5)) {
                        // Increments entry i by replacing it; matchCounts holds exactly i + 1
                        // items here, because the first check of this draw always added one.
                        int count = ((Integer) matchCounts.get(i)).intValue();
                        matchCounts.remove(i);
                        matchCounts.add(i, Integer.valueOf(count + 1));
                    }
                    if (String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 2)) + 1).equals(guess1)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 2)) + 1).equals(guess2)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 2)) + 1).equals(guess3)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 2)) + 1).equals(guess4)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 2)) + 1).equals(guess5)) {
                        int count = ((Integer) matchCounts.get(i)).intValue();
                        matchCounts.remove(i);
                        matchCounts.add(i, Integer.valueOf(count + 1));
                    }
                    if (String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 3)) + 1).equals(guess1)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 3)) + 1).equals(guess2)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 3)) + 1).equals(guess3)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 3)) + 1).equals(guess4)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 3)) + 1).equals(guess5)) {
                        int count = ((Integer) matchCounts.get(i)).intValue();
                        matchCounts.remove(i);
                        matchCounts.add(i, Integer.valueOf(count + 1));
                    }
                    if (String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 4)) + 1).equals(guess1)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 4)) + 1).equals(guess2)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 4)) + 1).equals(guess3)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 4)) + 1).equals(guess4)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 4)) + 1).equals(guess5)) {
                        int count = ((Integer) matchCounts.get(i)).intValue();
                        matchCounts.remove(i);
                        matchCounts.add(i, Integer.valueOf(count + 1));
                    }
                    // The bonus is stored as shown, so it is compared without the offset
                    bonusMatches.add(String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 5))).equals(bonusGuess) ? 1 : 0);
                }

                // Shows the summary even when there are no draws; the counts are then all zero.
                Five36.openResultDialog(Five36.this, matchCounts, bonusMatches);
            }
        });
        // Each button's listener is bound to its index, which it uses to toggle that number in
        // selectedNumbers.
        for (int i = 0; i < 36; i++) {
            this.numberButtons[i] = findViewById(this.numberButtonIds[i]);
            this.numberButtons[i].setOnClickListener(new NumberButtonListener(this, i));
        }

        for (int i = 0; i < 36; i++) {
            // API 29 and later clear the filter at once. Older versions clear it in a task
            // posted to run on a later pass of the main looper.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.numberButtons[i].getBackground().clearColorFilter();
            } else {
                final int finalI = i;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Five36.this.numberButtons[finalI].getBackground().clearColorFilter();
                    }
                }, 1);
            }
            // Black text marks an unselected button; selection and generation switch it to white.
            this.numberButtons[i].setTextColor(Color.parseColor("#000000"));
        }
        final Button button2 = findViewById(R.id.button_toggle_view);
        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // viewToggleCount starts at 0, so the first tap shows the results panel and
                // history grid.
                if (Five36.this.viewToggleCount % 2 == 0) {
                    Five36.this.generatorLayout.setVisibility(View.GONE);
                    Five36.this.resultsLayout.setVisibility(View.VISIBLE);
                    Five36.historyGrid.setVisibility(View.VISIBLE);
                    button2.setText(R.string.button_toggle_history);
                } else {
                    Five36.this.generatorLayout.setVisibility(View.VISIBLE);
                    Five36.this.resultsLayout.setVisibility(View.GONE);
                    Five36.historyGrid.setVisibility(View.GONE);
                    button2.setText(Five36.this.getString(R.string.button_toggle_generate));
                }
                Five36.this.viewToggleCount++;
            }
        });
        // setSelection receives the number of complete draws, e.g. 18 entries give 3; here the
        // list is still empty, so it is 0.
        Pick536RowAdapter fiveThirtySixSRowAdapter = new Pick536RowAdapter(this, historyList);
        historyAdapter = fiveThirtySixSRowAdapter;
        historyGrid.setAdapter(fiveThirtySixSRowAdapter);
        historyGrid.setSelection(historyList.size() / 6);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving whenever the activity leaves the foreground pairs with the reload in onResume.
        saveHistory();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaces the in-memory history with the last saved copy.
        loadHistory();
    }

    /**
     * Generates one draw: every user pick is kept, the remaining slots are filled at random, and
     * the draw is then shown, tinted and appended to the history.
     */
    public void onclick636(View view) {
        ArrayList sourceList = new ArrayList();
        ArrayList combinedList = new ArrayList();
        // Candidates are the zero-based values 0 to 35 that the user has not picked.
        for (int i = 0; i < 36; i++) {
            if (!this.selectedNumbers.contains(String.valueOf(i))) {
                sourceList.add(String.valueOf(i));
            }
        }
        Collections.shuffle(sourceList);
        // Picks go first, so the first five always include every pick (there are at most five);
        // e.g. picks 4 and 20 yield 4, 20 and three random others.
        combinedList.addAll(this.selectedNumbers);
        combinedList.addAll(sourceList);
        sourceList.clear();
        final ArrayList randomNumbers = new ArrayList(combinedList.subList(0, 5));
        // A second shuffle spreads the picks over the five slots, so they do not always land in
        // the first positions.
        Collections.shuffle(randomNumbers);
        // The bonus is an equal choice among 1 to 4, kept as the shown value.
        ArrayList bonusNumbers = new ArrayList();
        bonusNumbers.add("1");
        bonusNumbers.add("2");
        bonusNumbers.add("3");
        bonusNumbers.add("4");
        Collections.shuffle(bonusNumbers);
        // Clears every tint before re-tinting. Before API 29 the clears are posted first with the
        // same 1 ms delay as the tints below, so the queue runs them earlier and the tints stay.
        for (int i = 0; i < 36; i++) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.numberButtons[i].getBackground().clearColorFilter();
            } else {
                final int finalI = i;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Five36.this.numberButtons[finalI].getBackground().clearColorFilter();
                    }
                }, 1);
            }
            this.numberButtons[i].setTextColor(Color.parseColor("#000000"));
        }
        final String number1 = (String) randomNumbers.get(0);
        final String number2 = (String) randomNumbers.get(1);
        final String number3 = (String) randomNumbers.get(2);
        final String number4 = (String) randomNumbers.get(3);
        final String number5 = (String) randomNumbers.get(4);
        // A drawn number the user picked gets the #FF9800 tint, the same one NumberButtonListener
        // uses for picks; a randomly filled number gets #15b453.
        if (this.selectedNumbers.contains(number1)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.numberButtons[Integer.parseInt(number1)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Five36.this.numberButtons[Integer.parseInt(number1)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.numberButtons[Integer.parseInt(number1)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Five36.this.numberButtons[Integer.parseInt(number1)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                }
            }, 1);
        }
        if (this.selectedNumbers.contains(number2)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.numberButtons[Integer.parseInt(number2)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Five36.this.numberButtons[Integer.parseInt(number2)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.numberButtons[Integer.parseInt(number2)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Five36.this.numberButtons[Integer.parseInt(number2)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                }
            }, 1);
        }
        if (this.selectedNumbers.contains(number3)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.numberButtons[Integer.parseInt(number3)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Five36.this.numberButtons[Integer.parseInt(number3)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.numberButtons[Integer.parseInt(number3)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Five36.this.numberButtons[Integer.parseInt(number3)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                }
            }, 1);
        }
        if (this.selectedNumbers.contains(number4)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.numberButtons[Integer.parseInt(number4)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Five36.this.numberButtons[Integer.parseInt(number4)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.numberButtons[Integer.parseInt(number4)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Five36.this.numberButtons[Integer.parseInt(number4)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                }
            }, 1);
        }
        if (this.selectedNumbers.contains(number5)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.numberButtons[Integer.parseInt(number5)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Five36.this.numberButtons[Integer.parseInt(number5)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.numberButtons[Integer.parseInt(number5)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Five36.this.numberButtons[Integer.parseInt(number5)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                }
            }, 1);
        }
        // White text on the five drawn buttons; the black reset above covers every other button.
        this.numberButtons[Integer.parseInt(number1)].setTextColor(Color.parseColor("#ffffff"));
        this.numberButtons[Integer.parseInt(number2)].setTextColor(Color.parseColor("#ffffff"));
        this.numberButtons[Integer.parseInt(number3)].setTextColor(Color.parseColor("#ffffff"));
        this.numberButtons[Integer.parseInt(number4)].setTextColor(Color.parseColor("#ffffff"));
        this.numberButtons[Integer.parseInt(number5)].setTextColor(Color.parseColor("#ffffff"));
        // Displayed values add one to the zero-based stored numbers; the bonus is shown as drawn.
        this.firstNumberButton.setText(String.valueOf(Integer.parseInt((String) randomNumbers.get(0)) + 1));
        this.secondNumberButton.setText(String.valueOf(Integer.parseInt((String) randomNumbers.get(1)) + 1));
        this.thirdNumberButton.setText(String.valueOf(Integer.parseInt((String) randomNumbers.get(2)) + 1));
        this.fourthNumberButton.setText(String.valueOf(Integer.parseInt((String) randomNumbers.get(3)) + 1));
        this.fifthNumberButton.setText(String.valueOf(Integer.parseInt((String) randomNumbers.get(4)) + 1));
        this.bonusNumberButton.setText((String) bonusNumbers.get(0));
        // Appends six entries in the order the check button reads them: five main numbers, then
        // the bonus.
        historyList.add((String) randomNumbers.get(0));
        historyList.add((String) randomNumbers.get(1));
        historyList.add((String) randomNumbers.get(2));
        historyList.add((String) randomNumbers.get(3));
        historyList.add((String) randomNumbers.get(4));
        historyList.add((String) bonusNumbers.get(0));
        // Builds a new adapter on each generation and scrolls to the draw count, as in onCreate.
        Pick536RowAdapter fiveThirtySixSRowAdapter = new Pick536RowAdapter(this, historyList);
        historyAdapter = fiveThirtySixSRowAdapter;
        historyGrid.setAdapter(fiveThirtySixSRowAdapter);
        historyGrid.setSelection(historyList.size() / 6);
    }

    /**
     * Resets tints, picks, history and displayed numbers, then saves, so the cleared history
     * persists.
     */
    public void onclick636_reset(View view) {
        for (int i = 0; i < 36; i++) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.numberButtons[i].getBackground().clearColorFilter();
            } else {
                final int finalI = i;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Five36.this.numberButtons[finalI].getBackground().clearColorFilter();
                    }
                }, 1);
            }
            this.numberButtons[i].setTextColor(Color.parseColor("#000000"));
        }
        // selectedNumbers and selectedCount are reset together so NumberButtonListener's add and
        // remove checks stay in step.
        if (!this.selectedNumbers.isEmpty()) {
            this.selectedNumbers.clear();
        }
        this.selectedCount = 0;
        if (!historyList.isEmpty()) {
            historyList.clear();
        }
        // historyList was emptied in place rather than replaced, so the adapter that was given
        // this list object is notified instead of rebuilt.
        historyAdapter.notifyDataSetChanged();
        historyGrid.invalidateViews();
        this.firstNumberButton.setText("");
        this.secondNumberButton.setText("");
        this.thirdNumberButton.setText("");
        this.fourthNumberButton.setText("");
        this.fifthNumberButton.setText("");
        this.bonusNumberButton.setText("");
        Toast toast = Toast.makeText(getApplicationContext(), R.string.list_reset, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        // With an empty list, saveHistory leaves the prefs cleared, so the next loadHistory finds
        // nothing and toasts that the list is empty.
        saveHistory();
    }
}
