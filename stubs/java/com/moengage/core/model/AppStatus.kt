// Stand-in for the MoEngage SDK (no registry here serves it): AppStatus, whether the app was
// freshly installed or updated.
package com.moengage.core.model

enum class AppStatus {
    INSTALL,
    UPDATE
}
