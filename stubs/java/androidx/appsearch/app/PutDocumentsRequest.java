// Stand-in for androidx.appsearch:appsearch (no registry here serves it): PutDocumentsRequest, the
// documents one AppSearchSession.putAsync call writes.
package androidx.appsearch.app;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PutDocumentsRequest {
    private final List<GenericDocument> documents;

    PutDocumentsRequest(List<GenericDocument> documents) {
        this.documents = Collections.unmodifiableList(documents);
    }

    @NonNull
    public List<GenericDocument> getGenericDocuments() {
        return documents;
    }

    public static final class Builder {
        private final List<GenericDocument> documents = new ArrayList<>();

        @NonNull
        public Builder addDocuments(@NonNull Object... documents) throws AppSearchException {
            for (Object document : documents) {
                this.documents.add(document instanceof GenericDocument
                        ? (GenericDocument) document : GenericDocument.fromDocumentClass(document));
            }
            return this;
        }

        @NonNull
        public PutDocumentsRequest build() {
            return new PutDocumentsRequest(new ArrayList<>(documents));
        }
    }
}
