/*
 * A protobuf-lite message with one enum field holding a numeric match type as a raw wire number
 * plus a presence bit. setNumericMatchType writes both, and getNumericMatchType maps the number
 * back to a Code constant, falling back to UNKNOWN. The nested NumericMatchType message has no
 * fields and only hosts the Code enum. Both messages answer the runtime through p, and each
 * registers its default instance in a static block.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

public final class IntegerIndexingConfig extends GeneratedMessageLite<IntegerIndexingConfig, IntegerIndexingConfig.Builder> implements IntegerIndexingConfigOrBuilder {
    private static final IntegerIndexingConfig DEFAULT_INSTANCE;
    public static final int NUMERIC_MATCH_TYPE_FIELD_NUMBER = 1;
    private static volatile Parser<IntegerIndexingConfig> PARSER = null;
    /**
     * Bit 1 records that numericMatchType_ was explicitly set, which tells a written UNKNOWN apart
     * from an unset field.
     */
    private int bitField0_;
    /**
     * Raw Code number; 0 is both the Java default and UNKNOWN.
     */
    private int numericMatchType_;

    /**
     * A message with no fields that holds the Code enum; its p passes a null field list to the
     * runtime.
     */
    public static final class NumericMatchType extends GeneratedMessageLite<NumericMatchType, NumericMatchType.Builder> implements NumericMatchTypeOrBuilder {
        private static final NumericMatchType DEFAULT_INSTANCE;
        private static volatile Parser<NumericMatchType> PARSER;

        /**
         * Match kinds, 0 for UNKNOWN and 1 for RANGE; a new constant needs a case in both
         * CodeVerifier and getNumericMatchType, or it is rejected or read back as UNKNOWN.
         */
        public enum Code implements Internal.EnumLite {
            UNKNOWN(0),
            RANGE(1);
            
            public final int value;

            public static final class CodeVerifier implements Internal.EnumVerifier {
                /**
                 * Singleton placed after numericMatchType_ in the outer class's field list.
                 */
                public static final Internal.EnumVerifier verifier = new CodeVerifier();

                @Override
                public boolean isInRange(int number) {
                    Code code;
                    // Example: 1 yields RANGE and true; 2 yields null and false.
                    switch (number) {
                        case 0:
                            code = Code.UNKNOWN;
                            break;
                        case 1:
                            code = Code.RANGE;
                            break;
                        default:
                            code = null;
                            break;
                    }
                    return code != null;
                }
            }

            private Code(int value) {
                this.value = value;
            }

            @Override
            public int getNumber() {
                return this.value;
            }
        }

        /**
         * Adds no setters; it only wraps the NumericMatchType it is given.
         */
        public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<NumericMatchType, Builder> implements NumericMatchTypeOrBuilder {
            public Builder(GeneratedMessageLite instance) {
                super((NumericMatchType) instance);
            }
        }

        // Cases follow the ordinal order of MethodToInvoke.
        @Override
        public final Object p(MethodToInvoke method, GeneratedMessageLite instance) {
            // Same dispatch as the outer class, except the field-info branch passes null objects
            // because there are no fields.
            switch (method.ordinal()) {
                case 0:
                    return Byte.valueOf((byte) 1);
                case 1:
                    return null;
                case 2:
                    return newMessageInfo(DEFAULT_INSTANCE, "", null);
                case 3:
                    return new NumericMatchType();
                case 4:
                    return new Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Built once under double-checked locking on the NumericMatchType class lock,
                    // separate from the outer class's lock.
                    Parser<NumericMatchType> parser = PARSER;
                    if (parser == null) {
                        synchronized (NumericMatchType.class) {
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

        static {
            NumericMatchType defaultInstance = new NumericMatchType();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(NumericMatchType.class, defaultInstance);
        }
    }

    /**
     * Wraps the instance given; the cast rejects anything but an IntegerIndexingConfig.
     */
    public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<IntegerIndexingConfig, Builder> implements IntegerIndexingConfigOrBuilder {
        public Builder(GeneratedMessageLite instance) {
            super((IntegerIndexingConfig) instance);
        }
    }

    /**
     * Mutates config in place instead of going through a builder; a null value throws
     * NullPointerException from getNumber.
     */
    public static void setNumericMatchType(IntegerIndexingConfig config, NumericMatchType.Code value) {
        config.numericMatchType_ = value.getNumber();
        // The presence bit is set even when UNKNOWN is written.
        config.bitField0_ |= 1;
    }

    public static IntegerIndexingConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Casts the result of o() on the default instance; a non-Builder result throws
     * ClassCastException.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.o();
    }

    public NumericMatchType.Code getNumericMatchType() {
        NumericMatchType.Code result;
        switch (this.numericMatchType_) {
            case 0:
                result = NumericMatchType.Code.UNKNOWN;
                break;
            case 1:
                result = NumericMatchType.Code.RANGE;
                break;
            default:
                result = null;
                break;
        }
        // Unrecognized numbers, such as 5, return UNKNOWN instead of null, so this getter never
        // returns null.
        return result == null ? NumericMatchType.Code.UNKNOWN : result;
    }

    // Cases follow the ordinal order of MethodToInvoke.
    @Override
    public final Object p(MethodToInvoke method, GeneratedMessageLite instance) {
        // Ordinal 0 always answers 1, meaning initialized, and ordinal 1 stores nothing.
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // Field list: the presence bits, then the one enum field followed by its verifier.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "numericMatchType_", NumericMatchType.Code.CodeVerifier.verifier});
            case 3:
                return new IntegerIndexingConfig();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<IntegerIndexingConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (IntegerIndexingConfig.class) {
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

    /**
     * Common type of NumericMatchType and its Builder, declaring no members.
     */
    public interface NumericMatchTypeOrBuilder extends MessageLiteOrBuilder {
    }

    static {
        // Creates and registers the default instance at class load, before newBuilder or
        // getDefaultInstance can hand it out.
        IntegerIndexingConfig defaultInstance = new IntegerIndexingConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IntegerIndexingConfig.class, defaultInstance);
    }
}
