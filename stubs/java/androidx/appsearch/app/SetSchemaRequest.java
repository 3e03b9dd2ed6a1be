// Stand-in for androidx.appsearch:appsearch (no registry here serves it): SetSchemaRequest, the
// document types a session is to accept.
package androidx.appsearch.app;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetSchemaRequest {
    private final Set<String> schemaTypes;

    SetSchemaRequest(Set<String> schemaTypes) {
        this.schemaTypes = Collections.unmodifiableSet(schemaTypes);
    }

    /** The schema type names this request sets. */
    @NonNull
    public Set<String> getSchemaTypes() {
        return schemaTypes;
    }

    public static final class Builder {
        private final Set<String> schemaTypes = new LinkedHashSet<>();

        @NonNull
        public Builder addDocumentClasses(@NonNull Class<?>... documentClasses) throws AppSearchException {
            for (Class<?> documentClass : documentClasses) {
                schemaTypes.add(GenericDocument.schemaTypeOf(documentClass));
            }
            return this;
        }

        @NonNull
        public SetSchemaRequest build() {
            return new SetSchemaRequest(new LinkedHashSet<>(schemaTypes));
        }
    }
}
