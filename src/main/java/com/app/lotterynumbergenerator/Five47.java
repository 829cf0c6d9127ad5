/*
 * Runs a pick-5-from-47 screen: 47 number buttons, five result buttons, a grid of generated rows
 * and a checker for typed numbers. Cell taps go through CellClickListener, which edits
 * selectedNumbers and selectedCount here. onclick547 keeps those picks, fills the row to five with
 * shuffled numbers, tints the cells and appends the row to the static savedRows list shown in the
 * grid. Numbers are held as 0-based index strings and shown plus one. History is saved to shared
 * preferences in onPause and reloaded in onResume, and the check button counts matches per saved
 * row for buildCountDialog to tally.
 */
package com.app.lotterynumbergenerator;

import android.content.DialogInterface;
import android.content.SharedPreferences;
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

public class Five47 extends AppCompatActivity {
	/**
	 * Flat list of generated rows as 0-based index strings, with five consecutive entries per row,
	 * so entries 5 to 9 form the second row. Because it is static it is shared by all instances.
	 * onCreate replaces it and loadHistory refills it in place.
	 */
	static ArrayList savedRows;
	static GridView gridView;
	/**
	 * Position i holds the button found from buttonIds[i], so an array position is the same
	 * 0-based number index that is stored in selectedNumbers and savedRows.
	 */
	Button[] numberButtons = new Button[47];
	static Pick547RowAdapter gridAdapter;
	LinearLayout inputLayout, historyLayout;
	Button resultButton1, resultButton2, resultButton3, resultButton4, resultButton5, checkButton;
	EditText numberInput1, numberInput2, numberInput3, numberInput4, numberInput5;
	private BannerAdView adView;

	int[] buttonIds = new int[]{
		R.id.cell547_1, R.id.cell547_2, R.id.cell547_3, R.id.cell547_4, R.id.cell547_5, R.id.cell547_6, R.id.cell547_7, R.id.cell547_8,
		R.id.cell547_9, R.id.cell547_10, R.id.cell547_11, R.id.cell547_12, R.id.cell547_13, R.id.cell547_14, R.id.cell547_15, R.id.cell547_16, R.id.cell547_17,
		R.id.cell547_18, R.id.cell547_19, R.id.cell547_20, R.id.cell547_21, R.id.cell547_22, R.id.cell547_23, R.id.cell547_24, R.id.cell547_25, R.id.cell547_26,
		R.id.cell547_27, R.id.cell547_28, R.id.cell547_29, R.id.cell547_30, R.id.cell547_31, R.id.cell547_32, R.id.cell547_33, R.id.cell547_34, R.id.cell547_35,
		R.id.cell547_36, R.id.cell547_37, R.id.cell547_38, R.id.cell547_39, R.id.cell547_40, R.id.cell547_41, R.id.cell547_42, R.id.cell547_43, R.id.cell547_44,
		R.id.cell547_45, R.id.cell547_46, R.id.cell547_47
	};
	/**
	 * An even value means the next toggle tap shows the history and hides the inputs, and an odd
	 * value means the reverse. It starts at 0, so the first tap shows the history.
	 */
	int toggleCount = 0;
	/**
	 * Holds the user-picked indices as strings, added and removed by CellClickListener.
	 * selectedCount moves in step with this list, and the listener caps both at five.
	 */
	ArrayList selectedNumbers = new ArrayList();
	int selectedCount = 0;

