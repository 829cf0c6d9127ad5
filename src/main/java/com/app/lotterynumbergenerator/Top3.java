/*
 * Runs a quick-pick screen for three digit columns with five options. Each press of the generate
 * button draws one digit per column, tints the matching buttons in three rows of ten, and appends
 * a four-entry row to a shared results list. A FourNumberAdapter shows that list in a GridView,
 * and a toggle button swaps between the grid and the button layout. onCreate must run first,
 * because it looks up every view, creates the column lists and installs both click listeners. The
 * reset handler reuses those fields to clear the tints, empty the results and check the first
 * option again.
 */
package com.app.lotterynumbergenerator;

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
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Keeps its state in fields so the click listeners and the reset handler, which run later on the
 * main thread, share the same button arrays, column lists and results.
 */
public class Top3 extends AppCompatActivity {

    /**
     * Buttons for digits 0 to 9 in each column, indexed by digit. A drawn digit string passed
     * through Integer.parseInt therefore picks its button directly. They are filled in onCreate
     * from the matching id arrays.
     */
    Button[] firstButtons = new Button[10];
    Button[] secondButtons = new Button[10];
    Button[] thirdButtons = new Button[10];

    /**
     * These are static, so they belong to the class rather than to one activity instance; onCreate
     * reassigns all three each time an instance is created.
     */
    static GridView resultGrid;
    static FourNumberAdapter gridAdapter;
    /**
     * A flat list in which every four consecutive entries form one row: three column slots, each a
     * digit string or "-", then the label of the option that produced the row.
     */
    static ArrayList results;
    /**
     * One pool of digit strings per column. Generate appends "0" to "9" to each pool and shuffles
     * it, and only index 0 is read afterwards.
     */
    ArrayList firstColumn, secondColumn, thirdColumn;
    /**
     * Shown or hidden opposite to resultGrid by the toggle button.
     */
    LinearLayout listLayout;
    /**
     * The five options. Generate checks each one separately, so every checked option adds its own
     * row.
     */
    RadioButton radioFirst, radioSecond, radioThird, radioFourth, radioFifth;
    private BannerAdView adView;

    /**
     * Index i holds the view id of the button for digit i, which keeps firstButtons[i] in line
     * with the digit it shows.
     */
    int[] firstButtonIds = new int[] { R.id.top3_first_b0, R.id.top3_first_b1, R.id.top3_first_b2, R.id.top3_first_b3, R.id.top3_first_b4, R.id.top3_first_b5, R.id.top3_first_b6, R.id.top3_first_b7, R.id.top3_first_b8, R.id.top3_first_b9 };
    int[] secondButtonIds = new int[] { R.id.top3_second_b0, R.id.top3_second_b1, R.id.top3_second_b2, R.id.top3_second_b3, R.id.top3_second_b4, R.id.top3_second_b5, R.id.top3_second_b6, R.id.top3_second_b7, R.id.top3_second_b8, R.id.top3_second_b9 };
    int[] thirdButtonIds = new int[] { R.id.top3_third_b0, R.id.top3_third_b1, R.id.top3_third_b2, R.id.top3_third_b3, R.id.top3_third_b4, R.id.top3_third_b5, R.id.top3_third_b6, R.id.top3_third_b7, R.id.top3_third_b8, R.id.top3_third_b9 };
    /**
     * Counts toggle presses; its parity picks the view. An even count shows the grid and an odd
     * count shows the buttons again.
     */
    int toggleCount = 0;

    /**
     * Converts the display width from pixels to dp by dividing by density and truncating. For
     * example, 1080 px at density 3.0 gives 360 dp, and the banner size is built from this width.
     */
    private int getScreenWidthDp() {
        final Display display = getWindowManager().getDefaultDisplay();
        final DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return (int) (outMetrics.widthPixels / outMetrics.density);
    }

    // Make back button work properly in the app
    @Override
    public boolean onSupportNavigateUp() {
        // Closes this activity to go back; returning true reports the up navigation as handled.
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_3);

        // Display back button at the top with the help of the Action Bar library.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // A fresh empty list for this instance. The adapter below is built on it, so the first
        // selection index is 0.
        results = new ArrayList();

