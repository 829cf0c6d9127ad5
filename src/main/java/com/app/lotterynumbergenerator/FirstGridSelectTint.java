/*
 * Task posted by FirstGridClickListener below API 29 to multiply the clicked first-grid button's
 * background by orange, using the older PorterDuff filter call.
 */
package com.app.lotterynumbergenerator;

import android.graphics.Color;
import android.graphics.PorterDuff;

class FirstGridSelectTint implements Runnable {

    final FirstGridClickListener owner;

    FirstGridSelectTint(FirstGridClickListener owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.owner.firstGridButtons[owner.index].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
    }
}
