/*
 * Runs the main screen. It keeps four daily results: one choice between two saved labels and three
 * whole numbers, each drawn from an editable range. It stores them with the ranges in one
 * shared-preferences file and draws again only when the stored day marker or date no longer
 * matches today. onCreate computes today's name and date before the first refreshFromPreferences
 * call, which loads the ranges, calls generateResults when a new draw is due and then shows the
 * stored values. Buttons and drawer items open other screens, and every third such tap tries to
 * show an interstitial ad first; the tap records its destination in pendingAction, and the ad's
 * dismiss callback starts that screen and loads the next ad.
 */
package com.app.lotterynumbergenerator;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * The activity is itself the navigation view's item listener, so onNavigationItemSelected receives
 * each tap on the drawer menu wired up in onCreate.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The eight Field values are the saved settings. The first pair holds the two labels the first
     * result chooses between, and each later pair holds a range's lower and upper bound as decimal
     * text, parsed when drawing. The Result strings hold the shown draw, dayName holds today's
     * capitalized weekday (later replaced by the stored marker), and dateOfDay holds today's date
     * as yyyy-MM-dd.
     */
    String firstFieldFirstValue, firstFieldSecondValue, secondFieldFirstValue, secondFieldSecondValue,
        thirdFieldFirstValue, thirdFieldSecondValue, fourthFieldFirstValue, fourthFieldSecondValue,
        firstResult, secondResult, thirdResult, fourthResult, dayName, savedDayName, dateOfDay;

    TextView dayNameView;
    EditText firstResultEdit, secondResultEdit, thirdResultEdit, fourthResultEdit;
    ImageView resetImage, editImage;
    /**
     * The hints are shifted by one field: firstRangeLayout shows the second field's bounds,
     * secondRangeLayout the third's and thirdRangeLayout the fourth's, because the first field
     * holds two labels rather than a range.
     */
    TextInputLayout firstRangeLayout, secondRangeLayout, thirdRangeLayout;
    SharedPreferences preferences;
    /**
     * Index into gameIntents of the last chosen drawer game. onAdDismissed reads it when
     * pendingAction is 1, so it has to be set before the ad is shown.
     */
    int selectedIndex;

    // البانر
    private BannerAdView bannerAdView;

    // الإعلان البيني
    private InterstitialAd interstitialAd = null;
    /**
     * Created anew by each setupInterstitialAds call and cleared in onDestroy; loadInterstitialAd
     * does nothing while it is null.
     */
    private InterstitialAdLoader interstitialAdLoader = null;
    /**
     * One listener object serves every loaded ad: onAdLoaded attaches it, and its onAdDismissed
     * runs the deferred launch.
     */
    private InterstitialAdEventListener adEventListener;

    // الإجراء المؤجل حتى اكتمال عرض الإعلان
    int pendingAction = 0; // 0=none, 1=game, 2=numberSingle, 3=number, 4=list, 5=dice, 6=group, 7=password

    // عداد لإظهار الإعلان بعد كل 3 ضغطات
    int adCounter = 0;

    // Intent declarations
    Intent numberSingleIntent, numberIntent, listIntent, diceIntent, groupMakerIntent, passwordIntent;
    /**
     * Slots 0 to 10 follow the drawer items in the order onNavigationItemSelected assigns them.
     * Slot 11 points back to this activity and matches the index that share and send set, which
     * makes that handler return before launching anything.
     */
    Intent[] gameIntents = new Intent[12];

    /**
     * The event listener is detached before the reference is dropped, so a held ad no longer calls
     * back into this activity; the loader is cleared separately in onDestroy.
     */
    private void releaseInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.setAdEventListener(null);
            interstitialAd = null;
        }
    }

    /**
     * Converts the display width from pixels to density-independent pixels for the sticky banner.
     * For example, 1080 pixels at density 2.75 gives 392.7, and the int cast truncates that to
     * 392.
     */
    private int getScreenWidthDp() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float widthPixels = outMetrics.widthPixels;
        return (int) (widthPixels / density);
    }

    /**
     * Shows a one-button dialog whose message joins a heading, a string resource and the developer
     * line; OK only dismisses it and changes nothing else.
     */
    private void showInfoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String message = "Info" + "\n\n"
                + getString(R.string.from_zero_to_nine) + "\n\n" + "\n"
                + getString(R.string.developer) + "9.9";
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Starts a request and returns at once. The result arrives later through the load listener set
     * in setupInterstitialAds, which stores the ad in interstitialAd.
     */
    private void loadInterstitialAd() {
        if (interstitialAdLoader != null) {
            AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder("YOUR_INTERSTITIAL_AD_UNIT_ID").build();
            interstitialAdLoader.loadAd(adRequestConfiguration);
        }
    }

    /**
     * Runs from onCreate and again from every onResume, which also follows onCreate. Each call
     * therefore replaces the loader and starts a new request. An ad already held in interstitialAd
     * stays there until it is shown and dismissed or until onDestroy.
     */
    private void setupInterstitialAds() {
        interstitialAdLoader = new InterstitialAdLoader(this);
        interstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The tap handlers test this field: while interstitialAd is null they open their
                // screen directly instead of showing an ad.
                MainActivity.this.interstitialAd = interstitialAd;
                interstitialAd.setAdEventListener(adEventListener);
            }

            // Nothing is done on failure, so interstitialAd keeps its previous value, and a tap
            // whose turn it is for an ad falls through to a direct launch when that value is null.
            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
            }
        });

        loadInterstitialAd();

        // loadAd returns before the ad arrives, so onAdLoaded attaches this listener to each ad as
        // it loads.
        adEventListener = new InterstitialAdEventListener() {
            @Override
            public void onAdShown() {
                // الإعلان يظهر
            }

            @Override
            public void onAdFailedToShow(@NonNull AdError adError) {
                // فشل عرض الإعلان
            }

            @Override
            public void onAdDismissed() {
                // The shown ad is dropped before the launch, so taps made before the next load
                // completes start their screens directly rather than reaching this ad again.
                if (MainActivity.this.interstitialAd != null) {
                    MainActivity.this.interstitialAd.setAdEventListener(null);
                    MainActivity.this.interstitialAd = null;
                }
                // تنفيذ الإجراء المؤجل
                if (pendingAction == 1) {
                    // pendingAction was set by the tap that showed the ad: value 1 opens the
                    // drawer game at selectedIndex, and values 2 to 7 open the screens of the
                    // main-screen buttons. It is not reset here, and every tap sets it again
                    // before any ad can show.
                    startActivity(gameIntents[selectedIndex]);
                } else if (pendingAction == 2) {
                    startActivity(numberSingleIntent);
                } else if (pendingAction == 3) {
                    startActivity(numberIntent);
                } else if (pendingAction == 4) {
                    startActivity(listIntent);
                } else if (pendingAction == 5) {
                    startActivity(diceIntent);
                } else if (pendingAction == 6) {
                    startActivity(groupMakerIntent);
                } else if (pendingAction == 7) {
                    startActivity(passwordIntent);
                }
                // Requests the next ad so a later third tap has one ready; until it loads,
                // interstitialAd stays null from the lines above.
                MainActivity.this.loadInterstitialAd();
            }

            @Override
            public void onAdClicked() {
                // المستخدم ضغط على الإعلان
            }

            @Override
            public void onAdImpression(@Nullable ImpressionData impressionData) {
                // تم تسجيل ظهور الإعلان
            }
        };
    }

    /**
     * Builds an edit dialog prefilled with the current eight settings. OK validates them and only
     * when all pass stores them, marks the day as None so a new draw follows, and refreshes the
     * screen.
     */
    private void showEditDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.edit_range_title));

        LayoutInflater inflaterEditText = LayoutInflater.from(this);
        // attachToRoot is false, so the content view looked up from the tapped view only supplies
        // layout parameters, and the dialog takes the inflated view through setView.
        View editTextView = inflaterEditText.inflate(
                R.layout.custom_edit_text, view.findViewById(android.R.id.content), false);

        final EditText fieldNameEditText = editTextView.findViewById(R.id.field_name_edit_text);
        final EditText fieldUnitEditText = editTextView.findViewById(R.id.field_unit_edit_text);
        final EditText secondFirstEditText = editTextView.findViewById(R.id.second_field_first_edit_text);
        final EditText secondSecondEditText = editTextView.findViewById(R.id.second_field_second_edit_text);
        final EditText thirdFieldFirstEditText = editTextView.findViewById(R.id.third_field_first_edit_text);
        final EditText thirdFieldSecondEditText = editTextView.findViewById(R.id.third_field_second_edit_text);
        final EditText fourthFieldFirstEditText = editTextView.findViewById(R.id.fourth_field_first_edit_text);
        final EditText fourthFieldSecondEditText = editTextView.findViewById(R.id.fourth_field_second_edit_text);

        fieldNameEditText.setText(firstFieldFirstValue);
        fieldUnitEditText.setText(firstFieldSecondValue);
        secondFirstEditText.setText(secondFieldFirstValue);
        secondSecondEditText.setText(secondFieldSecondValue);
        thirdFieldFirstEditText.setText(thirdFieldFirstValue);
        thirdFieldSecondEditText.setText(thirdFieldSecondValue);
        fourthFieldFirstEditText.setText(fourthFieldFirstValue);
        fourthFieldSecondEditText.setText(fourthFieldSecondValue);

        // Not cancelable, so only OK or Cancel closes the dialog; back presses and taps outside it
        // are ignored.
        builder.setCancelable(false);
        builder.setView(editTextView);

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                final Toast toastFNE, toastFUE, toastOSFE, toastOSSE, toastTSFE, toastTSSE, toastFoSFE,
                        toastFoSSE, toastOFV, toastSFV, toastTFV;

                // Values are trimmed, so a field holding only spaces counts as empty in the checks
                // below.
                String fieldName = fieldNameEditText.getText().toString().trim();
                String fieldUnit = fieldUnitEditText.getText().toString().trim();
                String secondNFV = secondFirstEditText.getText().toString().trim();
                String secondNSV = secondSecondEditText.getText().toString().trim();
                String thirdNFV = thirdFieldFirstEditText.getText().toString().trim();
                String thirdNSV = thirdFieldSecondEditText.getText().toString().trim();
                String fourthNFV = fourthFieldFirstEditText.getText().toString().trim();
                String fourthNSV = fourthFieldSecondEditText.getText().toString().trim();

                // Checks run in order, and only the first failure shows its centered toast; for
                // example, an empty label together with a reversed range reports just the empty
                // label. On any failure nothing is saved, and the dismiss at the end still closes
                // the dialog, discarding the typed values.
                if (fieldName.equals("")) {
                    toastFNE = Toast.makeText(MainActivity.this, getString(R.string.this_field_cant_be_empty_error_first)
                            + " " + getString(R.string.first_field_edit) + " "
                            + getString(R.string.this_field_cant_be_empty_error_second), Toast.LENGTH_SHORT);
                    toastFNE.setGravity(Gravity.CENTER, 0, 0);
                    toastFNE.show();
                } else if (fieldUnit.equals("")) {
                    toastFUE = Toast.makeText(MainActivity.this, getString(R.string.this_field_cant_be_empty_error_first)
                            + " " + getString(R.string.second_field_edit) + " "
                            + getString(R.string.this_field_cant_be_empty_error_second), Toast.LENGTH_SHORT);
                    toastFUE.setGravity(Gravity.CENTER, 0, 0);
                    toastFUE.show();
                } else if (secondNFV.equals("")) {
                    toastOSFE = Toast.makeText(MainActivity.this, getString(R.string.second_number_name_error)
                            + " " + getString(R.string.first_field_edit) + " "
                            + getString(R.string.this_field_cant_be_empty_error_second), Toast.LENGTH_SHORT);
                    toastOSFE.setGravity(Gravity.CENTER, 0, 0);
                    toastOSFE.show();
                } else if (secondNSV.equals("")) {
                    toastOSSE = Toast.makeText(MainActivity.this, getString(R.string.second_number_name_error)
                            + " " + getString(R.string.second_field_edit) + " "
                            + getString(R.string.this_field_cant_be_empty_error_second), Toast.LENGTH_SHORT);
                    toastOSSE.setGravity(Gravity.CENTER, 0, 0);
                    toastOSSE.show();
                } else if (thirdNFV.equals("")) {
                    toastTSFE = Toast.makeText(MainActivity.this, getString(R.string.third_number_name_error)
                            + " " + getString(R.string.first_field_edit) + " "
                            + getString(R.string.this_field_cant_be_empty_error_second), Toast.LENGTH_SHORT);
                    toastTSFE.setGravity(Gravity.CENTER, 0, 0);
                    toastTSFE.show();
                } else if (thirdNSV.equals("")) {
                    toastTSSE = Toast.makeText(MainActivity.this, getString(R.string.third_number_name_error)
                            + " " + getString(R.string.second_field_edit) + " "
                            + getString(R.string.this_field_cant_be_empty_error_second), Toast.LENGTH_SHORT);
                    toastTSSE.setGravity(Gravity.CENTER, 0, 0);
                    toastTSSE.show();
                } else if (fourthNFV.equals("")) {
                    toastFoSFE = Toast.makeText(MainActivity.this, getString(R.string.fourth_number_name_error)
                            + " " + getString(R.string.first_field_edit) + " "
                            + getString(R.string.this_field_cant_be_empty_error_second), Toast.LENGTH_SHORT);
                    toastFoSFE.setGravity(Gravity.CENTER, 0, 0);
                    toastFoSFE.show();
                } else if (fourthNSV.equals("")) {
                    toastFoSSE = Toast.makeText(MainActivity.this, getString(R.string.fourth_number_name_error)
                            + " " + getString(R.string.second_field_edit) + " "
                            + getString(R.string.this_field_cant_be_empty_error_second), Toast.LENGTH_SHORT);
                    toastFoSSE.setGravity(Gravity.CENTER, 0, 0);
                    toastFoSSE.show();
                } else if (Integer.parseInt(secondFirstEditText.getText().toString().trim()) > Integer.parseInt(secondSecondEditText.getText().toString().trim())) {
                    toastOFV = Toast.makeText(MainActivity.this, getString(R.string.range_value_error)
                            + " " + getString(R.string.second_number_name_error)
                            + " " + getString(R.string.second_field_edit) + " < "
                            + getString(R.string.second_number_name_error) + " " + getString(R.string.first_field_edit), Toast.LENGTH_SHORT);
                    toastOFV.setGravity(Gravity.CENTER, 0, 0);
                    toastOFV.show();
                } else if (Integer.parseInt(thirdFieldFirstEditText.getText().toString().trim()) > Integer.parseInt(thirdFieldSecondEditText.getText().toString().trim())) {
                    toastSFV = Toast.makeText(MainActivity.this, getString(R.string.range_value_error)
                            + " " + getString(R.string.third_number_name_error)
                            + " " + getString(R.string.second_field_edit) + " < "
                            + getString(R.string.third_number_name_error) + " " + getString(R.string.first_field_edit), Toast.LENGTH_SHORT);
                    toastSFV.setGravity(Gravity.CENTER, 0, 0);
                    toastSFV.show();
                } else if (Integer.parseInt(fourthFieldFirstEditText.getText().toString().trim()) > Integer.parseInt(fourthFieldSecondEditText.getText().toString().trim())) {
                    toastTFV = Toast.makeText(MainActivity.this, getString(R.string.range_value_error)
                            + " " + getString(R.string.fourth_number_name_error)
                            + " " + getString(R.string.second_field_edit) + " < "
                            + getString(R.string.fourth_number_name_error) + " " + getString(R.string.first_field_edit), Toast.LENGTH_SHORT);
                    toastTFV.setGravity(Gravity.CENTER, 0, 0);
                    toastTFV.show();
                }
                else {
                    // Writes to the same preferences file that refreshFromPreferences reads, and
                    // also updates the fields so they hold the new values before the reload.
                    SharedPreferences.Editor editor = getSharedPreferences("SAVED_NAME_OF_DAY", Context.MODE_PRIVATE).edit();
                    firstFieldFirstValue = fieldNameEditText.getText().toString().trim();
                    firstFieldSecondValue = fieldUnitEditText.getText().toString().trim();
                    secondFieldFirstValue = secondFirstEditText.getText().toString().trim();
                    secondFieldSecondValue = secondSecondEditText.getText().toString().trim();
                    thirdFieldFirstValue = thirdFieldFirstEditText.getText().toString().trim();
                    thirdFieldSecondValue = thirdFieldSecondEditText.getText().toString().trim();
                    fourthFieldFirstValue = fourthFieldFirstEditText.getText().toString().trim();
                    fourthFieldSecondValue = fourthFieldSecondEditText.getText().toString().trim();
                    editor.putString("FirstField_FirstValue", firstFieldFirstValue);
                    editor.putString("FirstField_SecondValue", firstFieldSecondValue);
                    editor.putString("SecondField_FirstValue", secondFieldFirstValue);
                    editor.putString("SecondField_SecondValue", secondFieldSecondValue);
                    editor.putString("ThirdField_FirstValue", thirdFieldFirstValue);
                    editor.putString("ThirdField_SecondValue", thirdFieldSecondValue);
                    editor.putString("FourthField_FirstValue", fourthFieldFirstValue);
                    editor.putString("FourthField_SecondValue", fourthFieldSecondValue);
                    // Writing None forces the refresh below to draw new results from the new
                    // ranges instead of keeping today's stored ones.
                    editor.putString("NAME_OF_DAY", "None");
                    editor.apply();

                    refreshFromPreferences();
                }
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Reloads settings, draws new results when the stored day marker or date does not match today,
     * then reads everything back from preferences and fills the hints, result fields and day
     * label. Called from onCreate, from the reset icon and from the edit dialog.
     */
    public void refreshFromPreferences() {
        preferences = getSharedPreferences("SAVED_NAME_OF_DAY", MODE_PRIVATE);
        // Defaults apply until the edit dialog saves: labels from string resources and ranges 1 to
        // 7, 1 to 10 and 1 to 100. These fields must be loaded before generateResults, which
        // parses them.
        firstFieldFirstValue = preferences.getString("FirstField_FirstValue", getString(R.string.first_number_name));
        firstFieldSecondValue = preferences.getString("FirstField_SecondValue", getString(R.string.first_number_unit));
        secondFieldFirstValue = preferences.getString("SecondField_FirstValue", String.valueOf(1));
        secondFieldSecondValue = preferences.getString("SecondField_SecondValue", String.valueOf(7));
        thirdFieldFirstValue = preferences.getString("ThirdField_FirstValue", String.valueOf(1));
        thirdFieldSecondValue = preferences.getString("ThirdField_SecondValue", String.valueOf(10));
        fourthFieldFirstValue = preferences.getString("FourthField_FirstValue", String.valueOf(1));
        fourthFieldSecondValue = preferences.getString("FourthField_SecondValue", String.valueOf(100));

        savedDayName = preferences.getString("NAME_OF_DAY", "None");
        // Results are kept for a whole day. They are drawn again only when the stored day is the
        // "None" marker (set by reset and by saving new ranges), differs from today's name in
        // dayName, or was stored on another date than dateOfDay, such as the same weekday a week
        // earlier. dayName and dateOfDay must therefore be set before this runs, as onCreate does.
        if (savedDayName.equals("None") || !savedDayName.equals(dayName)
                || !preferences.getString("DATE_OF_DAY", "").equals(dateOfDay)) {
            generateResults();
        }
        // Read again after a possible draw so the fields and results match what generateResults
        // just stored.
        firstFieldFirstValue = preferences.getString("FirstField_FirstValue", getString(R.string.first_number_name));
        firstFieldSecondValue = preferences.getString("FirstField_SecondValue", getString(R.string.first_number_unit));
        secondFieldFirstValue = preferences.getString("SecondField_FirstValue", String.valueOf(1));
        secondFieldSecondValue = preferences.getString("SecondField_SecondValue", String.valueOf(7));
        thirdFieldFirstValue = preferences.getString("ThirdField_FirstValue", String.valueOf(1));
        thirdFieldSecondValue = preferences.getString("ThirdField_SecondValue", String.valueOf(10));
        fourthFieldFirstValue = preferences.getString("FourthField_FirstValue", String.valueOf(1));
        fourthFieldSecondValue = preferences.getString("FourthField_SecondValue", String.valueOf(100));
        savedDayName = preferences.getString("NAME_OF_DAY", "None");
        firstResult = preferences.getString("FIRST_FIELD_RESULT", getString(R.string.first_number_unit));
        secondResult = preferences.getString("SECOND_FIELD_RESULT", "0");
        thirdResult = preferences.getString("THIRD_FIELD_RESULT", "0");
        fourthResult = preferences.getString("FOURTH_FIELD_RESULT", "0");
        // dayName takes the stored marker. After the check above, that marker equals today's name
        // either way: it already matched, or a fresh draw has just stored dayName under that key.
        dayName = preferences.getString("NAME_OF_DAY", "0");

        // With the defaults this hint reads the range word, 1, the word for to, and 7, built from
        // the second field's bounds.
        firstRangeLayout.setHint(getString(R.string.range) + " " + secondFieldFirstValue + " " + getString(R.string.to) + " " + secondFieldSecondValue);
        secondRangeLayout.setHint(getString(R.string.range) + " " + thirdFieldFirstValue + " " + getString(R.string.to) + " " + thirdFieldSecondValue);
        thirdRangeLayout.setHint(getString(R.string.range) + " " + fourthFieldFirstValue + " " + getString(R.string.to) + " " + fourthFieldSecondValue);
        firstResultEdit.setText(firstResult);
        secondResultEdit.setText(secondResult);
        thirdResultEdit.setText(thirdResult);
        fourthResultEdit.setText(fourthResult);
        dayNameView.setText(dayName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);

        // تهيئة MobileAds
        MobileAds.initialize(this, new InitializationListener() {
            @Override
            public void onInitializationCompleted() {
            }
        });

        // تهيئة البانر
        bannerAdView = findViewById(R.id.banner_ad_view);
        bannerAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        int widthDp = getScreenWidthDp();
        // stickySize takes a width in dp, which is why getScreenWidthDp divides pixels by density.
        BannerAdSize adSize = BannerAdSize.stickySize(this, widthDp);
        bannerAdView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);

        // تهيئة الإعلان البيني
        setupInterstitialAds();

        // These views, and the result fields found below, must exist before refreshFromPreferences
        // runs near the end of onCreate, because it writes into them.
        firstRangeLayout = findViewById(R.id.first_field_range_layout);
        secondRangeLayout = findViewById(R.id.second_field_range_layout);
        thirdRangeLayout = findViewById(R.id.third_field_range_layout);
        resetImage = findViewById(R.id.reset_ironing);
        resetImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset only sets the day marker to None; refreshFromPreferences then sees the
                // marker and draws new results from the current ranges.
                SharedPreferences.Editor editor = getSharedPreferences("SAVED_NAME_OF_DAY", MODE_PRIVATE).edit();
                editor.putString("NAME_OF_DAY", "None");
                editor.apply();
                refreshFromPreferences();
            }
        });
        editImage = findViewById(R.id.edit_ironing);
        editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(view);
            }
        });

        // Built once and reused both by the buttons and by onAdDismissed, which launches the one
        // matching pendingAction.
        numberSingleIntent = new Intent(this, NumberGSingle.class);
        numberIntent = new Intent(this, NumberG.class);
        listIntent = new Intent(this, ListG.class);
        diceIntent = new Intent(this, DiceG.class);
        groupMakerIntent = new Intent(this, GroupMakerG.class);
        passwordIntent = new Intent(this, PasswordGeneratorG.class);

        selectedIndex = 0;
        // The order of these intents matches the selectedIndex values assigned in
        // onNavigationItemSelected, so reordering one requires reordering the other.
        gameIntents[0] = new Intent(getApplicationContext(), Five36.class);
        gameIntents[1] = new Intent(getApplicationContext(), Five47.class);
        gameIntents[2] = new Intent(getApplicationContext(), Six45.class);
        gameIntents[3] = new Intent(getApplicationContext(), Six49.class);
        gameIntents[4] = new Intent(getApplicationContext(), Six59.class);
        gameIntents[5] = new Intent(getApplicationContext(), Seven49.class);
        gameIntents[6] = new Intent(getApplicationContext(), Rapido.class);
        gameIntents[7] = new Intent(getApplicationContext(), Twelve24.class);
        gameIntents[8] = new Intent(getApplicationContext(), Four20.class);
        gameIntents[9] = new Intent(getApplicationContext(), Top3.class);
        gameIntents[10] = new Intent(getApplicationContext(), Reset.class);
        gameIntents[11] = new Intent(getApplicationContext(), MainActivity.class);

        DrawerLayout mainDrawerLayout = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's navigation icon to the drawer, and syncState sets the
        // icon to the drawer's current open or closed state.
        ActionBarDrawerToggle mainActionBarDrawerToggle = new ActionBarDrawerToggle(
                this, mainDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mainDrawerLayout.addDrawerListener(mainActionBarDrawerToggle);
        mainActionBarDrawerToggle.syncState();

        NavigationView mainViewNavigation = findViewById(R.id.navigatio_view);
        // A null tint list keeps each menu icon's own colors instead of the view's default tint.
        mainViewNavigation.setItemIconTintList(null);
        mainViewNavigation.setNavigationItemSelectedListener(this);

        Button firstButton = findViewById(R.id.number_single_g_button);
        Button secondButton = findViewById(R.id.number_g_button);
        Button thirdButton = findViewById(R.id.list_g_button);
        Button fourthButton = findViewById(R.id.dice_g_button);
        Button fifthButton = findViewById(R.id.group_maker_g_button);
        Button passwordButton = findViewById(R.id.password_generator_g_button);
        firstResultEdit = findViewById(R.id.first_field_result_edittext);
        secondResultEdit = findViewById(R.id.second_field_result_edittext);
        thirdResultEdit = findViewById(R.id.third_field_result_edittext);
        fourthResultEdit = findViewById(R.id.fourth_field_result_edittext);
        dayNameView = findViewById(R.id.day_name_textview);

        // dayName and dateOfDay must be set before refreshFromPreferences below, which compares
        // them with the stored values. The weekday follows the device locale and gets its first
        // letter upper-cased, so a lowercase name such as French lundi becomes Lundi. The date
        // uses Locale.US so its text form does not depend on the device locale.
        SimpleDateFormat df = new SimpleDateFormat("EEEE", Locale.getDefault());
        String formattedDate = df.format(new Date());
        dayName = formattedDate.substring(0, 1).toUpperCase() + formattedDate.substring(1);
        dateOfDay = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

        // Posted to the main thread's queue, this runs half a second later, after the refresh
        // below has finished. It sets the label to dayName as it stands then, which the refresh
        // has already replaced with the stored marker.
        Handler dayNameHandle = new Handler();
        dayNameHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                dayNameView.setText(dayName);
            }
        }, 500);

        refreshFromPreferences();

        // Each button sets pendingAction before counting, so if an ad shows, onAdDismissed knows
        // which screen to open. The counter is shared with the drawer: taps 3, 6, 9 and so on show
        // an ad when one is loaded. When none is loaded, the screen opens at once and the next
        // chance comes three taps later.
        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = 2;
                adCounter++;
                if (adCounter % 3 == 0 && interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);
                } else {
                    startActivity(numberSingleIntent);
                }
            }
        });
        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = 3;
                adCounter++;
                if (adCounter % 3 == 0 && interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);
                } else {
                    startActivity(numberIntent);
                }
            }
        });
        thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = 4;
                adCounter++;
                if (adCounter % 3 == 0 && interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);
                } else {
                    startActivity(listIntent);
                }
            }
        });
        fourthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = 5;
                adCounter++;
                if (adCounter % 3 == 0 && interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);
                } else {
                    startActivity(diceIntent);
                }
            }
        });
        fifthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = 6;
                adCounter++;
                if (adCounter % 3 == 0 && interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);
                } else {
                    startActivity(groupMakerIntent);
                }
            }
        });
        passwordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = 7;
                adCounter++;
                if (adCounter % 3 == 0 && interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);
                } else {
                    startActivity(passwordIntent);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Draws all four results and stores them with today's name and date. It only writes
     * preferences, and the caller reads them back to display them. The range fields must hold
     * integer text with lower ≤ upper, as the edit dialog checks and the defaults satisfy.
     */
    public void generateResults() {

        SharedPreferences.Editor editor = getSharedPreferences("SAVED_NAME_OF_DAY", MODE_PRIVATE).edit();
        ArrayList<String> recyclableFirstStrings = new ArrayList<>();

        // Two entries, "0" and "1", make a coin flip between the first field's two values.
        for (int s = 0; s < 2; s++) {
            recyclableFirstStrings.add(String.valueOf(s));
        }

        // After shuffling the two-element list, its first entry is 0 or 1 with equal chance, which
        // picks the first or the second label.
        Collections.shuffle(recyclableFirstStrings);
        String[] firstArray = recyclableFirstStrings.toArray(new String[recyclableFirstStrings.size()]);

        if (firstArray[0].equals("0")) {
            editor.putString("FIRST_FIELD_RESULT", firstFieldFirstValue);
        } else {
            editor.putString("FIRST_FIELD_RESULT", firstFieldSecondValue);
        }

        ArrayList<String> recyclableSecondStrings = new ArrayList<>();
        int firstSecondValue = Integer.parseInt(secondFieldFirstValue);
        int secondSecondValue = Integer.parseInt(secondFieldSecondValue);

        // Lists every value from lower to upper inclusive, shuffles them and keeps the first,
        // which picks each value with equal chance; for the default 1 to 7 the list holds seven
        // strings. Time and memory grow with the width of the range.
        for (int s = firstSecondValue; s <= secondSecondValue; s++) {
            recyclableSecondStrings.add(String.valueOf(s));
        }

        Collections.shuffle(recyclableSecondStrings);
        String[] secondArray = recyclableSecondStrings.toArray(new String[recyclableSecondStrings.size()]);

        editor.putString("SECOND_FIELD_RESULT", secondArray[0]);

        ArrayList<String> recyclableThirdStrings = new ArrayList<>();
        int firstThirdValue = Integer.parseInt(thirdFieldFirstValue);
        int secondThirdValue = Integer.parseInt(thirdFieldSecondValue);

        for (int s = firstThirdValue; s <= secondThirdValue; s++) {
            recyclableThirdStrings.add(String.valueOf(s));
        }

        Collections.shuffle(recyclableThirdStrings);
        String[] thirdArray = recyclableThirdStrings.toArray(new String[recyclableThirdStrings.size()]);

        editor.putString("THIRD_FIELD_RESULT", thirdArray[0]);

        ArrayList<String> recyclableFourthStrings = new ArrayList<>();
        int firstFourthValue = Integer.parseInt(fourthFieldFirstValue);
        int secondFourthValue = Integer.parseInt(fourthFieldSecondValue);

        // Same pick for the fourth field; with the default 1 to 100 the list holds 100 strings
        // before one is kept.
        for (int s = firstFourthValue; s <= secondFourthValue; s++) {
            recyclableFourthStrings.add(String.valueOf(s));
        }

        Collections.shuffle(recyclableFourthStrings);
        String[] fourthArray = recyclableFourthStrings.toArray(new String[recyclableFourthStrings.size()]);

        editor.putString("FOURTH_FIELD_RESULT", fourthArray[0]);

        // Stamping the draw with today's name and date is what stops refreshFromPreferences from
        // drawing again on the next refresh that day.
        editor.putString("NAME_OF_DAY", dayName);
        editor.putString("DATE_OF_DAY", dateOfDay);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // refreshFromPreferences reads the new results as soon as this returns.
        editor.apply();
    }

    /**
     * Back first closes an open drawer and only otherwise leaves the screen the normal way.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout mainDrawerLayout = findViewById(R.id.drawer_layout);
        if(mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mainDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Maps the chosen drawer item to a gameIntents slot and launches it through the same
     * every-third-tap ad check as the buttons. Share and send open their own chooser and set index
     * 11, which returns before that check, so they neither count toward ads nor close the drawer
     * here. An item matching no branch leaves selectedIndex at its previous value.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.five_36_menu) {
            selectedIndex = 0;
        } else if (id == R.id.five_47_menu) {
            selectedIndex = 1;
        } else if (id == R.id.six_45_menu) {
            selectedIndex = 2;
        } else if (id == R.id.six_49_menu) {
            selectedIndex = 3;
        } else if (id == R.id.six_59_menu) {
            selectedIndex = 4;
        } else if (id == R.id.seven_49_menu) {
            selectedIndex = 5;
        } else if (id == R.id.rapido_menu) {
            selectedIndex = 6;
        } else if (id == R.id.twelve_24_menu) {
            selectedIndex = 7;
        } else if (id == R.id.four_20_menu) {
            selectedIndex = 8;
        } else if (id == R.id.top_three_menu) {
            selectedIndex = 9;
        } else if (id == R.id.reset_menu) {
            selectedIndex = 10;
        } else if (id == R.id.share_menu) {
            // Builds a plain-text send intent with the app name as subject and a short message as
            // body, shown through a chooser so the user picks the target app.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.lottery_number_generator_text));
            String shareMessage = "\nTry this app \n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.app.lotterynumbergenerator \n\n";
            share.putExtra(Intent.EXTRA_TEXT, shareMessage);

            startActivity(Intent.createChooser(share, "Share via"));
            selectedIndex = 11;
        } else if (id == R.id.send_menu) {
            Intent emailPro = new Intent(Intent.ACTION_SEND);
            emailPro.setType("message/rfc822");
            emailPro.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@app-support.example"});
            emailPro.putExtra(Intent.EXTRA_SUBJECT, "Hi");
            emailPro.putExtra(Intent.EXTRA_TEXT, "I have question about..");

            // If starting the chooser throws ActivityNotFoundException, a short toast reports it
            // instead of the activity crashing.
            try {
                startActivity(Intent.createChooser(emailPro, "Send .."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(MainActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }

            selectedIndex = 11;
        }

        if (selectedIndex == 11) {
            return true;
        }

        // pendingAction 1 tells onAdDismissed to launch gameIntents[selectedIndex], so the index
        // set above must stay unchanged until the ad closes.
        pendingAction = 1;
        adCounter++;
        if (adCounter % 3 == 0 && interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            startActivity(gameIntents[selectedIndex]);
        }

        // The drawer closes right after the launch or ad request, while the new screen or the ad
        // opens.
        DrawerLayout mainDrawerLayout = findViewById(R.id.drawer_layout);
        mainDrawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_info_main) {
            showInfoDialog();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Setting the ads up on every resume means each return from another screen starts a fresh
        // load.
        super.onResume();
        setupInterstitialAds();
    }

    @Override
    protected void onDestroy() {
        // Clearing the loader's listener and the ad's event listener stops later load or ad
        // callbacks from reaching this finished activity.
        super.onDestroy();
        if (interstitialAdLoader != null) {
            interstitialAdLoader.setAdLoadListener(null);
            interstitialAdLoader = null;
        }
        releaseInterstitialAd();
    }
}
