/*
 * Wraps a single enum field, the persist Code, in a protobuf-lite message. code_ holds the numeric
 * value rather than the constant. The nested CodeVerifier decides which numbers are accepted: 0 to
 * 3, named UNKNOWN, LITE, FULL and RECOVERY_PROOF. Apart from the enum and its verifier, the
 * class's behavior is the framework dispatch in p. p returns fresh instances, builders, the shared
 * default and a lazily built parser. An unset code_ reads 0, the number of UNKNOWN.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.Parser;

public final class PersistType extends GeneratedMessageLite<PersistType, PersistType.Builder> implements PersistTypeOrBuilder {
    public static final int CODE_FIELD_NUMBER = 1;
    private static volatile Parser<PersistType> PARSER = null;
    private static final PersistType DEFAULT_INSTANCE = new PersistType();
    private int bitField0_;
    /**
     * Raw number of the Code; 2 stands for FULL, for example.
     */
    private int code_;

    static {
        GeneratedMessageLite.H(PersistType.class, DEFAULT_INSTANCE);
    }

    @Override // com.google.android.icing.protobuf.GeneratedMessageLite
    public final Object p(GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite generatedMessageLite) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The verifier follows code_, the enum field it checks.
                return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "code_", Code.CodeVerifier.verifier});
            case 3:
                return new PersistType();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<PersistType> parser = PARSER;
                if (parser == null) {
                    synchronized (PersistType.class) {
                        parser = PARSER;
                        // Re-checked inside the lock so that only one parser is ever assigned to
                        // the volatile field.
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Ordinals outside 0 to 6 are rejected.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * The constants carry explicit numbers 0 to 3 that match their ordinals, but getNumber, not
     * ordinal, gives the stored value.
     */
    public enum Code implements Internal.EnumLite {
        UNKNOWN(0),
        LITE(1),
        FULL(2),
        RECOVERY_PROOF(3);

        public final int number;

        private Code(int i) {
            this.number = i;
        }

        @Override // com.google.android.icing.protobuf.Internal.EnumLite
        public final int getNumber() {
            return this.number;
        }

        public static final class CodeVerifier implements Internal.EnumVerifier {
            /**
             * Single shared instance, referenced from p.
             */
            public static final Internal.EnumVerifier verifier = new CodeVerifier();

            @Override // com.google.android.icing.protobuf.Internal.EnumVerifier
            public final boolean isInRange(int i) {
                Code code;
                // Accepts exactly 0, 1, 2 and 3; for example, isInRange(3) is true and
                // isInRange(4) is false.
                switch (i) {
                    case 0:
                        code = UNKNOWN;
                        break;
                    case 1:
                        code = LITE;
                        break;
                    case 2:
                        code = FULL;
                        break;
                    case 3:
                        code = RECOVERY_PROOF;
                        break;
                    default:
                        code = null;
                        break;
                }
                return code != null;
            }
        }
    }

    /**
     * The constructor casts its argument to PersistType and throws ClassCastException for other
     * types.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<PersistType, Builder> implements PersistTypeOrBuilder {
        public Builder(GeneratedMessageLite generatedMessageLite) {
            super((PersistType) generatedMessageLite);
        }
    }
}
