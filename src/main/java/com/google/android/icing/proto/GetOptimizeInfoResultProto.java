/*
 * Holds the result of an optimize-info query: a status plus three long counters for documents that
 * could be optimized, estimated reclaimable bytes, and milliseconds since the last optimize. The
 * registered default instance is the template for newBuilder and parseFrom. The runtime reaches
 * every field by name through the list built in p. Only status has a null default and a presence
 * bit that setStatus sets. The counters read as 0 on a fresh or default message.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

public final class GetOptimizeInfoResultProto extends GeneratedMessageLite<GetOptimizeInfoResultProto,
    GetOptimizeInfoResultProto.Builder> implements GetOptimizeInfoResultProtoOrBuilder {
  /**
   * Leaves all counters at 0 and status null.
   */
  private GetOptimizeInfoResultProto() {
  }

  /**
   * Created on first request in p; volatile so the parser built under the lock is seen fully by
   * unlocked readers.
   */
  private static volatile Parser<GetOptimizeInfoResultProto> PARSER;
  private static final GetOptimizeInfoResultProto DEFAULT_INSTANCE = new GetOptimizeInfoResultProto();

  static {
    GeneratedMessageLite.registerDefaultInstance(GetOptimizeInfoResultProto.class, DEFAULT_INSTANCE);
  }

  private int bitField0_;
  public static final int STATUS_FIELD_NUMBER = 1;
  /**
   * Null until set or parsed; getStatus substitutes the default.
   */
  private com.google.android.icing.proto.StatusProto status_;
  public static final int OPTIMIZABLE_DOCS_FIELD_NUMBER = 2;
  private long optimizableDocs_;
  public static final int ESTIMATED_OPTIMIZABLE_BYTES_FIELD_NUMBER = 3;
  private long estimatedOptimizableBytes_;
  public static final int TIME_SINCE_LAST_OPTIMIZE_MS_FIELD_NUMBER = 4;
  private long timeSinceLastOptimizeMs_;

  /**
   * Writes status into the given message in place and sets bit 0 to mark it present; a null proto
   * throws NullPointerException from getClass first.
   */
  public static void setStatus(GetOptimizeInfoResultProto proto, StatusProto status) {
    proto.getClass();
    proto.status_ = status;
    proto.bitField0_ |= 1;
  }

  public static GetOptimizeInfoResultProto.Builder newBuilder() {
    // Builders start from the default instance, so every counter starts at 0.
    return (GetOptimizeInfoResultProto.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static GetOptimizeInfoResultProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Decodes against the default instance; malformed bytes raise InvalidProtocolBufferException.
    return (GetOptimizeInfoResultProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  /**
   * Returns 0 when the field was never set or parsed.
   */
  public final long getEstimatedOptimizableBytes() {
    return estimatedOptimizableBytes_;
  }

  public final long getOptimizableDocs() {
    return optimizableDocs_;
  }

  /**
   * Never returns null: an unset status yields the shared default StatusProto.
   */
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
        // Names must match the private fields in this order, with the presence bits first; a
        // renamed field must be updated here too.
        Object[] objects = {"bitField0_", "status_", "optimizableDocs_", "estimatedOptimizableBytes_",
            "timeSinceLastOptimizeMs_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new GetOptimizeInfoResultProto();
      case 4:
        return new GetOptimizeInfoResultProto.Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Double-checked locking so all callers share a single parser instance.
        Parser<GetOptimizeInfoResultProto> parser = PARSER;
        if (parser == null) {
          Parser newParser;
          synchronized (GetOptimizeInfoResultProto.class) {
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
      .Builder<GetOptimizeInfoResultProto, Builder>
      implements
      GetOptimizeInfoResultProtoOrBuilder {
    // Construct using com.google.android.icing.proto.GetOptimizeInfoResultProto.newBuilder()
    public Builder(GeneratedMessageLite lite) {
      // The cast throws ClassCastException for any other message type.
      super((GetOptimizeInfoResultProto) lite);
    }
  }
}
