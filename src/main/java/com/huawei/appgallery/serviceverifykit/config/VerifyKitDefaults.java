/*
 * Declares an empty public class with no fields or methods.
 */
package com.huawei.appgallery.serviceverifykit.config;

public class VerifyKitDefaults {
}
