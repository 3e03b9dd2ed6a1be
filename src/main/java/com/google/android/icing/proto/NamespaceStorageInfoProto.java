/*
 * Counts documents for one namespace as a protobuf-lite message: alive and expired totals, plus
 * three usage-type breakdowns of each, in nine fields numbered 1 to 9. The getNumAliveDocuments
 * and getNamespace methods read stored values. The p method answers library requests by
 * MethodToInvoke ordinal and lazily builds a shared parser, and the static block gives
 * DEFAULT_INSTANCE to GeneratedMessageLite.H when the class loads.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Parser;

public final class NamespaceStorageInfoProto extends GeneratedMessageLite<NamespaceStorageInfoProto, NamespaceStorageInfoProto.Builder> implements NamespaceStorageInfoProtoOrBuilder {
    public static final int NAMESPACE_FIELD_NUMBER = 1;
    public static final int NUM_ALIVE_DOCUMENTS_FIELD_NUMBER = 2;
    public static final int NUM_ALIVE_DOCUMENTS_USAGE_TYPE1_FIELD_NUMBER = 4;
    public static final int NUM_ALIVE_DOCUMENTS_USAGE_TYPE2_FIELD_NUMBER = 5;
    public static final int NUM_ALIVE_DOCUMENTS_USAGE_TYPE3_FIELD_NUMBER = 6;
    public static final int NUM_EXPIRED_DOCUMENTS_FIELD_NUMBER = 3;
    public static final int NUM_EXPIRED_DOCUMENTS_USAGE_TYPE1_FIELD_NUMBER = 7;
    public static final int NUM_EXPIRED_DOCUMENTS_USAGE_TYPE2_FIELD_NUMBER = 8;
    public static final int NUM_EXPIRED_DOCUMENTS_USAGE_TYPE3_FIELD_NUMBER = 9;
    /**
     * Built before the static block runs, because static initializers execute in source order; p
     * returns this same object for ordinal 5 and seeds each new Builder from it.
     */
    private static final NamespaceStorageInfoProto DEFAULT_INSTANCE = new NamespaceStorageInfoProto();
    /**
     * Listed first in the field-name array that p builds, ahead of the nine data fields.
     */
    private int bitField0_;
    private int numAliveDocumentsUsageType1_;
    private int numAliveDocumentsUsageType2_;
    private int numAliveDocumentsUsageType3_;
    private int numAliveDocuments_;
    private int numExpiredDocumentsUsageType1_;
    private int numExpiredDocumentsUsageType2_;
    private int numExpiredDocumentsUsageType3_;
    private int numExpiredDocuments_;
    /**
     * Starts empty rather than null; every count field starts at 0 by Java default, so a fresh
     * instance reports 0 alive documents.
     */
    private String namespace_ = "";
    private static volatile Parser<NamespaceStorageInfoProto> PARSER;

    public final int getNumAliveDocuments() {
        return this.numAliveDocuments_;
    }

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
                // After bitField0_, the names run in field-number order: namespace_ 1,
                // numAliveDocuments_ 2, numExpiredDocuments_ 3, the three alive usage-type counts
                // 4 to 6, then the three expired ones 7 to 9.
                Object[] objects = {"bitField0_", "namespace_", "numAliveDocuments_", "numExpiredDocuments_", "numAliveDocumentsUsageType1_", "numAliveDocumentsUsageType2_", "numAliveDocumentsUsageType3_", "numExpiredDocumentsUsageType1_", "numExpiredDocumentsUsageType2_", "numExpiredDocumentsUsageType3_"};
                return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new NamespaceStorageInfoProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Read the volatile once, then check again under the class lock, so concurrent
                // first calls create and keep just one parser; the volatile write makes it visible
                // to other threads.
                Parser<NamespaceStorageInfoProto> parser = PARSER;
                if (parser == null) {
                    synchronized (NamespaceStorageInfoProto.class) {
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
        GeneratedMessageLite.H(NamespaceStorageInfoProto.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NamespaceStorageInfoProto, Builder> implements NamespaceStorageInfoProtoOrBuilder {
        public Builder(GeneratedMessageLite generatedMessageLite) {
            super((NamespaceStorageInfoProto) generatedMessageLite);
        }
    }
}
