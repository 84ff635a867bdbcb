/*
 * Maps ad event types to small case numbers so code can switch on an int. The array is indexed by
 * each AdEventType's ordinal: STARTED gives 1, TAPPED 2, AD_BREAK_FETCH_ERROR 3, and every other
 * type stays 0.
 */
package com.dalvelin.app.old_pattern.features.main;

import com.google.ads.interactivemedia.v3.api.AdEvent;

public final class AdEventTypeSwitchMap {
    /**
     * The array is sized from values() when the class loads, so every ordinal of the library's
     * enum has a slot.
     */
    public static final int[] $SwitchMap$com$google$ads$interactivemedia$v3$api$AdEvent$AdEventType = new int[AdEvent.AdEventType.values().length];

    static {
        $SwitchMap$com$google$ads$interactivemedia$v3$api$AdEvent$AdEventType[AdEvent.AdEventType.STARTED.ordinal()] = 1;
        $SwitchMap$com$google$ads$interactivemedia$v3$api$AdEvent$AdEventType[AdEvent.AdEventType.TAPPED.ordinal()] = 2;
        $SwitchMap$com$google$ads$interactivemedia$v3$api$AdEvent$AdEventType[AdEvent.AdEventType.AD_BREAK_FETCH_ERROR.ordinal()] = 3;
    }
}
