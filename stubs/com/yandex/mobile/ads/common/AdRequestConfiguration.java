// Stand-in for the ad SDK: ads are an outside service and are not rebuilt here.
package com.yandex.mobile.ads.common;

public class AdRequestConfiguration {

    public static class Builder {

        public Builder(String adUnitId) {
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration();
        }
    }
}
