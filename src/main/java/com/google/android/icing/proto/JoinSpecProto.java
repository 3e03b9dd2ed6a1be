/*
 * Lite protobuf message describing a join: a nested query spec, parent and child property
 * expressions, a child-count cap and an aggregation strategy number. Each message type keeps one
 * default instance, built in its static block and registered with GeneratedMessageLite; builders
 * and the parser are made from that instance. The static setters write a field directly and OR its
 * presence bit into bitField0_. The ordinal-dispatched p method supplies the runtime with the
 * field list, new instances, builders and a lazily created shared parser.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

public final class JoinSpecProto extends GeneratedMessageLite<JoinSpecProto, JoinSpecProto.Builder> implements JoinSpecProtoOrBuilder {
    /**
     * Wire numbers 1 to 5, in the same order as the field names listed after bitField0_ in the
     * message info at ordinal 2.
     */
    public static final int AGGREGATION_SCORING_STRATEGY_FIELD_NUMBER = 5;
    public static final int CHILD_PROPERTY_EXPRESSION_FIELD_NUMBER = 3;
    public static final int MAX_JOINED_CHILD_COUNT_FIELD_NUMBER = 4;
    public static final int NESTED_SPEC_FIELD_NUMBER = 1;
    public static final int PARENT_PROPERTY_EXPRESSION_FIELD_NUMBER = 2;
    private static final JoinSpecProto DEFAULT_INSTANCE;
    /**
     * Created on first request at ordinal 6; volatile so a parser published by one thread is fully
     * visible to others.
     */
    private static volatile Parser<JoinSpecProto> PARSER;
    /**
     * Holds the Code number rather than the enum, so any int read from the wire can sit here;
     * CodeVerifier judges which numbers are valid.
     */
    private int aggregationScoringStrategy_;
    /**
     * Presence bits as the setters use them: 1 for nestedSpec_, 2 for parentPropertyExpression_.
     */
    private int bitField0_;
    private String childPropertyExpression_ = "";
    private int maxJoinedChildCount_;
    private NestedSpecProto nestedSpec_;
    private String parentPropertyExpression_ = "";

    /**
     * Message bundling a search, scoring and result spec, with presence bits 1, 2 and 4 in its own
     * bitField0_.
     */
    public static final class NestedSpecProto extends GeneratedMessageLite<NestedSpecProto, NestedSpecProto.Builder> implements NestedSpecProtoOrBuilder {
        private static final NestedSpecProto DEFAULT_INSTANCE;
        public static final int RESULT_SPEC_FIELD_NUMBER = 3;
        public static final int SCORING_SPEC_FIELD_NUMBER = 2;
        public static final int SEARCH_SPEC_FIELD_NUMBER = 1;
        private static volatile Parser<NestedSpecProto> PARSER;
        private int bitField0_;
        private ResultSpecProto resultSpec_;
        private ScoringSpecProto scoringSpec_;
        private SearchSpecProto searchSpec_;

        public static final class Builder extends GeneratedMessageLite.Builder<NestedSpecProto, Builder> implements NestedSpecProtoOrBuilder {
            public Builder(GeneratedMessageLite lite) {
                super((NestedSpecProto) lite);
            }
        }

        @Override
        public final Object p(MethodToInvoke method, GeneratedMessageLite lite) {
            // Same ordinal protocol as the outer message: 0 reports initialized, 2 lists
            // bitField0_ and then the three spec fields by number, 3 to 5 give new instance,
            // builder and default, 6 the parser.
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "searchSpec_", "scoringSpec_", "resultSpec_"});
                case 3:
                    return new NestedSpecProto();
                case 4:
                    return new Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Read the volatile once, then check again under the class lock, so only one
                    // parser is ever stored even when threads race here.
                    Parser<NestedSpecProto> parser = PARSER;
                    if (parser == null) {
                        synchronized (NestedSpecProto.class) {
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
            // Must run before newBuilder or ordinals 4 and 5 are used, since both read
            // DEFAULT_INSTANCE; class initialisation guarantees that order.
            NestedSpecProto nestedSpecProto = new NestedSpecProto();
            DEFAULT_INSTANCE = nestedSpecProto;
            GeneratedMessageLite.registerDefaultInstance(NestedSpecProto.class, nestedSpecProto);
        }

        public static void setSearchSpec(NestedSpecProto nestedSpecProto, SearchSpecProto searchSpecProto) {
            // getClass() throws NullPointerException for a null spec before any field or bit is
            // touched, leaving the message unchanged.
            searchSpecProto.getClass();
            nestedSpecProto.searchSpec_ = searchSpecProto;
            nestedSpecProto.bitField0_ |= 1;
        }

        public static void setScoringSpec(NestedSpecProto nestedSpecProto, ScoringSpecProto scoringSpecProto) {
            nestedSpecProto.scoringSpec_ = scoringSpecProto;
            // OR keeps earlier bits: after setSearchSpec and then this call, bitField0_ is 1 | 2 =
            // 3.
            nestedSpecProto.bitField0_ |= 2;
        }

        public static void setResultSpec(NestedSpecProto nestedSpecProto, ResultSpecProto resultSpecProto) {
            nestedSpecProto.resultSpec_ = resultSpecProto;
            // With all three specs set, bitField0_ becomes 1 | 2 | 4 = 7.
            nestedSpecProto.bitField0_ |= 4;
        }

        public static Builder newBuilder() {
            // The builder starts from the shared default instance.
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
    }

    /**
     * Carries no fields of its own (its message info has no field list); it exists to host the
     * Code enum used by aggregationScoringStrategy_.
     */
    public static final class AggregationScoringStrategy extends GeneratedMessageLite<AggregationScoringStrategy, AggregationScoringStrategy.Builder> implements AggregationScoringStrategyOrBuilder {
        private static final AggregationScoringStrategy DEFAULT_INSTANCE;
        private static volatile Parser<AggregationScoringStrategy> PARSER;

        public enum Code implements Internal.EnumLite {
            /**
             * Numbers run 0 to 5 with no gaps; getNumber returns them and they are what
             * aggregationScoringStrategy_ stores.
             */
            NONE(0),
            COUNT(1),
            MIN(2),
            AVG(3),
            MAX(4),
            SUM(5);
            
            public final int value;

            public static final class CodeVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier verifier = new CodeVerifier();

                // A number is in range when it maps to one of the codes.
                @Override
                public final boolean isInRange(int i) {
                    Code code;
                    // Example: 3 selects AVG and yields true; 6 or -1 fail every test, code stays
                    // null and the result is false.
                    if (i == 0) {
                        code = Code.NONE;
                    } else if (i == 1) {
                        code = Code.COUNT;
                    } else if (i == 2) {
                        code = Code.MIN;
                    } else if (i == 3) {
                        code = Code.AVG;
                    } else if (i == 4) {
                        code = Code.MAX;
                    } else if (i == 5) {
                        code = Code.SUM;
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

        public static final class Builder extends GeneratedMessageLite.Builder<AggregationScoringStrategy, Builder> implements AggregationScoringStrategyOrBuilder {
            public Builder(GeneratedMessageLite lite) {
                super((AggregationScoringStrategy) lite);
            }
        }

        @Override
        public final Object p(MethodToInvoke method, GeneratedMessageLite lite) {
            // Ordinal 2 passes no field list because this message has no fields; the other
            // ordinals behave as in the outer message.
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", null);
                case 3:
                    return new AggregationScoringStrategy();
                case 4:
                    return new Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Double-checked creation of this type's single parser, as in NestedSpecProto.
                    Parser<AggregationScoringStrategy> parser = PARSER;
                    if (parser == null) {
                        synchronized (AggregationScoringStrategy.class) {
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
            AggregationScoringStrategy aggregationScoringStrategy = new AggregationScoringStrategy();
            DEFAULT_INSTANCE = aggregationScoringStrategy;
            GeneratedMessageLite.registerDefaultInstance(AggregationScoringStrategy.class, aggregationScoringStrategy);
        }
    }

    public static void setDefaultParentPropertyExpression(JoinSpecProto joinSpecProto) {
        // Marks field 2 present and overwrites any existing expression with the fixed qualified-id
        // expression.
        joinSpecProto.bitField0_ |= 2;
        joinSpecProto.parentPropertyExpression_ = "this.qualifiedId()";
    }

    public static Builder newBuilder() {
        // Builder copies start from DEFAULT_INSTANCE, which the static block sets up.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    // Generated-message operations, dispatched by the ordinal of the requested method.
    @Override
    public final Object p(MethodToInvoke methodToInvoke, GeneratedMessageLite lite) {
        // Ordinal 0 answers 1, so the message always reads as initialized; 1 returns null; 3 to 6
        // give a new empty message, a builder, the shared default and the parser; any other
        // ordinal throws.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Names follow field numbers 1 to 5 after bitField0_; the verifier right after
                // aggregationScoringStrategy_ decides which numbers that field accepts.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "nestedSpec_", "parentPropertyExpression_", "childPropertyExpression_", "maxJoinedChildCount_", "aggregationScoringStrategy_", AggregationScoringStrategy.Code.CodeVerifier.verifier});
            case 3:
                return new JoinSpecProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Same double-checked locking as the nested types, guarding JoinSpecProto's own
                // parser.
                Parser<JoinSpecProto> parser = PARSER;
                if (parser == null) {
                    synchronized (JoinSpecProto.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<JoinSpecProto, Builder> implements JoinSpecProtoOrBuilder {
        public Builder(GeneratedMessageLite lite) {
            super((JoinSpecProto) lite);
        }
    }

    /**
     * Marker interfaces for the nested messages and their builders, adding nothing to
     * MessageLiteOrBuilder.
     */
    public interface AggregationScoringStrategyOrBuilder extends MessageLiteOrBuilder {
    }

    public interface NestedSpecProtoOrBuilder extends MessageLiteOrBuilder {
    }

    static {
        // Sets the default instance that newBuilder and ordinals 4 and 5 rely on.
        JoinSpecProto joinSpecProto = new JoinSpecProto();
        DEFAULT_INSTANCE = joinSpecProto;
        GeneratedMessageLite.registerDefaultInstance(JoinSpecProto.class, joinSpecProto);
    }

    public static void setNestedSpec(JoinSpecProto joinSpecProto, NestedSpecProto nestedSpecProto) {
        // No null check here; the spec is stored as given and presence bit 1 is set alongside any
        // others.
        joinSpecProto.nestedSpec_ = nestedSpecProto;
        joinSpecProto.bitField0_ |= 1;
    }
}
