/*
 * Clears the tint from the listener's cell; CellClickListener posts this on deselect before API
 * 29.
 */
package com.app.lotterynumbergenerator;

class ResetColorRunnable implements Runnable {
	final CellClickListener listener;

	ResetColorRunnable(CellClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		this.listener.activity.numberButtons[this.listener.index].getBackground().clearColorFilter();
	}
}
