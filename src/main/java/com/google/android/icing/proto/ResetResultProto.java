/*
 * Defines a protobuf-lite message with one StatusProto field, field number 1, that can be set
 * directly, read with a default fallback, built through newBuilder or parsed from bytes. Parsing
 * and building start from the default instance that the static block creates. The p override
 * supplies the layout, new instances, a builder and a lazily created parser.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

public final class ResetResultProto extends GeneratedMessageLite<ResetResultProto, ResetResultProto.Builder> implements ResetResultProtoOrBuilder {
    private static final ResetResultProto DEFAULT_INSTANCE;
    public static final int STATUS_FIELD_NUMBER = 1;
    private static volatile Parser<ResetResultProto> PARSER = null;
    private int bitField0_;
    private StatusProto status_;

    public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<ResetResultProto, Builder> implements ResetResultProtoOrBuilder {
        public Builder(GeneratedMessageLite lite) {
            super((ResetResultProto) lite);
        }
    }

    static {
        ResetResultProto defaultInstance = new ResetResultProto();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ResetResultProto.class, defaultInstance);
    }

    /**
     * Stores the reference and ORs bit 1 into bitField0_; with null the bit is still set, and
     * getStatus then falls back to the default StatusProto.
     */
    public static void setStatus(ResetResultProto proto, StatusProto status) {
        proto.status_ = status;
        proto.bitField0_ |= 1;
    }

    public static ResetResultProto.Builder newBuilder() {
        // The cast fails with ClassCastException if o() returns anything other than this Builder
        // type.
        return (ResetResultProto.Builder) DEFAULT_INSTANCE.o();
    }

    /**
     * Uses the default instance as the prototype for parsing; bad bytes surface as the declared
     * InvalidProtocolBufferException.
     */
    public static ResetResultProto parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (ResetResultProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    /**
     * Never returns null: an unset or null status_ yields StatusProto.getDefaultInstance(), and
     * bitField0_ is not consulted.
     */
    public final StatusProto getStatus() {
        StatusProto status = this.status_;
        return status == null ? StatusProto.getDefaultInstance() : status;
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
                Object[] objects = new Object[2];
                objects[0] = "bitField0_";
                objects[1] = "status_";
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ResetResultProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: the volatile PARSER is read once without the lock,
                // then again under the class lock, so only one parser is stored.
                Parser<ResetResultProto> parser = PARSER;
                if (parser == null) {
                    Parser<ResetResultProto> parser2;
                    synchronized (ResetResultProto.class) {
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
