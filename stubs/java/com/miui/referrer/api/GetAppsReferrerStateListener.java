// Stand-in for Xiaomi's GetApps install-referrer library (com.miui.referrer; no registry here
// serves it): the callbacks of GetAppsReferrerClient.startConnection.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
