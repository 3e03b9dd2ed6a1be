/*
 * Marks a type as a document and marks its fields or methods by role, such as id, namespace,
 * score, time-to-live or a typed property. Every annotation here uses CLASS retention, so it is
 * written to the class file but is not visible through reflection at run time, which leaves it for
 * build-time tools to read. None declares an element, so each acts purely as a marker. The string
 * and long markers also carry default serializers that pass values through unchanged.
 */
package androidx.appsearch.annotation;

import androidx.annotation.NonNull;
import androidx.appsearch.app.LongSerializer;
import androidx.appsearch.app.StringSerializer;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Only type declarations can carry this annotation. Members are tagged with the nested markers,
 * most of which target fields and methods.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Document {

    /**
     * Unlike the property markers, this one may sit on a type as well as on a method.
     */
    @Documented
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.METHOD, ElementType.TYPE})
    public @interface BuilderProducer {
    }

    @Documented
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.FIELD, ElementType.METHOD})
    public @interface BlobHandleProperty {
    }

    @Documented
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.FIELD, ElementType.METHOD})
    public @interface BooleanProperty {
    }

    @Documented
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.FIELD, ElementType.METHOD})
    public @interface BytesProperty {
    }

    @Documented
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.FIELD, ElementType.METHOD})
    public @interface CreationTimestampMillis {
    }

    @Documented
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.FIELD, ElementType.METHOD})
    public @interface DocumentProperty {
    }

    @Documented
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.FIELD, ElementType.METHOD})
    public @interface DoubleProperty {
    }

    @Documented
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.FIELD, ElementType.METHOD})
    public @interface EmbeddingProperty {
    }

    @Documented
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.FIELD, ElementType.METHOD})
    public @interface Id {
    }

    @Documented
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.FIELD, ElementType.METHOD})
    public @interface Namespace {
    }

    @Documented
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.FIELD, ElementType.METHOD})
    public @interface Score {
    }

    @Documented
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.FIELD, ElementType.METHOD})
    public @interface TtlMillis {
    }

    /**
     * Besides acting as a marker, it nests the default serializer for string values.
     */
    @Documented
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.FIELD, ElementType.METHOD})
    public @interface StringProperty {

        // An identity serializer that returns the same String it receives, so serializing "abc"
        // yields "abc".
        public final class DefaultSerializer implements StringSerializer<String> {
            @Override // androidx.appsearch.app.StringSerializer
            @NonNull
            public String serialize(@NonNull String str) {
                if (str != null) {
                    return str;
                }
                // A null argument ends in a NullPointerException, since throwing null raises one.
                throw null;
            }
        }
    }

    @Documented
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.FIELD, ElementType.METHOD})
    public @interface LongProperty {

        // The Long counterpart of the string serializer, returning the same Long it is given; for
        // example, 42L stays 42L.
        public final class DefaultSerializer implements LongSerializer<Long> {
            @Override // androidx.appsearch.app.LongSerializer
            @NonNull
            public Long serialize(@NonNull Long l) {
                if (l != null) {
                    return l;
                }
                // Null input likewise raises a NullPointerException.
                throw null;
            }
        }
    }
}
