/*
 * Pairs a status with storage information as a protobuf-lite message. parseFrom turns serialized
 * bytes into an instance using the registered default instance as its template. The getters
 * substitute default instances for absent nested messages, so they never return null. setStatus
 * writes the status directly and marks bit 1 of bitField0_, while p answers the runtime's requests
 * for instances, builders, field layout and the shared parser.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

public final class StorageInfoResultProto extends GeneratedMessageLite<StorageInfoResultProto, StorageInfoResultProto.Builder> implements StorageInfoResultProtoOrBuilder {
    private static final StorageInfoResultProto DEFAULT_INSTANCE;
    private static volatile Parser<StorageInfoResultProto> PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 1;
    public static final int STORAGE_INFO_FIELD_NUMBER = 2;
    private int bitField0_;
    private StatusProto status_;
    private StorageInfoProto storageInfo_;

    /**
     * Static writer that bypasses the builder: it rejects a null proto through getClass, then
     * stores value and sets bit 1 to mark the status as present.
     */
    public static void setStatus(StorageInfoResultProto proto, StatusProto value) {
        proto.getClass();
        proto.status_ = value;
        proto.bitField0_ |= 1;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Parses with DEFAULT_INSTANCE as the template; malformed bytes raise
     * InvalidProtocolBufferException.
     */
    public static StorageInfoResultProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StorageInfoResultProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Falls back to StatusProto's default instance, whose getCode yields UNKNOWN because its code_
     * is 0.
     */
    public final StatusProto getStatus() {
        StatusProto statusProto = this.status_;
        return statusProto == null ? StatusProto.getDefaultInstance() : statusProto;
    }

    /**
     * Falls back to StorageInfoProto's default instance when no storage info was set.
     */
    public final StorageInfoProto getStorageInfo() {
        StorageInfoProto storageInfoProto = this.storageInfo_;
        return storageInfoProto == null ? StorageInfoProto.getDefaultInstance() : storageInfoProto;
    }

    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite argument) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StorageInfoResultProto();
            case NEW_BUILDER:
                return new Builder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // The layout order after bitField0_ follows the field numbers, with status_ as 1
                // and storageInfo_ as 2.
                Object[] objects = {"bitField0_", "status_", "storageInfo_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Uses the same double-checked lazy parser creation as the other messages, guarded
                // by this class's lock.
                Parser<StorageInfoResultProto> parser = PARSER;
                if (parser == null) {
                    synchronized (StorageInfoResultProto.class) {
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
        // Registers the default instance that newBuilder and parseFrom start from.
        StorageInfoResultProto storageInfoResultProto = new StorageInfoResultProto();
        DEFAULT_INSTANCE = storageInfoResultProto;
        GeneratedMessageLite.registerDefaultInstance(StorageInfoResultProto.class, storageInfoResultProto);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StorageInfoResultProto, StorageInfoResultProto.Builder> implements StorageInfoResultProtoOrBuilder {
        public Builder(GeneratedMessageLite defaultInstance) {
            super((StorageInfoResultProto) defaultInstance);
        }
    }
}
