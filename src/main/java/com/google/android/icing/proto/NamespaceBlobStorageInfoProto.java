/*
 * Holds a per-namespace blob storage record as a protobuf-lite message: a namespace string, a long
 * blob size, an int blob count and a list of blob file name strings, under field numbers 1 to 4.
 * Only getNamespace reads a value here. The p method serves the library's requests by
 * MethodToInvoke ordinal, and the static block hands DEFAULT_INSTANCE to GeneratedMessageLite.H at
 * load time.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.Parser;

public final class NamespaceBlobStorageInfoProto extends GeneratedMessageLite<NamespaceBlobStorageInfoProto, NamespaceBlobStorageInfoProto.Builder> implements NamespaceBlobStorageInfoProtoOrBuilder {
    public static final int BLOB_FILE_NAMES_FIELD_NUMBER = 4;
    public static final int BLOB_SIZE_FIELD_NUMBER = 2;
    public static final int NAMESPACE_FIELD_NUMBER = 1;
    public static final int NUM_BLOBS_FIELD_NUMBER = 3;
    private static final NamespaceBlobStorageInfoProto DEFAULT_INSTANCE = new NamespaceBlobStorageInfoProto();
    private int bitField0_;
    private long blobSize_;
    private Internal.ProtobufList<String> blobFileNames_ = GeneratedMessageLite.v();
    private int numBlobs_;
    /**
     * Starts empty rather than null, so getNamespace on a fresh instance returns an empty string.
     */
    private String namespace_ = "";
    private static volatile Parser<NamespaceBlobStorageInfoProto> PARSER;

    public final String getNamespace() {
        return this.namespace_;
    }

    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite message) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // After bitField0_, the names follow the field-number constants in order:
                // namespace_ 1, blobSize_ 2, numBlobs_ 3, blobFileNames_ 4. Each string matches a
                // field declared in this class.
                Object[] objects = {"bitField0_", "namespace_", "blobSize_", "numBlobs_", "blobFileNames_"};
                return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new NamespaceBlobStorageInfoProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazy init with a double check: the volatile field is read once into a local,
                // then checked again under the class lock, so threads that race still store a
                // single parser, and the volatile write makes it visible to later readers.
                Parser<NamespaceBlobStorageInfoProto> parser = PARSER;
                if (parser == null) {
                    synchronized (NamespaceBlobStorageInfoProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>();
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
        // Runs after the DEFAULT_INSTANCE initializer above, because static initialization follows
        // source order.
        GeneratedMessageLite.H(NamespaceBlobStorageInfoProto.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NamespaceBlobStorageInfoProto, Builder> implements NamespaceBlobStorageInfoProtoOrBuilder {
        public Builder(GeneratedMessageLite generatedMessageLite) {
            super((NamespaceBlobStorageInfoProto) generatedMessageLite);
        }
    }
}
