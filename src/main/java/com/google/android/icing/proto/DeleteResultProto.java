/*
 * Carries a StatusProto and a DeleteStatsProto as a lite protobuf message, with helpers to set and
 * read the status, start a builder and parse from bytes. setStatus writes the field and marks bit
 * 0 of bitField0_. getStatus reads the field without checking that bit and falls back to
 * StatusProto's default instance while the field is null. Parsing and builders both start from the
 * shared default instance that the static block passes to H.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

public final class DeleteResultProto extends GeneratedMessageLite<DeleteResultProto, DeleteResultProto.Builder> implements DeleteResultProtoOrBuilder {
    public static final int DELETE_STATS_FIELD_NUMBER = 2;
    private static volatile Parser<DeleteResultProto> PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 1;
    private static final DeleteResultProto DEFAULT_INSTANCE = new DeleteResultProto();

    private int bitField0_;
    private DeleteStatsProto deleteStats_;
    private StatusProto status_;

    public static final class Builder extends GeneratedMessageLite.Builder<DeleteResultProto, Builder> implements DeleteResultProtoOrBuilder {
        public Builder(GeneratedMessageLite lite) {
            super((DeleteResultProto) lite);
        }
    }

    static {
        GeneratedMessageLite.H(DeleteResultProto.class, DEFAULT_INSTANCE);
    }

    /**
     * Mutates the given message in place and returns nothing. Bit 0x1 of bitField0_ records that
     * status (field 1) is set, so a bitField0_ of 0 becomes 1.
     */
    public static void setStatus(DeleteResultProto proto, StatusProto status) {
        proto.status_ = status;
        proto.bitField0_ |= 1;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.o();
    }

    /**
     * There is no catch, so the declared InvalidProtocolBufferException reaches the caller
     * unchanged; the result is cast to this class.
     */
    public static DeleteResultProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DeleteResultProto) GeneratedMessageLite.F(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final StatusProto getStatus() {
        // Null until setStatus runs, for example on a fresh instance, which is when the default
        // StatusProto is returned instead.
        StatusProto status = this.status_;
        return status == null ? StatusProto.getDefaultInstance() : status;
    }

    @Override // com.google.android.icing.protobuf.GeneratedMessageLite
    public final Object p(GeneratedMessageLite.MethodToInvoke invoke, GeneratedMessageLite lite) {
        switch (invoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "status_", "deleteStats_"});
            case 3:
                return new DeleteResultProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER gives every caller the same parser
                // instance.
                Parser<DeleteResultProto> parser = PARSER;
                if (parser == null) {
                    synchronized (DeleteResultProto.class) {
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
