/*
 * Toggles one cell of the Five47 number grid on each tap, keeping the activity's selectedNumbers
 * list and selectedCount in step. Selecting tints the cell orange and whitens its text, and
 * deselecting clears the tint and blackens the text. On API 29 and later the tint is applied
 * directly, while older versions post SelectedColorRunnable or ResetColorRunnable to the
 * main-thread handler.
 */
package com.app.lotterynumbergenerator;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;

class CellClickListener implements View.OnClickListener {
	final Five47 activity;
	final int index;

	CellClickListener(Five47 activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View view) {
		// A cell can be selected only while it is unpicked and fewer than five numbers are picked,
		// so a tap on a sixth unpicked cell does nothing. The 0-based index is stored as text, so
		// index 11 becomes "11".
		if (!this.activity.selectedNumbers.contains(String.valueOf(this.index)) & this.activity.selectedCount < 5) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				Drawable background = this.activity.numberButtons[this.index].getBackground();
				background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
			} else {
				new Handler().postDelayed(new SelectedColorRunnable(this), 1);
			}
			this.activity.numberButtons[this.index].setTextColor(Color.parseColor("#ffffff"));
			this.activity.selectedCount++;
			this.activity.selectedNumbers.add(String.valueOf(this.index));
		} else if (this.activity.selectedNumbers.contains(String.valueOf(this.index)) & this.activity.selectedCount > 0) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				Drawable background = this.activity.numberButtons[this.index].getBackground();
				background.clearColorFilter();
			} else {
				new Handler().postDelayed(new ResetColorRunnable(this), 1);
			}
			this.activity.numberButtons[this.index].setTextColor(Color.parseColor("#000000"));
			this.activity.selectedCount--;
			// Only the first matching entry is removed, and the method then returns. One removal
			// is enough because the select branch never adds a number that is already present.
			int i = 0;
			while (i < this.activity.selectedNumbers.size()) {
				if (((String) this.activity.selectedNumbers.get(i)).equals(String.valueOf(this.index))) {
					this.activity.selectedNumbers.remove(i);
					return;
				}
				i++;
			}
		}
	}

	static class SelectedColorRunnable implements Runnable {
		final CellClickListener listener;

		SelectedColorRunnable(CellClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void run() {
			this.listener.activity.numberButtons[this.listener.index].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
		}
	}
}
