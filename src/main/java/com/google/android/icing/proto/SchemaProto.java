/*
 * Holds a repeated list of SchemaTypeConfigProto entries in types_ and exposes static mutators,
 * instance readers and the dispatch method p. All four static mutators call ensureTypesIsMutable
 * before touching types_, so the list obtained from GeneratedMessageLite.v() is swapped for the
 * result of GeneratedMessageLite.C whenever it reports itself unmodifiable. Readers work on
 * whatever list types_ holds at the time, and DEFAULT_INSTANCE, built once in the static block,
 * backs getDefaultInstance, newBuilder and several branches of p.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.AbstractMessageLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.Parser;

import java.util.Collection;

public final class SchemaProto extends GeneratedMessageLite<SchemaProto, SchemaProto.Builder> implements SchemaProtoOrBuilder {
    private static final SchemaProto DEFAULT_INSTANCE;
    private static volatile Parser<SchemaProto> PARSER = null;
    public static final int TYPES_FIELD_NUMBER = 1;
    private Internal.ProtobufList<SchemaTypeConfigProto> types_ = GeneratedMessageLite.v();

    static {
        // DEFAULT_INSTANCE is assigned and passed to GeneratedMessageLite.H during class
        // initialization, before any static method here can read it; being final, it names one
        // object for the life of the class.
        SchemaProto schemaProto = new SchemaProto();
        DEFAULT_INSTANCE = schemaProto;
        GeneratedMessageLite.H(SchemaProto.class, schemaProto);
    }

    public static void setTypes(SchemaProto schemaProto, int i, SchemaTypeConfigProto schemaTypeConfigProto) {
        // getClass() acts as a null check: a null message throws NullPointerException before the
        // list changes. An index outside 0 to size minus one throws IndexOutOfBoundsException
        // under the List contract.
        schemaProto.getClass();
        schemaProto.ensureTypesIsMutable();
        schemaProto.types_.set(i, schemaTypeConfigProto);
    }

    public static void addTypes(SchemaProto schemaProto, SchemaTypeConfigProto schemaTypeConfigProto) {
        schemaProto.getClass();
        schemaProto.ensureTypesIsMutable();
        schemaProto.types_.add(schemaTypeConfigProto);
    }

    public static void addAllTypes(SchemaProto schemaProto, Collection collection) {
        // No explicit null check is needed on the message, since calling ensureTypesIsMutable on
        // null already throws before the list is touched.
        schemaProto.ensureTypesIsMutable();
        AbstractMessageLite.i(collection, schemaProto.types_);
    }

    public static void removeTypes(SchemaProto schemaProto, int i) {
        schemaProto.ensureTypesIsMutable();
        schemaProto.types_.remove(i);
    }

    public static SchemaProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.o();
    }

    /**
     * Swaps types_ only when the current list reports it cannot be modified, so after the first
     * swap later calls leave the field as it is.
     */
    public final void ensureTypesIsMutable() {
        Internal.ProtobufList<SchemaTypeConfigProto> protobufList = this.types_;
        if (!protobufList.isModifiable()) {
            this.types_ = GeneratedMessageLite.C(protobufList);
        }
    }

    public final SchemaTypeConfigProto getTypes(int i) {
        return this.types_.get(i);
    }

    public final int getTypesCount() {
        return this.types_.size();
    }

    /**
     * Returns the field itself rather than a snapshot; a reference taken before a later swap in
     * ensureTypesIsMutable may no longer be the list that mutators edit.
     */
    public final Internal.ProtobufList getTypesList() {
        return this.types_;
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
                return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", new Object[]{"types_", SchemaTypeConfigProto.class});
            case 3:
                return new SchemaProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile and checked once without the lock and again inside it, so
                // concurrent first calls create a single parser and every caller then reads the
                // published one.
                Parser<SchemaProto> parser = PARSER;
                if (parser == null) {
                    synchronized (SchemaProto.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<SchemaProto, Builder> implements SchemaProtoOrBuilder {
        public Builder(GeneratedMessageLite lite) {
            super((SchemaProto) lite);
        }
    }
}
