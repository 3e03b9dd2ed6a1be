/*
 * Represents an operation status as a protobuf-lite message holding a numeric code and a text
 * message. The code is stored as a raw int in code_ and becomes a Code constant only when read,
 * with numbers Code does not know reported as UNKNOWN. Bit 1 of bitField0_ records that the code
 * was set. The runtime drives the message through p, which builds instances, builders, the field
 * layout and a lazily created parser, while Builder edits its own copy before calling the static
 * setter.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.Parser;

public final class StatusProto extends GeneratedMessageLite<StatusProto, StatusProto.Builder> implements com.google.android.icing.proto.StatusProtoOrBuilder {
    public static final int CODE_FIELD_NUMBER = 1;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private static final StatusProto DEFAULT_INSTANCE;
    private static volatile Parser<StatusProto> PARSER;
    private int bitField0_;
    private int code_;
    /**
     * Starts empty rather than null, so getMessage returns an empty string when no message was
     * set.
     */
    private String message_ = "";

    // Sets the code to INTERNAL.
    public static void setCodeToInternal(StatusProto proto) {
        // Throws NullPointerException when proto is null, before any field is written.
        proto.getClass();
        proto.code_ = 7;
        // Marks the code as present; for example, a bitField0_ of 0 becomes 1.
        proto.bitField0_ |= 1;
    }

    public static StatusProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Maps the stored number through Code.forNumber; a number outside 0 to 9, such as 12, yields
     * null there and is returned as UNKNOWN, so callers never receive null.
     */
    public final Code getCode() {
        Code result = Code.forNumber(this.code_);
        return result == null ? Code.UNKNOWN : result;
    }

    public final String getMessage() {
        return this.message_;
    }

    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite argument) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StatusProto();
            case NEW_BUILDER:
                return new Builder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // Lists the presence bits and then the fields in order for the runtime, with the
                // Code verifier placed directly after the enum field it checks.
                Object[] objects = {"bitField0_", "code_", Code.CodeVerifier.verifier, "message_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the second read inside the lock keeps two threads from each storing a new
                // one.
                Parser<StatusProto> parser = PARSER;
                if (parser == null) {
                    synchronized (StatusProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Creates the shared default instance once and registers it with the runtime under
        // StatusProto.class.
        StatusProto statusProto = new StatusProto();
        DEFAULT_INSTANCE = statusProto;
        GeneratedMessageLite.registerDefaultInstance(StatusProto.class, statusProto);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StatusProto, StatusProto.Builder> implements com.google.android.icing.proto.StatusProtoOrBuilder {
        public Builder(GeneratedMessageLite defaultInstance) {
            super((StatusProto) defaultInstance);
        }

        // Sets the code of the message being built to INTERNAL.
        public final void clearCode() {
            // Gives the builder its own mutable copy before the write, so messages already built
            // from this builder keep their code.
            copyOnWrite();
            StatusProto.setCodeToInternal((StatusProto) this.instance);
        }
    }

    public enum Code implements Internal.EnumLite {
        UNKNOWN(0),
        OK(1),
        WARNING_DATA_LOSS(2),
        INVALID_ARGUMENT(3),
        NOT_FOUND(4),
        FAILED_PRECONDITION(5),
        ABORTED(6),
        INTERNAL(7),
        OUT_OF_SPACE(8),
        ALREADY_EXISTS(9);

        public final int value;

        private Code(int value) {
            this.value = value;
        }

        /**
         * Returns the constant whose number matches, or null for any number outside 0 to 9;
         * getCode and CodeVerifier both depend on that null.
         */
        public static Code forNumber(int value) {
            if (value == 0) {
                return UNKNOWN;
            }
            if (value == 1) {
                return OK;
            }
            if (value == 2) {
                return WARNING_DATA_LOSS;
            }
            if (value == 3) {
                return INVALID_ARGUMENT;
            }
            if (value == 4) {
                return NOT_FOUND;
            }
            if (value == 5) {
                return FAILED_PRECONDITION;
            }
            if (value == 6) {
                return ABORTED;
            }
            if (value == 7) {
                return INTERNAL;
            }
            if (value == 8) {
                return OUT_OF_SPACE;
            }
            if (value != 9) {
                return null;
            }
            return ALREADY_EXISTS;
        }

        @Override // com.google.android.icing.protobuf.Internal.EnumLite
        public final int getNumber() {
            return this.value;
        }

        public static final class CodeVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier verifier = new CodeVerifier();

            @Override
            public final boolean isInRange(int number) {
                // Accepts exactly the numbers forNumber maps, that is 0 through 9.
                return Code.forNumber(number) != null;
            }
        }
    }
}
