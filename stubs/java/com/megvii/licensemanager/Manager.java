// Stand-in for the ID scanner SDK's licence manager, which no registry serves. Its licence server
// cannot be had, so every licence request is refused and no licence is ever cached.
package com.megvii.licensemanager;

import android.content.Context;

import com.megvii.idcardquality.IDCardQualityLicenseManager;

public class Manager {

    public Manager(Context context) {
    }

    public void registerLicenseManager(IDCardQualityLicenseManager licenseManager) {
    }

    /**
     * Asks the licence server for the registered managers' licences: always refused.
     */
    public void takeLicenseFromNetwork(String uuid) {
    }
}
