/*
 * Wraps one DocumentProto as a lite protobuf message under field number 1. A static initializer
 * builds the shared default instance. The p method answers framework requests by ordinal: it
 * returns fresh instances, Builders seeded from that default, the default itself, or a parser that
 * is created once and reused.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Parser;

public final class DocumentWrapper extends GeneratedMessageLite<DocumentWrapper, DocumentWrapper.Builder> implements DocumentWrapperOrBuilder {
    private static final DocumentWrapper DEFAULT_INSTANCE;
    public static final int DOCUMENT_FIELD_NUMBER = 1;
    /**
     * Set lazily under the class lock in p. It is volatile so that the published parser is visible
     * to threads that read it without locking.
     */
    private static volatile Parser<DocumentWrapper> PARSER;
    private int bitField0_;
    private DocumentProto document_;

    static {
        DocumentWrapper documentWrapper = new DocumentWrapper();
        DEFAULT_INSTANCE = documentWrapper;
        H(DocumentWrapper.class, documentWrapper);
    }

    @Override
    public final Object p(
            GeneratedMessageLite.MethodToInvoke methodToInvoke,
            GeneratedMessageLite message) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The name array lists only bitField0_ and document_, matching the single declared
                // field number.
                return D(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"bitField0_", "document_"});
            case 3:
                return new DocumentWrapper();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is checked once without the lock and again inside it, so concurrent first
                // calls still end up sharing one parser.
                Parser<DocumentWrapper> parser = PARSER;
                if (parser == null) {
                    synchronized (DocumentWrapper.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<DocumentWrapper, Builder> implements DocumentWrapperOrBuilder {
        public Builder(GeneratedMessageLite defaultInstance) {
            // Casts the given default instance; a message of another type throws
            // ClassCastException.
            super((DocumentWrapper) defaultInstance);
        }
    }
}
