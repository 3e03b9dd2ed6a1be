// Stand-in for androidx.appsearch:appsearch (no registry here serves it): AppSearchException, an
// operation's failure with its result code.
package androidx.appsearch.app;

import androidx.annotation.Nullable;

public class AppSearchException extends Exception {
    private final int resultCode;

    public AppSearchException(int resultCode, @Nullable String message) {
        super(message);
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
