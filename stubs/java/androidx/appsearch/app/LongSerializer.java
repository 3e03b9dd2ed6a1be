// Stand-in for androidx.appsearch:appsearch (no registry here serves it): LongSerializer, the
// interface that @Document.LongProperty's DefaultSerializer implements.
package androidx.appsearch.app;

import androidx.annotation.NonNull;

public interface LongSerializer<T> {
    @NonNull
    Long serialize(@NonNull T value);
}
