/*
 * Robolectric tests for ListG, which keeps a list of names and draws a random sample from it.
 * Helpers type into fields and click, idling the main looper so posted work runs. The tests then
 * read ListG.names, ListG.sample, the grids, the counters and the latest toast. They cover adding
 * names, validating sample sizes, copying and sharing both lists, editing, deleting and clearing.
 */
package com.app.lotterynumbergenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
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

@RunWith(RobolectricTestRunner.class)
public class ListGTest {

    private ListG activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ListG.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Each name is typed and added one at a time, as a user would enter them.
     */
    private void addNames(String... names) {
        for (String name : names) {
            type(R.id.listnameinput, name);
            click(R.id.addlistnamebutton);
        }
    }

    private void assertToast(int stringId) {
        assertEquals(activity.getString(stringId), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addedNamesAreListedAndCounted() {
        addNames("Ann", "Bob", "Cy");
        GridView grid = activity.findViewById(R.id.listnamesview);
        assertEquals(3, grid.getAdapter().getCount());
        // Rows keep the input order, so the third row shows Cy.
        assertEquals("Cy", ((TextView) grid.getChildAt(2).findViewById(R.id.le_text)).getText().toString());
        assertEquals("3", text(R.id.numberoflistnamesinput));

        // A blank name is refused with a toast and the count stays 3.
        addNames(" ");
        assertToast(R.string.entervalidname);
        assertEquals("3", text(R.id.numberoflistnamesinput));
    }

    @Test
    public void sampleTakesDistinctNamesFromTheList() {
        click(R.id.generateNewSample);
        assertToast(R.string.addnamesfirst);

        addNames("Ann", "Bob", "Cy");
        // A sample larger than the three names is refused.
        type(R.id.samplesizeinput, "4");
        click(R.id.generateNewSample);
        assertToast(R.string.invalidsamplesize);
        // 9999999999 exceeds the int maximum of 2147483647, so it gets the invalid-input toast
        // instead of the sample-size one.
        type(R.id.samplesizeinput, "9999999999");
        click(R.id.generateNewSample);
        assertToast(R.string.invalidinput);

        type(R.id.samplesizeinput, "2");
        click(R.id.generateNewSample);
        // Two distinct entries, all taken from names.
        assertEquals(2, new HashSet<>(ListG.sample).size());
        assertTrue(ListG.names.containsAll(ListG.sample));
        assertEquals(2, ((GridView) activity.findViewById(R.id.samplelistview)).getAdapter().getCount());
        assertEquals("1", text(R.id.samplegenerationinput));

        // A newly created screen has no sample, so copy shows the empty-list toast.
        activity = Robolectric.buildActivity(ListG.class).setup().get();
        click(R.id.copysample);
        assertToast(R.string.groupslistempty);
    }

    @Test
    public void copyShareEditDeleteAndClear() {
        click(R.id.copylistnames);
        assertToast(R.string.namelistempty);
        addNames("Ann", "Bob", "Cy");
        click(R.id.copylistnames);
        assertToast(R.string.copiednames);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // Each name is followed by a newline.
        assertEquals("Ann\nBob\nCy\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(R.id.sharelistnames);
        assertEquals("Ann\nBob\nCy\n", shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        click(R.id.sharesample);
        assertToast(R.string.groupslistempty);
        type(R.id.samplesizeinput, "1");
        // A one-name sample, so the copied and shared text is that name plus a newline.
        click(R.id.generateNewSample);
        click(R.id.copysample);
        assertToast(R.string.copiedgroupsentries);
        assertEquals(ListG.sample.get(0) + "\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(R.id.sharesample);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(ListG.sample.get(0) + "\n", share.getStringExtra(Intent.EXTRA_TEXT));

        GridView grid = activity.findViewById(R.id.listnamesview);
        // A long press on the second row opens the edit dialog. Saving Dee replaces Bob in place
        // and clears the sample.
        grid.getChildAt(1).findViewById(R.id.le_text).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.text1)).setText("Dee");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertToast(R.string.edited);
        assertEquals(Arrays.asList("Ann", "Dee", "Cy"), ListG.names);
        assertTrue(ListG.sample.isEmpty());

        // Deleting row 0 removes Ann and updates the count to 2.
        grid.getChildAt(0).findViewById(R.id.le_delete).performClick();
        assertEquals(Arrays.asList("Dee", "Cy"), ListG.names);
        assertEquals("2", text(R.id.numberoflistnamesinput));

        click(R.id.clearlistbutton);
        assertToast(R.string.allemptied);
        assertTrue(ListG.names.isEmpty());
        assertEquals("0", text(R.id.numberoflistnamesinput));
    }
}
