/*
 * Declares a protobuf-lite message with a single repeated string field, number 1, plus empty
 * Builder and OrBuilder types. Its overridden p method answers MethodToInvoke requests, supplying
 * field metadata, new instances, a builder over the shared DEFAULT_INSTANCE and a lazily cached
 * parser.
 */
package icing.lib;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

public final class WildcardPropertyStorageOuterClass {

    public static final class WildcardPropertyStorage extends GeneratedMessageLite<WildcardPropertyStorage, WildcardPropertyStorage.Builder> implements WildcardPropertyStorageOrBuilder {

        private static volatile Parser<WildcardPropertyStorage> PARSER = null;

        public static final int PROPERTY_ENTRIES_FIELD_NUMBER = 1;

        private static final WildcardPropertyStorage DEFAULT_INSTANCE = new WildcardPropertyStorage();

        /**
         * Assigned in the constructor rather than inline, so every instance, DEFAULT_INSTANCE and
         * those made in case 3 included, gets its list at construction.
         */
        private Internal.ProtobufList<String> propertyEntries_;

        static {
            // Runs after DEFAULT_INSTANCE is constructed, because static initializers execute top
            // to bottom, so a built instance is passed in.
            GeneratedMessageLite.H(WildcardPropertyStorage.class, DEFAULT_INSTANCE);
        }

        public WildcardPropertyStorage() {
            this.propertyEntries_ = GeneratedMessageLite.v();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<WildcardPropertyStorage, WildcardPropertyStorage.Builder> implements WildcardPropertyStorageOrBuilder {

            public Builder(GeneratedMessageLite instance) {
                super(instance);
            }
        }

        @Override  // com.google.android.icing.protobuf.GeneratedMessageLite
        public final Object p(GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite argument) {
            Parser<WildcardPropertyStorage> parser;
            // Branches follow MethodToInvoke's declaration order by ordinal; case 0 returns the
            // constant byte 1 whatever the field contents, and case 1 stores nothing and returns
            // null.
            switch(methodToInvoke.ordinal()) {
                case 0: {
                    return (byte)1;
                }
                case 1: {
                    return null;
                }
                case 2: {
                    // The single name must match the private field propertyEntries_.
                    return GeneratedMessageLite.D(WildcardPropertyStorage.DEFAULT_INSTANCE, "", new Object[]{"propertyEntries_"});
                }
                case 3: {
                    return new WildcardPropertyStorage();
                }
                case 4: {
                    return new WildcardPropertyStorage.Builder(WildcardPropertyStorage.DEFAULT_INSTANCE);
                }
                case 5: {
                    return WildcardPropertyStorage.DEFAULT_INSTANCE;
                }
                case 6: {
                    // Lazily create the parser with double-checked locking.
                    parser = WildcardPropertyStorage.PARSER;
                    // The outer read avoids the lock once the parser exists; the inner read stops
                    // a thread that waited on the lock from replacing a parser another thread just
                    // stored.
                    if(parser == null) {
                        Class lock = WildcardPropertyStorage.class;
                        synchronized(lock) {
                            parser = WildcardPropertyStorage.PARSER;
                            if(parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                                WildcardPropertyStorage.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default: {
                    // Any request whose ordinal is 7 or above ends here.
                    throw new UnsupportedOperationException();
                }
            }
        }
    }

    public interface WildcardPropertyStorageOrBuilder extends MessageLiteOrBuilder {
    }

}
