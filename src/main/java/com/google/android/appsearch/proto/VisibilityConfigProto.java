/*
 * Holds visibility settings as a protobuf-lite message: a boolean flag, repeated package
 * identifiers, repeated permission entries and an optional target package. Each list starts as the
 * shared empty list and is replaced by a mutable copy on the first add. The setters and adders are
 * static and change the given instance in place. Bit 0x2 of bitField0_ tracks whether the target
 * package was set, so presence must be read from hasPubliclyVisibleTargetPackage and not from the
 * getter. The dispatch method p serves instances, builders, field metadata, the default instance
 * and a parser created once under a lock.
 */
package com.google.android.appsearch.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.Parser;

/**
 * Visibility settings: packages and permissions that are granted visibility, and an optional
 * publicly visible target package.
 */
public final class VisibilityConfigProto extends
    GeneratedMessageLite<
        VisibilityConfigProto, VisibilityConfigProto.Builder> implements
    VisibilityConfigProtoOrBuilder {
  /**
   * Presence bits; bit 0x2 belongs to publiclyVisibleTargetPackage_.
   */
  private int bitField0_;
  public static final int NOT_PLATFORM_SURFACEABLE_FIELD_NUMBER = 1;
  // Only accessed through the message info built in p().
  private boolean notPlatformSurfaceable_;

  public static final int VISIBLE_TO_PACKAGES_FIELD_NUMBER = 2;
  private Internal.ProtobufList<
      PackageIdentifierProto> visibleToPackages_ = GeneratedMessageLite.emptyProtobufList();

  /**
   * Returns the live list; appending through it fails while it is still the shared empty list, so
   * use addVisibleToPackages instead.
   */
  public final Internal.ProtobufList<PackageIdentifierProto> getVisibleToPackagesList() {
    return visibleToPackages_;
  }

  /**
   * Throws IndexOutOfBoundsException for an index outside 0 to size minus 1; for example, an empty
   * list rejects index 0.
   */
  public final PackageIdentifierProto getVisibleToPackages(int index) {
    return visibleToPackages_.get(index);
  }

  /** Appends a package, first replacing an unmodifiable list with a mutable copy. */
  public static void addVisibleToPackages(VisibilityConfigProto proto, PackageIdentifierProto value) {
    Internal.ProtobufList<PackageIdentifierProto> tmp = proto.visibleToPackages_;
    // Copying first means the shared empty list, which the default instance also holds, is never
    // changed.
    if (!tmp.isModifiable()) {
      proto.visibleToPackages_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
    proto.visibleToPackages_.add(value);
  }

  public static final int VISIBLE_TO_PERMISSIONS_FIELD_NUMBER = 3;
  private Internal.ProtobufList<VisibleToPermissionProto> visibleToPermissions_ =
      GeneratedMessageLite.emptyProtobufList();

  public final Internal.ProtobufList<VisibleToPermissionProto> getVisibleToPermissionsList() {
    return visibleToPermissions_;
  }

  /** Appends a permission entry, first replacing an unmodifiable list with a mutable copy. */
  public static void addVisibleToPermissions(VisibilityConfigProto proto, VisibleToPermissionProto value) {
    Internal.ProtobufList<VisibleToPermissionProto> tmp = proto.visibleToPermissions_;
    // Same copy-on-first-add rule as for packages; after the first call, later adds go straight
    // into the copy.
    if (!tmp.isModifiable()) {
      proto.visibleToPermissions_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
    proto.visibleToPermissions_.add(value);
  }

  public static final int PUBLICLY_VISIBLE_TARGET_PACKAGE_FIELD_NUMBER = 4;
  private PackageIdentifierProto publiclyVisibleTargetPackage_;

  /**
   * True only after setPubliclyVisibleTargetPackage has been called, even when the value set
   * equals the default.
   */
  public final boolean hasPubliclyVisibleTargetPackage() {
    return ((bitField0_ & 0x00000002) != 0);
  }

  public final PackageIdentifierProto getPubliclyVisibleTargetPackage() {
    // Falls back to PackageIdentifierProto's shared default when the field is unset, so the result
    // is never null; for example, an unset field gives an empty package name.
    return publiclyVisibleTargetPackage_ == null ? PackageIdentifierProto.getDefaultInstance() : publiclyVisibleTargetPackage_;
  }

  /**
   * Sets the presence bit even when value is null, and the getter then returns the default.
   */
  public static void setPubliclyVisibleTargetPackage(VisibilityConfigProto proto, PackageIdentifierProto value) {
  proto.publiclyVisibleTargetPackage_ = value;
    proto.bitField0_ |= 0x00000002;
    }

  public static VisibilityConfigProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.o();
  }
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        VisibilityConfigProto, Builder> implements
      VisibilityConfigProtoOrBuilder {
    public Builder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final Object p(
      GeneratedMessageLite.MethodToInvoke method,
      GeneratedMessageLite arg) {
    // Any request kind not matched below reaches the UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new VisibilityConfigProto();
      case NEW_BUILDER:
        return new Builder(DEFAULT_INSTANCE);
      case BUILD_MESSAGE_INFO: {
          // Each repeated field is followed by its element class; the names must match the private
          // fields above and follow their declaration order.
          Object[] objects = new Object[] {
            "bitField0_",
            "notPlatformSurfaceable_",
            "visibleToPackages_",
            PackageIdentifierProto.class,
            "visibleToPermissions_",
            VisibleToPermissionProto.class,
            "publiclyVisibleTargetPackage_",
          };
          String info =
              "";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER: {
          Parser<VisibilityConfigProto> parser = PARSER;
          // Double-checked locking on the volatile PARSER, so concurrent first calls still create
          // only one parser.
          if (parser == null) {
            synchronized (VisibilityConfigProto.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<VisibilityConfigProto>();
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
   * Read without a lock in GET_PARSER and written under the class lock, hence volatile.
   */
  private static volatile Parser<VisibilityConfigProto> PARSER;
  private static final VisibilityConfigProto DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized to their default values, so we don't need to do
    // anything.
    VisibilityConfigProto defaultInstance = new VisibilityConfigProto();
    // Assigned before registration, so the runtime's registry never holds an unset default for
    // this class.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      VisibilityConfigProto.class, defaultInstance);
  }
}
