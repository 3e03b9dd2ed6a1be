/*
 * Holds a response made of a status message and a list of Suggestion messages, each Suggestion
 * carrying one query string. The outer message and Suggestion each answer the message library's
 * requests through p. Each switches on the operation's ordinal to report initialization, describe
 * its fields, create instances or builders, return the shared default instance or hand out a
 * lazily created parser. Both keep a static default instance that is registered at class load and
 * a volatile parser field that is filled once under a class lock.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

public final class SuggestionResponse extends GeneratedMessageLite<SuggestionResponse, SuggestionResponse.Builder>
        implements SuggestionResponseOrBuilder {
    /**
     * Stays null until the ordinal 6 case in p first runs; volatile so that the parser published
     * there is seen whole by other threads.
     */
    private static volatile Parser<SuggestionResponse> PARSER;
    public static final int STATUS_FIELD_NUMBER = 1;
    public static final int SUGGESTIONS_FIELD_NUMBER = 2;
    private static final SuggestionResponse DEFAULT_INSTANCE = new SuggestionResponse();
    /**
     * Presence word, and the first entry in the field layout built in p.
     */
    private int bitField0_;
    /**
     * Has no initializer, so it is null on a new instance.
     */
    private StatusProto status_;
    /**
     * Starts as the library's empty list rather than null, so a new response holds zero
     * suggestions.
     */
    private Internal.ProtobufList<Suggestion> suggestions_ = GeneratedMessageLite.emptyProtobufList();

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in textual
        // order, so a non-null instance is registered.
        GeneratedMessageLite.registerDefaultInstance(SuggestionResponse.class, DEFAULT_INSTANCE);
    }

    // Dispatches the generated-message operations by their ordinal.
    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke invoke, GeneratedMessageLite lite) {
        // Ordinals 0 to 6 map in turn to the initialization read and write, message info, a new
        // instance, a new builder, the default instance and the parser; any other ordinal throws.
        switch (invoke.ordinal()) {
            case 0:
                // Returned without checking any field, so every response reports itself
                // initialized.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    // Suggestion.class follows suggestions_ to give the element type of the
                    // repeated field.
                    Object[] objects = {"bitField0_", "status_", "suggestions_", Suggestion.class};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "", objects);
                }
            case 3:
                return new SuggestionResponse();
            case 4:
                // Builders start from DEFAULT_INSTANCE, which satisfies the cast in the Builder
                // constructor.
                return new SuggestionResponse.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    // Double-checked locking: only a null read takes the class lock, and the
                    // second read inside the lock stops two threads from each publishing a parser.
                    Parser<SuggestionResponse> parser = PARSER;
                    if (parser == null) {
                        Parser newParser;
                        synchronized (SuggestionResponse.class) {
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
     * A single suggestion holding one query string as field 1, with the same default-instance,
     * registration and parser arrangement as the outer message.
     */
    public static final class Suggestion extends GeneratedMessageLite<Suggestion, Suggestion.Builder>
            implements SuggestionOrBuilder {
        private static volatile Parser<Suggestion> PARSER;
        public static final int QUERY_FIELD_NUMBER = 1;
        private static final Suggestion DEFAULT_INSTANCE = new Suggestion();
        private int bitField0_;
        /**
         * Starts as an empty string, not null.
         */
        private String query_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(Suggestion.class, DEFAULT_INSTANCE);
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
                    {
                        // Only the presence word and query_ are described, matching the single
                        // field number declared above.
                        Object[] objects = {"bitField0_", "query_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                                "", objects);
                    }
                case 3:
                    return new Suggestion();
                case 4:
                    return new Suggestion.Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        // Same double-checked locking as the outer parser, but it locks on
                        // Suggestion.class, so the two parsers are created independently.
                        Parser<Suggestion> parser = PARSER;
                        if (parser == null) {
                            Parser newParser;
                            synchronized (Suggestion.class) {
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

        public static final class Builder extends GeneratedMessageLite.Builder<Suggestion, Suggestion.Builder>
                implements SuggestionOrBuilder {
            /**
             * Anything other than a Suggestion makes the cast throw ClassCastException.
             */
            public Builder(GeneratedMessageLite lite) {
                super((Suggestion) lite);
            }
        }
    }

    public interface SuggestionOrBuilder extends MessageLiteOrBuilder {}

    public static final class Builder
            extends GeneratedMessageLite.Builder<SuggestionResponse, SuggestionResponse.Builder>
            implements SuggestionResponseOrBuilder {
        public Builder(GeneratedMessageLite lite) {
            // Anything other than a SuggestionResponse makes the cast throw ClassCastException.
            super((SuggestionResponse) lite);
        }
    }
}
