/*
 * Contract for firing named actions and for supplying ad views by unit ID.
 */
package com.pelbemex.android.base;

import com.google.android.gms.ads.AdView;

public interface CannonInterface {
    void fire(String action);

    AdView ad(String unitId, boolean interstitial);
}
