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
 * Screen for five main numbers from 36 plus a bonus from 1 to 4. It generates draws, keeps a
 * history and counts how many numbers each saved draw shares with numbers the user types in.
 */
public class Five36 extends AppCompatActivity {

    static GridView historyGrid;
    static Pick536RowAdapter historyAdapter;
    LinearLayout generatorLayout;
    LinearLayout resultsLayout;
    Button generateButton;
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
    Button[] numberButtons = new Button[36];
    /**
     * Position in this array is the zero-based number index used everywhere else, so the entry
     * order, not the id names, decides which view stands for number k. It must hold exactly 36
     * ids.
     */
    int[] numberButtonIds = {R.id.button_0, R.id.button_11, R.id.button_22, R.id.button_30, R.id.button_31,
            R.id.button_32, R.id.button_33, R.id.button_34, R.id.button_35, R.id.button_1, R.id.button_2, R.id.button_3,
            R.id.button_4, R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9, R.id.button_10,
            R.id.button_12, R.id.button_13, R.id.button_14, R.id.button_15, R.id.button_16, R.id.button_17,
            R.id.button_18, R.id.button_19, R.id.button_20, R.id.button_21, R.id.button_23, R.id.button_24,
            R.id.button_25, R.id.button_26, R.id.button_27, R.id.button_28, R.id.button_29};
    /**
     * Only its parity matters: even shows the generator next, odd shows the history.
     */
    int viewToggleCount = 0;
    /**
     * Holds zero-based indices as strings ("0" to "35"), each at most once and never more than
     * five. NumberButtonListener enforces both limits.
     */
    ArrayList selectedNumbers = new ArrayList();
    /**
     * Kept equal to selectedNumbers.size(). Every add, remove and clear must update both.
     */
    int selectedCount = 0;
    /**
     * Flat list of strings, six per draw in generation order. A trailing group of fewer than six
     * is ignored by the match counter.
     */
    static ArrayList historyList;
    private BannerAdView adView;

