/*
 * Runs a draw screen with twenty number buttons and four extra buttons. Tapping number buttons
 * picks up to eight of them, and a draw fills the remaining places with random numbers and picks
 * one extra. Each draw is appended to a history list shown in a grid. The fields selected and
 * selectedCount carry the user's picks: NumberClickListener updates them, onclickrapido reads
 * them, and onclickRapido_reset empties them. Every highlight is a color filter on a button
 * background, applied at once on API 29 and later and through a 1 ms posted Handler task on older
 * devices. onCreate must run before any handler, because it fills the button arrays and creates
 * picked, adapter and gridView.
 */
package com.app.lotterynumbergenerator;

import android.annotation.SuppressLint;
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
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

import java.util.ArrayList;
import java.util.Collections;

public class Rapido extends AppCompatActivity
{
    /**
     * Found, sized and loaded in onCreate; nothing else in the class touches it.
     */
    private BannerAdView bannerAd;

    /**
     * Indexed 0 to 19 in the order of numberButtonIds, so index 0 is the button with id rapido_1.
     * The index, as a string, is the value stored in selected and picked.
     */
    Button[] numberButtons = new Button[20];
    /**
     * Indexed 0 to 3 in the order of extraButtonIds; a draw stores the chosen index as a string.
     */
    Button[] extraButtons = new Button[4];
    int[] numberButtonIds = {
            R.id.rapido_1, R.id.rapido_2, R.id.rapido_3, R.id.rapido_4, R.id.rapido_5,
            R.id.rapido_6, R.id.rapido_7, R.id.rapido_8, R.id.rapido_9, R.id.rapido_10,
            R.id.rapido_11, R.id.rapido_12, R.id.rapido_13, R.id.rapido_14, R.id.rapido_15,
            R.id.rapido_16, R.id.rapido_17, R.id.rapido_18, R.id.rapido_19, R.id.rapido_20
    };
    int[] extraButtonIds = {R.id.rapido_extra1, R.id.rapido_extra2, R.id.rapido_extra3, R.id.rapido_extra4};

    /**
     * Counts taps on the toggle button; only its parity is used, to decide which view is shown.
     */
    int toggleCount = 0;
    /**
     * Holds the strings "0" to "19" for the indices the user picked. There are no duplicates,
     * because the listener adds only absent values. A draw does not clear it, so the same picks
     * carry into the next draw until reset.
     */
    ArrayList selected = new ArrayList();
    /**
     * Kept equal to selected.size() by the listener and by reset; the listener uses it to cap
     * picks at eight.
     */
    int selectedCount = 0;
    LinearLayout numbersLayout;
    /**
     * These three are static, so every instance of the activity shares them. onCreate assigns a
     * new empty list to picked, so the grid starts empty each time onCreate runs.
     */
    static GridView gridView;
    static ArrayList picked;
    static NineNumberAdapter adapter;

    /**
     * Converts the width in pixels to dp by dividing by density and truncating. For example, 1080
     * px at density 2.75 gives 392.7, which becomes 392.
     */
    private int getScreenWidthDp() {
        Display display = null;
        display = getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float dpWidth = outMetrics.widthPixels / density;
        return (int) dpWidth;
    }

    /**
     * Pressing Up ends the activity; returning true reports that the navigation was handled.
     */
    @Override

    public boolean onSupportNavigateUp() {
        this.finish();
        return true;
    }



