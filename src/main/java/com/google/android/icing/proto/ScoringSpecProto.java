/*
 * A protobuf-lite message made of seven fields: a ranking strategy number, a sort order number, a
 * list of TypePropertyWeights, an advanced scoring expression, a list of extra expressions, a list
 * of SchemaTypeAliasMapProto, and a list of enabled scoring feature numbers. Static mutators write
 * straight into a message. They set presence bits in bitField0_ for the three singular fields, and
 * they swap each shared immutable list for a mutable copy before the first write. The runtime
 * reaches every per-type operation through p, which supplies the field layout, new instances,
 * builders, the shared default and a lazily created parser. The nested RankingStrategy and Order
 * messages declare no fields; they only carry the Code enums and verifiers for rankBy_ and
 * orderBy_.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.AbstractMessageLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

public final class ScoringSpecProto extends GeneratedMessageLite<ScoringSpecProto, ScoringSpecProto.Builder> implements ScoringSpecProtoOrBuilder {
    /**
     * Tag numbers run from 1 for rank_by to 7 for the enabled feature types. The objects array in
     * p names the fields in this same numeric order.
     */
    public static final int ADDITIONAL_ADVANCED_SCORING_EXPRESSIONS_FIELD_NUMBER = 5;
    public static final int ADVANCED_SCORING_EXPRESSION_FIELD_NUMBER = 4;
    public static final int ORDER_BY_FIELD_NUMBER = 2;
    private static final ScoringSpecProto DEFAULT_INSTANCE;
    /**
     * p creates this under a class lock the first time it is needed. It is volatile, so a thread
     * that reads it as non-null also sees a fully built parser.
     */
    private static volatile Parser<ScoringSpecProto> PARSER;
    public static final int RANK_BY_FIELD_NUMBER = 1;
    public static final int SCHEMA_TYPE_ALIAS_MAP_PROTOS_FIELD_NUMBER = 6;
    public static final int SCORING_FEATURE_TYPES_ENABLED_FIELD_NUMBER = 7;
    public static final int TYPE_PROPERTY_WEIGHTS_FIELD_NUMBER = 3;
    /**
     * Maps a stored feature number to its constant. 0 and 1 map directly, and any other number,
     * such as 5, comes back as SCORING_FEATURE_TYPE_UNKNOWN, so the result is never null.
     */
    private static final Internal.IntListAdapter.IntConverter<ScoringFeatureType> scoringFeatureTypesEnabled_converter_ = new Internal.IntListAdapter.IntConverter<ScoringFeatureType>() {
        @Override
        public ScoringFeatureType convert(int i) {
            ScoringFeatureType forNumber = i == 0 ? ScoringFeatureType.SCORING_FEATURE_TYPE_UNKNOWN
                    : i == 1 ? ScoringFeatureType.SCORABLE_PROPERTY_RANKING : null;
            // Unknown numbers fall back to the default value
            return forNumber == null ? ScoringFeatureType.SCORING_FEATURE_TYPE_UNKNOWN : forNumber;
        }
    };
    /**
     * Presence bits for the singular fields, as set by the setters below: 1 for rankBy_, 2 for
     * orderBy_ and 4 for advancedScoringExpression_. After both setRankBy and setOrderBy the value
     * is 3.
     */
    private int bitField0_;
    /**
     * Holds the raw Order.Code number rather than the enum. It reads as 0, which is DESC, until
     * setOrderBy stores something else.
     */
    private int orderBy_;
    /**
     * Raw RankingStrategy.Code number. It stays 0, which is NONE, until setRankBy runs.
     */
    private int rankBy_;
    private int scoringFeatureTypesEnabledMemoizedSerializedSize;
    /**
     * Every list field starts as a shared empty list that cannot be modified. Each add method
     * replaces it with a mutable copy before its first write.
     */
    private Internal.ProtobufList<TypePropertyWeights> typePropertyWeights_ = GeneratedMessageLite.emptyProtobufList();
    private String advancedScoringExpression_ = "";
    private Internal.ProtobufList<String> additionalAdvancedScoringExpressions_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<SchemaTypeAliasMapProto> schemaTypeAliasMapProtos_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.IntList scoringFeatureTypesEnabled_ = GeneratedMessageLite.emptyIntList();

    static {
        // Builds the one default instance and registers it under this class. p hands it out at
        // ordinal 5 and seeds new builders from it.
        ScoringSpecProto scoringSpecProto = new ScoringSpecProto();
        DEFAULT_INSTANCE = scoringSpecProto;
        GeneratedMessageLite.registerDefaultInstance(ScoringSpecProto.class, scoringSpecProto);
    }

    public static void addTypePropertyWeights(ScoringSpecProto scoringSpecProto, TypePropertyWeights typePropertyWeights) {
        // Throws NullPointerException for a null target message before any list is touched.
        scoringSpecProto.getClass();
        Internal.ProtobufList<TypePropertyWeights> protobufList = scoringSpecProto.typePropertyWeights_;
        // Copy on first write: a list that is not modifiable is replaced by a mutable copy with
        // the same contents. The add then never touches a list another message may share.
        if (!protobufList.isModifiable()) {
            scoringSpecProto.typePropertyWeights_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
        scoringSpecProto.typePropertyWeights_.add(typePropertyWeights);
    }

    public static void setAdvancedScoringExpression(ScoringSpecProto scoringSpecProto, String str) {
        scoringSpecProto.getClass();
        // Both null checks run before bit 4 is set, so a null string leaves the message unchanged.
        str.getClass();
        scoringSpecProto.bitField0_ |= 4;
        scoringSpecProto.advancedScoringExpression_ = str;
    }

    /**
     * Makes the list mutable if needed, then appends every element of the iterable in iteration
     * order. Duplicates are kept.
     */
    public static void addAllAdditionalAdvancedScoringExpressions(ScoringSpecProto scoringSpecProto, Iterable iterable) {
        Internal.ProtobufList<String> protobufList = scoringSpecProto.additionalAdvancedScoringExpressions_;
        if (!protobufList.isModifiable()) {
            scoringSpecProto.additionalAdvancedScoringExpressions_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
        AbstractMessageLite.addAll(iterable, scoringSpecProto.additionalAdvancedScoringExpressions_);
    }

    /**
     * Uses the same copy-then-append steps as addTypePropertyWeights, on the alias map list.
     */
    public static void addSchemaTypeAliasMapProtos(ScoringSpecProto scoringSpecProto, SchemaTypeAliasMapProto schemaTypeAliasMapProto) {
        scoringSpecProto.getClass();
        Internal.ProtobufList<SchemaTypeAliasMapProto> protobufList = scoringSpecProto.schemaTypeAliasMapProtos_;
        if (!protobufList.isModifiable()) {
            scoringSpecProto.schemaTypeAliasMapProtos_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
        scoringSpecProto.schemaTypeAliasMapProtos_.add(schemaTypeAliasMapProto);
    }

    /**
     * Takes no feature argument and always appends the number 1, which both the verifier and the
     * converter read as SCORABLE_PROPERTY_RANKING. Calling it twice stores 1 twice.
     */
    public static void addScoringFeatureTypesEnabled(ScoringSpecProto scoringSpecProto) {
        scoringSpecProto.getClass();
        Internal.IntList intList = scoringSpecProto.scoringFeatureTypesEnabled_;
        if (!intList.isModifiable()) {
            int size = intList.size();
            // The new mutable int list gets capacity 10 when empty, otherwise double the current
            // size; for example, 3 stored values give capacity 6. This keeps repeated appends from
            // reallocating each time.
            scoringSpecProto.scoringFeatureTypesEnabled_ = intList.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
        }
        scoringSpecProto.scoringFeatureTypesEnabled_.addInt(1);
    }

    /**
     * Stores the enum's number, so RELEVANCE_SCORE becomes 9, and marks presence with bit 1. A
     * null code throws NullPointerException when number is read, before either field changes.
     */
    public static void setRankBy(ScoringSpecProto scoringSpecProto, RankingStrategy.Code code) {
        scoringSpecProto.getClass();
        scoringSpecProto.rankBy_ = code.number;
        scoringSpecProto.bitField0_ |= 1;
    }

    /**
     * Works like setRankBy but marks bit 2. For example, ASC stores 1.
     */
    public static void setOrderBy(ScoringSpecProto scoringSpecProto, Order.Code code) {
        scoringSpecProto.getClass();
        scoringSpecProto.orderBy_ = code.number;
        scoringSpecProto.bitField0_ |= 2;
    }

    /**
     * Starts a builder from the shared default instance through the runtime's createBuilder.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.google.android.icing.protobuf.GeneratedMessageLite
    public final Object p(GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite obj) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                // Ordinal 0 returns the byte 1 without inspecting any field, and ordinal 1 returns
                // null without storing anything.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // bitField0_ comes first, then the field names in field-number order. Each name is
                // followed by what the runtime needs to read it: an enum verifier for rankBy_,
                // orderBy_ and scoringFeatureTypesEnabled_, and an element class for the two
                // message lists. The runtime finds fields by these names, so renaming a field
                // without updating this array breaks the lookup.
                Object[] objArr = {"bitField0_", "rankBy_", RankingStrategy.Code.CodeVerifier.verifier, "orderBy_", Order.Code.CodeVerifier.verifier, "typePropertyWeights_", TypePropertyWeights.class, "advancedScoringExpression_", "additionalAdvancedScoringExpressions_", "schemaTypeAliasMapProtos_", SchemaTypeAliasMapProto.class, "scoringFeatureTypesEnabled_", ScoringFeatureType.ScoringFeatureTypeVerifier.verifier};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                // Ordinal 3 returns a new empty message, ordinal 4 a builder over the default
                // instance, and ordinal 5 the shared default itself.
                return new ScoringSpecProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking. The unsynchronized read skips the lock once PARSER is
                // set, and the re-read inside the lock stops two threads from each creating a
                // parser.
                Parser<ScoringSpecProto> parser = PARSER;
                if (parser == null) {
                    synchronized (ScoringSpecProto.class) {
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

    /**
     * The constructor casts its argument, so passing any other message type throws
     * ClassCastException.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ScoringSpecProto, Builder> implements ScoringSpecProtoOrBuilder {
        public Builder(GeneratedMessageLite generatedMessageLite) {
            super((ScoringSpecProto) generatedMessageLite);
        }
    }

    /**
     * Message with no fields of its own. It only carries the Code enum whose numbers rankBy_
     * stores.
     */
    public static final class RankingStrategy extends GeneratedMessageLite<RankingStrategy, RankingStrategy.Builder> implements RankingStrategyOrBuilder {
        private static final RankingStrategy DEFAULT_INSTANCE;
        private static volatile Parser<RankingStrategy> PARSER;

        /**
         * Each constant's number is its wire value, running from 0 to 11 with no gaps.
         */
        public enum Code implements Internal.EnumLite {
            NONE(0),
            DOCUMENT_SCORE(1),
            CREATION_TIMESTAMP(2),
            USAGE_TYPE1_COUNT(3),
            USAGE_TYPE2_COUNT(4),
            USAGE_TYPE3_COUNT(5),
            USAGE_TYPE1_LAST_USED_TIMESTAMP(6),
            USAGE_TYPE2_LAST_USED_TIMESTAMP(7),
            USAGE_TYPE3_LAST_USED_TIMESTAMP(8),
            RELEVANCE_SCORE(9),
            JOIN_AGGREGATE_SCORE(10),
            ADVANCED_SCORING_EXPRESSION(11);

            public final int number;

            Code(int i) {
                this.number = i;
            }

            @Override // com.google.android.icing.protobuf.Internal.EnumLite
            public final int getNumber() {
                return this.number;
            }

            public static final class CodeVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier verifier = new CodeVerifier();

                @Override // com.google.android.icing.protobuf.Internal.EnumVerifier
                public final boolean isInRange(int i) {
                    Code code;
                    switch (i) {
                        case 0:
                            code = NONE;
                            break;
                        case 1:
                            code = DOCUMENT_SCORE;
                            break;
                        case 2:
                            code = CREATION_TIMESTAMP;
                            break;
                        case 3:
                            code = USAGE_TYPE1_COUNT;
                            break;
                        case 4:
                            code = USAGE_TYPE2_COUNT;
                            break;
                        case 5:
                            code = USAGE_TYPE3_COUNT;
                            break;
                        case 6:
                            code = USAGE_TYPE1_LAST_USED_TIMESTAMP;
                            break;
                        case 7:
                            code = USAGE_TYPE2_LAST_USED_TIMESTAMP;
                            break;
                        case 8:
                            code = USAGE_TYPE3_LAST_USED_TIMESTAMP;
                            break;
                        case 9:
                            code = RELEVANCE_SCORE;
                            break;
                        case 10:
                            code = JOIN_AGGREGATE_SCORE;
                            break;
                        case 11:
                            code = ADVANCED_SCORING_EXPRESSION;
                            break;
                        default:
                            code = null;
                            break;
                    }
                    return code != null;
                }
            }
        }

        static {
            // Registers the field-less default instance under RankingStrategy.class.
            RankingStrategy rankingStrategy = new RankingStrategy();
            DEFAULT_INSTANCE = rankingStrategy;
            GeneratedMessageLite.registerDefaultInstance(RankingStrategy.class, rankingStrategy);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<RankingStrategy, Builder> implements RankingStrategyOrBuilder {
            public Builder(GeneratedMessageLite generatedMessageLite) {
                super((RankingStrategy) generatedMessageLite);
            }
        }

        @Override // com.google.android.icing.protobuf.GeneratedMessageLite
        public final Object p(GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite obj) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", null);
                case 3:
                    return new RankingStrategy();
                case 4:
                    return new Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<RankingStrategy> parser = PARSER;
                    if (parser == null) {
                        synchronized (RankingStrategy.class) {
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
    }

    public interface RankingStrategyOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with no fields of its own. It only carries the Code enum whose numbers orderBy_
     * stores.
     */
    public static final class Order extends GeneratedMessageLite<Order, Order.Builder> implements OrderOrBuilder {
        private static final Order DEFAULT_INSTANCE;
        private static volatile Parser<Order> PARSER;

        /**
         * Two sort directions. DESC is 0, so an orderBy_ that was never set reads as DESC.
         */
        public enum Code implements Internal.EnumLite {
            DESC(0),
            ASC(1);

            public final int number;

            Code(int i) {
                this.number = i;
            }

            @Override // com.google.android.icing.protobuf.Internal.EnumLite
            public final int getNumber() {
                return this.number;
            }

            public static final class CodeVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier verifier = new CodeVerifier();

                @Override // com.google.android.icing.protobuf.Internal.EnumVerifier
                public final boolean isInRange(int i) {
                    Code code;
                    if (i == 0) {
                        code = DESC;
                    } else if (i != 1) {
                        code = null;
                    } else {
                        code = ASC;
                    }
                    return code != null;
                }
            }
        }

        static {
            // Registers the default Order instance, which p returns at ordinal 5 and uses to seed
            // builders.
            Order order = new Order();
            DEFAULT_INSTANCE = order;
            GeneratedMessageLite.registerDefaultInstance(Order.class, order);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Order, Builder> implements OrderOrBuilder {
            public Builder(GeneratedMessageLite generatedMessageLite) {
                super((Order) generatedMessageLite);
            }
        }

        @Override // com.google.android.icing.protobuf.GeneratedMessageLite
        public final Object p(GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite obj) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", null);
                case 3:
                    return new Order();
                case 4:
                    return new Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<Order> parser = PARSER;
                    if (parser == null) {
                        synchronized (Order.class) {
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
    }

    public interface OrderOrBuilder extends MessageLiteOrBuilder {
    }
}
