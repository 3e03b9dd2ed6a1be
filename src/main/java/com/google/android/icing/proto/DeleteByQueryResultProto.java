/*
 * Holds the result of a delete-by-query operation: a status message (field 1), a stats message
 * (field 3) and a repeated list of DocumentGroupInfo entries (field 4). Each DocumentGroupInfo
 * groups a namespace, a schema and a repeated list of uris. Both message classes follow the same
 * pattern: a static initializer registers their own default instance, and p serves runtime
 * requests from it. The outer message info names DocumentGroupInfo.class so the runtime knows the
 * element type of the repeated field.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

public final class DeleteByQueryResultProto extends GeneratedMessageLite<DeleteByQueryResultProto, DeleteByQueryResultProto.Builder> implements DeleteByQueryResultProtoOrBuilder {
    private static final DeleteByQueryResultProto DEFAULT_INSTANCE;
    public static final int DELETED_DOCUMENTS_FIELD_NUMBER = 4;
    public static final int DELETE_BY_QUERY_STATS_FIELD_NUMBER = 3;
    private static volatile Parser<DeleteByQueryResultProto> PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * Bit flags placed first in the message-info objects, ahead of the three field names.
     */
    private int bitField0_;
    /**
     * Starts as an empty protobuf list, so the field is never null even when no groups were set.
     */
    private Internal.ProtobufList<DocumentGroupInfo> deletedDocuments_ = GeneratedMessageLite.emptyProtobufList();
    private DeleteByQueryStatsProto deleteByQueryStats_;
    private StatusProto status_;

    public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<DeleteByQueryResultProto, Builder> implements DeleteByQueryResultProtoOrBuilder {
        public Builder(GeneratedMessageLite lite) {
            super((DeleteByQueryResultProto) lite);
        }
    }

    /**
     * One group of deleted documents sharing a namespace and a schema, with one list of uris. It
     * has its own default instance, parser and builder, independent of the enclosing message.
     */
    public static final class DocumentGroupInfo extends GeneratedMessageLite<DocumentGroupInfo, DocumentGroupInfo.Builder> implements DocumentGroupInfoOrBuilder {
        private static final DocumentGroupInfo DEFAULT_INSTANCE;
        private static volatile Parser<DocumentGroupInfo> PARSER = null;
        public static final int NAMESPACE_FIELD_NUMBER = 1;
        public static final int SCHEMA_FIELD_NUMBER = 2;
        public static final int URIS_FIELD_NUMBER = 3;
        private int bitField0_;
        private String namespace_ = "";
        private String schema_ = "";
        /**
         * Repeated string field that starts as an empty list, so a group can exist with no uris.
         */
        private Internal.ProtobufList<String> uris_ = GeneratedMessageLite.emptyProtobufList();

        public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<DocumentGroupInfo, Builder> implements DocumentGroupInfoOrBuilder {
            public Builder(GeneratedMessageLite lite) {
                super((DocumentGroupInfo) lite);
            }
        }

        // Dispatches the generated-message operations by the ordinal of the requested method.
        @Override
        public final Object p(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite lite) {
            switch (method.ordinal()) {
                case 3:
                    return new DocumentGroupInfo();
                case 4:
                    return new Builder(DEFAULT_INSTANCE);
                case 2:
                    // Names follow field-number order: namespace_ (1), schema_ (2), uris_ (3),
                    // after the leading bit flags.
                    Object[] objects = new Object[]{"bitField0_", "namespace_", "schema_", "uris_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                case 6:
                    // Double-checked locking on the nested class's own PARSER, separate from the
                    // outer message's parser.
                    Parser<DocumentGroupInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (DocumentGroupInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser();
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 0:
                    // Always byte 1, regardless of the instance.
                    return Byte.valueOf((byte) 1);
                case 1:
                    return null;
                case 5:
                    return DEFAULT_INSTANCE;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // Registers the nested default instance under DocumentGroupInfo.class, separately from
            // the outer registration.
            DocumentGroupInfo documentGroupInfo = new DocumentGroupInfo();
            DEFAULT_INSTANCE = documentGroupInfo;
            GeneratedMessageLite.registerDefaultInstance(DocumentGroupInfo.class, documentGroupInfo);
        }
    }

    /**
     * Common read interface shared by DocumentGroupInfo and its Builder.
     */
    public interface DocumentGroupInfoOrBuilder extends MessageLiteOrBuilder {
    }

    // Dispatches the generated-message operations by the ordinal of the requested method.
    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite lite) {
        switch (method.ordinal()) {
            case 3:
                return new DeleteByQueryResultProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 2:
                // deletedDocuments_ is followed by DocumentGroupInfo.class, which tells the
                // runtime the element type of that repeated message field. The names follow field
                // numbers 1, 3 and 4.
                Object[] objects = new Object[]{"bitField0_", "status_", "deleteByQueryStats_", "deletedDocuments_", DocumentGroupInfo.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 6:
                // Same double-checked locking: the volatile field is read outside the lock and
                // again inside it, so the parser is created at most once.
                Parser<DeleteByQueryResultProto> parser = PARSER;
                if (parser == null) {
                    synchronized (DeleteByQueryResultProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 0:
                // Always byte 1 for every instance.
                return Byte.valueOf((byte) 1);
            case 1:
                // Returns null and keeps nothing.
                return null;
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DeleteByQueryResultProto deleteByQueryResultProto = new DeleteByQueryResultProto();
        // Set before p can return or wrap it in a builder.
        DEFAULT_INSTANCE = deleteByQueryResultProto;
        GeneratedMessageLite.registerDefaultInstance(DeleteByQueryResultProto.class, deleteByQueryResultProto);
    }
}
