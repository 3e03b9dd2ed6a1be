/*
 * Protobuf-lite message carrying three repeated value lists: int64, double and boolean. Its
 * constructor gives each list an empty value so that no field starts out null. The dispatch method
 * p answers the lite runtime's requests for new instances, builders, the field schema and a lazily
 * built parser. All of these rest on the DEFAULT_INSTANCE that is registered at class load.
 */
package com.google.android.icing.internal.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.Parser;

public final class ScorablePropertyProto extends
    com.google.android.icing.protobuf.GeneratedMessageLite<
        ScorablePropertyProto, ScorablePropertyProto.Builder> implements
    ScorablePropertyProtoOrBuilder {
  public ScorablePropertyProto() {
    // Starting from empty lists lets readers iterate without null checks, so an unset repeated
    // field reads as zero elements.
    int64Values_ = emptyLongList();
    doubleValues_ = emptyDoubleList();
    booleanValues_ = emptyBooleanList();
  }
  public static final int INT64_VALUES_FIELD_NUMBER = 1;
  /**
   * A value of -1 marks the packed serialized size as not yet computed, which is the lite
   * runtime's convention for memoized sizes.
   */
  private int int64ValuesMemoizedSerializedSize = -1;
  private com.google.android.icing.protobuf.Internal.LongList int64Values_;
  
  public static final int DOUBLE_VALUES_FIELD_NUMBER = 2;
  private int doubleValuesMemoizedSerializedSize = -1;
  private com.google.android.icing.protobuf.Internal.DoubleList doubleValues_;
  
  public static final int BOOLEAN_VALUES_FIELD_NUMBER = 3;
  private int booleanValuesMemoizedSerializedSize = -1;
  private com.google.android.icing.protobuf.Internal.BooleanList booleanValues_;

  public static final class Builder extends
      com.google.android.icing.protobuf.GeneratedMessageLite.Builder<
        ScorablePropertyProto, Builder> implements
      ScorablePropertyProtoOrBuilder {
    public Builder(GeneratedMessageLite defaultInstance) {
      super((ScorablePropertyProto) defaultInstance);
    }
    
    
  }
  @Override
  public final Object p(
      MethodToInvoke method,
      GeneratedMessageLite message) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ScorablePropertyProto();
      }
      case NEW_BUILDER: {
        return new Builder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          // The names must equal the private list fields exactly, since the runtime locates the
          // fields through these strings.
          Object[] objects = new Object[] { 
            "int64Values_",
            "doubleValues_",
            "booleanValues_",
          };
          String info =
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The volatile PARSER is read once without locking; only a first caller that finds it null
        // takes the class lock, re-reads it and creates the parser.
        com.google.android.icing.protobuf.Parser<ScorablePropertyProto> parser = PARSER;
        if (parser == null) {
          synchronized (ScorablePropertyProto.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = 
                  new DefaultInstanceBasedParser<ScorablePropertyProto>();
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Always answers initialized, and the setter case ignores the value it is given.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }
  
  
  private static final ScorablePropertyProto DEFAULT_INSTANCE;
  static {
    // DEFAULT_INSTANCE must exist before p can be called, because NEW_BUILDER,
    // GET_DEFAULT_INSTANCE and the schema all hand it out.
    DEFAULT_INSTANCE = new ScorablePropertyProto();
    registerDefaultInstance(ScorablePropertyProto.class, DEFAULT_INSTANCE);
  }
  private static volatile com.google.android.icing.protobuf.Parser<ScorablePropertyProto> PARSER;

  
}
