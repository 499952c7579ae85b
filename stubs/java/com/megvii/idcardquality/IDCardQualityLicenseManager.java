// Stand-in for the ID scanner SDK's licence cache, which no registry serves. Its licence manager
// stand-in never obtains a licence, so none is cached.
package com.megvii.idcardquality;

import android.content.Context;

public class IDCardQualityLicenseManager {

    public IDCardQualityLicenseManager(Context context) {
    }

    /**
     * The cached licence's expiry time, or 0 while no licence is cached.
     */
    public long checkCachedLicense() {
        return 0;
    }
}
