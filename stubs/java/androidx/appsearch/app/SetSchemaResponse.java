// Stand-in for androidx.appsearch:appsearch (no registry here serves it): SetSchemaResponse, what
// AppSearchSession.setSchemaAsync answers once the schema types are stored.
package androidx.appsearch.app;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

public final class SetSchemaResponse {
    private final Set<String> schemaTypes;

    public SetSchemaResponse(@NonNull Set<String> schemaTypes) {
        this.schemaTypes = Collections.unmodifiableSet(schemaTypes);
    }

    @Override
    public String toString() {
        return "SetSchemaResponse" + schemaTypes;
    }
}
