/*
 * Carries the outcome of a batch put as a protobuf-lite message: a repeated list of
 * PutResultProto, a PersistToDiskResultProto and a status. A default instance is registered at
 * class load and backs newBuilder, parseFrom and every case of p. Presence of the singular fields
 * is tracked in bitField0_, which setStatus updates directly alongside status_. Getters never
 * return an unset nested message as a raw field: the persist result falls back to its type's
 * default instance, and the list starts as an empty protobuf list.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

public final class BatchPutResultProto extends GeneratedMessageLite<BatchPutResultProto, BatchPutResultProto.Builder> implements BatchPutResultProtoOrBuilder {
    private static final BatchPutResultProto DEFAULT_INSTANCE;
    private static volatile Parser<BatchPutResultProto> PARSER = null;
    public static final int PERSIST_TO_DISK_RESULT_PROTO_FIELD_NUMBER = 2;
    public static final int PUT_RESULT_PROTOS_FIELD_NUMBER = 1;
    public static final int STATUS_FIELD_NUMBER = 3;
    private int bitField0_;
    private PersistToDiskResultProto persistToDiskResultProto_;
    private Internal.ProtobufList<PutResultProto> putResultProtos_ = emptyProtobufList();
    private StatusProto status_;

    public static final class Builder extends GeneratedMessageLite.Builder<BatchPutResultProto, Builder> implements BatchPutResultProtoOrBuilder {
        public Builder(GeneratedMessageLite lite) {
            // The argument is cast to BatchPutResultProto, so any other message type fails with a
            // ClassCastException.
            super((BatchPutResultProto) lite);
        }
    }

    static {
        // Built and registered before newBuilder, parseFrom or p can use DEFAULT_INSTANCE.
        BatchPutResultProto defaultInstance = new BatchPutResultProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BatchPutResultProto.class, defaultInstance);
    }

    /**
     * Static rather than instance-scoped: it writes the given proto's fields directly. It sets bit
     * value 2 with OR, so other bits are kept, for example bitField0_ 1 becomes 3 and 0 becomes 2.
     */
    public static void setStatus(BatchPutResultProto proto, StatusProto status) {
        proto.status_ = status;
        proto.bitField0_ |= 2;
    }

    public static Builder newBuilder() {
        // Delegates to DEFAULT_INSTANCE.o() and casts the result to Builder.
        return (Builder) DEFAULT_INSTANCE.o();
    }

    /**
     * Parses using DEFAULT_INSTANCE as the prototype with the given extension registry; malformed
     * bytes surface as InvalidProtocolBufferException.
     */
    public static BatchPutResultProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (BatchPutResultProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final PersistToDiskResultProto getPersistToDiskResultProto() {
        PersistToDiskResultProto persistToDiskResultProto = this.persistToDiskResultProto_;
        // An unset field reads as PersistToDiskResultProto's default instance, so callers can
        // chain getters on the result.
        return persistToDiskResultProto == null ? PersistToDiskResultProto.getDefaultInstance() : persistToDiskResultProto;
    }

    public final Internal.ProtobufList getPutResultProtosList() {
        // Returns the backing list itself, not a copy.
        return putResultProtos_;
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
                // Fields are listed in field-number order 1, 2, 3 (put results, persist result,
                // status), with PutResultProto.class after the repeated field; this order must
                // match the field-number constants.
                Object[] objArr = new Object[]{"bitField0_", "putResultProtos_", PutResultProto.class, "persistToDiskResultProto_", "status_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new BatchPutResultProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Volatile read then a locked re-check, so at most one parser is installed even
                // when threads race on first use.
                Parser<BatchPutResultProto> parser = PARSER;
                if (parser == null) {
                    synchronized (BatchPutResultProto.class) {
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
