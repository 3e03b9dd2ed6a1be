/*
 * Pairs a StatusProto with a DeleteStatsProto as a lite protobuf message. The static block hands
 * the already-built default instance to H. The dispatch method p returns that instance, new
 * instances, builders over it, or a single parser created once under the class lock.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Parser;

public final class DeleteBySchemaTypeResultProto extends GeneratedMessageLite<DeleteBySchemaTypeResultProto, DeleteBySchemaTypeResultProto.Builder> implements DeleteBySchemaTypeResultProtoOrBuilder {
    public static final int DELETE_STATS_FIELD_NUMBER = 2;
    private static volatile Parser<DeleteBySchemaTypeResultProto> PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * Built before the static block runs, so H never receives null.
     */
    private static final DeleteBySchemaTypeResultProto DEFAULT_INSTANCE = new DeleteBySchemaTypeResultProto();

    private int bitField0_;
    private DeleteStatsProto deleteStats_;
    private StatusProto status_;

    public static final class Builder extends GeneratedMessageLite.Builder<DeleteBySchemaTypeResultProto, Builder> implements DeleteBySchemaTypeResultProtoOrBuilder {
        public Builder(GeneratedMessageLite lite) {
            super((DeleteBySchemaTypeResultProto) lite);
        }
    }

    static {
        GeneratedMessageLite.H(DeleteBySchemaTypeResultProto.class, DEFAULT_INSTANCE);
    }

    @Override // com.google.android.icing.protobuf.GeneratedMessageLite
    public final Object p(GeneratedMessageLite.MethodToInvoke invoke, GeneratedMessageLite lite) {
        switch (invoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Lists bitField0_ and then status_ and deleteStats_, in the order of their field
                // numbers 1 and 2.
                return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "status_", "deleteStats_"});
            case 3:
                return new DeleteBySchemaTypeResultProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile field once into a local and re-checks it under the lock, so
                // concurrent first calls all end up with the same parser.
                Parser<DeleteBySchemaTypeResultProto> parser = PARSER;
                if (parser == null) {
                    synchronized (DeleteBySchemaTypeResultProto.class) {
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
