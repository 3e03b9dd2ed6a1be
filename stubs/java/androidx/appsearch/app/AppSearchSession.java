// Stand-in for androidx.appsearch:appsearch (no registry here serves it): AppSearchSession, a
// connection to one database: set the schema, put documents, search them.
package androidx.appsearch.app;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.Closeable;

public interface AppSearchSession extends Closeable {
    @NonNull
    ListenableFuture<SetSchemaResponse> setSchemaAsync(@NonNull SetSchemaRequest request);

    @NonNull
    ListenableFuture<AppSearchBatchResult<String, Void>> putAsync(@NonNull PutDocumentsRequest request);

    @NonNull
    SearchResults search(@NonNull String queryExpression, @NonNull SearchSpec searchSpec);

    @Override
    void close();
}
