/*
 * Holds a set-schema request as a lite protobuf message: a schema message (field 1), a database
 * name (field 2) and a flag for ignoring errors and deleting documents (field 3), with presence
 * bits in bitField0_. The p dispatcher answers library requests by returning the field table, a
 * new message, a builder over the default instance, the default instance itself, or a parser
 * created once under a class lock.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Parser;

public final class SetSchemaRequestProto extends GeneratedMessageLite<SetSchemaRequestProto, SetSchemaRequestProto.Builder> implements SetSchemaRequestProtoOrBuilder {
    public static final int DATABASE_FIELD_NUMBER = 2;
    public static final int IGNORE_ERRORS_AND_DELETE_DOCUMENTS_FIELD_NUMBER = 3;
    private static volatile Parser<SetSchemaRequestProto> PARSER = null;
    public static final int SCHEMA_FIELD_NUMBER = 1;
    /**
     * Shared default message: registered in the static block and the basis of every builder that p
     * returns.
     */
    private static final SetSchemaRequestProto DEFAULT_INSTANCE = new SetSchemaRequestProto();
    private int bitField0_;
    /**
     * Starts as the empty string and schema_ as null, with the flag false, so an unset request
     * carries no schema.
     */
    private String database_ = "";
    private boolean ignoreErrorsAndDeleteDocuments_;
    private SchemaProto schema_;

    static {
        GeneratedMessageLite.H(SetSchemaRequestProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite message) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field table in field-number order: schema, then database, then the flag, after
                // the bit field.
                return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "schema_", "database_", "ignoreErrorsAndDeleteDocuments_"});
            case 3:
                return new SetSchemaRequestProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER so all callers get one parser
                // instance.
                Parser<SetSchemaRequestProto> parser = PARSER;
                if (parser == null) {
                    synchronized (SetSchemaRequestProto.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<SetSchemaRequestProto, Builder> implements SetSchemaRequestProtoOrBuilder {
        public Builder(GeneratedMessageLite message) {
            super((SetSchemaRequestProto) message);
        }
    }
}
