/*
 * Lite protobuf message describing how a property takes part in joins: a value type and a delete
 * propagation type, each kept as an enum number. The nested message types only host their Code
 * enums and verifiers and carry no fields. Setters store a code's number and OR a presence bit
 * into bitField0_, while the getters map the stored number back to a Code and fall back to NONE.
 * As in the other messages, a registered default instance, builders from it and a lazily created
 * shared parser come through the ordinal-dispatched p method.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

public final class JoinableConfig extends GeneratedMessageLite<JoinableConfig, JoinableConfig.Builder> implements JoinableConfigOrBuilder {
    /**
     * Field numbers 1 and 3; the message info at ordinal 2 lists valueType_ before
     * deletePropagationType_ to match.
     */
    public static final int DELETE_PROPAGATION_TYPE_FIELD_NUMBER = 3;
    private static final JoinableConfig DEFAULT_INSTANCE;
    private static volatile Parser<JoinableConfig> PARSER;
    public static final int VALUE_TYPE_FIELD_NUMBER = 1;
    /**
     * Presence bits: 1 once setValueType runs, 2 once setDeletePropagationType runs; both set
     * gives 3.
     */
    private int bitField0_;
    /**
     * Raw enum numbers, not Code objects, so a number outside the known codes can be held here;
     * the getters turn such values into NONE.
     */
    private int deletePropagationType_;
    private int valueType_;

    /**
     * Field-less message whose only role is to carry the Code enum for deletePropagationType_.
     */
    public static final class DeletePropagationType extends GeneratedMessageLite<DeletePropagationType, DeletePropagationType.Builder> implements DeletePropagationTypeOrBuilder {
        private static final DeletePropagationType DEFAULT_INSTANCE;
        private static volatile Parser<DeletePropagationType> PARSER;

        public enum Code implements Internal.EnumLite {
            /**
             * NONE (0) doubles as the fallback the getter returns for unknown numbers.
             */
            NONE(0),
            PROPAGATE_FROM(1);
            
            public final int value;

            public static final class CodeVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier verifier = new CodeVerifier();

                // A number is in range when it maps to one of the codes.
                @Override
                public final boolean isInRange(int i) {
                    Code code;
                    // Example: 1 gives PROPAGATE_FROM and true; 2 leaves code null and returns
                    // false.
                    if (i == 0) {
                        code = Code.NONE;
                    } else if (i == 1) {
                        code = Code.PROPAGATE_FROM;
                    } else {
                        code = null;
                    }
                    return code != null;
                }
            }

            Code(int value2) {
                this.value = value2;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<DeletePropagationType, Builder> implements DeletePropagationTypeOrBuilder {
            public Builder(GeneratedMessageLite lite) {
                super((DeletePropagationType) lite);
            }
        }

        @Override
        public final Object p(MethodToInvoke method, GeneratedMessageLite lite) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // No field list, since this message declares no fields.
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", null);
                case 3:
                    return new DeletePropagationType();
                case 4:
                    return new Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Double-checked creation of the single parser for this type.
                    Parser<DeletePropagationType> parser = PARSER;
                    if (parser == null) {
                        synchronized (DeletePropagationType.class) {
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

        static {
            DeletePropagationType deletePropagationType = new DeletePropagationType();
            DEFAULT_INSTANCE = deletePropagationType;
            GeneratedMessageLite.registerDefaultInstance(DeletePropagationType.class, deletePropagationType);
        }
    }

    /**
     * Field-less message hosting the Code enum stored in valueType_.
     */
    public static final class ValueType extends GeneratedMessageLite<ValueType, ValueType.Builder> implements ValueTypeOrBuilder {
        private static final ValueType DEFAULT_INSTANCE;
        private static volatile Parser<ValueType> PARSER;

        public enum Code implements Internal.EnumLite {
            NONE(0),
            QUALIFIED_ID(1);
            
            public final int value;

            public static final class CodeVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier verifier = new CodeVerifier();

                // A number is in range when it maps to one of the codes.
                @Override
                public final boolean isInRange(int i) {
                    Code code;
                    // Example: 0 maps to NONE and is in range; 4 maps to nothing and is rejected.
                    if (i == 0) {
                        code = Code.NONE;
                    } else if (i == 1) {
                        code = Code.QUALIFIED_ID;
                    } else {
                        code = null;
                    }
                    return code != null;
                }
            }

            Code(int value2) {
                this.value = value2;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ValueType, Builder> implements ValueTypeOrBuilder {
            public Builder(GeneratedMessageLite lite) {
                super((ValueType) lite);
            }
        }

        @Override
        public final Object p(MethodToInvoke method, GeneratedMessageLite lite) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", null);
                case 3:
                    return new ValueType();
                case 4:
                    return new Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Same locking scheme as the other message types, guarding this type's parser.
                    Parser<ValueType> parser = PARSER;
                    if (parser == null) {
                        synchronized (ValueType.class) {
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

        static {
            ValueType valueType = new ValueType();
            DEFAULT_INSTANCE = valueType;
            GeneratedMessageLite.registerDefaultInstance(ValueType.class, valueType);
        }
    }

    public static void setValueType(JoinableConfig joinableConfig, ValueType.Code code) {
        // Reading code.value throws NullPointerException for a null code before the field or bit
        // changes.
        joinableConfig.valueType_ = code.value;
        joinableConfig.bitField0_ |= 1;
    }

    public static void setDeletePropagationType(JoinableConfig joinableConfig, DeletePropagationType.Code code) {
        // Stores the enum number and ORs in bit 2 without disturbing bit 1.
        joinableConfig.deletePropagationType_ = code.value;
        joinableConfig.bitField0_ |= 2;
    }

    public static JoinableConfig defaultInstance() {
        // Returns the shared instance from the static block, in which every field holds its
        // initial value.
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final DeletePropagationType.Code getDeletePropagationType() {
        DeletePropagationType.Code result;
        // Unknown numbers never escape as null: for a stored 7 the chain sets result to null and
        // the return maps that to NONE.
        int i = this.deletePropagationType_;
        if (i == 0) {
            result = DeletePropagationType.Code.NONE;
        } else if (i != 1) {
            result = null;
        } else {
            result = DeletePropagationType.Code.PROPAGATE_FROM;
        }
        return result == null ? DeletePropagationType.Code.NONE : result;
    }

    public final ValueType.Code getValueType() {
        ValueType.Code result;
        // Same mapping for the value type: 1 gives QUALIFIED_ID, 0 or any unknown number gives
        // NONE.
        int i = this.valueType_;
        if (i == 0) {
            result = ValueType.Code.NONE;
        } else if (i != 1) {
            result = null;
        } else {
            result = ValueType.Code.QUALIFIED_ID;
        }
        return result == null ? ValueType.Code.NONE : result;
    }

    // Generated-message operations, dispatched by the ordinal of the requested method.
    @Override
    public final Object p(MethodToInvoke methodToInvoke, GeneratedMessageLite lite) {
        // Ordinal 0 answers 1 so the message reads as initialized, 1 returns null, 3 to 6 give a
        // new message, a builder, the default and the parser; other ordinals throw.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Each enum field is followed by its own verifier, so valueType_ and
                // deletePropagationType_ are checked against their respective code sets.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "valueType_", ValueType.Code.CodeVerifier.verifier, "deletePropagationType_", DeletePropagationType.Code.CodeVerifier.verifier});
            case 3:
                return new JoinableConfig();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking over the volatile PARSER so only one parser is stored.
                Parser<JoinableConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (JoinableConfig.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<JoinableConfig, Builder> implements JoinableConfigOrBuilder {
        public Builder(GeneratedMessageLite lite) {
            super((JoinableConfig) lite);
        }
    }

    /**
     * Marker interfaces for the nested messages and their builders.
     */
    public interface DeletePropagationTypeOrBuilder extends MessageLiteOrBuilder {
    }

    public interface ValueTypeOrBuilder extends MessageLiteOrBuilder {
    }

    static {
        // Must complete before defaultInstance, newBuilder or ordinals 4 and 5 read
        // DEFAULT_INSTANCE; class initialisation ensures it.
        JoinableConfig joinableConfig = new JoinableConfig();
        DEFAULT_INSTANCE = joinableConfig;
        GeneratedMessageLite.registerDefaultInstance(JoinableConfig.class, joinableConfig);
    }
}
