// Stand-in for the ad SDK: ads are an outside service and are not rebuilt here.
package com.yandex.mobile.ads.common;

import android.content.Context;

public class MobileAds {

    /**
     * There is nothing to set up, so completion is reported at once.
     */
    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}
