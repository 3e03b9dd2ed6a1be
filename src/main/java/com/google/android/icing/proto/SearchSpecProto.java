/*
 * Holds the settings of a search request as a lite protobuf message: query text, term match type,
 * namespace, schema type, document URI and type-property filters, enabled features, embedding
 * query vectors with a metric type, and query parameter strings. Static helpers change a given
 * instance directly. Scalar helpers store a value and raise a presence bit in bitField0_. List
 * helpers replace the list when it is not modifiable and then append. The p dispatcher returns the
 * field table, a fresh instance, a builder, the shared default instance or a lazily created
 * parser, depending on the requested operation's ordinal.
 */
package com.google.android.icing.proto;

import androidx.collection.ArraySet;

import com.google.android.icing.protobuf.AbstractMessageLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

import java.util.ArrayList;

public final class SearchSpecProto extends GeneratedMessageLite<SearchSpecProto, SearchSpecProto.Builder> implements SearchSpecProtoOrBuilder {
    public static final int DOCUMENT_URI_FILTERS_FIELD_NUMBER = 14;
    public static final int EMBEDDING_QUERY_METRIC_TYPE_FIELD_NUMBER = 12;
    public static final int EMBEDDING_QUERY_VECTORS_FIELD_NUMBER = 11;
    public static final int ENABLED_FEATURES_FIELD_NUMBER = 8;
    public static final int JAVA_TO_NATIVE_START_TIMESTAMP_MS_FIELD_NUMBER = 5;
    public static final int JOIN_SPEC_FIELD_NUMBER = 7;
    public static final int NAMESPACE_FILTERS_FIELD_NUMBER = 3;
    /**
     * Stays null until p is first asked for a parser, then one instance is shared; volatile so the
     * double-checked lock in p publishes it to other threads.
     */
    private static volatile Parser<SearchSpecProto> PARSER = null;
    public static final int QUERY_FIELD_NUMBER = 1;
    public static final int QUERY_PARAMETER_STRINGS_FIELD_NUMBER = 13;
    public static final int SCHEMA_TYPE_FILTERS_FIELD_NUMBER = 4;
    public static final int TERM_MATCH_TYPE_FIELD_NUMBER = 2;
    public static final int TYPE_PROPERTY_FILTERS_FIELD_NUMBER = 10;
    public static final int USE_READ_ONLY_SEARCH_FIELD_NUMBER = 9;
    /**
     * The single default message: it is registered in the static block, returned by p, and every
     * builder from U or p starts from it.
     */
    private static final SearchSpecProto DEFAULT_INSTANCE = new SearchSpecProto();
    /**
     * Presence bits set by the helpers below: 1 for query, 2 for term match type, 0x10 for the
     * read-only flag, 0x20 for the metric type.
     */
    private int bitField0_;
    /**
     * Holds the numeric value of an EmbeddingQueryMetricType.Code (its field a), not the enum
     * constant.
     */
    private int embeddingQueryMetricType_;
    private long javaToNativeStartTimestampMs_;
    private JoinSpecProto joinSpec_;
    /**
     * Holds the numeric value of a TermMatchType.Code, written by T.
     */
    private int termMatchType_;
    private String query_ = "";
    /**
     * Each repeated field starts from GeneratedMessageLite.v(); the helpers swap it for the result
     * of C before appending whenever it reports itself not modifiable.
     */
    private Internal.ProtobufList<String> namespaceFilters_ = GeneratedMessageLite.v();
    private Internal.ProtobufList<String> schemaTypeFilters_ = GeneratedMessageLite.v();
    private Internal.ProtobufList<NamespaceDocumentUriGroup> documentUriFilters_ = GeneratedMessageLite.v();
    private Internal.ProtobufList<String> enabledFeatures_ = GeneratedMessageLite.v();
    /**
     * Defaults to true, unlike the other scalars, which start at zero or empty.
     */
    private boolean useReadOnlySearch_ = true;
    private Internal.ProtobufList<TypePropertyMask> typePropertyFilters_ = GeneratedMessageLite.v();
    private Internal.ProtobufList<PropertyProto.VectorProto> embeddingQueryVectors_ = GeneratedMessageLite.v();
    private Internal.ProtobufList<String> queryParameterStrings_ = GeneratedMessageLite.v();

    static {
        GeneratedMessageLite.H(SearchSpecProto.class, DEFAULT_INSTANCE);
    }

