/*
 * Maps one alias name, aliasSchemaType_, to a repeated list of schema type names in schemaTypes_.
 * setAliasSchemaType null-checks both arguments and flags bit value 1 in bitField0_, while
 * addAllSchemaTypes makes the list modifiable inline before handing the input to
 * AbstractMessageLite.i. Both static setters work directly on the message passed in, and
 * newBuilder and p lean on DEFAULT_INSTANCE, which the static block creates and registers once.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.AbstractMessageLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.Parser;

public final class SchemaTypeAliasMapProto extends GeneratedMessageLite<SchemaTypeAliasMapProto, SchemaTypeAliasMapProto.Builder> implements SchemaTypeAliasMapProtoOrBuilder {
    public static final int ALIAS_SCHEMA_TYPE_FIELD_NUMBER = 1;
    private static volatile Parser<SchemaTypeAliasMapProto> PARSER = null;
    public static final int SCHEMA_TYPES_FIELD_NUMBER = 2;
    private static final SchemaTypeAliasMapProto DEFAULT_INSTANCE;
    private int bitField0_;
    private String aliasSchemaType_ = "";
    /**
     * Starts as the list from GeneratedMessageLite.v() and is only replaced, never edited in
     * place, when it reports itself unmodifiable.
     */
    private Internal.ProtobufList<String> schemaTypes_ = GeneratedMessageLite.v();

    static {
        SchemaTypeAliasMapProto schemaTypeAliasMapProto = new SchemaTypeAliasMapProto();
        DEFAULT_INSTANCE = schemaTypeAliasMapProto;
        GeneratedMessageLite.H(SchemaTypeAliasMapProto.class, schemaTypeAliasMapProto);
    }

    public static void setAliasSchemaType(SchemaTypeAliasMapProto schemaTypeAliasMapProto, String str) {
        // Both getClass() calls throw NullPointerException on a null argument before any field
        // changes, so a failed call leaves the message as it was.
        schemaTypeAliasMapProto.getClass();
        str.getClass();
        // The bit is OR-ed in, so setting the alias twice leaves bitField0_ at 1 rather than
        // changing it again; nothing shown here clears it.
        schemaTypeAliasMapProto.bitField0_ |= 1;
        schemaTypeAliasMapProto.aliasSchemaType_ = str;
    }

    public static void addAllSchemaTypes(SchemaTypeAliasMapProto schemaTypeAliasMapProto, Iterable iterable) {
        // Same check as in the other list mutators, done inline: only an unmodifiable list is
        // swapped for GeneratedMessageLite.C's result, and the add step then targets the field,
        // not the local.
        Internal.ProtobufList<String> protobufList = schemaTypeAliasMapProto.schemaTypes_;
        if (!protobufList.isModifiable()) {
            schemaTypeAliasMapProto.schemaTypes_ = GeneratedMessageLite.C(protobufList);
        }
        AbstractMessageLite.i(iterable, schemaTypeAliasMapProto.schemaTypes_);
    }

    public static Builder newBuilder() {
        // The result of DEFAULT_INSTANCE.o() is cast to Builder, so any other returned type would
        // throw ClassCastException.
        return (Builder) DEFAULT_INSTANCE.o();
    }

    // Generated-message operations, selected by the ordinal of the requested method.
    @Override
    public final Object p(MethodToInvoke methodToInvoke, GeneratedMessageLite lite) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names follow bitField0_ in field-number order, aliasSchemaType_ being 1
                // and schemaTypes_ 2.
                return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "aliasSchemaType_", "schemaTypes_"});
            case 3:
                return new SchemaTypeAliasMapProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is read twice, once outside and once inside the class lock, so only one
                // DefaultInstanceBasedParser is stored even under concurrent first use.
                Parser<SchemaTypeAliasMapProto> parser = PARSER;
                if (parser == null) {
                    synchronized (SchemaTypeAliasMapProto.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<SchemaTypeAliasMapProto, Builder> implements SchemaTypeAliasMapProtoOrBuilder {
        public Builder(GeneratedMessageLite lite) {
            super((SchemaTypeAliasMapProto) lite);
        }
    }
}
