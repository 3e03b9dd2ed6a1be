// Stand-in for androidx.appsearch:appsearch (no registry here serves it): AppSearchBatchResult,
// the per-key outcome of a batch operation such as AppSearchSession.putAsync.
package androidx.appsearch.app;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AppSearchBatchResult<K, V> {
    private final Map<K, V> successes = new LinkedHashMap<>();
    private final Map<K, AppSearchResult<V>> failures = new LinkedHashMap<>();

    /** Adds one key's outcome; the session builds the batch with this. */
    public void setResult(@NonNull K key, @NonNull AppSearchResult<V> result) {
        if (result.isSuccess()) {
            failures.remove(key);
            successes.put(key, null);
        } else {
            successes.remove(key);
            failures.put(key, result);
        }
    }

    @NonNull
    public Map<K, AppSearchResult<V>> getFailures() {
        return Collections.unmodifiableMap(failures);
    }
}
