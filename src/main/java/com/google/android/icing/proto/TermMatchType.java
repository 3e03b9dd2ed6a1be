/*
 * Defines a lite protobuf message with no fields whose nested enum Code gives four match kinds
 * numbered 0 to 3. Code maps numbers to constants through forNumber, and CodeVerifier accepts
 * exactly the numbers that forNumber resolves, so the two always agree. The static block builds
 * the single default instance and passes it to GeneratedMessageLite.H. From there, p serves that
 * instance, new instances, builders and a lazily made parser.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.Parser;

public final class TermMatchType extends GeneratedMessageLite<TermMatchType, TermMatchType.Builder> implements TermMatchTypeOrBuilder {
    private static final TermMatchType DEFAULT_INSTANCE;
    private static volatile Parser<TermMatchType> PARSER;

    public enum Code implements Internal.EnumLite {
        UNKNOWN(0),
        EXACT_ONLY(1),
        PREFIX(2),
        STEMMING(3);
        
        public final int number;

        Code(int value) {
            this.number = value;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }

        /**
         * Each known value is matched by an explicit comparison rather than by indexing values().
         * Any other int, such as -1 or 4, returns null instead of throwing.
         */
        public static Code forNumber(int value) {
            if (value == 0) {
                return UNKNOWN;
            }
            if (value == 1) {
                return EXACT_ONLY;
            }
            if (value == 2) {
                return PREFIX;
            }
            if (value == 3) {
                return STEMMING;
            }
            return null;
        }

        public static final class CodeVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier instance = new CodeVerifier();

            @Override
            public final boolean isInRange(int value) {
                // This is true for 0 through 3 only. For example, 2 resolves to PREFIX and passes,
                // while 5 resolves to null and fails.
                return Code.forNumber(value) != null;
            }
        }
    }

    static {
        TermMatchType termMatchType = new TermMatchType();
        DEFAULT_INSTANCE = termMatchType;
        GeneratedMessageLite.H(TermMatchType.class, termMatchType);
    }

    // Handles the generated-message operations selected by the ordinal of MethodToInvoke.
    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite argument) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Null is passed where the other messages pass a field array, since this message
                // declares no fields.
                return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", null);
            case 3:
                return new TermMatchType();
            case 4:
                return new TermMatchType.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<TermMatchType> parser = PARSER;
                // Reading PARSER again inside the lock means concurrent first calls still publish
                // a single parser.
                if (parser == null) {
                    synchronized (TermMatchType.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<TermMatchType, TermMatchType.Builder> implements TermMatchTypeOrBuilder {
        public Builder(GeneratedMessageLite termMatchType) {
            super((TermMatchType) termMatchType);
        }
    }
}
