/*
 * Holds a status message and a repeated list of GetResultProto entries as a protobuf-lite message.
 * One default instance is created and registered when the class loads. The runtime then calls p to
 * get field metadata, new instances, builders, that default and a lazily created parser, each
 * built from or returning that default. The list starts as the shared empty list and status_
 * starts unset, so a fresh instance carries no results.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.Parser;

public final class BatchGetResultProto extends GeneratedMessageLite<BatchGetResultProto, BatchGetResultProto.Builder> implements BatchGetResultProtoOrBuilder {
    private static final BatchGetResultProto DEFAULT_INSTANCE;
    public static final int GET_RESULT_PROTOS_FIELD_NUMBER = 2;
    private static volatile Parser<BatchGetResultProto> PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 1;
    private int bitField0_;
    /**
     * Starts as the shared empty protobuf list rather than null, so reading it before anything is
     * added yields zero elements.
     */
    private Internal.ProtobufList<GetResultProto> getResultProtos_ = emptyProtobufList();
    private StatusProto status_;

    public static final class Builder extends GeneratedMessageLite.Builder<BatchGetResultProto, Builder> implements BatchGetResultProtoOrBuilder {
        /**
         * The argument is cast to BatchGetResultProto, so passing any other message type fails
         * with a ClassCastException.
         */
        public Builder(GeneratedMessageLite lite) {
            super((BatchGetResultProto) lite);
        }
    }

    static {
        // The default must be assigned and registered here, before any p case can return it or
        // build message info from it.
        BatchGetResultProto defaultInstance = new BatchGetResultProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BatchGetResultProto.class, defaultInstance);
    }

    // Answers the runtime's per-message requests, selected by the ordinal of the requested operation.
    @Override
    public final Object p(MethodToInvoke methodToInvoke, GeneratedMessageLite obj) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names follow field-number order, status (1) then the repeated results (2),
                // with the element class right after the repeated field; keep this order aligned
                // with the field-number constants.
                Object[] objArr = new Object[]{"bitField0_", "status_", "getResultProtos_", GetResultProto.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new BatchGetResultProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the re-read inside the lock stops two racing threads from each installing
                // their own parser.
                Parser<BatchGetResultProto> parser = PARSER;
                if (parser == null) {
                    synchronized (BatchGetResultProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>();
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