    /**
     * Both lists are indexed by draw. arrayList holds the count of matched main numbers (0 to 5)
     * and arrayList2 holds 1 if the bonus matched, else 0, so arrayList2 must be at least as long.
     * Draws with zero matches are not shown.
     */
    private void showResultDialog(ArrayList arrayList, ArrayList arrayList2) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_536_patterns, findViewById(android.R.id.content), false);
        TextView textView = inflate.findViewById(R.id.count_01);
        TextView textView2 = inflate.findViewById(R.id.count_02);
        TextView textView3 = inflate.findViewById(R.id.count_03);
        TextView textView4 = inflate.findViewById(R.id.count_04);
        TextView textView5 = inflate.findViewById(R.id.count_05);
        TextView textView6 = inflate.findViewById(R.id.count_06);
        dialogBuilder.setView(inflate);
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        int i6 = 0;
        for (int i7 = 0; i7 < arrayList.size(); i7++) {
            if (((Integer) arrayList.get(i7)).intValue() == 1) {
                i++;
            }
            if (((Integer) arrayList.get(i7)).intValue() == 2) {
                i2++;
            }
            if (((Integer) arrayList.get(i7)).intValue() == 3) {
                i3++;
            }
            if (((Integer) arrayList.get(i7)).intValue() == 4) {
                i4++;
            }
            if (((Integer) arrayList.get(i7)).intValue() == 5) {
                i5++;
            }
            // The sixth counter overlaps the fifth: a draw with all five mains and the bonus
            // counts in both.
            if (((Integer) arrayList.get(i7)).intValue() == 5 && ((Integer) arrayList2.get(i7)).intValue() == 1) {
                i6++;
            }
        }
        textView.setText(String.valueOf(i));
        textView2.setText(String.valueOf(i2));
        textView3.setText(String.valueOf(i3));
        textView4.setText(String.valueOf(i4));
        textView5.setText(String.valueOf(i5));
        textView6.setText(String.valueOf(i6));
        dialogBuilder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dialogBuilder.show();
    }
    /**
     * Static entry point that forwards to the private dialog builder.
     */
    static void openResultDialog(Five36 lottery536Activity,
                                 ArrayList arrayList, ArrayList arrayList2) {
        lottery536Activity.showResultDialog(arrayList, arrayList2);
    }
    private int getScreenWidthDp() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Pixels divided by density, truncated. For example, 1080 px at density 3.0 gives 360 dp.
        return (int) (displayMetrics.widthPixels / displayMetrics.density);
    }

    /**
     * Refills historyList in place, so the adapter built in onCreate keeps referring to the same
     * list object.
     */
    private void loadHistory() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!historyList.isEmpty()) {
            historyList.clear();
        }
        SharedPreferences sharedPreferences =
                getSharedPreferences("PREFS_536N", MODE_PRIVATE);
        // Reads keys "0", "1", … up to the entry count, with "0" as the default for a missing key.
        // saveHistory writes only key "0", so this normally reads one comma-joined string.
        for (int i = 0; i < sharedPreferences.getAll().size(); i++) {
            stringBuilder.append(sharedPreferences.getString(String.valueOf(i), String.valueOf(0)));
        }
        // More than five pieces means at least one full draw was stored. A lone default "0" or an
        // empty store leaves the history empty.
        if (stringBuilder.toString().split(",").length > 5) {
            String[] strArr =
                    Arrays.copyOf(stringBuilder.toString().split(","), stringBuilder.toString().split(",").length);
            historyList.addAll(Arrays.asList(strArr));
        }
        if (historyList.isEmpty()) {
            Toast makeText = Toast.makeText(getApplicationContext(), R.string.empty_list, Toast.LENGTH_SHORT);
            makeText.setGravity(Gravity.CENTER, 0, 0);
            makeText.show();
        } else {
            Toast makeText2 = Toast.makeText(getApplicationContext(), R.string.list_load_success,
                    Toast.LENGTH_SHORT);
            makeText2.setGravity(Gravity.CENTER, 0, 0);
            makeText2.show();
        }
    }
    /**
     * Replaces the whole store with the current history as one comma-joined string under key "0".
     */
    private void saveHistory() {
        SharedPreferences.Editor edit =
                getSharedPreferences("PREFS_536N", MODE_PRIVATE).edit();
        // Clearing first removes any older keys, so an empty history leaves the store empty.
        edit.clear().apply();
        StringBuilder stringBuilder = new StringBuilder();
        // Joins without a trailing comma. For example, ["4","17","0","35","9","2"] becomes
        // "4,17,0,35,9,2".
        for (int i = 0; i < historyList.size(); i++) {
            if (i < historyList.size() - 1) {
                stringBuilder.append((String) historyList.get(i));
                stringBuilder.append(",");
            } else {
                stringBuilder.append((String) historyList.get(i));
            }
        }
        // Every pass writes the same string under the same key. When the list is empty nothing is
        // written.
        for (int i2 = 0; i2 < historyList.size(); i2++) {
            edit.putString("0", String.valueOf(stringBuilder));
            edit.apply();
        }
        Toast makeText = Toast.makeText(getApplicationContext(), R.string.save_success, Toast.LENGTH_SHORT);
        makeText.setGravity(Gravity.CENTER, 0, 0);
        makeText.show();
    }
    @Override
    public boolean onSupportNavigateUp() {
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

        // Must be created before the adapter below and before onResume calls loadHistory, which
        // refills it. Each new activity replaces the static list.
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
        Button button = findViewById(R.id.button_results);
        this.generateButton = button;
        // Scores every complete saved draw against the five typed main numbers and the typed
        // bonus, then shows the totals.
        button.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                ArrayList arrayList;
                String obj = Five36.this.userNumber1.getText().toString();
                String obj2 = Five36.this.userNumber2.getText().toString();
                String obj3 = Five36.this.userNumber3.getText().toString();
                String obj4 = Five36.this.userNumber4.getText().toString();
                String obj5 = Five36.this.userNumber5.getText().toString();
                String obj6 = Five36.this.userBonus.getText().toString();
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                // Each saved draw takes six entries: five main numbers (stored zero-based) and the bonus
                for (int i = 0; i < Five36.historyList.size() / 6; i++) {
                    // A stored index plus one gives the displayed number, which is compared as
                    // text. "07" does not match 7, and an empty field matches nothing. Each stored
                    // number counts once, even if several fields repeat it.
                    if (String.valueOf(Integer.parseInt((String) Five36.historyList.get(i * 6)) + 1).equals(obj)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get(i * 6)) + 1).equals(obj2)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get(i * 6)) + 1).equals(obj3)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get(i * 6)) + 1).equals(obj4)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get(i * 6)) + 1).equals(obj5)) {
                        arrayList = arrayList2;
                        arrayList.add(1);
                    } else {
                        arrayList = arrayList2;
                        arrayList.add(0);
                    }
                    if (String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 1)) + 1).equals(obj)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 1)) + 1).equals(obj2)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 1)) + 1).equals(obj3)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 1)) + 1).equals(obj4)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 1)) + 1).equals(obj5)) {
                        // The first check already added this draw's entry at index i, so later
                        // hits raise it in place. The result stays between 0 and 5.
                        int intValue = ((Integer) arrayList.get(i)).intValue();
                        arrayList.remove(i);
                        arrayList.add(i, Integer.valueOf(intValue + 1));
                    }
                    if (String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 2)) + 1).equals(obj)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 2)) + 1).equals(obj2)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 2)) + 1).equals(obj3)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 2)) + 1).equals(obj4)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 2)) + 1).equals(obj5)) {
                        int intValue2 = ((Integer) arrayList.get(i)).intValue();
                        arrayList.remove(i);
                        arrayList.add(i, Integer.valueOf(intValue2 + 1));
                    }
                    if (String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 3)) + 1).equals(obj)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 3)) + 1).equals(obj2)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 3)) + 1).equals(obj3)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 3)) + 1).equals(obj4)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 3)) + 1).equals(obj5)) {
                        int intValue3 = ((Integer) arrayList.get(i)).intValue();
                        arrayList.remove(i);
                        arrayList.add(i, Integer.valueOf(intValue3 + 1));
                    }
                    if (String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 4)) + 1).equals(obj)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 4)) + 1).equals(obj2)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 4)) + 1).equals(obj3)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 4)) + 1).equals(obj4)
                            || String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 4)) + 1).equals(obj5)) {
                        int intValue4 = ((Integer) arrayList.get(i)).intValue();
                        arrayList.remove(i);
                        arrayList.add(i, Integer.valueOf(intValue4 + 1));
                    }
                    // The bonus is stored as shown, so it is compared without the offset
                    arrayList3.add(String.valueOf(Integer.parseInt((String) Five36.historyList.get((i * 6) + 5))).equals(obj6) ? 1 : 0);
                    // arrayList and arrayList2 refer to the same list, so this assignment keeps
                    // the alias.
                    arrayList2 = arrayList;
                }

                Five36.openResultDialog(Five36.this, arrayList2, arrayList3);
            }
        });
        // Each listener keeps its zero-based index, which is what goes into selectedNumbers.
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
            this.numberButtons[i].setTextColor(Color.parseColor("#000000"));
        }
        final Button button2 = findViewById(R.id.button_toggle_view);
        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Starts at 0, so the first tap hides the generator and shows the history grid.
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
        // Backed by the static historyList, which loadHistory and onclick636 change.
        Pick536RowAdapter fiveThirtySixSRowAdapter = new Pick536RowAdapter(this, historyList);
        historyAdapter = fiveThirtySixSRowAdapter;
        historyGrid.setAdapter(fiveThirtySixSRowAdapter);
        // historyList.size() / 6 is the number of complete draws. For example, 18 entries give 3.
        historyGrid.setSelection(historyList.size() / 6);
    }

    /**
     * Saving here and loading in onResume keeps the history across leaving and returning to the
     * screen.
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
     * Builds one draw that always contains every user-picked number, fills the rest at random
     * without repeats, shows it and appends it to the history.
     */
    public void onclick636(View view) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // The pool holds only numbers not already picked, so the merged list below has no
        // duplicates.
        for (int i = 0; i < 36; i++) {
            if (!this.selectedNumbers.contains(String.valueOf(i))) {
                arrayList.add(String.valueOf(i));
            }
        }
        Collections.shuffle(arrayList);
        // Picks go first, so taking the first five always keeps all of them, because there are at
        // most five. For example, picks ["3","20"] plus three numbers drawn from the other 34.
        arrayList2.addAll(this.selectedNumbers);
        arrayList2.addAll(arrayList);
        arrayList.clear();
        final ArrayList arrayList3 = new ArrayList(arrayList2.subList(0, 5));
        // Reshuffling the five means picked numbers do not always occupy the first positions.
        Collections.shuffle(arrayList3);
        // The bonus is drawn separately from 1 to 4, so it may equal a main number's display
        // value.
        ArrayList arrayList4 = new ArrayList();
        arrayList4.add("1");
        arrayList4.add("2");
        arrayList4.add("3");
        arrayList4.add("4");
        Collections.shuffle(arrayList4);
        // Clears the colours of any previous draw before the new five are marked.
        for (int i2 = 0; i2 < 36; i2++) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.numberButtons[i2].getBackground().clearColorFilter();
            } else {
                final int finalI2 = i2;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Five36.this.numberButtons[finalI2].getBackground().clearColorFilter();
                    }
                }, 1);
            }
            this.numberButtons[i2].setTextColor(Color.parseColor("#000000"));
        }
        final String str = (String) arrayList3.get(0);
        final String str2 = (String) arrayList3.get(1);
        final String str3 = (String) arrayList3.get(2);
        final String str4 = (String) arrayList3.get(3);
        final String str5 = (String) arrayList3.get(4);
        // Picked numbers get the same colour NumberButtonListener uses for a selection, and
        // randomly filled numbers get the other one. On older APIs the reset above was posted
        // first with the same delay, so this colouring runs after it.
        if (this.selectedNumbers.contains(str)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.numberButtons[Integer.parseInt(str)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Five36.this.numberButtons[Integer.parseInt(str)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.numberButtons[Integer.parseInt(str)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Five36.this.numberButtons[Integer.parseInt(str)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                }
            }, 1);
        }
        if (this.selectedNumbers.contains(str2)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.numberButtons[Integer.parseInt(str2)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Five36.this.numberButtons[Integer.parseInt(str2)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.numberButtons[Integer.parseInt(str2)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Five36.this.numberButtons[Integer.parseInt(str2)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                }
            }, 1);
        }
        if (this.selectedNumbers.contains(str3)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.numberButtons[Integer.parseInt(str3)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Five36.this.numberButtons[Integer.parseInt(str3)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.numberButtons[Integer.parseInt(str3)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Five36.this.numberButtons[Integer.parseInt(str3)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                }
            }, 1);
        }
        if (this.selectedNumbers.contains(str4)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.numberButtons[Integer.parseInt(str4)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Five36.this.numberButtons[Integer.parseInt(str4)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.numberButtons[Integer.parseInt(str4)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Five36.this.numberButtons[Integer.parseInt(str4)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                }
            }, 1);
        }
        if (this.selectedNumbers.contains(str5)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.numberButtons[Integer.parseInt(str5)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Five36.this.numberButtons[Integer.parseInt(str5)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.numberButtons[Integer.parseInt(str5)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Five36.this.numberButtons[Integer.parseInt(str5)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                }
            }, 1);
        }
        this.numberButtons[Integer.parseInt(str)].setTextColor(Color.parseColor("#ffffff"));
        this.numberButtons[Integer.parseInt(str2)].setTextColor(Color.parseColor("#ffffff"));
        this.numberButtons[Integer.parseInt(str3)].setTextColor(Color.parseColor("#ffffff"));
        this.numberButtons[Integer.parseInt(str4)].setTextColor(Color.parseColor("#ffffff"));
        this.numberButtons[Integer.parseInt(str5)].setTextColor(Color.parseColor("#ffffff"));
        // Display is one-based. Index "0" shows as 1 and "35" as 36.
        this.firstNumberButton.setText(String.valueOf(Integer.parseInt((String) arrayList3.get(0)) + 1));
        this.secondNumberButton.setText(String.valueOf(Integer.parseInt((String) arrayList3.get(1)) + 1));
        this.thirdNumberButton.setText(String.valueOf(Integer.parseInt((String) arrayList3.get(2)) + 1));
        this.fourthNumberButton.setText(String.valueOf(Integer.parseInt((String) arrayList3.get(3)) + 1));
        this.fifthNumberButton.setText(String.valueOf(Integer.parseInt((String) arrayList3.get(4)) + 1));
        // The bonus is already in display form and is stored without the offset.
        this.bonusNumberButton.setText((String) arrayList4.get(0));
        // Order defines the six-entry layout: five zero-based mains, then the bonus.
        historyList.add((String) arrayList3.get(0));
        historyList.add((String) arrayList3.get(1));
        historyList.add((String) arrayList3.get(2));
        historyList.add((String) arrayList3.get(3));
        historyList.add((String) arrayList3.get(4));
        historyList.add((String) arrayList4.get(0));
        // A new adapter over the same list makes the grid show the added row.
        Pick536RowAdapter fiveThirtySixSRowAdapter = new Pick536RowAdapter(this, historyList);
        historyAdapter = fiveThirtySixSRowAdapter;
        historyGrid.setAdapter(fiveThirtySixSRowAdapter);
        historyGrid.setSelection(historyList.size() / 6);
    }

    /**
     * Clears the selection, the displayed draw and the whole history, including the stored copy.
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
        if (!this.selectedNumbers.isEmpty()) {
            this.selectedNumbers.clear();
        }
        // Reset together with selectedNumbers so the five-pick limit starts over.
        this.selectedCount = 0;
        if (!historyList.isEmpty()) {
            historyList.clear();
        }
        // historyAdapter is set in onCreate, which has to have run before this handler.
        historyAdapter.notifyDataSetChanged();
        historyGrid.invalidateViews();
        this.firstNumberButton.setText("");
        this.secondNumberButton.setText("");
        this.thirdNumberButton.setText("");
        this.fourthNumberButton.setText("");
        this.fifthNumberButton.setText("");
        this.bonusNumberButton.setText("");
        Toast makeText = Toast.makeText(getApplicationContext(), R.string.list_reset, Toast.LENGTH_SHORT);
        makeText.setGravity(Gravity.CENTER, 0, 0);
        makeText.show();
        // With the history now empty, this leaves the preferences store cleared, so the next
        // loadHistory finds nothing.
        saveHistory();
    }
}
