// Stand-in for androidx.appsearch:appsearch (no registry here serves it): GenericDocument, one
// stored document: namespace, id, schema type, creation time and named property values.
// The library's annotation processor writes a converter for each @Document class; this stand-in
// converts by reflection instead: the class's simple name is the schema type, its fields `id` and
// `namespace` name the document and every other instance field becomes a property of that name.
package androidx.appsearch.app;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the library's document class: each property holds one plain value, where the
 * library keeps an array of values per property, and document classes are mapped to and from it by
 * reflection rather than by generated code.
 */
public class GenericDocument {
    private final String namespace;
    private final String id;
    private final String schemaType;
    private final long creationTimestampMillis;
    private final Map<String, Object> properties;

    public GenericDocument(@NonNull String namespace, @NonNull String id, @NonNull String schemaType,
            long creationTimestampMillis, @NonNull Map<String, Object> properties) {
        this.namespace = namespace;
        this.id = id;
        this.schemaType = schemaType;
        this.creationTimestampMillis = creationTimestampMillis;
        this.properties = Collections.unmodifiableMap(new LinkedHashMap<>(properties));
    }

    @NonNull
    public String getNamespace() {
        return namespace;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getSchemaType() {
        return schemaType;
    }

    public long getCreationTimestampMillis() {
        return creationTimestampMillis;
    }

    /** Property values by name (String, Long, Double or Boolean). */
    @NonNull
    public Map<String, Object> getProperties() {
        return properties;
    }

    /** The schema type a document class is stored under. */
    @NonNull
    public static String schemaTypeOf(@NonNull Class<?> documentClass) {
        return documentClass.getSimpleName();
    }

    /** Reads a document class instance into a GenericDocument created now. */
    @NonNull
    public static GenericDocument fromDocumentClass(@NonNull Object document) throws AppSearchException {
        Map<String, Object> values = new LinkedHashMap<>();
        String namespace = null;
        String id = null;
        try {
            for (Field field : instanceFields(document.getClass())) {
                field.setAccessible(true);
                Object value = field.get(document);
                if (field.getName().equals("id")) {
                    id = (String) value;
                } else if (field.getName().equals("namespace")) {
                    namespace = (String) value;
                } else if (value != null) {
                    values.put(field.getName(), value instanceof Number && !(value instanceof Double || value instanceof Float)
                            ? Long.valueOf(((Number) value).longValue())
                            : value instanceof Float ? Double.valueOf((Float) value) : value);
                }
            }
        } catch (IllegalAccessException | ClassCastException e) {
            throw new AppSearchException(AppSearchResult.RESULT_INTERNAL_ERROR, e.toString());
        }
        if (id == null || namespace == null) {
            throw new AppSearchException(AppSearchResult.RESULT_INTERNAL_ERROR,
                    document.getClass().getName() + " has no String fields id and namespace");
        }
        return new GenericDocument(namespace, id, schemaTypeOf(document.getClass()),
                System.currentTimeMillis(), values);
    }

    /** Builds an instance of the document class from this document's values. */
    @NonNull
    public <T> T toDocumentClass(@NonNull Class<T> documentClass) throws AppSearchException {
        List<Field> fields = instanceFields(documentClass);
        Object[] args = new Object[fields.size()];
        for (int i = 0; i < args.length; i++) {
            Field field = fields.get(i);
            Object value = field.getName().equals("id") ? id
                    : field.getName().equals("namespace") ? namespace : properties.get(field.getName());
            args[i] = convert(value, field.getType());
        }
        // Only a constructor whose parameter types equal the instance field types, in the order
        // getDeclaredFields returns them, is used; the library can also fill a document class
        // through setters or fields, which this stub cannot.
        for (Constructor<?> constructor : documentClass.getDeclaredConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            if (types.length != fields.size()) continue;
            boolean matches = true;
            for (int i = 0; i < types.length && matches; i++) {
                matches = types[i] == fields.get(i).getType();
            }
            if (!matches) continue;
            try {
                constructor.setAccessible(true);
                return documentClass.cast(constructor.newInstance(args));
            } catch (ReflectiveOperationException e) {
                throw new AppSearchException(AppSearchResult.RESULT_INTERNAL_ERROR, e.toString());
            }
        }
        throw new AppSearchException(AppSearchResult.RESULT_INTERNAL_ERROR,
                documentClass.getName() + " has no constructor taking all its fields");
    }

    private static List<Field> instanceFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) fields.add(field);
        }
        return fields;
    }

    @Nullable
    private static Object convert(@Nullable Object value, Class<?> type) {
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == long.class || type == Long.class) return number.longValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
            if (type == float.class || type == Float.class) return number.floatValue();
        }
        if (value == null && type.isPrimitive()) {
            if (type == boolean.class) return false;
            if (type == int.class) return 0;
            if (type == long.class) return 0L;
            if (type == double.class) return 0.0;
            if (type == float.class) return 0f;
        }
        return value;
    }
}
