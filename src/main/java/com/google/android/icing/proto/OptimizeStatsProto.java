/*
 * Carries the timing, document, namespace and storage counters of one optimize pass as a
 * protobuf-lite message. OptimizeResultProto.getOptimizeStats returns it, falling back to
 * getDefaultInstance when no stats were set. Latencies and counts are int fields, and storage
 * sizes and elapsed times are long fields. The index restoration mode is kept as a raw int that
 * the nested IndexRestorationModeVerifier checks. Framework requests reach p, which returns
 * instances, builders, the shared default or a lazily built parser. An unset field reads 0, which
 * for the mode is the number of INDEX_TRANSLATION.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.Parser;

public final class OptimizeStatsProto extends GeneratedMessageLite<OptimizeStatsProto, OptimizeStatsProto.Builder> implements OptimizeStatsProtoOrBuilder {
    /**
     * All field numbers 1 through 13 are used, and p lists the fields in this numeric order; for
     * example, indexRestorationMode_ (10) sits between timeSinceLastOptimizeMs_ (9) and
     * numOriginalNamespaces_ (11).
     */
    public static final int DOCUMENT_STORE_OPTIMIZE_LATENCY_MS_FIELD_NUMBER = 2;
    public static final int INDEX_RESTORATION_LATENCY_MS_FIELD_NUMBER = 3;
    public static final int INDEX_RESTORATION_MODE_FIELD_NUMBER = 10;
    public static final int LATENCY_MS_FIELD_NUMBER = 1;
    public static final int NUM_DELETED_DOCUMENTS_FIELD_NUMBER = 5;
    public static final int NUM_DELETED_NAMESPACES_FIELD_NUMBER = 12;
    public static final int NUM_EXPIRED_DOCUMENTS_FIELD_NUMBER = 6;
    public static final int NUM_ORIGINAL_DOCUMENTS_FIELD_NUMBER = 4;
    public static final int NUM_ORIGINAL_NAMESPACES_FIELD_NUMBER = 11;
    /**
     * Volatile so that the lazily built parser published in p is seen fully constructed by other
     * threads.
     */
    private static volatile Parser<OptimizeStatsProto> PARSER = null;
    public static final int STORAGE_SIZE_AFTER_FIELD_NUMBER = 8;
    public static final int STORAGE_SIZE_BEFORE_FIELD_NUMBER = 7;
    public static final int TIME_SINCE_LAST_OPTIMIZE_MS_FIELD_NUMBER = 9;
    public static final int TIME_SINCE_LAST_SUCCESSFUL_OPTIMIZE_MS_FIELD_NUMBER = 13;
    /**
     * Shared default returned by getDefaultInstance and p; declared above the static block so that
     * it is non-null when that block uses it.
     */
    private static final OptimizeStatsProto DEFAULT_INSTANCE = new OptimizeStatsProto();
    private int bitField0_;
    private int documentStoreOptimizeLatencyMs_;
    private int indexRestorationLatencyMs_;
    /**
     * Stored as the enum's number, not the constant: 0 means INDEX_TRANSLATION and 1 means
     * FULL_INDEX_REBUILD.
     */
    private int indexRestorationMode_;
    private int latencyMs_;
    private int numDeletedDocuments_;
    private int numDeletedNamespaces_;
    private int numExpiredDocuments_;
    private int numOriginalDocuments_;
    private int numOriginalNamespaces_;
    /**
     * Storage sizes and the two time-since values are long, while latencies and counts are int.
     */
    private long storageSizeAfter_;
    private long storageSizeBefore_;
    private long timeSinceLastOptimizeMs_;
    private long timeSinceLastSuccessfulOptimizeMs_;

    static {
        H(OptimizeStatsProto.class, DEFAULT_INSTANCE);
    }

    public static OptimizeStatsProto getDefaultInstance() {
        // Returns the same object on every call, so callers must not expect a distinct instance.
        return DEFAULT_INSTANCE;
    }

    public final int getNumOriginalDocuments() {
        // Reads 0 when never set, as on the shared default.
        return this.numOriginalDocuments_;
    }

    /**
     * Uses the same ordinal dispatch as the other messages in this package; the argument message
     * is unused.
     */
    @Override // com.google.android.icing.protobuf.GeneratedMessageLite
    public final Object p(GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite generatedMessageLite) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The verifier entry sits right after indexRestorationMode_, the only enum field
                // here; every other entry is a field name in field-number order.
                return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "latencyMs_", "documentStoreOptimizeLatencyMs_", "indexRestorationLatencyMs_", "numOriginalDocuments_", "numDeletedDocuments_", "numExpiredDocuments_", "storageSizeBefore_", "storageSizeAfter_", "timeSinceLastOptimizeMs_", "indexRestorationMode_", IndexRestorationMode.IndexRestorationModeVerifier.verifier, "numOriginalNamespaces_", "numDeletedNamespaces_", "timeSinceLastSuccessfulOptimizeMs_"});
            case 3:
                return new OptimizeStatsProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<OptimizeStatsProto> parser = PARSER;
                if (parser == null) {
                    synchronized (OptimizeStatsProto.class) {
                        // Re-read under the lock so that racing threads end up sharing one parser.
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
     * Numbers are fixed by the constructor argument rather than by ordinal, so getNumber is what
     * maps a constant to a stored value.
     */
    public enum IndexRestorationMode implements Internal.EnumLite {
        INDEX_TRANSLATION(0),
        FULL_INDEX_REBUILD(1);

        public final int number;

        private IndexRestorationMode(int i) {
            this.number = i;
        }

        @Override // com.google.android.icing.protobuf.Internal.EnumLite
        public final int getNumber() {
            return this.number;
        }

        public static final class IndexRestorationModeVerifier implements Internal.EnumVerifier {
            /**
             * Single shared verifier, referenced from p.
             */
            public static final Internal.EnumVerifier verifier = new IndexRestorationModeVerifier();

            @Override // com.google.android.icing.protobuf.Internal.EnumVerifier
            public final boolean isInRange(int i) {
                IndexRestorationMode mode;
                // Resolves i to a constant and reports whether one matched: isInRange(1) is true,
                // while isInRange(2) and isInRange(-1) are false.
                switch (i) {
                    case 0:
                        mode = INDEX_TRANSLATION;
                        break;
                    case 1:
                        mode = FULL_INDEX_REBUILD;
                        break;
                    default:
                        mode = null;
                        break;
                }
                return mode != null;
            }
        }
    }

    /**
     * The constructor casts its argument to OptimizeStatsProto and throws ClassCastException for
     * other types.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<OptimizeStatsProto, Builder> implements OptimizeStatsProtoOrBuilder {
        public Builder(GeneratedMessageLite generatedMessageLite) {
            super((OptimizeStatsProto) generatedMessageLite);
        }
    }
}
