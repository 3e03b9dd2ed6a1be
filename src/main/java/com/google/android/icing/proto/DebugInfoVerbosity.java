/*
 * Carries no fields of its own and serves as the container for the Code enum, which has two wire
 * numbers, 0 and 1. CodeVerifier accepts exactly those numbers, and DebugInfoVerbosityCodeMap maps
 * them back to constants. The static initializer registers the default instance, which the builder
 * and default-instance branches of p hand out. p passes null field objects because the message has
 * nothing to serialize.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.Parser;

public final class DebugInfoVerbosity extends GeneratedMessageLite<DebugInfoVerbosity, DebugInfoVerbosity.Builder> implements DebugInfoVerbosityOrBuilder {
    private static final DebugInfoVerbosity DEFAULT_INSTANCE;
    private static volatile Parser<DebugInfoVerbosity> PARSER = null;

    public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<DebugInfoVerbosity, Builder> implements DebugInfoVerbosityOrBuilder {
        public Builder(GeneratedMessageLite lite) {
            super((DebugInfoVerbosity) lite);
        }
    }

    /**
     * Each constant carries a fixed wire number: BASIC is 0 and DETAILED is 1.
     */
    public enum Code implements Internal.EnumLite {
        BASIC(0),
        DETAILED(1);

        /**
         * The wire number given in the constructor, read back through getNumber.
         */
        public final int number;

        Code(int value) {
            this.number = value;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }

        /**
         * Accepts only 0 and 1. For example, 1 returns true because DETAILED is set once the enum
         * is loaded, while 2 or -1 return false.
         */
        public static final class CodeVerifier implements Internal.EnumVerifier {
            @Override
            public final boolean isInRange(int number) {
                if (number == 0) {
                    return Code.BASIC != null;
                }
                if (number != 1) {
                    return false;
                }
                return Code.DETAILED != null;
            }
        }
    }

    // Dispatches the generated-message operations by the ordinal of the requested method.
    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite lite) {
        switch (method.ordinal()) {
            case 3:
                return new DebugInfoVerbosity();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 2:
                // The objects array is null because this message declares no fields.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", null);
            case 6:
                // Same double-checked locking as the other messages: the second read under the
                // lock keeps concurrent callers from publishing two parsers.
                Parser<DebugInfoVerbosity> parser = PARSER;
                if (parser == null) {
                    synchronized (DebugInfoVerbosity.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 0:
                // Always byte 1: with no fields, every instance is treated the same.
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
        DebugInfoVerbosity debugInfoVerbosity = new DebugInfoVerbosity();
        // Created and registered before p can hand it out.
        DEFAULT_INSTANCE = debugInfoVerbosity;
        GeneratedMessageLite.registerDefaultInstance(DebugInfoVerbosity.class, debugInfoVerbosity);
    }
}
