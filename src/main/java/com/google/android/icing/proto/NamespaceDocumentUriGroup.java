/*
 * Pairs one namespace string with a list of document URI strings as a protobuf-lite message, using
 * field numbers 1 and 2. Callers fill an instance through the static setNamespace and
 * addAllDocumentUris, which write straight into the message they are given. The newBuilder method
 * starts from DEFAULT_INSTANCE, and p answers library requests by MethodToInvoke ordinal, creating
 * the shared parser on first use.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.AbstractMessageLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.Parser;

public final class NamespaceDocumentUriGroup extends GeneratedMessageLite<NamespaceDocumentUriGroup, NamespaceDocumentUriGroup.Builder> implements NamespaceDocumentUriGroupOrBuilder {
    public static final int DOCUMENT_URIS_FIELD_NUMBER = 2;
    public static final int NAMESPACE__FIELD_NUMBER = 1;
    private static final NamespaceDocumentUriGroup DEFAULT_INSTANCE = new NamespaceDocumentUriGroup();
    private int bitField0_;
    private Internal.ProtobufList<String> documentUris_ = GeneratedMessageLite.v();
    private String namespace_ = "";
    private static volatile Parser<NamespaceDocumentUriGroup> PARSER;

    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite message) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // After bitField0_, the names follow field-number order: namespace_ 1, then
                // documentUris_ 2.
                Object[] objects = {"bitField0_", "namespace_", "documentUris_"};
                return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new NamespaceDocumentUriGroup();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Read the volatile once, then check it again under the class lock, so concurrent
                // first calls create and keep just one parser.
                Parser<NamespaceDocumentUriGroup> parser = PARSER;
                if (parser == null) {
                    synchronized (NamespaceDocumentUriGroup.class) {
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

    public static Builder newBuilder() {
        // The cast assumes that calling o on DEFAULT_INSTANCE yields this class's Builder; any
        // other type throws ClassCastException here.
        return (Builder) DEFAULT_INSTANCE.o();
    }

    static {
        GeneratedMessageLite.H(NamespaceDocumentUriGroup.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NamespaceDocumentUriGroup, Builder> implements NamespaceDocumentUriGroupOrBuilder {
        public Builder(GeneratedMessageLite generatedMessageLite) {
            super((NamespaceDocumentUriGroup) generatedMessageLite);
        }
    }

    public static void setNamespace(NamespaceDocumentUriGroup builder, String value) {
        // Both getClass calls act as null checks: a null message or a null value throws
        // NullPointerException before any field changes.
        builder.getClass();
        value.getClass();
        // Bit value 1 marks the namespace as set: bitField0_ of 0 becomes 1, and setting it again
        // leaves it at 1.
        builder.bitField0_ |= 1;
        builder.namespace_ = value;
    }

    public static void addAllDocumentUris(NamespaceDocumentUriGroup builder, Iterable values) {
        Internal.ProtobufList<String> list = builder.documentUris_;
        // The list is replaced with GeneratedMessageLite.C(list) only when it reports itself
        // unmodifiable; a modifiable list is kept and appended to in place.
        if (!list.isModifiable()) {
            builder.documentUris_ = GeneratedMessageLite.C(list);
        }
        // Reads the field again rather than the local, so the values go into the replacement list
        // whenever one was swapped in.
        AbstractMessageLite.i(values, builder.documentUris_);
    }
}
