/*
 * Defines two lite protocol-buffer message types. DocumentDebugInfoProto holds a
 * DocumentStorageInfoProto, an int crc and a repeated list of nested CorpusInfo entries.
 * CorpusInfo holds namespace and schema strings plus two int fields. Each type registers its
 * DEFAULT_INSTANCE with GeneratedMessageLite in a static block. Each also answers the library's
 * operation requests through p, which returns a field-name table, new instances, builders, the
 * shared default instance, or a parser created lazily and then shared.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

public final class DocumentDebugInfoProto extends GeneratedMessageLite<DocumentDebugInfoProto, DocumentDebugInfoProto.Builder> implements DocumentDebugInfoProtoOrBuilder {
    public static final int CORPUS_INFO_FIELD_NUMBER = 3;
    public static final int CRC_FIELD_NUMBER = 2;
    public static final int DOCUMENT_STORAGE_INFO_FIELD_NUMBER = 1;
    private static volatile Parser<DocumentDebugInfoProto> PARSER;
    private static final DocumentDebugInfoProto DEFAULT_INSTANCE = new DocumentDebugInfoProto();
    /**
     * Bit mask kept beside the fields; it heads the field-name table that p passes to D.
     */
    private int bitField0_;
    /**
     * Starts as the value returned by GeneratedMessageLite.v() instead of being left null.
     */
    private Internal.ProtobufList<CorpusInfo> corpusInfo_ = GeneratedMessageLite.v();
    private int crc_;
    /**
     * Has no initializer, so it is null in a freshly constructed instance.
     */
    private DocumentStorageInfoProto documentStorageInfo_;

    public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<DocumentDebugInfoProto, DocumentDebugInfoProto.Builder> implements DocumentDebugInfoProtoOrBuilder {
        /**
         * Casts the argument to DocumentDebugInfoProto, so passing another message type fails with
         * ClassCastException; p passes DEFAULT_INSTANCE here.
         */
        public Builder(GeneratedMessageLite defaultInstance) {
            super((DocumentDebugInfoProto) defaultInstance);
        }
    }

    /**
     * Per-corpus entry stored in the outer corpusInfo_ list; it has its own default instance,
     * parser slot and dispatch method, independent of the outer message.
     */
    public static final class CorpusInfo extends GeneratedMessageLite<CorpusInfo, CorpusInfo.Builder> implements CorpusInfoOrBuilder {
        public static final int NAMESPACE_FIELD_NUMBER = 1;
        /**
         * Explicitly set to null, unlike the outer PARSER; both start null either way, since
         * static reference fields default to null.
         */
        private static volatile Parser<CorpusInfo> PARSER = null;
        public static final int SCHEMA_FIELD_NUMBER = 2;
        public static final int TOTAL_DOCUMENTS_FIELD_NUMBER = 3;
        public static final int TOTAL_TOKEN_FIELD_NUMBER = 4;
        private static final CorpusInfo DEFAULT_INSTANCE = new CorpusInfo();
        private int bitField0_;
        private String namespace_ = "";
        private String schema_ = "";
        private int totalDocuments_;
        private int totalToken_;

        public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<CorpusInfo, CorpusInfo.Builder> implements CorpusInfoOrBuilder {
            public Builder(GeneratedMessageLite defaultInstance) {
                super((CorpusInfo) defaultInstance);
            }
        }

        static {
            // Static initializers run in textual order, so DEFAULT_INSTANCE, declared above, is
            // already constructed when it is passed here.
            GeneratedMessageLite.H(CorpusInfo.class, DEFAULT_INSTANCE);
        }

        // Dispatches on the ordinal of the requested operation.
        @Override
        public final Object p(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite arg0) {
            // Ordinal 0 always yields the boxed byte 1 and ordinal 1 yields null, whatever state
            // the instance is in.
            switch (method.ordinal()) {
                case 0:
                    return Byte.valueOf((byte) 1);
                case 1:
                    return null;
                case 2:
                    // The strings name the fields in field-number order: namespace_ 1, schema_ 2,
                    // totalDocuments_ 3, totalToken_ 4, after bitField0_. They are plain literals,
                    // so the compiler will not flag a renamed field.
                    return D(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "namespace_", "schema_", "totalDocuments_", "totalToken_"});
                case 3:
                    return new CorpusInfo();
                case 4:
                    return new Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Double-checked locking: the volatile PARSER is read once without the lock,
                    // and parser2 carries whichever parser will be returned.
                    Parser<CorpusInfo> parser = PARSER;
                    Parser<CorpusInfo> parser2 = parser;
                    if (parser == null) {
                        synchronized (CorpusInfo.class) {
                            parser = PARSER;
                            parser2 = parser;
                            // Re-checked under the class lock, so two threads that both passed the
                            // first null test create only one parser; the second thread finds it
                            // already stored.
                            if (parser == null) {
                                DefaultInstanceBasedParser defaultInstanceBasedParser = new DefaultInstanceBasedParser();
                                PARSER = defaultInstanceBasedParser;
                                parser2 = defaultInstanceBasedParser;
                            }
                        }
                    }
                    return parser2;
                default:
                    // Any ordinal outside 0 to 6 is rejected.
                    throw new UnsupportedOperationException();
            }
        }
    }

    public interface CorpusInfoOrBuilder extends MessageLiteOrBuilder {
    }

    static {
        GeneratedMessageLite.H(DocumentDebugInfoProto.class, DEFAULT_INSTANCE);
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite arg0) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // Names follow field numbers: documentStorageInfo_ 1, crc_ 2, corpusInfo_ 3.
                // CorpusInfo.class sits right after corpusInfo_, the only repeated message field;
                // the singular message field has no class entry.
                return D(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "documentStorageInfo_", "crc_", "corpusInfo_", CorpusInfo.class});
            case 3:
                return new DocumentDebugInfoProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<DocumentDebugInfoProto> parser = PARSER;
                Parser<DocumentDebugInfoProto> parser2 = parser;
                if (parser == null) {
                    // Locks on the outer class, separate from the CorpusInfo lock, so creating the
                    // two parsers never contends.
                    synchronized (DocumentDebugInfoProto.class) {
                        parser = PARSER;
                        parser2 = parser;
                        if (parser == null) {
                            DefaultInstanceBasedParser defaultInstanceBasedParser = new DefaultInstanceBasedParser();
                            PARSER = defaultInstanceBasedParser;
                            parser2 = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
