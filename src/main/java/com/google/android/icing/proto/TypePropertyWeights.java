/*
 * Holds a schema type string together with a repeated list of PropertyWeight messages as a lite
 * protobuf message. The static setSchemaType and addPropertyWeights write straight into a given
 * instance, and the schema setter also marks bit 0 of bitField0_. The static block creates the one
 * default instance, which both newBuilder and p draw on. p also supplies new instances, builders,
 * a lazily built parser and the field table, whose array lists PropertyWeight.class after
 * propertyWeights_.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.Parser;

public final class TypePropertyWeights extends GeneratedMessageLite<TypePropertyWeights, TypePropertyWeights.Builder> implements TypePropertyWeightsOrBuilder {
    private static final TypePropertyWeights DEFAULT_INSTANCE;
    private static volatile Parser<TypePropertyWeights> PARSER;
    public static final int PROPERTY_WEIGHTS_FIELD_NUMBER = 2;
    public static final int SCHEMA_TYPE_FIELD_NUMBER = 1;
    private int bitField0_;
    private String schemaType_ = "";
    private Internal.ProtobufList<PropertyWeight> propertyWeights_ = GeneratedMessageLite.v();

    static {
        TypePropertyWeights propertyWeights = new TypePropertyWeights();
        DEFAULT_INSTANCE = propertyWeights;
        GeneratedMessageLite.H(TypePropertyWeights.class, propertyWeights);
    }

    public static void setSchemaType(TypePropertyWeights instance, String value) {
        // A null instance or value fails at getClass with NullPointerException before bitField0_
        // or schemaType_ change.
        instance.getClass();
        value.getClass();
        instance.bitField0_ |= 1;
        instance.schemaType_ = value;
    }

    public static void addPropertyWeights(TypePropertyWeights instance, PropertyWeight value) {
        // Only instance is null-checked here; value goes straight to the list's add.
        instance.getClass();
        Internal.ProtobufList<PropertyWeight> propertyWeights_ = instance.propertyWeights_;
        // An unmodifiable list is replaced by the result of GeneratedMessageLite.C first, so the
        // add that follows targets the replacement and appends after any existing entries.
        if (!propertyWeights_.isModifiable()) {
            instance.propertyWeights_ = GeneratedMessageLite.C(propertyWeights_);
        }
        instance.propertyWeights_.add(value);
    }

    public static TypePropertyWeights.Builder newBuilder() {
        // This works through o() on DEFAULT_INSTANCE. Calling this static method triggers class
        // initialization, so the static block has already set that instance.
        return (TypePropertyWeights.Builder) DEFAULT_INSTANCE.o();
    }

    // Handles the generated-message operations selected by the ordinal of MethodToInvoke.
    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite argument) {
        // Only the ordinal is read; argument is ignored in every case.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "schemaType_", "propertyWeights_", PropertyWeight.class});
            case 3:
                return new TypePropertyWeights();
            case 4:
                return new TypePropertyWeights.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<TypePropertyWeights> parser = PARSER;
                if (parser == null) {
                    synchronized (TypePropertyWeights.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<TypePropertyWeights, TypePropertyWeights.Builder> implements TypePropertyWeightsOrBuilder {
        public Builder(GeneratedMessageLite o) {
            super((TypePropertyWeights) o);
        }
    }
}
