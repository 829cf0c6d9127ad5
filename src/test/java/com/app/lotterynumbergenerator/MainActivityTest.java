/*
 * Robolectric tests for the start screen, which draws four results (one of two text choices and
 * three numbers) and keeps them with the day in the "SAVED_NAME_OF_DAY" preferences. setUp builds
 * a fresh activity, and the helpers read result texts, range hints and those preferences, while
 * edit() drives the field dialog. Further tests cover the reset and edit icons, the info menu,
 * drawer items and tool buttons starting their activities, an interstitial ad fed as a fake to the
 * real loader's listener, and back closing the drawer. Tests that rebuild the activity rely on
 * results surviving through the preferences rather than the instance.
 */
package com.app.lotterynumbergenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String hint(int id) {
        return ((TextInputLayout) activity.findViewById(id)).getHint().toString();
    }

    private void assertWithin(int id, int low, int high) {
        int value = Integer.parseInt(text(id));
        assertTrue(value + " not in " + low + ".." + high, value >= low && value <= high);
    }

    /**
     * Weekday name in the default locale with its first letter upper-cased, so "monday" becomes
     * "Monday", as the screen shows it.
     */
    private String today() {
        String day = new SimpleDateFormat("EEEE", Locale.getDefault()).format(new Date());
        return day.substring(0, 1).toUpperCase() + day.substring(1);
    }

    private SharedPreferences saved() {
        return activity.getSharedPreferences("SAVED_NAME_OF_DAY", 0);
    }

    /**
     * The first result must be one of the two default string choices; the other three must lie in
     * their default ranges.
     */
    private void assertDefaultRanges() {
        assertTrue(Arrays.asList(activity.getString(R.string.first_number_name), activity.getString(R.string.first_number_unit))
                .contains(text(R.id.first_field_result_edittext)));
        assertWithin(R.id.second_field_result_edittext, 1, 7);
        assertWithin(R.id.third_field_result_edittext, 1, 10);
        assertWithin(R.id.fourth_field_result_edittext, 1, 100);
    }

    @Test
    public void openingDrawsTodaysResultsAndKeepsThemForTheDay() {
        assertDefaultRanges();
        // Each range hint describes the next result field: first_field_range_layout holds the
        // second result's range, and so on.
        assertEquals("Range 1 to 7", hint(R.id.first_field_range_layout));
        assertEquals("Range 1 to 10", hint(R.id.second_field_range_layout));
        assertEquals("Range 1 to 100", hint(R.id.third_field_range_layout));
        assertEquals(today(), text(R.id.day_name_textview));

        String[] results = {text(R.id.first_field_result_edittext), text(R.id.second_field_result_edittext),
                text(R.id.third_field_result_edittext), text(R.id.fourth_field_result_edittext)};
        // An activity rebuilt on the same day must show the same four results, read back from the
        // preferences.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList(results), Arrays.asList(text(R.id.first_field_result_edittext),
                text(R.id.second_field_result_edittext), text(R.id.third_field_result_edittext),
                text(R.id.fourth_field_result_edittext)));

        // A saved date seven days old in yyyy-MM-dd form, stored with an out-of-range 99, forces a
        // new draw on the next start; the range check would fail if 99 were shown.
        String weekAgo = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 7 * 86400000L));
        saved().edit().putString("DATE_OF_DAY", weekAgo).putString("SECOND_FIELD_RESULT", "99").commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertDefaultRanges();
    }

    @Test
    public void resetIconDrawsAgainWithTodaysName() {
        // A stale day name and 99 are stored so the reset click must overwrite both.
        saved().edit().putString("NAME_OF_DAY", "None").putString("SECOND_FIELD_RESULT", "99").commit();
        activity.findViewById(R.id.reset_ironing).performClick();
        assertDefaultRanges();
        assertEquals(today(), saved().getString("NAME_OF_DAY", ""));
        // The new second result is saved exactly as shown.
        assertEquals(text(R.id.second_field_result_edittext), saved().getString("SECOND_FIELD_RESULT", ""));
    }

    /** Opens the edit dialog, types the eight values and presses OK. */
    private void edit(String... values) {
        activity.findViewById(R.id.edit_ironing).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The eight values are ordered as the first field's name and unit, then the low and high
        // bounds of the second, third and fourth fields.
        int[] ids = {R.id.field_name_edit_text, R.id.field_unit_edit_text, R.id.second_field_first_edit_text,
                R.id.second_field_second_edit_text, R.id.third_field_first_edit_text, R.id.third_field_second_edit_text,
                R.id.fourth_field_first_edit_text, R.id.fourth_field_second_edit_text};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) dialog.findViewById(ids[i])).setText(values[i]);
        }
        // Clicking OK and then idling lets the dialog's posted work and toasts finish before the
        // assertions.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editSavesTheFieldsAndTheResultsFollow() {
        // A blank third-field low bound is rejected with the empty-field message.
        edit("Rain", "Sun", "5", "5", "", "3", "10", "20");
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(activity.getString(R.string.this_field_cant_be_empty_error_second)));
        // A low bound of 3 above a high bound of 2 is rejected with the range message, and nothing
        // is saved.
        edit("Rain", "Sun", "5", "5", "3", "2", "10", "20");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.range_value_error)));
        assertFalse(saved().contains("FirstField_FirstValue"));

        // Equal bounds of 5 and 5 are accepted, so the second result can only be 5.
        edit("Rain", "Sun", "5", "5", "2", "3", "10", "20");
        assertTrue(Arrays.asList("Rain", "Sun").contains(text(R.id.first_field_result_edittext)));
        assertEquals("5", text(R.id.second_field_result_edittext));
        assertWithin(R.id.third_field_result_edittext, 2, 3);
        assertWithin(R.id.fourth_field_result_edittext, 10, 20);
        assertEquals("Range 5 to 5", hint(R.id.first_field_range_layout));
        assertEquals("Range 2 to 3", hint(R.id.second_field_range_layout));
        assertEquals("Range 10 to 20", hint(R.id.third_field_range_layout));
        // Saved keys run from FirstField to FourthField, each with a FirstValue and a SecondValue.
        assertEquals("Sun", saved().getString("FirstField_SecondValue", ""));
        assertEquals("20", saved().getString("FourthField_SecondValue", ""));

        // Reopening the dialog shows the saved name.
        activity.findViewById(R.id.edit_ironing).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rain", ((EditText) dialog.findViewById(R.id.field_name_edit_text)).getText().toString());
    }

    @Test
    public void infoItemShowsTheInfoDialog() {
        // The menu item is clicked through the shadow activity, so no options menu needs opening.
        shadowOf(activity).clickMenuItem(R.id.action_info_main);
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(message.contains(activity.getString(R.string.from_zero_to_nine)));
    }

    /** Runs the drawer's slide to its end: Robolectric draws no frames, so the test steps them. */
    private void settle(DrawerLayout drawer) {
        // Sixty frames of 16 ms advance the clock by about 960 ms, and computeScroll runs after
        // each frame to move the drawer.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void drawerItemsStartTheirScreensAndCloseTheDrawer() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView navigation = activity.findViewById(R.id.navigatio_view);
        // items and screens are parallel arrays: the item at index i must start screens[i].
        int[] items = {R.id.five_36_menu, R.id.five_47_menu, R.id.six_45_menu, R.id.six_49_menu, R.id.six_59_menu,
                R.id.seven_49_menu, R.id.rapido_menu, R.id.twelve_24_menu, R.id.four_20_menu, R.id.top_three_menu,
                R.id.reset_menu};
        Class<?>[] screens = {Five36.class, Five47.class, Six45.class, Six49.class, Six59.class, Seven49.class,
                Rapido.class, Twelve24.class, Four20.class, Top3.class, Reset.class};
        for (int i = 0; i < items.length; i++) {
            // Opening without animation leaves the drawer fully open before the item runs.
            drawer.openDrawer(GravityCompat.START, false);
            navigation.getMenu().performIdentifierAction(items[i], 0);
            settle(drawer);
            // getNextStartedActivity consumes the intent, so each pass sees only the one its own
            // item started.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }

        // Share starts a chooser wrapping a plain-text ACTION_SEND intent.
        navigation.getMenu().performIdentifierAction(R.id.share_menu, 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals("text/plain", text.getType());

        // Send also uses a chooser; its inner intent is typed for mail and carries one recipient.
        navigation.getMenu().performIdentifierAction(R.id.send_menu, 0);
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
    }

    @Test
    public void toolButtonsStartTheTools() {
        // Parallel arrays: button i must start tools[i].
        int[] buttons = {R.id.number_single_g_button, R.id.number_g_button, R.id.list_g_button, R.id.dice_g_button,
                R.id.group_maker_g_button, R.id.password_generator_g_button};
        Class<?>[] tools = {NumberGSingle.class, NumberG.class, ListG.class, DiceG.class, GroupMakerG.class,
                PasswordGeneratorG.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(tools[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aLoadedAdShowsOnTheThirdTapAndItsToolOpensWhenClosed() {
        // The private loader and its load listener are read by field name, so renaming either
        // field breaks this test.
        InterstitialAdLoader loader = ReflectionHelpers.getField(activity, "interstitialAdLoader");
        InterstitialAdLoadListener loadListener = ReflectionHelpers.getField(loader, "listener");
        InterstitialAdEventListener[] events = new InterstitialAdEventListener[1];
        // One-element arrays let the anonymous ad record its listener and its show count, because
        // locals it captures must be effectively final.
        int[] shown = {0};
        loadListener.onAdLoaded(new InterstitialAd() {
            @Override
            public void setAdEventListener(InterstitialAdEventListener listener) {
                events[0] = listener;
            }

            @Override
            public void show(Activity host) {
                shown[0]++;
                // Dismissing at once inside show() stands for the user closing the ad, so the tool
                // start that follows can be checked in the same tap.
                events[0].onAdDismissed();
            }
        });
        // Every tap, including the one that shows the ad, must still start the dice tool; across
        // three taps the loaded ad shows exactly once.
        for (int tap = 0; tap < 3; tap++) {
            activity.findViewById(R.id.dice_g_button).performClick();
            assertEquals(DiceG.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(1, shown[0]);
    }

    @Test
    public void backClosesAnOpenDrawer() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // Back with the drawer open must close it instead of finishing the activity.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
    }
}
