/*
 * Task posted by SecondGridClickListener below API 29 to clear the clicked second-grid button's
 * tint.
 */
package com.app.lotterynumbergenerator;

class SecondGridDeselectTint implements Runnable {
    final SecondGridClickListener owner;

    SecondGridDeselectTint(SecondGridClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.secondGridButtons[owner.index].getBackground().clearColorFilter();
    }
}
