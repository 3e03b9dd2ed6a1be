/*
 * Describes document-store storage statistics as a lite protobuf message. It holds four counts as
 * ints, ten sizes as longs, and a repeated list of NamespaceStorageInfoProto entries, using field
 * numbers 1 through 15. The static initializer builds one default instance, which
 * getDefaultInstance and p both return. The p method is the single dispatch point for framework
 * requests: it creates fresh instances, creates Builders seeded from that default, or returns a
 * parser that is built once and then shared.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.Parser;

public final class DocumentStorageInfoProto extends GeneratedMessageLite<DocumentStorageInfoProto, DocumentStorageInfoProto.Builder> implements DocumentStorageInfoProtoOrBuilder {
    /**
     * Field numbers cover 1 through 15 with none skipped. The constants are declared in name
     * order, not number order, so read the values rather than their positions.
     */
    public static final int CORPUS_MAPPER_SIZE_FIELD_NUMBER = 10;
    public static final int CORPUS_SCORE_CACHE_SIZE_FIELD_NUMBER = 11;
    private static final DocumentStorageInfoProto DEFAULT_INSTANCE;
    public static final int DOCUMENT_ID_MAPPER_SIZE_FIELD_NUMBER = 7;
    public static final int DOCUMENT_LOG_SIZE_FIELD_NUMBER = 5;
    public static final int DOCUMENT_STORE_SIZE_FIELD_NUMBER = 4;
    public static final int FILTER_CACHE_SIZE_FIELD_NUMBER = 9;
    public static final int KEY_MAPPER_SIZE_FIELD_NUMBER = 6;
    public static final int NAMESPACE_ID_MAPPER_SIZE_FIELD_NUMBER = 12;
    public static final int NAMESPACE_STORAGE_INFO_FIELD_NUMBER = 14;
    public static final int NUM_ALIVE_DOCUMENTS_FIELD_NUMBER = 1;
    public static final int NUM_DELETED_DOCUMENTS_FIELD_NUMBER = 2;
    public static final int NUM_EXPIRED_DOCUMENTS_FIELD_NUMBER = 3;
    public static final int NUM_NAMESPACES_FIELD_NUMBER = 13;
    /**
     * Built lazily by the ordinal-6 branch of p. It is volatile so that a parser published by one
     * thread is fully visible to threads that read it without taking the lock.
     */
    private static volatile Parser<DocumentStorageInfoProto> PARSER = null;
    public static final int SCORABLE_PROPERTY_CACHE_SIZE_FIELD_NUMBER = 15;
    public static final int SCORE_CACHE_SIZE_FIELD_NUMBER = 8;
    private int bitField0_;
    private long corpusMapperSize_;
    private long corpusScoreCacheSize_;
    private long documentIdMapperSize_;
    private long documentLogSize_;
    private long documentStoreSize_;
    private long filterCacheSize_;
    private long keyMapperSize_;
    private long namespaceIdMapperSize_;
    /**
     * The four counts are ints, unlike the ten size fields, which are longs.
     */
    private int numAliveDocuments_;
    private int numDeletedDocuments_;
    private int numExpiredDocuments_;
    private int numNamespaces_;
    private long scorablePropertyCacheSize_;
    private long scoreCacheSize_;
    /**
     * Repeated field number 14; its elements are NamespaceStorageInfoProto messages.
     */
    private Internal.ProtobufList<NamespaceStorageInfoProto> namespaceStorageInfo_ = v();

    static {
        // Runs once at class load, so DEFAULT_INSTANCE is set before getDefaultInstance or p can
        // return it.
        DocumentStorageInfoProto documentStorageInfoProto = new DocumentStorageInfoProto();
        DEFAULT_INSTANCE = documentStorageInfoProto;
        H(DocumentStorageInfoProto.class, documentStorageInfoProto);
    }

    public static DocumentStorageInfoProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the field itself rather than a copy, so the caller holds this instance's own list
     * object.
     */
    public final Internal.ProtobufList<NamespaceStorageInfoProto> getNamespaceStorageInfoList() {
        return this.namespaceStorageInfo_;
    }

    /**
     * Answers a framework request chosen by the ordinal of method; no branch reads the message
     * argument.
     */
    @Override // com.google.android.icing.protobuf.GeneratedMessageLite
    public final Object p(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite message) {
        switch (method.ordinal()) {
            case 0:
                // Returns 1 for every instance, whatever its fields hold.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // After bitField0_, the names follow field numbers 1 to 15 in order, and the
                // element class sits right after the repeated namespaceStorageInfo_ entry.
                return D(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "numAliveDocuments_", "numDeletedDocuments_", "numExpiredDocuments_", "documentStoreSize_", "documentLogSize_", "keyMapperSize_", "documentIdMapperSize_", "scoreCacheSize_", "filterCacheSize_", "corpusMapperSize_", "corpusScoreCacheSize_", "namespaceIdMapperSize_", "numNamespaces_", "namespaceStorageInfo_", NamespaceStorageInfoProto.class, "scorablePropertyCacheSize_"});
            case 3:
                return new DocumentStorageInfoProto();
            case 4:
                // Each call yields a new Builder that starts from the shared default instance.
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the unlocked read serves the common case, and the second
                // read inside the lock stops two threads that both saw null from each building a
                // parser.
                Parser<DocumentStorageInfoProto> parser = PARSER;
                if (parser == null) {
                    synchronized (DocumentStorageInfoProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Reached by any ordinal above 6, since ordinals are never negative.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Also implements DocumentStorageInfoProtoOrBuilder, so code typed to that interface accepts
     * either the message or its Builder.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<DocumentStorageInfoProto, Builder> implements DocumentStorageInfoProtoOrBuilder {
        public Builder(GeneratedMessageLite defaultInstance) {
            // The cast throws ClassCastException if it is handed a message of another type.
            super((DocumentStorageInfoProto) defaultInstance);
        }
    }
}
