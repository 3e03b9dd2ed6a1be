/*
 * Holds eight int counters and timings about a delete-by-query run as a lite protobuf message. All
 * callbacks from the base class go through the single dispatch method p, which serves the default
 * instance, fresh instances, builders over that instance and one lazily created shared parser. The
 * field-name array passed to D lists bitField0_ first and then each field in the order of its
 * field-number constant, 1 through 8.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Parser;

public final class DeleteByQueryStatsProto extends GeneratedMessageLite<DeleteByQueryStatsProto, DeleteByQueryStatsProto.Builder> implements DeleteByQueryStatsProtoOrBuilder {
    public static final int DOCUMENT_REMOVAL_LATENCY_MS_FIELD_NUMBER = 8;
    public static final int LATENCY_MS_FIELD_NUMBER = 1;
    public static final int NUM_DOCUMENTS_DELETED_FIELD_NUMBER = 2;
    public static final int NUM_NAMESPACES_FILTERED_FIELD_NUMBER = 5;
    public static final int NUM_SCHEMA_TYPES_FILTERED_FIELD_NUMBER = 6;
    public static final int NUM_TERMS_FIELD_NUMBER = 4;
    /**
     * Volatile so that a parser published under the class lock in p is seen fully built by threads
     * that read this field without the lock.
     */
    private static volatile Parser<DeleteByQueryStatsProto> PARSER = null;
    public static final int PARSE_QUERY_LATENCY_MS_FIELD_NUMBER = 7;
    public static final int QUERY_LENGTH_FIELD_NUMBER = 3;
    /**
     * Must be declared above the static block: static initializers run in textual order, and that
     * block passes this value to H.
     */
    private static final DeleteByQueryStatsProto DEFAULT_INSTANCE = new DeleteByQueryStatsProto();

    private int bitField0_;
    private int documentRemovalLatencyMs_;
    private int latencyMs_;
    private int numDocumentsDeleted_;
    private int numNamespacesFiltered_;
    private int numSchemaTypesFiltered_;
    private int numTerms_;
    private int parseQueryLatencyMs_;
    private int queryLength_;

    public static final class Builder extends GeneratedMessageLite.Builder<DeleteByQueryStatsProto, Builder> implements DeleteByQueryStatsProtoOrBuilder {
        public Builder(GeneratedMessageLite lite) {
            // The cast throws ClassCastException for any other message type; p always passes
            // DEFAULT_INSTANCE here.
            super((DeleteByQueryStatsProto) lite);
        }
    }

    static {
        GeneratedMessageLite.H(DeleteByQueryStatsProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke invoke, GeneratedMessageLite lite) {
        switch (invoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "latencyMs_", "numDocumentsDeleted_", "queryLength_", "numTerms_", "numNamespacesFiltered_", "numSchemaTypesFiltered_", "parseQueryLatencyMs_", "documentRemovalLatencyMs_"});
            case 3:
                return new DeleteByQueryStatsProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The unlocked read covers the usual case. The second read inside the lock stops
                // two threads that race on the first call from each installing their own parser.
                Parser<DeleteByQueryStatsProto> parser = PARSER;
                if (parser == null) {
                    synchronized (DeleteByQueryStatsProto.class) {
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
