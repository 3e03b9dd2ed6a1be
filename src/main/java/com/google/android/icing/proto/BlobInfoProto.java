/*
 * Describes a blob as a protobuf-lite message: a blob handle, a creation time in milliseconds and
 * a committed flag. A default instance is created and registered at class load, and p answers
 * every runtime request from it, including field metadata, new instances, builders and a lazily
 * built parser. The numeric fields start at their Java defaults, 0 and false, and the handle
 * starts null, with presence kept in bitField0_.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Parser;

public final class BlobInfoProto extends GeneratedMessageLite<BlobInfoProto, BlobInfoProto.Builder> implements BlobInfoProtoOrBuilder {
    public static final int BLOB_HANDLE_FIELD_NUMBER = 1;
    private static final BlobInfoProto DEFAULT_INSTANCE;
    public static final int CREATION_TIME_MS_FIELD_NUMBER = 2;
    public static final int IS_COMMITTED_FIELD_NUMBER = 3;
    private static volatile Parser<BlobInfoProto> PARSER;
    private int bitField0_;
    private PropertyProto.BlobHandleProto blobHandle_;
    /**
     * Milliseconds, held as a long; 0 until set.
     */
    private long creationTimeMs_;
    private boolean isCommitted_;

    public static final class Builder extends GeneratedMessageLite.Builder<BlobInfoProto, Builder> implements BlobInfoProtoOrBuilder {
        public Builder(GeneratedMessageLite lite) {
            // Casts the argument to BlobInfoProto; another message type throws a
            // ClassCastException.
            super((BlobInfoProto) lite);
        }
    }

    static {
        // Registration happens here so DEFAULT_INSTANCE is ready before any p case returns or uses
        // it.
        BlobInfoProto defaultInstance = new BlobInfoProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BlobInfoProto.class, defaultInstance);
    }

    // Answers the runtime's per-message requests, selected by the ordinal of the requested operation.
    @Override
    public final Object p(MethodToInvoke methodToInvoke, GeneratedMessageLite obj) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Order follows field numbers: handle (1), creation time (2), committed flag (3);
                // reordering would misalign names with their numbers.
                Object[] objArr = new Object[]{"bitField0_", "blobHandle_", "creationTimeMs_", "isCommitted_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new BlobInfoProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Checked once without the lock and again inside it, so concurrent first calls
                // share one parser.
                Parser<BlobInfoProto> parser = PARSER;
                if (parser == null) {
                    synchronized (BlobInfoProto.class) {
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
}
