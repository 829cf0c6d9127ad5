package com.app.lotterynumbergenerator;

import android.graphics.Color;
import android.graphics.PorterDuff;

/**
 * Before API 29, applies the orange selected highlight to the listener's button.
 */
class SelectedColorRunnable implements Runnable {
	final CellClickListener listener;

	SelectedColorRunnable(CellClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		this.listener.activity.numberButtons[this.listener.index].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
	}
}
