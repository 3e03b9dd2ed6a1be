/*
 * Defines a protobuf-lite message with a single StatusProto field, field number 1, and no
 * accessors of its own. Its p override returns a two-entry layout, a new instance, a builder over
 * the default instance, that default instance, or a parser created once under a class lock. The
 * static block must create and register the default instance before p can return it.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Parser;

public final class ReportUsageResultProto extends GeneratedMessageLite<ReportUsageResultProto, ReportUsageResultProto.Builder> implements ReportUsageResultProtoOrBuilder {
    private static final ReportUsageResultProto DEFAULT_INSTANCE;
    public static final int STATUS_FIELD_NUMBER = 1;
    private static volatile Parser<ReportUsageResultProto> PARSER = null;
    private int bitField0_;
    /**
     * Starts as null; p lists it after bitField0_ as the only field.
     */
    private StatusProto status_;

    public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<ReportUsageResultProto, Builder> implements ReportUsageResultProtoOrBuilder {
        public Builder(GeneratedMessageLite lite) {
            super((ReportUsageResultProto) lite);
        }
    }

    static {
        ReportUsageResultProto defaultInstance = new ReportUsageResultProto();
        DEFAULT_INSTANCE = defaultInstance;
        // Calls the inherited static registerDefaultInstance unqualified; QueryStatsProto makes
        // the same call through GeneratedMessageLite.
        registerDefaultInstance(ReportUsageResultProto.class, defaultInstance);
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
                return new ReportUsageResultProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Read once without locking; only when it is null does the code take the class
                // lock and check again, so just one parser is ever stored.
                Parser<ReportUsageResultProto> parser = PARSER;
                if (parser == null) {
                    Parser<ReportUsageResultProto> parser2;
                    synchronized (ReportUsageResultProto.class) {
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
