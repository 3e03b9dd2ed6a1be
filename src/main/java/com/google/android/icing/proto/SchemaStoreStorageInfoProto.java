/*
 * Carries four counters about schema storage, a long size and three ints, plus a bitField0_ word;
 * no setters or getters are declared, so its values are reached only through p and its inherited
 * machinery. The static block builds DEFAULT_INSTANCE and registers it with
 * GeneratedMessageLite.H, and p hands out that instance, fresh instances, a Builder or the lazily
 * created parser depending on the requested ordinal.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Parser;

public final class SchemaStoreStorageInfoProto extends GeneratedMessageLite<SchemaStoreStorageInfoProto, SchemaStoreStorageInfoProto.Builder> implements SchemaStoreStorageInfoProtoOrBuilder {
    private static final SchemaStoreStorageInfoProto DEFAULT_INSTANCE;
    public static final int NUM_SCHEMA_TYPES_FIELD_NUMBER = 2;
    public static final int NUM_SCHEMA_TYPES_SECTIONS_EXHAUSTED_FIELD_NUMBER = 4;
    public static final int NUM_TOTAL_SECTIONS_FIELD_NUMBER = 3;
    private static volatile Parser<SchemaStoreStorageInfoProto> PARSER = null;
    public static final int SCHEMA_STORE_SIZE_FIELD_NUMBER = 1;
    private int bitField0_;
    private int numSchemaTypesSectionsExhausted_;
    private int numSchemaTypes_;
    private int numTotalSections_;
    /**
     * Kept as a long while the other counters are ints, so a storage size beyond the int range of
     * about 2.1 billion still fits.
     */
    private long schemaStoreSize_;

    static {
        // Runs once at class load, so DEFAULT_INSTANCE is set before p or any Builder can refer to
        // it.
        SchemaStoreStorageInfoProto schemaStoreStorageInfoProto = new SchemaStoreStorageInfoProto();
        DEFAULT_INSTANCE = schemaStoreStorageInfoProto;
        GeneratedMessageLite.H(SchemaStoreStorageInfoProto.class, schemaStoreStorageInfoProto);
    }

    // Generated-message operations, selected by the ordinal of the requested method.
    @Override
    public final Object p(MethodToInvoke methodToInvoke, GeneratedMessageLite lite) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Names follow bitField0_ and then ascend by the FIELD_NUMBER constants:
                // schemaStoreSize_ is 1, numSchemaTypes_ 2, numTotalSections_ 3,
                // numSchemaTypesSectionsExhausted_ 4.
                return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "schemaStoreSize_", "numSchemaTypes_", "numTotalSections_", "numSchemaTypesSectionsExhausted_"});
            case 3:
                return new SchemaStoreStorageInfoProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the lock is taken only while PARSER is still null, and
                // the second read inside it stops two threads each storing their own parser.
                Parser<SchemaStoreStorageInfoProto> parser = PARSER;
                if (parser == null) {
                    synchronized (SchemaStoreStorageInfoProto.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<SchemaStoreStorageInfoProto, Builder> implements SchemaStoreStorageInfoProtoOrBuilder {
        /**
         * The cast means passing any other message type throws ClassCastException.
         */
        public Builder(GeneratedMessageLite lite) {
            super((SchemaStoreStorageInfoProto) lite);
        }
    }
}
