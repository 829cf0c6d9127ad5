/*
 * Task posted by SecondGridClickListener below API 29 that multiplies the clicked second-grid
 * button's background by orange through the older PorterDuff filter call.
 */
package com.app.lotterynumbergenerator;

import android.graphics.Color;
import android.graphics.PorterDuff;

class SecondGridSelectTint implements Runnable {

    final SecondGridClickListener owner;

    SecondGridSelectTint(SecondGridClickListener owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.owner.secondGridButtons[owner.index].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
    }
}
