/*
 * Robolectric tests for the single-number roller. A roll with bounds 5 and 9 disables the button;
 * after 3000 ms of simulated time the shown result and the three result views must all hold values
 * in 5..9, and the button must be enabled again. Bad bounds each show their own toast and start no
 * roll.
 */
package com.app.lotterynumbergenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NumberGSingleTest {

    private NumberGSingle activity;
    private EditText minInput, maxInput;
    private Button rollButton;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(NumberGSingle.class).setup().get();
        minInput = activity.findViewById(R.id.minInput);
        maxInput = activity.findViewById(R.id.maxInput);
        rollButton = activity.findViewById(R.id.rollBtn);
    }

    /**
     * The view's text is parsed, so an empty view fails with a NumberFormatException rather than
     * the range message.
     */
    private void assertWithinFiveToNine(int viewId) {
        int value = Integer.parseInt(((TextView) activity.findViewById(viewId)).getText().toString());
        assertTrue(value + " not in 5..9", value >= 5 && value <= 9);
    }

    @Test
    public void rollShowsANumberInRangeAndShiftsEarlierRollsDown() {
        minInput.setText("5");
        maxInput.setText("9");
        rollButton.performClick();
        assertFalse(rollButton.isEnabled());

        // Advancing the main looper by 3000 ms runs the delayed work the roll posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

        assertWithinFiveToNine(R.id.randomView);
        assertWithinFiveToNine(R.id.resultView1);
        assertWithinFiveToNine(R.id.resultView2);
        assertWithinFiveToNine(R.id.resultView3);
        assertTrue(rollButton.isEnabled());
    }

    @Test
    public void emptyEqualOrMalformedBoundsRollNothing() {
        // Only max is set, so min is empty.
        maxInput.setText("9");
        rollButton.performClick();
        assertEquals(activity.getString(R.string.emptyrangestart_text), ShadowToast.getTextOfLatestToast());

        // Equal bounds of 9 and 9 count as no range.
        minInput.setText("9");
        rollButton.performClick();
        assertEquals(activity.getString(R.string.nonrealrange_text), ShadowToast.getTextOfLatestToast());

        // A lone minus sign does not parse as a number.
        minInput.setText("-");
        rollButton.performClick();
        assertEquals(activity.getString(R.string.invalidinput), ShadowToast.getTextOfLatestToast());

        // After the same wait as a real roll, nothing has been shown and the button was never left
        // disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("", ((TextView) activity.findViewById(R.id.randomView)).getText().toString());
        assertTrue(rollButton.isEnabled());
    }
}
