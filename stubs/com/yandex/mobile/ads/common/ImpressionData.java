// Stand-in for the ad SDK: ads are an outside service and are not rebuilt here.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
