/*
 * Represents a package as a protobuf-lite message holding a name string and a certificate byte
 * string, each with its own presence bit in bitField0_. Static setters change the instance passed
 * in directly. The dispatch method p serves the runtime's requests for instances, builders, field
 * metadata, the default instance and a parser that is created once under a lock.
 */
package com.google.android.appsearch.proto;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Parser;

/**
 * Identifies a package by its package name and its SHA-256 certificate.
 */
public final class PackageIdentifierProto extends
    GeneratedMessageLite<
        PackageIdentifierProto, PackageIdentifierProto.Builder> implements
    PackageIdentifierProtoOrBuilder {
  private int bitField0_;
  public static final int PACKAGE_NAME_FIELD_NUMBER = 1;
  /**
   * Defaults to the empty string, so getPackageName never returns null.
   */
  private String packageName_ = "";

  public final String getPackageName() {
    return packageName_;
  }

  public static void setPackageName(
      PackageIdentifierProto proto, String value) {
    // Throws NullPointerException on null before anything is written, so a failed call leaves the
    // message unchanged.
    value.getClass();
  proto.packageName_ = value;
    // Bit 0x1 marks the name as set even when the value equals the default.
    proto.bitField0_ |= 0x00000001;
    }

  public static final int PACKAGE_SHA256CERT_FIELD_NUMBER = 2;
  /**
   * Starts as ByteString.EMPTY; setPackageSha256Cert records an explicit set in bit 0x2.
   */
  private ByteString packageSha256Cert_ = ByteString.EMPTY;

  public final ByteString getPackageSha256Cert() {
    return packageSha256Cert_;
  }

  public static void setPackageSha256Cert(PackageIdentifierProto proto, ByteString value) {
    
    proto.packageSha256Cert_ = value;
    proto.bitField0_ |= 0x00000002;
    }

  /**
   * Shared instance; changing it through the static setters would change the default that other
   * messages fall back to.
   */
  public static PackageIdentifierProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.o();
  }
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        PackageIdentifierProto, Builder> implements
      PackageIdentifierProtoOrBuilder {
    public Builder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final Object p(
      GeneratedMessageLite.MethodToInvoke method,
      GeneratedMessageLite arg) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new PackageIdentifierProto();
      case NEW_BUILDER:
        return new Builder(DEFAULT_INSTANCE);
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "packageName_",
            "",
          };
          String info =
              "";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER: {
          // Same lazy creation as elsewhere: an unlocked read of the volatile field, then a second
          // check under the class lock.
          Parser<PackageIdentifierProto> parser = PARSER;
          if (parser == null) {
            synchronized (PackageIdentifierProto.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<PackageIdentifierProto>();
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
          // Always 1, so this type is reported as initialized.
          return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Volatile, so that a parser published under the lock is seen by readers that take no lock.
   */
  private static volatile Parser<PackageIdentifierProto> PARSER;
  private static final PackageIdentifierProto DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized to their default values, so we don't need to do
    // anything.
    PackageIdentifierProto defaultInstance = new PackageIdentifierProto();
    // Assigned before registration, so the runtime never receives an unset default.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      PackageIdentifierProto.class, defaultInstance);
  }
}