    /**
     * Appends every element of values to namespaceFilters_. Calls add to what is already there, so
     * J with {a, b} and then {c} leaves three entries; the set only removes duplicates within one
     * call.
     */
    public static void J(SearchSpecProto proto, ArraySet values) {
        Internal.ProtobufList<String> filters = proto.namespaceFilters_;
        if (!filters.isModifiable()) {
            proto.namespaceFilters_ = GeneratedMessageLite.C(filters);
        }
        AbstractMessageLite.i(values, proto.namespaceFilters_);
    }

    /**
     * Same pattern as J for schemaTypeFilters_: the list is replaced first when not modifiable, so
     * the append always goes to the current field value.
     */
    public static void K(SearchSpecProto proto, ArraySet values) {
        Internal.ProtobufList<String> filters = proto.schemaTypeFilters_;
        if (!filters.isModifiable()) {
            proto.schemaTypeFilters_ = GeneratedMessageLite.C(filters);
        }
        AbstractMessageLite.i(values, proto.schemaTypeFilters_);
    }

    public static void L(SearchSpecProto proto, NamespaceDocumentUriGroup group) {
        // Throws NullPointerException on a null proto before any list is touched.
        proto.getClass();
        Internal.ProtobufList<NamespaceDocumentUriGroup> filters = proto.documentUriFilters_;
        if (!filters.isModifiable()) {
            proto.documentUriFilters_ = GeneratedMessageLite.C(filters);
        }
        proto.documentUriFilters_.add(group);
    }

    /**
     * The null check on query runs before the bit is set, so a null query throws and leaves proto
     * unchanged.
     */
    public static void M(SearchSpecProto proto, String query) {
        proto.getClass();
        query.getClass();
        proto.bitField0_ |= 1;
        proto.query_ = query;
    }

    /**
     * Appends the features in list order, keeping any duplicates the list holds.
     */
    public static void N(SearchSpecProto proto, ArrayList values) {
        Internal.ProtobufList<String> features = proto.enabledFeatures_;
        if (!features.isModifiable()) {
            proto.enabledFeatures_ = GeneratedMessageLite.C(features);
        }
        AbstractMessageLite.i(values, proto.enabledFeatures_);
    }

    /**
     * Sets bit 0x10 even when the argument is true, the default, so presence marks an explicit
     * call.
     */
    public static void O(SearchSpecProto proto, boolean useReadOnlySearch) {
        proto.bitField0_ |= 0x10;
        proto.useReadOnlySearch_ = useReadOnlySearch;
    }

    public static void P(SearchSpecProto proto, TypePropertyMask mask) {
        proto.getClass();
        Internal.ProtobufList<TypePropertyMask> filters = proto.typePropertyFilters_;
        if (!filters.isModifiable()) {
            proto.typePropertyFilters_ = GeneratedMessageLite.C(filters);
        }
        proto.typePropertyFilters_.add(mask);
    }

    /**
     * Appends one vector; the metric used with these vectors is set separately by R.
     */
    public static void Q(SearchSpecProto proto, PropertyProto.VectorProto vector) {
        proto.getClass();
        Internal.ProtobufList<PropertyProto.VectorProto> vectors = proto.embeddingQueryVectors_;
        if (!vectors.isModifiable()) {
            proto.embeddingQueryVectors_ = GeneratedMessageLite.C(vectors);
        }
        proto.embeddingQueryVectors_.add(vector);
    }

    /**
     * Stores the code's number and raises bit 0x20: DOT_PRODUCT stores 2 and turns bitField0_ 0x3
     * into 0x23. A null code throws at code.a before anything changes.
     */
    public static void R(SearchSpecProto proto, EmbeddingQueryMetricType.Code code) {
        proto.getClass();
        proto.embeddingQueryMetricType_ = code.a;
        proto.bitField0_ |= 0x20;
    }

    /**
     * Takes any Iterable, so callers can pass a list or a set of parameter strings.
     */
    public static void S(SearchSpecProto proto, Iterable values) {
        Internal.ProtobufList<String> strings = proto.queryParameterStrings_;
        if (!strings.isModifiable()) {
            proto.queryParameterStrings_ = GeneratedMessageLite.C(strings);
        }
        AbstractMessageLite.i(values, proto.queryParameterStrings_);
    }

