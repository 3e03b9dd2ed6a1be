/*
 * Holds the outcome of an optimize call as a protobuf-lite message with three fields: a status, a
 * nested OptimizeStatsProto and a repeated list of blob file name strings. Messages come from
 * newBuilder or from bytes through parseFrom. setStatus writes the status straight onto an
 * existing message and records it in bitField0_. The two message getters never hand back null;
 * they fall back to the shared defaults of StatusProto and OptimizeStatsProto. Framework requests
 * such as a new instance, a builder or the parser arrive through p.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

public final class OptimizeResultProto extends GeneratedMessageLite<OptimizeResultProto, OptimizeResultProto.Builder> implements OptimizeResultProtoOrBuilder {
    /**
     * Wire field numbers, which match the order of the names passed in p for ordinal 2: status 1,
     * optimizeStats 2, blobFileNamesToRemove 3.
     */
    public static final int BLOB_FILE_NAMES_TO_REMOVE_FIELD_NUMBER = 3;
    public static final int OPTIMIZE_STATS_FIELD_NUMBER = 2;
    /**
     * Built lazily in p under a class lock; volatile so that a thread reading it outside the lock
     * sees a fully constructed parser.
     */
    private static volatile Parser<OptimizeResultProto> PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * Shared instance used by newBuilder, parseFrom and p; it is declared above the static block,
     * so textual initialization order makes it non-null when that block runs.
     */
    private static final OptimizeResultProto DEFAULT_INSTANCE = new OptimizeResultProto();
    /**
     * Presence bits; setStatus sets bit value 1 when it assigns status_.
     */
    private int bitField0_;
    private OptimizeStatsProto optimizeStats_;
    private StatusProto status_;
    private Internal.ProtobufList<String> blobFileNamesToRemove_ = GeneratedMessageLite.v();

    static {
        GeneratedMessageLite.H(OptimizeResultProto.class, DEFAULT_INSTANCE);
    }

    public static void setStatus(OptimizeResultProto optimizeResultProto, StatusProto statusProto) {
        // Dereferences the message so that a null message fails here with NullPointerException
        // before any field is written; only the message is checked this way.
        optimizeResultProto.getClass();
        optimizeResultProto.status_ = statusProto;
        // Sets only bit value 1 and leaves other bits unchanged, e.g. 0b0 becomes 0b1 and 0b1
        // stays 0b1.
        optimizeResultProto.bitField0_ |= 1;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.o();
    }

    public static OptimizeResultProto parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // Parses against DEFAULT_INSTANCE with the given registry; callers must handle the
        // declared InvalidProtocolBufferException.
        return (OptimizeResultProto) GeneratedMessageLite.F(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public final Internal.ProtobufList getBlobFileNamesToRemoveList() {
        // Returns the field itself, so the caller holds the same list object as the message; the
        // raw type yields elements as Object unless cast.
        return this.blobFileNamesToRemove_;
    }

    public final OptimizeStatsProto getOptimizeStats() {
        OptimizeStatsProto optimizeStatsProto = this.optimizeStats_;
        // An unset optimizeStats_ is null, so this substitutes OptimizeStatsProto's shared
        // default, where getNumOriginalDocuments reads 0.
        return optimizeStatsProto == null ? OptimizeStatsProto.getDefaultInstance() : optimizeStatsProto;
    }

    public final StatusProto getStatus() {
        StatusProto statusProto = this.status_;
        // A message whose status was never set returns StatusProto's default instead of null.
        return statusProto == null ? StatusProto.getDefaultInstance() : statusProto;
    }

    /**
     * Dispatches on the ordinal of methodToInvoke, so the case numbers depend on the declaration
     * order of MethodToInvoke; no case reads the second argument.
     */
    @Override // com.google.android.icing.protobuf.GeneratedMessageLite
    public final Object p(GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite generatedMessageLite) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                // Ordinals 0 and 1 give fixed answers that do not depend on field contents.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names follow bitField0_ in ascending field-number order.
                return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "status_", "optimizeStats_", "blobFileNamesToRemove_"});
            case 3:
                return new OptimizeResultProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: the volatile is read once, and the lock is taken
                // only while it is still null.
                Parser<OptimizeResultProto> parser = PARSER;
                if (parser == null) {
                    synchronized (OptimizeResultProto.class) {
                        // Re-read under the lock so that two threads that both saw null create
                        // only one parser.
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
     * The constructor casts its argument, so passing any other message type throws
     * ClassCastException.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<OptimizeResultProto, Builder> implements OptimizeResultProtoOrBuilder {
        public Builder(GeneratedMessageLite generatedMessageLite) {
            super((OptimizeResultProto) generatedMessageLite);
        }
    }
}
