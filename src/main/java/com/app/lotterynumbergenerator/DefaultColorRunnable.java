/*
 * Task posted to the main looper that clears the tint on the owner's number button at the
 * listener's index.
 */
package com.app.lotterynumbergenerator;

class DefaultColorRunnable implements Runnable {
     final NumberButtonListener listener;
     DefaultColorRunnable(NumberButtonListener buttonListener) { listener = buttonListener; }
     @Override
     public void run() {
         listener.owner.numberButtons[listener.index].getBackground().clearColorFilter();
     }
 }
