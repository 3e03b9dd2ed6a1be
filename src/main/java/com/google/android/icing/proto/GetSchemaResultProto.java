/*
 * Carries the result of a schema read: a StatusProto as field 1 and a SchemaProto as field 2.
 * setStatus writes the status into a given message and marks it in bitField0_, parseFrom turns
 * bytes into a message, and the getters never return null because they fall back to default
 * instances. The p dispatcher supplies instances, builders and a shared parser.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

public final class GetSchemaResultProto extends GeneratedMessageLite<GetSchemaResultProto, GetSchemaResultProto.Builder> implements GetSchemaResultProtoOrBuilder {
    private static final GetSchemaResultProto DEFAULT_INSTANCE = new GetSchemaResultProto();
    private static volatile Parser<GetSchemaResultProto> PARSER;
    public static final int SCHEMA_FIELD_NUMBER = 2;
    public static final int STATUS_FIELD_NUMBER = 1;
    private int bitField0_;
    private SchemaProto schema_;
    private StatusProto status_;

    public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<GetSchemaResultProto, Builder> implements GetSchemaResultProtoOrBuilder {
        public Builder(GeneratedMessageLite generatedMessageLite) {
            super((GetSchemaResultProto) generatedMessageLite);
        }
    }

    static {
        GeneratedMessageLite.H(GetSchemaResultProto.class, DEFAULT_INSTANCE);
    }

    /**
     * Writes status straight into the given message and then sets its presence bit. The getClass
     * call makes a null target fail before anything changes.
     */
    public static void setStatus(GetSchemaResultProto getSchemaResultProto, StatusProto statusProto) {
        // null check on the target message
        getSchemaResultProto.getClass();
        getSchemaResultProto.status_ = statusProto;
        // ORs in bit 0 (value 1), so a bitField0_ of 0 becomes 1 and any other bits are kept.
        // getStatus checks for null, not this bit.
        getSchemaResultProto.bitField0_ |= 1;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.o();
    }

    /**
     * Returns the result of F cast to this type, with DEFAULT_INSTANCE telling it which message
     * type to build. Malformed bytes surface as InvalidProtocolBufferException.
     */
    public static GetSchemaResultProto parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetSchemaResultProto) GeneratedMessageLite.F(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    /**
     * An unset schema reads as SchemaProto's default instance, so callers can chain getters
     * without null checks, but they cannot tell unset from empty this way.
     */
    public final SchemaProto getSchema() {
        SchemaProto schemaProto = this.schema_;
        return schemaProto == null ? SchemaProto.getDefaultInstance() : schemaProto;
    }

    public final StatusProto getStatus() {
        StatusProto statusProto = this.status_;
        return statusProto == null ? StatusProto.getDefaultInstance() : statusProto;
    }

    @Override // com.google.android.icing.protobuf.GeneratedMessageLite
    public final Object p(MethodToInvoke methodToInvoke, GeneratedMessageLite generatedMessageLite) {
        // cases follow the ordinals of MethodToInvoke
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names in field-number order: status_ (1), schema_ (2).
                return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "status_", "schema_"});
            case 3:
                return new GetSchemaResultProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the synchronized re-read stops two racing threads from
                // each installing their own parser.
                Parser<GetSchemaResultProto> parser = PARSER;
                if (parser == null) {
                    synchronized (GetSchemaResultProto.class) {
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
