/*
 * Robolectric tests for the list tool. Fill builds a stepped range into the static
 * NumberG.allNumbers and shows it in a grid with a count and a sum. Pick draws from that list into
 * NumberG.picked, copy and share send either list as newline-ended text, and long-click and delete
 * edit single rows. The tests read the static lists directly and read grid rows by child position;
 * each test starts from the fresh activity built in setUp.
 */
package com.app.lotterynumbergenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NumberGTest {

    private NumberG activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(NumberG.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling lets posted work finish before the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * 1 to 10 in steps of 3 gives 1, 4, 7 and 10: a count of 4 and a sum of 22.
     */
    private void fillOneToTenByThree() {
        type(R.id.rangeStartInput, "1");
        type(R.id.rangeEndInput, "10");
        type(R.id.stepInput, "3");
        click(R.id.fillBtn);
    }

    private String rowText(int gridId, int position, int textId) {
        // getChildAt counts laid-out rows, so position is the row as shown on screen.
        View row = ((GridView) activity.findViewById(gridId)).getChildAt(position);
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    private void assertToast(int stringId) {
        assertEquals(activity.getString(stringId), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fillListsTheStepsOfTheRangeWithCountAndSum() {
        fillOneToTenByThree();
        assertEquals(Arrays.asList("1", "4", "7", "10"), NumberG.allNumbers);
        assertEquals("10", rowText(R.id.numberGrid, 3, R.id.nplain_text));
        assertEquals("4", text(R.id.countView));
        assertEquals("22", text(R.id.sumView));

        // A blank start is refused with its own toast.
        type(R.id.rangeStartInput, "");
        click(R.id.fillBtn);
        assertToast(R.string.emptyrangestart_text);

        type(R.id.rangeStartInput, "1");
        // A step of 0 is refused.
        type(R.id.stepInput, "0");
        click(R.id.fillBtn);
        assertToast(R.string.zerostep_text);

        type(R.id.stepInput, "3");
        // An end of 1 equal to the start of 1 is refused, and the count drops to 0, so the earlier
        // list is cleared.
        type(R.id.rangeEndInput, "1");
        click(R.id.fillBtn);
        assertToast(R.string.nonrealrange_text);
        assertEquals("0", text(R.id.countView));

        // "-" does not parse as a number.
        type(R.id.rangeStartInput, "-");
        click(R.id.fillBtn);
        assertToast(R.string.invalidinput);
    }

    @Test
    public void pickDrawsFromTheListWithOrWithoutRepeats() {
        // Picking before any fill gives the empty-list toast.
        click(R.id.pickBtn);
        assertToast(R.string.empty_text);

        fillOneToTenByThree();
        type(R.id.pickInput, "5");
        click(R.id.pickBtn);
        // Asking for 5 from a 4-number list without repeats puts the list size in the toast.
        assertEquals(activity.getString(R.string.listsizepick_text) + 4, ShadowToast.getTextOfLatestToast());
        // 9999999999 exceeds Integer.MAX_VALUE, so it cannot parse as an int.
        type(R.id.pickInput, "9999999999");
        click(R.id.pickBtn);
        assertToast(R.string.invalidinput);

        type(R.id.pickInput, "2");
        click(R.id.pickBtn);
        List<String> picked = NumberG.picked;
        // Two distinct values show that no repeats occur while the box is clear.
        assertEquals(2, new HashSet<>(picked).size());
        assertTrue(NumberG.allNumbers.containsAll(picked));
        int sum = Integer.parseInt(picked.get(0)) + Integer.parseInt(picked.get(1));
        // The pick sum equals the sum of the two picked numbers.
        assertEquals(String.valueOf(sum), text(R.id.pickSumView));
        assertEquals("1", text(R.id.pickCountView));
        // Row 1 of the pick grid shows the second pick, so the grid keeps the pick order.
        assertEquals(picked.get(1), rowText(R.id.pickGrid, 1, R.id.num_text));

        ((CheckBox) activity.findViewById(R.id.repeatCheck)).setChecked(true);
        // With repeats on, 4 picks from the 4-number list are allowed; only the size and
        // membership are checked.
        type(R.id.pickInput, "4");
        click(R.id.pickBtn);
        assertEquals(4, NumberG.picked.size());
        assertTrue(NumberG.allNumbers.containsAll(NumberG.picked));
    }

    @Test
    public void copyAndShareTheListAndThePicks() {
        // Copy before any fill gives the empty-list toast.
        click(R.id.copyAllIcon);
        assertToast(R.string.empty_text);

        fillOneToTenByThree();
        // Sharing picks before any pick gives its own empty toast.
        click(R.id.sharePicksIcon);
        assertToast(R.string.emptypicked_text);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        click(R.id.copyAllIcon);
        assertToast(R.string.listcopied_text);
        // The copied text puts each number on its own line, including a newline after the last.
        assertEquals("1\n4\n7\n10\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(R.id.shareAllIcon);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("1\n4\n7\n10\n", share.getStringExtra(Intent.EXTRA_TEXT));

        type(R.id.pickInput, "1");
        click(R.id.pickBtn);
        click(R.id.copyPicksIcon);
        assertToast(R.string.pickcopied_text);
        // A single pick copies and shares as that number followed by a newline.
        assertEquals(NumberG.picked.get(0) + "\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(R.id.sharePicksIcon);
        assertEquals(NumberG.picked.get(0) + "\n", shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void editAndDeleteARowUpdateCountAndSum() {
        fillOneToTenByThree();
        GridView grid = activity.findViewById(R.id.numberGrid);
        // Long-clicking row 1, which holds 4, opens the edit dialog.
        grid.getChildAt(1).findViewById(R.id.nplain_text).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.text1)).setText("5");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertToast(R.string.edited);
        // 4 became 5, so the sum rises by 1 to 23 and the count stays 4.
        assertEquals(Arrays.asList("1", "5", "7", "10"), NumberG.allNumbers);
        assertEquals("4", text(R.id.countView));
        assertEquals("23", text(R.id.sumView));

        grid.getChildAt(1).findViewById(R.id.nplain_text).performLongClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.text1)).setText("1.5");
        // The decimal 1.5 is refused and the list is left unchanged.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertToast(R.string.invalidinput);
        assertEquals(Arrays.asList("1", "5", "7", "10"), NumberG.allNumbers);

        // Deleting row 0 drops 1, giving a count of 3 and a sum of 22, and row 0 now shows 5.
        grid.getChildAt(0).findViewById(R.id.ne_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("5", "7", "10"), NumberG.allNumbers);
        assertEquals("3", text(R.id.countView));
        assertEquals("22", text(R.id.sumView));
        assertEquals("5", rowText(R.id.numberGrid, 0, R.id.nplain_text));
        // No pick was made, so the pick grid never got an adapter.
        assertNull(((GridView) activity.findViewById(R.id.pickGrid)).getAdapter());
    }
}
