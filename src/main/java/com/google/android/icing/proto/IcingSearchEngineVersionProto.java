/*
 * Models a lite protobuf message with two int values, version_ and maxVersion_, and a repeated
 * list of IcingSearchEngineFeatureInfoProto entries. The protobuf lite runtime reaches it through
 * p, which creates new instances and builders, reports the field layout, returns the shared
 * default instance and lazily builds a single parser. The static block creates and registers
 * DEFAULT_INSTANCE when the class loads, before p can be called. The builder and parser cases
 * depend on that instance being in place.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;

public final class IcingSearchEngineVersionProto extends GeneratedMessageLite<IcingSearchEngineVersionProto, IcingSearchEngineVersionProto.Builder> implements IcingSearchEngineVersionProtoOrBuilder {
  public static final int ENABLED_FEATURES_FIELD_NUMBER = 3;
  public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<com.google.android.icing.proto.IcingSearchEngineVersionProto, com.google.android.icing.proto.IcingSearchEngineVersionProto.Builder> implements com.google.android.icing.proto.IcingSearchEngineVersionProtoOrBuilder {
    /**
     * Wraps the instance it is given, which p always passes as DEFAULT_INSTANCE; the cast throws
     * ClassCastException for any other message type.
     */
    public Builder(com.google.android.icing.protobuf.GeneratedMessageLite defaultInstance) {
      super((com.google.android.icing.proto.IcingSearchEngineVersionProto) defaultInstance);
    }
  }
  private static final com.google.android.icing.proto.IcingSearchEngineVersionProto DEFAULT_INSTANCE;
  public static final int MAX_VERSION_FIELD_NUMBER = 2;
  private static volatile com.google.android.icing.protobuf.Parser<com.google.android.icing.proto.IcingSearchEngineVersionProto> PARSER;
  public static final int VERSION_FIELD_NUMBER = 1;
  /**
   * Presence bits for the fields, named first in the message info so the runtime handles them
   * before the fields themselves.
   */
  private int bitField0_;
  private com.google.android.icing.protobuf.Internal.ProtobufList<com.google.android.icing.proto.IcingSearchEngineFeatureInfoProto> enabledFeatures_;
  private int maxVersion_;
  private int version_;

  @Override
  public final java.lang.Object p(com.google.android.icing.protobuf.GeneratedMessageLite.MethodToInvoke method, com.google.android.icing.protobuf.GeneratedMessageLite message) {
    Object obj;
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new com.google.android.icing.proto.IcingSearchEngineVersionProto();
      case NEW_BUILDER:
        return new Builder(DEFAULT_INSTANCE);
      case BUILD_MESSAGE_INFO:
        // Field names come first, then the element class of the repeated list. Each name sits at
        // the index of its field number: version_ at 1, maxVersion_ at 2 and enabledFeatures_ at
        // 3. The strings must match the declared fields exactly.
        Object[] objArr = new Object[5];
        objArr[0] = "bitField0_";
        objArr[1] = "version_";
        objArr[2] = "maxVersion_";
        objArr[3] = "enabledFeatures_";
        objArr[4] = com.google.android.icing.proto.IcingSearchEngineFeatureInfoProto.class;
        return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        com.google.android.icing.protobuf.Parser<com.google.android.icing.proto.IcingSearchEngineVersionProto> parser = PARSER;
        if (parser != null) {
          return parser;
        }
        // Second check under the class lock, so two threads that both saw null still create and
        // publish just one parser through the volatile field.
        synchronized (com.google.android.icing.proto.IcingSearchEngineVersionProto.class) {
          com.google.android.icing.protobuf.Parser<com.google.android.icing.proto.IcingSearchEngineVersionProto> parser2 = PARSER;
          obj = parser2;
          if (parser2 == null) {
            com.google.android.icing.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser defaultInstanceBasedParser = new com.google.android.icing.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser();
            PARSER = defaultInstanceBasedParser;
            obj = defaultInstanceBasedParser;
          }
        }
        return obj;
      case GET_MEMOIZED_IS_INITIALIZED:
        // Always reports the message as initialized, whatever its fields hold.
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    com.google.android.icing.proto.IcingSearchEngineVersionProto IcingSearchEngineVersionProto = new com.google.android.icing.proto.IcingSearchEngineVersionProto();
    DEFAULT_INSTANCE = IcingSearchEngineVersionProto;
    com.google.android.icing.protobuf.GeneratedMessageLite.registerDefaultInstance(com.google.android.icing.proto.IcingSearchEngineVersionProto.class, IcingSearchEngineVersionProto);
  }

  /**
   * Starts the repeated field as the library's empty list, so readers never see null.
   */
  public IcingSearchEngineVersionProto() {
    this.enabledFeatures_ = com.google.android.icing.protobuf.GeneratedMessageLite.emptyProtobufList();
  }
}
