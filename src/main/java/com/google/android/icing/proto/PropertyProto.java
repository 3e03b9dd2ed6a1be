/*
 * Defines a protobuf-lite message that pairs a property name with repeated values of eight kinds:
 * strings, 64-bit integers, doubles, booleans, byte strings, nested DocumentProto messages, float
 * vectors and blob handles. The last two kinds are the nested VectorProto and BlobHandleProto
 * messages. Callers change a message through static helpers that take it as an argument, and each
 * list helper swaps a shared immutable empty list for a mutable copy before its first write. The
 * protobuf runtime reaches default instances, builders, the parser and the field layout through
 * each class's p dispatch, and indexed getters read the stored values back.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

public final class PropertyProto extends GeneratedMessageLite<PropertyProto, PropertyProto.Builder> implements PropertyProtoOrBuilder {
    /**
     * Wire field numbers run from 1 to 9 with one number per field, in the same order as the names
     * passed to newMessageInfo in p.
     */
    public static final int BLOB_HANDLE_VALUES_FIELD_NUMBER = 9;
    public static final int BOOLEAN_VALUES_FIELD_NUMBER = 5;
    public static final int BYTES_VALUES_FIELD_NUMBER = 6;
    public static final int DOCUMENT_VALUES_FIELD_NUMBER = 7;
    /**
     * Shared empty message built in the static block at the bottom and handed out by p and
     * newBuilder; because every caller shares it, passing it to the static setters would change
     * what all of them see.
     */
    private static final PropertyProto DEFAULT_INSTANCE;
    public static final int DOUBLE_VALUES_FIELD_NUMBER = 4;
    public static final int INT64_VALUES_FIELD_NUMBER = 3;
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Created lazily by case 6 of p; volatile so a thread that reads it outside the lock sees a
     * fully constructed parser.
     */
    private static volatile Parser<PropertyProto> PARSER = null;
    public static final int STRING_VALUES_FIELD_NUMBER = 2;
    public static final int VECTOR_VALUES_FIELD_NUMBER = 8;
    /**
     * Presence bits for scalar fields; only bit 1, raised by setName, is used in this class, so an
     * explicitly set name can be told apart from the default.
     */
    private int bitField0_;
    /**
     * Every repeated field starts as the library's shared immutable empty list; the add and set
     * helpers replace it with a mutable copy before the first write, so the shared empty list
     * itself is never modified.
     */
    private Internal.BooleanList booleanValues_ = GeneratedMessageLite.emptyBooleanList();
    private Internal.ProtobufList<BlobHandleProto> blobHandleValues_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<ByteString> bytesValues_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<DocumentProto> documentValues_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.DoubleList doubleValues_ = GeneratedMessageLite.emptyDoubleList();
    private Internal.LongList int64Values_ = GeneratedMessageLite.emptyLongList();
    private String name_ = "";
    private Internal.ProtobufList<String> stringValues_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<VectorProto> vectorValues_ = GeneratedMessageLite.emptyProtobufList();

    /**
     * Nested message for a blob handle: a digest byte string under field 1 and a namespace string
     * under field 3; no field 2 is declared.
     */
    public static final class BlobHandleProto extends GeneratedMessageLite<BlobHandleProto, BlobHandleProto.Builder> implements BlobHandleProtoOrBuilder {
        public static final int DIGEST_FIELD_NUMBER = 1;
        private static final BlobHandleProto DEFAULT_INSTANCE;
        public static final int NAMESPACE_FIELD_NUMBER = 3;
        private static volatile Parser<BlobHandleProto> PARSER = null;
        /**
         * Bit 1 marks digest as set and bit 2 marks namespace as set.
         */
        private int bitField0_;
        private ByteString digest_ = ByteString.EMPTY;
        private String namespace_ = "";

        /**
         * Adds no methods of its own; p case 4 constructs it over DEFAULT_INSTANCE.
         */
        public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<BlobHandleProto, Builder> implements BlobHandleProtoOrBuilder {
            public Builder(GeneratedMessageLite lite) {
                super((BlobHandleProto) lite);
            }
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.o();
        }

        /**
         * Raises bit 1 and stores the digest; proto.getClass() throws NullPointerException for a
         * null proto before any field changes.
         */
        public static void setDigest(BlobHandleProto proto, ByteString value) {
            proto.getClass();
            proto.bitField0_ |= 1;
            proto.digest_ = value;
        }

        /**
         * Both proto and value are null-checked before the presence bit is raised, so a null
         * namespace leaves the message untouched.
         */
        public static void setNamespace(BlobHandleProto proto, String value) {
            proto.getClass();
            value.getClass();
            proto.bitField0_ |= 2;
            proto.namespace_ = value;
        }

        /**
         * Single dispatch point for the protobuf runtime: each ordinal returns one kind of object,
         * the message parameter is ignored by every case, and any ordinal above 6 throws
         * UnsupportedOperationException.
         */
        @Override
        public final Object p(MethodToInvoke method, GeneratedMessageLite message) {
            Parser<BlobHandleProto> parser;
            // Cases follow the declaration order of MethodToInvoke.
            switch (method.ordinal()) {
                // Case 0 returns the constant byte 1 and case 1 returns null without touching any
                // field.
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Field layout for the runtime: the presence-bit field comes first, then the
                    // field names in field-number order.
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "digest_", "namespace_"});
                case 3:
                    // A fresh, independent empty instance, unlike case 5, which returns the shared
                    // default.
                    return new BlobHandleProto();
                case 4:
                    return new Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Double-checked lazy init: the volatile PARSER is read once without locking
                    // and then re-read under the class lock, so racing threads all end up with the
                    // same parser.
                    Parser<BlobHandleProto> parser2 = PARSER;
                    if (parser2 != null) {
                        return parser2;
                    }
                    synchronized (BlobHandleProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>();
                            PARSER = parser;
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public final ByteString getDigest() {
            return this.digest_;
        }

        public final String getNamespace() {
            return this.namespace_;
        }

        static {
            // Built and registered when the class initializes, so DEFAULT_INSTANCE is set before
            // any p call or newBuilder can use it.
            BlobHandleProto defaultInstance = new BlobHandleProto();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(BlobHandleProto.class, defaultInstance);
        }
    }

    public interface BlobHandleProtoOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Nested message holding a float vector under field 1 and a model-signature string under field
     * 2.
     */
    public static final class VectorProto extends GeneratedMessageLite<VectorProto, VectorProto.Builder> implements VectorProtoOrBuilder {
        private static final VectorProto DEFAULT_INSTANCE;
        public static final int MODEL_SIGNATURE_FIELD_NUMBER = 2;
        private static volatile Parser<VectorProto> PARSER = null;
        public static final int VALUES_FIELD_NUMBER = 1;
        /**
         * Only bit 1 is used, marking modelSignature as set; the float list needs no presence bit.
         */
        private int bitField0_;
        private String modelSignature_ = "";
        private int valuesMemoizedSerializedSize = -1;
        private Internal.FloatList values_ = GeneratedMessageLite.emptyFloatList();

        public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<VectorProto, Builder> implements VectorProtoOrBuilder {
            public Builder(GeneratedMessageLite lite) {
                super((VectorProto) lite);
            }
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.o();
        }

        /**
         * Appends one float. If the list is still immutable, it is first copied with capacity 10
         * when empty or twice its size otherwise; for example, a 4-element immutable list becomes
         * a mutable one with room for 8 before the fifth value goes in.
         */
        public static void addValues(VectorProto proto, float value) {
            Internal.FloatList values = proto.values_;
            if (!values.isModifiable()) {
                int size = values.size();
                proto.values_ = values.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
            }
            proto.values_.addFloat(value);
        }

        /**
         * Null-checks proto and value before raising bit 1, so a failed call changes nothing.
         */
        public static void setModelSignature(VectorProto proto, String value) {
            proto.getClass();
            value.getClass();
            proto.bitField0_ |= 1;
            proto.modelSignature_ = value;
        }

        @Override
        public final Object p(MethodToInvoke method, GeneratedMessageLite message) {
            Parser<VectorProto> parser;
            // Cases follow the declaration order of MethodToInvoke.
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // values_ precedes modelSignature_ to match field numbers 1 and 2.
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "values_", "modelSignature_"});
                case 3:
                    return new VectorProto();
                case 4:
                    return new Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<VectorProto> parser2 = PARSER;
                    if (parser2 != null) {
                        return parser2;
                    }
                    synchronized (VectorProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>();
                            PARSER = parser;
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public final String getModelSignature() {
            return this.modelSignature_;
        }

        /**
         * index must lie from 0 to getValuesCount() - 1; otherwise the list lookup fails.
         */
        public final float getValues(int index) {
            return this.values_.getFloat(index);
        }

        public final int getValuesCount() {
            return this.values_.size();
        }

        static {
            VectorProto defaultInstance = new VectorProto();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(VectorProto.class, defaultInstance);
        }
    }

    public interface VectorProtoOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Builder for the outer message; like the nested builders, it is constructed over
     * DEFAULT_INSTANCE by p case 4.
     */
    public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<PropertyProto, Builder> implements PropertyProtoOrBuilder {
        public Builder(GeneratedMessageLite lite) {
            super((PropertyProto) lite);
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.o();
    }

    /**
     * Null-checks proto and value, then raises bit 1 so the name counts as explicitly set.
     */
    public static void setName(PropertyProto proto, String value) {
        proto.getClass();
        value.getClass();
        proto.bitField0_ |= 1;
        proto.name_ = value;
    }

    /**
     * Rejects a null proto or string before copying, so a failed call leaves the list unchanged;
     * the copy is made only while the list still reports itself unmodifiable.
     */
    public static void addStringValues(PropertyProto proto, String value) {
        proto.getClass();
        value.getClass();
        Internal.ProtobufList<String> stringValues = proto.stringValues_;
        if (!stringValues.isModifiable()) {
            proto.stringValues_ = GeneratedMessageLite.mutableCopy(stringValues);
        }
        proto.stringValues_.add(value);
    }

    /**
     * A primitive value needs no null check; growth follows VectorProto.addValues, so the first
     * add on an empty list copies it with capacity 10.
     */
    public static void addInt64Values(PropertyProto proto, long value) {
        Internal.LongList int64Values = proto.int64Values_;
        if (!int64Values.isModifiable()) {
            int size = int64Values.size();
            proto.int64Values_ = int64Values.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
        }
        proto.int64Values_.addLong(value);
    }

    /**
     * Same copy-then-append rule as addInt64Values, applied to the double list.
     */
    public static void addDoubleValues(PropertyProto proto, double value) {
        Internal.DoubleList doubleValues = proto.doubleValues_;
        if (!doubleValues.isModifiable()) {
            int size = doubleValues.size();
            proto.doubleValues_ = doubleValues.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
        }
        proto.doubleValues_.addDouble(value);
    }

    /**
     * Same copy-then-append rule as addInt64Values, applied to the boolean list.
     */
    public static void addBooleanValues(PropertyProto proto, boolean value) {
        Internal.BooleanList booleanValues = proto.booleanValues_;
        if (!booleanValues.isModifiable()) {
            int size = booleanValues.size();
            proto.booleanValues_ = booleanValues.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
        }
        proto.booleanValues_.addBoolean(value);
    }

    /**
     * Only proto is null-checked; value is appended as given.
     */
    public static void addBytesValues(PropertyProto proto, ByteString value) {
        proto.getClass();
        Internal.ProtobufList<ByteString> bytesValues = proto.bytesValues_;
        if (!bytesValues.isModifiable()) {
            proto.bytesValues_ = GeneratedMessageLite.mutableCopy(bytesValues);
        }
        proto.bytesValues_.add(value);
    }

    /**
     * Replaces the element at index rather than appending, so index must be below
     * getDocumentValuesCount(). The list is still copied first if immutable, and proto comes last
     * in the parameter list, as in addDocumentValues.
     */
    public static void setDocumentValues(int index, DocumentProto value, PropertyProto proto) {
        proto.getClass();
        Internal.ProtobufList<DocumentProto> documentValues = proto.documentValues_;
        if (!documentValues.isModifiable()) {
            proto.documentValues_ = GeneratedMessageLite.mutableCopy(documentValues);
        }
        proto.documentValues_.set(index, value);
    }

    /**
     * Null-checks both arguments before copying, then appends the document at the end.
     */
    public static void addDocumentValues(DocumentProto value, PropertyProto proto) {
        proto.getClass();
        value.getClass();
        Internal.ProtobufList<DocumentProto> documentValues = proto.documentValues_;
        if (!documentValues.isModifiable()) {
            proto.documentValues_ = GeneratedMessageLite.mutableCopy(documentValues);
        }
        proto.documentValues_.add(value);
    }

    /**
     * Only proto is null-checked before the copy-then-append.
     */
    public static void addVectorValues(PropertyProto proto, VectorProto value) {
        proto.getClass();
        Internal.ProtobufList<VectorProto> vectorValues = proto.vectorValues_;
        if (!vectorValues.isModifiable()) {
            proto.vectorValues_ = GeneratedMessageLite.mutableCopy(vectorValues);
        }
        proto.vectorValues_.add(value);
    }

    /**
     * Only proto is null-checked before the copy-then-append.
     */
    public static void addBlobHandleValues(PropertyProto proto, BlobHandleProto value) {
        proto.getClass();
        Internal.ProtobufList<BlobHandleProto> blobHandleValues = proto.blobHandleValues_;
        if (!blobHandleValues.isModifiable()) {
            proto.blobHandleValues_ = GeneratedMessageLite.mutableCopy(blobHandleValues);
        }
        proto.blobHandleValues_.add(value);
    }

    /**
     * Dispatch matches the nested messages. In the layout, each message-typed list is followed by
     * its element class so the runtime knows which type to build for documentValues_,
     * vectorValues_ and blobHandleValues_.
     */
    @Override
    public final Object p(MethodToInvoke method, GeneratedMessageLite message) {
        Parser<PropertyProto> parser;
        // Cases follow the declaration order of MethodToInvoke.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "name_", "stringValues_", "int64Values_", "doubleValues_", "booleanValues_", "bytesValues_", "documentValues_", DocumentProto.class, "vectorValues_", VectorProto.class, "blobHandleValues_", BlobHandleProto.class});
            case 3:
                return new PropertyProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<PropertyProto> parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (PropertyProto.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser<>();
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * The indexed getters read straight from the backing lists; an index outside 0 to count - 1
     * fails in the list, and a count is 0 for any list never written.
     */
    public final BlobHandleProto getBlobHandleValues(int index) {
        return this.blobHandleValues_.get(index);
    }

    public final int getBlobHandleValuesCount() {
        return this.blobHandleValues_.size();
    }

    public final boolean getBooleanValues(int index) {
        return this.booleanValues_.getBoolean(index);
    }

    public final int getBooleanValuesCount() {
        return this.booleanValues_.size();
    }

    public final ByteString getBytesValues(int index) {
        return this.bytesValues_.get(index);
    }

    public final int getBytesValuesCount() {
        return this.bytesValues_.size();
    }

    public final DocumentProto getDocumentValues(int index) {
        return this.documentValues_.get(index);
    }

    public final int getDocumentValuesCount() {
        return this.documentValues_.size();
    }

    public final double getDoubleValues(int index) {
        return this.doubleValues_.getDouble(index);
    }

    public final int getDoubleValuesCount() {
        return this.doubleValues_.size();
    }

    public final long getInt64Values(int index) {
        return this.int64Values_.getLong(index);
    }

    public final int getInt64ValuesCount() {
        return this.int64Values_.size();
    }

    /**
     * Returns the stored name, or the field default when setName was never called; bit 1 of
     * bitField0_ records which case applies.
     */
    public final String getName() {
        return this.name_;
    }

    public final String getStringValues(int index) {
        return this.stringValues_.get(index);
    }

    public final int getStringValuesCount() {
        return this.stringValues_.size();
    }

    public final VectorProto getVectorValues(int index) {
        return this.vectorValues_.get(index);
    }

    public final int getVectorValuesCount() {
        return this.vectorValues_.size();
    }

    static {
        // Registering at class initialization lets the runtime look up this default before any
        // instance is parsed or built.
        PropertyProto defaultInstance = new PropertyProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PropertyProto.class, defaultInstance);
    }
}
