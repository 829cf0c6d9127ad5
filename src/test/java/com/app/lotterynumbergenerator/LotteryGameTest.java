/*
 * Shared Robolectric tests for the number-game screens. A subclass supplies the activity class,
 * the board and draw sizes, view and string ids, and live access to the screen's pick and history
 * lists, and it inherits five tests. setUp builds a fresh activity before each test. The helpers
 * tap numbers or labelled controls and read texts, and draw() turns stored history entries back
 * into shown numbers, so the tests can compare the screen, the check dialog and the saved
 * preferences against it. The tests assume numbers() is larger than drawSize(), and that picks and
 * history hold each number one less than it is shown.
 */
package com.app.lotterynumbergenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The five jobs that every number game shares: pick, generate, check, toggle/delete/reset, and
 * keep the history. Each game supplies its screen, sizes and views.
 */
public abstract class LotteryGameTest<A extends AppCompatActivity> {

    protected ActivityController<A> controller;
    protected A activity;

    /**
     * The activity class under test; setUp and the reload test both build it through Robolectric.
     */
    abstract Class<A> screen();

    /** Numbers on the board, 1..numbers(). */
    abstract int numbers();

    /** Numbers in a draw, which is also how many the player may pick. */
    abstract int drawSize();

    /** Entries a draw takes in the stored history. */
    int rowSize() {
        // The default is one entry per drawn number. A game whose stored rows carry more entries
        // overrides this, and draw() then reads only the first drawSize() entries of each row.
        return drawSize();
    }

    /**
     * Index 0 is number 1, since tapNumber subtracts one.
     */
    abstract Button[] numberButtons();

    /**
     * Live list of the current picks. Each entry is one less than the shown number, so untapping 2
     * removes "1".
     */
    abstract List<?> picks();

    /**
     * Live, flat list of stored history entries with rowSize() entries per draw; each generate
     * adds a row and reset empties it.
     */
    abstract List<?> history();

    /**
     * Views showing the latest draw, one per drawn number; each must parse as a number in
     * 1..numbers().
     */
    abstract int[] resultIds();

    /**
     * Input fields the check reads; assertCheckCounts fills as many as there are typed numbers and
     * blanks the rest.
     */
    abstract int[] inputIds();

    abstract int checkButtonId();

    /** The dialog's views for 1, 2, ... matches. */
    abstract int[] countIds();

    /**
     * Switches between the number board and the history view; its text is compared with the two
     * label ids below.
     */
    abstract int toggleId();

    abstract int numbersPanelId();

    abstract int checkPanelId();

    abstract int gridId();

    abstract int historyShownLabel();

    abstract int numbersShownLabel();

    /**
     * Name of the SharedPreferences file; the reload test expects key "0" there to hold the
     * history joined by commas.
     */
    abstract String prefs();

    abstract int loadedToast();

