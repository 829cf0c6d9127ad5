/*
 * Lets the user type a list of entries and draw a random sample of a chosen size without repeating
 * a position, with copy and share of either list as plain text. Entries are shown through
 * ListEntryAdapter. A draw shuffles a copy of names and keeps its first k items in sample, which
 * is shown through ListPlainAdapter. Any change to the entries or to the size text empties sample,
 * and generationCount counts the draws since the last such change. The fields are static and
 * shared by instances of the screen.
 */
package com.app.lotterynumbergenerator;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Draws a random sample of k distinct entries from a typed list. names and sample are recreated
 * in each onCreate, so a new screen starts with neither an old list nor an old sample.
 */
public class ListG extends androidx.appcompat.app.AppCompatActivity {

    /**
     * The entries as typed, in order, with duplicates allowed.
     */
    static ArrayList names;
    /**
     * The last drawn sample, holding at most names.size() entries. Each draw replaces it, and
     * edits clear it in place.
     */
    static ArrayList sample = new ArrayList();

    static EditText nameCountInput, sampleSizeInput, generationInput;

    /**
     * The number of draws since the size text or the entry list last changed, shown in
     * generationInput.
     */
    static int generationCount;
    ImageView copyNamesButton, shareNamesButton, copySampleButton, shareSampleButton;

    static GridView nameGrid, sampleGrid;

    private BannerAdView adView;

    /**
     * Gives the screen width in dp for the sticky banner. For example, 1440 px at density 4.0
     * gives 360 dp, and the cast drops any fraction.
     */
    private int screenWidthDp() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int widthDp = (int) (widthPixels / density);
        return widthDp;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing the activity makes the up arrow return to the previous screen.
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        copyNamesButton = findViewById(R.id.copylistnames);
        shareNamesButton = findViewById(R.id.sharelistnames);
        copySampleButton = findViewById(R.id.copysample);
        shareSampleButton = findViewById(R.id.sharesample);
        names = new ArrayList();
        sample = new ArrayList();

        adView = findViewById(R.id.container1);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        adView.setAdSize(BannerAdSize.stickySize(this, screenWidthDp()));

        // Создание объекта таргетирования рекламы.
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        Button generateSampleButton = findViewById(R.id.generateNewSample);
        EditText listnameInput = findViewById(R.id.listnameinput);
        sampleSizeInput = findViewById(R.id.samplesizeinput);
        ImageButton clearButton = findViewById(R.id.clearlistbutton);
        generationInput = findViewById(R.id.samplegenerationinput);
        Button addNameButton = findViewById(R.id.addlistnamebutton);
        nameGrid = findViewById(R.id.listnamesview);
        sampleGrid = findViewById(R.id.samplelistview);

        nameCountInput = findViewById(R.id.numberoflistnamesinput);

        generationInput.setText("0");
        nameCountInput.setText("0");


        copyNamesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entries are joined one per line, and each is followed by a newline, including
                // the last.
                if (names.size() > 0) {

                    StringBuilder text = new StringBuilder();
                    for (String name : (ArrayList<String>) names) {
                        text.append(name).append("\n");

                    }
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("label", text);
                    if (clipboardManager != null) {
                        if (clipData != null) {
                            clipboardManager.setPrimaryClip(clipData);

                            Toast toast = Toast.makeText(ListG.this, getString(R.string.copiednames), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                        }
                    }
                } else {
                    Toast toast = Toast.makeText(ListG.this, getString(R.string.namelistempty), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                }
            }
        });
        shareNamesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (names.size() > 0) {
                    StringBuilder text = new StringBuilder();
                    for (String name : (ArrayList<String>) names) {
                        text.append(name).append("\n");

                    }
                    // ACTION_SEND with the text/plain type lets the user choose which app receives
                    // the list.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, text + "");
                    intent.setType("text/plain");
                    startActivity(intent);


                } else {
                    Toast toast = Toast.makeText(ListG.this, getString(R.string.namelistempty), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                }
            }
        });

        copySampleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sample.size() > 0) {
                    StringBuilder text = new StringBuilder();
                    // The sample is written in its drawn order, one entry per line.
                    for (String name : (ArrayList<String>) sample) {

                        text.append(name).append("\n");
                    }

                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("label", text);
                    if (clipboardManager != null) {
                        if (clipData != null) {
                            clipboardManager.setPrimaryClip(clipData);

                            Toast toast = Toast.makeText(ListG.this, getString(R.string.copiedgroupsentries), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                        }
                    }
                } else {
                    Toast toast = Toast.makeText(ListG.this, getString(R.string.groupslistempty), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                }
            }
        });

        shareSampleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sample.size() > 0) {
                    StringBuilder text = new StringBuilder();
                    for (String name : (ArrayList<String>) sample) {
                        text.append(name).append("\n");
                    }

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, text + "");
                    intent.setType("text/plain");
                    startActivity(intent);


                } else {
                    Toast toast = Toast.makeText(ListG.this, getString(R.string.groupslistempty), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                }
            }
        });

        addNameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = listnameInput.getText().toString();
                // A name that trims to nothing or to a single dot is refused. Others are stored
                // untrimmed, and duplicates are kept.
                if (name.trim().isEmpty() || name.trim().equals("") || name.trim().equals(".")) {
                    Toast toast = Toast.makeText(ListG.this, getString(R.string.entervalidname), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {

                    // Blanking the size fires the text watcher below, which clears sample. The
                    // count is then set to 0 here, because the watcher keeps the count when the
                    // text is empty.
                    sampleSizeInput.setText("");
                    names.add(name);

                    ListEntryAdapter nameAdapter = new ListEntryAdapter(ListG.this, names);
                    nameGrid.setAdapter(nameAdapter);
                    listnameInput.setText("");
                    nameCountInput.setText(String.valueOf(names.size()));
                    generationCount = 0;
                    generationInput.setText(String.valueOf(generationCount));
                    // sample is cleared in place, so the sample grid shows nothing once its views
                    // are invalidated.
                    if (sample.isEmpty() == false) {
                        sample.clear();
                    }
                    sampleGrid.invalidateViews();
                }
            }
        });


        generateSampleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = sampleSizeInput.getText().toString();
                if (names.isEmpty()) {
                    Toast toast = Toast.makeText(ListG.this, getString(R.string.addnamesfirst), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    try {
                        // A blank size, ".", and "0" are refused with their own messages. A size
                        // larger than the number of entries is also refused, since 6 distinct
                        // positions cannot be taken from 5 entries.
                        if (s.trim().isEmpty() || s.trim().equals("") || s.trim().equals(".")) {

                            Toast toast = Toast.makeText(ListG.this, getString(R.string.entersamplesize), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (s.trim().equals("0")) {

                            Toast toast = Toast.makeText(ListG.this, getString(R.string.invalidinput), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (Integer.parseInt(s) > names.size()) {

                            Toast toast = Toast.makeText(ListG.this, getString(R.string.invalidsamplesize), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else {
                            // Shuffle a copy and keep its first k items. With 5 entries and k = 2,
                            // the first two of the shuffled copy become the sample. subList is
                            // only a view of the copy, so it is copied into its own list.
                            // Positions are drawn, not values, so an entry typed twice can appear
                            // twice.
                            sample = new ArrayList(names);
                            Collections.shuffle(sample);
                            sample = new ArrayList(sample.subList(0, Integer.parseInt(s)));
                            ListPlainAdapter sampleAdapter = new ListPlainAdapter(ListG.this, sample);
                            sampleGrid.setAdapter(sampleAdapter);

                            // Each successful draw raises the count by one.
                            generationCount++;
                            generationInput.setText(String.valueOf(generationCount));
                        }
                    } catch (NumberFormatException e) {
                        // A size that is not a whole number within int range is refused like 0.
                        Toast toast = Toast.makeText(ListG.this, getString(R.string.invalidinput), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lists are emptied in place, so grids built on them show nothing after
                // invalidateViews, while the adapters stay attached.
                if (names.isEmpty() == false) {
                    names.clear();

                }
                if (sample.isEmpty() == false) {
                    sample.clear();
                }
                nameCountInput.setText("0");
                nameGrid.invalidateViews();
                sampleGrid.invalidateViews();
                // The count is set to 0 before the size is blanked, and the watcher then displays
                // this 0.
                generationCount = 0;
                sampleSizeInput.setText("");
                generationInput.setText(String.valueOf(generationCount));

                Toast toast = Toast.makeText(ListG.this, getString(R.string.allemptied), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });

        // Any edit of the size text throws away the current sample, since it was drawn with the
        // old size. Non-empty text restarts the count at 0. Text cleared to empty leaves the count
        // as it was, and the add and clear handlers set it to 0 themselves.
        sampleSizeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    generationCount = 0;
                }
                generationInput.setText(String.valueOf(generationCount));
                if (sample.isEmpty() == false) {
                    sample.clear();
                }
                sampleGrid.invalidateViews();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
