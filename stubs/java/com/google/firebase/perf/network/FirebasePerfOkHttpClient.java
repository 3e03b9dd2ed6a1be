// Stand-in for Firebase Performance Monitoring (firebase-perf; no registry here serves it):
// FirebasePerfOkHttpClient runs an OkHttp call; the traces the library would record around it are
// not recorded.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
