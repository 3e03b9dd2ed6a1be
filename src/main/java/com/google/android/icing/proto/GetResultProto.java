/*
 * Holds the result of fetching one document: a status and the document itself. The registered
 * default instance is the template for newBuilder and parseFrom, and the runtime reaches both
 * fields by name through the list built in p. setStatus writes status in place and marks its
 * presence bit. Both getters return shared default instances rather than null when a field is
 * unset.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

public final class GetResultProto extends
    GeneratedMessageLite<GetResultProto, GetResultProto.Builder> implements GetResultProtoOrBuilder {
  private GetResultProto() {
  }

  /**
   * Created on first request in p; volatile so the parser built under the lock is published fully.
   */
  private static volatile Parser<GetResultProto> PARSER;
  private static final GetResultProto DEFAULT_INSTANCE = new GetResultProto();

  static {
    GeneratedMessageLite.registerDefaultInstance(GetResultProto.class, DEFAULT_INSTANCE);
  }

  private int bitField0_;
  public static final int STATUS_FIELD_NUMBER = 1;
  private com.google.android.icing.proto.StatusProto status_;
  public static final int DOCUMENT_FIELD_NUMBER = 2;
  /**
   * Null until parsed or set by the runtime; getDocument substitutes the default.
   */
  private com.google.android.icing.proto.DocumentProto document_;

  /**
   * Mutates the given message in place and sets bit 0 to mark status present; a null proto throws
   * NullPointerException from getClass first.
   */
  public static void setStatus(GetResultProto proto, StatusProto status) {
    proto.getClass();
    proto.status_ = status;
    proto.bitField0_ |= 1;
  }

  public static GetResultProto.Builder newBuilder() {
    return (GetResultProto.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static GetResultProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Decodes against the default instance; malformed bytes raise InvalidProtocolBufferException.
    return (GetResultProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public final DocumentProto getDocument() {
    DocumentProto document_ = this.document_;
    // An unset document yields the shared default DocumentProto, so callers never get null.
    return document_ == null ? DocumentProto.getDefaultInstance() : document_;
  }

  public final StatusProto getStatus() {
    StatusProto status_ = this.status_;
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
        // Names must match the private fields in this order, with the presence bits first.
        Object[] objects = {"bitField0_", "status_", "document_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new GetResultProto();
      case 4:
        return new GetResultProto.Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Double-checked locking so all callers share a single parser instance.
        Parser<GetResultProto> parser = PARSER;
        if (parser == null) {
          Parser newParser;
          synchronized (GetResultProto.class) {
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
      .Builder<GetResultProto, Builder>
      implements
      GetResultProtoOrBuilder {
    // Construct using com.google.android.icing.proto.GetResultProto.newBuilder()
    public Builder(GeneratedMessageLite lite) {
      // The cast throws ClassCastException for any other message type.
      super((GetResultProto) lite);
    }
  }
}
