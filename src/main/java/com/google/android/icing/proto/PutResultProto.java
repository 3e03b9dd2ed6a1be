/*
 * Holds a StatusProto, a PutDocumentStatsProto, a boolean flag and a URI string. setStatus changes
 * a given instance in place, and parseFrom decodes bytes using the registered default instance as
 * its prototype. The message getters return default instances for unset fields, so they never
 * return null. p serves the runtime exactly as in the other message classes here.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

public final class PutResultProto extends GeneratedMessageLite<PutResultProto, PutResultProto.Builder> implements PutResultProtoOrBuilder {
    private static final PutResultProto DEFAULT_INSTANCE;
    /**
     * Starts null and is filled on first request through p; volatile makes the assignment visible
     * to all threads.
     */
    private static volatile Parser<PutResultProto> PARSER = null;
    public static final int PUT_DOCUMENT_STATS_FIELD_NUMBER = 2;
    public static final int STATUS_FIELD_NUMBER = 1;
    public static final int URI_FIELD_NUMBER = 4;
    public static final int WAS_REPLACEMENT_FIELD_NUMBER = 3;
    /**
     * Bit 0 is set by setStatus to mark status_ as present.
     */
    private int bitField0_;
    private PutDocumentStatsProto putDocumentStats_;
    private StatusProto status_;
    /**
     * Initialised so that getUri does not return null on a message whose URI was never set.
     */
    private String uri_ = "";
    private boolean wasReplacement_;

    public static final class Builder extends GeneratedMessageLite.Builder<PutResultProto, Builder> implements PutResultProtoOrBuilder {
        public Builder(GeneratedMessageLite generatedMessageLite) {
            super((PutResultProto) generatedMessageLite);
        }
    }

    static {
        PutResultProto putResultProto = new PutResultProto();
        DEFAULT_INSTANCE = putResultProto;
        GeneratedMessageLite.registerDefaultInstance(PutResultProto.class, putResultProto);
    }

    /**
     * Stores the reference as given and marks it present. A null message throws
     * NullPointerException at getClass() before anything is written.
     */
    public static void setStatus(PutResultProto putResultProto, StatusProto statusProto) {
        putResultProto.getClass();
        putResultProto.status_ = statusProto;
        putResultProto.bitField0_ |= 1;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.o();
    }

    /**
     * Decodes with DEFAULT_INSTANCE as the prototype and uses the registry to resolve extensions;
     * malformed bytes throw InvalidProtocolBufferException.
     */
    public static PutResultProto parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (PutResultProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public final PutDocumentStatsProto getPutDocumentStats() {
        PutDocumentStatsProto putDocumentStatsProto = this.putDocumentStats_;
        // Returns PutDocumentStatsProto's default instance when unset, so chained reads such as
        // getTokenizationStats stay null-free.
        return putDocumentStatsProto == null ? PutDocumentStatsProto.getDefaultInstance() : putDocumentStatsProto;
    }

    public final StatusProto getStatus() {
        StatusProto statusProto = this.status_;
        // Returns StatusProto's default instance when setStatus was never called.
        return statusProto == null ? StatusProto.getDefaultInstance() : statusProto;
    }

    public final boolean getWasReplacement() {
        // False when unset, which is Java's default for a boolean field.
        return this.wasReplacement_;
    }

    public final String getUri() {
        return this.uri_;
    }

    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite message) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The names follow bitField0_ in field-number order: status_ is 1,
                // putDocumentStats_ is 2, wasReplacement_ is 3 and uri_ is 4.
                Object[] objects = {"bitField0_", "status_", "putDocumentStats_", "wasReplacement_", "uri_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PutResultProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is re-read inside the lock, so only one thread
                // creates the parser.
                Parser<PutResultProto> parser = PARSER;
                if (parser == null) {
                    synchronized (PutResultProto.class) {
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
