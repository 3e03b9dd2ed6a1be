/*
 * A protobuf-lite message with fields for latencies, recovery causes, counts and one StatusProto,
 * stored as plain ints plus that message reference. The class does not describe its own wire
 * layout; the runtime calls p with a MethodToInvoke and gets back the field list, new instances, a
 * builder, the shared default instance or a lazily made parser. Enum fields hold raw numbers, and
 * each of the two nested enums supplies a verifier that p hands to the runtime so parsed numbers
 * can be checked against known constants. A static block creates and registers the default
 * instance at class load.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.Parser;

public final class InitializeStatsProto extends GeneratedMessageLite<InitializeStatsProto, InitializeStatsProto.Builder> implements InitializeStatsProtoOrBuilder {
    /**
     * Shared empty instance, set once in the static block; getDefaultInstance and several branches
     * of p return it rather than a new object.
     */
    private static final InitializeStatsProto DEFAULT_INSTANCE;
    /**
     * Wire tag numbers, listed alphabetically here; the field list built in p is in ascending tag
     * order, 1 through 16.
     */
    public static final int DOCUMENT_STORE_DATA_STATUS_FIELD_NUMBER = 8;
    public static final int DOCUMENT_STORE_RECOVERY_CAUSE_FIELD_NUMBER = 2;
    public static final int DOCUMENT_STORE_RECOVERY_LATENCY_MS_FIELD_NUMBER = 5;
    public static final int EMBEDDING_INDEX_RESTORATION_CAUSE_FIELD_NUMBER = 14;
    public static final int INDEX_RESTORATION_CAUSE_FIELD_NUMBER = 3;
    public static final int INDEX_RESTORATION_LATENCY_MS_FIELD_NUMBER = 6;
    public static final int INITIALIZE_ICU_DATA_STATUS_FIELD_NUMBER = 15;
    public static final int INTEGER_INDEX_RESTORATION_CAUSE_FIELD_NUMBER = 12;
    public static final int LATENCY_MS_FIELD_NUMBER = 1;
    public static final int NUM_DOCUMENTS_FIELD_NUMBER = 9;
    public static final int NUM_FAILED_REINDEXED_DOCUMENTS_FIELD_NUMBER = 16;
    public static final int NUM_PREVIOUS_INIT_FAILURES_FIELD_NUMBER = 11;
    public static final int NUM_SCHEMA_TYPES_FIELD_NUMBER = 10;
    /**
     * Created on first request in p and published through this volatile field so other threads see
     * a fully built parser.
     */
    private static volatile Parser<InitializeStatsProto> PARSER = null;
    public static final int QUALIFIED_ID_JOIN_INDEX_RESTORATION_CAUSE_FIELD_NUMBER = 13;
    public static final int SCHEMA_STORE_RECOVERY_CAUSE_FIELD_NUMBER = 4;
    public static final int SCHEMA_STORE_RECOVERY_LATENCY_MS_FIELD_NUMBER = 7;
    /**
     * Presence bits for the optional fields; the runtime reaches it by name through the first slot
     * of the field list in p.
     */
    private int bitField0_;
    /**
     * Enum-valued fields are kept as raw wire numbers, so the int can hold any number; checking is
     * left to the verifiers registered in p.
     */
    private int documentStoreDataStatus_;
    private int documentStoreRecoveryCause_;
    private int documentStoreRecoveryLatencyMs_;
    private int embeddingIndexRestorationCause_;
    private int indexRestorationCause_;
    private int indexRestorationLatencyMs_;
    /**
     * The only message-typed field; it gets no verifier slot in p and is null in a new instance
     * because nothing here assigns it.
     */
    private StatusProto initializeIcuDataStatus_;
    private int integerIndexRestorationCause_;
    private int latencyMs_;
    private int numDocuments_;
    private int numFailedReindexedDocuments_;
    private int numPreviousInitFailures_;
    private int numSchemaTypes_;
    private int qualifiedIdJoinIndexRestorationCause_;
    private int schemaStoreRecoveryCause_;
    private int schemaStoreRecoveryLatencyMs_;

    /**
     * Outcome values numbered 0 to 2; the number, not the ordinal, is what getNumber reports.
     */
    public enum DocumentStoreDataStatus implements Internal.EnumLite {
        NO_DATA_LOSS(0),
        PARTIAL_LOSS(1),
        COMPLETE_LOSS(2);
        
        public final int value;

        /**
         * Lets the runtime ask whether a parsed number names a constant; p places its singleton
         * right after documentStoreDataStatus_.
         */
        public static final class DocumentStoreDataStatusVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier verifier = new DocumentStoreDataStatusVerifier();

            @Override
            public boolean isInRange(int number) {
                DocumentStoreDataStatus status;
                // Example: 1 selects PARTIAL_LOSS and the method returns true, while 3 hits
                // default and returns false.
                switch (number) {
                    case 0:
                        status = DocumentStoreDataStatus.NO_DATA_LOSS;
                        break;
                    case 1:
                        status = DocumentStoreDataStatus.PARTIAL_LOSS;
                        break;
                    case 2:
                        status = DocumentStoreDataStatus.COMPLETE_LOSS;
                        break;
                    default:
                        status = null;
                        break;
                }
                return status != null;
            }
        }

        private DocumentStoreDataStatus(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return this.value;
        }
    }

    /**
     * Cause values numbered 0 to 10 with no gaps; this one enum serves six fields of the message.
     */
    public enum RecoveryCause implements Internal.EnumLite {
        NONE(0),
        DATA_LOSS(1),
        INCONSISTENT_WITH_GROUND_TRUTH(2),
        SCHEMA_CHANGES_OUT_OF_SYNC(3),
        IO_ERROR(4),
        LEGACY_DOCUMENT_LOG_FORMAT(5),
        VERSION_CHANGED(6),
        DEPENDENCIES_CHANGED(7),
        FEATURE_FLAG_CHANGED(8),
        UNKNOWN_OUT_OF_SYNC(9),
        OPTIMIZE_OUT_OF_SYNC(10);
        
        public final int value;

        public static final class RecoveryCauseVerifier implements Internal.EnumVerifier {
            /**
             * One shared verifier instance fills all six RecoveryCause slots in the field list
             * built in p.
             */
            public static final Internal.EnumVerifier verifier = new RecoveryCauseVerifier();

            @Override
            public boolean isInRange(int number) {
                RecoveryCause cause;
                // A new constant needs a case here as well as in the enum, otherwise its number is
                // reported as out of range.
                switch (number) {
                    case 0:
                        cause = RecoveryCause.NONE;
                        break;
                    case 1:
                        cause = RecoveryCause.DATA_LOSS;
                        break;
                    case 2:
                        cause = RecoveryCause.INCONSISTENT_WITH_GROUND_TRUTH;
                        break;
                    case 3:
                        cause = RecoveryCause.SCHEMA_CHANGES_OUT_OF_SYNC;
                        break;
                    case 4:
                        cause = RecoveryCause.IO_ERROR;
                        break;
                    case 5:
                        cause = RecoveryCause.LEGACY_DOCUMENT_LOG_FORMAT;
                        break;
                    case 6:
                        cause = RecoveryCause.VERSION_CHANGED;
                        break;
                    case 7:
                        cause = RecoveryCause.DEPENDENCIES_CHANGED;
                        break;
                    case 8:
                        cause = RecoveryCause.FEATURE_FLAG_CHANGED;
                        break;
                    case 9:
                        cause = RecoveryCause.UNKNOWN_OUT_OF_SYNC;
                        break;
                    case 10:
                        cause = RecoveryCause.OPTIMIZE_OUT_OF_SYNC;
                        break;
                    default:
                        cause = null;
                        break;
                }
                // Example: 10 maps to OPTIMIZE_OUT_OF_SYNC and passes; 11 leaves cause null and
                // fails.
                return cause != null;
            }
        }

        private RecoveryCause(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return this.value;
        }
    }

    /**
     * Adds no accessors; it only wraps the instance it is given, which p supplies as the default
     * instance.
     */
    public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<InitializeStatsProto, Builder> implements InitializeStatsProtoOrBuilder {
        /**
         * The cast throws ClassCastException if anything but an InitializeStatsProto is passed.
         */
        public Builder(GeneratedMessageLite instance) {
            super((InitializeStatsProto) instance);
        }
    }

    public static InitializeStatsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Cases follow the ordinal order of MethodToInvoke.
    @Override
    public final Object p(MethodToInvoke method, GeneratedMessageLite instance) {
        // Dispatch is by ordinal, so reordering MethodToInvoke would send requests to the wrong
        // branch.
        switch (method.ordinal()) {
            // Initialization state is answered with the constant 1, so the message always counts
            // as initialized.
            case 0:
                return Byte.valueOf((byte) 1);
            // Nothing is stored for the set request, since the answer above never changes.
            case 1:
                return null;
            // Field list: bitField0_, then the 16 field names in tag order, each enum field
            // followed by its verifier; 1 plus 16 names plus 7 verifiers fill 24 slots.
            case 2:
                // When adding a field, grow this array and insert its name at its tag position,
                // plus a verifier slot if it is an enum.
                Object[] objects = new Object[24];
                objects[0] = "bitField0_";
                objects[1] = "latencyMs_";
                objects[2] = "documentStoreRecoveryCause_";
                Internal.EnumVerifier recoveryCauseVerifier = RecoveryCause.RecoveryCauseVerifier.verifier;
                Internal.EnumVerifier documentStoreDataStatusVerifier = DocumentStoreDataStatus.DocumentStoreDataStatusVerifier.verifier;
                objects[3] = recoveryCauseVerifier;
                objects[4] = "indexRestorationCause_";
                objects[5] = recoveryCauseVerifier;
                objects[6] = "schemaStoreRecoveryCause_";
                objects[7] = recoveryCauseVerifier;
                objects[8] = "documentStoreRecoveryLatencyMs_";
                objects[9] = "indexRestorationLatencyMs_";
                objects[10] = "schemaStoreRecoveryLatencyMs_";
                objects[11] = "documentStoreDataStatus_";
                objects[12] = documentStoreDataStatusVerifier;
                objects[13] = "numDocuments_";
                objects[14] = "numSchemaTypes_";
                objects[15] = "numPreviousInitFailures_";
                objects[16] = "integerIndexRestorationCause_";
                objects[17] = recoveryCauseVerifier;
                objects[18] = "qualifiedIdJoinIndexRestorationCause_";
                objects[19] = recoveryCauseVerifier;
                objects[20] = "embeddingIndexRestorationCause_";
                objects[21] = recoveryCauseVerifier;
                // The StatusProto field takes no verifier, so tag 16 follows directly.
                objects[22] = "initializeIcuDataStatus_";
                objects[23] = "numFailedReindexedDocuments_";
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            // Fresh mutable instance with every field at its Java default of zero or null.
            case 3:
                return new InitializeStatsProto();
            // New builder seeded with the shared default instance.
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The first read skips the lock once a parser exists; the second read inside the
                // lock stops two racing threads from each creating one.
                Parser<InitializeStatsProto> parser = PARSER;
                if (parser == null) {
                    synchronized (InitializeStatsProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Ordinals past the seven handled cases throw UnsupportedOperationException.
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs at class load, so DEFAULT_INSTANCE is set before getDefaultInstance or p can return
        // it.
        InitializeStatsProto defaultInstance = new InitializeStatsProto();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration lets the runtime find the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(InitializeStatsProto.class, defaultInstance);
    }
}
