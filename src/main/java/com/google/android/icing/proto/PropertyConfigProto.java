/*
 * Holds one property's configuration as a protobuf-lite message: a name, a description, a schema
 * type, three enum codes kept as ints and five nested indexing or joining configs. The static
 * setters write straight into a given instance and OR a matching presence bit into bitField0_. The
 * getters turn stored ints back into enum constants through forNumber, falling back to UNKNOWN,
 * and replace a null nested config with a static call on that config's type. p overrides the
 * GeneratedMessageLite hook and answers by ordinal with message metadata, new instances, builders,
 * the shared default instance or a lazily built parser. DataType, Cardinality and ScorableType
 * declare no fields and serve mainly to scope their Code enums and the verifiers that p pairs with
 * each enum field.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

public final class PropertyConfigProto extends GeneratedMessageLite<PropertyConfigProto, PropertyConfigProto.Builder>
        implements PropertyConfigProtoOrBuilder {
    /**
     * Wire field numbers, independent of the presence bits in bitField0_: description is field 9
     * but uses bit 2, and dataType is field 2 but uses bit 4.
     */
    public static final int CARDINALITY_FIELD_NUMBER = 4;
    public static final int DATA_TYPE_FIELD_NUMBER = 2;
    /**
     * Shared empty instance built in the static block at the end of the class; p returns it, hands
     * it to newMessageInfo and seeds every new Builder from it.
     */
    private static final PropertyConfigProto DEFAULT_INSTANCE;
    public static final int DESCRIPTION_FIELD_NUMBER = 9;
    public static final int DOCUMENT_INDEXING_CONFIG_FIELD_NUMBER = 6;
    public static final int EMBEDDING_INDEXING_CONFIG_FIELD_NUMBER = 10;
    public static final int INTEGER_INDEXING_CONFIG_FIELD_NUMBER = 7;
    public static final int JOINABLE_CONFIG_FIELD_NUMBER = 8;
    /**
     * Created on first request through p and reused afterwards; volatile, so a thread that reads
     * it as non-null also sees the fully built parser.
     */
    private static volatile Parser<PropertyConfigProto> PARSER = null;
    public static final int PROPERTY_NAME_FIELD_NUMBER = 1;
    public static final int SCHEMA_TYPE_FIELD_NUMBER = 3;
    public static final int SCORABLE_TYPE_FIELD_NUMBER = 11;
    public static final int STRING_INDEXING_CONFIG_FIELD_NUMBER = 5;
    /**
     * Presence bits set by the static setters: 1 propertyName, 2 description, 4 dataType, 8
     * schemaType, 0x10 cardinality, 0x20 string, 0x40 document, 0x80 integer, 0x100 joinable,
     * 0x200 embedding, 0x400 scorableType. The setters only OR a bit in, so calling a setter again
     * never clears one.
     */
    private int bitField0_;
    /**
     * Stored as raw enum numbers rather than Code constants, as are dataType_ and scorableType_;
     * the getters convert them back and substitute UNKNOWN for any number that forNumber does not
     * recognise.
     */
    private int cardinality_;
    private int dataType_;
    /**
     * Null until a setter assigns it, as are the other four config fields; the getters never hand
     * out the stored null and call a static method on the config type instead.
     */
    private DocumentIndexingConfig documentIndexingConfig_;
    private EmbeddingIndexingConfig embeddingIndexingConfig_;
    private IntegerIndexingConfig integerIndexingConfig_;
    private JoinableConfig joinableConfig_;
    private int scorableType_;
    private StringIndexingConfig stringIndexingConfig_;
    /**
     * The strings start out empty, and the string setters reject null by calling getClass() before
     * they write anything.
     */
    private String propertyName_ = "";
    private String description_ = "";
    private String schemaType_ = "";

    // Dispatches the generated-message operations by the ordinal of the requested operation.
    @Override // com.google.android.icing.protobuf.GeneratedMessageLite
    public final Object p(GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite lite) {
        Parser<PropertyConfigProto> parser;
        switch (methodToInvoke.ordinal()) {
            case 0:
                // Ordinal 0 always answers with the byte 1, and ordinal 1 returns null; neither
                // reads this object or the lite argument.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Lists bitField0_ followed by the field names. Each int-backed enum field comes
                // immediately before its Code verifier, whose isInRange accepts exactly the
                // numbers that its forNumber knows, so the pairing stays correct only if the order
                // is kept.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "propertyName_", "dataType_", DataType.Code.CodeVerifier.verifier, "schemaType_", "cardinality_", Cardinality.Code.CodeVerifier.verifier, "stringIndexingConfig_", "documentIndexingConfig_", "integerIndexingConfig_", "joinableConfig_", "description_", "embeddingIndexingConfig_", "scorableType_", ScorableType.Code.CodeVerifier.verifier});
            case 3:
                // A fresh instance holding the field initializer values: empty strings, zero ints,
                // null nested configs and no presence bits.
                return new PropertyConfigProto();
            case 4:
                // Each builder is seeded from the shared DEFAULT_INSTANCE, not from the object p
                // was called on.
                return new PropertyConfigProto.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: the unlocked read skips locking once PARSER is
                // set, and the second read inside the lock stops two racing threads from each
                // storing a different parser.
                Parser<PropertyConfigProto> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (PropertyConfigProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return parser2;
            default:
                // Any ordinal above 6 reaches this branch and throws.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Fieldless message that scopes the DataType Code enum; its p passes null as the field list to
     * newMessageInfo because it declares no instance fields.
     */
    public static final class DataType extends GeneratedMessageLite<DataType, DataType.Builder> implements DataTypeOrBuilder {
        private static final DataType DEFAULT_INSTANCE;
        private static volatile Parser<DataType> PARSER;

        /**
         * Numbers 0 to 8 each map to one constant; setDataType stores that number in dataType_.
         */
        public enum Code implements Internal.EnumLite {
            UNKNOWN(0),
            STRING(1),
            INT64(2),
            DOUBLE(3),
            BOOLEAN(4),
            BYTES(5),
            DOCUMENT(6),
            VECTOR(7),
            BLOB_HANDLE(8);

            public final int value;

            Code(int i) {
                this.value = i;
            }

            @Override // com.google.android.icing.protobuf.Internal.EnumLite
            public final int getNumber() {
                return this.value;
            }

            /**
             * isInRange is true exactly when forNumber finds a constant, so for DataType 0 through
             * 8 pass and, for example, 9 or -1 fail.
             */
            public static final class CodeVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier verifier = new CodeVerifier();

                @Override // com.google.android.icing.protobuf.Internal.EnumVerifier
                public final boolean isInRange(int i) {
                    return Code.forNumber(i) != null;
                }
            }

            /**
             * Tests each known number in turn: forNumber(8) reaches the last test and returns
             * BLOB_HANDLE, while forNumber(9) fails it and returns null.
             */
            public static Code forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN;
                }
                if (i == 1) {
                    return STRING;
                }
                if (i == 2) {
                    return INT64;
                }
                if (i == 3) {
                    return DOUBLE;
                }
                if (i == 4) {
                    return BOOLEAN;
                }
                if (i == 5) {
                    return BYTES;
                }
                if (i == 6) {
                    return DOCUMENT;
                }
                if (i == 7) {
                    return VECTOR;
                }
                if (i != 8) {
                    return null;
                }
                return BLOB_HANDLE;
            }
        }

        @Override // com.google.android.icing.protobuf.GeneratedMessageLite
        public final Object p(GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite lite) {
            Parser<DataType> parser;
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // The field list is null because DataType declares no fields.
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", null);
                case 3:
                    return new DataType();
                case 4:
                    return new DataType.Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Same double-checked lazy parser creation as the outer p, but it locks on
                    // DataType.class.
                    Parser<DataType> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (DataType.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                                PARSER = parser;
                            }
                        }
                        return parser;
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // Runs during class initialization, so DEFAULT_INSTANCE is set and registered before
            // any instance exists to call p on.
            DataType dataType = new DataType();
            DEFAULT_INSTANCE = dataType;
            GeneratedMessageLite.registerDefaultInstance(DataType.class, dataType);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<DataType, DataType.Builder>
                implements DataTypeOrBuilder {
            /**
             * The argument is cast, so passing any message other than a DataType throws
             * ClassCastException.
             */
            public Builder(GeneratedMessageLite lite) {
                super((DataType) lite);
            }
        }
    }

    /**
     * Fieldless message that scopes the Cardinality Code enum, built the same way as DataType.
     */
    public static final class Cardinality extends GeneratedMessageLite<Cardinality, Cardinality.Builder> implements CardinalityOrBuilder {
        private static final Cardinality DEFAULT_INSTANCE;
        private static volatile Parser<Cardinality> PARSER;

        /**
         * Numbers 0 to 3; setCardinality stores the number, and getCardinality turns an
         * unrecognised one back into UNKNOWN.
         */
        public enum Code implements Internal.EnumLite {
            UNKNOWN(0),
            REPEATED(1),
            OPTIONAL(2),
            REQUIRED(3);

            public final int value;

            Code(int i) {
                this.value = i;
            }

            @Override // com.google.android.icing.protobuf.Internal.EnumLite
            public final int getNumber() {
                return this.value;
            }

            public static final class CodeVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier verifier = new CodeVerifier();

                @Override // com.google.android.icing.protobuf.Internal.EnumVerifier
                public final boolean isInRange(int i) {
                    return Code.forNumber(i) != null;
                }
            }

            /**
             * forNumber(3) is REQUIRED; 4, or any negative number, fails every test and returns
             * null, which makes isInRange false.
             */
            public static Code forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN;
                }
                if (i == 1) {
                    return REPEATED;
                }
                if (i == 2) {
                    return OPTIONAL;
                }
                if (i != 3) {
                    return null;
                }
                return REQUIRED;
            }
        }

        @Override // com.google.android.icing.protobuf.GeneratedMessageLite
        public final Object p(GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite lite) {
            Parser<Cardinality> parser;
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", null);
                case 3:
                    return new Cardinality();
                case 4:
                    return new Cardinality.Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Double-checked lazy parser creation, locking on Cardinality.class.
                    Parser<Cardinality> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (Cardinality.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                                PARSER = parser;
                            }
                        }
                        return parser;
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // Creates and registers Cardinality's shared default instance during class
            // initialization.
            Cardinality cardinality = new Cardinality();
            DEFAULT_INSTANCE = cardinality;
            GeneratedMessageLite.registerDefaultInstance(Cardinality.class, cardinality);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Cardinality, Cardinality.Builder>
                implements CardinalityOrBuilder {
            public Builder(GeneratedMessageLite lite) {
                super((Cardinality) lite);
            }
        }
    }

    /**
     * Fieldless message that scopes the ScorableType Code enum, built like DataType and
     * Cardinality.
     */
    public static final class ScorableType extends GeneratedMessageLite<ScorableType, ScorableType.Builder> implements ScorableTypeOrBuilder {
        private static final ScorableType DEFAULT_INSTANCE;
        private static volatile Parser<ScorableType> PARSER;

        public enum Code implements Internal.EnumLite {
            UNKNOWN(0),
            DISABLED(1),
            ENABLED(2);

            public final int value;

            Code(int i) {
                this.value = i;
            }

            @Override // com.google.android.icing.protobuf.Internal.EnumLite
            public final int getNumber() {
                return this.value;
            }

            public static final class CodeVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier verifier = new CodeVerifier();

                @Override // com.google.android.icing.protobuf.Internal.EnumVerifier
                public final boolean isInRange(int i) {
                    return Code.forNumber(i) != null;
                }
            }

            /**
             * forNumber(2) is ENABLED; anything other than 0, 1 or 2 returns null, so
             * CodeVerifier.isInRange rejects it.
             */
            public static Code forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN;
                }
                if (i == 1) {
                    return DISABLED;
                }
                if (i != 2) {
                    return null;
                }
                return ENABLED;
            }
        }

        @Override // com.google.android.icing.protobuf.GeneratedMessageLite
        public final Object p(GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite lite) {
            Parser<ScorableType> parser;
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", null);
                case 3:
                    return new ScorableType();
                case 4:
                    return new ScorableType.Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Double-checked lazy parser creation, locking on ScorableType.class.
                    Parser<ScorableType> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (ScorableType.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                                PARSER = parser;
                            }
                        }
                        return parser;
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // Creates and registers ScorableType's shared default instance during class
            // initialization.
            ScorableType scorableType = new ScorableType();
            DEFAULT_INSTANCE = scorableType;
            GeneratedMessageLite.registerDefaultInstance(ScorableType.class, scorableType);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ScorableType, ScorableType.Builder>
                implements ScorableTypeOrBuilder {
            public Builder(GeneratedMessageLite lite) {
                super((ScorableType) lite);
            }
        }
    }

    /**
     * Mutates the given proto in place. getClass() throws NullPointerException for a null
     * description before bit 2 or the field changes.
     */
    public static void setDescription(PropertyConfigProto proto, String description) {
        description.getClass();
        proto.bitField0_ |= 2;
        proto.description_ = description;
    }

    /**
     * Reading code.value first means a null code throws before bit 4 is set; the constant is
     * stored as its number, so VECTOR stores 7.
     */
    public static void setDataType(PropertyConfigProto proto, DataType.Code code) {
        proto.dataType_ = code.value;
        proto.bitField0_ |= 4;
    }

    /**
     * The null check comes first, so a null schemaType leaves bit 8 and the field untouched.
     */
    public static void setSchemaType(PropertyConfigProto proto, String schemaType) {
        schemaType.getClass();
        proto.bitField0_ |= 8;
        proto.schemaType_ = schemaType;
    }

    /**
     * OPTIONAL, for example, stores 2 and sets bit 0x10; a null code throws at code.value before
     * anything changes.
     */
    public static void setCardinality(PropertyConfigProto proto, Cardinality.Code code) {
        proto.cardinality_ = code.value;
        proto.bitField0_ |= 0x10;
    }

    /**
     * There is no null check here: a null config is stored and bit 0x20 is still set, after which
     * getStringIndexingConfig falls back to StringIndexingConfig.L().
     */
    public static void setStringIndexingConfig(PropertyConfigProto proto, StringIndexingConfig stringIndexingConfig) {
        proto.stringIndexingConfig_ = stringIndexingConfig;
        proto.bitField0_ |= 0x20;
    }

    /**
     * Same pattern as setStringIndexingConfig, using bit 0x40; a null config is stored as is.
     */
    public static void setDocumentIndexingConfig(PropertyConfigProto proto, DocumentIndexingConfig documentIndexingConfig) {
        proto.documentIndexingConfig_ = documentIndexingConfig;
        proto.bitField0_ |= 0x40;
    }

    /**
     * Same pattern, using bit 0x80.
     */
    public static void setIntegerIndexingConfig(PropertyConfigProto proto, IntegerIndexingConfig integerIndexingConfig) {
        proto.integerIndexingConfig_ = integerIndexingConfig;
        proto.bitField0_ |= 0x80;
    }

    /**
     * Same pattern, using bit 0x100.
     */
    public static void setJoinableConfig(PropertyConfigProto proto, JoinableConfig joinableConfig) {
        proto.joinableConfig_ = joinableConfig;
        proto.bitField0_ |= 0x100;
    }

    /**
     * Same pattern, using bit 0x200.
     */
    public static void setEmbeddingIndexingConfig(PropertyConfigProto proto, EmbeddingIndexingConfig embeddingIndexingConfig) {
        proto.embeddingIndexingConfig_ = embeddingIndexingConfig;
        proto.bitField0_ |= 0x200;
    }

    /**
     * ENABLED stores 2 and sets bit 0x400; a null code throws before any change.
     */
    public static void setScorableType(PropertyConfigProto proto, ScorableType.Code code) {
        proto.scorableType_ = code.value;
        proto.bitField0_ |= 0x400;
    }

    /**
     * Bit 1 is set only after getClass() has confirmed that the name is not null.
     */
    public static void setPropertyName(PropertyConfigProto proto, String propertyName) {
        propertyName.getClass();
        proto.bitField0_ |= 1;
        proto.propertyName_ = propertyName;
    }

    /**
     * An unset field (0) and an unrecognised number both give UNKNOWN; cardinality_ 7, for
     * instance, makes forNumber return null and so yields UNKNOWN, so the result alone cannot tell
     * those cases apart.
     */
    public final Cardinality.Code getCardinality() {
        Cardinality.Code forNumber = Cardinality.Code.forNumber(this.cardinality_);
        return forNumber == null ? Cardinality.Code.UNKNOWN : forNumber;
    }

    /**
     * Same conversion for dataType_: 0 to 8 map directly, and anything else becomes UNKNOWN.
     */
    public final DataType.Code getDataType() {
        DataType.Code forNumber = DataType.Code.forNumber(this.dataType_);
        return forNumber == null ? DataType.Code.UNKNOWN : forNumber;
    }

    /**
     * Returns the stored string as is.
     */
    public final String getDescription() {
        return this.description_;
    }

    public final DocumentIndexingConfig getDocumentIndexingConfig() {
        DocumentIndexingConfig documentIndexingConfig = this.documentIndexingConfig_;
        // Returns the stored config, or DocumentIndexingConfig.L() while the field is null.
        return documentIndexingConfig == null ? DocumentIndexingConfig.L() : documentIndexingConfig;
    }

    public final EmbeddingIndexingConfig getEmbeddingIndexingConfig() {
        EmbeddingIndexingConfig embeddingIndexingConfig = this.embeddingIndexingConfig_;
        // Returns the stored config, or EmbeddingIndexingConfig.L() while the field is null.
        return embeddingIndexingConfig == null ? EmbeddingIndexingConfig.L() : embeddingIndexingConfig;
    }

    public final IntegerIndexingConfig getIntegerIndexingConfig() {
        IntegerIndexingConfig integerIndexingConfig = this.integerIndexingConfig_;
        // Unlike the other config getters, the fallback here calls K() rather than L().
        return integerIndexingConfig == null ? IntegerIndexingConfig.K() : integerIndexingConfig;
    }

    public final JoinableConfig getJoinableConfig() {
        JoinableConfig joinableConfig = this.joinableConfig_;
        // Returns the stored config, or JoinableConfig.L() while the field is null.
        return joinableConfig == null ? JoinableConfig.L() : joinableConfig;
    }

    public final String getPropertyName() {
        return this.propertyName_;
    }

    public final String getSchemaType() {
        return this.schemaType_;
    }

    public final ScorableType.Code getScorableType() {
        ScorableType.Code forNumber = ScorableType.Code.forNumber(this.scorableType_);
        // scorableType_ 2 gives ENABLED; 0 or any unrecognised number gives UNKNOWN.
        return forNumber == null ? ScorableType.Code.UNKNOWN : forNumber;
    }

    public final StringIndexingConfig getStringIndexingConfig() {
        StringIndexingConfig stringIndexingConfig = this.stringIndexingConfig_;
        // Returns the stored config, or StringIndexingConfig.L() while the field is null.
        return stringIndexingConfig == null ? StringIndexingConfig.L() : stringIndexingConfig;
    }

    static {
        // Placed after the field declarations, so it runs after PARSER's initializer; it creates
        // and registers the shared default instance for this class.
        PropertyConfigProto propertyConfigProto = new PropertyConfigProto();
        DEFAULT_INSTANCE = propertyConfigProto;
        GeneratedMessageLite.registerDefaultInstance(PropertyConfigProto.class, propertyConfigProto);
    }

    public static PropertyConfigProto.Builder newBuilder() {
        // Starts from DEFAULT_INSTANCE; the cast throws ClassCastException unless the returned
        // object is a PropertyConfigProto.Builder.
        return (PropertyConfigProto.Builder) DEFAULT_INSTANCE.o();
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<PropertyConfigProto, PropertyConfigProto.Builder>
            implements PropertyConfigProtoOrBuilder {
        public Builder(GeneratedMessageLite lite) {
            // The cast means the argument must be a PropertyConfigProto; p supplies
            // DEFAULT_INSTANCE.
            super((PropertyConfigProto) lite);
        }
    }

    /**
     * Empty marker interfaces for the three nested messages; each adds nothing to
     * MessageLiteOrBuilder.
     */
    public interface ScorableTypeOrBuilder extends MessageLiteOrBuilder {
    }

    public interface CardinalityOrBuilder extends MessageLiteOrBuilder {
    }

    public interface DataTypeOrBuilder extends MessageLiteOrBuilder {
    }
}
