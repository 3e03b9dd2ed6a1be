/*
 * Describes one schema type: its name, a repeated list of PropertyConfigProto entries, a version,
 * a repeated list of parent type names, a description and a database string. The static setters
 * write straight into the message passed in; scalar setters also OR a bit into bitField0_, and
 * list setters first replace an unmodifiable list with GeneratedMessageLite.C's result, then set
 * or add. Getters read the current fields, with list getters returning the live list. The Builder
 * reads the schema type through its b field, and p supplies the default instance, new instances,
 * builders and the parser.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.AbstractMessageLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.Parser;

import java.util.List;

public final class SchemaTypeConfigProto extends GeneratedMessageLite<SchemaTypeConfigProto, SchemaTypeConfigProto.Builder> implements SchemaTypeConfigProtoOrBuilder {
    public static final int DATABASE_FIELD_NUMBER = 8;
    public static final int DESCRIPTION_FIELD_NUMBER = 7;
    private static final SchemaTypeConfigProto DEFAULT_INSTANCE;
    public static final int PARENT_TYPES_FIELD_NUMBER = 6;
    private static volatile Parser<SchemaTypeConfigProto> PARSER = null;
    public static final int PROPERTIES_FIELD_NUMBER = 4;
    public static final int SCHEMA_TYPE_FIELD_NUMBER = 1;
    public static final int VERSION_FIELD_NUMBER = 5;
    /**
     * Scalar setters OR their own bit in: setSchemaType 1, setDescription 2, setVersion 8. After
     * setSchemaType, setDescription and setVersion, it holds 1 | 2 | 8 = 11.
     */
    private int bitField0_;
    private int version_;
    private String schemaType_ = "";
    private String description_ = "";
    private String database_ = "";
    /**
     * Both repeated fields start as GeneratedMessageLite.v() and are swapped, not edited, when
     * found unmodifiable before a write.
     */
    private Internal.ProtobufList<PropertyConfigProto> properties_ = GeneratedMessageLite.v();
    private Internal.ProtobufList<String> parentTypes_ = GeneratedMessageLite.v();

    static {
        // Created and registered once during class initialization, ahead of any newBuilder call or
        // p branch that returns DEFAULT_INSTANCE.
        SchemaTypeConfigProto schemaTypeConfigProto = new SchemaTypeConfigProto();
        DEFAULT_INSTANCE = schemaTypeConfigProto;
        GeneratedMessageLite.H(SchemaTypeConfigProto.class, schemaTypeConfigProto);
    }

    public static void setSchemaType(SchemaTypeConfigProto schemaTypeConfigProto, String str) {
        // Null message or name throws NullPointerException before bitField0_ or schemaType_
        // changes.
        schemaTypeConfigProto.getClass();
        str.getClass();
        schemaTypeConfigProto.bitField0_ |= 1;
        schemaTypeConfigProto.schemaType_ = str;
    }

    public static void setProperties(SchemaTypeConfigProto schemaTypeConfigProto, int i, PropertyConfigProto propertyConfigProto) {
        schemaTypeConfigProto.getClass();
        // An out-of-range index throws IndexOutOfBoundsException under the List contract, after
        // the list may already have been swapped.
        Internal.ProtobufList<PropertyConfigProto> protobufList = schemaTypeConfigProto.properties_;
        if (!protobufList.isModifiable()) {
            schemaTypeConfigProto.properties_ = GeneratedMessageLite.C(protobufList);
        }
        schemaTypeConfigProto.properties_.set(i, propertyConfigProto);
    }

    public static void addProperties(SchemaTypeConfigProto schemaTypeConfigProto, PropertyConfigProto propertyConfigProto) {
        schemaTypeConfigProto.getClass();
        // add appends at the end, so after two calls on an empty list the new entry sits at index
        // 1 and getPropertiesCount returns 2.
        Internal.ProtobufList<PropertyConfigProto> protobufList = schemaTypeConfigProto.properties_;
        if (!protobufList.isModifiable()) {
            schemaTypeConfigProto.properties_ = GeneratedMessageLite.C(protobufList);
        }
        schemaTypeConfigProto.properties_.add(propertyConfigProto);
    }

    public static void setVersion(SchemaTypeConfigProto schemaTypeConfigProto, int i) {
        // An int needs no null check, and 0 is flagged like any other value because the bit is set
        // together with the assignment.
        schemaTypeConfigProto.bitField0_ |= 8;
        schemaTypeConfigProto.version_ = i;
    }

    public static void setParentTypes(SchemaTypeConfigProto schemaTypeConfigProto, int i, String str) {
        schemaTypeConfigProto.getClass();
        str.getClass();
        // Only an unmodifiable list is replaced; a list that is already modifiable is written in
        // place, so a reference from getParentTypesList keeps seeing the change.
        Internal.ProtobufList<String> protobufList = schemaTypeConfigProto.parentTypes_;
        if (!protobufList.isModifiable()) {
            schemaTypeConfigProto.parentTypes_ = GeneratedMessageLite.C(protobufList);
        }
        schemaTypeConfigProto.parentTypes_.set(i, str);
    }

    public static void addAllParentTypes(SchemaTypeConfigProto schemaTypeConfigProto, List list) {
        Internal.ProtobufList<String> protobufList = schemaTypeConfigProto.parentTypes_;
        if (!protobufList.isModifiable()) {
            schemaTypeConfigProto.parentTypes_ = GeneratedMessageLite.C(protobufList);
        }
        // Runs after the mutability check so AbstractMessageLite.i receives the list now stored in
        // parentTypes_, not the one read into the local.
        AbstractMessageLite.i(list, schemaTypeConfigProto.parentTypes_);
    }

    public static void setDescription(SchemaTypeConfigProto schemaTypeConfigProto, String str) {
        // Only the message is passed to getClass(); bit 2 is then OR-ed into bitField0_ together
        // with the assignment.
        schemaTypeConfigProto.getClass();
        schemaTypeConfigProto.bitField0_ |= 2;
        schemaTypeConfigProto.description_ = str;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.o();
    }

    public final String getDescription() {
        return this.description_;
    }

    public final String getParentTypes(int i) {
        return this.parentTypes_.get(i);
    }

    public final int getParentTypesCount() {
        return this.parentTypes_.size();
    }

    /**
     * Returns parentTypes_ itself; if a later setter swaps the field, this reference may no longer
     * be the one being edited.
     */
    public final List getParentTypesList() {
        return this.parentTypes_;
    }

    public final PropertyConfigProto getProperties(int i) {
        return this.properties_.get(i);
    }

    /**
     * Hands back the live properties_ list rather than a copy, in the same way getParentTypesList
     * does.
     */
    public final List getPropertiesList() {
        return this.properties_;
    }

    public final String getSchemaType() {
        return this.schemaType_;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final int getPropertiesCount() {
        return this.properties_.size();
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
                // Names follow bitField0_ in ascending field-number order, 1 then 4 through 8, and
                // PropertyConfigProto.class follows properties_ as the element type of that
                // message list. The string list parentTypes_ has no class beside it.
                return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "schemaType_", "properties_", PropertyConfigProto.class, "version_", "parentTypes_", "description_", "database_"});
            case 3:
                return new SchemaTypeConfigProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation on the volatile PARSER: the lock is taken only on a null
                // first read, and the second read stops a duplicate parser from being stored.
                Parser<SchemaTypeConfigProto> parser = PARSER;
                if (parser == null) {
                    synchronized (SchemaTypeConfigProto.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<SchemaTypeConfigProto, Builder> implements SchemaTypeConfigProtoOrBuilder {
        /**
         * Casts b to SchemaTypeConfigProto before reading, so b of any other type throws
         * ClassCastException.
         */
        public final String getSchemaType() {
            return ((SchemaTypeConfigProto) this.b).getSchemaType();
        }

        public Builder(GeneratedMessageLite lite) {
            // The argument is cast to SchemaTypeConfigProto, so any other message type throws
            // ClassCastException here.
            super((SchemaTypeConfigProto) lite);
        }
    }
}
