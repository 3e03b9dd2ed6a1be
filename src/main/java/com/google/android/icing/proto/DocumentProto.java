/*
 * Represents a stored document as a lite protocol-buffer message. It holds namespace, uri and
 * schema strings, a creation timestamp, a repeated PropertyProto list, an int score, a ttl, and a
 * nested InternalFields message with one int. Static setters take a DocumentProto and change it in
 * place: each singular setter ORs its own bit into bitField0_, and the string setters reject null.
 * The list helpers swap in a modifiable list when needed. The nested Builder only exposes getters
 * that read through its field b, and p answers the library's dispatch requests for both message
 * types.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

public final class DocumentProto extends GeneratedMessageLite<DocumentProto, DocumentProto.Builder> implements DocumentProtoOrBuilder {
    public static final int CREATION_TIMESTAMP_MS_FIELD_NUMBER = 4;
    public static final int INTERNAL_FIELDS_FIELD_NUMBER = 9;
    public static final int NAMESPACE_FIELD_NUMBER = 1;
    private static volatile Parser<DocumentProto> PARSER = null;
    public static final int PROPERTIES_FIELD_NUMBER = 5;
    public static final int SCHEMA_FIELD_NUMBER = 3;
    public static final int SCORE_FIELD_NUMBER = 7;
    public static final int TTL_MS_FIELD_NUMBER = 8;
    public static final int URI_FIELD_NUMBER = 2;
    private static final DocumentProto DEFAULT_INSTANCE = new DocumentProto();
    /**
     * Presence bits set by the setters: namespace 1, uri 2, schema 4, creationTimestampMs 8, score
     * 16, ttlMs 32. For example, setUri then setScore on a fresh message gives 2 | 16 = 18.
     * Changing properties_ sets no bit.
     */
    private int bitField0_;
    private long creationTimestampMs_;
    /**
     * Has no initializer, so it is null in a freshly constructed instance.
     */
    private InternalFields internalFields_;
    private String namespace_ = "";
    /**
     * Starts as GeneratedMessageLite.v(); setProperties and addProperties replace it before
     * writing whenever it reports it is not modifiable.
     */
    private Internal.ProtobufList<PropertyProto> properties_ = GeneratedMessageLite.v();
    private int score_;
    private String schema_ = "";
    private long ttlMs_;
    private String uri_ = "";

    /**
     * Keeps no state of its own: each getter casts the inherited field b to DocumentProto and
     * calls the matching getter there, so results track whatever b refers to at call time.
     */
    public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<DocumentProto, DocumentProto.Builder> implements DocumentProtoOrBuilder {
        @Override
        public final long getCreationTimestampMs() {
            return ((DocumentProto) this.b).getCreationTimestampMs();
        }

        @Override
        public final long getTtlMs() {
            return ((DocumentProto) this.b).getTtlMs();
        }

        @Override
        public final String getSchema() {
            return ((DocumentProto) this.b).getSchema();
        }

        @Override
        public final int getScore() {
            return ((DocumentProto) this.b).getScore();
        }

        @Override
        public final int getPropertiesCount() {
            return ((DocumentProto) this.b).getPropertiesCount();
        }

        @Override
        public final PropertyProto getProperties(int index) {
            // Same index bounds as DocumentProto.getProperties, which this delegates to.
            return ((DocumentProto) this.b).getProperties(index);
        }

        @Override
        public final String getNamespace() {
            return ((DocumentProto) this.b).getNamespace();
        }

        @Override
        public final String getUri() {
            return ((DocumentProto) this.b).getUri();
        }

        public Builder(GeneratedMessageLite defaultInstance) {
            // Casts the argument to DocumentProto, so another message type fails with
            // ClassCastException; p passes DEFAULT_INSTANCE.
            super((DocumentProto) defaultInstance);
        }
    }

    /**
     * Nested message with a single int field, lengthInTokens_, at field number 1, plus its own
     * default instance, parser slot and dispatch method.
     */
    public static final class InternalFields extends GeneratedMessageLite<InternalFields, InternalFields.Builder> implements InternalFieldsOrBuilder {
        public static final int LENGTH_IN_TOKENS_FIELD_NUMBER = 1;
        private static volatile Parser<InternalFields> PARSER = null;
        private static final InternalFields DEFAULT_INSTANCE = new InternalFields();
        private int bitField0_;
        private int lengthInTokens_;

        public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<InternalFields, InternalFields.Builder> implements InternalFieldsOrBuilder {
            public Builder(GeneratedMessageLite defaultInstance) {
                super((InternalFields) defaultInstance);
            }
        }

        static {
            // DEFAULT_INSTANCE is declared above, so it is already built when this static block
            // runs.
            GeneratedMessageLite.H(InternalFields.class, DEFAULT_INSTANCE);
        }

        // Dispatches on the ordinal of the requested operation.
        @Override
        public final Object p(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite arg0) {
            // Same ordinal layout as the outer p; only the field table and the created types
            // differ.
            switch (method.ordinal()) {
                case 0:
                    return Byte.valueOf((byte) 1);
                case 1:
                    return null;
                case 2:
                    // The table lists bitField0_ then lengthInTokens_.
                    return D(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "lengthInTokens_"});
                case 3:
                    return new InternalFields();
                case 4:
                    return new Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<InternalFields> parser = PARSER;
                    Parser<InternalFields> parser2 = parser;
                    if (parser == null) {
                        // Locks on InternalFields, separate from the DocumentProto lock, so each
                        // type lazily creates its own single parser.
                        synchronized (InternalFields.class) {
                            parser = PARSER;
                            parser2 = parser;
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

    /**
     * Adds no members beyond MessageLiteOrBuilder.
     */
    public interface InternalFieldsOrBuilder extends MessageLiteOrBuilder {
    }

    public static DocumentProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DocumentProto.Builder newBuilder() {
        // Starts from DEFAULT_INSTANCE, the shared instance that getDefaultInstance also returns.
        return (DocumentProto.Builder) DEFAULT_INSTANCE.o();
    }

    @Override
    public final String getSchema() {
        return this.schema_;
    }

    public static void setSchema(DocumentProto builder, String value) {
        // The null check comes first, so a null value throws NullPointerException before bit 4 or
        // schema_ changes; a non-null value sets both and returns early.
        if (value != null) {
            builder.bitField0_ |= 4;
            builder.schema_ = value;
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public final long getCreationTimestampMs() {
        return this.creationTimestampMs_;
    }

    public static void setCreationTimestampMs(DocumentProto builder, long value) {
        // No range check: any long, negative included, is stored, and bit 8 is set.
        builder.bitField0_ |= 8;
        builder.creationTimestampMs_ = value;
    }

    @Override
    public final int getPropertiesCount() {
        // Counts list elements; after two addProperties calls on a fresh message, this returns 2.
        return this.properties_.size();
    }

    @Override
    public final PropertyProto getProperties(int index) {
        // Index must lie in 0 to getPropertiesCount() - 1; List.get rejects other values with
        // IndexOutOfBoundsException.
        return (PropertyProto) this.properties_.get(index);
    }

    /**
     * Replaces an existing element only, so the index must already exist; unlike addProperties, it
     * cannot grow the list.
     */
    public static void setProperties(int index, DocumentProto builder, PropertyProto value) {
        if (!builder.properties_.isModifiable()) {
            builder.properties_ = GeneratedMessageLite.C(builder.properties_);
        }
        builder.properties_.set(index, value);
    }

    /**
     * Appends at the end; nothing compares entries, so duplicates are kept.
     */
    public static void addProperties(DocumentProto builder, PropertyProto value) {
        if (!builder.properties_.isModifiable()) {
            builder.properties_ = GeneratedMessageLite.C(builder.properties_);
        }
        builder.properties_.add(value);
    }

    @Override
    public final int getScore() {
        return this.score_;
    }

    public static void setScore(DocumentProto builder, int value) {
        // Bit 16 is set even when value is 0, so a stored zero score differs from an unset one by
        // the bit.
        builder.bitField0_ |= 16;
        builder.score_ = value;
    }

    @Override
    public final long getTtlMs() {
        return this.ttlMs_;
    }

    public static void setTtlMs(DocumentProto builder, long value) {
        // Bit 32 records that ttlMs_ was set, including to 0.
        builder.bitField0_ |= 32;
        builder.ttlMs_ = value;
    }

    @Override
    public final String getNamespace() {
        return this.namespace_;
    }

    public static void setNamespace(DocumentProto builder, String value) {
        // Same order as setSchema: null is rejected before bit 1 or namespace_ changes.
        if (value != null) {
            builder.bitField0_ |= 1;
            builder.namespace_ = value;
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public final String getUri() {
        return this.uri_;
    }

    public static void setUri(DocumentProto builder, String value) {
        // Same order as setSchema: null is rejected before bit 2 or uri_ changes.
        if (value != null) {
            builder.bitField0_ |= 2;
            builder.uri_ = value;
            return;
        }
        throw new NullPointerException();
    }

    static {
        // Runs after DEFAULT_INSTANCE is constructed, by textual order of static initializers.
        GeneratedMessageLite.H(DocumentProto.class, DEFAULT_INSTANCE);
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
                // Names follow field numbers: namespace_ 1, uri_ 2, schema_ 3,
                // creationTimestampMs_ 4, properties_ 5 followed by PropertyProto.class, score_ 7,
                // ttlMs_ 8, internalFields_ 9. Number 6 has no entry.
                return D(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "namespace_", "uri_", "schema_", "creationTimestampMs_", "properties_", PropertyProto.class, "score_", "ttlMs_", "internalFields_"});
            case 3:
                return new DocumentProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<DocumentProto> parser = PARSER;
                Parser<DocumentProto> parser2 = parser;
                if (parser == null) {
                    // Second null test under the lock keeps two racing threads from each storing a
                    // parser; the volatile PARSER makes the stored one visible to later readers.
                    synchronized (DocumentProto.class) {
                        parser = PARSER;
                        parser2 = parser;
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