    /**
     * Stores the term match code's number and raises bit 2; a null code throws before the field or
     * the bit changes.
     */
    public static void T(SearchSpecProto proto, TermMatchType.Code code) {
        proto.getClass();
        proto.termMatchType_ = code.a;
        proto.bitField0_ |= 2;
    }

    /**
     * Returns a new builder based on the default instance, through the library call o.
     */
    public static Builder U() {
        return (Builder) DEFAULT_INSTANCE.o();
    }

    /**
     * Nested message with an empty field table (null object array in p); it carries the Code enum
     * used by the parent's metric field.
     */
    public static final class EmbeddingQueryMetricType extends GeneratedMessageLite<EmbeddingQueryMetricType, EmbeddingQueryMetricType.Builder> implements EmbeddingQueryMetricTypeOrBuilder {
        private static volatile Parser<EmbeddingQueryMetricType> PARSER = null;
        private static final EmbeddingQueryMetricType DEFAULT_INSTANCE = new EmbeddingQueryMetricType();

        static {
            GeneratedMessageLite.H(EmbeddingQueryMetricType.class, DEFAULT_INSTANCE);
        }

        public enum Code implements Internal.EnumLite {
            UNKNOWN(0),
            COSINE(1),
            DOT_PRODUCT(2),
            EUCLIDEAN(3);
            
            /**
             * The code's number, read by getNumber, by R and by the parent's helpers.
             */
            public final int a;

            Code(int number) {
                this.a = number;
            }

            /**
             * Maps 0 to 3 onto the constants and any other int to null: a(3) gives EUCLIDEAN, a(4)
             * gives null.
             */
            public static Code a(int i) {
                if (i == 0) {
                    return UNKNOWN;
                }
                if (i == 1) {
                    return COSINE;
                }
                if (i == 2) {
                    return DOT_PRODUCT;
                }
                if (i != 3) {
                    return null;
                }
                return EUCLIDEAN;
            }

            @Override
            public final int getNumber() {
                return this.a;
            }

            public static final class CodeVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier a = new CodeVerifier();

                /**
                 * True exactly for 0 to 3, because it delegates to Code.a and tests for null.
                 */
                @Override
                public final boolean isInRange(int i) {
                    return Code.a(i) != null;
                }
            }
        }

        @Override
        public final Object p(GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite message) {
            // Dispatches on the operation's ordinal: 3 makes a fresh message, 4 a builder over the
            // default instance, 5 the default instance, 6 the parser.
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", null);
                case 3:
                    return new EmbeddingQueryMetricType();
                case 4:
                    return new Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Double-checked locking: read the volatile field, lock the class, and read
                    // again so two threads never install different parsers.
                    Parser<EmbeddingQueryMetricType> parser = PARSER;
                    if (parser == null) {
                        synchronized (EmbeddingQueryMetricType.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    // Any ordinal outside 0 to 6 is rejected.
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<EmbeddingQueryMetricType, Builder> implements EmbeddingQueryMetricTypeOrBuilder {
            public Builder(GeneratedMessageLite message) {
                super((EmbeddingQueryMetricType) message);
            }
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SearchSpecProto, Builder> implements SearchSpecProtoOrBuilder {
        public Builder(GeneratedMessageLite message) {
            super((SearchSpecProto) message);
        }
    }

    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite message) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Lists bitField0_ and then the fields in field-number order 1 to 14, skipping 6.
                // Each enum field is followed by its CodeVerifier, and each message list by its
                // element class.
                return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "query_", "termMatchType_", TermMatchType.Code.CodeVerifier.a, "namespaceFilters_", "schemaTypeFilters_", "javaToNativeStartTimestampMs_", "joinSpec_", "enabledFeatures_", "useReadOnlySearch_", "typePropertyFilters_", TypePropertyMask.class, "embeddingQueryVectors_", PropertyProto.VectorProto.class, "embeddingQueryMetricType_", EmbeddingQueryMetricType.Code.CodeVerifier.a, "queryParameterStrings_", "documentUriFilters_", NamespaceDocumentUriGroup.class});
            case 3:
                return new SearchSpecProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Same lazy, double-checked parser creation as in the nested message, but locked
                // on SearchSpecProto.class.
                Parser<SearchSpecProto> parser = PARSER;
                if (parser == null) {
                    synchronized (SearchSpecProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public interface EmbeddingQueryMetricTypeOrBuilder extends MessageLiteOrBuilder {
    }
}
