// Stand-in for androidx.appsearch:appsearch (no registry here serves it): SearchResult, one
// document a query matched.
package androidx.appsearch.app;

import androidx.annotation.NonNull;

public final class SearchResult {
    private final GenericDocument document;

    public SearchResult(@NonNull GenericDocument document) {
        this.document = document;
    }

    @NonNull
    public GenericDocument getGenericDocument() {
        return document;
    }

    @NonNull
    public <T> T getDocument(@NonNull Class<T> documentClass) throws AppSearchException {
        return document.toDocumentClass(documentClass);
    }
}
