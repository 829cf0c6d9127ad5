package com.app.lotterynumbergenerator;

import android.graphics.PorterDuff;

/**
 * Posted below API 29 to restore the default tint on the tapped row-two button.
 */
class SecondGridDeselectTint implements Runnable {
    final SecondGridClickListener owner;

    SecondGridDeselectTint(SecondGridClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.secondGridButtons[owner.index].getBackground().setColorFilter(android.R.drawable.btn_default, PorterDuff.Mode.MULTIPLY);
    }
}
