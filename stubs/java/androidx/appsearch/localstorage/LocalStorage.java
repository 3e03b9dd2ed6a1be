// Stand-in for androidx.appsearch:appsearch-local-storage (no registry here serves it): LocalStorage
// opens sessions on a database kept in the app's own storage. The library keeps it in its icing
// engine; this stand-in keeps it in an SQLite file, one per database name (see SearchSessionImpl).
package androidx.appsearch.localstorage;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appsearch.app.AppSearchSession;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;

public final class LocalStorage {
    private LocalStorage() {
    }

    @NonNull
    public static ListenableFuture<AppSearchSession> createSearchSessionAsync(@NonNull SearchContext context) {
        // A daemon thread, so an open session does not keep the process alive.
        ListeningExecutorService executor = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "AppSearch-" + context.databaseName);
            thread.setDaemon(true);
            return thread;
        }));
        return executor.submit(() -> new SearchSessionImpl(context.context, context.databaseName, executor));
    }

    public static final class SearchContext {
        final Context context;
        final String databaseName;

        SearchContext(Context context, String databaseName) {
            this.context = context;
            this.databaseName = databaseName;
        }

        @NonNull
        public String getDatabaseName() {
            return databaseName;
        }

        public static final class Builder {
            private final Context context;
            private final String databaseName;

            public Builder(@NonNull Context context, @NonNull String databaseName) {
                if (databaseName.indexOf('/') >= 0) {
                    throw new IllegalArgumentException("Database name cannot contain '/'");
                }
                this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                this.databaseName = databaseName;
            }

            @NonNull
            public SearchContext build() {
                return new SearchContext(context, databaseName);
            }
        }
    }
}
