/*
 * Task posted by FirstGridClickListener below API 29 to clear the clicked first-grid button's
 * tint.
 */
package com.app.lotterynumbergenerator;

class FirstGridDeselectTint implements Runnable {
    final FirstGridClickListener owner;

    FirstGridDeselectTint(FirstGridClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.firstGridButtons[owner.index].getBackground().clearColorFilter();
    }
}
