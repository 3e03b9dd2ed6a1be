/*
 * Defines a protobuf-lite message with no fields of its own, plus the Code enum of six severity
 * levels numbered 0 to 5. When the class loads, it hands its shared DEFAULT_INSTANCE to
 * GeneratedMessageLite.H. The p method answers the library's requests by MethodToInvoke ordinal:
 * it returns fresh instances, builders seeded from the default, the default itself, or a lazily
 * created parser. Code.CodeVerifier and LogSeverity$Code$1 each decide on their own which numbers
 * are valid.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.Parser;

public final class LogSeverity extends GeneratedMessageLite<LogSeverity, LogSeverity.Builder> implements LogSeverityOrBuilder {
    private static final LogSeverity DEFAULT_INSTANCE = new LogSeverity();
    private static volatile Parser<LogSeverity> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<LogSeverity, Builder> implements LogSeverityOrBuilder {
        public Builder(GeneratedMessageLite generatedMessageLite) {
            super((LogSeverity) generatedMessageLite);
        }
    }

    public enum Code implements Internal.EnumLite {
        VERBOSE(0),
        DBG(1),
        INFO(2),
        WARNING(3),
        ERROR(4),
        FATAL(5);
        
        /**
         * Wire value of the constant, set once by the constructor and returned by getNumber; it
         * equals the ordinal only because the constants are declared 0 to 5 in order.
         */
        public final int number;

        public static final class CodeVerifier implements Internal.EnumVerifier {
            @Override
            public final boolean isInRange(int enumNumber) {
                Code code;
                switch (enumNumber) {
                    case 0:
                        code = Code.VERBOSE;
                        break;
                    case 1:
                        code = Code.DBG;
                        break;
                    case 2:
                        code = Code.INFO;
                        break;
                    case 3:
                        code = Code.WARNING;
                        break;
                    case 4:
                        code = Code.ERROR;
                        break;
                    case 5:
                        code = Code.FATAL;
                        break;
                    default:
                        code = null;
                }
                return code != null;
            }
        }

        private Code(int enumNumber) {
            this.number = enumNumber;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }
    }

    static {
        // Static initializers run in source order, so DEFAULT_INSTANCE above is already
        // constructed when it is passed in here.
        GeneratedMessageLite.H(LogSeverity.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object p(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite message) {
        // Ordinal 0 answers with byte 1 and ordinal 1 with null, whatever the message argument.
        // Ordinal 3 makes an empty LogSeverity, 4 makes a Builder over DEFAULT_INSTANCE, 5 returns
        // the default and 6 returns the parser; any other ordinal throws
        // UnsupportedOperationException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // No field-name array is passed, which matches LogSeverity declaring no instance
                // fields.
                return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", null);
            case 3:
                return new LogSeverity();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<LogSeverity> parser = PARSER;
                if (parser == null) {
                    synchronized (LogSeverity.class) {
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
}
