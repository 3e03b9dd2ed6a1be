/*
 * Declares a lite protobuf message with eleven fields: a prefix, namespace, schema type, document
 * URI and type-property filters, a result count, a scoring spec, embedding query vectors with a
 * metric type, query parameter strings and enabled features. The static block builds the one
 * default instance and registers it with GeneratedMessageLite.H. Everything else goes through p,
 * which returns that instance, fresh instances, a Builder wrapping the default, a lazily created
 * shared parser, or the field table passed to D. Builder adds no methods of its own.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.Parser;

public final class SuggestionSpecProto extends GeneratedMessageLite<SuggestionSpecProto, SuggestionSpecProto.Builder> implements SuggestionSpecProtoOrBuilder {
    /**
     * The constants are declared alphabetically. In number order they run from PREFIX (1) to
     * ENABLED_FEATURES (11), which is the order the field names take in the table built in p.
     */
    public static final int DOCUMENT_URI_FILTERS_FIELD_NUMBER = 5;
    public static final int EMBEDDING_QUERY_METRIC_TYPE_FIELD_NUMBER = 9;
    public static final int EMBEDDING_QUERY_VECTORS_FIELD_NUMBER = 8;
    public static final int ENABLED_FEATURES_FIELD_NUMBER = 11;
    public static final int NAMESPACE_FILTERS_FIELD_NUMBER = 2;
    public static final int NUM_TO_RETURN_FIELD_NUMBER = 3;
    public static final int PREFIX_FIELD_NUMBER = 1;
    public static final int QUERY_PARAMETER_STRINGS_FIELD_NUMBER = 10;
    public static final int SCHEMA_TYPE_FILTERS_FIELD_NUMBER = 6;
    public static final int SCORING_SPEC_FIELD_NUMBER = 4;
    public static final int TYPE_PROPERTY_FILTERS_FIELD_NUMBER = 7;
    private static final SuggestionSpecProto DEFAULT_INSTANCE;
    private static volatile Parser<SuggestionSpecProto> PARSER;
    private int bitField0_;
    private int embeddingQueryMetricType_;
    private int numToReturn_;
    private SuggestionScoringSpecProto scoringSpec_;
    private String prefix_ = "";
    private Internal.ProtobufList<String> namespaceFilters_ = GeneratedMessageLite.v();
    private Internal.ProtobufList<NamespaceDocumentUriGroup> documentUriFilters_ = GeneratedMessageLite.v();
    private Internal.ProtobufList<String> schemaTypeFilters_ = GeneratedMessageLite.v();
    private Internal.ProtobufList<TypePropertyMask> typePropertyFilters_ = GeneratedMessageLite.v();
    private Internal.ProtobufList<PropertyProto.VectorProto> embeddingQueryVectors_ = GeneratedMessageLite.v();
    private Internal.ProtobufList<String> queryParameterStrings_ = GeneratedMessageLite.v();
    private Internal.ProtobufList<String> enabledFeatures_ = GeneratedMessageLite.v();

    // Handles the generated-message operations selected by the ordinal of MethodToInvoke.
    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite argument) {
        // Dispatch is on the ordinal alone, so each case number depends on the constant order of
        // MethodToInvoke. The argument parameter is never read.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The array names bitField0_ and then the eleven value fields in field-number
                // order, 1 to 11. Each repeated message list is followed by its element class, and
                // embeddingQueryMetricType_ is followed by an enum verifier. The names have to
                // match the fields declared above.
                return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "prefix_", "namespaceFilters_", "numToReturn_", "scoringSpec_", "documentUriFilters_", NamespaceDocumentUriGroup.class, "schemaTypeFilters_", "typePropertyFilters_", TypePropertyMask.class, "embeddingQueryVectors_", PropertyProto.VectorProto.class, "embeddingQueryMetricType_", SearchSpecProto.EmbeddingQueryMetricType.Code.CodeVerifier.instance, "queryParameterStrings_", "enabledFeatures_"});
            case 3:
                return new SuggestionSpecProto();
            case 4:
                return new SuggestionSpecProto.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // This is double-checked lazy creation. The volatile read skips the lock once
                // PARSER is set, and the second read inside the lock stops two racing first calls
                // from each storing their own parser.
                Parser<SuggestionSpecProto> parser = PARSER;
                if (parser == null) {
                    synchronized (SuggestionSpecProto.class) {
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

    static {
        SuggestionSpecProto suggestionSpecProto = new SuggestionSpecProto();
        DEFAULT_INSTANCE = suggestionSpecProto;
        GeneratedMessageLite.H(SuggestionSpecProto.class, suggestionSpecProto);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SuggestionSpecProto, SuggestionSpecProto.Builder> implements SuggestionSpecProtoOrBuilder {
        public Builder(GeneratedMessageLite suggestionSpecProto) {
            // The cast throws ClassCastException if the argument is any other GeneratedMessageLite
            // subclass.
            super((SuggestionSpecProto) suggestionSpecProto);
        }
    }
}
