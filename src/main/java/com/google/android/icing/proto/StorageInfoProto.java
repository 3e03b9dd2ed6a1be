/*
 * Describes storage usage as a protobuf-lite message: a total size, three nested per-component
 * storage messages and a repeated list of per-namespace blob storage entries. Unset nested
 * messages stay null, and their getters fall back to the nested type's default instance. The
 * runtime reaches the fields through p, which supplies instances, builders, the field layout and a
 * lazily created parser, and the Builder adds no setters of its own.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.Parser;

public final class StorageInfoProto extends GeneratedMessageLite<StorageInfoProto, StorageInfoProto.Builder> implements StorageInfoProtoOrBuilder {
    private static final StorageInfoProto DEFAULT_INSTANCE;
    /**
     * Wire field numbers cover 1 through 5, and p lists the fields in that numeric order rather
     * than in declaration order.
     */
    public static final int DOCUMENT_STORAGE_INFO_FIELD_NUMBER = 2;
    public static final int INDEX_STORAGE_INFO_FIELD_NUMBER = 4;
    public static final int NAMESPACE_BLOB_STORAGE_INFO_FIELD_NUMBER = 5;
    private static volatile Parser<StorageInfoProto> PARSER = null;
    public static final int SCHEMA_STORE_STORAGE_INFO_FIELD_NUMBER = 3;
    public static final int TOTAL_STORAGE_SIZE_FIELD_NUMBER = 1;
    private int bitField0_;
    private DocumentStorageInfoProto documentStorageInfo_;
    private IndexStorageInfoProto indexStorageInfo_;
    /**
     * Starts as the shared empty list instead of null, so the list getter never returns null for a
     * fresh message.
     */
    private Internal.ProtobufList<NamespaceBlobStorageInfoProto> namespaceBlobStorageInfo_ = GeneratedMessageLite.emptyProtobufList();
    private SchemaStoreStorageInfoProto schemaStoreStorageInfo_;
    private long totalStorageSize_;

    public static StorageInfoProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the default DocumentStorageInfoProto when none is stored, so the result is never
     * null and this getter alone does not show whether the field was set.
     */
    public final DocumentStorageInfoProto getDocumentStorageInfo() {
        DocumentStorageInfoProto documentStorageInfoProto = this.documentStorageInfo_;
        return documentStorageInfoProto == null ? DocumentStorageInfoProto.getDefaultInstance() : documentStorageInfoProto;
    }

    /**
     * Hands back the stored list object itself, not a copy.
     */
    public final Internal.ProtobufList<NamespaceBlobStorageInfoProto> getNamespaceBlobStorageInfoList() {
        return this.namespaceBlobStorageInfo_;
    }

    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite argument) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StorageInfoProto();
            case NEW_BUILDER:
                return new Builder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // After bitField0_, the fields follow field numbers 1 to 5, and
                // NamespaceBlobStorageInfoProto.class names the element type of the repeated field
                // just before it.
                Object[] objects = {"bitField0_", "totalStorageSize_", "documentStorageInfo_", "schemaStoreStorageInfo_",
                        "indexStorageInfo_", "namespaceBlobStorageInfo_", NamespaceBlobStorageInfoProto.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily creates one parser under the class lock; the volatile field lets later
                // calls skip locking.
                Parser<StorageInfoProto> parser = PARSER;
                if (parser == null) {
                    synchronized (StorageInfoProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Builds and registers the single default instance that getDefaultInstance and NEW_BUILDER
        // hand out.
        StorageInfoProto storageInfoProto = new StorageInfoProto();
        DEFAULT_INSTANCE = storageInfoProto;
        GeneratedMessageLite.registerDefaultInstance(StorageInfoProto.class, storageInfoProto);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StorageInfoProto, StorageInfoProto.Builder> implements StorageInfoProtoOrBuilder {
        public Builder(GeneratedMessageLite defaultInstance) {
            super((StorageInfoProto) defaultInstance);
        }
    }
}
