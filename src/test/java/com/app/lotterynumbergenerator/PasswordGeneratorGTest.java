/*
 * Robolectric test of the password tool: generate follows the seek bar length and uses only the
 * ticked character kinds, refuses to run with none ticked, and the copy icon puts the shown
 * password on the clipboard.
 */
package com.app.lotterynumbergenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordGeneratorGTest {

    @Test
    public void passwordHasTheChosenLengthAndOnlyTheTickedCharacters() {
        PasswordGeneratorG activity = Robolectric.buildActivity(PasswordGeneratorG.class).setup().get();
        TextView password = activity.findViewById(R.id.password);
        activity.findViewById(R.id.generate).performClick();
        // The default length is 8.
        assertEquals(8, password.getText().length());

        ((SeekBar) activity.findViewById(R.id.lengthSeekBar)).setProgress(11);
        // Progress 11 shows a length of 12, one more than the progress.
        assertEquals("12", ((TextView) activity.findViewById(R.id.length)).getText().toString());
        ((CheckBox) activity.findViewById(R.id.lowercase)).setChecked(false);
        ((CheckBox) activity.findViewById(R.id.uppercase)).setChecked(false);
        ((CheckBox) activity.findViewById(R.id.symbols)).setChecked(false);
        activity.findViewById(R.id.generate).performClick();
        // With only digits ticked, the password is exactly 12 digits.
        assertTrue(password.getText().toString(), password.getText().toString().matches("[0-9]{12}"));

        ((CheckBox) activity.findViewById(R.id.digits)).setChecked(false);
        ((CheckBox) activity.findViewById(R.id.lowercase)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.symbols)).setChecked(true);
        activity.findViewById(R.id.generate).performClick();
        // With lowercase and symbols ticked, every character comes from those sets, and none is a
        // digit or an upper-case letter.
        assertTrue(password.getText().toString(), password.getText().toString().matches("[a-z!@#$%&*()_+\\-=\\[\\]|,./?><]{12}"));

        ((CheckBox) activity.findViewById(R.id.lowercase)).setChecked(false);
        ((CheckBox) activity.findViewById(R.id.symbols)).setChecked(false);
        // With nothing ticked, generate shows this toast.
        activity.findViewById(R.id.generate).performClick();
        assertEquals("Tick at least one kind of character", ShadowToast.getTextOfLatestToast());

        // Copy must put the shown password text on the clipboard unchanged.
        activity.findViewById(R.id.copyIcon).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(password.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
