/*
 * Splits a list of typed names into random groups of equal size, and lets the user copy or share
 * either the names or the groups as plain text. Adding a name rebuilds divisors with every divisor
 * of the name count. Tapping the size field opens a picker that offers only those divisors, so the
 * chosen size splits the names evenly. Generating shuffles a copy of the names and fills
 * groupEntries with header and member rows joined by a "!@#%" marker, which the copy and share
 * handlers split back into lines. Each edit to the names or the size throws away groups built from
 * the old values.
 */
package com.app.lotterynumbergenerator;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Toast;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

import java.util.ArrayList;
import java.util.Collections;

public class GroupMakerG extends androidx.appcompat.app.AppCompatActivity {

    /**
     * A copy of names in random order, rebuilt on each generation, so names keeps the order it was
     * typed in for the name grid and for copy and share.
     */
    ArrayList shuffledNames;
    NumberPicker sizePicker;
    /**
     * The divisors as strings, rebuilt each time the picker opens. The picker's selected index is
     * looked up in this array, so it must match the picker's displayed values.
     */
    String[] sizeOptions;
    /**
     * These are static, so every instance of the screen shares them, and onCreate replaces the
     * three lists with new empty ones. groupEntries holds rows of the form "Gsection!@#%label" for
     * a group header and "k-!@#%name" for the k-th member of that group.
     */
    static ArrayList names, divisors, groupEntries;
    static EditText nameInput, nameCountInput, groupSizeInput, generationInput;
    static GridView nameGrid, groupGrid;
    ImageView copyNamesButton, shareNamesButton, copyGroupsButton, shareGroupsButton;
    /**
     * Counts the groupings made since the names last changed. It is reset to 0 when a name is
     * added and is shown in generationInput.
     */
    static int generationCount;

    private BannerAdView adView;


