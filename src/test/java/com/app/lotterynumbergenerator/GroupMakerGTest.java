/*
 * Robolectric tests for GroupMakerG, which splits a list of names into equal groups. They add
 * names through the input and add button, choose a group size from a picker built for the current
 * name count, then read the static lists names, divisors and groupEntries. Group entries are
 * strings joined with "!@#%". Each is either a header tagged Gsection with its group label, or a
 * member entry whose second part is the name.
 */
package com.app.lotterynumbergenerator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroupMakerGTest {

    /**
     * Six names, for which the picker offers 1, 2, 3 and 6.
     */
    private static final List<String> SIX = Arrays.asList("A", "B", "C", "D", "E", "F");

    private GroupMakerG activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(GroupMakerG.class).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Lets posted main-thread work run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void addNames(List<String> names) {
        for (String name : names) {
            ((EditText) activity.findViewById(R.id.membernameinput)).setText(name);
            click(R.id.addnamebutton);
        }
    }

    /** Opens the size picker, checks what it offers and chooses the option at the given index. */
    private void chooseSize(int index, String... offered) {
        click(R.id.groupsizeinput);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker picker = dialog.findViewById(R.id.divisorpicker);
        // The picker lists the sizes that divide the name count, e.g. 6 names offer 1, 2, 3 and 6,
        // and 5 names offer 1 and 5.
        assertArrayEquals(offered, picker.getDisplayedValues());
        // The index selects among the displayed values, so index 1 chooses the second offer, "2"
        // for six names.
        picker.setValue(index);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertToast(int stringId) {
        assertEquals(activity.getString(stringId), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void generateSplitsTheNamesIntoGroupsOfTheChosenSize() {
        // Each guard has its own toast: generating with no names, opening the size picker with no
        // names, then generating without a chosen size.
        click(R.id.generateNewGroups);
        assertToast(R.string.addnamesfirst);
        click(R.id.groupsizeinput);
        assertToast(R.string.invalidmembers);

        addNames(SIX);
        click(R.id.generateNewGroups);
        assertToast(R.string.makeyourchoice);

        chooseSize(1, "1", "2", "3", "6");
        assertEquals("2", text(R.id.groupsizeinput));
        click(R.id.generateNewGroups);

        List<String> members = new ArrayList<>();
        int group = 0;
        for (Object entry : GroupMakerG.groupEntries) {
            String[] parts = ((String) entry).split("!@#%");
            if (parts[0].equals("Gsection")) {
                group++;
                assertEquals(activity.getString(R.string.group) + " " + group, parts[1]);
            } else {
                members.add(parts[1]);
            }
        }
        // Six names in groups of two give three headers and six members, nine entries in all.
        assertEquals(3, group);
        assertEquals(9, GroupMakerG.groupEntries.size());
        assertTrue(members.containsAll(SIX) && members.size() == 6);
        assertEquals(9, ((GridView) activity.findViewById(R.id.grouplistview)).getAdapter().getCount());
        // The generation counter reaches 1 after the first split.
        assertEquals("1", text(R.id.generationinput));
    }

    @Test
    public void removingOrRenamingANameResetsTheGroups() {
        addNames(SIX);
        chooseSize(1, "1", "2", "3", "6");
        click(R.id.generateNewGroups);

        GridView grid = activity.findViewById(R.id.namelistview);
        // Removing a name drops the count to 5, so the offered sizes shrink to 1 and 5, and the
        // groups, chosen size and counter all reset.
        grid.getChildAt(0).findViewById(R.id.remove_value_button).performClick();
        assertEquals(SIX.subList(1, 6), GroupMakerG.names);
        assertEquals("5", text(R.id.numberofnamesinput));
        assertEquals(Arrays.asList("1", "5"), GroupMakerG.divisors);
        assertTrue(GroupMakerG.groupEntries.isEmpty());
        assertNull(((GridView) activity.findViewById(R.id.grouplistview)).getAdapter());
        assertEquals("", text(R.id.groupsizeinput));
        assertEquals("0", text(R.id.generationinput));

        chooseSize(1, "1", "5");
        click(R.id.generateNewGroups);
        shadowOf(Looper.getMainLooper()).idle();
        // A long press on a name opens the edit dialog.
        grid.getChildAt(0).findViewById(R.id.value_text).performLongClick();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.modify_value_text)).setText("Zed");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertToast(R.string.value_modified_message);
        // Renaming also clears the groups and resets the counter to 0.
        assertEquals("Zed", GroupMakerG.names.get(0));
        assertTrue(GroupMakerG.groupEntries.isEmpty());
        assertEquals("0", text(R.id.generationinput));
    }

    @Test
    public void copyAndShareNamesAndGroupsThenClear() {
        click(R.id.sharenames);
        assertToast(R.string.namelistempty);
        addNames(Arrays.asList("A", "B"));
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        click(R.id.copynames);
        assertToast(R.string.copiednames);
        // The copied text puts each name on its own line, ending with a newline.
        assertEquals("A\nB\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(R.id.sharenames);
        // Share starts an activity whose EXTRA_TEXT matches the copied text.
        assertEquals("A\nB\n", shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        click(R.id.copygroups);
        assertToast(R.string.groupslistempty);
        // Two names with size 2 give one header at index 0 and the two members at indexes 1 and 2.
        chooseSize(1, "1", "2");
        click(R.id.generateNewGroups);
        String first = (String) GroupMakerG.groupEntries.get(1);
        String second = (String) GroupMakerG.groupEntries.get(2);
        // The expected copy is two spaces, the group label and its number, then each member entry
        // with the separator replaced by a space, one per line.
        String expected = "  " + activity.getString(R.string.group) + " 1\n"
                + first.replace("!@#%", " ") + "\n" + second.replace("!@#%", " ") + "\n";
        click(R.id.copygroups);
        assertToast(R.string.copiedgroupsentries);
        assertEquals(expected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(R.id.sharegroups);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(expected, share.getStringExtra(Intent.EXTRA_TEXT));

        // Clear empties both the names and the groups and resets the count to 0.
        click(R.id.cleargroupsbutton);
        assertToast(R.string.allemptied);
        assertTrue(GroupMakerG.names.isEmpty() && GroupMakerG.groupEntries.isEmpty());
        assertEquals("0", text(R.id.numberofnamesinput));
    }
}
