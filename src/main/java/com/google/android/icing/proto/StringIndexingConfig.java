/*
 * Holds a message with two enum settings, a term match type and a tokenizer type, each stored as a
 * raw int plus a presence bit in bitField0_. The static setters write the int and set the bit. The
 * getters turn the int back into a code and fall back to a default for numbers that have no code.
 * The p method answers the message library's requests by ordinal: initialization status, field
 * layout, new instances, builders, the shared default instance and a lazily created parser.
 * TokenizerType is an empty nested message whose Code enum and verifier define the tokenizer
 * numbers 0 to 4.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

public final class StringIndexingConfig extends GeneratedMessageLite<StringIndexingConfig, StringIndexingConfig.Builder>
        implements StringIndexingConfigOrBuilder {
    /**
     * Stays null until the ordinal 6 case in p first runs; volatile so that other threads see the
     * parser published there fully built.
     */
    private static volatile Parser<StringIndexingConfig> PARSER;
    public static final int TERM_MATCH_TYPE_FIELD_NUMBER = 1;
    public static final int TOKENIZER_TYPE_FIELD_NUMBER = 2;
    /**
     * Returned for default-instance requests and used to seed builders; it must be assigned before
     * the static block below registers it.
     */
    private static final StringIndexingConfig DEFAULT_INSTANCE = new StringIndexingConfig();
    /**
     * Presence bits: 0x1 once a term match type is set, 0x2 once a tokenizer type is set.
     */
    private int bitField0_;
    /**
     * Raw enum number rather than the Code; getTermMatchType converts it back.
     */
    private int termMatchType_;
    private int tokenizerType_;

    static {
        // Java runs static initializers in textual order, so DEFAULT_INSTANCE is already non-null
        // when it is registered here.
        GeneratedMessageLite.registerDefaultInstance(StringIndexingConfig.class, DEFAULT_INSTANCE);
    }

    /**
     * Writes the code's number and marks field 1 present; a null value throws NullPointerException
     * at value.value before either field changes.
     */
    public static void setTermMatchType(StringIndexingConfig config, TermMatchType.Code value) {
        config.termMatchType_ = value.value;
        config.bitField0_ |= 0x00000001;
    }

    /**
     * Same pattern for field 2 with bit 0x2; for example, PLAIN stores 1 and turns a bitField0_ of
     * 0x1 into 0x3.
     */
    public static void setTokenizerType(StringIndexingConfig config, TokenizerType.Code value) {
        config.tokenizerType_ = value.value;
        config.bitField0_ |= 0x00000002;
    }

    public static StringIndexingConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StringIndexingConfig.Builder newBuilder() {
        return (StringIndexingConfig.Builder) DEFAULT_INSTANCE.o();
    }

    public final TermMatchType.Code getTermMatchType() {
        // A number that TermMatchType.Code does not recognize comes back null here and is reported
        // as UNKNOWN.
        TermMatchType.Code result = TermMatchType.Code.forNumber(termMatchType_);
        return result == null ? TermMatchType.Code.UNKNOWN : result;
    }

    public final TokenizerType.Code getTokenizerType() {
        // For example, a stored 3 gives RFC822, while a stored 9 makes forNumber return null and
        // the getter returns NONE.
        TokenizerType.Code result = TokenizerType.Code.forNumber(tokenizerType_);
        return result == null ? TokenizerType.Code.NONE : result;
    }

    // Dispatches the generated-message operations by their ordinal.
    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke invoke, GeneratedMessageLite lite) {
        // Cases 0 to 6 cover, in order, the initialization read, the initialization write, message
        // info, a new instance, a new builder, the default instance and the parser; any other
        // ordinal throws.
        switch (invoke.ordinal()) {
            case 0:
                // Returns 1 without looking at any field, so every instance reports itself
                // initialized.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    // The presence word comes first, then each field name, and each enum field is
                    // followed by the verifier that decides which of its numbers are known.
                    Object[] objects = {"bitField0_", "termMatchType_", TermMatchType.Code.CodeVerifier.INSTANCE,
                            "tokenizerType_", TokenizerType.Code.CodeVerifier.INSTANCE};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "", objects);
                }
            case 3:
                return new StringIndexingConfig();
            case 4:
                return new StringIndexingConfig.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    // Double-checked locking: the volatile field is read once, and only when it is
                    // null is the class lock taken and the field checked again, so concurrent
                    // first calls still publish a single parser.
                    Parser<StringIndexingConfig> parser = PARSER;
                    if (parser == null) {
                        Parser newParser;
                        synchronized (StringIndexingConfig.class) {
                            newParser = PARSER;
                            if (newParser == null) {
                                newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                                PARSER = newParser;
                            }
                        }
                        // This is either the parser this thread created or the one another thread
                        // published while this thread waited for the lock.
                        return newParser;
                    }
                    return parser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Has no fields of its own and encloses Code; its p method matches the outer one, except that
     * message info gets no field list.
     */
    public static final class TokenizerType extends GeneratedMessageLite<TokenizerType, TokenizerType.Builder>
            implements TokenizerTypeOrBuilder {
        private static volatile Parser<TokenizerType> PARSER;
        private static final TokenizerType DEFAULT_INSTANCE = new TokenizerType();

        static {
            GeneratedMessageLite.registerDefaultInstance(TokenizerType.class, DEFAULT_INSTANCE);
        }

        // Dispatches the generated-message operations by their ordinal.
        @Override
        public final Object p(GeneratedMessageLite.MethodToInvoke invoke, GeneratedMessageLite lite) {
            switch (invoke.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", null);
                case 3:
                    return new TokenizerType();
                case 4:
                    return new TokenizerType.Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        Parser<TokenizerType> parser = PARSER;
                        if (parser == null) {
                            Parser newParser;
                            synchronized (TokenizerType.class) {
                                newParser = PARSER;
                                if (newParser == null) {
                                    newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                                    PARSER = newParser;
                                }
                            }
                            return newParser;
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<TokenizerType, TokenizerType.Builder>
                implements TokenizerTypeOrBuilder {
            /**
             * The argument must be a TokenizerType, or the cast throws ClassCastException; p
             * passes DEFAULT_INSTANCE.
             */
            public Builder(GeneratedMessageLite lite) {
                super((TokenizerType) lite);
            }
        }

        /**
         * Each constant carries its wire number in value, and getNumber and forNumber convert in
         * the two directions.
         */
        public enum Code implements Internal.EnumLite {
            NONE(0),
            PLAIN(1),
            VERBATIM(2),
            RFC822(3),
            URL(4);

            public final int value;

            Code(int value) {
                this.value = value;
            }

            // Returns null for numbers that have no code.
            public static Code forNumber(int value) {
                switch (value) {
                    case 0: return NONE;
                    case 1: return PLAIN;
                    case 2: return VERBATIM;
                    case 3: return RFC822;
                    case 4: return URL;
                    default: return null;
                }
            }

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * A number is in range exactly when forNumber maps it to a code, so 0 through 4 pass
             * and 5 or -1 fail.
             */
            public static final class CodeVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier INSTANCE = new CodeVerifier();

                @Override
                public final boolean isInRange(int number) {
                    return Code.forNumber(number) != null;
                }
            }
        }
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<StringIndexingConfig, StringIndexingConfig.Builder>
            implements StringIndexingConfigOrBuilder {
        /**
         * The same cast rule applies: only a StringIndexingConfig is accepted.
         */
        public Builder(GeneratedMessageLite lite) {
            super((StringIndexingConfig) lite);
        }
    }

    public interface TokenizerTypeOrBuilder extends MessageLiteOrBuilder {}
}
