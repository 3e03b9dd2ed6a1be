/*
 * Defines a message with three fields: a repeated TypePropertyMask list as field 1, a namespace
 * string as field 2 and a repeated string list of ids as field 3. Static helpers append masks
 * directly into a given message's list, so they change that message rather than a copy. One shared
 * DEFAULT_INSTANCE backs newBuilder and the p dispatcher, which answers requests for a new
 * instance, a builder, the default instance or a lazily created parser.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.AbstractMessageLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.Parser;

import java.util.ArrayList;

public final class GetResultSpecProto extends GeneratedMessageLite<GetResultSpecProto, GetResultSpecProto.Builder> implements GetResultSpecProtoOrBuilder {
    private static final GetResultSpecProto DEFAULT_INSTANCE = new GetResultSpecProto();
    private static volatile Parser<GetResultSpecProto> PARSER;
    public static final int IDS_FIELD_NUMBER = 3;
    public static final int NAMESPACE_REQUESTED_FIELD_NUMBER = 2;
    public static final int TYPE_PROPERTY_MASKS_FIELD_NUMBER = 1;
    private int bitField0_;
    private Internal.ProtobufList<String> ids_ = GeneratedMessageLite.v();
    private String namespaceRequested_ = "";
    private Internal.ProtobufList<TypePropertyMask> typePropertyMasks_ = GeneratedMessageLite.v();

    /**
     * Each Builder starts from the message handed to its constructor; p always passes
     * DEFAULT_INSTANCE.
     */
    public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<GetResultSpecProto, Builder> implements GetResultSpecProtoOrBuilder {
        public Builder(GeneratedMessageLite generatedMessageLite) {
            super((GetResultSpecProto) generatedMessageLite);
        }
    }

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already built and
        // non-null when it is passed here.
        GeneratedMessageLite.H(GetResultSpecProto.class, DEFAULT_INSTANCE);
    }

    /**
     * Appends one mask to the message's own list, changing the message in place. Repeated calls
     * keep insertion order, and duplicates are kept.
     */
    public static void addTypePropertyMasks(GetResultSpecProto getResultSpecProto, TypePropertyMask typePropertyMask) {
        // null check on the target message
        getResultSpecProto.getClass();
        Internal.ProtobufList<TypePropertyMask> protobufList = getResultSpecProto.typePropertyMasks_;
        // The field is swapped for the list C returns only when the current list rejects writes; a
        // writable list is appended to in place, so earlier entries stay in the same list object.
        if (!protobufList.isModifiable()) {
            getResultSpecProto.typePropertyMasks_ = GeneratedMessageLite.C(protobufList);
        }
        getResultSpecProto.typePropertyMasks_.add(typePropertyMask);
    }

    /**
     * The message is dereferenced when its field is read, so a null message still fails here even
     * without the explicit getClass check used by the single-mask helper.
     */
    public static void addAllTypePropertyMasks(GetResultSpecProto getResultSpecProto, ArrayList arrayList) {
        Internal.ProtobufList<TypePropertyMask> protobufList = getResultSpecProto.typePropertyMasks_;
        if (!protobufList.isModifiable()) {
            getResultSpecProto.typePropertyMasks_ = GeneratedMessageLite.C(protobufList);
        }
        AbstractMessageLite.i(arrayList, getResultSpecProto.typePropertyMasks_);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.o();
    }

    @Override // com.google.android.icing.protobuf.GeneratedMessageLite
    public final Object p(MethodToInvoke methodToInvoke, GeneratedMessageLite generatedMessageLite) {
        // cases follow the ordinals of MethodToInvoke
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Each string names a private field of this class, in field-number order:
                // typePropertyMasks_ (1), namespaceRequested_ (2), ids_ (3). The element class
                // follows the repeated message field, so a renamed or reordered field must be
                // mirrored here.
                return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "typePropertyMasks_", TypePropertyMask.class, "namespaceRequested_", "ids_"});
            case 3:
                return new GetResultSpecProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile and is read once into a local. The synchronized re-check
                // means that when two threads race, only one creates the parser and both return
                // the same object.
                Parser<GetResultSpecProto> parser = PARSER;
                if (parser == null) {
                    synchronized (GetResultSpecProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any ordinal past the seven handled cases, for example one added to
                // MethodToInvoke later, fails loudly instead of returning null.
                throw new UnsupportedOperationException();
        }
    }
}
