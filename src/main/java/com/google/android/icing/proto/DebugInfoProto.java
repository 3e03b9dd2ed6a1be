/*
 * Groups three nested debug reports, index, document and schema, into one protobuf-lite message. A
 * default instance is built and registered at class load, and p serves every runtime request from
 * it: metadata, fresh instances, builders, the default itself and a lazily created parser. The
 * three nested fields start null, with presence tracked in bitField0_, so a new instance reports
 * none of them.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Parser;

public final class DebugInfoProto extends GeneratedMessageLite<DebugInfoProto, DebugInfoProto.Builder> implements DebugInfoProtoOrBuilder {
    private static final DebugInfoProto DEFAULT_INSTANCE;
    public static final int DOCUMENT_INFO_FIELD_NUMBER = 2;
    public static final int INDEX_INFO_FIELD_NUMBER = 1;
    private static volatile Parser<DebugInfoProto> PARSER = null;
    public static final int SCHEMA_INFO_FIELD_NUMBER = 3;
    private int bitField0_;
    private DocumentDebugInfoProto documentInfo_;
    /**
     * Field number 1, though declared after documentInfo_; declaration order here does not set
     * wire order.
     */
    private IndexDebugInfoProto indexInfo_;
    private SchemaDebugInfoProto schemaInfo_;

    public static final class Builder extends GeneratedMessageLite.Builder<DebugInfoProto, Builder> implements DebugInfoProtoOrBuilder {
        public Builder(GeneratedMessageLite lite) {
            // Casts the argument to DebugInfoProto; another message type throws a
            // ClassCastException.
            super((DebugInfoProto) lite);
        }
    }

    static {
        // Done in the static block so DEFAULT_INSTANCE exists before any p case returns it or
        // builds metadata from it.
        DebugInfoProto defaultInstance = new DebugInfoProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(DebugInfoProto.class, defaultInstance);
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
                // Listed in field-number order, index (1), document (2), schema (3), not in
                // declaration order; keep it matched to the constants.
                Object[] objArr = new Object[]{"bitField0_", "indexInfo_", "documentInfo_", "schemaInfo_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new DebugInfoProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Fast path reads the volatile field without locking; the re-read under the class
                // lock ensures only one parser is ever stored.
                Parser<DebugInfoProto> parser = PARSER;
                if (parser == null) {
                    synchronized (DebugInfoProto.class) {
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
