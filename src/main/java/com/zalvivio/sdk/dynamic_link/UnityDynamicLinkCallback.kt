/*
 * Reports success or failure back to a caller, with no payload.
 */
package com.zalvivio.sdk.dynamic_link

interface UnityDynamicLinkCallback {

  fun onSuccess()
  fun onFailure()

}
