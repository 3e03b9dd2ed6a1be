/*
 * Protobuf-lite message wrapping a repeated list of ScorablePropertyProto messages. The dispatch
 * method p gives the lite runtime new instances, builders, the field schema and a lazily created
 * parser. All of these are based on the DEFAULT_INSTANCE that the static block registers when the
 * class loads.
 */
package com.google.android.icing.internal.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.Parser;

public final class ScorablePropertySetProto extends
    GeneratedMessageLite<
        ScorablePropertySetProto, ScorablePropertySetProto.Builder> implements
    ScorablePropertySetProtoOrBuilder {
  public ScorablePropertySetProto() {
    // The empty list keeps properties_ non-null, so an absent field reads as a set with zero
    // entries.
    properties_ = emptyProtobufList();
  }
  public static final int PROPERTIES_FIELD_NUMBER = 1;
  private com.google.android.icing.protobuf.Internal.ProtobufList<ScorablePropertyProto> properties_;

  public static final class Builder extends
      com.google.android.icing.protobuf.GeneratedMessageLite.Builder<
        ScorablePropertySetProto, Builder> implements
      ScorablePropertySetProtoOrBuilder {
    public Builder(GeneratedMessageLite defaultInstance) {
      super((ScorablePropertySetProto) defaultInstance);
    }
    
    
  }
  @Override
  public final Object p(
      MethodToInvoke method,
      GeneratedMessageLite message) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ScorablePropertySetProto();
      }
      case NEW_BUILDER: {
        return new Builder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          // The element class follows the list's field name so the runtime knows which message
          // type to parse into each entry of properties_.
          Object[] objects = new Object[] { 
            "properties_",
            ScorablePropertyProto.class
          };
          String info =
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // On the first call PARSER is null, so the thread locks the class, re-reads it and creates
        // the parser; later calls return the cached volatile value without locking.
        com.google.android.icing.protobuf.Parser<ScorablePropertySetProto> parser = PARSER;
        if (parser == null) {
          synchronized (ScorablePropertySetProto.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = 
                  new DefaultInstanceBasedParser<ScorablePropertySetProto>();
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Reports initialized unconditionally, and the SET case below keeps nothing.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }
  
  
  private static final ScorablePropertySetProto DEFAULT_INSTANCE;
  static {
    // Registration makes this instance the default that the runtime hands back for this class.
    DEFAULT_INSTANCE = new ScorablePropertySetProto();
    registerDefaultInstance(ScorablePropertySetProto.class, DEFAULT_INSTANCE);
  }
  private static volatile com.google.android.icing.protobuf.Parser<ScorablePropertySetProto> PARSER;


}
