/*
 * Defines a protobuf-lite message of query statistics: mostly int counters and millisecond
 * timings, a few long sizes and booleans, and a nested SearchStats message that appears twice, as
 * parentSearchStats_ and childSearchStats_. Both message classes override p, which returns,
 * depending on the requested method's ordinal, the field layout, a fresh instance, a builder, the
 * shared default instance or a lazily created parser. Each static block must run first, since it
 * creates and registers the default instance that p and getDefaultInstance return. Only one setter
 * and one getter reach the outer fields directly.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

public final class QueryStatsProto extends GeneratedMessageLite<QueryStatsProto, QueryStatsProto.Builder> implements QueryStatsProtoOrBuilder {
    /**
     * The FIELD_NUMBER constants cover 1 to 27 with 9 unused, and p lists the fields in ascending
     * order of these numbers, not in declaration order.
     */
    public static final int CHILD_SEARCH_STATS_FIELD_NUMBER = 25;
    /**
     * Assigned once in the static block; getDefaultInstance and p's cases 2, 4 and 5 all use this
     * same object.
     */
    private static final QueryStatsProto DEFAULT_INSTANCE;
    public static final int DOCUMENT_RETRIEVAL_LATENCY_MS_FIELD_NUMBER = 14;
    public static final int IS_FIRST_PAGE_FIELD_NUMBER = 5;
    public static final int IS_JOIN_QUERY_FIELD_NUMBER = 23;
    public static final int JAVA_TO_NATIVE_JNI_LATENCY_MS_FIELD_NUMBER = 19;
    public static final int JOIN_LATENCY_MS_FIELD_NUMBER = 21;
    public static final int LATENCY_MS_FIELD_NUMBER = 10;
    public static final int LITE_INDEX_HIT_BUFFER_BYTE_SIZE_FIELD_NUMBER = 26;
    public static final int LITE_INDEX_HIT_BUFFER_UNSORTED_BYTE_SIZE_FIELD_NUMBER = 27;
    public static final int LOCK_ACQUISITION_LATENCY_MS_FIELD_NUMBER = 17;
    public static final int NATIVE_TO_JAVA_JNI_LATENCY_MS_FIELD_NUMBER = 20;
    public static final int NATIVE_TO_JAVA_START_TIMESTAMP_MS_FIELD_NUMBER = 18;
    public static final int NUM_DOCUMENTS_SCORED_FIELD_NUMBER = 8;
    public static final int NUM_JOINED_RESULTS_RETURNED_CURRENT_PAGE_FIELD_NUMBER = 22;
    public static final int NUM_NAMESPACES_FILTERED_FIELD_NUMBER = 2;
    public static final int NUM_RESULTS_RETURNED_CURRENT_PAGE_FIELD_NUMBER = 7;
    public static final int NUM_RESULTS_WITH_SNIPPETS_FIELD_NUMBER = 15;
    public static final int NUM_SCHEMA_TYPES_FILTERED_FIELD_NUMBER = 3;
    public static final int NUM_TERMS_FIELD_NUMBER = 1;
    public static final int PARENT_SEARCH_STATS_FIELD_NUMBER = 24;
    /**
     * Stays null until p is first asked for a parser; it is volatile so the unlocked first read in
     * p sees a fully built parser once another thread has stored it.
     */
    private static volatile Parser<QueryStatsProto> PARSER = null;
    public static final int PARSE_QUERY_LATENCY_MS_FIELD_NUMBER = 11;
    public static final int QUERY_LENGTH_FIELD_NUMBER = 16;
    public static final int RANKING_LATENCY_MS_FIELD_NUMBER = 13;
    public static final int RANKING_STRATEGY_FIELD_NUMBER = 4;
    public static final int REQUESTED_PAGE_SIZE_FIELD_NUMBER = 6;
    public static final int SCORING_LATENCY_MS_FIELD_NUMBER = 12;
    /**
     * Bit flags for the fields; setNativeToJavaJniLatencyMs ORs 0x40000 into it, and p lists this
     * word first in the layout.
     */
    private int bitField0_;
    /**
     * Starts as null, as does parentSearchStats_; both hold the nested SearchStats type and appear
     * in p's layout at field numbers 25 and 24.
     */
    private SearchStats childSearchStats_;
    private int documentRetrievalLatencyMs_;
    private boolean isFirstPage_;
    private boolean isJoinQuery_;
    private int javaToNativeJniLatencyMs_;
    private int joinLatencyMs_;
    private int latencyMs_;
    /**
     * These two sizes and nativeToJavaStartTimestampMs_ are the only long fields; every other
     * numeric field is an int.
     */
    private long liteIndexHitBufferByteSize_;
    private long liteIndexHitBufferUnsortedByteSize_;
    private int lockAcquisitionLatencyMs_;
    private int nativeToJavaJniLatencyMs_;
    private long nativeToJavaStartTimestampMs_;
    private int numDocumentsScored_;
    private int numJoinedResultsReturnedCurrentPage_;
    private int numNamespacesFiltered_;
    private int numResultsReturnedCurrentPage_;
    private int numResultsWithSnippets_;
    private int numSchemaTypesFiltered_;
    private int numTerms_;
    private SearchStats parentSearchStats_;
    private int parseQueryLatencyMs_;
    private int queryLength_;
    private int rankingLatencyMs_;
    /**
     * Held as a plain int; in p's layout the entry right after its name is the verifier from
     * ScoringSpecProto.RankingStrategy.Code.
     */
    private int rankingStrategy_;
    private int requestedPageSize_;
    private int scoringLatencyMs_;

    /**
     * Wraps a QueryStatsProto: the constructor casts its argument, so passing any other message
     * type throws ClassCastException, and p passes DEFAULT_INSTANCE.
     */
    public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<QueryStatsProto, Builder> implements QueryStatsProtoOrBuilder {
        public Builder(GeneratedMessageLite lite) {
            super((QueryStatsProto) lite);
        }
    }

    /**
     * Declares nothing of its own and serves as the common type of SearchStats and
     * SearchStats.Builder.
     */
    public interface SearchStatsOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Nested message of 15 fields numbered 1 to 15 with no gaps; it shares several field names
     * with the outer message but keeps its own bitField0_, default instance and parser.
     */
    public static final class SearchStats extends GeneratedMessageLite<SearchStats, SearchStats.Builder> implements SearchStatsOrBuilder {
        private static final SearchStats DEFAULT_INSTANCE;
        public static final int IS_NUMERIC_QUERY_FIELD_NUMBER = 9;
        public static final int NUM_DOCUMENTS_SCORED_FIELD_NUMBER = 6;
        public static final int NUM_FETCHED_HITS_INTEGER_INDEX_FIELD_NUMBER = 12;
        public static final int NUM_FETCHED_HITS_LITE_INDEX_FIELD_NUMBER = 10;
        public static final int NUM_FETCHED_HITS_MAIN_INDEX_FIELD_NUMBER = 11;
        public static final int NUM_NAMESPACES_FILTERED_FIELD_NUMBER = 3;
        public static final int NUM_SCHEMA_TYPES_FILTERED_FIELD_NUMBER = 4;
        public static final int NUM_TERMS_FIELD_NUMBER = 2;
        private static volatile Parser<SearchStats> PARSER = null;
        public static final int PARSE_QUERY_LATENCY_MS_FIELD_NUMBER = 7;
        public static final int QUERY_LENGTH_FIELD_NUMBER = 1;
        public static final int QUERY_PROCESSOR_LEXER_EXTRACT_TOKEN_LATENCY_MS_FIELD_NUMBER = 13;
        public static final int QUERY_PROCESSOR_PARSER_CONSUME_QUERY_LATENCY_MS_FIELD_NUMBER = 14;
        public static final int QUERY_PROCESSOR_QUERY_VISITOR_LATENCY_MS_FIELD_NUMBER = 15;
        public static final int RANKING_STRATEGY_FIELD_NUMBER = 5;
        public static final int SCORING_LATENCY_MS_FIELD_NUMBER = 8;
        private int bitField0_;
        private boolean isNumericQuery_;
        private int numDocumentsScored_;
        private int numFetchedHitsIntegerIndex_;
        private int numFetchedHitsLiteIndex_;
        private int numFetchedHitsMainIndex_;
        private int numNamespacesFiltered_;
        private int numSchemaTypesFiltered_;
        private int numTerms_;
        private int parseQueryLatencyMs_;
        private int queryLength_;
        private int queryProcessorLexerExtractTokenLatencyMs_;
        private int queryProcessorParserConsumeQueryLatencyMs_;
        private int queryProcessorQueryVisitorLatencyMs_;
        private int rankingStrategy_;
        private int scoringLatencyMs_;

        public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<SearchStats, Builder> implements SearchStatsOrBuilder {
            /**
             * Same cast rule as the outer Builder: only a SearchStats argument is accepted.
             */
            public Builder(GeneratedMessageLite lite) {
                super((SearchStats) lite);
            }
        }

        static {
            // Runs once, at class initialization; the object registered with GeneratedMessageLite
            // and DEFAULT_INSTANCE are the same instance.
            SearchStats defaultInstance = new SearchStats();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(SearchStats.class, defaultInstance);
        }

        // Dispatches on the ordinal of the requested method.
        @Override
        public final Object p(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite arg0) {
            switch (method.ordinal()) {
                case 0:
                    // Returns byte 1 without inspecting any field; arg0 is ignored in this case
                    // and in every other case.
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Holds 17 entries: bitField0_, the 15 field names in field-number order, and
                    // the RankingStrategy verifier placed right after rankingStrategy_.
                    Object[] objects = new Object[17];
                    objects[0] = "bitField0_";
                    objects[1] = "queryLength_";
                    objects[2] = "numTerms_";
                    objects[3] = "numNamespacesFiltered_";
                    objects[4] = "numSchemaTypesFiltered_";
                    objects[5] = "rankingStrategy_";
                    objects[6] = ScoringSpecProto.RankingStrategy.Code.CodeVerifier.verifier;
                    objects[7] = "numDocumentsScored_";
                    objects[8] = "parseQueryLatencyMs_";
                    objects[9] = "scoringLatencyMs_";
                    objects[10] = "isNumericQuery_";
                    objects[11] = "numFetchedHitsLiteIndex_";
                    objects[12] = "numFetchedHitsMainIndex_";
                    objects[13] = "numFetchedHitsIntegerIndex_";
                    objects[14] = "queryProcessorLexerExtractTokenLatencyMs_";
                    objects[15] = "queryProcessorParserConsumeQueryLatencyMs_";
                    objects[16] = "queryProcessorQueryVisitorLatencyMs_";
                    return newMessageInfo(DEFAULT_INSTANCE, "", objects);
                case 3:
                    // A new empty message on each call, distinct from DEFAULT_INSTANCE.
                    return new SearchStats();
                case 4:
                    return new Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Reading the volatile PARSER once into a local avoids a second volatile read
                    // on the common path, where the parser is already set.
                    Parser<SearchStats> parser = PARSER;
                    if (parser == null) {
                        Parser<SearchStats> parser2;
                        // Re-checks under the class lock so that racing threads create only one
                        // parser; a thread that loses the race returns the instance the winner
                        // stored.
                        synchronized (SearchStats.class) {
                            parser2 = PARSER;
                            if (parser2 == null) {
                                parser2 = new DefaultInstanceBasedParser<>();
                                PARSER = parser2;
                            }
                        }
                        return parser2;
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    static {
        // Same pattern as in SearchStats: the instance is created and registered once, before any
        // getDefaultInstance call can return it.
        QueryStatsProto defaultInstance = new QueryStatsProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(QueryStatsProto.class, defaultInstance);
    }

    /**
     * Writes the value and ORs 0x40000 (1 << 18) into bitField0_, leaving the other flag bits as
     * they are; a value of 0 still sets the bit, so the flag does not depend on the value. The
     * proto passed in is changed in place.
     */
    public static void setNativeToJavaJniLatencyMs(QueryStatsProto proto, int value) {
        proto.bitField0_ |= 0x40000;
        proto.nativeToJavaJniLatencyMs_ = value;
    }

    /**
     * Returns the same shared instance on every call.
     */
    public static QueryStatsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Reads the field directly and never consults bitField0_.
     */
    public final long getNativeToJavaStartTimestampMs() {
        return this.nativeToJavaStartTimestampMs_;
    }

    // Dispatches on the ordinal of the requested method.
    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite arg0) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Holds 28 entries: bitField0_, the 26 field names in ascending field-number
                // order, and the RankingStrategy verifier right after rankingStrategy_. The length
                // 28 must be raised with any added entry, or the last store throws
                // ArrayIndexOutOfBoundsException.
                Object[] objects = new Object[28];
                objects[0] = "bitField0_";
                objects[1] = "numTerms_";
                objects[2] = "numNamespacesFiltered_";
                objects[3] = "numSchemaTypesFiltered_";
                objects[4] = "rankingStrategy_";
                objects[5] = ScoringSpecProto.RankingStrategy.Code.CodeVerifier.verifier;
                objects[6] = "isFirstPage_";
                objects[7] = "requestedPageSize_";
                objects[8] = "numResultsReturnedCurrentPage_";
                objects[9] = "numDocumentsScored_";
                objects[10] = "latencyMs_";
                objects[11] = "parseQueryLatencyMs_";
                objects[12] = "scoringLatencyMs_";
                objects[13] = "rankingLatencyMs_";
                objects[14] = "documentRetrievalLatencyMs_";
                objects[15] = "numResultsWithSnippets_";
                objects[16] = "queryLength_";
                objects[17] = "lockAcquisitionLatencyMs_";
                objects[18] = "nativeToJavaStartTimestampMs_";
                objects[19] = "javaToNativeJniLatencyMs_";
                objects[20] = "nativeToJavaJniLatencyMs_";
                objects[21] = "joinLatencyMs_";
                objects[22] = "numJoinedResultsReturnedCurrentPage_";
                objects[23] = "isJoinQuery_";
                objects[24] = "parentSearchStats_";
                objects[25] = "childSearchStats_";
                objects[26] = "liteIndexHitBufferByteSize_";
                objects[27] = "liteIndexHitBufferUnsortedByteSize_";
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new QueryStatsProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Same double-checked lazy creation as in SearchStats, but locking on
                // QueryStatsProto.class.
                Parser<QueryStatsProto> parser = PARSER;
                if (parser == null) {
                    Parser<QueryStatsProto> parser2;
                    synchronized (QueryStatsProto.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new DefaultInstanceBasedParser<>();
                            PARSER = parser2;
                        }
                    }
                    return parser2;
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
