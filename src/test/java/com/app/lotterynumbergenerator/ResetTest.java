/*
 * Checks that each button on the Reset screen empties only its own game's SharedPreferences file,
 * named "PREFS_" + code + "N".
 */
package com.app.lotterynumbergenerator;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResetTest {

    @Test
    public void eachButtonEmptiesOnlyItsGamesHistory() {
        Reset activity = Robolectric.buildActivity(Reset.class).setup().get();
        // Codes and button ids share one order, so index g pairs them.
        String[] games = {"420", "536", "547", "645", "649", "659", "749"};
        int[] buttons = {R.id.reset420n, R.id.reset536n, R.id.reset547n, R.id.reset645n, R.id.reset649n,
                R.id.reset659n, R.id.reset749n};
        for (String game : games) {
            activity.getSharedPreferences("PREFS_" + game + "N", 0).edit().putString("0", "1,2,3,4,5").commit();
        }
        for (int g = 0; g < games.length; g++) {
            // Clearing toasts makes the one checked come from this click.
            ShadowToast.reset();
            activity.findViewById(buttons[g]).performClick();
            assertEquals(activity.getString(R.string.saveClearMsg), ShadowToast.getTextOfLatestToast());
            for (int other = 0; other < games.length; other++) {
                SharedPreferences prefs = activity.getSharedPreferences("PREFS_" + games[other] + "N", 0);
                // Clears accumulate: after button g, files 0 to g are empty and the rest keep
                // their entry, so g = 2 empties 420, 536 and 547 only.
                assertEquals(games[other], other <= g, prefs.getAll().isEmpty());
            }
        }
    }
}
