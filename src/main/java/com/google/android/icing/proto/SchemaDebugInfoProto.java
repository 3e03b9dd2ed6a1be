/*
 * Pairs a SchemaProto with an int crc_ in a lite protobuf message. The single method p serves the
 * library: it returns the field layout built from the field names, fresh instances, a Builder
 * around the shared default instance, that default instance, and a parser created once on first
 * request. No setters are shown, so values arrive only by parsing or through the library.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Parser;

public final class SchemaDebugInfoProto extends GeneratedMessageLite<SchemaDebugInfoProto, SchemaDebugInfoProto.Builder> implements SchemaDebugInfoProtoOrBuilder {
    public static final int CRC_FIELD_NUMBER = 2;
    private static final SchemaDebugInfoProto DEFAULT_INSTANCE = new SchemaDebugInfoProto();
    private static volatile Parser<SchemaDebugInfoProto> PARSER = null;
    public static final int SCHEMA_FIELD_NUMBER = 1;
    /**
     * Presence bits for schema_ and crc_; no shown code sets them.
     */
    private int bitField0_;
    private int crc_;
    private SchemaProto schema_;

    static {
        GeneratedMessageLite.registerDefaultInstance(SchemaDebugInfoProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite lite) {
        Parser<SchemaDebugInfoProto> parser;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Names listed in field order, schema_ then crc_; renaming either field means
                // changing its string here too.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "schema_", "crc_"});
            case 3:
                return new SchemaDebugInfoProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Returns the cached parser without locking; otherwise rechecks under the class
                // lock so only one parser is ever stored.
                Parser<SchemaDebugInfoProto> parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (SchemaDebugInfoProto.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SchemaDebugInfoProto, Builder> implements SchemaDebugInfoProtoOrBuilder {
        public Builder(GeneratedMessageLite lite) {
            super((SchemaDebugInfoProto) lite);
        }
    }
}
