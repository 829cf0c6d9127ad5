/*
 * Screen that builds a password from the character kinds ticked in four check boxes and the length
 * picked on a seek bar. It shows the password in a text view with a copy-to-clipboard icon, and a
 * banner ad sized to the screen width. The seek bar listener keeps passwordLength and its label in
 * step. The generate button reads that field and the box states only at click time, so their
 * latest values are used.
 */
package com.app.lotterynumbergenerator;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

public class PasswordGeneratorG extends androidx.appcompat.app.AppCompatActivity {
    private BannerAdView adView;
    CheckBox digitsBox, lowerCaseBox, upperCaseBox, symbolsBox;
    ImageView copyButton;
    TextView lengthView, passwordView;
    Button generateButton;
    SeekBar lengthSeekBar;
    /**
     * Current password length, always the seek bar progress plus one; the generate handler reads
     * it.
     */
    int passwordLength = 0;

    /**
     * Converts the screen width from pixels to density-independent pixels, truncating the
     * fraction, e.g. 1080 px at density 2.75 gives 392.7, returned as 392.
     */
    private int getWidthDp() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float dpWidth = outMetrics.widthPixels / density;
        return (int) dpWidth;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closing this activity returns to whatever screen started it; returning true tells the
        // framework the up action was handled.
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_password_generator_list_row1);
        // The action bar can be absent depending on the theme, so the up arrow is only enabled
        // when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        adView = findViewById(R.id.bannerAdView1);
        adView.setAdUnitId("YOUR_YANDEX_AD_UNIT_ID");
        // The sticky banner size is given in dp, which is why the pixel width is converted first.
        adView.setAdSize(BannerAdSize.stickySize(this, getWidthDp()));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        copyButton = findViewById(R.id.copyIcon);
        // passwordView is assigned further down in onCreate, but this listener reads it only on a
        // click, after onCreate has finished.
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", passwordView.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(PasswordGeneratorG.this, "Password copied successfully", Toast.LENGTH_SHORT).show();
            }

        });

        passwordView = findViewById(R.id.password);
        lengthView = findViewById(R.id.length);

        digitsBox = findViewById(R.id.digits);
        digitsBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!lowerCaseBox.isChecked() && !upperCaseBox.isChecked()) {
                    symbolsBox.isChecked();
                }
            }
        });
        lowerCaseBox = findViewById(R.id.lowercase);
        upperCaseBox = findViewById(R.id.uppercase);
        symbolsBox = findViewById(R.id.symbols);

        lengthSeekBar = findViewById(R.id.lengthSeekBar);
        // setProgress runs before the change listener is attached, so the listener does not fire
        // here and the length and its label are set by hand to match (progress 7 means length 8).
        lengthSeekBar.setProgress(7);
        passwordLength = 8;
        lengthView.setText(String.valueOf(passwordLength));
        lengthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Adding one maps progress 0 to length 1, so a zero-length password cannot be
                // requested.
                passwordLength = progress + 1;
                lengthView.setText(String.valueOf(passwordLength));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        generateButton = findViewById(R.id.generate);
        generateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no box ticked there is no character to build the password from.
                if (!digitsBox.isChecked() && !lowerCaseBox.isChecked() && !upperCaseBox.isChecked() && !symbolsBox.isChecked()) {
                    Toast.makeText(PasswordGeneratorG.this, "Tick at least one kind of character", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each builder flag mirrors one check box at the moment of the click, and the
                // guard above ensures at least one is true.
                PasswordGenerator generator = new PasswordGenerator.PasswordGeneratorBuilder()
                        .setUseDigits(digitsBox.isChecked())
                        .setUseLowercase(lowerCaseBox.isChecked())
                        .setUseUppercase(upperCaseBox.isChecked())
                        .setUseSymbols(symbolsBox.isChecked())
                        .build();

                // The length comes from the seek bar field, not from the label text.
                String password = generator.generate(passwordLength);
                passwordView.setText(password);
            }
        });
    }
}
