/*
 * Pairs one schema type string with a repeated list of path strings in a lite protobuf message.
 * The static setSchemaType and addAllPaths change a given instance directly. The Builder's
 * setSchemaType calls l() and then delegates to the static setter on the message held in b.
 * newBuilder draws a builder from the default instance created in the static block, and p answers
 * the library's operations with that instance, new instances, builders, a parser or the field
 * table.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.AbstractMessageLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.Parser;

public final class TypePropertyMask extends GeneratedMessageLite<TypePropertyMask, TypePropertyMask.Builder> implements TypePropertyMaskOrBuilder {
    private static final TypePropertyMask DEFAULT_INSTANCE;
    private static volatile Parser<TypePropertyMask> PARSER;
    public static final int PATHS_FIELD_NUMBER = 2;
    public static final int SCHEMA_TYPE_FIELD_NUMBER = 1;
    /**
     * Bit 0 is set by setSchemaType and stays set afterwards.
     */
    private int bitField0_;
    private String schemaType_ = "";
    private Internal.ProtobufList<String> paths_ = GeneratedMessageLite.v();

    static {
        TypePropertyMask paths = new TypePropertyMask();
        DEFAULT_INSTANCE = paths;
        GeneratedMessageLite.H(TypePropertyMask.class, paths);
    }

    // Handles the generated-message operations selected by the ordinal of MethodToInvoke.
    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite argument) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "schemaType_", "paths_"});
            case 3:
                return new TypePropertyMask();
            case 4:
                return new TypePropertyMask.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<TypePropertyMask> parser = PARSER;
                if (parser == null) {
                    synchronized (TypePropertyMask.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<TypePropertyMask, TypePropertyMask.Builder> implements TypePropertyMaskOrBuilder {
        /**
         * Handing this constructor a different message type fails with ClassCastException.
         */
        public Builder(GeneratedMessageLite o) {
            super((TypePropertyMask) o);
        }

        public final void setSchemaType(String value) {
            l();
            TypePropertyMask.setSchemaType((TypePropertyMask) this.b, value);
        }
    }

    public static void setSchemaType(TypePropertyMask instance, String value) {
        // Both getClass calls throw NullPointerException on null before any field changes, so a
        // failed call leaves bitField0_ and schemaType_ as they were.
        instance.getClass();
        value.getClass();
        // OR-ing makes the step idempotent: a bitField0_ of 0 becomes 1, and a second call leaves
        // it at 1.
        instance.bitField0_ |= 1;
        instance.schemaType_ = value;
    }

    public static void addAllPaths(TypePropertyMask instance, Iterable values) {
        Internal.ProtobufList<String> paths_ = instance.paths_;
        // A list that reports itself unmodifiable is first replaced by the result of
        // GeneratedMessageLite.C. AbstractMessageLite.i then receives instance.paths_ after that
        // replacement, not the earlier list.
        if (!paths_.isModifiable()) {
            instance.paths_ = GeneratedMessageLite.C(paths_);
        }
        AbstractMessageLite.i(values, instance.paths_);
    }

    public static TypePropertyMask.Builder newBuilder() {
        return (TypePropertyMask.Builder) DEFAULT_INSTANCE.o();
    }

    public final String getSchemaType() {
        return schemaType_;
    }
}
