/*
 * Builds, once at class initialization, a table that turns GeneratedMessageLite.MethodToInvoke
 * ordinals into case numbers from 1 to 7. A NoSuchFieldError in any single assignment is caught
 * locally, so the remaining assignments still run. Unset slots hold Java's default of 0.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;

class NamespaceStorageInfoProto$1 {
    /**
     * Indexed by enum ordinal, with one entry per constant in the current enum.
     */
    public static final int[] $SwitchMap$com$google$android$icing$protobuf$GeneratedMessageLite$MethodToInvoke = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        try {
            // Ordinal 3 maps to 1; the later entries give 4 to 2, 2 to 3, 5 to 4, 6 to 5, 0 to 6
            // and 1 to 7, with no repeats.
            $SwitchMap$com$google$android$icing$protobuf$GeneratedMessageLite$MethodToInvoke[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$icing$protobuf$GeneratedMessageLite$MethodToInvoke[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$icing$protobuf$GeneratedMessageLite$MethodToInvoke[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$icing$protobuf$GeneratedMessageLite$MethodToInvoke[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$icing$protobuf$GeneratedMessageLite$MethodToInvoke[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$icing$protobuf$GeneratedMessageLite$MethodToInvoke[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$icing$protobuf$GeneratedMessageLite$MethodToInvoke[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
