/*
 * Holds one visibility config and a repeated list of further visibility configs as a protobuf-lite
 * message. Fields are changed by static setters that write straight into the instance passed in,
 * set presence bits in bitField0_, and swap an unmodifiable list for a mutable copy before
 * appending. The dispatch method p answers the runtime's requests for new instances, builders,
 * field metadata, the shared default instance and a lazily created parser. parseFrom turns bytes
 * into a message and rejects one that reports itself uninitialized.
 */
package com.google.android.appsearch.proto;

import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;
import com.google.android.icing.protobuf.UninitializedMessageException;

/**
 * Message holding a visibility config and a list of further visibility configs.
 */
public final class AndroidVOverlayProto extends
    GeneratedMessageLite<
        AndroidVOverlayProto, AndroidVOverlayProto.Builder> implements
    AndroidVOverlayProtoOrBuilder {
  /**
   * Presence bits; setVisibilityConfig sets bit 0x1.
   */
  private int bitField0_;
  public static final int VISIBILITY_CONFIG_FIELD_NUMBER = 1;
  private VisibilityConfigProto visibilityConfig_;

  /**
   * Never returns null: an unset field yields VisibilityConfigProto's shared default instance, so
   * this getter can't tell an unset field from one set to the default.
   */
  public final VisibilityConfigProto getVisibilityConfig() {
    return visibilityConfig_ == null ? VisibilityConfigProto.getDefaultInstance() : visibilityConfig_;
  }

  /**
   * Writes into the given instance rather than a copy, so calling it on DEFAULT_INSTANCE would
   * change the default every caller sees.
   */
  public static void setVisibilityConfig(AndroidVOverlayProto proto, VisibilityConfigProto value) {
  proto.visibilityConfig_ = value;
    proto.bitField0_ |= 0x00000001;
    }

  public static final int VISIBLE_TO_CONFIGS_FIELD_NUMBER = 2;
  /**
   * Starts as the shared empty list, which is not modifiable; addVisibleToConfigs swaps in a
   * mutable copy on the first append.
   */
  private Internal.ProtobufList<VisibilityConfigProto> visibleToConfigs_ =
      GeneratedMessageLite.emptyProtobufList();

  /**
   * Returns the live list, not a copy, so once a mutable copy exists, changes made through it show
   * up in the message.
   */
  public final Internal.ProtobufList<VisibilityConfigProto> getVisibleToConfigsList() {
    return visibleToConfigs_;
  }

  /** Appends a config, first replacing an unmodifiable list with a mutable copy. */
  public static void addVisibleToConfigs(AndroidVOverlayProto proto, VisibilityConfigProto value) {
    Internal.ProtobufList<VisibilityConfigProto> tmp = proto.visibleToConfigs_;
    // Copying before the first add keeps appends away from the shared empty list that other
    // instances also hold; for example, two appends on a fresh message copy on the first call and
    // add straight to the copy on the second.
    if (!tmp.isModifiable()) {
      proto.visibleToConfigs_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
    proto.visibleToConfigs_.add(value);
  }

  public static AndroidVOverlayProto parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    // Null data fails with NullPointerException at data.length before this call is made.
    GeneratedMessageLite message =
        GeneratedMessageLite.G(DEFAULT_INSTANCE, data, data.length, ExtensionRegistryLite.a());
    // A parsed message must be fully initialized.
    if (message != null && !GeneratedMessageLite.isInitialized(message, true)) {
      // The text of this exception becomes the message of the InvalidProtocolBufferException that
      // is thrown.
      UninitializedMessageException e = new UninitializedMessageException();
      throw new InvalidProtocolBufferException(e.getMessage());
    }
    // A null message skips the check above and is returned as null.
    return (AndroidVOverlayProto) message;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.o();
  }
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        AndroidVOverlayProto, Builder> implements
      AndroidVOverlayProtoOrBuilder {
    /**
     * p passes DEFAULT_INSTANCE here when it handles NEW_BUILDER.
     */
    public Builder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final Object p(
      GeneratedMessageLite.MethodToInvoke method,
      GeneratedMessageLite arg) {
    // Handles each kind of runtime request; any kind not matched below falls through to the
    // UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new AndroidVOverlayProto();
      case NEW_BUILDER:
        return new Builder(DEFAULT_INSTANCE);
      case BUILD_MESSAGE_INFO: {
          // Field names in declaration order, with the repeated field followed by its element
          // class; the names must match the private fields above.
          Object[] objects = new Object[] {
              "bitField0_",
              "visibilityConfig_",
              "visibleToConfigs_",
              VisibilityConfigProto.class,
          };
          String info =
              "";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER: {
          // Double-checked locking: the volatile PARSER is read once without a lock, then checked
          // again under the class lock, so only one parser is created and published.
          Parser<AndroidVOverlayProto> parser = PARSER;
          if (parser == null) {
            synchronized (AndroidVOverlayProto.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<AndroidVOverlayProto>();
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
          // A value of 1 reports the message as already known to be initialized.
          return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
          // Nothing is stored, so the flag stays at the fixed value above.
          return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Created lazily in the GET_PARSER case and read without a lock, hence volatile.
   */
  private static volatile Parser<AndroidVOverlayProto> PARSER;
  /**
   * Shared default that is returned for GET_DEFAULT_INSTANCE and handed to every new Builder.
   */
  private static final AndroidVOverlayProto DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized to their default values, so we don't need to do
    // anything.
    AndroidVOverlayProto defaultInstance = new AndroidVOverlayProto();
    DEFAULT_INSTANCE = defaultInstance;
    // Registers the default with the runtime so it can find this type's default by class.
    GeneratedMessageLite.registerDefaultInstance(
      AndroidVOverlayProto.class, defaultInstance);
  }
}
