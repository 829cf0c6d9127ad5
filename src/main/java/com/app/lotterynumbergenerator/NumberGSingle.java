/*
 * Shows the screen for rolling single random numbers between a minimum and a maximum. onCreate
 * loads the layout, enables the up arrow, loads a banner ad sized to the screen width, and hands
 * the roll button to SingleRollClickListener with the views it needs. The three result views and
 * the toast are package-visible fields, because the listener and the roll tasks reach them through
 * this activity.
 */
package com.app.lotterynumbergenerator;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

public class NumberGSingle extends androidx.appcompat.app.AppCompatActivity {

    private BannerAdView adView;

    // Вычисляет ширину экрана в dp для корректного размера баннера
    private int screenWidthDp() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPx = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Pixel width divided by density, truncated: 720 px at density 2.0 gives 360 dp.
        return (int) (widthPx / density);
    }


    // Обрабатывает нажатие кнопки "назад" в ActionBar
    @Override
    public boolean onSupportNavigateUp() {
        // Returning true reports the up navigation as handled after the activity finishes.
        finish();
        return true;
    }

    Toast toast;
    TextView resultView1, resultView2, resultView3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_g_single);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        adView = findViewById(R.id.adView);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        adView.setAdSize(BannerAdSize.stickySize(this, screenWidthDp()));
        // Создайте объект таргетирования рекламы.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Начните загрузку рекламы.
        adView.loadAd(adRequest);

        EditText minInput = findViewById(R.id.minInput);
        EditText maxInput = findViewById(R.id.maxInput);
        TextView rollView = findViewById(R.id.randomView);
        Button rollBtn = findViewById(R.id.rollBtn);
        resultView1 = findViewById(R.id.resultView1);
        resultView2 = findViewById(R.id.resultView2);
        resultView3 = findViewById(R.id.resultView3);

        // The listener holds this activity, so the roll tasks it schedules can still update the
        // result views after the click returns.
        rollBtn.setOnClickListener(new SingleRollClickListener(NumberGSingle.this,rollView,minInput,maxInput,rollBtn));
    }
}
