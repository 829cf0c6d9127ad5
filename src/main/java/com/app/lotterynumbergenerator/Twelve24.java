/*
 * An Android screen that draws 12 distinct numbers out of 24, lets the user force chosen numbers
 * into each draw, and keeps a grid of past draws, with a banner ad. Tapping one of the 24 grid
 * buttons runs NumberClickListener, which toggles that index in selectedList and keeps
 * selectedCount equal to the list's size, capped at 12. onclick1224 builds a draw from every
 * picked index plus shuffled unpicked ones. It colors the grid, shows the 12 numbers one-based on
 * the result buttons and appends them to the static history shown through TwelveNumberAdapter.
 * onclickTwelve24_reset clears picks, colors, results and history; onCreate must run first, since
 * every handler uses the views, lists and adapter it sets up.
 */
package com.app.lotterynumbergenerator;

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
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

import java.util.ArrayList;
import java.util.Collections;

public class Twelve24 extends AppCompatActivity {

    /**
     * Banner ad view, sized and loaded once in onCreate.
     */
    private BannerAdView adView;

    TextView titleView, subtitleView;

    Button resultButton1, resultButton2, resultButton3, resultButton4, resultButton5, resultButton6;
    Button resultButton7, resultButton8, resultButton9, resultButton10, resultButton11, resultButton12;

    //logic

    int toggleCount = 0;
    /**
     * Indexes the user has picked, stored as decimal strings "0" to "23" so they compare equal to
     * String.valueOf(i) in contains. It never holds duplicates, because the listener adds an index
     * only when it is absent.
     */
    ArrayList selectedList = new ArrayList();
    /**
     * Kept equal to selectedList.size(): the listener increments it with each add and decrements
     * it with each remove, and reset sets it to 0. The < 12 check on this counter is what caps the
     * picks at 12.
     */
    int selectedCount = 0;

    /**
     * Static, so it is shared by every instance of this screen; onCreate and each draw replace it
     * with a new adapter over history.
     */
    static TwelveNumberAdapter historyAdapter;
    /**
     * Flat list of drawn 0-based indexes as strings, 12 per draw in drawn order, so history.size()
     * / 12 is the number of draws since the last reset or creation.
     */
    static ArrayList history;



    static GridView historyGrid;
    LinearLayout numberPanel;


    //ui items:

    Button[] gridButtons = new Button[24];
    /**
     * Layout ids in grid order: buttonIds[i] is looked up into gridButtons[i], and position i is
     * the 0-based index that picks, draws and history all use.
     */
    int[] buttonIds = {
            R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6,
            R.id.b7, R.id.b8, R.id.b9, R.id.b10, R.id.b11, R.id.b12,
            R.id.b13, R.id.b14, R.id.b15, R.id.b16, R.id.b17, R.id.b18,
            R.id.b19, R.id.b20, R.id.b21, R.id.b22, R.id.b23, R.id.b24
    };


