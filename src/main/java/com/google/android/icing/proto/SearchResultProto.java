/*
 * Defines a protocol buffer lite message for a search response: a status, a list of per-document
 * results, optional debug info, a next-page token and query statistics. Each nested message type
 * keeps a registered default instance and routes runtime requests through a single dispatch method
 * that creates instances, builders, schema info and a lazily created parser. Getters for singular
 * message fields fall back to the matching default instance, so callers never see null. The static
 * helpers J and K write a field straight into an existing message and set its presence bit,
 * bypassing the builder.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

public final class SearchResultProto extends GeneratedMessageLite<SearchResultProto, SearchResultProto.Builder> implements SearchResultProtoOrBuilder {
    /**
     * Wire field numbers are status 1, results 2, debug info 3, next page token 4 and query stats
     * 5; they are declared alphabetically, not in number order.
     */
    public static final int DEBUG_INFO_FIELD_NUMBER = 3;
    private static final SearchResultProto DEFAULT_INSTANCE;
    public static final int NEXT_PAGE_TOKEN_FIELD_NUMBER = 4;
    /**
     * Kept volatile so that the double-checked locking in the GET_PARSER case publishes a fully
     * built parser to other threads.
     */
    private static volatile Parser<SearchResultProto> PARSER = null;
    public static final int QUERY_STATS_FIELD_NUMBER = 5;
    public static final int RESULTS_FIELD_NUMBER = 2;
    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * Presence bits for the singular fields; J sets bit 1 for status and K sets bit 8 for query
     * stats.
     */
    private int bitField0_;
    private DebugInfoProto debugInfo_;
    private long nextPageToken_;
    private QueryStatsProto queryStats_;
    /**
     * Starts as the shared empty list, so a freshly created message reports zero results.
     */
    private Internal.ProtobufList < ResultProto > results_ = GeneratedMessageLite.emptyProtobufList();
    private StatusProto status_;

    /**
     * The constructor casts its argument, so passing any other message type throws
     * ClassCastException.
     */
    public static final class Builder extends GeneratedMessageLite.Builder < SearchResultProto, Builder > implements SearchResultProtoOrBuilder {
        public Builder(GeneratedMessageLite lite) {
            super((SearchResultProto) lite);
        }
    }

    /**
     * Carries only the text of the executed query, tracked with its own presence bits.
     */
    public static final class DebugInfoProto extends GeneratedMessageLite<DebugInfoProto, com.google.android.icing.proto.SearchResultProto.DebugInfoProto.Builder> implements DebugInfoProtoOrBuilder {
        private static final DebugInfoProto DEFAULT_INSTANCE;
        public static final int EXECUTED_QUERY_FIELD_NUMBER = 3;
        private static volatile Parser<DebugInfoProto> PARSER = null;
        private int bitField0_;
        private String executedQuery_ = "";

        public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<DebugInfoProto, com.google.android.icing.proto.SearchResultProto.DebugInfoProto.Builder> implements DebugInfoProtoOrBuilder {
            public Builder(GeneratedMessageLite lite) {
                super((DebugInfoProto) lite);
            }
        }

        static {
            // Registering the default instance lets the runtime look it up by class, and
            // newBuilder and the dispatch method depend on DEFAULT_INSTANCE having been set here
            // first.
            DebugInfoProto debugInfoProto = new DebugInfoProto();
            DEFAULT_INSTANCE = debugInfoProto;
            GeneratedMessageLite.registerDefaultInstance(DebugInfoProto.class, debugInfoProto);
        }

        @Override
        public final Object p(MethodToInvoke method, GeneratedMessageLite lite) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new DebugInfoProto();
                case NEW_BUILDER:
                    return new Builder(DEFAULT_INSTANCE);
                case BUILD_MESSAGE_INFO:
                    // The field names are listed for the runtime's schema and have to match the
                    // declared field names exactly.
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "executedQuery_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Read the volatile field once, then check again under the class lock so that
                    // only one parser is ever installed, even when several threads ask at the same
                    // time.
                    Parser<DebugInfoProto> parser = PARSER;
                    if (parser == null) {
                        synchronized (DebugInfoProto.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>();
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                // Reports the message as always initialized, because no field is checked as
                // required; the SET request is therefore ignored.
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    // Any dispatch request not handled above is rejected instead of returning
                    // null.
                    throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * One search hit with a document, snippet, score, extra scores and nested joined hits of the
     * same type, so results can form a tree of any depth.
     */
    public static final class ResultProto extends GeneratedMessageLite<ResultProto, com.google.android.icing.proto.SearchResultProto.ResultProto.Builder> implements ResultProtoOrBuilder {
        public static final int ADDITIONAL_SCORES_FIELD_NUMBER = 5;
        private static final ResultProto DEFAULT_INSTANCE;
        public static final int DOCUMENT_FIELD_NUMBER = 1;
        public static final int JOINED_RESULTS_FIELD_NUMBER = 4;
        private static volatile Parser<ResultProto> PARSER = null;
        public static final int SCORE_FIELD_NUMBER = 3;
        public static final int SNIPPET_FIELD_NUMBER = 2;
        private Internal.DoubleList additionalScores_ = GeneratedMessageLite.emptyDoubleList();
        /**
         * A value of -1 means the packed size of additionalScores_ has not been computed yet.
         */
        private int additionalScoresMemoizedSerializedSize = -1;
        private int bitField0_;
        private DocumentProto document_;
        private Internal.ProtobufList < ResultProto > joinedResults_ = GeneratedMessageLite.emptyProtobufList();
        private double score_;
        private SnippetProto snippet_;

        public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<ResultProto, com.google.android.icing.proto.SearchResultProto.ResultProto.Builder> implements ResultProtoOrBuilder {
            public Builder(GeneratedMessageLite lite) {
                super((ResultProto) lite);
            }
        }

        static {
            ResultProto resultProto = new ResultProto();
            DEFAULT_INSTANCE = resultProto;
            GeneratedMessageLite.registerDefaultInstance(ResultProto.class, resultProto);
        }

        public final double getAdditionalScores(int index) {
            return this.additionalScores_.getDouble(index);
        }

        public final int getAdditionalScoresCount() {
            return this.additionalScores_.size();
        }

        /**
         * Returns the shared default DocumentProto when no document was set, so this never returns
         * null.
         */
        public final DocumentProto getDocument() {
            DocumentProto documentProto = this.document_;
            return documentProto == null ? DocumentProto.getDefaultInstance() : documentProto;
        }

        /**
         * Indexes straight into the list, so an index outside 0 to getJoinedResultsCount() minus 1
         * throws.
         */
        public final ResultProto getJoinedResults(int index) {
            return this.joinedResults_.get(index);
        }

        public final int getJoinedResultsCount() {
            return this.joinedResults_.size();
        }

        public final double getScore() {
            return this.score_;
        }

        public final SnippetProto getSnippet() {
            SnippetProto snippetProto = this.snippet_;
            return snippetProto == null ? SnippetProto.getDefaultInstance() : snippetProto;
        }

        /**
         * Tests bit 2 of bitField0_; getSnippet still returns a default instance when the bit is
         * clear.
         */
        public final boolean hasSnippet() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public final Object p(MethodToInvoke method, GeneratedMessageLite lite) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ResultProto();
                case NEW_BUILDER:
                    return new Builder(DEFAULT_INSTANCE);
                case BUILD_MESSAGE_INFO:
                    // ResultProto.class follows joinedResults_ so the runtime knows the element
                    // type of that repeated message list.
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "document_", "snippet_", "score_", "joinedResults_", ResultProto.class, "additionalScores_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ResultProto> parser = PARSER;
                    if (parser == null) {
                        synchronized (ResultProto.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>();
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public interface ResultProtoOrBuilder extends MessageLiteOrBuilder {
    }

    public interface DebugInfoProtoOrBuilder extends MessageLiteOrBuilder {
    }

    static {
        // Must run before newBuilder or the dispatch method is used, since both read
        // DEFAULT_INSTANCE.
        SearchResultProto searchResultProto = new SearchResultProto();
        DEFAULT_INSTANCE = searchResultProto;
        GeneratedMessageLite.registerDefaultInstance(SearchResultProto.class, searchResultProto);
    }

    /**
     * Stores the status in place and sets presence bit 1; any other holder of the same instance
     * sees the change.
     */
    public static void J(SearchResultProto searchResultProto, StatusProto statusProto) {
        searchResultProto.status_ = statusProto;
        searchResultProto.bitField0_ = 1 | searchResultProto.bitField0_;
    }

    /**
     * Stores the query stats in place and ORs in presence bit 8, leaving the other presence bits
     * unchanged.
     */
    public static void K(SearchResultProto searchResultProto, QueryStatsProto queryStatsProto) {
        searchResultProto.queryStats_ = queryStatsProto;
        searchResultProto.bitField0_ |= 8;
    }

    /**
     * The builder starts from the shared empty default instance, so every field begins unset.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final long getNextPageToken() {
        return this.nextPageToken_;
    }

    /**
     * Falls back to the default QueryStatsProto when none was set.
     */
    public final QueryStatsProto getQueryStats() {
        QueryStatsProto queryStatsProto = this.queryStats_;
        return queryStatsProto == null ? QueryStatsProto.getDefaultInstance() : queryStatsProto;
    }

    /**
     * Throws for an index outside 0 to getResultsCount() minus 1.
     */
    public final ResultProto getResults(int index) {
        return this.results_.get(index);
    }

    public final int getResultsCount() {
        return this.results_.size();
    }

    public final StatusProto getStatus() {
        StatusProto statusProto = this.status_;
        return statusProto == null ? StatusProto.getDefaultInstance() : statusProto;
    }

    /**
     * Central dispatch that the runtime calls for instance creation, builder creation, schema
     * info, the default instance and the parser.
     */
    @Override
    public final Object p(MethodToInvoke method, GeneratedMessageLite lite) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SearchResultProto();
            case NEW_BUILDER:
                return new Builder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // ResultProto.class after results_ gives the element type of the repeated results
                // list.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "status_", "results_", ResultProto.class, "debugInfo_", "nextPageToken_", "queryStats_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SearchResultProto> parser = PARSER;
                if (parser == null) {
                    synchronized (SearchResultProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
