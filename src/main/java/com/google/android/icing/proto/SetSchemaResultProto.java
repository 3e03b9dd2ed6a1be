/*
 * Holds the result of a schema update as a protobuf-lite message: a nested status, six repeated
 * lists of schema type names, and an int latency. Instances come from parseFrom, which hands the
 * bytes and the registered default instance to GeneratedMessageLite, or from the runtime calling p
 * with NEW_MUTABLE_INSTANCE. The runtime drives all parsing, building and defaulting through p,
 * which supplies the field names, the shared DEFAULT_INSTANCE and a lazily created parser. Whether
 * status is present is recorded in bit 0 of bitField0_.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

public final class SetSchemaResultProto
    extends GeneratedMessageLite<SetSchemaResultProto,
    SetSchemaResultProto.Builder> implements
    SetSchemaResultProtoOrBuilder {
  /**
   * Each repeated field starts as an empty protobuf list rather than null, so on a fresh or
   * default message the count getters return 0 instead of failing on a null dereference.
   */
  public SetSchemaResultProto() {
    deletedSchemaTypes_ = emptyProtobufList();
    incompatibleSchemaTypes_ = emptyProtobufList();
    newSchemaTypes_ = emptyProtobufList();
    fullyCompatibleChangedSchemaTypes_ = emptyProtobufList();
    indexIncompatibleChangedSchemaTypes_ = emptyProtobufList();
    joinIncompatibleChangedSchemaTypes_ = emptyProtobufList();
  }
  /**
   * Presence bits for singular fields; bit 0x00000001, raised by setStatus, is the only bit this
   * class writes.
   */
  private int bitField0_;
  public static final int STATUS_FIELD_NUMBER = 1;
  private StatusProto status_;

  /**
   * Never returns null: while status_ is still null the shared StatusProto default instance is
   * returned, so callers can read nested fields without a null check, and bit 0 of bitField0_ is
   * what tells an unset status from a stored one.
   */
  public final StatusProto getStatus() {
    return status_ == null ? StatusProto.getDefaultInstance() : status_;
  }

  /**
   * Static, and mutates the given message in place: it stores the value and raises bit 0x1 so the
   * runtime treats status as present when serializing.
   */
  public static void setStatus(SetSchemaResultProto proto, StatusProto value) {
    proto.status_ = value;
    proto.bitField0_ |= 0x00000001;
  }
  public static final int DELETED_SCHEMA_TYPES_FIELD_NUMBER = 2;
  private Internal.ProtobufList<String> deletedSchemaTypes_;

  public final int getDeletedSchemaTypesCount() {
    return deletedSchemaTypes_.size();
  }

  /**
   * The index must lie in 0 to getDeletedSchemaTypesCount() minus 1; with two names stored, index
   * 2 throws IndexOutOfBoundsException.
   */
  public final String getDeletedSchemaTypes(int index) {
    return deletedSchemaTypes_.get(index);
  }
  public static final int INCOMPATIBLE_SCHEMA_TYPES_FIELD_NUMBER = 3;
  private Internal.ProtobufList<String> incompatibleSchemaTypes_;

  public final int getIncompatibleSchemaTypesCount() {
    return incompatibleSchemaTypes_.size();
  }

  /**
   * Same index range rule as getDeletedSchemaTypes, bounded by getIncompatibleSchemaTypesCount().
   */
  public final String getIncompatibleSchemaTypes(int index) {
    return incompatibleSchemaTypes_.get(index);
  }
  public static final int NEW_SCHEMA_TYPES_FIELD_NUMBER = 4;
  private Internal.ProtobufList<String> newSchemaTypes_;

  public final int getNewSchemaTypesCount() {
    return newSchemaTypes_.size();
  }
  public static final int FULLY_COMPATIBLE_CHANGED_SCHEMA_TYPES_FIELD_NUMBER = 5;
  private Internal.ProtobufList<String> fullyCompatibleChangedSchemaTypes_;

  public final int getFullyCompatibleChangedSchemaTypesCount() {
    return fullyCompatibleChangedSchemaTypes_.size();
  }
  public static final int INDEX_INCOMPATIBLE_CHANGED_SCHEMA_TYPES_FIELD_NUMBER = 6;
  private Internal.ProtobufList<String> indexIncompatibleChangedSchemaTypes_;

  public final int getIndexIncompatibleChangedSchemaTypesCount() {
    return indexIncompatibleChangedSchemaTypes_.size();
  }
  public static final int LATENCY_MS_FIELD_NUMBER = 7;
  /**
   * Reads as 0 when field 7 is absent from the parsed bytes; no method here reads or writes it, so
   * only the runtime reaches it, by the name listed in BUILD_MESSAGE_INFO.
   */
  private int latencyMs_;
  public static final int JOIN_INCOMPATIBLE_CHANGED_SCHEMA_TYPES_FIELD_NUMBER = 8;
  private Internal.ProtobufList<String> joinIncompatibleChangedSchemaTypes_;

  /**
   * Decodes one complete serialized message, using DEFAULT_INSTANCE as the type template;
   * malformed or truncated bytes raise InvalidProtocolBufferException, and extensionRegistry is
   * passed through unchanged.
   */
  public static SetSchemaResultProto parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  // Answers the protobuf runtime's requests for this message type.
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object p(
      MethodToInvoke method,
      GeneratedMessageLite arg0) {
    // No branch reads arg0; any request kind not matched below leaves the switch and reaches the
    // UnsupportedOperationException at the end.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SetSchemaResultProto();
      }
      case NEW_BUILDER: {
        return new Builder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          // The runtime looks up fields reflectively by these names together with the info string,
          // so renaming a field requires renaming its entry here too.
          Object[] objects = new Object[] {
            "bitField0_",
            "status_",
            "deletedSchemaTypes_",
            "incompatibleSchemaTypes_",
            "newSchemaTypes_",
            "fullyCompatibleChangedSchemaTypes_",
            "indexIncompatibleChangedSchemaTypes_",
            "latencyMs_",
            "joinIncompatibleChangedSchemaTypes_",
          };
          String info =
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked lazy creation: the volatile PARSER is read once into a local, and only if
        // it is null does a thread lock the class and read it again, so concurrent first calls
        // publish at most one parser.
        Parser<SetSchemaResultProto> parser = PARSER;
        if (parser == null) {
          synchronized (SetSchemaResultProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SetSchemaResultProto>();
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Always reports the message as initialized without inspecting any field, which is why the
      // SET request below stores nothing.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final SetSchemaResultProto DEFAULT_INSTANCE;
  static {
    // Created and registered during class initialization, before any request to p can use it;
    // registration lets the runtime find this instance from the class object.
    DEFAULT_INSTANCE = new SetSchemaResultProto();
    GeneratedMessageLite.registerDefaultInstance(
      SetSchemaResultProto.class, DEFAULT_INSTANCE);
  }

  public static Builder newBuilder() {
    // Casts the object returned by o() on the default instance; any other type would fail here
    // with ClassCastException.
    return (Builder) DEFAULT_INSTANCE.o();
  }

  public static final class Builder extends
      com.google.android.icing.protobuf.GeneratedMessageLite.Builder<
        SetSchemaResultProto, Builder> implements
      SetSchemaResultProtoOrBuilder {
    /**
     * The cast runs before the base constructor, so passing a message of another type throws
     * ClassCastException.
     */
    public Builder(GeneratedMessageLite lite) {
      super((SetSchemaResultProto) lite);
    }

  }

  /**
   * Null until the first GET_PARSER request; volatile so a parser set by one thread is fully
   * visible to others.
   */
  private static volatile Parser<SetSchemaResultProto> PARSER;

}
