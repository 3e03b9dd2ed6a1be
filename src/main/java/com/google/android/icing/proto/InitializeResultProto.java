/*
 * Models a lite protobuf result message that pairs a StatusProto with an InitializeStatsProto.
 * setStatus writes the status directly into a message and flags it in bitField0_. The two getters
 * fall back to each type's default instance, so callers never receive null. parseFrom and
 * newBuilder both start from DEFAULT_INSTANCE, which the static block creates and registers at
 * class load. p answers the runtime's requests for instances, builders, layout, defaults and a
 * lazily made parser.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;

public final class InitializeResultProto extends GeneratedMessageLite<InitializeResultProto, InitializeResultProto.Builder> implements InitializeResultProtoOrBuilder {
  public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<com.google.android.icing.proto.InitializeResultProto, com.google.android.icing.proto.InitializeResultProto.Builder> implements com.google.android.icing.proto.InitializeResultProtoOrBuilder {
    public Builder(com.google.android.icing.protobuf.GeneratedMessageLite defaultInstance) {
      super((com.google.android.icing.proto.InitializeResultProto) defaultInstance);
    }
  }
  private static final com.google.android.icing.proto.InitializeResultProto DEFAULT_INSTANCE;
  public static final int INITIALIZE_STATS_FIELD_NUMBER = 2;
  private static volatile com.google.android.icing.protobuf.Parser<com.google.android.icing.proto.InitializeResultProto> PARSER;
  public static final int STATUS_FIELD_NUMBER = 1;
  /**
   * Presence bits; bit 0 marks status_ as set.
   */
  private int bitField0_;
  private com.google.android.icing.proto.InitializeStatsProto initializeStats_;
  private com.google.android.icing.proto.StatusProto status_;

  /**
   * Writes straight into the given message, not into a builder. proto.getClass() throws
   * NullPointerException on a null proto before anything changes. A null status is still stored,
   * bitField0_ still goes from 0 to 1, and getStatus then returns the default StatusProto.
   */
  public static void setStatus(com.google.android.icing.proto.InitializeResultProto proto, com.google.android.icing.proto.StatusProto status) {
    proto.getClass();
    proto.status_ = status;
    proto.bitField0_ |= 1;
  }

  /**
   * Every builder starts from DEFAULT_INSTANCE, which the static block sets before this can run.
   */
  public static com.google.android.icing.proto.InitializeResultProto.Builder newBuilder() {
    return (com.google.android.icing.proto.InitializeResultProto.Builder) DEFAULT_INSTANCE.o();
  }

  /**
   * Parses the serialized bytes using DEFAULT_INSTANCE as the template, and throws
   * InvalidProtocolBufferException on malformed input.
   */
  public static com.google.android.icing.proto.InitializeResultProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (com.google.android.icing.proto.InitializeResultProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  /**
   * Returns InitializeStatsProto's default instance while the field is unset, so the result is
   * never null.
   */
  public final com.google.android.icing.proto.InitializeStatsProto getInitializeStats() {
    com.google.android.icing.proto.InitializeStatsProto initializeStats = this.initializeStats_;
    return initializeStats == null ? com.google.android.icing.proto.InitializeStatsProto.getDefaultInstance() : initializeStats;
  }

  public final com.google.android.icing.proto.StatusProto getStatus() {
    com.google.android.icing.proto.StatusProto status = this.status_;
    return status == null ? com.google.android.icing.proto.StatusProto.getDefaultInstance() : status;
  }

  @Override
  public final java.lang.Object p(com.google.android.icing.protobuf.GeneratedMessageLite.MethodToInvoke method, com.google.android.icing.protobuf.GeneratedMessageLite message) {
    Object obj;
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new com.google.android.icing.proto.InitializeResultProto();
      case NEW_BUILDER:
        return new Builder(DEFAULT_INSTANCE);
      case BUILD_MESSAGE_INFO:
        // Presence bits come first, then status_ as field 1 and initializeStats_ as field 2,
        // matching the field-number constants.
        Object[] objArr = new Object[3];
        objArr[0] = "bitField0_";
        objArr[1] = "status_";
        objArr[2] = "initializeStats_";
        return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        com.google.android.icing.protobuf.Parser<com.google.android.icing.proto.InitializeResultProto> parser = PARSER;
        if (parser != null) {
          return parser;
        }
        // Locked recheck, so concurrent first calls share one parser through the volatile field.
        synchronized (com.google.android.icing.proto.InitializeResultProto.class) {
          com.google.android.icing.protobuf.Parser<com.google.android.icing.proto.InitializeResultProto> parser2 = PARSER;
          obj = parser2;
          if (parser2 == null) {
            com.google.android.icing.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser defaultInstanceBasedParser = new com.google.android.icing.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser();
            PARSER = defaultInstanceBasedParser;
            obj = defaultInstanceBasedParser;
          }
        }
        return obj;
      case GET_MEMOIZED_IS_INITIALIZED:
        // Always reports the message as initialized, whether or not status or stats are set.
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    com.google.android.icing.proto.InitializeResultProto InitializeResultProto = new com.google.android.icing.proto.InitializeResultProto();
    DEFAULT_INSTANCE = InitializeResultProto;
    com.google.android.icing.protobuf.GeneratedMessageLite.registerDefaultInstance(com.google.android.icing.proto.InitializeResultProto.class, InitializeResultProto);
  }
}