    abstract int resetToast();

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so its views exist before
        // any test taps them.
        controller = Robolectric.buildActivity(screen()).setup();
        activity = controller.get();
    }

    void tapNumber(int number) {
        // Number n is the button at index n - 1.
        numberButtons()[number - 1].performClick();
    }

    void tap(int stringId) {
        // The control is found by its shown label through the Views helper; idling the main looper
        // then runs any work the click posted.
        Views.withText(activity.getWindow().getDecorView(), activity.getString(stringId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown numbers of stored draw n (from 0): the history keeps each one less one. */
    List<String> draw(int n) {
        // Example: with drawSize 5 and rowSize 5, draw(1) reads entries 5 to 9 and shows a stored
        // "0" as "1".
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < drawSize(); i++) {
            shown.add(String.valueOf(Integer.parseInt((String) history().get(n * rowSize() + i)) + 1));
        }
        return shown;
    }

    /** Types the numbers, checks, and compares the dialog with counts worked out here. */
    void assertCheckCounts(List<String> typed) {
        for (int i = 0; i < inputIds().length; i++) {
            ((EditText) activity.findViewById(inputIds()[i])).setText(i < typed.size() ? typed.get(i) : "");
        }
        activity.findViewById(checkButtonId()).performClick();

        // Indexed by match count 0..drawSize(); index 0 is counted but never compared.
        int[] expected = new int[drawSize() + 1];
        // Example: after two draws, typing all of draw 0 puts it at drawSize() matches, while draw
        // 1 lands at however many numbers it shares. That is why the counts come from the history
        // rather than from fixed values.
        for (int n = 0; n < history().size() / rowSize(); n++) {
            List<String> matched = new ArrayList<>(draw(n));
            // retainAll keeps the draw's numbers that were typed; both sides are shown numbers as
            // strings.
            matched.retainAll(typed);
            expected[matched.size()]++;
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows counts for k = 1..drawSize(), and view k - 1 holds the count for k
        // matches.
        for (int k = 1; k <= drawSize(); k++) {
            assertEquals("draws with " + k + " matches", String.valueOf(expected[k]),
                    ((TextView) dialog.findViewById(countIds()[k - 1])).getText().toString());
        }
    }

    @Test
    public void tappingNumbersMarksUpToTheCap() {
        // Untapped buttons start untinted.
        assertFalse(Views.tinted(numberButtons()[0].getBackground()));
        for (int number = 1; number <= drawSize(); number++) {
            tapNumber(number);
            assertEquals(Color.WHITE, numberButtons()[number - 1].getCurrentTextColor());
        }
        // Once the cap is reached, tapping the last board number is refused: its text stays black
        // and the pick count stays at drawSize().
        tapNumber(numbers());
        assertEquals(Color.BLACK, numberButtons()[numbers() - 1].getCurrentTextColor());
        assertEquals(drawSize(), picks().size());

        // Tapping a picked number again unpicks it, clearing its colour and tint and freeing one
        // slot.
        tapNumber(2);
        assertEquals(Color.BLACK, numberButtons()[1].getCurrentTextColor());
        assertFalse(Views.tinted(numberButtons()[1].getBackground()));
        assertFalse(picks().contains("1"));
        assertEquals(drawSize() - 1, picks().size());
    }

    @Test
    public void generateDrawsDistinctNumbersThatIncludeThePicks() {
        // Picking the two end numbers checks that generate keeps the picks in the draw.
        tapNumber(1);
        tapNumber(numbers());
        tap(R.string.generate_text);

        Set<String> shown = new HashSet<>();
        for (int id : resultIds()) {
            int number = Integer.parseInt(text(id));
            assertTrue(number + " out of range", number >= 1 && number <= numbers());
            shown.add(text(id));
        }
        // A set holding drawSize() entries proves the shown numbers have no repeats.
        assertEquals(drawSize(), shown.size());
        assertTrue(shown.contains("1") && shown.contains(String.valueOf(numbers())));
        // The shown numbers equal the stored first row, so generate stores what it shows.
        assertEquals(shown, new HashSet<>(draw(0)));
        // The history grid holds one item per draw.
        assertEquals(1, ((GridView) activity.findViewById(gridId())).getAdapter().getCount());
    }

    @Test
    public void checkCountsTheDrawsByMatches() {
        tap(R.string.generate_text);
        tap(R.string.generate_text);

        // Typing all but the last two numbers of draw 0 tests a partial match, then the full draw
        // tests a complete match.
        assertCheckCounts(draw(0).subList(0, drawSize() - 2));
        assertCheckCounts(draw(0));
    }

    @Test
    public void toggleDeleteAndReset() {
        tap(R.string.generate_text);
        tap(R.string.generate_text);

        // With two draws stored, clicking the toggle hides the board and shows the check panel and
        // the history grid.
        activity.findViewById(toggleId()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(numbersPanelId()).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(checkPanelId()).getVisibility());
        GridView grid = activity.findViewById(gridId());
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(activity.getString(historyShownLabel()), text(toggleId()));

        // Arguments are evaluated left to right, so the helper finishes deleting before history()
        // is read for the comparison.
        assertEquals(Views.deleteFirstShownRow(grid, R.id.btnDeleteRow, history(), rowSize()), history());

        // A second click restores the board and hides the grid.
        activity.findViewById(toggleId()).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(numbersPanelId()).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(activity.getString(numbersShownLabel()), text(toggleId()));

        // A number is picked first so reset has a pick to clear, which is checked at button index
        // 4.
        tapNumber(5);
        tap(R.string.reset_text);
        assertTrue(ShadowToast.showedToast(activity.getString(resetToast())));
        assertTrue(history().isEmpty() && picks().isEmpty());
        assertEquals("", text(resultIds()[0]));
        assertEquals(Color.BLACK, numberButtons()[4].getCurrentTextColor());
        assertFalse(Views.tinted(numberButtons()[4].getBackground()));
        // Reset also empties the preferences file, not only the lists.
        assertTrue(activity.getSharedPreferences(prefs(), 0).getAll().isEmpty());
    }

    @Test
    public void historyIsSavedOnLeavingAndLoadedOnReturn() {
        tap(R.string.generate_text);
        tap(R.string.generate_text);
        // A copy is taken because history() returns the live list, which the reload may refill.
        List<String> rows = new ArrayList<String>((List<String>) history());

        // Tearing the activity down must save the history: the two rows joined by commas under key
        // "0".
        controller.pause().stop().destroy();
        assertEquals(String.join(",", rows), activity.getSharedPreferences(prefs(), 0).getString("0", ""));

        // The returned activity must load the saved rows, show the loaded toast and list two grid
        // items, one per draw.
        A returned = Robolectric.buildActivity(screen()).setup().get();
        assertEquals(rows, history());
        assertTrue(ShadowToast.showedToast(activity.getString(loadedToast())));
        assertEquals(2, ((GridView) returned.findViewById(gridId())).getAdapter().getCount());
    }
}
