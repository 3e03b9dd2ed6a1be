/*
 * Models a lite protobuf message of index storage figures: six long sizes, an int block count and
 * a float fraction. The protobuf lite runtime reaches it through p, which builds instances and
 * builders, reports the field layout and hands back the default instance. On the first request, p
 * also creates one shared parser. The static block fills DEFAULT_INSTANCE during class loading,
 * and the builder and parser cases rely on that value.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;

public final class IndexStorageInfoProto extends GeneratedMessageLite<IndexStorageInfoProto, IndexStorageInfoProto.Builder> implements IndexStorageInfoProtoOrBuilder {
  public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<com.google.android.icing.proto.IndexStorageInfoProto, com.google.android.icing.proto.IndexStorageInfoProto.Builder> implements com.google.android.icing.proto.IndexStorageInfoProtoOrBuilder {
    /**
     * Starts from the instance passed in; the cast fails with ClassCastException if it is another
     * message type.
     */
    public Builder(com.google.android.icing.protobuf.GeneratedMessageLite defaultInstance) {
      super((com.google.android.icing.proto.IndexStorageInfoProto) defaultInstance);
    }
  }
  private static final com.google.android.icing.proto.IndexStorageInfoProto DEFAULT_INSTANCE;
  public static final int INDEX_SIZE_FIELD_NUMBER = 1;
  public static final int LITE_INDEX_HIT_BUFFER_SIZE_FIELD_NUMBER = 3;
  public static final int LITE_INDEX_LEXICON_SIZE_FIELD_NUMBER = 2;
  public static final int MAIN_INDEX_BLOCK_SIZE_FIELD_NUMBER = 6;
  public static final int MAIN_INDEX_LEXICON_SIZE_FIELD_NUMBER = 4;
  public static final int MAIN_INDEX_STORAGE_SIZE_FIELD_NUMBER = 5;
  /**
   * Field numbers run 1 to 8 in the order the names appear in the message info, not in the
   * alphabetical order of these constants.
   */
  public static final int MIN_FREE_FRACTION_FIELD_NUMBER = 8;
  public static final int NUM_BLOCKS_FIELD_NUMBER = 7;
  private static volatile com.google.android.icing.protobuf.Parser<com.google.android.icing.proto.IndexStorageInfoProto> PARSER;
  /**
   * Presence bits, listed in the message info ahead of the eight fields.
   */
  private int bitField0_;
  private long indexSize_;
  private long liteIndexHitBufferSize_;
  private long liteIndexLexiconSize_;
  private long mainIndexBlockSize_;
  private long mainIndexLexiconSize_;
  private long mainIndexStorageSize_;
  private float minFreeFraction_;
  private int numBlocks_;

  @Override
  public final java.lang.Object p(com.google.android.icing.protobuf.GeneratedMessageLite.MethodToInvoke method, com.google.android.icing.protobuf.GeneratedMessageLite message) {
    Object obj;
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new com.google.android.icing.proto.IndexStorageInfoProto();
      case NEW_BUILDER:
        return new Builder(DEFAULT_INSTANCE);
      case BUILD_MESSAGE_INFO:
        // Nine entries: the presence bits at index 0, then each field at the index equal to its
        // field number. For example, numBlocks_ is at 7 and minFreeFraction_ at 8. The strings
        // must match the declared fields.
        Object[] objArr = new Object[9];
        objArr[0] = "bitField0_";
        objArr[1] = "indexSize_";
        objArr[2] = "liteIndexLexiconSize_";
        objArr[3] = "liteIndexHitBufferSize_";
        objArr[4] = "mainIndexLexiconSize_";
        objArr[5] = "mainIndexStorageSize_";
        objArr[6] = "mainIndexBlockSize_";
        objArr[7] = "numBlocks_";
        objArr[8] = "minFreeFraction_";
        return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        com.google.android.icing.protobuf.Parser<com.google.android.icing.proto.IndexStorageInfoProto> parser = PARSER;
        if (parser != null) {
          return parser;
        }
        // Recheck under the class lock, so racing threads all end up sharing the single parser
        // stored in the volatile field.
        synchronized (com.google.android.icing.proto.IndexStorageInfoProto.class) {
          com.google.android.icing.protobuf.Parser<com.google.android.icing.proto.IndexStorageInfoProto> parser2 = PARSER;
          obj = parser2;
          if (parser2 == null) {
            com.google.android.icing.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser defaultInstanceBasedParser = new com.google.android.icing.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser();
            PARSER = defaultInstanceBasedParser;
            obj = defaultInstanceBasedParser;
          }
        }
        return obj;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        // Nothing needs to be recorded, since the get case always answers initialized.
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    // Creates the shared empty message at load time and registers it with the runtime under this
    // class.
    com.google.android.icing.proto.IndexStorageInfoProto IndexStorageInfoProto = new com.google.android.icing.proto.IndexStorageInfoProto();
    DEFAULT_INSTANCE = IndexStorageInfoProto;
    com.google.android.icing.protobuf.GeneratedMessageLite.registerDefaultInstance(com.google.android.icing.proto.IndexStorageInfoProto.class, IndexStorageInfoProto);
  }
}
