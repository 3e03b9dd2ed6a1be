// Stand-in for androidx.appsearch:appsearch (no registry here serves it): SearchResults, the pages
// of one query's results; each call answers the next page, an empty list when none is left.
package androidx.appsearch.app;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.Closeable;
import java.util.List;

public interface SearchResults extends Closeable {
    @NonNull
    ListenableFuture<List<SearchResult>> getNextPageAsync();

    @Override
    void close();
}
