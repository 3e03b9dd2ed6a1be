/*
 * Sync-complete callback that forwards each SyncCompleteData it receives, unchanged, to the static
 * method NewUpdateHandler.b.
 */
package com.moengage.cards.ui.internal;

import com.moengage.cards.core.listener.SyncCompleteListener;
import com.moengage.cards.core.model.SyncCompleteData;

public final class c implements SyncCompleteListener {
   @Override
   public final void onSyncComplete(SyncCompleteData data) {
      NewUpdateHandler.b(data);
   }
}
