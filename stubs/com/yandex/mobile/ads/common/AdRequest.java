// Stand-in for the ad SDK: ads are an outside service and are not rebuilt here.
package com.yandex.mobile.ads.common;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
