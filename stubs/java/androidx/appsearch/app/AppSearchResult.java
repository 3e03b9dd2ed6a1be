// Stand-in for androidx.appsearch:appsearch (no registry here serves it): AppSearchResult, the
// outcome of one operation on one document (a value, or an error code with a message).
package androidx.appsearch.app;

import androidx.annotation.Nullable;

public final class AppSearchResult<V> {
    public static final int RESULT_OK = 0;
    public static final int RESULT_INTERNAL_ERROR = 2;
    public static final int RESULT_NOT_FOUND = 6;

    private final int resultCode;
    @Nullable private final V resultValue;
    @Nullable private final String errorMessage;

    AppSearchResult(int resultCode, @Nullable V resultValue, @Nullable String errorMessage) {
        this.resultCode = resultCode;
        this.resultValue = resultValue;
        this.errorMessage = errorMessage;
    }

    public static <V> AppSearchResult<V> newSuccessfulResult(@Nullable V value) {
        return new AppSearchResult<>(RESULT_OK, value, null);
    }

    public static <V> AppSearchResult<V> newFailedResult(int resultCode, @Nullable String errorMessage) {
        return new AppSearchResult<>(resultCode, null, errorMessage);
    }

    public boolean isSuccess() {
        return resultCode == RESULT_OK;
    }

    @Override
    public String toString() {
        return isSuccess() ? "[SUCCESS]: " + resultValue : "[FAILURE(" + resultCode + ")]: " + errorMessage;
    }
}
