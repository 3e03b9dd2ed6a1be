/*
 * Holds an indexing option for nested document properties: a boolean flag and a repeated list of
 * strings. Static helpers take the message itself and change it in place. setIndexNestedProperties
 * records bit 1 in bitField0_. addAllIndexableNestedPropertiesList first swaps in a modifiable
 * list when the current one reports it is not modifiable. Plain getters read the fields back, and
 * registration and the dispatch method p follow the same pattern as the other messages in this
 * package.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.AbstractMessageLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.Parser;

import java.util.List;

public final class DocumentIndexingConfig extends GeneratedMessageLite<DocumentIndexingConfig, DocumentIndexingConfig.Builder> implements DocumentIndexingConfigOrBuilder {
    public static final int INDEXABLE_NESTED_PROPERTIES_LIST_FIELD_NUMBER = 2;
    public static final int INDEX_NESTED_PROPERTIES_FIELD_NUMBER = 1;
    private static volatile Parser<DocumentIndexingConfig> PARSER;
    private static final DocumentIndexingConfig DEFAULT_INSTANCE = new DocumentIndexingConfig();
    /**
     * Only bit 1 is set in this class, by setIndexNestedProperties; the string list is tracked
     * without a bit.
     */
    private int bitField0_;
    private boolean indexNestedProperties_;
    private Internal.ProtobufList<String> indexableNestedPropertiesList_ = GeneratedMessageLite.v();

    public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<DocumentIndexingConfig, DocumentIndexingConfig.Builder> implements DocumentIndexingConfigOrBuilder {
        public Builder(GeneratedMessageLite defaultInstance) {
            super((DocumentIndexingConfig) defaultInstance);
        }
    }

    public static DocumentIndexingConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DocumentIndexingConfig.Builder newBuilder() {
        // Starts from DEFAULT_INSTANCE, the same shared instance that getDefaultInstance returns.
        return (DocumentIndexingConfig.Builder) DEFAULT_INSTANCE.o();
    }

    public final boolean getIndexNestedProperties() {
        return this.indexNestedProperties_;
    }

    /**
     * Mutates the passed message directly. For example, a fresh instance with bitField0_ 0 ends
     * with bitField0_ 1 and the flag true; a later call with false clears the flag but leaves bit
     * 1 set.
     */
    public static void setIndexNestedProperties(DocumentIndexingConfig builder, boolean value) {
        builder.bitField0_ |= 1;
        builder.indexNestedProperties_ = value;
    }

    /**
     * Returns the stored list reference itself, as a raw ProtobufList, not a copy.
     */
    public final Internal.ProtobufList getIndexableNestedPropertiesList() {
        return this.indexableNestedPropertiesList_;
    }

    /**
     * A list whose isModifiable() is false is first replaced by the result of
     * GeneratedMessageLite.C on it, so the field may then refer to a different object than a list
     * obtained earlier from the getter. No presence bit is set.
     */
    public static void addAllIndexableNestedPropertiesList(DocumentIndexingConfig builder, List values) {
        if (!builder.indexableNestedPropertiesList_.isModifiable()) {
            builder.indexableNestedPropertiesList_ = GeneratedMessageLite.C(builder.indexableNestedPropertiesList_);
        }
        AbstractMessageLite.i(values, builder.indexableNestedPropertiesList_);
    }

    static {
        GeneratedMessageLite.H(DocumentIndexingConfig.class, DEFAULT_INSTANCE);
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite arg0) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // Field names appear in field-number order: indexNestedProperties_ 1, then
                // indexableNestedPropertiesList_ 2.
                return D(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "indexNestedProperties_", "indexableNestedPropertiesList_"});
            case 3:
                return new DocumentIndexingConfig();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<DocumentIndexingConfig> parser = PARSER;
                Parser<DocumentIndexingConfig> parser2 = parser;
                if (parser == null) {
                    synchronized (DocumentIndexingConfig.class) {
                        parser = PARSER;
                        parser2 = parser;
                        // Second null test under the lock keeps a racing thread from storing a
                        // second parser.
                        if (parser == null) {
                            DefaultInstanceBasedParser defaultInstanceBasedParser = new DefaultInstanceBasedParser();
                            PARSER = defaultInstanceBasedParser;
                            parser2 = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