    /**
     * Converts the display width from pixels to density-independent pixels by dividing by the
     * density factor and truncating the result. For example, 1080 px at density 2.625 gives 411
     * dp, and the banner size is built from that value.
     */
    private int getScreenWidthDp() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        return (int) (widthPixels / density);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closing the activity is how the action bar's up arrow leaves this screen; returning true
        // marks the navigation as handled.
        this.finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twelve24);
        // The up arrow is enabled only when the theme supplies an action bar, since
        // getSupportActionBar() returns null without one.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        // The ad unit id and size are set before loadAd, so the request is made for a banner as
        // wide as the screen in dp.
        adView = findViewById(R.id.adView);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        adView.setAdSize(BannerAdSize.stickySize(this, getScreenWidthDp()));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        //массивы
        history = new ArrayList();

        // UI
        historyGrid = findViewById(R.id.twelve_history_grid);
        // numberPanel and historyGrid take turns being visible through the toggle button set up
        // below.
        numberPanel = findViewById(R.id.ll_grid);
        // The twelve result buttons show the current draw: resultButtonN later receives the N-th
        // drawn index plus one.
        resultButton1 = findViewById(R.id.btn_result1);
        resultButton2 = findViewById(R.id.btn_result2);
        resultButton3 = findViewById(R.id.btn_result3);
        resultButton4 = findViewById(R.id.btn_result4);
        resultButton5 = findViewById(R.id.btn_result5);
        resultButton6 = findViewById(R.id.btn_result6);
        resultButton7 = findViewById(R.id.btn_result7);
        resultButton8 = findViewById(R.id.btn_result8);
        resultButton9 = findViewById(R.id.btn_result9);
        resultButton10 = findViewById(R.id.btn_result10);
        resultButton11 = findViewById(R.id.btn_result11);
        resultButton12 = findViewById(R.id.btn_result12);
        titleView = findViewById(R.id.title);
        subtitleView = findViewById(R.id.textviewResult);


        // Инициализация и настройка кнопок грид
        for (int i = 0; i < 24; i++) {
            // Each listener keeps a reference to this activity and its own position i, so a tap
            // toggles gridButtons[i] and the matching string index in selectedList.
            gridButtons[i] = findViewById(buttonIds[i]);
            gridButtons[i].setOnClickListener(new NumberClickListener(Twelve24.this, i));
        }

        // From API 29 (Q) the filter is cleared at once. Older devices clear it in a task
        // posted to run 1 ms later on this thread's looper.
        for (int i = 0; i < 24; i++) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[i].getBackground();
                background.clearColorFilter();

            } else {
                int finalI = i;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridButtons[finalI].getBackground().clearColorFilter();
                    }
                }, 1);
            }
            // Black text marks a button that is neither picked nor drawn; picking or drawing
            // switches it to "#ffffff".
            gridButtons[i].setTextColor(Color.parseColor("#000000"));
        }

        // A local variable, but the listener captures it and relabels it on every tap.
        Button toggleButton = findViewById(R.id.b_toggle);
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap (count 0) hides numberPanel, shows historyGrid and sets the
                // R.string.up label. The second tap restores the panel with the R.string.gridup
                // label, and so on, alternating by parity.
                if (toggleCount % 2 == 0) {
                    numberPanel.setVisibility(View.GONE);
                    historyGrid.setVisibility(View.VISIBLE);
                    toggleButton.setText(R.string.up);
                } else {
                    numberPanel.setVisibility(View.VISIBLE);
                    historyGrid.setVisibility(View.GONE);
                    toggleButton.setText(getString(R.string.gridup));
                }
                toggleCount++;
            }
        });

        // history was replaced by a new empty list earlier in this method, so the adapter starts
        // with no past draws even if another instance of this screen drew before.
        historyAdapter = new TwelveNumberAdapter(this, history);
        historyGrid.setAdapter(historyAdapter);
        // history is empty here, so this selects position 0; the same call after each draw passes
        // the draw count.
        historyGrid.setSelection(history.size() / 12);

    }


    /**
     * Draws 12 distinct indexes from 0 to 23 that include every picked one. Example: with picks
     * "3" and "7", numbers gets the other 22 indexes and is shuffled, and newNumbers becomes [3,
     * 7, then those 22]. Its first 12 entries keep both picks plus 10 random others, and a final
     * shuffle mixes the picks into random positions.
     */
    public void onclick1224(View v) {
        ArrayList numbers = new ArrayList();
        ArrayList newNumbers = new ArrayList();
        for (int i = 0; i < 24; i++) {
            // Only unpicked indexes go into the random pool, so no index can appear twice once the
            // picks are placed in front.
            if (!selectedList.contains(String.valueOf(i))) {
                numbers.add(String.valueOf(i));
            }
        }

        Collections.shuffle(numbers);
        // Picks go first so that subList(0, 12) cannot drop any of them, which holds because the
        // listener allows at most 12 picks. Picks plus pool always total 24 entries, so taking 12
        // never runs past the end. With no picks, all 12 come from the shuffled pool; with 12
        // picks, the draw is exactly the picks.
        newNumbers.addAll(selectedList);
        newNumbers.addAll(numbers);
        numbers.clear();
        // Copying the sublist into a new ArrayList detaches it from the 24-entry list before it is
        // shuffled and kept.
        newNumbers = new ArrayList(newNumbers.subList(0, 12));
        // Without this second shuffle, the picks would always fill the first result buttons in the
        // order they were tapped.
        Collections.shuffle(newNumbers);


        // Every button is first returned to a plain background and black text, so only the new
        // draw is highlighted. On versions below API 29 these clearing tasks are posted before the
        // coloring tasks below, with the same 1 ms delay, so they run first and do not wipe the
        // new colors.
        for (int i = 0; i < 24; i++) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[i].getBackground();
                background.clearColorFilter();

            } else {
                int finalI = i;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridButtons[finalI].getBackground().clearColorFilter();
                    }
                }, 1);
            }
            gridButtons[i].setTextColor(Color.parseColor("#000000"));
        }

        // b to b11 hold the 12 drawn indexes as strings. Each is parsed back to an int to address
        // gridButtons, and each is effectively final, which lets the posted Runnables capture it.
        String b = (String) newNumbers.get(0);
        String b1 = (String) newNumbers.get(1);
        String b2 = (String) newNumbers.get(2);
        String b3 = (String) newNumbers.get(3);
        String b4 = (String) newNumbers.get(4);
        String b5 = (String) newNumbers.get(5);
        String b6 = (String) newNumbers.get(6);
        String b7 = (String) newNumbers.get(7);
        String b8 = (String) newNumbers.get(8);
        String b9 = (String) newNumbers.get(9);
        String b10 = (String) newNumbers.get(10);
        String b11 = (String) newNumbers.get(11);


        // Each of the twelve blocks below applies one rule. A drawn index that the user picked
        // gets a "#FF9800" multiply filter, and one drawn at random gets "#15b453". From API 29 a
        // BlendModeColorFilter is set at once; older versions post the PorterDuff form of the same
        // filter 1 ms later on this thread's looper.
        if (selectedList.contains(b)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(b)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridButtons[Integer.parseInt(b)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(b)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridButtons[Integer.parseInt(b)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }

        if (selectedList.contains(b1)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(b1)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridButtons[Integer.parseInt(b1)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(b1)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridButtons[Integer.parseInt(b1)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }


        if (selectedList.contains(b2)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(b2)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridButtons[Integer.parseInt(b2)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(b2)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridButtons[Integer.parseInt(b2)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }

        if (selectedList.contains(b3)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(b3)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridButtons[Integer.parseInt(b3)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(b3)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridButtons[Integer.parseInt(b3)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }

        if (selectedList.contains(b4)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(b4)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridButtons[Integer.parseInt(b4)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(b4)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridButtons[Integer.parseInt(b4)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }

        if (selectedList.contains(b5)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(b5)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridButtons[Integer.parseInt(b5)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(b5)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridButtons[Integer.parseInt(b5)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }

        if (selectedList.contains(b6)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(b6)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridButtons[Integer.parseInt(b6)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(b6)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridButtons[Integer.parseInt(b6)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }

        if (selectedList.contains(b7)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(b7)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridButtons[Integer.parseInt(b7)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(b7)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridButtons[Integer.parseInt(b7)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }

        if (selectedList.contains(b8)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(b8)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridButtons[Integer.parseInt(b8)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(b8)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridButtons[Integer.parseInt(b8)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }

        if (selectedList.contains(b9)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(b9)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridButtons[Integer.parseInt(b9)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(b9)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridButtons[Integer.parseInt(b9)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }

        if (selectedList.contains(b10)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(b10)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridButtons[Integer.parseInt(b10)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(b10)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridButtons[Integer.parseInt(b10)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }

        if (selectedList.contains(b11)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(b11)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridButtons[Integer.parseInt(b11)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[Integer.parseInt(b11)].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridButtons[Integer.parseInt(b11)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }


        // Text turns white on all 12 drawn buttons whether picked or not. The order of these calls
        // has no effect, since the 12 indexes are distinct.
        gridButtons[Integer.parseInt(b1)].setTextColor(Color.parseColor("#ffffff"));
        gridButtons[Integer.parseInt(b)].setTextColor(Color.parseColor("#ffffff"));
        gridButtons[Integer.parseInt(b2)].setTextColor(Color.parseColor("#ffffff"));
        gridButtons[Integer.parseInt(b3)].setTextColor(Color.parseColor("#ffffff"));
        gridButtons[Integer.parseInt(b4)].setTextColor(Color.parseColor("#ffffff"));
        gridButtons[Integer.parseInt(b5)].setTextColor(Color.parseColor("#ffffff"));
        gridButtons[Integer.parseInt(b6)].setTextColor(Color.parseColor("#ffffff"));
        gridButtons[Integer.parseInt(b7)].setTextColor(Color.parseColor("#ffffff"));
        gridButtons[Integer.parseInt(b8)].setTextColor(Color.parseColor("#ffffff"));
        gridButtons[Integer.parseInt(b9)].setTextColor(Color.parseColor("#ffffff"));
        gridButtons[Integer.parseInt(b10)].setTextColor(Color.parseColor("#ffffff"));
        gridButtons[Integer.parseInt(b11)].setTextColor(Color.parseColor("#ffffff"));


        // Shown values are one-based, so index 0 displays as 1 and index 23 as 24. resultButtonN
        // follows the shuffled draw order, the same order as b to b11.
        resultButton1.setText(String.valueOf(Integer.parseInt((String) newNumbers.get(0)) + 1));
        resultButton2.setText(String.valueOf(Integer.parseInt((String) newNumbers.get(1)) + 1));
        resultButton3.setText(String.valueOf(Integer.parseInt((String) newNumbers.get(2)) + 1));
        resultButton4.setText(String.valueOf(Integer.parseInt((String) newNumbers.get(3)) + 1));
        resultButton5.setText(String.valueOf(Integer.parseInt((String) newNumbers.get(4)) + 1));
        resultButton6.setText(String.valueOf(Integer.parseInt((String) newNumbers.get(5)) + 1));
        resultButton7.setText(String.valueOf(Integer.parseInt((String) newNumbers.get(6)) + 1));
        resultButton8.setText(String.valueOf(Integer.parseInt((String) newNumbers.get(7)) + 1));
        resultButton9.setText(String.valueOf(Integer.parseInt((String) newNumbers.get(8)) + 1));
        resultButton10.setText(String.valueOf(Integer.parseInt((String) newNumbers.get(9)) + 1));
        resultButton11.setText(String.valueOf(Integer.parseInt((String) newNumbers.get(10)) + 1));
        resultButton12.setText(String.valueOf(Integer.parseInt((String) newNumbers.get(11)) + 1));

        // History stores the 0-based strings without the +1, in the same order as the result
        // buttons, twelve entries per draw.
        history.add(newNumbers.get(0));
        history.add(newNumbers.get(1));
        history.add(newNumbers.get(2));
        history.add(newNumbers.get(3));
        history.add(newNumbers.get(4));
        history.add(newNumbers.get(5));
        history.add(newNumbers.get(6));
        history.add(newNumbers.get(7));
        history.add(newNumbers.get(8));
        history.add(newNumbers.get(9));
        history.add(newNumbers.get(10));
        history.add(newNumbers.get(11));


        // A new adapter over history is attached after every draw. setSelection then gets the draw
        // count: for example, 36 entries after three draws gives 3.
        historyAdapter = new TwelveNumberAdapter(this, history);
        historyGrid.setAdapter(historyAdapter);
        historyGrid.setSelection(history.size() / 12);
    }

    /**
     * Clears picks, highlights, result texts and history in one step. Unlike a draw, it notifies
     * the existing adapter instead of building a new one.
     */
    public void onclickTwelve24_reset(View v) {
        for (int i = 0; i < 24; i++) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = gridButtons[i].getBackground();
                // The same version split as in onCreate: cleared at once from API 29, otherwise in
                // a task posted 1 ms later.
                background.clearColorFilter();

            } else {
                int finalI = i;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridButtons[finalI].getBackground().clearColorFilter();
                    }
                }, 1);
            }
            gridButtons[i].setTextColor(Color.parseColor("#000000"));
        }


        // selectedCount is zeroed together with the list, so that the 12-pick cap and the deselect
        // branch in the listener stay in step with an empty selection.
        if (!selectedList.isEmpty()) {
            selectedList.clear();
        }
        selectedCount = 0;


        if (!history.isEmpty()) {
            history.clear();
        }

        // notifyDataSetChanged asks the grid to rebind from the adapter, and invalidateViews
        // redraws the cells already on screen.
        historyAdapter.notifyDataSetChanged();
        historyGrid.invalidateViews();

        // Empty texts show that no draw is current; the next draw refills all twelve.
        resultButton1.setText("");
        resultButton2.setText("");
        resultButton3.setText("");
        resultButton4.setText("");
        resultButton5.setText("");
        resultButton6.setText("");
        resultButton7.setText("");
        resultButton8.setText("");
        resultButton9.setText("");
        resultButton10.setText("");
        resultButton11.setText("");
        resultButton12.setText("");

        // The message comes from R.string.toast and is centered on screen instead of appearing at
        // the default toast position.
        Toast toast = Toast.makeText(getApplicationContext(),
                R.string.toast, Toast.LENGTH_SHORT);

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * A static nested class, so the activity is reached only through its twelve24 field. onCreate
     * creates one instance per grid button.
     */
    static class NumberClickListener implements View.OnClickListener {
        final Twelve24 twelve24;
        /**
         * Position in gridButtons and in buttonIds; it is stored in selectedList as
         * String.valueOf(index).
         */
        final int index;

        NumberClickListener(Twelve24 twelve24, int index) {
            this.twelve24 = twelve24;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // A tap picks the button when its index is absent and fewer than 12 are picked. With
            // 12 already picked, a tap on an unpicked button matches neither branch and changes
            // nothing. A button drawn at random can still be picked, which recolors it from
            // "#15b453" to "#FF9800".
            if (!twelve24.selectedList.contains(String.valueOf(index)) & twelve24.selectedCount < 12) {

                // Same version split as elsewhere: the filter is applied at once from API 29 and 1
                // ms later on older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Drawable background = twelve24.gridButtons[index].getBackground();
                    background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            twelve24.gridButtons[index].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                        }
                    }, 1);
                }
                twelve24.gridButtons[index].setTextColor(Color.parseColor("#ffffff"));

                // The count and the list grow together, so selectedCount stays equal to
                // selectedList.size().
                twelve24.selectedCount++;
                twelve24.selectedList.add(String.valueOf(index));


            } else if (twelve24.selectedList.contains(String.valueOf(index)) & twelve24.selectedCount > 0) {

                // Deselecting removes the filter and restores black text. If the button was part
                // of the last draw, its draw highlight is lost as well.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Drawable background = twelve24.gridButtons[index].getBackground();
                    background.clearColorFilter();

                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            twelve24.gridButtons[index].getBackground().clearColorFilter();
                        }
                    }, 1);
                }
                twelve24.gridButtons[index].setTextColor(Color.parseColor("#000000"));

                // Decremented before the search below. That search always finds the index, because
                // this branch runs only when the list contains it.
                twelve24.selectedCount--;


                // Searches by string value and removes by position. The return stops after the
                // first match, which is the only one, since the list never holds duplicates.
                for (int i = 0; i < twelve24.selectedList.size(); i++) {
                    if (((String) twelve24.selectedList.get(i)).equals(String.valueOf(index))) {
                        twelve24.selectedList.remove(i);

                        return;
                    }
                }
            }
        }
    }
}
