/*
 * Declares a protobuf-lite message with eleven numbered fields (nine ints, a repeated int list and
 * a boolean), plus an empty Builder and OrBuilder interface. The class exposes no accessors;
 * creating instances, describing fields and obtaining a parser all go through the overridden p
 * method, which answers MethodToInvoke requests. A shared DEFAULT_INSTANCE seeds builders, and the
 * parser is cached in a static volatile field.
 */
package icing;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

public final class IcingDynamicTrieHeaderOuterClass {

    public static final class IcingDynamicTrieHeader extends GeneratedMessageLite<IcingDynamicTrieHeader, IcingDynamicTrieHeader.Builder> implements IcingDynamicTrieHeaderOrBuilder {

        public static final int DEPRECATED_IS_FLUSHING_FIELD_NUMBER = 11;

        private boolean deprecatedIsFlushing_;

        public static final int FREE_LISTS_FIELD_NUMBER = 9;

        /**
         * Field 9 is repeated, so it is held as an Internal.IntList rather than a single int.
         */
        private Internal.IntList freeLists_ = GeneratedMessageLite.t();

        private static final IcingDynamicTrieHeader DEFAULT_INSTANCE = new IcingDynamicTrieHeader();

        public static final int MAX_NEXTS_FIELD_NUMBER = 4;

        private int maxNexts_;

        public static final int MAX_NODES_FIELD_NUMBER = 3;

        private int maxNodes_;

        public static final int MAX_SUFFIXES_SIZE_FIELD_NUMBER = 5;

        private int maxSuffixesSize_;

        public static final int NUM_KEYS_FIELD_NUMBER = 10;

        private int numKeys_;

        public static final int NUM_NEXTS_FIELD_NUMBER = 7;

        private int numNexts_;

        public static final int NUM_NODES_FIELD_NUMBER = 6;

        private int numNodes_;

        private static volatile Parser<IcingDynamicTrieHeader> PARSER = null;

        public static final int SUFFIXES_SIZE_FIELD_NUMBER = 8;

        private int suffixesSize_;

        public static final int VALUE_SIZE_FIELD_NUMBER = 2;

        private int valueSize_;

        public static final int VERSION_FIELD_NUMBER = 1;

        /**
         * bitField0_ has no field-number constant; it is passed first in the field list in case 2,
         * ahead of the numbered fields.
         */
        private int bitField0_;

        private int version_;

        static {
            // DEFAULT_INSTANCE is declared above this block, and static initializers run top to
            // bottom, so the instance is already built when it is passed here.
            GeneratedMessageLite.H(IcingDynamicTrieHeader.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<IcingDynamicTrieHeader, IcingDynamicTrieHeader.Builder> implements IcingDynamicTrieHeaderOrBuilder {

            public Builder(GeneratedMessageLite instance) {
                super(instance);
            }
        }

        @Override  // com.google.android.icing.protobuf.GeneratedMessageLite
        public final Object p(GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite argument) {
            Parser<IcingDynamicTrieHeader> parser;
            // Dispatch uses the ordinal of MethodToInvoke, so each case is tied to that enum's
            // declaration order; reordering the enum would send requests to the wrong branch.
            switch(methodToInvoke.ordinal()) {
                case 0: {
                    return (byte)1;
                }
                case 1: {
                    return null;
                }
                case 2: {
                    // The strings must match the private field names exactly; they are listed
                    // bitField0_ first, then in field-number order from 1 through 11.
                    return GeneratedMessageLite.D(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "version_", "valueSize_", "maxNodes_", "maxNexts_", "maxSuffixesSize_", "numNodes_", "numNexts_", "suffixesSize_", "freeLists_", "numKeys_", "deprecatedIsFlushing_"});
                }
                case 3: {
                    return new IcingDynamicTrieHeader();
                }
                case 4: {
                    return new IcingDynamicTrieHeader.Builder(DEFAULT_INSTANCE);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    // Lazily create the parser with double-checked locking.
                    parser = IcingDynamicTrieHeader.PARSER;
                    // The unlocked read skips locking once a parser exists; the second read inside
                    // the lock stops two threads that both saw null from each storing a parser,
                    // and volatile makes the stored parser visible to other threads.
                    if(parser == null) {
                        Class lock = IcingDynamicTrieHeader.class;
                        synchronized(lock) {
                            parser = IcingDynamicTrieHeader.PARSER;
                            if(parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                                IcingDynamicTrieHeader.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }
    }

    public interface IcingDynamicTrieHeaderOrBuilder extends MessageLiteOrBuilder {
    }

}
