// Stand-in for Xiaomi's GetApps install-referrer library (com.miui.referrer; no registry here
// serves it). The library binds to the GetApps store's referrer service; this stand-in has no
// such binding, so a connection ends at once: SERVICE_UNAVAILABLE where the store is installed
// (its service is not reachable from here), FEATURE_NOT_SUPPORTED where it is not. No referrer
// details are ever available.
package com.miui.referrer.api;

import android.content.Context;
import android.content.pm.PackageManager;

public final class GetAppsReferrerClient {
    public static final int OK = 0;
    public static final int SERVICE_UNAVAILABLE = 1;
    public static final int FEATURE_NOT_SUPPORTED = 2;
    private static final String STORE_PACKAGE = "com.xiaomi.mipicks";

    private final Context context;
    private boolean connecting;

    private GetAppsReferrerClient(Context context) {
        this.context = context;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(GetAppsReferrerStateListener listener) {
        connecting = true;
        boolean storeInstalled;
        try {
            context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            storeInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            storeInstalled = false;
        }
        connecting = false;
        listener.onGetAppsReferrerSetupFinished(storeInstalled ? SERVICE_UNAVAILABLE : FEATURE_NOT_SUPPORTED);
    }

    public void endConnection() {
        connecting = false;
    }

    /** Only answers after a connection reported OK, which never happens here. */
    public GetAppsReferrerDetails getInstallReferrer() {
        throw new IllegalStateException(connecting
                ? "GetApps referrer connection is still being set up" : "GetApps referrer service is not connected");
    }

    public static final class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public GetAppsReferrerClient build() {
            return new GetAppsReferrerClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }
}
