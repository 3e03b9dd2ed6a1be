// Stand-in for androidx.appsearch:appsearch-local-storage (no registry here serves it): the session
// LocalStorage opens. Schema types and documents live in an SQLite file "appsearch_<database>.db";
// a document put again under the same namespace and id replaces the old one. A query matches a
// document when every term of it starts a word of one of its string properties (case ignored);
// an empty query matches all. Work runs on the session's own thread.
package androidx.appsearch.localstorage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;
import androidx.appsearch.app.AppSearchBatchResult;
import androidx.appsearch.app.AppSearchResult;
import androidx.appsearch.app.AppSearchSession;
import androidx.appsearch.app.GenericDocument;
import androidx.appsearch.app.PutDocumentsRequest;
import androidx.appsearch.app.SearchResult;
import androidx.appsearch.app.SearchResults;
import androidx.appsearch.app.SearchSpec;
import androidx.appsearch.app.SetSchemaRequest;
import androidx.appsearch.app.SetSchemaResponse;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class SearchSessionImpl implements AppSearchSession {
    private final SQLiteOpenHelper helper;
    private final ListeningExecutorService executor;
    private volatile boolean closed;

    SearchSessionImpl(Context context, String databaseName, ListeningExecutorService executor) {
        this.executor = executor;
        this.helper = new SQLiteOpenHelper(context, "appsearch_" + databaseName + ".db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE schema_types (schema_type TEXT PRIMARY KEY NOT NULL)");
                db.execSQL("CREATE TABLE documents (namespace TEXT NOT NULL, id TEXT NOT NULL,"
                        + " schema_type TEXT NOT NULL, creation_timestamp INTEGER NOT NULL,"
                        + " properties TEXT NOT NULL, PRIMARY KEY (namespace, id))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        helper.getWritableDatabase();
    }

    @NonNull
    @Override
    public ListenableFuture<SetSchemaResponse> setSchemaAsync(@NonNull SetSchemaRequest request) {
        checkOpen();
        return executor.submit(() -> {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                Set<String> types = request.getSchemaTypes();
                // Types left out of the new schema go, with their documents, as in the library
                // when the change is forced.
                for (String old : schemaTypes(db)) {
                    if (!types.contains(old)) {
                        db.delete("schema_types", "schema_type = ?", new String[] {old});
                        db.delete("documents", "schema_type = ?", new String[] {old});
                    }
                }
                for (String type : types) {
                    ContentValues values = new ContentValues();
                    values.put("schema_type", type);
                    db.insertWithOnConflict("schema_types", null, values, SQLiteDatabase.CONFLICT_IGNORE);
                }
                db.setTransactionSuccessful();
                return new SetSchemaResponse(new LinkedHashSet<>(types));
            } finally {
                db.endTransaction();
            }
        });
    }

    @NonNull
    @Override
    public ListenableFuture<AppSearchBatchResult<String, Void>> putAsync(@NonNull PutDocumentsRequest request) {
        checkOpen();
        return executor.submit(() -> {
            SQLiteDatabase db = helper.getWritableDatabase();
            Set<String> types = schemaTypes(db);
            AppSearchBatchResult<String, Void> result = new AppSearchBatchResult<>();
            for (GenericDocument document : request.getGenericDocuments()) {
                if (!types.contains(document.getSchemaType())) {
                    result.setResult(document.getId(), AppSearchResult.newFailedResult(
                            AppSearchResult.RESULT_NOT_FOUND,
                            "Schema type config '" + document.getSchemaType() + "' not found"));
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("namespace", document.getNamespace());
                values.put("id", document.getId());
                values.put("schema_type", document.getSchemaType());
                values.put("creation_timestamp", document.getCreationTimestampMillis());
                values.put("properties", encode(document.getProperties()));
                // The replaced row is deleted first so that the new one comes last in row order.
                db.delete("documents", "namespace = ? AND id = ?",
                        new String[] {document.getNamespace(), document.getId()});
                db.insertOrThrow("documents", null, values);
                result.setResult(document.getId(), AppSearchResult.newSuccessfulResult(null));
            }
            return result;
        });
    }

    @NonNull
    @Override
    public SearchResults search(@NonNull String queryExpression, @NonNull SearchSpec searchSpec) {
        checkOpen();
        return new SearchResults() {
            private List<SearchResult> matches;
            private int next;

            @NonNull
            @Override
            public ListenableFuture<List<SearchResult>> getNextPageAsync() {
                checkOpen();
                return executor.submit(() -> {
                    if (matches == null) matches = query(queryExpression, searchSpec);
                    int end = Math.min(matches.size(), next + searchSpec.getResultCountPerPage());
                    List<SearchResult> page = new ArrayList<>(matches.subList(next, end));
                    next = end;
                    return page;
                });
            }

            // Does nothing here, while the library's close releases the resources the query holds.
            @Override
            public void close() {
            }
        };
    }

    @Override
    public void close() {
        if (closed) return;
        closed = true;
        executor.submit(helper::close);
        executor.shutdown();
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("AppSearchSession has already been closed");
    }

    private List<SearchResult> query(String queryExpression, SearchSpec spec) throws JSONException {
        // Every word of the query is a plain term here, so OR or a leading minus are not operators
        // as they are in the library's query syntax.
        List<String> terms = words(queryExpression);
        List<String> namespaces = spec.getFilterNamespaces();
        String order = spec.getRankingStrategy() == SearchSpec.RANKING_STRATEGY_CREATION_TIMESTAMP
                ? "creation_timestamp DESC, rowid DESC" : "rowid";
        List<SearchResult> results = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query("documents",
                new String[] {"namespace", "id", "schema_type", "creation_timestamp", "properties"},
                null, null, null, null, order)) {
            while (cursor.moveToNext()) {
                if (!namespaces.isEmpty() && !namespaces.contains(cursor.getString(0))) continue;
                Map<String, Object> properties = decode(cursor.getString(4));
                if (!matches(terms, properties)) continue;
                // The spec's snippet count is not used, and a result carries no match info, unlike
                // the library.
                results.add(new SearchResult(new GenericDocument(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getLong(3), properties)));
            }
        }
        return results;
    }

    private static boolean matches(List<String> terms, Map<String, Object> properties) {
        List<String> words = new ArrayList<>();
        // Every String property is searched here, while the library searches only properties that
        // its schema marks as indexed.
        for (Object value : properties.values()) {
            if (value instanceof String) words.addAll(words((String) value));
        }
        for (String term : terms) {
            boolean found = false;
            for (String word : words) {
                if (word.startsWith(term)) {
                    found = true;
                    break;
                }
            }
            if (!found) return false;
        }
        return true;
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) words.add(word);
        }
        return words;
    }

    private static Set<String> schemaTypes(SQLiteDatabase db) {
        Set<String> types = new LinkedHashSet<>();
        try (Cursor cursor = db.query("schema_types", new String[] {"schema_type"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) types.add(cursor.getString(0));
        }
        return types;
    }

    // Each property is stored as [kind, value]: kind s (String), l (Long), d (Double), b (Boolean).
    private static String encode(Map<String, Object> properties) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            Object value = entry.getValue();
            String kind = value instanceof Long ? "l" : value instanceof Double ? "d"
                    : value instanceof Boolean ? "b" : "s";
            json.put(entry.getKey(), new JSONArray().put(kind).put(kind.equals("s") ? String.valueOf(value) : value));
        }
        return json.toString();
    }

    private static Map<String, Object> decode(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        Map<String, Object> properties = new LinkedHashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JSONArray pair = json.getJSONArray(key);
            switch (pair.getString(0)) {
                case "l": properties.put(key, pair.getLong(1)); break;
                case "d": properties.put(key, pair.getDouble(1)); break;
                case "b": properties.put(key, pair.getBoolean(1)); break;
                default: properties.put(key, pair.getString(1)); break;
            }
        }
        return Collections.unmodifiableMap(properties);
    }
}
