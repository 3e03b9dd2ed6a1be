/*
 * Enumerates eight value kinds, from plain text and numbers to drawables and colors.
 */
package com.moengage.core.internal.model.initialisation

enum class InitialisationConfigDataType {
    STRING,
    INTEGER,
    LONG,
    BOOLEAN,
    STRING_LIST,
    STRING_SET,
    DRAWABLE,
    COLOR
}
