/*
 * Builds a list of numbers from a start, an end and a step, then draws a chosen count of them,
 * with or without repeats, and lets the user copy or share either list. The fill button validates
 * the three inputs, refills allNumbers and shows its size and sum. The pick button checks the
 * count against allNumbers, rebuilds picked, and shows its sum and a running draw count. A
 * non-empty edit of any range, step or count field empties the derived lists and resets the shown
 * counters. allNumbers, picked and several views are static fields written in onCreate and read by
 * every listener.
 */
package com.app.lotterynumbergenerator;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class NumberG extends androidx.appcompat.app.AppCompatActivity {

    private BannerAdView adView;

    // Вычисляет ширину экрана в dp для корректного размера баннера
    private int screenWidthDp() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPx = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixels to dp by dividing by density and truncating: 1080 px at density 2.625
        // gives 411.43, returned as 411.
        return (int) (widthPx / density);
    }


    // Обрабатывает нажатие кнопки "назад" в ActionBar
    @Override
    public boolean onSupportNavigateUp() {
        // Returning true reports the up navigation as handled once the activity is finishing.
        finish();
        return true;
    }

    /**
     * Shared by the validation branches of the pick and fill listeners; each new message replaces
     * the reference.
     */
    Toast toast;
    /**
     * Bounds parsed by the fill listener, assigned only after both parse and the end is greater
     * than the start.
     */
    int rangeStart, rangeEnd;
    /**
     * Longs, so adding many int values does not wrap the way an int sum would. sum belongs to the
     * full list and pickSum to the current draw, and each is reset to 0 at the start of its button
     * handler.
     */
    long sum, pickSum;
    /**
     * Static, so all instances of this activity share them. pickCount is the size of the last
     * draw. drawCount counts successful draws and goes back to 0 only through a non-empty edit of
     * the count field.
     */
    static int pickCount, drawCount;
    CheckBox repeatCheck;
    /**
     * The current draw. It is replaced with a new list on each draw and cleared by the input
     * watchers and the repeat checkbox. Being static, every instance reads and writes the same
     * list.
     */
    static ArrayList<String> picked = new ArrayList<>();
    /**
     * The full list built by the fill button, kept as decimal strings that the sum loops parse
     * back with Integer.parseInt.
     */
    static ArrayList<String> allNumbers;
    static EditText countView, sumView, pickSumView, pickCountView, pickInput;
    static GridView numberGrid, pickGrid;
    ImageView copyAllIcon, shareAllIcon, copyPicksIcon, sharePicksIcon;
    EditText stepInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_g);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        adView = findViewById(R.id.adView);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        // The banner width comes from screenWidthDp, so it is given in dp rather than pixels.
        adView.setAdSize(BannerAdSize.stickySize(this, screenWidthDp()));
        // Создайте объект таргетирования рекламы.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Начните загрузку рекламы.
        adView.loadAd(adRequest);


        repeatCheck = findViewById(R.id.repeatCheck);
        copyAllIcon = findViewById(R.id.copyAllIcon);
        shareAllIcon = findViewById(R.id.shareAllIcon);
        copyPicksIcon = findViewById(R.id.copyPicksIcon);
        sharePicksIcon = findViewById(R.id.sharePicksIcon);

        copyAllIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // allNumbers is assigned in onCreate before any tap can arrive, so only emptiness
                // needs checking. It is empty before the first fill and after any non-empty edit
                // of a range or step field.
                if (allNumbers.size()>0) {

                    StringBuilder nums = new StringBuilder();

                    // Every number is followed by a newline, so the list 1, 4 becomes "1\n4\n",
                    // ending with a newline.
                    for (String i : allNumbers) {
                        nums.append(i);
                        nums.append("\n");
                    }

                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                    ClipData clipData = ClipData.newPlainText("label", nums);

                    // The confirmation toast appears only when both the clipboard service and the
                    // clip exist; otherwise the tap shows nothing.
                    if (cm != null && clipData != null) {
                        cm.setPrimaryClip(clipData);
                        Toast toast = Toast.makeText(NumberG.this,getString(R.string.listcopied_text),Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER,0,0);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(NumberG.this,getString(R.string.empty_text),Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                }
            }
        });

        shareAllIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (allNumbers.size()>0) {

                    StringBuilder nums = new StringBuilder();

                    for (String i : allNumbers) {
                        nums.append(i);
                        nums.append("\n");
                    }

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // Appending "" turns the builder into a String for the text extra.
                    sendIntent.putExtra(Intent.EXTRA_TEXT,nums+"");
                    sendIntent.setType("text/plain");
                    // The intent names no target app, so the system decides which app receives the
                    // plain text.
                    startActivity(sendIntent);

                } else {
                    Toast toast = Toast.makeText(NumberG.this,getString(R.string.empty_text),Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                }
            }
        });

        copyPicksIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same flow as the full-list copy, but over the current draw, with its own
                // confirmation and empty-list messages.
                if (picked.size()>0) {

                    StringBuilder nums = new StringBuilder();

                    for (String i : picked) {
                        nums.append(i);
                        nums.append("\n");
                    }

                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                    ClipData clipData = ClipData.newPlainText("label", nums);

                    if (cm != null && clipData != null) {
                        cm.setPrimaryClip(clipData);
                        Toast toast = Toast.makeText(NumberG.this,getString(R.string.pickcopied_text),Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER,0,0);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(NumberG.this,getString(R.string.emptypicked_text),Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                }
            }
        });

        sharePicksIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shares the current draw the same way the full list is shared.
                if (picked.size()>0) {

                    StringBuilder nums = new StringBuilder();

                    for (String i : picked) {
                        nums.append(i);
                        nums.append("\n");
                    }

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT,nums+"");
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);

                } else {
                    Toast toast = Toast.makeText(NumberG.this,getString(R.string.emptypicked_text),Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                }
            }
        });

        repeatCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches reset identically: switching the mode either way discards the
                // current draw and zeroes its shown sum and shown count, so a draw made under one
                // mode is not left on screen under the other.
                if (buttonView.isChecked()) {
                    pickSumView.setText("0");
                    pickCountView.setText("0");
                    pickGrid.setAdapter(null);
                    if (!picked.isEmpty()) {
                        picked.clear();
                    }
                } else {
                    pickSumView.setText("0");
                    pickCountView.setText("0");
                    pickGrid.setAdapter(null);
                    if (!picked.isEmpty()) {
                        picked.clear();
                    }
                }
            }
        });

        countView = findViewById(R.id.countView);
        sumView = findViewById(R.id.sumView);
        pickSumView = findViewById(R.id.pickSumView);
        pickCountView = findViewById(R.id.pickCountView);
        // Counters start at 0 so they show a value before the first fill or draw.
        countView.setText("0");
        sumView.setText("0");
        pickSumView.setText("0");
        pickCountView.setText("0");
        EditText rangeStartInput = findViewById(R.id.rangeStartInput);
        EditText rangeEndInput = findViewById(R.id.rangeEndInput);
        pickInput = findViewById(R.id.pickInput);
        stepInput = findViewById(R.id.stepInput);
        Button fillBtn = findViewById(R.id.fillBtn);
        numberGrid = findViewById(R.id.numberGrid);
        pickGrid = findViewById(R.id.pickGrid);
        Button pickBtn = findViewById(R.id.pickBtn);
        // Each onCreate assigns a new empty list to the static field, so a recreated activity
        // starts without a filled list.
        allNumbers = new ArrayList<>();

        pickBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String pickStringInput = pickInput.getText().toString();
                // Reset here so the loop below sums only the new draw.
                pickSum = 0;

                // Drawing needs a filled list; an empty one also clears both grids.
                if (allNumbers.size() == 0) {
                    toast = Toast.makeText(NumberG.this,getString(R.string.empty_text),Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                    numberGrid.setAdapter(null);
                    pickGrid.setAdapter(null);

                    return;
                }

                // A blank field or a lone dot counts as no input. On trimmed text, the isEmpty
                // test and the equals("") test match the same case.
                if (pickStringInput.trim().isEmpty() || pickStringInput.trim().equals("") || pickStringInput.trim().equals(".")) {
                    toast = Toast.makeText(NumberG.this,getString(R.string.pickinput_text),Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                    pickGrid.setAdapter(null);

                    return;
                }

                // Zero is caught by its text before parsing and gets its own message.
                if (pickStringInput.trim().equals("0")) {
                    toast = Toast.makeText(NumberG.this,getString(R.string.zeropicks_text),Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                    pickGrid.setAdapter(null);

                    return;
                }

                // The count may not exceed the list size, even when repeats are allowed, and must
                // be a whole number within int range.
                try {
                    // The untrimmed text is parsed, so surrounding spaces make parseInt throw and
                    // lead to the invalid-input message. A decimal or a value outside int range
                    // does the same.
                    if (Integer.parseInt(pickStringInput) > allNumbers.size()) {
                        toast = Toast.makeText(NumberG.this,getString(R.string.listsizepick_text) + allNumbers.size(),Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER,0,0);
                        toast.show();
                        pickGrid.setAdapter(null);

                        return;
                    }
                } catch (NumberFormatException e) {
                    toast = Toast.makeText(NumberG.this,getString(R.string.invalidinput),Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                    pickGrid.setAdapter(null);

                    return;
                }

                // This parse cannot throw, because the same text already parsed in the try above.
                pickCount = Integer.parseInt(pickStringInput);

                if (!repeatCheck.isChecked()) {
                    // Без повторов: перемешиваем список и берём первые числа
                    Collections.shuffle(picked = new ArrayList<>(allNumbers));
                    // The subList is copied into a new list, so picked is a standalone list rather
                    // than a view over the shuffled one.
                    picked = new ArrayList<>(picked.subList(0, pickCount));
                } else {
                    // С повторами: каждое число выбирается независимо
                    picked = new ArrayList<>();
                    // One Random serves the whole draw. Each pick is an independent index in [0,
                    // size), so a value can appear more than once, e.g. 4, 4, 10.
                    Random random = new Random();
                    ArrayList<String> tempList = new ArrayList<>(allNumbers);
                    for (int i = 0; i < pickCount; i++) {
                        picked.add(tempList.get(random.nextInt(tempList.size())));
                    }
                }
                // Adds the drawn values as ints parsed from the strings; with repeats, a duplicate
                // is added each time it appears.
                for (String i : picked) {
                    pickSum += Integer.parseInt(i);
                }
                // Counted only after a draw succeeds, since every rejected input returns earlier.
                drawCount++;
                pickSumView.setText(String.valueOf(pickSum));
                pickCountView.setText(String.valueOf(drawCount));
                // The draw is shown through NumberPlainAdapter, while the full list uses
                // NumberEntryAdapter.
                NumberPlainAdapter adapter = new NumberPlainAdapter(NumberG.this,picked);
                pickGrid.setAdapter(adapter);

            }
        });

        fillBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three fields are read at tap time. The watchers have already emptied
                // allNumbers after any non-empty edit of them.
                String rangeStartString = rangeStartInput.getText().toString();
                String rangeEndString = rangeEndInput.getText().toString();
                String stepString = stepInput.getText().toString();
                // Reset before validation so the sum loop below covers only the new list.
                sum = 0;

                // A missing bound clears both grids; a lone dot is treated as missing.
                if (rangeStartString.trim().isEmpty() || rangeStartString.trim().equals("") || rangeStartString.trim().equals(".")) {
                    toast = Toast.makeText(NumberG.this,getString(R.string.emptyrangestart_text),Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                    numberGrid.setAdapter(null);
                    pickGrid.setAdapter(null);

                    return;
                }

                if (rangeEndString.trim().isEmpty() || rangeEndString.trim().equals("") || rangeEndString.trim().equals(".")) {
                    toast = Toast.makeText(NumberG.this,getString(R.string.emptyrangeend_text),Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                    numberGrid.setAdapter(null);
                    pickGrid.setAdapter(null);

                    return;
                }

                // Unlike the bound checks, this branch clears only the draw grid. A lone dot in
                // the step is not caught here; it fails parsing below and shows the invalid-input
                // message.
                if (stepString.trim().isEmpty() || stepString.trim().equals("")) {
                    toast = Toast.makeText(NumberG.this,getString(R.string.emptystep_text),Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                    pickGrid.setAdapter(null);

                    return;
                }

                // Zero is rejected by its text because a step of 0 would never advance the fill
                // loop.
                if (stepString.trim().equals("0")) {
                    toast = Toast.makeText(NumberG.this,getString(R.string.zerostep_text),Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                    numberGrid.setAdapter(null);
                    pickGrid.setAdapter(null);

                    return;
                }

                // The end must be strictly greater than the start, so equal values are rejected
                // and a one-number range cannot be built. Each value must be a whole number within
                // int range.
                int step;
                try {
                    if (Integer.parseInt(rangeEndString) <= Integer.parseInt(rangeStartString)) {
                        toast = Toast.makeText(NumberG.this,getString(R.string.nonrealrange_text),Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER,0,0);
                        toast.show();
                        numberGrid.setAdapter(null);
                        pickGrid.setAdapter(null);

                        return;
                    }

                    // The fields are assigned only after the order check passes. The step is
                    // parsed last, so a bad step still raises the invalid-input message after the
                    // bounds are stored.
                    rangeStart = Integer.parseInt(rangeStartString);
                    rangeEnd = Integer.parseInt(rangeEndString);
                    step = Integer.parseInt(stepString);
                } catch (NumberFormatException e) {
                    toast = Toast.makeText(NumberG.this,getString(R.string.invalidinput),Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                    numberGrid.setAdapter(null);
                    pickGrid.setAdapter(null);

                    return;
                }

                // The list is refilled in place rather than replaced, so the same object stays
                // shared with the other listeners.
                if (!allNumbers.isEmpty()) {
                    allNumbers.clear();
                }

                // Walks from the start while not past the end. With start 1 and end 10, step 3
                // gives 1, 4, 7, 10, and step 4 gives 1, 5, 9, since 13 exceeds the end. The end
                // value is included only when it falls on the step.
                for (int i = rangeStart; i <= rangeEnd; i += step) {
                    allNumbers.add(String.valueOf(i));
                }

                NumberEntryAdapter adapter = new NumberEntryAdapter(NumberG.this,allNumbers);
                numberGrid.setAdapter(adapter);
                // Count and sum describe allNumbers only; for 1, 4, 7, 10 they show 4 and 22.
                countView.setText(String.valueOf(allNumbers.size()));
                for (int i = 0; i < allNumbers.size(); i++) {
                    sum += Integer.parseInt(allNumbers.get(i));
                }
                sumView.setText(String.valueOf(sum));
            }
        });

        pickInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text triggers a reset, so deleting the last character leaves the
                // current draw and counters in place. Any other edit discards the draw and sets
                // drawCount back to 0.
                if (s.length() != 0) {
                    pickSum = 0;
                    drawCount = 0;
                    pickSumView.setText(String.valueOf(0));
                    pickCountView.setText(String.valueOf(drawCount));
                    pickGrid.setAdapter(null);
                    if (!picked.isEmpty()) {
                        picked.clear();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rangeStartInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty edit of a bound invalidates both lists, so both counters, both
                // grids, allNumbers and picked are reset. An edit that empties the field resets
                // nothing.
                if (s.length() != 0) {
                    countView.setText("0");
                    sumView.setText("0");
                    pickSumView.setText("0");
                    pickCountView.setText("0");
                    pickGrid.setAdapter(null);
                    numberGrid.setAdapter(null);
                    if (!allNumbers.isEmpty()) {
                        allNumbers.clear();
                    }
                    if (!picked.isEmpty()) {
                        picked.clear();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rangeEndInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same reset as the start field, applied to the end bound.
                if (s.length() != 0) {
                    countView.setText("0");
                    sumView.setText("0");
                    pickSumView.setText("0");
                    pickCountView.setText("0");
                    pickGrid.setAdapter(null);
                    numberGrid.setAdapter(null);
                    if (!allNumbers.isEmpty()) {
                        allNumbers.clear();
                    }
                    if (!picked.isEmpty()) {
                        picked.clear();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        stepInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same reset for the step, since a new step changes every value in the list.
                if (s.length() != 0) {
                    countView.setText("0");
                    sumView.setText("0");
                    pickSumView.setText("0");
                    pickCountView.setText("0");
                    pickGrid.setAdapter(null);
                    numberGrid.setAdapter(null);
                    if (!allNumbers.isEmpty()) {
                        allNumbers.clear();
                    }
                    if (!picked.isEmpty()) {
                        picked.clear();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