        // Implement Advertisement
        adView = findViewById(R.id.adView);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        // Sizes the sticky banner to the full screen width in dp, as returned by getScreenWidthDp.
        adView.setAdSize(BannerAdSize.stickySize(this, getScreenWidthDp()));

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        // The toggle listener needs both of these views, because it flips their visibility.
        resultGrid = findViewById(R.id.results_gridview);
        listLayout = findViewById(R.id.listLayout);

        // Reset each number button's background and set its text color to #000000
        for (int i = 0; i < 10; i++) {
            // The three rows are filled in the same pass, so index i refers to digit i in every
            // row.
            firstButtons[i] = findViewById(firstButtonIds[i]);
            secondButtons[i] = findViewById(secondButtonIds[i]);
            thirdButtons[i] = findViewById(thirdButtonIds[i]);
            // From API 29 (Q) the filters are cleared at once. Older devices clear them from a
            // posted task instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                firstButtons[i].getBackground().clearColorFilter();
                secondButtons[i].getBackground().clearColorFilter();
                thirdButtons[i].getBackground().clearColorFilter();
            } else {
                // Copies i into a final local so the anonymous Runnable can still read it after
                // the loop has moved on.
                final int position = i;
                final Handler handler = new Handler();
                // The no-argument Handler posts to the looper of the current thread, so each task
                // runs 1 ms later on the main thread, after onCreate returns.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        firstButtons[position].getBackground().clearColorFilter();
                        secondButtons[position].getBackground().clearColorFilter();
                        thirdButtons[position].getBackground().clearColorFilter();
                    }
                }, 1);
            }
            // Text colour is set right away on every API level; only the background filter is
            // deferred on older devices.
            firstButtons[i].setTextColor(Color.parseColor("#000000"));
            secondButtons[i].setTextColor(Color.parseColor("#000000"));
            thirdButtons[i].setTextColor(Color.parseColor("#000000"));
        }

        // These start empty and generate fills them, so they are only read after the first press.
        firstColumn = new ArrayList<String>();
        secondColumn = new ArrayList<String>();
        thirdColumn = new ArrayList<String>();

        // Hook Top 3 radio buttons
        radioFirst = findViewById(R.id.radio_first);
        radioSecond = findViewById(R.id.radio_second);
        radioThird = findViewById(R.id.radio_third);
        radioFourth = findViewById(R.id.radio_fourth);
        radioFifth = findViewById(R.id.radio_fifth);

        // Create a toggle button to make the generated numbers list
        // hidden or viewable in GridView
        final Button toggleButton = findViewById(R.id.list_toggle_button);
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An even toggleCount hides the button layout, shows the results grid and relabels
                // the button for the generated list; an odd count reverses all three, so the first
                // press always shows the grid.
                if(toggleCount % 2 == 0) {
                    listLayout.setVisibility(View.GONE);
                    resultGrid.setVisibility(View.VISIBLE);
                    toggleButton.setText(R.string.generated_list);
                } else {
                    listLayout.setVisibility(View.VISIBLE);
                    resultGrid.setVisibility(View.GONE);
                    toggleButton.setText(getString(R.string.quick_pick_result));
                }
                // Incremented after the branch, so the next press takes the other branch.
                toggleCount++;
            }
        });

        // Create an adapter to display quick pick number list
        gridAdapter = new FourNumberAdapter(this, results);
        resultGrid.setAdapter(gridAdapter);
        // results.size()/4 is the number of generated rows, since each row has four entries;
        // results was just emptied here, so the value is 0.
        resultGrid.setSelection((results.size()/4));

        // Create a Generate button
        Button generate = findViewById(R.id.generate_button);
        // Each press runs one draw. It clears every highlight, refills and shuffles the three
        // columns, then tints buttons and appends a row for each checked option, and finally
        // rebuilds the adapter.
        generate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same reset as in onCreate, so only the buttons picked by this press stay tinted.
                // On older devices these clearing tasks are posted before the tint tasks below
                // with the same delay, so they run first and do not wipe the new tint.
                for (int i = 0; i < 10; i++) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        firstButtons[i].getBackground().clearColorFilter();
                        secondButtons[i].getBackground().clearColorFilter();
                        thirdButtons[i].getBackground().clearColorFilter();
                    } else {
                        final int position = i;
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                firstButtons[position].getBackground().clearColorFilter();
                                secondButtons[position].getBackground().clearColorFilter();
                                thirdButtons[position].getBackground().clearColorFilter();
                            }
                        }, 1);
                    }
                    firstButtons[i].setTextColor(Color.parseColor("#000000"));
                    secondButtons[i].setTextColor(Color.parseColor("#000000"));
                    thirdButtons[i].setTextColor(Color.parseColor("#000000"));
                }

                // The pools are not emptied here, so after n presses each column holds 10 times n
                // strings, with every digit present n times; shuffling still leaves each digit
                // equally likely to land at index 0.
                for (int i = 0; i < 10; i++) {
                    firstColumn.add(String.valueOf(i));
                }
                for (int i = 0; i < 10; i++) {
                    secondColumn.add(String.valueOf(i));
                }
                for (int i = 0; i < 10; i++) {
                    thirdColumn.add(String.valueOf(i));
                }

                // Only index 0 of each shuffled list is used, so that entry serves as the column's
                // random digit for this press.
                Collections.shuffle(firstColumn);
                Collections.shuffle(secondColumn);
                Collections.shuffle(thirdColumn);

                // First option: all three columns are drawn. For example, heads "4", "0" and "7"
                // tint firstButtons[4], secondButtons[0] and thirdButtons[7] and add the row 4, 0,
                // 7 with the first label.
                if(radioFirst.isChecked()) {
                    // BlendModeColorFilter exists only from API 29, so older devices use the
                    // PorterDuff MULTIPLY overload of setColorFilter instead.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        firstButtons[Integer.parseInt((String) firstColumn.get(0))].getBackground().setColorFilter(new BlendModeColorFilter(
                                Color.parseColor("#15b453"), BlendMode.MULTIPLY));
                    } else {
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The posted task reads firstColumn.get(0) when it runs rather
                                // than capturing the digit at post time.
                                firstButtons[Integer.parseInt((String) firstColumn.get(0))].getBackground().setColorFilter(
                                        Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                            }
                        }, 1);
                    }
                    // The same tint for the second column's digit. Each column's block is
                    // independent, so all three rows get a tinted button even when the digits are
                    // equal.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        secondButtons[Integer.parseInt((String) secondColumn.get(0))].getBackground().setColorFilter(new BlendModeColorFilter(
                                Color.parseColor("#15b453"), BlendMode.MULTIPLY));
                    } else {
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                secondButtons[Integer.parseInt((String) secondColumn.get(0))].getBackground().setColorFilter(
                                        Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                            }
                        }, 1);
                    }
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        thirdButtons[Integer.parseInt((String) thirdColumn.get(0))].getBackground().setColorFilter(new BlendModeColorFilter(
                                Color.parseColor("#15b453"), BlendMode.MULTIPLY));
                    } else {
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                thirdButtons[Integer.parseInt((String) thirdColumn.get(0))].getBackground().setColorFilter(
                                        Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                            }
                        }, 1);
                    }

                    // White text marks the picked digits on every API level, and it is set
                    // immediately even where the tint is deferred.
                    firstButtons[Integer.parseInt((String) firstColumn.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    secondButtons[Integer.parseInt((String) secondColumn.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    thirdButtons[Integer.parseInt((String) thirdColumn.get(0))].setTextColor(Color.parseColor("#ffffff"));

                    // Appends one full row: the three digits, then the option label in the fourth
                    // slot.
                    results.add(firstColumn.get(0));
                    results.add(secondColumn.get(0));
                    results.add(thirdColumn.get(0));
                    results.add(getString(R.string.top3_first));
                }

                // Second option uses only the first two columns; the third slot of the row is "-"
                // and no button in the third row is tinted.
                if(radioSecond.isChecked()) {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        firstButtons[Integer.parseInt((String) firstColumn.get(0))].getBackground().setColorFilter(new BlendModeColorFilter(
                                Color.parseColor("#15b453"), BlendMode.MULTIPLY));
                    } else {
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                firstButtons[Integer.parseInt((String) firstColumn.get(0))].getBackground().setColorFilter(
                                        Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                            }
                        }, 1);
                    }
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        secondButtons[Integer.parseInt((String) secondColumn.get(0))].getBackground().setColorFilter(new BlendModeColorFilter(
                                Color.parseColor("#15b453"), BlendMode.MULTIPLY));
                    } else {
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                secondButtons[Integer.parseInt((String) secondColumn.get(0))].getBackground().setColorFilter(
                                        Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                            }
                        }, 1);
                    }

                    firstButtons[Integer.parseInt((String) firstColumn.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    secondButtons[Integer.parseInt((String) secondColumn.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    results.add(firstColumn.get(0));
                    results.add(secondColumn.get(0));
                    // The "-" keeps the row at four entries, so later rows stay aligned in the
                    // grid.
                    results.add("-");
                    results.add(getString(R.string.top3_second));
                }

                // Third option mirrors the second but uses the last two columns: the first slot is
                // "-" and only buttons in the second and third rows are tinted.
                if(radioThird.isChecked()) {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        secondButtons[Integer.parseInt((String) secondColumn.get(0))].getBackground().setColorFilter(new BlendModeColorFilter(
                                Color.parseColor("#15b453"), BlendMode.MULTIPLY));
                    } else {
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                secondButtons[Integer.parseInt((String) secondColumn.get(0))].getBackground().setColorFilter(
                                        Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                            }
                        }, 1);
                    }
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        thirdButtons[Integer.parseInt((String) thirdColumn.get(0))].getBackground().setColorFilter(new BlendModeColorFilter(
                                Color.parseColor("#15b453"), BlendMode.MULTIPLY));
                    } else {
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                thirdButtons[Integer.parseInt((String) thirdColumn.get(0))].getBackground().setColorFilter(
                                        Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                            }
                        }, 1);
                    }

                    secondButtons[Integer.parseInt((String) secondColumn.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    thirdButtons[Integer.parseInt((String) thirdColumn.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    results.add("-");
                    results.add(secondColumn.get(0));
                    results.add(thirdColumn.get(0));
                    results.add(getString(R.string.top3_third));
                }

                // Fourth option picks two distinct columns at random. The shuffled list holds 1, 2
                // and 3 once each, so options.get(0) and options.get(1) never match.
                if(radioFourth.isChecked()) {

                    ArrayList<String> options = new ArrayList<String>();
                    options.add("1");
                    options.add("2");
                    options.add("3");

                    Collections.shuffle(options);

                    // The first shuffled value picks a column to tint: 1 means the first row, 2
                    // the second, and anything else the third.
                    if(Integer.parseInt(options.get(0)) == 1) {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            firstButtons[Integer.parseInt((String) firstColumn.get(0))].getBackground().setColorFilter(new BlendModeColorFilter(
                                    Color.parseColor("#15b453"), BlendMode.MULTIPLY));
                        } else {
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    firstButtons[Integer.parseInt((String) firstColumn.get(0))].getBackground().setColorFilter(
                                            Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                                }
                            }, 1);
                        }

                        // The text colour follows the tint inside the same branch, so only the
                        // picked columns turn white.
                        firstButtons[Integer.parseInt((String) firstColumn.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    } else if (Integer.parseInt(options.get(0)) == 2) {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            secondButtons[Integer.parseInt((String) secondColumn.get(0))].getBackground().setColorFilter(new BlendModeColorFilter(
                                    Color.parseColor("#15b453"), BlendMode.MULTIPLY));
                        } else {
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    secondButtons[Integer.parseInt((String) secondColumn.get(0))].getBackground().setColorFilter(
                                            Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                                }
                            }, 1);
                        }

                        secondButtons[Integer.parseInt((String) secondColumn.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            thirdButtons[Integer.parseInt((String) thirdColumn.get(0))].getBackground().setColorFilter(new BlendModeColorFilter(
                                    Color.parseColor("#15b453"), BlendMode.MULTIPLY));
                        } else {
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    thirdButtons[Integer.parseInt((String) thirdColumn.get(0))].getBackground().setColorFilter(
                                            Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                                }
                            }, 1);
                        }

                        thirdButtons[Integer.parseInt((String) thirdColumn.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    }

                    // The second pick goes through the same three-way branch. Because it differs
                    // from the first pick, two different rows end up tinted.
                    if(Integer.parseInt(options.get(1)) == 1) {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            firstButtons[Integer.parseInt((String) firstColumn.get(0))].getBackground().setColorFilter(new BlendModeColorFilter(
                                    Color.parseColor("#15b453"), BlendMode.MULTIPLY));
                        } else {
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    firstButtons[Integer.parseInt((String) firstColumn.get(0))].getBackground().setColorFilter(
                                            Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                                }
                            }, 1);
                        }

                        firstButtons[Integer.parseInt((String) firstColumn.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    } else if (Integer.parseInt(options.get(1)) == 2) {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            secondButtons[Integer.parseInt((String) secondColumn.get(0))].getBackground().setColorFilter(new BlendModeColorFilter(
                                    Color.parseColor("#15b453"), BlendMode.MULTIPLY));
                        } else {
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    secondButtons[Integer.parseInt((String) secondColumn.get(0))].getBackground().setColorFilter(
                                            Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                                }
                            }, 1);
                        }

                        secondButtons[Integer.parseInt((String) secondColumn.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            thirdButtons[Integer.parseInt((String) thirdColumn.get(0))].getBackground().setColorFilter(new BlendModeColorFilter(
                                    Color.parseColor("#15b453"), BlendMode.MULTIPLY));
                        } else {
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    thirdButtons[Integer.parseInt((String) thirdColumn.get(0))].getBackground().setColorFilter(
                                            Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                                }
                            }, 1);
                        }

                        thirdButtons[Integer.parseInt((String) thirdColumn.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    }

                    // The six branches cover every ordered pair of distinct values from 1 to 3, so
                    // one always matches. A pair gives the same row in either order; for example,
                    // 3 then 1 adds the first digit, "-", the third digit and the fourth label.
                    if(Integer.parseInt(options.get(0)) == 1 && Integer.parseInt(options.get(1)) == 2) {
                        results.add(firstColumn.get(0));
                        results.add(secondColumn.get(0));
                        results.add("-");
                        results.add(getString(R.string.top3_fourth));
                    } else if(Integer.parseInt(options.get(0)) == 1 && Integer.parseInt(options.get(1)) == 3) {
                        results.add(firstColumn.get(0));
                        results.add("-");
                        results.add(thirdColumn.get(0));
                        results.add(getString(R.string.top3_fourth));
                    } else if(Integer.parseInt(options.get(0)) == 2 && Integer.parseInt(options.get(1)) == 1) {
                        results.add(firstColumn.get(0));
                        results.add(secondColumn.get(0));
                        results.add("-");
                        results.add(getString(R.string.top3_fourth));
                    } else if(Integer.parseInt(options.get(0)) == 2 && Integer.parseInt(options.get(1)) == 3) {
                        results.add("-");
                        results.add(secondColumn.get(0));
                        results.add(thirdColumn.get(0));
                        results.add(getString(R.string.top3_fourth));
                    } else if(Integer.parseInt(options.get(0)) == 3 && Integer.parseInt(options.get(1)) == 1) {
                        results.add(firstColumn.get(0));
                        results.add("-");
                        results.add(thirdColumn.get(0));
                        results.add(getString(R.string.top3_fourth));
                    } else if(Integer.parseInt(options.get(0)) == 3 && Integer.parseInt(options.get(1)) == 2) {
                        results.add("-");
                        results.add(secondColumn.get(0));
                        results.add(thirdColumn.get(0));
                        results.add(getString(R.string.top3_fourth));
                    }
                }

                // Fifth option keeps one random column: options.get(0) picks it, and the row holds
                // that column's digit with "-" in the other two slots.
                if(radioFifth.isChecked()) {
                    ArrayList<String> options = new ArrayList<String>();
                    options.add("1");
                    options.add("2");
                    options.add("3");

                    Collections.shuffle(options);

                    if(Integer.parseInt(options.get(0)) == 1) {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            firstButtons[Integer.parseInt((String) firstColumn.get(0))].getBackground().setColorFilter(new BlendModeColorFilter(
                                    Color.parseColor("#15b453"), BlendMode.MULTIPLY));
                        } else {
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    firstButtons[Integer.parseInt((String) firstColumn.get(0))].getBackground().setColorFilter(
                                            Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                                }
                            }, 1);
                        }

                        // Only this branch's row turns white, matching the single tinted button.
                        firstButtons[Integer.parseInt((String) firstColumn.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    } else if (Integer.parseInt(options.get(0)) == 2) {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            secondButtons[Integer.parseInt((String) secondColumn.get(0))].getBackground().setColorFilter(new BlendModeColorFilter(
                                    Color.parseColor("#15b453"), BlendMode.MULTIPLY));
                        } else {
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    secondButtons[Integer.parseInt((String) secondColumn.get(0))].getBackground().setColorFilter(
                                            Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                                }
                            }, 1);
                        }

                        secondButtons[Integer.parseInt((String) secondColumn.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            thirdButtons[Integer.parseInt((String) thirdColumn.get(0))].getBackground().setColorFilter(new BlendModeColorFilter(
                                    Color.parseColor("#15b453"), BlendMode.MULTIPLY));
                        } else {
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    thirdButtons[Integer.parseInt((String) thirdColumn.get(0))].getBackground().setColorFilter(
                                            Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                                }
                            }, 1);
                        }

                        thirdButtons[Integer.parseInt((String) thirdColumn.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    }

                    // Uses the same options.get(0) value as the tinting above, so the row's digit
                    // sits in the tinted column; for example, a value of 2 gives "-", the second
                    // digit, "-".
                    if(Integer.parseInt(options.get(0)) == 1) {
                        results.add(firstColumn.get(0));
                        results.add("-");
                        results.add("-");
                        results.add(getString(R.string.top3_fifth));
                    } else if (Integer.parseInt(options.get(0)) == 2) {
                        results.add("-");
                        results.add(secondColumn.get(0));
                        results.add("-");
                        results.add(getString(R.string.top3_fifth));
                    } else if (Integer.parseInt(options.get(0)) == 3) {
                        results.add("-");
                        results.add("-");
                        results.add(thirdColumn.get(0));
                        results.add(getString(R.string.top3_fifth));
                    }
                }

                // A new adapter over the results list is set after every press. The grid then
                // selects position results.size()/4; for example, 8 entries after two rows give 2.
                gridAdapter = new FourNumberAdapter(Top3.this, results);
                resultGrid.setAdapter(gridAdapter);
                resultGrid.setSelection((results.size()/4));
            }
        });
    }

    /**
     * Depends on the arrays, views and adapter set in onCreate. The column pools are left as they
     * are, and only results is cleared.
     */
    public void onclick636_reset(View v) {
        // Reset number buttons, clear the generated results and select the first option
        for (int i = 0; i < 10; i++) {
            // Clears the tints per API level as onCreate does; on older devices the clearing runs
            // 1 ms later from posted tasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                firstButtons[i].getBackground().clearColorFilter();
                secondButtons[i].getBackground().clearColorFilter();
                thirdButtons[i].getBackground().clearColorFilter();
            } else {
                final int position = i;
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        firstButtons[position].getBackground().clearColorFilter();
                        secondButtons[position].getBackground().clearColorFilter();
                        thirdButtons[position].getBackground().clearColorFilter();
                    }
                }, 1);
            }
            firstButtons[i].setTextColor(Color.parseColor("#000000"));
            secondButtons[i].setTextColor(Color.parseColor("#000000"));
            thirdButtons[i].setTextColor(Color.parseColor("#000000"));
        }

        // Calling clear on an empty list changes nothing, so this check only skips a no-op.
        if (!results.isEmpty()) {
            results.clear();
        }

        // results is cleared in place, so the grid is told that its data changed and its views are
        // redrawn rather than given a new adapter.
        gridAdapter.notifyDataSetChanged();
        resultGrid.invalidateViews();

        // Checks the first option; generate reads the checked state of each option on its own.
        radioFirst.setChecked(true);

        Toast toast = Toast.makeText(getApplicationContext(), R.string.reset_toast, Toast.LENGTH_SHORT);
        // Centres the toast on screen with no offset.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
