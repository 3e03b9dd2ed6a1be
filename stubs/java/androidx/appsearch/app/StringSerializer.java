// Stand-in for androidx.appsearch:appsearch (no registry here serves it): StringSerializer, the
// interface that @Document.StringProperty's DefaultSerializer implements.
package androidx.appsearch.app;

import androidx.annotation.NonNull;

public interface StringSerializer<T> {
    @NonNull
    String serialize(@NonNull T value);
}
