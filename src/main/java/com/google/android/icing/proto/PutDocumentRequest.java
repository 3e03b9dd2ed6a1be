/*
 * Holds a list of DocumentProto messages and a persistence code, and records in bitField0_ whether
 * the code was set. The static helpers change a given instance in place. The getters read the
 * document list. p answers the protobuf runtime with message info, new instances, builders, the
 * shared default instance and a parser that is created on first use.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.Parser;

public final class PutDocumentRequest extends GeneratedMessageLite<PutDocumentRequest, PutDocumentRequest.Builder> implements PutDocumentRequestOrBuilder {
    public static final int DOCUMENTS_FIELD_NUMBER = 1;
    private static final PutDocumentRequest DEFAULT_INSTANCE;
    public static final int PERSIST_TYPE_FIELD_NUMBER = 2;
    /**
     * Volatile, so a parser assigned inside the lock in p is fully visible to threads that read it
     * later without taking the lock.
     */
    private static volatile Parser<PutDocumentRequest> PARSER;
    /**
     * Bit 0 is set by setPersistType to mark persistType_ as present; nothing in this class clears
     * it.
     */
    private int bitField0_;
    private Internal.ProtobufList<DocumentProto> documents_ = GeneratedMessageLite.v();
    private int persistType_;

    public static final class Builder extends GeneratedMessageLite.Builder<PutDocumentRequest, Builder> implements PutDocumentRequestOrBuilder {
        public Builder(GeneratedMessageLite generatedMessageLite) {
            super((PutDocumentRequest) generatedMessageLite);
        }
    }

    static {
        PutDocumentRequest putDocumentRequest = new PutDocumentRequest();
        DEFAULT_INSTANCE = putDocumentRequest;
        GeneratedMessageLite.registerDefaultInstance(PutDocumentRequest.class, putDocumentRequest);
    }

    /**
     * Appends in place. The list is first swapped for a mutable copy when the current one cannot
     * be modified, so a shared unmodifiable list is never altered. A null request throws
     * NullPointerException at getClass() before anything changes.
     */
    public static void addDocuments(PutDocumentRequest putDocumentRequest, DocumentProto documentProto) {
        putDocumentRequest.getClass();
        Internal.ProtobufList<DocumentProto> protobufList = putDocumentRequest.documents_;
        if (!protobufList.isModifiable()) {
            putDocumentRequest.documents_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
        putDocumentRequest.documents_.add(documentProto);
    }

    /**
     * Stores the enum's number rather than the enum itself, then marks the field present. A null
     * code throws NullPointerException at code.number after the request has been checked.
     */
    public static void setPersistType(PutDocumentRequest putDocumentRequest, PersistType.Code code) {
        putDocumentRequest.getClass();
        putDocumentRequest.persistType_ = code.number;
        putDocumentRequest.bitField0_ |= 1;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.o();
    }

    /**
     * index must lie in 0 to getDocumentsCount() minus 1; List.get throws
     * IndexOutOfBoundsException outside that range.
     */
    public final DocumentProto getDocuments(int index) {
        return this.documents_.get(index);
    }

    public final int getDocumentsCount() {
        return this.documents_.size();
    }

    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite message) {
        // Dispatches on the ordinal, so the case numbers depend on the declaration order of
        // MethodToInvoke's constants.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The field names follow bitField0_ in field-number order, documents_ first and
                // persistType_ second. Each class or verifier object comes right after the field
                // it belongs to.
                Object[] objects = {"bitField0_", "documents_", DocumentProto.class, "persistType_",
                        PersistType.Code.CodeVerifier.INSTANCE};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PutDocumentRequest();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: re-reading PARSER inside the lock stops two threads that
                // both saw null from each creating a parser.
                Parser<PutDocumentRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (PutDocumentRequest.class) {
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
}
