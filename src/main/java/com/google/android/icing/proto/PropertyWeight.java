/*
 * Defines a protobuf-lite message that pairs a property path string under field 1 with a double
 * weight under field 2. Values are written through two static setters that also raise a presence
 * bit for their field. The protobuf runtime reaches the default instance, the builder, the field
 * layout and a lazily created parser through the p dispatch.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Parser;

public final class PropertyWeight extends GeneratedMessageLite<PropertyWeight, PropertyWeight.Builder> implements PropertyWeightOrBuilder {
    private static final PropertyWeight DEFAULT_INSTANCE;
    private static volatile Parser<PropertyWeight> PARSER = null;
    public static final int PATH_FIELD_NUMBER = 1;
    public static final int WEIGHT_FIELD_NUMBER = 2;
    /**
     * Bit 1 marks path as set and bit 2 marks weight as set, so an explicit weight of 0.0 can be
     * told apart from an unset one.
     */
    private int bitField0_;
    private String path_ = "";
    private double weight_;

    public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<PropertyWeight, Builder> implements PropertyWeightOrBuilder {
        public Builder(GeneratedMessageLite lite) {
            super((PropertyWeight) lite);
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.o();
    }

    /**
     * Null-checks both arguments before raising bit 1, so a null path leaves the message
     * unchanged.
     */
    public static void setPath(PropertyWeight propertyWeight, String str) {
        propertyWeight.getClass();
        str.getClass();
        propertyWeight.bitField0_ |= 1;
        propertyWeight.path_ = str;
    }

    /**
     * A primitive double needs no null check; raising bit 2 records presence even when d is 0.0.
     */
    public static void setWeight(PropertyWeight propertyWeight, double d) {
        propertyWeight.bitField0_ |= 2;
        propertyWeight.weight_ = d;
    }

    @Override
    public final Object p(MethodToInvoke methodToInvoke, GeneratedMessageLite message) {
        Parser<PropertyWeight> parser;
        // Cases follow the declaration order of MethodToInvoke.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // path_ precedes weight_ to match field numbers 1 and 2.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "path_", "weight_"});
            case 3:
                return new PropertyWeight();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy init: the volatile PARSER is read without locking and then
                // re-read under the class lock, so only one parser is kept.
                Parser<PropertyWeight> parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (PropertyWeight.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser<>();
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Built and registered at class initialization, before p can return it from case 5.
        PropertyWeight defaultInstance = new PropertyWeight();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PropertyWeight.class, defaultInstance);
    }
}