	/**
	 * Static entry point to the private dialog builder, used by the check button's anonymous
	 * listener.
	 */
	static void showCounts(Five47 activity, ArrayList counts) {
		activity.buildCountDialog(counts);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pick_547);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		// The banner is sized to the full screen width in dp, taken from getScreenWidthDp.
		adView = findViewById(R.id.adview);
		// Уникальный идентификатор блока
		adView.setAdUnitId("YOUR_AD_UNIT_ID");
		// Адаптивный размер баннера
		adView.setAdSize(BannerAdSize.stickySize(this, this.getScreenWidthDp()));
		// Создайте универсальный запрос рекламы
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// A fresh empty list is made on every creation. The adapter set up at the end of onCreate
		// wraps this same object, and loadHistory fills it later from onResume.
		savedRows = new ArrayList();
		this.inputLayout = findViewById(R.id.inputLayout);
		this.historyLayout = findViewById(R.id.historyLayout);
		gridView = findViewById(R.id.numberGrid);
		this.resultButton1 = findViewById(R.id.resultButton11);
		this.resultButton2 = findViewById(R.id.resultButton12);
		this.resultButton3 = findViewById(R.id.resultButton13);
		this.resultButton4 = findViewById(R.id.resultButton14);
		this.resultButton5 = findViewById(R.id.resultButton15);
		this.numberInput1 = findViewById(R.id.number_input1);
		this.numberInput2 = findViewById(R.id.number_input2);
		this.numberInput3 = findViewById(R.id.number_input3);
		this.numberInput4 = findViewById(R.id.number_input4);
		this.numberInput5 = findViewById(R.id.number_input5);
		this.checkButton = findViewById(R.id.generateButton1);
		// Reads the five inputs as raw text and builds one match count for each complete saved
		// row, then hands that list to showCounts.
		this.checkButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String input1 = Five47.this.numberInput1.getText().toString();
						String input2 = Five47.this.numberInput2.getText().toString();
						String input3 = Five47.this.numberInput3.getText().toString();
						String input4 = Five47.this.numberInput4.getText().toString();
						String input5 = Five47.this.numberInput5.getText().toString();
						ArrayList allSelectedValues = new ArrayList();
						ArrayList counts = new ArrayList();
						// Each saved row holds five numbers; count how many of them match the entered ones
						for (int cnt = 0; cnt < Five47.savedRows.size() / 5; cnt++) {
							// Each saved entry is turned into its shown 1-based number and
							// compared as text with all five inputs, so a saved "6" matches an
							// input of "7" while "07" would not. Each of the five row positions
							// adds at most one, giving a count from 0 to 5.
							int count = (String.valueOf(Integer.parseInt((String) Five47.savedRows.get(cnt * 5)) + 1).equals(input1) || String.valueOf(Integer.parseInt((String) Five47.savedRows.get(cnt * 5)) + 1).equals(input2) || String.valueOf(Integer.parseInt((String) Five47.savedRows.get(cnt * 5)) + 1).equals(input3) || String.valueOf(Integer.parseInt((String) Five47.savedRows.get(cnt * 5)) + 1).equals(input4) || String.valueOf(Integer.parseInt((String) Five47.savedRows.get(cnt * 5)) + 1).equals(input5)) ? 1 : 0;
							int secondIndex = (cnt * 5) + 1;
							if (String.valueOf(Integer.parseInt((String) Five47.savedRows.get(secondIndex)) + 1).equals(input1) || String.valueOf(Integer.parseInt((String) Five47.savedRows.get(secondIndex)) + 1).equals(input2) || String.valueOf(Integer.parseInt((String) Five47.savedRows.get(secondIndex)) + 1).equals(input3) || String.valueOf(Integer.parseInt((String) Five47.savedRows.get(secondIndex)) + 1).equals(input4) || String.valueOf(Integer.parseInt((String) Five47.savedRows.get(secondIndex)) + 1).equals(input5)) {
								count++;
							}
							int nextIndex = (cnt * 5) + 2;
							if (String.valueOf(Integer.parseInt((String) Five47.savedRows.get(nextIndex)) + 1).equals(input1) || String.valueOf(Integer.parseInt((String) Five47.savedRows.get(nextIndex)) + 1).equals(input2) || String.valueOf(Integer.parseInt((String) Five47.savedRows.get(nextIndex)) + 1).equals(input3) || String.valueOf(Integer.parseInt((String) Five47.savedRows.get(nextIndex)) + 1).equals(input4) || String.valueOf(Integer.parseInt((String) Five47.savedRows.get(nextIndex)) + 1).equals(input5)) {
								count++;
							}
							nextIndex = (cnt * 5) + 3;
							if (String.valueOf(Integer.parseInt((String) Five47.savedRows.get(nextIndex)) + 1).equals(input1) || String.valueOf(Integer.parseInt((String) Five47.savedRows.get(nextIndex)) + 1).equals(input2) || String.valueOf(Integer.parseInt((String) Five47.savedRows.get(nextIndex)) + 1).equals(input3) || String.valueOf(Integer.parseInt((String) Five47.savedRows.get(nextIndex)) + 1).equals(input4) || String.valueOf(Integer.parseInt((String) Five47.savedRows.get(nextIndex)) + 1).equals(input5)) {
								count++;
							}
							nextIndex = (cnt * 5) + 4;
							if (String.valueOf(Integer.parseInt((String) Five47.savedRows.get(nextIndex)) + 1).equals(input1) || String.valueOf(Integer.parseInt((String) Five47.savedRows.get(nextIndex)) + 1).equals(input2) || String.valueOf(Integer.parseInt((String) Five47.savedRows.get(nextIndex)) + 1).equals(input3) || String.valueOf(Integer.parseInt((String) Five47.savedRows.get(nextIndex)) + 1).equals(input4) || String.valueOf(Integer.parseInt((String) Five47.savedRows.get(nextIndex)) + 1).equals(input5)) {
								count++;
							}
							// counts ends with one entry per complete row, in row order. A
							// trailing group of fewer than five entries is skipped by the integer
							// division in the loop bound.
							counts.add(Integer.valueOf(count));
							allSelectedValues.add(Integer.valueOf(0));
						}
						Five47.showCounts(Five47.this, counts);
					}
				});
		// Binds one CellClickListener to each cell with its 0-based index, which the listener uses
		// both to find its button and to store the number.
		int i = 0;
		while (i < 47) {
			this.numberButtons[i] = findViewById(this.buttonIds[i]);
			this.numberButtons[i].setOnClickListener(new CellClickListener(this, i));
			i++;
		}
		// Every cell starts untinted with black text, the same state that onclick547 and
		// onclick547_reset restore.
		int index = 0;
		while (index < 47) {
			// API 29 and later clear the filter at once. Older versions clear it in a task
			// posted to the main thread.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				Drawable background = this.numberButtons[index].getBackground();
				background.clearColorFilter();
			} else {
				final int buttonIndex = index;
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						Five47.this.numberButtons[buttonIndex].getBackground().clearColorFilter();
					}
				}, 1);
			}
			this.numberButtons[index].setTextColor(Color.parseColor("#000000"));
			index++;
		}
		final Button toggleButton = findViewById(R.id.toggleButton);
		toggleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// History mode hides the inputs and shows both the history layout and the grid
				// view. Input mode reverses all three.
				if (Five47.this.toggleCount % 2 == 0) {
					Five47.this.inputLayout.setVisibility(View.GONE);
					Five47.this.historyLayout.setVisibility(View.VISIBLE);
					Five47.gridView.setVisibility(View.VISIBLE);
					toggleButton.setText(R.string.show_numbers);
				} else {
					Five47.this.inputLayout.setVisibility(View.VISIBLE);
					Five47.this.historyLayout.setVisibility(View.GONE);
					Five47.gridView.setVisibility(View.GONE);
					toggleButton.setText(Five47.this.getString(R.string.show_history));
				}
				Five47.this.toggleCount++;
			}
		});
		// The adapter wraps savedRows itself, so changes made to that list in place reach the
		// adapter once it refreshes. The selection is set to position savedRows.size() / 5, which
		// is the number of complete rows.
		gridAdapter = new Pick547RowAdapter(this, savedRows);
		gridView.setAdapter(gridAdapter);
		gridView.setSelection(savedRows.size() / 5);
	}

	/**
	 * Turns the per-row match counts into five totals: how many rows matched exactly 1, 2, 3, 4 or
	 * 5 numbers. Rows with 0 matches are counted nowhere. For counts [0, 2, 2, 5] the dialog shows
	 * 0, 2, 0, 0 and 1.
	 */
	private void buildCountDialog(ArrayList list) {
		int count;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The content view is passed as parent only for layout parameters. The inflated view is
		// not attached to it, because the dialog hosts the view.
		View customDialogView = LayoutInflater.from(this).inflate(R.layout.list_diag_count14, findViewById(android.R.id.content), false);
		TextView textView1 = customDialogView.findViewById(R.id.one_match_count);
		TextView textView2 = customDialogView.findViewById(R.id.two_match_count);
		TextView textView3 = customDialogView.findViewById(R.id.three_match_count);
		TextView textView4 = customDialogView.findViewById(R.id.four_match_count);
		TextView textView5 = customDialogView.findViewById(R.id.five_match_count);
		builder.setView(customDialogView);
		int countVal0 = 0;
		int countVal1 = 0;
		int countVal2 = 0;
		int countVal3 = 0;
		int i = 0;
		int countVal4 = 0;
		while (i < list.size()) {
			if (((Integer) list.get(i)).intValue() == 1) {
				countVal0++;
			}
			if (((Integer) list.get(i)).intValue() == 2) {
				countVal1++;
			}
			if (((Integer) list.get(i)).intValue() == 3) {
				countVal2++;
			}
			if (((Integer) list.get(i)).intValue() == 4) {
				countVal3++;
			}
			// The five-match total goes through the temporary count before being stored back in
			// countVal4, while the other totals are incremented directly.
			if (((Integer) list.get(i)).intValue() == 5) {
				count = countVal4 + 1;
			} else {
				count = countVal4;
			}
			i++;
			countVal4 = count;
		}
		textView1.setText(String.valueOf(countVal0));
		textView2.setText(String.valueOf(countVal1));
		textView3.setText(String.valueOf(countVal2));
		textView4.setText(String.valueOf(countVal3));
		textView5.setText(String.valueOf(countVal4));
		// The positive button only dismisses the dialog.
		builder.setPositiveButton(getString(17039370), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
	}

	/**
	 * The action-bar up arrow enabled in onCreate closes this screen, and returning true marks the
	 * navigation as handled.
	 */
	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return true;
	}

	/**
	 * Converts the display width from pixels to dp and truncates the result, so 1080 px at density
	 * 2.625 gives 411.43, returned as 411.
	 */
	private int getScreenWidthDp() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		float widthPixels = (float) outMetrics.widthPixels;
		float density = outMetrics.density;
		return (int) (widthPixels / density);
	}

	/**
	 * Rebuilds savedRows in place from shared preferences, then tells the user by toast whether
	 * any history was found.
	 */
	private void loadHistory() {
		StringBuilder sb = new StringBuilder();
		if (!savedRows.isEmpty()) {
			savedRows.clear();
		}
		SharedPreferences preferences = getSharedPreferences("PREFS_547N", MODE_PRIVATE);
		// Concatenates the values stored under keys "0", "1" and so on, one key per stored entry.
		// saveHistory writes only key "0", so this reads back the single joined list.
		for (int i = 0; i < preferences.getAll().size(); i++) {
			sb.append(preferences.getString(String.valueOf(i), String.valueOf(0)));
		}
		String history = sb.toString();
		// Fewer than five comma-separated parts are not treated as history, so savedRows stays
		// empty and the cleared-log toast shows. For "3,10,0,46,22" the five strings are added in
		// order.
		if (history.split(",").length > 4) {
			savedRows.addAll(Arrays.asList(Arrays.copyOf(history.split(","), history.split(",").length)));
		}
		if (savedRows.isEmpty()) {
			Toast toast = Toast.makeText(getApplicationContext(), R.string.tost_clear_log, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}
		Toast toast2 = Toast.makeText(getApplicationContext(), R.string.tost_load_log, Toast.LENGTH_SHORT);
		toast2.setGravity(Gravity.CENTER, 0, 0);
		toast2.show();
	}

	/**
	 * Stores all of savedRows as one comma-joined string in shared preferences, then shows a
	 * toast.
	 */
	private void saveHistory() {
		SharedPreferences.Editor editor = getSharedPreferences("PREFS_547N", MODE_PRIVATE).edit();
		// The store is emptied first so that an empty savedRows leaves nothing behind, which
		// loadHistory then reports as a cleared log.
		editor.clear().apply();
		StringBuilder historyList = new StringBuilder();
		// Commas go only between entries, so ["3", "10", "0", "46", "22"] becomes "3,10,0,46,22",
		// the form that loadHistory splits.
		for (int i = 0; i < savedRows.size(); i++) {
			if (i < savedRows.size() - 1) {
				historyList.append((String) savedRows.get(i));
				historyList.append(",");
			} else {
				historyList.append((String) savedRows.get(i));
			}
		}
		// Each pass puts the same joined string under key "0", so the stored value does not depend
		// on the entry count. With no entries, nothing is put.
		for (int j = 0; j < savedRows.size(); j++) {
			editor.putString("0", String.valueOf(historyList));
			editor.apply();
		}
		Toast toast = Toast.makeText(getApplicationContext(), R.string.tost_save_log, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Saving here and loading in onResume work as a pair, so the history survives leaving the
		// screen and coming back.
		saveHistory();
	}

	@Override
	public void onResume() {
		super.onResume();
		// On first start this runs after onCreate, so it fills the list that the grid adapter
		// already wraps.
		loadHistory();
	}

	/**
	 * Generates one row: it keeps every user pick, fills the row to five with shuffled unpicked
	 * numbers and shuffles the row's order. It then repaints the grid, shows each number plus one
	 * and appends the row to savedRows.
	 */
	public void onclick547(View view) {
		ArrayList<String> sourceList = new ArrayList<>();

		// The candidates are the 0-based indices 0 to 46 that are not already picked.
		for (int i = 0; i < 47; ++i) {
			String number = String.valueOf(i);
			if (!selectedNumbers.contains(number)) {
				sourceList.add(number);
			}
		}

		Collections.shuffle(sourceList);
		ArrayList<String> combinedList = new ArrayList<>();
		// Picks go first, so the first five always include all of them, since CellClickListener
		// allows at most five. With picks "4" and "17", the row is 4, 17 and the first three
		// shuffled candidates.
		combinedList.addAll(selectedNumbers);
		combinedList.addAll(sourceList);
		sourceList.clear();

		ArrayList<String> randomNumbers = new ArrayList<>(combinedList.subList(0, 5));
		// This second shuffle mixes picks with random numbers, so the picks do not always land on
		// the first result buttons.
		Collections.shuffle(randomNumbers);

		// All tints are cleared before the five new ones are set. Before API 29, both steps are
		// posted to the main-thread handler with the same 1 ms delay, and posting the clears first
		// keeps them running ahead of the new tints.
		for (int i = 0; i < 47; i++) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				Drawable background = this.numberButtons[i].getBackground();
				background.clearColorFilter();
			} else {
				final int buttonIndex = i;
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						Five47.this.numberButtons[buttonIndex].getBackground().clearColorFilter();
					}
				}, 1);
			}
			this.numberButtons[i].setTextColor(Color.parseColor("#000000"));
		}
		final String b = randomNumbers.get(0);
		final String b2 = randomNumbers.get(1);
		final String b3 = randomNumbers.get(2);
		final String b4 = randomNumbers.get(3);
		final String b5 = randomNumbers.get(4);

		// Numbers picked by the user are highlighted orange, random ones green
		if (selectedNumbers.contains(b)) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				Drawable background2 = this.numberButtons[Integer.parseInt(b)].getBackground();
				background2.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
			} else {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						Five47.this.numberButtons[Integer.parseInt(b)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
					}
				}, 1);
			}
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			Drawable background3 = this.numberButtons[Integer.parseInt(b)].getBackground();
			background3.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
		} else {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					Five47.this.numberButtons[Integer.parseInt(b)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
				}
			}, 1);
		}
		if (selectedNumbers.contains(b2)) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				Drawable background4 = this.numberButtons[Integer.parseInt(b2)].getBackground();
				background4.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
			} else {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						Five47.this.numberButtons[Integer.parseInt(b2)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
					}
				}, 1);
			}
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			Drawable background5 = this.numberButtons[Integer.parseInt(b2)].getBackground();
			background5.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
		} else {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					Five47.this.numberButtons[Integer.parseInt(b2)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
				}
			}, 1);
		}
		if (selectedNumbers.contains(b3)) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				Drawable background6 = this.numberButtons[Integer.parseInt(b3)].getBackground();
				background6.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
			} else {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						Five47.this.numberButtons[Integer.parseInt(b3)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
					}
				}, 1);
			}
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			Drawable background7 = this.numberButtons[Integer.parseInt(b3)].getBackground();
			background7.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
		} else {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					Five47.this.numberButtons[Integer.parseInt(b3)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
				}
			}, 1);
		}
		if (selectedNumbers.contains(b4)) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				Drawable background8 = this.numberButtons[Integer.parseInt(b4)].getBackground();
				background8.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
			} else {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						Five47.this.numberButtons[Integer.parseInt(b4)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
					}
				}, 1);
			}
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			Drawable background9 = this.numberButtons[Integer.parseInt(b4)].getBackground();
			background9.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
		} else {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					Five47.this.numberButtons[Integer.parseInt(b4)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
				}
			}, 1);
		}
		if (selectedNumbers.contains(b5)) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				Drawable background10 = this.numberButtons[Integer.parseInt(b5)].getBackground();
				background10.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
			} else {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						Five47.this.numberButtons[Integer.parseInt(b5)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
					}
				}, 1);
			}
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			Drawable background11 = this.numberButtons[Integer.parseInt(b5)].getBackground();
			background11.setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
		} else {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					Five47.this.numberButtons[Integer.parseInt(b5)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
				}
			}, 1);
		}
		// White text marks all five chosen cells, whichever tint each one got.
		this.numberButtons[Integer.parseInt(b)].setTextColor(Color.parseColor("#ffffff"));
		this.numberButtons[Integer.parseInt(b2)].setTextColor(Color.parseColor("#ffffff"));
		this.numberButtons[Integer.parseInt(b3)].setTextColor(Color.parseColor("#ffffff"));
		this.numberButtons[Integer.parseInt(b4)].setTextColor(Color.parseColor("#ffffff"));
		this.numberButtons[Integer.parseInt(b5)].setTextColor(Color.parseColor("#ffffff"));
		// Result buttons show the 1-based number, so index "0" appears as 1.
		this.resultButton1.setText(String.valueOf(Integer.parseInt(randomNumbers.get(0)) + 1));
		this.resultButton2.setText(String.valueOf(Integer.parseInt(randomNumbers.get(1)) + 1));
		this.resultButton3.setText(String.valueOf(Integer.parseInt(randomNumbers.get(2)) + 1));
		this.resultButton4.setText(String.valueOf(Integer.parseInt(randomNumbers.get(3)) + 1));
		this.resultButton5.setText(String.valueOf(Integer.parseInt(randomNumbers.get(4)) + 1));
		// The row is appended as five 0-based strings, the form that the check button and
		// saveHistory read.
		savedRows.add(randomNumbers.get(0));
		savedRows.add(randomNumbers.get(1));
		savedRows.add(randomNumbers.get(2));
		savedRows.add(randomNumbers.get(3));
		savedRows.add(randomNumbers.get(4));
		// A new adapter over the same savedRows is set each time. The selection is set to position
		// savedRows.size() / 5, which is 3 after the third row.
		gridAdapter = new Pick547RowAdapter(this, savedRows);
		gridView.setAdapter(gridAdapter);
		gridView.setSelection(savedRows.size() / 5);

	}

	/**
	 * Clears the tints, history, picks and result texts, then saves, which leaves the stored
	 * history empty.
	 */
	public void onclick547_reset(View view) {
		int i = 0;
		while (i < 47) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				Drawable background = this.numberButtons[i].getBackground();
				background.clearColorFilter();
			} else {
				final int buttonIndex = i;
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						Five47.this.numberButtons[buttonIndex].getBackground().clearColorFilter();
					}
				}, 1);
			}
			this.numberButtons[i].setTextColor(Color.parseColor("#000000"));
			i++;
		}
		// The list is cleared in place, so the adapter wrapping this same list sees it empty after
		// notifyDataSetChanged.
		if (!savedRows.isEmpty()) {
			savedRows.clear();
		}
		if (!this.selectedNumbers.isEmpty()) {
			this.selectedNumbers.clear();
		}
		// selectedCount is reset together with selectedNumbers, so CellClickListener's five-pick
		// cap starts over.
		this.selectedCount = 0;
		gridAdapter.notifyDataSetChanged();
		gridView.invalidateViews();
		this.resultButton1.setText("");
		this.resultButton2.setText("");
		this.resultButton3.setText("");
		this.resultButton4.setText("");
		this.resultButton5.setText("");
		Toast toast = Toast.makeText(getApplicationContext(), R.string.tost_reset, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		// Saving the emptied list clears shared preferences, so the next loadHistory finds no
		// history.
		saveHistory();
	}
}
