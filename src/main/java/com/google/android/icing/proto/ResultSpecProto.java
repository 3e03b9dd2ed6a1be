/*
 * Holds result-paging and snippet settings as a lite protobuf message, with nested ResultGrouping,
 * Entry and SnippetSpecProto messages and the ResultGroupingType enum. The static setters write
 * straight into a message instance and OR a presence bit into that instance's bitField0_, so they
 * change the object they are given rather than a copy. Each message class answers library requests
 * through p, which hands out the field layout, fresh instances, builders, the shared default
 * instance and a single lazily created parser. The field name strings listed in p must stay in
 * step with the declared fields they name.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

public final class ResultSpecProto extends GeneratedMessageLite<ResultSpecProto, ResultSpecProto.Builder> implements ResultSpecProtoOrBuilder {
    public static final int DEBUG_INFO_FIELD_NUMBER = 2;
    public static final int MAX_JOINED_CHILDREN_PER_PARENT_TO_RETURN_FIELD_NUMBER = 8;
    public static final int NUM_PER_PAGE_FIELD_NUMBER = 1;
    public static final int NUM_TOTAL_BYTES_PER_PAGE_THRESHOLD_FIELD_NUMBER = 6;
    public static final int NUM_TO_SCORE_FIELD_NUMBER = 9;
    private static volatile Parser<ResultSpecProto> PARSER;
    public static final int RESULT_GROUPINGS_FIELD_NUMBER = 5;
    public static final int RESULT_GROUP_TYPE_FIELD_NUMBER = 7;
    public static final int SNIPPET_SPEC_FIELD_NUMBER = 3;
    public static final int TYPE_PROPERTY_MASKS_FIELD_NUMBER = 4;
    private static final ResultSpecProto DEFAULT_INSTANCE = new ResultSpecProto();
    /**
     * Presence bits set by the setters below: 1 for numPerPage_, 4 for snippetSpec_, 8 for
     * numTotalBytesPerPageThreshold_ and 16 for resultGroupType_; no shown code clears them.
     */
    private int bitField0_;
    private boolean debugInfo_;
    private int maxJoinedChildrenPerParentToReturn_;
    /**
     * Starts at 10 with its presence bit clear, so a value of 10 alone does not tell whether
     * setNumPerPage was called.
     */
    private int numPerPage_ = 10;
    /**
     * Stores the enum's wire number rather than the enum itself, so a new message holds 0, which
     * is NONE.
     */
    private int resultGroupType_;
    private SnippetSpecProto snippetSpec_;
    /**
     * Both repeated fields start as the shared empty list, and addTypePropertyMask replaces it
     * with a mutable copy before the first add.
     */
    private Internal.ProtobufList<TypePropertyMask> typePropertyMasks_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<ResultGrouping> resultGroupings_ = GeneratedMessageLite.emptyProtobufList();
    /**
     * Starts at the largest int value, 2147483647, until setNumTotalBytesPerPageThreshold stores
     * something else and sets bit 8.
     */
    private int numTotalBytesPerPageThreshold_ = Integer.MAX_VALUE;
    /**
     * Starts at 30000; no setter in this class writes it, so only parsed input or the library can
     * change it.
     */
    private int numToScore_ = 30000;

    static {
        // Runs after DEFAULT_INSTANCE is built, because static initializers run in text order, so
        // the instance registered here is never null.
        GeneratedMessageLite.registerDefaultInstance(ResultSpecProto.class, DEFAULT_INSTANCE);
    }

    public enum ResultGroupingType implements Internal.EnumLite {
        NONE(0),
        SCHEMA_TYPE(1),
        NAMESPACE(2),
        NAMESPACE_AND_SCHEMA_TYPE(3);
        
        /**
         * Wire number used both by setResultGroupType and by the verifier's range check.
         */
        public final int number;

        private ResultGroupingType(int i) {
            this.number = i;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }

        public static final class ResultGroupingTypeVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier verifier = new ResultGroupingTypeVerifier();

            @Override
            public final boolean isInRange(int i) {
                ResultGroupingType type;
                switch (i) {
                    case 0:
                        type = ResultGroupingType.NONE;
                        break;
                    case 1:
                        type = ResultGroupingType.SCHEMA_TYPE;
                        break;
                    case 2:
                        type = ResultGroupingType.NAMESPACE;
                        break;
                    case 3:
                        type = ResultGroupingType.NAMESPACE_AND_SCHEMA_TYPE;
                        break;
                    default:
                        type = null;
                        break;
                }
                return type != null;
            }
        }
    }

    /**
     * The parameter named builder is the message being changed; the presence bit is set first,
     * then the value.
     */
    public static void setNumPerPage(ResultSpecProto builder, int value) {
        builder.bitField0_ |= 1;
        builder.numPerPage_ = value;
    }

    public static void setSnippetSpec(ResultSpecProto builder, SnippetSpecProto value) {
        // Calling getClass on a null builder throws a NullPointerException before anything is
        // written.
        builder.getClass();
        builder.snippetSpec_ = value;
        builder.bitField0_ |= 4;
    }

    public static void addTypePropertyMask(ResultSpecProto builder, TypePropertyMask value) {
        builder.getClass();
        Internal.ProtobufList<TypePropertyMask> oldList = builder.typePropertyMasks_;
        // The shared empty list cannot be changed, so the first add swaps in a mutable copy owned
        // by this message; later adds reuse that copy.
        if (!oldList.isModifiable()) {
            builder.typePropertyMasks_ = GeneratedMessageLite.mutableCopy(oldList);
        }
        builder.typePropertyMasks_.add(value);
    }

    public static void setNumTotalBytesPerPageThreshold(ResultSpecProto builder, int value) {
        builder.bitField0_ |= 8;
        builder.numTotalBytesPerPageThreshold_ = value;
    }

    public static void setResultGroupType(ResultSpecProto builder, ResultGroupingType value) {
        builder.getClass();
        // Reading value.number throws on a null value before any field or bit changes.
        builder.resultGroupType_ = value.number;
        builder.bitField0_ |= 16;
    }

    /**
     * Builds from the shared default instance, so a new builder starts with the defaults shown
     * above: 10, 2147483647 and 30000.
     */
    public static ResultSpecProto.Builder newBuilder() {
        return (ResultSpecProto.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite lite) {
        Parser<ResultSpecProto> parser;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Names come in field order, each repeated message list followed by its element
                // class, and resultGroupType_ followed by the verifier that checks incoming
                // numbers with isInRange.
                Object[] objArr = {"bitField0_", "numPerPage_", "debugInfo_", "snippetSpec_", "typePropertyMasks_", TypePropertyMask.class, "resultGroupings_", ResultGrouping.class, "numTotalBytesPerPageThreshold_", "resultGroupType_", ResultGroupingType.ResultGroupingTypeVerifier.verifier, "maxJoinedChildrenPerParentToReturn_", "numToScore_"};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ResultSpecProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile PARSER once into a local so the common path returns without
                // taking the lock.
                Parser<ResultSpecProto> parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                // Checks again under the class lock, so two threads racing here still end up with
                // a single parser.
                synchronized (ResultSpecProto.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Nested message pairing a repeated list of Entry values with a maxResults_ count; it is laid
     * out and served through p in the same way as the outer message.
     */
    public static final class ResultGrouping extends GeneratedMessageLite<ResultGrouping, ResultGrouping.Builder> implements ResultGroupingOrBuilder {
        private static final ResultGrouping DEFAULT_INSTANCE = new ResultGrouping();
        public static final int ENTRY_GROUPINGS_FIELD_NUMBER = 1;
        public static final int MAX_RESULTS_FIELD_NUMBER = 2;
        private static volatile Parser<ResultGrouping> PARSER;
        private int bitField0_;
        private int maxResults_;
        /**
         * Starts as the shared empty list; this class has no setter for it, so parsing fills it.
         */
        private Internal.ProtobufList<Entry> entryGroupings_ = GeneratedMessageLite.emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(ResultGrouping.class, DEFAULT_INSTANCE);
        }

        @Override
        public final Object p(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite lite) {
            Parser<ResultGrouping> parser;
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Field names in order, with Entry.class naming the element type of
                    // entryGroupings_.
                    Object[] objArr = {"bitField0_", "entryGroupings_", Entry.class, "maxResults_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new ResultGrouping();
                case 4:
                    return new Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<ResultGrouping> parser2 = PARSER;
                    if (parser2 != null) {
                        return parser2;
                    }
                    synchronized (ResultGrouping.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                            PARSER = parser;
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ResultGrouping, Builder> implements ResultGroupingOrBuilder {
            public Builder(GeneratedMessageLite lite) {
                super((ResultGrouping) lite);
            }
        }

        /**
         * Innermost message holding a namespace_ string and a schema_ string, both empty until
         * parsed.
         */
        public static final class Entry extends GeneratedMessageLite<Entry, Entry.Builder> implements EntryOrBuilder {
            private static final Entry DEFAULT_INSTANCE;
            public static final int NAMESPACE_FIELD_NUMBER = 1;
            private static volatile Parser<Entry> PARSER = null;
            public static final int SCHEMA_FIELD_NUMBER = 2;
            private int bitField0_;
            private String namespace_ = "";
            private String schema_ = "";

            static {
                // Built into a local first so the same object is stored in DEFAULT_INSTANCE and
                // registered with the library.
                Entry defaultInstance = new Entry();
                DEFAULT_INSTANCE = defaultInstance;
                GeneratedMessageLite.registerDefaultInstance(Entry.class, defaultInstance);
            }

            @Override
            public final Object p(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite lite) {
                Parser<Entry> parser;
                switch (method.ordinal()) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2:
                        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "namespace_", "schema_"});
                    case 3:
                        return new Entry();
                    case 4:
                        return new Builder(DEFAULT_INSTANCE);
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6:
                        // Same double-checked creation as the outer parser, locking on Entry.class
                        // instead.
                        Parser<Entry> parser2 = PARSER;
                        if (parser2 != null) {
                            return parser2;
                        }
                        synchronized (Entry.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                                PARSER = parser;
                            }
                        }
                        return parser;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public static final class Builder extends GeneratedMessageLite.Builder<Entry, Builder> implements EntryOrBuilder {
                public Builder(GeneratedMessageLite lite) {
                    super((Entry) lite);
                }
            }
        }

        public interface EntryOrBuilder extends MessageLiteOrBuilder {
        }
    }

    /**
     * Constructor takes the default instance, which p passes in for ordinal 4.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ResultSpecProto, Builder> implements ResultSpecProtoOrBuilder {
        public Builder(GeneratedMessageLite lite) {
            super((ResultSpecProto) lite);
        }
    }

    public interface ResultGroupingOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Nested snippet settings with four fields; each setter or clear method sets its own presence
     * bit, 1, 2, 4 or 8 in that order.
     */
    public static final class SnippetSpecProto extends GeneratedMessageLite<SnippetSpecProto, SnippetSpecProto.Builder> implements SnippetSpecProtoOrBuilder {
        private static final SnippetSpecProto DEFAULT_INSTANCE = new SnippetSpecProto();
        public static final int GET_EMBEDDING_MATCH_INFO_FIELD_NUMBER = 4;
        public static final int MAX_WINDOW_UTF32_LENGTH_FIELD_NUMBER = 3;
        public static final int NUM_MATCHES_PER_PROPERTY_FIELD_NUMBER = 2;
        public static final int NUM_TO_SNIPPET_FIELD_NUMBER = 1;
        private static volatile Parser<SnippetSpecProto> PARSER;
        private int bitField0_;
        private boolean getEmbeddingMatchInfo_;
        private int maxWindowUtf32Length_;
        private int numMatchesPerProperty_;
        private int numToSnippet_;

        static {
            GeneratedMessageLite.registerDefaultInstance(SnippetSpecProto.class, DEFAULT_INSTANCE);
        }

        /**
         * Sets bit 1 and the count together, so a later reader can tell a stored 0 from one never
         * set.
         */
        public static void setNumToSnippet(SnippetSpecProto builder, int value) {
            builder.bitField0_ |= 1;
            builder.numToSnippet_ = value;
        }

        /**
         * Uses bit 2, distinct from the bit used by setNumToSnippet.
         */
        public static void setNumMatchesPerProperty(SnippetSpecProto builder, int value) {
            builder.bitField0_ |= 2;
            builder.numMatchesPerProperty_ = value;
        }

        // Marks the field as present and sets it to 0.
        public static void clearMaxWindowUtf32Length(SnippetSpecProto builder) {
            builder.bitField0_ |= 4;
            builder.maxWindowUtf32Length_ = 0;
        }

        // Marks the field as present and sets it to false.
        public static void clearGetEmbeddingMatchInfo(SnippetSpecProto builder) {
            builder.bitField0_ |= 8;
            builder.getEmbeddingMatchInfo_ = false;
        }

        /**
         * Starts from the shared default, where all four fields are 0 or false.
         */
        public static SnippetSpecProto.Builder newBuilder() {
            return (SnippetSpecProto.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        @Override
        public final Object p(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite lite) {
            Parser<SnippetSpecProto> parser;
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Field order here is the order p reports; it must match the declared field
                    // names.
                    Object[] objArr = {"bitField0_", "numToSnippet_", "numMatchesPerProperty_", "maxWindowUtf32Length_", "getEmbeddingMatchInfo_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new SnippetSpecProto();
                case 4:
                    return new Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<SnippetSpecProto> parser2 = PARSER;
                    if (parser2 != null) {
                        return parser2;
                    }
                    // Same double-checked creation as the other parsers, locking on
                    // SnippetSpecProto.class.
                    synchronized (SnippetSpecProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                            PARSER = parser;
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<SnippetSpecProto, Builder> implements SnippetSpecProtoOrBuilder {
            public Builder(GeneratedMessageLite lite) {
                super((SnippetSpecProto) lite);
            }
        }
    }

    public interface SnippetSpecProtoOrBuilder extends MessageLiteOrBuilder {
    }
}
