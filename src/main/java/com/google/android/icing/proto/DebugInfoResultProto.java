/*
 * Holds a debug-info result made of a status message and a debug-info message, kept as
 * protobuf-lite fields. The protobuf runtime reaches those fields through the name list that p
 * builds. The static initializer creates and registers the shared default instance before any call
 * to p. The builder and default-instance branches of p both rely on that instance. p answers each
 * runtime request with a fresh instance, a builder, message info, a lazily created parser or the
 * default instance.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Parser;

public final class DebugInfoResultProto extends GeneratedMessageLite<DebugInfoResultProto, DebugInfoResultProto.Builder> implements DebugInfoResultProtoOrBuilder {
    private static final DebugInfoResultProto DEFAULT_INSTANCE;
    public static final int DEBUG_INFO_FIELD_NUMBER = 2;
    private static volatile Parser<DebugInfoResultProto> PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * Bit flags passed to the runtime as the first entry of the message-info objects, ahead of the
     * two message fields.
     */
    private int bitField0_;
    private DebugInfoProto debugInfo_;
    private StatusProto status_;

    // Dispatches the generated-message operations by the ordinal of the requested method.
    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite lite) {
        switch (method.ordinal()) {
            case 3:
                return new DebugInfoResultProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 2:
                // The names follow field-number order: status_ is field 1 and debugInfo_ is field
                // 2.
                Object[] objects = new Object[]{"bitField0_", "status_", "debugInfo_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 6:
                // Double-checked locking: the volatile PARSER is read once without a lock, then
                // read again inside the lock, so concurrent first calls publish a single parser.
                Parser<DebugInfoResultProto> parser = PARSER;
                if (parser == null) {
                    synchronized (DebugInfoResultProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 0:
                // Always returns byte 1 for every instance, because this message has no
                // per-instance check to run.
                return Byte.valueOf((byte) 1);
            case 1:
                // Returns null and stores nothing, so this branch keeps no state.
                return null;
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DebugInfoResultProto debugInfoResultProto = new DebugInfoResultProto();
        // The default instance must exist before p runs, because the builder and default-instance
        // branches return or wrap it.
        DEFAULT_INSTANCE = debugInfoResultProto;
        GeneratedMessageLite.registerDefaultInstance(DebugInfoResultProto.class, debugInfoResultProto);
    }

    public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<DebugInfoResultProto, Builder> implements DebugInfoResultProtoOrBuilder {
        /**
         * The cast makes passing any other message type fail with ClassCastException.
         */
        public Builder(GeneratedMessageLite lite) {
            super((DebugInfoResultProto) lite);
        }
    }
}
