/*
 * Robolectric tests for DiceG that drive the real screen: they type a count, press Roll or Result,
 * then read the static lists and views. assertRowsShowFaces links each value in DiceG.rolls to the
 * drawable in the matching grid row. It returns the sum of the faces, so one helper checks both
 * the images and the shown total of either grid.
 */
package com.app.lotterynumbergenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DiceGTest {

    private DiceG activity;

    @Before
    public void setUp() {
        // Host set-up: Robolectric's MediaPlayer needs media info before it creates a player.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                // Every media source reports a 500 ms duration and no preparation delay.
                return new ShadowMediaPlayer.MediaInfo(500, 0);
            }
        });
        activity = Robolectric.buildActivity(DiceG.class).setup().get();
    }

    private void roll(String count) {
        ((EditText) activity.findViewById(R.id.diceCountInput)).setText(count);
        activity.findViewById(R.id.rollButton).performClick();
        // Runs the tasks queued on the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Checks each row shows the face of its die and returns the sum of the faces. */
    private int assertRowsShowFaces(int gridId, int imageId) {
        GridView grid = activity.findViewById(gridId);
        int sum = 0;
        // Iterates DiceG.rolls even for the result grid, which works because Result copies rolls.
        // Row i must already be laid out, or getChildAt returns null.
        for (int i = 0; i < DiceG.rolls.size(); i++) {
            int face = Integer.parseInt((String) DiceG.rolls.get(i));
            assertTrue(face >= 1 && face <= 6);
            ImageView image = grid.getChildAt(i).findViewById(imageId);
            // A face of 4 must show the drawable at index 3, dice_4.
            assertEquals(DiceG.diceImages[face - 1], shadowOf(image.getDrawable()).getCreatedFromResId());
            sum += face;
        }
        return sum;
    }

    @Test
    public void rollShowsEachDieWithItsFaceAndTheSum() {
        // An empty count shows the prompt toast and adds no dice.
        roll("");
        assertEquals(activity.getString(R.string.enterdicecount), ShadowToast.getTextOfLatestToast());
        assertTrue(DiceG.rolls.isEmpty());

        roll("5");
        assertEquals(5, DiceG.rolls.size());
        assertEquals(5, ((GridView) activity.findViewById(R.id.rollGrid)).getChildCount());
        // The helper returns the sum of the faces, which must equal the shown total.
        assertEquals(String.valueOf(assertRowsShowFaces(R.id.rollGrid, R.id.dice)), text(R.id.rollTotal));
    }

    @Test
    public void longPressRerollsOneDieWithSoundAndVibration() throws Exception {
        roll("3");
        activity.findViewById(R.id.resultButton).performClick();
        GridView grid = activity.findViewById(R.id.rollGrid);

        // Long-presses the row of the second die.
        grid.getChildAt(1).findViewById(R.id.number_row).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The adapter's private player field is read by reflection to check that the sound
        // started.
        Field playerField = DiceAdapter.class.getDeclaredField("player");
        playerField.setAccessible(true);
        MediaPlayer player = (MediaPlayer) playerField.get(grid.getAdapter());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        // The long press must vibrate for 300 ms.
        assertEquals(300, shadowOf(vibrator).getMilliseconds());

        // After the reroll the total still matches the faces, so the reroll must update rollTotal.
        assertEquals(String.valueOf(assertRowsShowFaces(R.id.rollGrid, R.id.dice)), text(R.id.rollTotal));
        // Result was pressed before the long press, yet the reroll must leave an empty result
        // list, no result adapter and a result total of 0.
        assertTrue(DiceG.results.isEmpty());
        assertNull(((GridView) activity.findViewById(R.id.resultGrid)).getAdapter());
        assertEquals("0", text(R.id.resultTotal));
    }

    @Test
    public void resultShowsTheSameFacesAndTotal() {
        roll("4");
        activity.findViewById(R.id.resultButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(DiceG.rolls, DiceG.results);
        assertEquals(4, ((GridView) activity.findViewById(R.id.resultGrid)).getChildCount());
        // Rows in the result grid use the die image id, not dice.
        assertRowsShowFaces(R.id.resultGrid, R.id.die);
        assertEquals(text(R.id.rollTotal), text(R.id.resultTotal));
    }
}
