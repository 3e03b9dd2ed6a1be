/*
 * Reports one flagged feature and which stores or indexes need rebuilding for it. The feature type
 * is stored as a raw int (field 1), followed by six rebuild flags as fields 2 to 7.
 * FlaggedFeatureType maps the wire numbers 0 to 6 to constants. Its verifier accepts exactly those
 * numbers, and it is passed together with featureType_ in the field list given to D. The p
 * dispatcher hands out instances, builders and a lazily created shared parser.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.Parser;

public final class IcingSearchEngineFeatureInfoProto extends GeneratedMessageLite<IcingSearchEngineFeatureInfoProto, IcingSearchEngineFeatureInfoProto.Builder> implements IcingSearchEngineFeatureInfoProtoOrBuilder {
    private static final IcingSearchEngineFeatureInfoProto DEFAULT_INSTANCE = new IcingSearchEngineFeatureInfoProto();
    public static final int FEATURE_TYPE_FIELD_NUMBER = 1;
    public static final int NEEDS_DOCUMENT_STORE_REBUILD_FIELD_NUMBER = 2;
    public static final int NEEDS_EMBEDDING_INDEX_REBUILD_FIELD_NUMBER = 7;
    public static final int NEEDS_INTEGER_INDEX_REBUILD_FIELD_NUMBER = 5;
    public static final int NEEDS_QUALIFIED_ID_JOIN_INDEX_REBUILD_FIELD_NUMBER = 6;
    public static final int NEEDS_SCHEMA_STORE_REBUILD_FIELD_NUMBER = 3;
    public static final int NEEDS_TERM_INDEX_REBUILD_FIELD_NUMBER = 4;
    private static volatile Parser<IcingSearchEngineFeatureInfoProto> PARSER;
    private int bitField0_;
    /**
     * Holds the enum's wire number rather than the enum itself, so the raw int survives here
     * whether or not the verifier accepts it.
     */
    private int featureType_;
    private boolean needsDocumentStoreRebuild_;
    private boolean needsEmbeddingIndexRebuild_;
    private boolean needsIntegerIndexRebuild_;
    private boolean needsQualifiedIdJoinIndexRebuild_;
    private boolean needsSchemaStoreRebuild_;
    private boolean needsTermIndexRebuild_;

    public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<IcingSearchEngineFeatureInfoProto, Builder> implements IcingSearchEngineFeatureInfoProtoOrBuilder {
        public Builder(GeneratedMessageLite generatedMessageLite) {
            super((IcingSearchEngineFeatureInfoProto) generatedMessageLite);
        }
    }

    /**
     * Each constant carries its wire number, which is kept equal to its ordinal (0 to 6). Adding a
     * constant means extending the verifier's ternary chain by hand, while the lookup by number
     * picks it up automatically through values().
     */
    public enum FlaggedFeatureType implements Internal.EnumLite {
        UNKNOWN(0),
        FEATURE_HAS_PROPERTY_OPERATOR(1),
        FEATURE_EMBEDDING_INDEX(2),
        FEATURE_SCORABLE_PROPERTIES(3),
        FEATURE_EMBEDDING_QUANTIZATION(4),
        FEATURE_SCHEMA_DATABASE(5),
        FEATURE_QUALIFIED_ID_JOIN_INDEX_V3(6);

        public final int number;

        public static final class FlaggedFeatureTypeVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier verifier = new FlaggedFeatureTypeVerifier();

            @Override // com.google.android.icing.protobuf.Internal.EnumVerifier
            public final boolean isInRange(int i) {
                // Maps i to a constant through nested ternaries and returns true only when the
                // result is non-null. For example, 3 yields FEATURE_SCORABLE_PROPERTIES and so
                // true, while 7 falls through to null and so false.
                return (i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? null : FlaggedFeatureType.FEATURE_QUALIFIED_ID_JOIN_INDEX_V3 : FlaggedFeatureType.FEATURE_SCHEMA_DATABASE : FlaggedFeatureType.FEATURE_EMBEDDING_QUANTIZATION : FlaggedFeatureType.FEATURE_SCORABLE_PROPERTIES : FlaggedFeatureType.FEATURE_EMBEDDING_INDEX : FlaggedFeatureType.FEATURE_HAS_PROPERTY_OPERATOR : FlaggedFeatureType.UNKNOWN) != null;
            }
        }

        @Override // com.google.android.icing.protobuf.Internal.EnumLite
        public final int getNumber() {
            return this.number;
        }

        private FlaggedFeatureType(int i) {
            this.number = i;
        }
    }

    static {
        GeneratedMessageLite.H(IcingSearchEngineFeatureInfoProto.class, DEFAULT_INSTANCE);
    }

    @Override // com.google.android.icing.protobuf.GeneratedMessageLite
    public final Object p(MethodToInvoke methodToInvoke, GeneratedMessageLite generatedMessageLite) {
        // cases follow the ordinals of MethodToInvoke
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names in field-number order, from featureType_ (1) to
                // needsEmbeddingIndexRebuild_ (7). The verifier sits right after featureType_, and
                // the rebuild flags are listed by number, not in their declaration order.
                return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "featureType_", FlaggedFeatureType.FlaggedFeatureTypeVerifier.verifier, "needsDocumentStoreRebuild_", "needsSchemaStoreRebuild_", "needsTermIndexRebuild_", "needsIntegerIndexRebuild_", "needsQualifiedIdJoinIndexRebuild_", "needsEmbeddingIndexRebuild_"});
            case 3:
                return new IcingSearchEngineFeatureInfoProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read followed by a locked re-check installs at most one parser,
                // even under concurrent first calls.
                Parser<IcingSearchEngineFeatureInfoProto> parser = PARSER;
                if (parser == null) {
                    synchronized (IcingSearchEngineFeatureInfoProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Requests outside the seven known ordinals throw instead of returning a value.
                throw new UnsupportedOperationException();
        }
    }
}
