/*
 * Holds suggestion scoring settings: the term match type used for scoring as field 1 and a ranking
 * strategy as field 2. Both are stored as raw enum ints alongside a presence word. Its p method
 * answers the message library's operations by ordinal: it builds the field layout with a verifier
 * for each enum, creates instances and builders, and lazily creates one shared parser.
 * SuggestionRankingStrategy is a nested message with no fields that encloses the Code enum for
 * NONE, DOCUMENT_COUNT and TERM_FREQUENCY, and that enum's verifier accepts only those three
 * numbers.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

public final class SuggestionScoringSpecProto
        extends GeneratedMessageLite<SuggestionScoringSpecProto, SuggestionScoringSpecProto.Builder>
        implements SuggestionScoringSpecProtoOrBuilder {
    /**
     * Null until first requested through the ordinal 6 case in p; volatile so that a parser
     * published under the lock is seen fully built.
     */
    private static volatile Parser<SuggestionScoringSpecProto> PARSER;
    public static final int RANK_BY_FIELD_NUMBER = 2;
    public static final int SCORING_MATCH_TYPE_FIELD_NUMBER = 1;
    /**
     * Assigned before the static block below, so the registered default instance is never null.
     */
    private static final SuggestionScoringSpecProto DEFAULT_INSTANCE = new SuggestionScoringSpecProto();
    private int bitField0_;
    /**
     * Raw ranking number for field 2; it is checked by the SuggestionRankingStrategy verifier.
     */
    private int rankBy_;
    /**
     * Raw match type number for field 1; it is checked by the TermMatchType verifier.
     */
    private int scoringMatchType_;

    static {
        GeneratedMessageLite.registerDefaultInstance(SuggestionScoringSpecProto.class, DEFAULT_INSTANCE);
    }

    // Dispatches the generated-message operations by their ordinal.
    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke invoke, GeneratedMessageLite lite) {
        // Ordinals 0 to 6 select, in order, the initialization read and write, message info, a new
        // instance, a new builder, the default instance and the parser; any other ordinal throws.
        switch (invoke.ordinal()) {
            case 0:
                // Returned without inspecting any field, so every instance reports itself
                // initialized.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    // Listed in field-number order, scoringMatchType_ (1) before rankBy_ (2). Each
                    // is paired with the verifier for its own enum, so rankBy_ accepts 0 to 2 even
                    // though field 1 uses TermMatchType codes.
                    Object[] objects = {"bitField0_", "scoringMatchType_", TermMatchType.Code.CodeVerifier.INSTANCE,
                            "rankBy_", SuggestionRankingStrategy.Code.CodeVerifier.INSTANCE};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "", objects);
                }
            case 3:
                return new SuggestionScoringSpecProto();
            case 4:
                return new SuggestionScoringSpecProto.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    // Double-checked locking: read the volatile field once, and only if it is null
                    // take the class lock and re-read it before creating the parser.
                    Parser<SuggestionScoringSpecProto> parser = PARSER;
                    if (parser == null) {
                        Parser newParser;
                        synchronized (SuggestionScoringSpecProto.class) {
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

    /**
     * Has no fields and serves as the enclosing type of Code; its p method matches the outer one,
     * except that message info gets a null field list.
     */
    public static final class SuggestionRankingStrategy
            extends GeneratedMessageLite<SuggestionRankingStrategy, SuggestionRankingStrategy.Builder>
            implements SuggestionRankingStrategyOrBuilder {
        private static volatile Parser<SuggestionRankingStrategy> PARSER;
        private static final SuggestionRankingStrategy DEFAULT_INSTANCE = new SuggestionRankingStrategy();

        static {
            GeneratedMessageLite.registerDefaultInstance(SuggestionRankingStrategy.class, DEFAULT_INSTANCE);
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
                    // A null object list describes a message with no fields.
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", null);
                case 3:
                    return new SuggestionRankingStrategy();
                case 4:
                    return new SuggestionRankingStrategy.Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        Parser<SuggestionRankingStrategy> parser = PARSER;
                        if (parser == null) {
                            Parser newParser;
                            synchronized (SuggestionRankingStrategy.class) {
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

        public static final class Builder
                extends GeneratedMessageLite.Builder<SuggestionRankingStrategy, SuggestionRankingStrategy.Builder>
                implements SuggestionRankingStrategyOrBuilder {
            /**
             * The cast accepts only a SuggestionRankingStrategy; p passes DEFAULT_INSTANCE.
             */
            public Builder(GeneratedMessageLite lite) {
                super((SuggestionRankingStrategy) lite);
            }
        }

        /**
         * Unlike the tokenizer codes, this enum has no forNumber, so number-to-code lookup is
         * written out both in the verifier and in the separate map class.
         */
        public enum Code implements Internal.EnumLite {
            NONE(0),
            DOCUMENT_COUNT(1),
            TERM_FREQUENCY(2);

            public final int value;

            Code(int value) {
                this.value = value;
            }

            @Override
            public final int getNumber() {
                return value;
            }

            public static final class CodeVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier INSTANCE = new CodeVerifier();

                // Only the numbers 0 to 2 map to a code.
                @Override
                public final boolean isInRange(int number) {
                    // Trace: 1 fails the first test, then number != 1 is false, so DOCUMENT_COUNT
                    // is picked and the result is true; 5 passes all three tests, reaches null and
                    // gives false.
                    return (number != 0 ? number != 1 ? number != 2 ? null : Code.TERM_FREQUENCY
                            : Code.DOCUMENT_COUNT : Code.NONE) != null;
                }
            }
        }
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<SuggestionScoringSpecProto, SuggestionScoringSpecProto.Builder>
            implements SuggestionScoringSpecProtoOrBuilder {
        public Builder(GeneratedMessageLite lite) {
            // The cast accepts only a SuggestionScoringSpecProto, and p passes DEFAULT_INSTANCE.
            super((SuggestionScoringSpecProto) lite);
        }
    }

    public interface SuggestionRankingStrategyOrBuilder extends MessageLiteOrBuilder {}
}
