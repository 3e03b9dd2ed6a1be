/*
 * Models a lite protobuf debug message carrying a nested IndexStorageInfoProto and two text
 * fields, mainIndexInfo_ and liteIndexInfo_. The runtime uses p to make instances and builders,
 * read the field layout and fetch the default instance. It also gets a parser from p, created once
 * under a lock. DEFAULT_INSTANCE is set in the static block at class load, and it is what
 * NEW_BUILDER and parsing start from.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;

public final class IndexDebugInfoProto extends GeneratedMessageLite<IndexDebugInfoProto, IndexDebugInfoProto.Builder> implements IndexDebugInfoProtoOrBuilder {
  private static final IndexDebugInfoProto DEFAULT_INSTANCE;
  public static final int INDEX_STORAGE_INFO_FIELD_NUMBER = 1;
  public static final int LITE_INDEX_INFO_FIELD_NUMBER = 3;
  public static final int MAIN_INDEX_INFO_FIELD_NUMBER = 2;
  private static volatile com.google.android.icing.protobuf.Parser<IndexDebugInfoProto> PARSER;
  private int bitField0_;
  /**
   * Stays null until set, since it has no initializer, unlike the two string fields below.
   */
  private com.google.android.icing.proto.IndexStorageInfoProto indexStorageInfo_;
  /**
   * Both strings start empty rather than null, so a fresh or default message always has text
   * values to read.
   */
  private java.lang.String liteIndexInfo_ = "";
  private java.lang.String mainIndexInfo_ = "";

  public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<com.google.android.icing.proto.IndexDebugInfoProto, com.google.android.icing.proto.IndexDebugInfoProto.Builder> implements com.google.android.icing.proto.IndexDebugInfoProtoOrBuilder {
    public Builder(com.google.android.icing.protobuf.GeneratedMessageLite defaultInstance) {
      super((com.google.android.icing.proto.IndexDebugInfoProto) defaultInstance);
    }
  }

  @Override
  public final java.lang.Object p(com.google.android.icing.protobuf.GeneratedMessageLite.MethodToInvoke method, com.google.android.icing.protobuf.GeneratedMessageLite message) {
    Object obj;
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new com.google.android.icing.proto.IndexDebugInfoProto();
      case NEW_BUILDER:
        return new Builder(DEFAULT_INSTANCE);
      case BUILD_MESSAGE_INFO:
        // Presence bits come first, then the three fields in field-number order: storage info at
        // 1, main index text at 2 and lite index text at 3. Renaming a field means updating its
        // string here.
        Object[] objArr = new Object[4];
        objArr[0] = "bitField0_";
        objArr[1] = "indexStorageInfo_";
        objArr[2] = "mainIndexInfo_";
        objArr[3] = "liteIndexInfo_";
        return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        // The fast path reads the volatile field once without locking; it stays non-null once the
        // first parser has been published.
        com.google.android.icing.protobuf.Parser<com.google.android.icing.proto.IndexDebugInfoProto> parser = PARSER;
        if (parser != null) {
          return parser;
        }
        synchronized (com.google.android.icing.proto.IndexDebugInfoProto.class) {
          com.google.android.icing.protobuf.Parser<com.google.android.icing.proto.IndexDebugInfoProto> parser2 = PARSER;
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
        return null;
      // Any other runtime request is rejected rather than given a default answer.
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    // Runs once at class load, so DEFAULT_INSTANCE is set and registered with the runtime before
    // any builder or parser case of p can use it.
    com.google.android.icing.proto.IndexDebugInfoProto IndexDebugInfoProto = new com.google.android.icing.proto.IndexDebugInfoProto();
    DEFAULT_INSTANCE = IndexDebugInfoProto;
    com.google.android.icing.protobuf.GeneratedMessageLite.registerDefaultInstance(com.google.android.icing.proto.IndexDebugInfoProto.class, IndexDebugInfoProto);
  }
}
