/*
 * Carries a status (field 1) and one schema type's config (field 2). It offers only the common p
 * dispatch for instances, builders and a lazily built parser.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Parser;

public final class GetSchemaTypeResultProto extends GeneratedMessageLite<GetSchemaTypeResultProto, GetSchemaTypeResultProto.Builder> implements GetSchemaTypeResultProtoOrBuilder {
    private static final GetSchemaTypeResultProto DEFAULT_INSTANCE = new GetSchemaTypeResultProto();
    private static volatile Parser<GetSchemaTypeResultProto> PARSER;
    public static final int SCHEMA_TYPE_CONFIG_FIELD_NUMBER = 2;
    public static final int STATUS_FIELD_NUMBER = 1;
    private int bitField0_;
    private SchemaTypeConfigProto schemaTypeConfig_;
    private StatusProto status_;

    public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<GetSchemaTypeResultProto, Builder> implements GetSchemaTypeResultProtoOrBuilder {
        public Builder(GeneratedMessageLite generatedMessageLite) {
            super((GetSchemaTypeResultProto) generatedMessageLite);
        }
    }

    static {
        // DEFAULT_INSTANCE is declared above this block, so it is initialized before it is passed
        // here.
        GeneratedMessageLite.H(GetSchemaTypeResultProto.class, DEFAULT_INSTANCE);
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
                // Names follow field-number order: status_ (1), schemaTypeConfig_ (2).
                return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "status_", "schemaTypeConfig_"});
            case 3:
                return new GetSchemaTypeResultProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is set once under the class lock, and later calls return that same parser
                // without locking.
                Parser<GetSchemaTypeResultProto> parser = PARSER;
                if (parser == null) {
                    synchronized (GetSchemaTypeResultProto.class) {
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