    /**
     * Converts the default display's width from pixels to density-independent pixels for the
     * sticky banner size. For example, 1080 px at density 3.0 gives 360 dp, and the int cast drops
     * any fraction.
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

    /**
     * Appends, in ascending order, each i from 1 to names.size() that divides the count exactly,
     * as a string. 6 names give "1","2","3","6", 7 names give "1","7", and no names give nothing.
     * It only appends, so callers clear divisors first or the options would repeat.
     */
    public static void computeDivisors() {
        for (int i = 1; i <= names.size(); i++) {
            if (names.size() % i == 0) {
                divisors.add(String.valueOf(i));
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing the activity makes the action-bar up arrow return to the previous screen.
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_maker);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // New lists replace any that an earlier instance left in the static fields.
        names = new ArrayList();
        divisors = new ArrayList();
        groupEntries = new ArrayList();
        shuffledNames = new ArrayList();

        adView = findViewById(R.id.container1);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        adView.setAdSize(BannerAdSize.stickySize(this, screenWidthDp()));

        // Создание объекта таргетирования рекламы.
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
        Button generateSampleButton = findViewById(R.id.generateNewGroups);
        nameInput = findViewById(R.id.membernameinput);
        groupSizeInput = findViewById(R.id.groupsizeinput);
        ImageButton clearButton = findViewById(R.id.cleargroupsbutton);
        generationInput = findViewById(R.id.generationinput);
        Button addNameButton = findViewById(R.id.addnamebutton);
        nameGrid = findViewById(R.id.namelistview);
        groupGrid = findViewById(R.id.grouplistview);

        nameCountInput = findViewById(R.id.numberofnamesinput);

        // The size field cannot take focus from a touch, so its value comes from the divisor
        // picker opened by its click listener rather than from typing.
        groupSizeInput.setFocusableInTouchMode(false);

        generationInput.setText("0");
        nameCountInput.setText("0");

        copyNamesButton = findViewById(R.id.copynames);
        shareNamesButton = findViewById(R.id.sharenames);
        copyGroupsButton = findViewById(R.id.copygroups);
        shareGroupsButton = findViewById(R.id.sharegroups);

        copyNamesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Names are joined one per line, and each one, including the last, is followed by
                // a newline.
                if (names.isEmpty() == false) {

                    StringBuilder text = new StringBuilder();
                    for (String name : (ArrayList<String>) names) {
                        text.append(name).append("\n");

                    }
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("label", text);
                    if (clipboardManager != null) {
                        if (clipData != null) {
                            clipboardManager.setPrimaryClip(clipData);

                            Toast toast = Toast.makeText(GroupMakerG.this, getString(R.string.copiednames), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                        }
                    }

                } else {
                    Toast toast = Toast.makeText(GroupMakerG.this, getString(R.string.namelistempty), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                }
            }
        });
        shareNamesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (names.isEmpty() == false) {
                    StringBuilder text = new StringBuilder();
                    for (String name : (ArrayList<String>) names) {
                        text.append(name).append("\n");

                    }
                    // ACTION_SEND with the text/plain type hands the joined names to whichever app
                    // the user picks to receive them.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, text + "");
                    intent.setType("text/plain");
                    startActivity(intent);


                } else {
                    Toast toast = Toast.makeText(GroupMakerG.this, getString(R.string.namelistempty), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                }
            }
        });
        copyGroupsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (groupEntries.isEmpty() == false) {

                    StringBuilder groups = new StringBuilder();
                    for (int i = 0; i < groupEntries.size(); i++) {
                        // split takes a regex, but "!@#%" holds no regex metacharacters, so it
                        // matches literally. A header row becomes two spaces plus its label, and a
                        // member row becomes its position and name, so "2-!@#%Ann" becomes "2-
                        // Ann".
                        String[] parts = ((String) groupEntries.get(i)).split("!@#%");
                        if (parts[0].equals("Gsection")) {
                            groups.append("  ").append(parts[1]);
                        } else {

                            groups.append(parts[0]).append(" ").append(parts[1]);
                        }
                        groups.append("\n");


                    }
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("label", groups);
                    if (clipboardManager != null) {
                        if (clipData != null) {
                            clipboardManager.setPrimaryClip(clipData);

                            Toast toast = Toast.makeText(GroupMakerG.this, getString(R.string.copiedgroupsentries), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                        }
                    }


                } else {
                    Toast toast = Toast.makeText(GroupMakerG.this, getString(R.string.groupslistempty), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                }
            }
        });
        shareGroupsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (groupEntries.isEmpty() == false) {

                    StringBuilder groups = new StringBuilder();
                    // The rows are turned into text the same way as in the copy handler, one line
                    // per row.
                    for (int i = 0; i < groupEntries.size(); i++) {
                        String[] parts = ((String) groupEntries.get(i)).split("!@#%");
                        if (parts[0].equals("Gsection")) {
                            groups.append("  ").append(parts[1]);
                        } else {

                            groups.append(parts[0]).append(" ").append(parts[1]);
                        }
                        groups.append("\n");


                    }
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, groups + "");
                    intent.setType("text/plain");
                    startActivity(intent);


                } else {
                    Toast toast = Toast.makeText(GroupMakerG.this, getString(R.string.groupslistempty), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                }
            }
        });

        addNameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameInput.getText().toString();
                // A name that trims to nothing or to a single dot is refused. Any other name is
                // stored as typed, untrimmed, and duplicates are accepted.
                if (name.trim().isEmpty() || name.trim().equals("") || name.trim().equals(".")) {
                    Toast toast = Toast.makeText(GroupMakerG.this, getString(R.string.entervalidname), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    names.add(name);

                    // A new adapter is built over the same names list after each addition.
                    GroupAdapter nameAdapter = new GroupAdapter(GroupMakerG.this, names);
                    nameGrid.setAdapter(nameAdapter);
                    nameInput.setText("");
                    nameCountInput.setText(String.valueOf(names.size()));
                    // The generation count restarts, because earlier groupings were made from a
                    // different list of names.
                    generationCount = 0;
                    generationInput.setText(String.valueOf(generationCount));

                    groupGrid.invalidateViews();
                    // The old size may not divide the new count (a size of 2 fits 4 names but not
                    // 5), so the field is blanked and the divisors are rebuilt from the new count.
                    groupSizeInput.setText("");
                    if (divisors.isEmpty() == false) {
                        divisors.clear();
                    }
                    computeDivisors();
                    // Groups built from the old list are dropped and the group grid is detached,
                    // so no groups show until the user generates again.
                    if (groupEntries.isEmpty() == false) {
                        groupEntries.clear();

                    }
                    groupGrid.setAdapter(null);
                }
            }
        });


        generateSampleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = groupSizeInput.getText().toString();
                if (names.isEmpty()) {
                    Toast toast = Toast.makeText(GroupMakerG.this, getString(R.string.addnamesfirst), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    // The size must be non-blank and not "0". Other text is read with
                    // Integer.parseInt, and the picker only ever writes digit strings here.
                    if (s.trim().isEmpty() || s.trim().equals("") || s.trim().equals(".")) {

                        Toast toast = Toast.makeText(GroupMakerG.this, getString(R.string.makeyourchoice), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else if (s.trim().equals("0")) {

                        Toast toast = Toast.makeText(GroupMakerG.this, getString(R.string.invalidinput), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {

                        // Shuffling a copy leaves names in the order it was typed.
                        shuffledNames = new ArrayList(names);
                        Collections.shuffle(shuffledNames);
                        groupEntries = new ArrayList();
                        int i = 0;
                        int groupSize;
                        // The picked value is the size of each group, giving n / value groups.
                        // Because the value divides n, the walk through shuffledNames stops
                        // exactly at its last index. For example, 6 names with value 2 give three
                        // groups of 2, and value 3 gives two groups of 3.
                        for (int group = 0; group < names.size() / Integer.parseInt(s); group++) {
                            // Each group gets a header row numbered from 1, then its members
                            // numbered from 1 within that group. i keeps running across all
                            // groups, so each shuffled name is placed once.
                            groupEntries.add("Gsection!@#%" + getString(R.string.group) + ' ' + (group + 1));

                            groupSize = 0;
                            while (groupSize < Integer.parseInt(s)) {
                                groupEntries.add((groupSize + 1) + "-!@#%" + shuffledNames.get(i));
                                groupSize++;
                                i++;

                            }

                        }

                        // A new adapter is built over the fresh list, and the counter goes up by
                        // one per press, so a third press shows 3.
                        GroupListAdapter groupAdapter = new GroupListAdapter(GroupMakerG.this, groupEntries);
                        groupGrid.setAdapter(groupAdapter);
                        generationCount++;
                        generationInput.setText(String.valueOf(generationCount));
                    }
                }
            }
        });


        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lists are emptied in place, so the static fields keep the same list objects.
                if (names.isEmpty() == false) {
                    names.clear();

                }
                if (divisors.isEmpty() == false) {
                    divisors.clear();
                }
                if (groupEntries.isEmpty() == false) {
                    groupEntries.clear();
                }

                // The fields go back to their start values and both grids are detached from their
                // adapters.
                groupSizeInput.setText("");
                generationInput.setText("0");
                nameCountInput.setText("0");

                nameGrid.setAdapter(null);
                groupGrid.setAdapter(null);

                Toast toast = Toast.makeText(GroupMakerG.this, getString(R.string.allemptied), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });


        groupSizeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no names, divisors is empty, so there is nothing to pick and a message is
                // shown instead of the dialog.
                if (divisors.isEmpty()) {
                    Toast toast = Toast.makeText(GroupMakerG.this, R.string.invalidmembers, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(GroupMakerG.this);
                    View dialogView = View.inflate(GroupMakerG.this, R.layout.group_size, null);
                    dialogBuilder.setTitle(R.string.groupsize);
                    dialogBuilder.setView(dialogView);
                    // toArray fills an array sized to divisors, giving the divisor strings in
                    // ascending order.
                    sizeOptions = new String[divisors.size()];
                    sizeOptions = (String[]) divisors.toArray(sizeOptions);
                    sizePicker = dialogView.findViewById(R.id.divisorpicker);
                    // The picker's value is an index from 0 to length-1, while it shows the
                    // divisor string at that index. With 6 names, index 2 shows "3". Wrapping lets
                    // the wheel pass from the last option to the first.
                    sizePicker.setDisplayedValues(sizeOptions);
                    sizePicker.setMaxValue(sizeOptions.length - 1);
                    sizePicker.setMinValue(0);
                    sizePicker.setWrapSelectorWheel(true);
                    sizePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                        @Override
                        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                        }
                    });

                    dialogBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // The selected index is mapped back to its divisor string. Groups
                            // built with the previous size are then discarded, so the grid never
                            // shows groups of a size other than the one in the field.
                            String numberToDraw = sizeOptions[sizePicker.getValue()];
                            groupSizeInput.setText(numberToDraw);

                            if (groupEntries.isEmpty() == false) {
                                groupEntries.clear();
                            }
                            groupGrid.setAdapter(null);

                        }
                    });
                    // Cancel leaves the size field and any shown groups as they were.
                    dialogBuilder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();
                    dialog.show();


                }

            }
        });

    }
}
