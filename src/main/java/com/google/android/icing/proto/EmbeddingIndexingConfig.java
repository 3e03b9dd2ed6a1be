/*
 * Records how embeddings are indexed, as a lite protobuf message with two enum fields: the
 * indexing type (field 1) and the quantization type (field 2), each stored as a raw int. Static
 * setters write a Code's number into a given instance and mark it in bitField0_. The getters turn
 * the stored int back into a Code, with a fallback for unknown numbers. Each enum sits inside its
 * own field-less nested message, and each Code has a CodeVerifier that p lists next to that
 * field's name. Every p here dispatches framework requests by ordinal and builds its parser lazily
 * under a class lock.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

public final class EmbeddingIndexingConfig extends GeneratedMessageLite<EmbeddingIndexingConfig, EmbeddingIndexingConfig.Builder> implements EmbeddingIndexingConfigOrBuilder {
    private static final EmbeddingIndexingConfig DEFAULT_INSTANCE;
    public static final int EMBEDDING_INDEXING_TYPE_FIELD_NUMBER = 1;
    private static volatile Parser<EmbeddingIndexingConfig> PARSER;
    public static final int QUANTIZATION_TYPE_FIELD_NUMBER = 2;
    /**
     * Presence bits: 0x1 is set by setEmbeddingIndexingType and 0x2 by setQuantizationType. No
     * code in this class clears them.
     */
    private int bitField0_;
    /**
     * Holds a Code number rather than the enum itself; getEmbeddingIndexingType maps it back.
     */
    private int embeddingIndexingType_;
    /**
     * Holds a Code number rather than the enum itself; getQuantizationType maps it back.
     */
    private int quantizationType_;

    /**
     * Empty interfaces implemented by the matching nested message and its Builder.
     */
    public interface EmbeddingIndexingTypeOrBuilder extends MessageLiteOrBuilder {
    }

    public interface QuantizationTypeOrBuilder extends MessageLiteOrBuilder {
    }

    static {
        // Runs once at class load, so DEFAULT_INSTANCE exists before getDefaultInstance or p
        // return it.
        EmbeddingIndexingConfig embeddingIndexingConfig = new EmbeddingIndexingConfig();
        DEFAULT_INSTANCE = embeddingIndexingConfig;
        H(EmbeddingIndexingConfig.class, embeddingIndexingConfig);
    }

    /**
     * Mutates the given instance in place. A null code throws NullPointerException when its value
     * is read. Example: LINEAR_SEARCH stores 1, and bitField0_ goes from 0 to 1.
     */
    public static void setEmbeddingIndexingType(EmbeddingIndexingConfig embeddingIndexingConfig, EmbeddingIndexingType.Code code) {
        embeddingIndexingConfig.embeddingIndexingType_ = code.value;
        embeddingIndexingConfig.bitField0_ |= 1;
    }

    /**
     * Sets bit 0x2 and leaves bit 0x1 alone, so after both setters run bitField0_ is 3. Example:
     * QUANTIZE_8_BIT stores 1 in quantizationType_.
     */
    public static void setQuantizationType(EmbeddingIndexingConfig embeddingIndexingConfig, QuantizationType.Code code) {
        embeddingIndexingConfig.quantizationType_ = code.value;
        embeddingIndexingConfig.bitField0_ |= 2;
    }

    public static EmbeddingIndexingConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.o();
    }

    // Unrecognized numbers fall back to UNKNOWN.
    public final EmbeddingIndexingType.Code getEmbeddingIndexingType() {
        EmbeddingIndexingType.Code code;
        // A stored 0 and an unrecognized number such as 5 both return UNKNOWN, so the result alone
        // cannot tell them apart.
        if (this.embeddingIndexingType_ == 0) {
            code = EmbeddingIndexingType.Code.UNKNOWN;
        } else if (this.embeddingIndexingType_ == 1) {
            code = EmbeddingIndexingType.Code.LINEAR_SEARCH;
        } else {
            code = null;
        }
        // This null check turns the else branch into the fallback; without it, an unrecognized
        // number would return null.
        return code == null ? EmbeddingIndexingType.Code.UNKNOWN : code;
    }

    // Unrecognized numbers fall back to NONE.
    public final QuantizationType.Code getQuantizationType() {
        QuantizationType.Code code;
        // For example, a stored 3 reaches the else branch, becomes null, and is then returned as
        // NONE.
        if (this.quantizationType_ == 0) {
            code = QuantizationType.Code.NONE;
        } else if (this.quantizationType_ == 1) {
            code = QuantizationType.Code.QUANTIZE_8_BIT;
        } else {
            code = null;
        }
        return code == null ? QuantizationType.Code.NONE : code;
    }

    /**
     * Same ordinal dispatch as the nested messages, but here the name array covers two enum
     * fields.
     */
    @Override
    public final Object p(
            GeneratedMessageLite.MethodToInvoke methodToInvoke,
            GeneratedMessageLite message) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Each enum field name is followed by its CodeVerifier, which accepts only 0 and 1
                // for that field.
                return D(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"bitField0_", "embeddingIndexingType_", EmbeddingIndexingType.Code.CodeVerifier.INSTANCE, "quantizationType_", QuantizationType.Code.CodeVerifier.INSTANCE});
            case 3:
                return new EmbeddingIndexingConfig();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The second read inside the lock keeps concurrent first callers from each
                // building their own parser.
                Parser<EmbeddingIndexingConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (EmbeddingIndexingConfig.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<EmbeddingIndexingConfig, Builder> implements EmbeddingIndexingConfigOrBuilder {
        public Builder(GeneratedMessageLite defaultInstance) {
            // Because the constructor casts, a default instance of another message type throws
            // ClassCastException.
            super((EmbeddingIndexingConfig) defaultInstance);
        }
    }

    /**
     * Declares no fields, and p passes null instead of a name array. Its content is the nested
     * Builder and the Code enum.
     */
    public static final class EmbeddingIndexingType extends GeneratedMessageLite<EmbeddingIndexingType, EmbeddingIndexingType.Builder> implements EmbeddingIndexingTypeOrBuilder {
        private static final EmbeddingIndexingType DEFAULT_INSTANCE;
        private static volatile Parser<EmbeddingIndexingType> PARSER;

        static {
            EmbeddingIndexingType embeddingIndexingType = new EmbeddingIndexingType();
            DEFAULT_INSTANCE = embeddingIndexingType;
            H(EmbeddingIndexingType.class, embeddingIndexingType);
        }

        @Override // com.google.android.icing.protobuf.GeneratedMessageLite
        public final Object p(GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite message) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return D(DEFAULT_INSTANCE, "", null);
                case 3:
                    return new EmbeddingIndexingType();
                case 4:
                    return new Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<EmbeddingIndexingType> parser = PARSER;
                    if (parser == null) {
                        synchronized (EmbeddingIndexingType.class) {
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

        public static final class Builder extends GeneratedMessageLite.Builder<EmbeddingIndexingType, Builder> implements EmbeddingIndexingTypeOrBuilder {
            public Builder(GeneratedMessageLite defaultInstance) {
                super((EmbeddingIndexingType) defaultInstance);
            }
        }

        /**
         * Each constant carries its wire number. getNumber returns it, and
         * setEmbeddingIndexingType copies it into the parent message.
         */
        public enum Code implements Internal.EnumLite {
            UNKNOWN(0),
            LINEAR_SEARCH(1);

            /**
             * Public and final, so the parent's setter reads it directly instead of calling
             * getNumber.
             */
            public final int value;

            Code(int value) {
                this.value = value;
            }

            @Override // com.google.android.icing.protobuf.Internal.EnumLite
            public final int getNumber() {
                return this.value;
            }

            /**
             * Singleton verifier that EmbeddingIndexingConfig.p lists next to
             * embeddingIndexingType_.
             */
            public static final class CodeVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier INSTANCE = new CodeVerifier();

                @Override // com.google.android.icing.protobuf.Internal.EnumVerifier
                public final boolean isInRange(int number) {
                    // The nested conditional maps 0 to UNKNOWN, 1 to LINEAR_SEARCH and anything
                    // else to null, so only 0 and 1 are in range; for example, -1 or 2 returns
                    // false.
                    return (number != 0 ? number != 1 ? null : Code.LINEAR_SEARCH : Code.UNKNOWN) != null;
                }
            }
        }
    }

    /**
     * Declares no fields, and p passes null instead of a name array. Its content is the nested
     * Builder and the Code enum.
     */
    public static final class QuantizationType extends GeneratedMessageLite<QuantizationType, QuantizationType.Builder> implements QuantizationTypeOrBuilder {
        private static final QuantizationType DEFAULT_INSTANCE;
        private static volatile Parser<QuantizationType> PARSER;

        static {
            QuantizationType quantizationType = new QuantizationType();
            DEFAULT_INSTANCE = quantizationType;
            H(QuantizationType.class, quantizationType);
        }

        @Override // com.google.android.icing.protobuf.GeneratedMessageLite
        public final Object p(GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite message) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return D(DEFAULT_INSTANCE, "", null);
                case 3:
                    return new QuantizationType();
                case 4:
                    return new Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<QuantizationType> parser = PARSER;
                    if (parser == null) {
                        synchronized (QuantizationType.class) {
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

        public static final class Builder extends GeneratedMessageLite.Builder<QuantizationType, Builder> implements QuantizationTypeOrBuilder {
            public Builder(GeneratedMessageLite defaultInstance) {
                super((QuantizationType) defaultInstance);
            }
        }

        /**
         * Each constant carries its wire number. getNumber returns it, and setQuantizationType
         * copies it into the parent message.
         */
        public enum Code implements Internal.EnumLite {
            NONE(0),
            QUANTIZE_8_BIT(1);

            public final int value;

            Code(int value) {
                this.value = value;
            }

            @Override // com.google.android.icing.protobuf.Internal.EnumLite
            public final int getNumber() {
                return this.value;
            }

            /**
             * Singleton verifier that EmbeddingIndexingConfig.p lists next to quantizationType_.
             */
            public static final class CodeVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier INSTANCE = new CodeVerifier();

                @Override // com.google.android.icing.protobuf.Internal.EnumVerifier
                public final boolean isInRange(int number) {
                    // The nested conditional maps 0 to NONE, 1 to QUANTIZE_8_BIT and anything else
                    // to null, so only 0 and 1 are in range; for example, 8 returns false.
                    return (number != 0 ? number != 1 ? null : Code.QUANTIZE_8_BIT : Code.NONE) != null;
                }
            }
        }
    }
}
