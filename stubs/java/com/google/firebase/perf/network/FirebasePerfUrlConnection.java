// Stand-in for Firebase Performance Monitoring (firebase-perf; no registry here serves it):
// FirebasePerfUrlConnection opens a URL's stream; the network trace the library would record is
// not recorded.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
