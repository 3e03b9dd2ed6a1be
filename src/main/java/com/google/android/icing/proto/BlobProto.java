/*
 * Returns a blob result as a protobuf-lite message: a status, an int fileDescriptor_ and a
 * fileName_ string. Its single default instance is registered at class load and every case of p is
 * answered from it, including the field metadata, builders and a lazily created parser.
 * fileDescriptor_ starts at 0 and fileName_ starts as an empty string rather than null, while
 * status_ stays null until set.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Parser;

public final class BlobProto extends GeneratedMessageLite<BlobProto, BlobProto.Builder> implements BlobProtoOrBuilder {
    private static final BlobProto DEFAULT_INSTANCE;
    public static final int FILE_DESCRIPTOR_FIELD_NUMBER = 2;
    public static final int FILE_NAME_FIELD_NUMBER = 3;
    private static volatile Parser<BlobProto> PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 1;
    private int bitField0_;
    private int fileDescriptor_;
    /**
     * Initialized so string reads never see null on a fresh instance.
     */
    private String fileName_ = "";
    private StatusProto status_;

    public static final class Builder extends GeneratedMessageLite.Builder<BlobProto, Builder> implements BlobProtoOrBuilder {
        public Builder(GeneratedMessageLite lite) {
            // Casts the argument to BlobProto; any other type throws a ClassCastException.
            super((BlobProto) lite);
        }
    }

    static {
        // Assigned and registered before p can hand it out or use it as the metadata prototype.
        BlobProto defaultInstance = new BlobProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BlobProto.class, defaultInstance);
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
                // Names follow field-number order: status (1), fileDescriptor (2), fileName (3);
                // keep them in step with the constants.
                Object[] objArr = new Object[]{"bitField0_", "status_", "fileDescriptor_", "fileName_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new BlobProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazy double-checked creation: the volatile field guarantees other threads see a
                // fully built parser, and the locked re-read prevents a second one.
                Parser<BlobProto> parser = PARSER;
                if (parser == null) {
                    synchronized (BlobProto.class) {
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
