/*
 * Wraps the status of a persist-to-disk call in a protobuf-lite message with a single StatusProto
 * field. setStatus writes that field directly onto a given message and marks it in bitField0_.
 * getStatus reads it back and substitutes StatusProto's default when it is unset. Instances come
 * from newBuilder, parseFrom or getDefaultInstance, and p answers framework requests.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

public final class PersistToDiskResultProto extends GeneratedMessageLite<PersistToDiskResultProto, PersistToDiskResultProto.Builder> implements PersistToDiskResultProtoOrBuilder {
    private static volatile Parser<PersistToDiskResultProto> PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * Assigned before the static block runs, so the block always sees a non-null instance.
     */
    private static final PersistToDiskResultProto DEFAULT_INSTANCE = new PersistToDiskResultProto();
    /**
     * Bit value 1 records that setStatus assigned status_.
     */
    private int bitField0_;
    private StatusProto status_;

    static {
        GeneratedMessageLite.H(PersistToDiskResultProto.class, DEFAULT_INSTANCE);
    }

    public static void setStatus(PersistToDiskResultProto persistToDiskResultProto, StatusProto statusProto) {
        // Forces a NullPointerException for a null message before the field is written;
        // statusProto is stored as given.
        persistToDiskResultProto.getClass();
        persistToDiskResultProto.status_ = statusProto;
        // ORs in bit value 1, so repeated calls keep the bit set and leave any other bits as they
        // are.
        persistToDiskResultProto.bitField0_ |= 1;
    }

    public static PersistToDiskResultProto getDefaultInstance() {
        // The same shared object on every call.
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.o();
    }

    public static PersistToDiskResultProto parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // Parses against DEFAULT_INSTANCE with the given registry; callers must handle the
        // declared InvalidProtocolBufferException.
        return (PersistToDiskResultProto) GeneratedMessageLite.F(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public final StatusProto getStatus() {
        StatusProto statusProto = this.status_;
        // Falls back to StatusProto's default, so an unset status never reaches the caller as
        // null.
        return statusProto == null ? StatusProto.getDefaultInstance() : statusProto;
    }

    /**
     * Switches on the MethodToInvoke ordinal, so the cases rely on that enum's declaration order;
     * the second argument is unused.
     */
    @Override // com.google.android.icing.protobuf.GeneratedMessageLite
    public final Object p(GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite generatedMessageLite) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Only bitField0_ and status_ are listed, matching the single field number 1.
                return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "status_"});
            case 3:
                return new PersistToDiskResultProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<PersistToDiskResultProto> parser = PARSER;
                // The lock is taken only on the first requests, while PARSER is still null.
                if (parser == null) {
                    synchronized (PersistToDiskResultProto.class) {
                        // The second read stops a thread that waited on the lock from replacing a
                        // parser that another thread already published.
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
     * The constructor casts its argument to PersistToDiskResultProto and throws ClassCastException
     * for other types.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<PersistToDiskResultProto, Builder> implements PersistToDiskResultProtoOrBuilder {
        public Builder(GeneratedMessageLite generatedMessageLite) {
            super((PersistToDiskResultProto) generatedMessageLite);
        }
    }
}
