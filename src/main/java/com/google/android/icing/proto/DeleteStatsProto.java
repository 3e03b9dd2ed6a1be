/*
 * Records the latency, delete type and count of deleted documents for one delete operation as a
 * lite protobuf message. It nests DeleteType, a message with no fields whose Code enum names the
 * delete kinds. The outer message and DeleteType each route their callbacks through their own p
 * method, serving their own default instance, new instances, builders and one lazily built parser.
 * In the outer message's field-info array, CodeVerifier's shared instance sits right after
 * deleteType_ and is the only entry that is not a field name.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

public final class DeleteStatsProto extends GeneratedMessageLite<DeleteStatsProto, DeleteStatsProto.Builder> implements DeleteStatsProtoOrBuilder {
    public static final int DELETE_TYPE_FIELD_NUMBER = 2;
    public static final int LATENCY_MS_FIELD_NUMBER = 1;
    public static final int NUM_DOCUMENTS_DELETED_FIELD_NUMBER = 3;
    private static volatile Parser<DeleteStatsProto> PARSER = null;
    /**
     * Created before the static block runs, so H receives a built instance.
     */
    private static final DeleteStatsProto DEFAULT_INSTANCE = new DeleteStatsProto();

    private int bitField0_;
    /**
     * Kept as a plain int. The verifier placed after it in p's array accepts only 0 through 4.
     */
    private int deleteType_;
    private int latencyMs_;
    private int numDocumentsDeleted_;

    public static final class Builder extends GeneratedMessageLite.Builder<DeleteStatsProto, Builder> implements DeleteStatsProtoOrBuilder {
        public Builder(GeneratedMessageLite lite) {
            super((DeleteStatsProto) lite);
        }
    }

    static {
        GeneratedMessageLite.H(DeleteStatsProto.class, DEFAULT_INSTANCE);
    }

    @Override // com.google.android.icing.protobuf.GeneratedMessageLite
    public final Object p(GeneratedMessageLite.MethodToInvoke invoke, GeneratedMessageLite lite) {
        switch (invoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "latencyMs_", "deleteType_", DeleteType.Code.CodeVerifier.verifier, "numDocumentsDeleted_"});
            case 3:
                return new DeleteStatsProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<DeleteStatsProto> parser = PARSER;
                if (parser == null) {
                    synchronized (DeleteStatsProto.class) {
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
     * Has no fields; its p passes null where the other messages pass a field-name array, and the
     * class encloses the Code enum.
     */
    public static final class DeleteType extends GeneratedMessageLite<DeleteType, DeleteType.Builder> implements DeleteTypeOrBuilder {
        private static volatile Parser<DeleteType> PARSER = null;
        /**
         * These are separate from the outer message's PARSER and DEFAULT_INSTANCE and hide them
         * inside this class, so p below uses only DeleteType's.
         */
        private static final DeleteType DEFAULT_INSTANCE = new DeleteType();

        public static final class Builder extends GeneratedMessageLite.Builder<DeleteType, DeleteType.Builder> implements DeleteTypeOrBuilder {
            public Builder(GeneratedMessageLite lite) {
                super((DeleteType) lite);
            }
        }

        static {
            GeneratedMessageLite.H(DeleteType.class, DEFAULT_INSTANCE);
        }

        @Override // com.google.android.icing.protobuf.GeneratedMessageLite
        public final Object p(GeneratedMessageLite.MethodToInvoke invoke, GeneratedMessageLite lite) {
            switch (invoke.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", null);
                case 3:
                    return new DeleteType();
                case 4:
                    return new DeleteType.Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Same double-checked locking as the outer class but on DeleteType.class, so
                    // the two parsers are created independently.
                    Parser<DeleteType> parser = PARSER;
                    if (parser == null) {
                        synchronized (DeleteType.class) {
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
         * Each constant has a fixed number instead of using ordinal(), so getNumber() stays the
         * same if constants are reordered; here the numbers equal the ordinals 0 through 4.
         */
        public enum Code implements Internal.EnumLite {
            UNKNOWN(0),
            SINGLE(1),
            DEPRECATED_QUERY(2),
            NAMESPACE(3),
            SCHEMA_TYPE(4);

            /**
             * The number returned by getNumber() and matched by both CodeVerifier and the lookup
             * class.
             */
            public final int value;

            Code(int value) {
                this.value = value;
            }

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * The p method of the outer class puts this class's shared verifier instance into its
             * field-info array.
             */
            public static final class CodeVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier verifier = new CodeVerifier();

                // A number is in range when it maps to one of the Code constants.
                @Override
                public final boolean isInRange(int number) {
                    Code code;
                    // Maps each accepted number to its constant and then tests for null. For
                    // example, 2 passes as DEPRECATED_QUERY, while -1 or 5 reach default and fail.
                    // A new Code constant needs a matching case here.
                    switch (number) {
                        case 0:
                            code = Code.UNKNOWN;
                            break;
                        case 1:
                            code = Code.SINGLE;
                            break;
                        case 2:
                            code = Code.DEPRECATED_QUERY;
                            break;
                        case 3:
                            code = Code.NAMESPACE;
                            break;
                        case 4:
                            code = Code.SCHEMA_TYPE;
                            break;
                        default:
                            code = null;
                            break;
                    }
                    return code != null;
                }
            }
        }
    }

    /**
     * Empty read interface for DeleteType and its Builder, extending MessageLiteOrBuilder only.
     */
    public interface DeleteTypeOrBuilder extends MessageLiteOrBuilder {
    }
}
