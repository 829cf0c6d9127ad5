// Stand-in for the ad SDK: ads are an outside service and are not rebuilt here.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public class BannerAdSize {

    public static BannerAdSize stickySize(Context context, int widthDp) {
        return new BannerAdSize();
    }
}
