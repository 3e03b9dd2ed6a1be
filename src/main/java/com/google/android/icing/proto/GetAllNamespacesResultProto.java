/*
 * Holds the result of listing namespaces: a status message and a repeated list of namespace
 * strings. The registered default instance is the template from which newBuilder and parseFrom
 * produce messages. The dispatch method p gives the runtime constructors, builders, the shared
 * parser and the field layout. setStatus writes the field in place and marks its presence bit, and
 * getStatus falls back to the default status when none was stored.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

public final class GetAllNamespacesResultProto extends
    GeneratedMessageLite<GetAllNamespacesResultProto, GetAllNamespacesResultProto.Builder> implements
    GetAllNamespacesResultProtoOrBuilder {
  private GetAllNamespacesResultProto() {
    // Starts with an empty list so the list getters never see null; a fresh message reports a
    // count of 0.
    namespaces_ = emptyProtobufList();
  }

  /**
   * Created on first request in p; volatile so a parser built under the lock is published fully to
   * unlocked readers.
   */
  private static volatile Parser<GetAllNamespacesResultProto> PARSER;
  private static final GetAllNamespacesResultProto DEFAULT_INSTANCE = new GetAllNamespacesResultProto();

  static {
    GeneratedMessageLite.registerDefaultInstance(GetAllNamespacesResultProto.class, DEFAULT_INSTANCE);
  }

  private int bitField0_;
  public static final int STATUS_FIELD_NUMBER = 1;
  /**
   * Stays null until set or parsed; getStatus hides that by substituting the default.
   */
  private com.google.android.icing.proto.StatusProto status_;
  public static final int NAMESPACES_FIELD_NUMBER = 2;
  private Internal.ProtobufList<String> namespaces_;

  /**
   * Mutates the given message in place; getClass throws NullPointerException for a null proto
   * before anything is written, and bit 0 records that status is present.
   */
  public static void setStatus(GetAllNamespacesResultProto proto, StatusProto status) {
    proto.getClass();
    proto.status_ = status;
    proto.bitField0_ |= 1;
  }

  public static GetAllNamespacesResultProto.Builder newBuilder() {
    // Builders start from the default instance, so every field begins empty.
    return (GetAllNamespacesResultProto.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static GetAllNamespacesResultProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Uses the default instance as the prototype for decoding; malformed bytes raise
    // InvalidProtocolBufferException.
    return (GetAllNamespacesResultProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public final int getNamespacesCount() {
    return namespaces_.size();
  }

  /**
   * Returns the internal list itself, not a copy.
   */
  public final Internal.ProtobufList getNamespacesList() {
    return namespaces_;
  }

  public final StatusProto getStatus() {
    StatusProto status_ = this.status_;
    // Never returns null: an unset status yields the shared default StatusProto.
    return status_ == null ? StatusProto.getDefaultInstance() : status_;
  }

  // Handles the generated-message operations, selected by the ordinal of the requested operation.
  @Override
  public final Object p(GeneratedMessageLite.MethodToInvoke invoke, GeneratedMessageLite lite) {
    switch (invoke.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        // Names must match the private fields and keep this order, with the presence bits first.
        Object[] objects = {"bitField0_", "status_", "namespaces_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new GetAllNamespacesResultProto();
      case 4:
        return new GetAllNamespacesResultProto.Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Double-checked locking so concurrent callers share a single parser.
        Parser<GetAllNamespacesResultProto> parser = PARSER;
        if (parser == null) {
          Parser newParser;
          synchronized (GetAllNamespacesResultProto.class) {
            newParser = PARSER;
            if (newParser == null) {
              newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
              PARSER = newParser;
            }
          }
          return newParser;
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends
      com.google.android.icing.protobuf.GeneratedMessageLite
      .Builder<GetAllNamespacesResultProto, Builder> implements
      GetAllNamespacesResultProtoOrBuilder {
    // Construct using com.google.android.icing.proto.GetAllNamespacesResultProto.newBuilder()
    public Builder(GeneratedMessageLite lite) {
      // The cast throws ClassCastException for any other message type.
      super((GetAllNamespacesResultProto) lite);
    }
  }
}
