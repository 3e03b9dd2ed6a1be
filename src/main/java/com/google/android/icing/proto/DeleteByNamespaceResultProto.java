/*
 * Holds the result of a delete-by-namespace operation: a status message (field 1) and a
 * delete-stats message (field 2), kept as protobuf-lite fields. The static initializer registers
 * the default instance before p serves the builder or default-instance requests. p also builds
 * message info from the field-name list and creates the parser lazily behind a lock.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Parser;

public final class DeleteByNamespaceResultProto extends GeneratedMessageLite<DeleteByNamespaceResultProto, DeleteByNamespaceResultProto.Builder> implements DeleteByNamespaceResultProtoOrBuilder {
    public static final int DELETE_STATS_FIELD_NUMBER = 2;
    private static final DeleteByNamespaceResultProto DEFAULT_INSTANCE;
    private static volatile Parser<DeleteByNamespaceResultProto> PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * Bit flags that lead the message-info objects, ahead of status_ and deleteStats_.
     */
    private int bitField0_;
    private DeleteStatsProto deleteStats_;
    private StatusProto status_;

    public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<DeleteByNamespaceResultProto, Builder> implements DeleteByNamespaceResultProtoOrBuilder {
        public Builder(GeneratedMessageLite lite) {
            super((DeleteByNamespaceResultProto) lite);
        }
    }

    // Dispatches the generated-message operations by the ordinal of the requested method.
    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite lite) {
        switch (method.ordinal()) {
            case 3:
                return new DeleteByNamespaceResultProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 2:
                // Order matches the field numbers: status_ (1) before deleteStats_ (2).
                Object[] objects = new Object[]{"bitField0_", "status_", "deleteStats_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 6:
                // Double-checked locking on the volatile PARSER, so only one parser is created
                // even when several threads race on the first request.
                Parser<DeleteByNamespaceResultProto> parser = PARSER;
                if (parser == null) {
                    synchronized (DeleteByNamespaceResultProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 0:
                // Always byte 1, the same answer for every instance.
                return Byte.valueOf((byte) 1);
            case 1:
                // Returns null and records nothing.
                return null;
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DeleteByNamespaceResultProto deleteByNamespaceResultProto = new DeleteByNamespaceResultProto();
        // Must run before p, because the builder branch wraps DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = deleteByNamespaceResultProto;
        GeneratedMessageLite.registerDefaultInstance(DeleteByNamespaceResultProto.class, deleteByNamespaceResultProto);
    }
}