    /**
     * Wires up every view and resets the button colors, in a fixed order. The button arrays must
     * be filled before any click listener or draw can index them, and picked must exist before the
     * adapter is built over it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rapido);

        ActionBar actionbar = this.getSupportActionBar();
        if (actionbar != null) {
            // Enable the Up button
            actionbar.setDisplayHomeAsUpEnabled(true);
        }

        // Initialize the ArrayList to store the picked numbers
        picked = new ArrayList();

        // Initialize the banner ad
        // In activity's onCreate() method, specify the ad ID.
        bannerAd = findViewById(R.id.banner_ad_view);
        bannerAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // The sticky banner takes the full screen width in dp, from getScreenWidthDp.
        bannerAd.setAdSize(BannerAdSize.stickySize(this, getScreenWidthDp()));
        // Create a new ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        bannerAd.loadAd(adRequest);


        // Find the number layout and the grid of picked numbers
        numbersLayout = findViewById(R.id.rapido_numbers_layout);
        gridView = findViewById(R.id.seven_numbers);

        // Set up the listener for the number buttons
        for (int i = 0; i < 20; i++) {
            numberButtons[i] = findViewById(numberButtonIds[i]);
            // Each listener keeps its own index, so a tap maps directly to numberButtons[i] and to
            // the string stored in selected.
            numberButtons[i].setOnClickListener(new NumberClickListener(i));
        }

        // Clear the color filter of all buttons
        for (int i = 0; i < numberButtons.length; i++) {
            // API 29 and later clear the filter at once; older devices clear it from a posted
            // task instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[i].getBackground().clearColorFilter();
            } else {
                // The loop variable keeps changing, so the index is copied into a final local that
                // the anonymous Runnable can capture.
                final int position = i;
                // new Handler() attaches to this thread's looper. The clear therefore runs as a
                // separate task at least 1 ms later, after onCreate has returned.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[position].getBackground().clearColorFilter();
                    }
                }, 1);
            }

            // Black text is the unpicked look; the handlers switch a button to white text whenever
            // they highlight it.
            numberButtons[i].setTextColor(Color.parseColor("#000000"));
        }

        Button toggleButton = findViewById(R.id.rapido_toggle);

        // Attach click listener to the button
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle the visibility of the grid and numbers
                if (toggleCount % 2 == 0) {
                    numbersLayout.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    toggleButton.setText(R.string.back_to_numbers);
                } else {
                    numbersLayout.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                    toggleButton.setText(getString(R.string.play_now));
                }
                toggleCount++;
            }
        });



        for (int i = 0; i < 4; i++) {
            extraButtons[i] = findViewById(extraButtonIds[i]);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                extraButtons[i].getBackground().clearColorFilter();

            } else {
                final int position = i;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        extraButtons[position].getBackground().clearColorFilter();
                    }
                }, 1);
            }

            extraButtons[i].setTextColor(Color.parseColor("#000000"));
        }

        // The adapter is built over the same list object that picked refers to; reset relies on
        // this when it clears picked in place and notifies.
        adapter = new NineNumberAdapter(this, picked);
        gridView.setAdapter(adapter);
        // picked.size()/9 is the number of draws, because each draw adds nine entries. Here it is
        // 0, since picked was just created.
        gridView.setSelection(picked.size()/9);
    }


    @SuppressLint("ResourceAsColor")
    public void onclickRapido_reset(View v) {
        // Returns every button to the unpicked look, with no filter and black text, whichever
        // state the last draw or pick left it in.
        for (int i = 0; i < 20; i++) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[i].getBackground().clearColorFilter();
            } else {
                final int position = i;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[position].getBackground().clearColorFilter();
                    }
                }, 1);
            }

            numberButtons[i].setTextColor(Color.parseColor("#000000"));
        }

        for (int i = 0; i < 4; i++) {
            extraButtons[i] = findViewById(extraButtonIds[i]);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                extraButtons[i].getBackground().clearColorFilter();
            } else {
                final int position = i;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        extraButtons[position].getBackground().clearColorFilter();
                    }
                }, 1);
            }

            extraButtons[i].setTextColor(Color.parseColor("#000000"));
        }

        // selected and selectedCount are cleared together, so the listener's cap of eight starts
        // over from zero.
        if (!selected.isEmpty()){
            selected.clear();
        }
        selectedCount=0;

        if (!picked.isEmpty()) {
            picked.clear();
        }
        // picked was emptied in place and is the list the adapter holds, so notifying makes the
        // grid show an empty history.
        adapter.notifyDataSetChanged();
        gridView.invalidateViews();

        Toast toast = Toast.makeText(getApplicationContext(), R.string.history_cleared, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Draws eight distinct indices from 0 to 19 that always include every user pick, plus one
     * extra index from 0 to 3. It then repaints the buttons to show the draw and appends the draw
     * to picked.
     */
    public void onclickrapido(View v) {
        // Define the available numbers for the remaining selects
        ArrayList remainingNumbers = new ArrayList<String>();
        ArrayList bothNumbers = new ArrayList<String>();
        ArrayList eightNumbers, extraNumber;

        // Collect the numbers not selected by the user
        for (int i = 0; i < 20; i++) {
            // The entries in selected are distinct indices, so remainingNumbers gets 20 minus
            // selected.size() entries and bothNumbers always ends with 20.
            if (!selected.contains(String.valueOf(i))) {
                remainingNumbers.add(String.valueOf(i));
            }
        }

        // Shuffle remaining numbers and add them after the user-selected numbers
        Collections.shuffle(remainingNumbers);
        bothNumbers.addAll(selected);
        bothNumbers.addAll(remainingNumbers);
        remainingNumbers.clear();
        // The listener caps picks at eight, so the first eight entries always contain every pick.
        // For example, with picks "2", "5" and "9", the eight are those three plus the first five
        // of the seventeen shuffled others. With no picks, the eight are a random eight of the
        // twenty.
        eightNumbers = new ArrayList<String>(bothNumbers.subList(0, 8));

        // Without this shuffle, the user's picks would always come first in the order written to
        // picked.
        Collections.shuffle(eightNumbers);

        // A double-brace anonymous list holding "0" to "3"; after the shuffle, element 0 is the
        // drawn extra index, each of the four equally likely.
        extraNumber = new ArrayList()
        {{
            add("0");
            add("1");
            add("2");
            add("3");
        }};

        Collections.shuffle(extraNumber);

        // Set all the buttons to 000000 color initially
        for (int i = 0; i < 20; i++) {
            // Clearing every button first removes the previous draw's marks. On older devices,
            // these clear tasks are posted before the highlight tasks with the same 1 ms delay.
            // The looper runs equal-time messages in posting order, so the clears run first and do
            // not wipe the new highlights.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[i].getBackground().clearColorFilter();
            } else {
                final int position = i;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[position].getBackground().clearColorFilter();
                    }
                }, 1);
            }

            numberButtons[i].setTextColor(Color.parseColor("#000000"));
        }

        for (int i = 0; i < 4; i++) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                extraButtons[i].getBackground().clearColorFilter();
            } else {
                final int position = i;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        extraButtons[position].getBackground().clearColorFilter();
                    }
                }, 1);
            }

            extraButtons[i].setTextColor(Color.parseColor("#000000"));
        }

        // Highlight the eight drawn numbers: orange if chosen by the user, green otherwise
        String number1 = (String) eightNumbers.get(0);
        String number2 = (String) eightNumbers.get(1);
        String number3 = (String) eightNumbers.get(2);
        String number4 = (String) eightNumbers.get(3);
        String number5 = (String) eightNumbers.get(4);
        String number6 = (String) eightNumbers.get(5);
        String number7 = (String) eightNumbers.get(6);
        String number8 = (String) eightNumbers.get(7);

        // Every pick is among the eight, so after a draw each user pick shows orange and each
        // filled-in number shows green; the same test repeats for number2 to number8.
        if (selected.contains(number1))
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[Integer.parseInt(number1)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(number1)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }
        else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[Integer.parseInt(number1)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(number1)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }

        if (selected.contains(number2)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[Integer.parseInt(number2)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(number2)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }
        else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[Integer.parseInt(number2)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            }
             else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(number2)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }

        if (selected.contains(number3)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[Integer.parseInt(number3)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(number3)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }
        else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[Integer.parseInt(number3)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(number3)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }

        if (selected.contains(number4)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[Integer.parseInt(number4)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(number4)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }
        else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[Integer.parseInt(number4)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(number4)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }

        if (selected.contains(number5)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[Integer.parseInt(number5)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(number5)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }
        else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[Integer.parseInt(number5)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(number5)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }

        if (selected.contains(number6)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[Integer.parseInt(number6)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(number6)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }
        else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[Integer.parseInt(number6)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(number6)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }

        if (selected.contains(number7)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[Integer.parseInt(number7)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(number7)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }
        else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[Integer.parseInt(number7)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(number7)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }

        if (selected.contains(number8)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[Integer.parseInt(number8)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(number8)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }
        else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberButtons[Integer.parseInt(number8)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        numberButtons[Integer.parseInt(number8)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
        }

        // Highlight the extraNumber separately
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The extra button is always green, because user picks never apply to the extra
            // buttons.
            extraButtons[Integer.parseInt((String) extraNumber.get(0))].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
        }
         else {
             new Handler().postDelayed(new Runnable() {
                 public void run() {
                     extraButtons[Integer.parseInt((String) extraNumber.get(0))].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
                 }
             }, 1);
        }

        // Text colors change immediately at every API level; only the background filters go
        // through the Handler on older devices.
        numberButtons[Integer.parseInt(number1)].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(number2)].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(number3)].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(number4)].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(number5)].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(number6)].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(number7)].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(number8)].setTextColor(Color.parseColor("#ffffff"));

        extraButtons[Integer.parseInt((String) extraNumber.get(0))].setTextColor(Color.parseColor("#ffffff"));

        // Appends nine entries per draw: the eight numbers in shuffled order, then the extra
        // index. The extra value, 0 to 3, is also a valid number index, so only its ninth place in
        // the block marks it as the extra.
        picked.add((String) eightNumbers.get(0));
        picked.add((String) eightNumbers.get(1));
        picked.add((String) eightNumbers.get(2));
        picked.add((String) eightNumbers.get(3));
        picked.add((String) eightNumbers.get(4));
        picked.add((String) eightNumbers.get(5));
        picked.add((String) eightNumbers.get(6));
        picked.add((String) eightNumbers.get(7));
        picked.add((String) extraNumber.get(0));

        // A new adapter is built over the same picked list on each draw. The selection equals the
        // draw count: after the third draw, picked holds 27 entries and 27/9 = 3.
        adapter = new NineNumberAdapter(this, picked);
        gridView.setAdapter(adapter);
        gridView.setSelection(picked.size()/9);

    }

    /**
     * Toggles one number button between picked and unpicked, keeping selected, selectedCount and
     * the button look in step.
     */
    class NumberClickListener implements View.OnClickListener {
        int position;

        NumberClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // A tap picks the number only when it is unpicked and fewer than eight are picked.
            // With eight picked, a tap on an unpicked button fails both this test and the else-if
            // below, so nothing happens.
            if (!selected.contains(String.valueOf(position)) & selectedCount < 8) {

                // Highlight the selected number in orange
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    numberButtons[position].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
                } else {
                    // On older devices, the orange filter is applied by a posted task that reads
                    // this listener's position when it runs.
                    new Handler().postDelayed(new HighlightRunnable(this), 1);
                }

                numberButtons[position].setTextColor(Color.parseColor("#ffffff"));
                selectedCount++;
                selected.add(String.valueOf(position));

            } else if (selected.contains(String.valueOf(position)) & selectedCount > 0) {
                // Restore the default background of the deselected number

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    numberButtons[position].getBackground().clearColorFilter();
                } else {
                    new Handler().postDelayed(new ResetHighlightRunnable(this), 1);
                }

                numberButtons[position].setTextColor(Color.parseColor("#000000"));

                // Remove the number from the selected list and decrease the selected count
                selectedCount--;
                // Removes the matching entry by its index, so remove(int) is the overload used.
                // The loop can stop at the first match because entries are unique.
                for (int i = 0; i < selected.size(); i++)
                {
                    if (selected.get(i).equals(String.valueOf(position))) {
                        selected.remove(i);
                        break;
                    }
                }
            }
        }
    }

    // Define a separate class for the postDelayed Runnable
    class HighlightRunnable implements Runnable {
        NumberClickListener listener;

        public HighlightRunnable(NumberClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            // Applies the same orange multiply filter as the API 29 path, using the older
            // PorterDuff call.
            numberButtons[listener.position].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * The counterpart of HighlightRunnable for deselection on older devices: it clears the
     * background filter of the listener's button when the posted task runs.
     */
    class ResetHighlightRunnable implements Runnable {
        NumberClickListener listener;

        public ResetHighlightRunnable(NumberClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            numberButtons[listener.position].getBackground().clearColorFilter();
        }
    }
}
