/*
 * Holds size and latency figures in eleven int fields plus one nested TokenizationStats message
 * that carries two token counts. The outer class and the nested class follow one pattern. A static
 * block builds and registers the default instance, and p serves message info, new instances,
 * builders, the default instance and a lazily created parser. getTokenizationStats never returns
 * null: when the nested field is unset it returns TokenizationStats' default instance. No setters
 * are defined in this class, so the fields change only through the runtime.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

public final class PutDocumentStatsProto extends GeneratedMessageLite<PutDocumentStatsProto, PutDocumentStatsProto.Builder> implements PutDocumentStatsProtoOrBuilder {
    public static final int DOCUMENT_SIZE_FIELD_NUMBER = 5;
    public static final int DOCUMENT_STORE_LATENCY_MS_FIELD_NUMBER = 2;
    private static final PutDocumentStatsProto DEFAULT_INSTANCE;
    public static final int EMBEDDING_INDEX_LATENCY_MS_FIELD_NUMBER = 12;
    public static final int INDEX_LATENCY_MS_FIELD_NUMBER = 3;
    public static final int INDEX_MERGE_LATENCY_MS_FIELD_NUMBER = 4;
    public static final int INTEGER_INDEX_LATENCY_MS_FIELD_NUMBER = 8;
    public static final int LATENCY_MS_FIELD_NUMBER = 1;
    public static final int LITE_INDEX_SORT_LATENCY_MS_FIELD_NUMBER = 10;
    public static final int METADATA_TERM_INDEX_LATENCY_MS_FIELD_NUMBER = 11;
    /**
     * Null until p is first asked for a parser; volatile so the published parser is seen by every
     * thread.
     */
    private static volatile Parser<PutDocumentStatsProto> PARSER = null;
    public static final int QUALIFIED_ID_JOIN_INDEX_LATENCY_MS_FIELD_NUMBER = 9;
    public static final int TERM_INDEX_LATENCY_MS_FIELD_NUMBER = 7;
    public static final int TOKENIZATION_STATS_FIELD_NUMBER = 6;
    /**
     * Presence flags for the fields below; no method in this class writes them.
     */
    private int bitField0_;
    private int documentSize_;
    private int documentStoreLatencyMs_;
    private int embeddingIndexLatencyMs_;
    private int indexLatencyMs_;
    private int indexMergeLatencyMs_;
    private int integerIndexLatencyMs_;
    private int latencyMs_;
    private int liteIndexSortLatencyMs_;
    private int metadataTermIndexLatencyMs_;
    private int qualifiedIdJoinIndexLatencyMs_;
    private int termIndexLatencyMs_;
    /**
     * Null until assigned; read it through getTokenizationStats, which substitutes the default
     * instance.
     */
    private TokenizationStats tokenizationStats_;

    public static final class Builder extends GeneratedMessageLite.Builder<PutDocumentStatsProto, Builder> implements PutDocumentStatsProtoOrBuilder {
        public Builder(GeneratedMessageLite generatedMessageLite) {
            super((PutDocumentStatsProto) generatedMessageLite);
        }
    }

    /**
     * Nested message with two int counts, built on the same default-instance and p pattern as the
     * outer class.
     */
    public static final class TokenizationStats extends GeneratedMessageLite<TokenizationStats, TokenizationStats.Builder> implements TokenizationStatsOrBuilder {
        private static final TokenizationStats DEFAULT_INSTANCE;
        public static final int NUM_METADATA_TOKENS_INDEXED_FIELD_NUMBER = 3;
        public static final int NUM_TOKENS_INDEXED_FIELD_NUMBER = 1;
        private static volatile Parser<TokenizationStats> PARSER;
        /**
         * Presence flags for the two counts; nothing in this class writes them.
         */
        private int bitField0_;
        private int numMetadataTokensIndexed_;
        private int numTokensIndexed_;

        public static final class Builder extends GeneratedMessageLite.Builder<TokenizationStats, Builder> implements TokenizationStatsOrBuilder {
            public Builder(GeneratedMessageLite generatedMessageLite) {
                super((TokenizationStats) generatedMessageLite);
            }
        }

        static {
            TokenizationStats tokenizationStats = new TokenizationStats();
            DEFAULT_INSTANCE = tokenizationStats;
            GeneratedMessageLite.registerDefaultInstance(TokenizationStats.class, tokenizationStats);
        }

        public static TokenizationStats getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Object p(GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite message) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // The names follow bitField0_ in field-number order: numTokensIndexed_ is
                    // field 1 and numMetadataTokensIndexed_ is field 3; no field 2 is declared
                    // here.
                    Object[] objects = {"bitField0_", "numTokensIndexed_", "numMetadataTokensIndexed_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new TokenizationStats();
                case 4:
                    return new Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // The same double-checked locking as the outer class, guarded by the nested
                    // class's own lock.
                    Parser<TokenizationStats> parser = PARSER;
                    if (parser == null) {
                        synchronized (TokenizationStats.class) {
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
    }

    public interface TokenizationStatsOrBuilder extends MessageLiteOrBuilder {
    }

    static {
        PutDocumentStatsProto putDocumentStatsProto = new PutDocumentStatsProto();
        DEFAULT_INSTANCE = putDocumentStatsProto;
        GeneratedMessageLite.registerDefaultInstance(PutDocumentStatsProto.class, putDocumentStatsProto);
    }

    public static PutDocumentStatsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final TokenizationStats getTokenizationStats() {
        TokenizationStats tokenizationStats = this.tokenizationStats_;
        // A freshly constructed message has tokenizationStats_ set to null, so callers get the
        // nested default instance instead of having to check for null.
        return tokenizationStats == null ? TokenizationStats.getDefaultInstance() : tokenizationStats;
    }

    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite message) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The twelve names after bitField0_ run in field-number order 1 to 12, matching
                // the FIELD_NUMBER constants. For example, documentSize_ is fifth because its
                // number is 5, and tokenizationStats_ is sixth because its number is 6.
                Object[] objects = {"bitField0_", "latencyMs_", "documentStoreLatencyMs_", "indexLatencyMs_",
                        "indexMergeLatencyMs_", "documentSize_", "tokenizationStats_", "termIndexLatencyMs_",
                        "integerIndexLatencyMs_", "qualifiedIdJoinIndexLatencyMs_", "liteIndexSortLatencyMs_",
                        "metadataTermIndexLatencyMs_", "embeddingIndexLatencyMs_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PutDocumentStatsProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking, so at most one parser is ever stored in PARSER.
                Parser<PutDocumentStatsProto> parser = PARSER;
                if (parser == null) {
                    synchronized (PutDocumentStatsProto.class) {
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
}
