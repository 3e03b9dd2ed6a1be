/*
 * Declares an empty final class that has no members.
 */
package com.huawei.appgallery.serviceverifykit.util;

public final class VerifyKitHelper {
}
