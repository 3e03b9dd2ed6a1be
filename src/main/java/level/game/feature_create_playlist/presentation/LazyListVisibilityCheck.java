/*
 * Derives values from one LazyListState, with kind choosing the computation on each call. Kind 0
 * builds a list of item indices from the layout info. Kinds 1 to 8 return Booleans that compare
 * h() and i() with fixed limits. Any other kind returns a Pair. Nothing is cached, so every call
 * reads the state afresh.
 */
package level.game.feature_create_playlist.presentation;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import level.game.feature_payments.presentation.PaymentScreenKt;

public final class LazyListVisibilityCheck implements Function0 {
  public final int kind;
  public final LazyListState listState;

  public LazyListVisibilityCheck(LazyListState state, int kind) {
    this.kind = kind;
    listState = state;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: {
        // Indices of the items that lie fully inside the viewport
        LazyListLayoutInfo layoutInfo = listState.j();
        List visibleItems = layoutInfo.j();
        // With no items, the shared EmptyList.a is returned and no list is built.
        if (visibleItems.isEmpty()) {
          return EmptyList.a;
        }
        // At most two entries, the trailing and the leading item, are removed from this list
        // before the indices are collected.
        ArrayList fullyVisible = CollectionsKt.J0((Collection) visibleItems);
        LazyListItemInfo trailingItem = (LazyListItemInfo) CollectionsKt.Q(fullyVisible);
        int viewportOffset = layoutInfo.e();
        int viewportEnd = layoutInfo.i() + viewportOffset;
        int trailingOffset = trailingItem.getOffset();
        // The trailing item is dropped when a() plus its offset exceeds e() plus i(). For example,
        // offset 900 and a() 200 against e() 0 and i() 1000 give 1100 > 1000, so it is dropped.
        if (trailingItem.a() + trailingOffset > viewportEnd) {
          fullyVisible.remove(trailingItem);
        }
        LazyListItemInfo leadingItem = (LazyListItemInfo) CollectionsKt.H(fullyVisible);
        if (leadingItem != null && leadingItem.getOffset() < layoutInfo.i()) {
          fullyVisible.remove(leadingItem);
        }
        ArrayList indices = new ArrayList<>(CollectionsKt.t(fullyVisible, 10));
        for (LazyListItemInfo item : (ArrayList<LazyListItemInfo>) fullyVisible) {
          indices.add(Integer.valueOf(item.getIndex()));
        }
        return indices;
      }
      case 1:
        // True when h() is non-zero or i() exceeds 200: h() 0 with i() 150 gives false, and i()
        // 250 gives true. Kinds 2, 5 and 8 repeat this test.
        return listState.h() != 0 || listState.i() > 200;
      case 2:
        return listState.h() != 0 || listState.i() > 200;
      case 3:
        return listState.h() >= 2;
      case 4:
        return listState.h() >= 1;
      case 5:
        return listState.h() != 0 || listState.i() > 200;
      case 6: {
        List benefits = PaymentScreenKt.premiumBenefits;
        // Same form as the 200-limit checks, but with a limit of 100.
        return listState.h() > 0 || listState.i() > 100;
      }
      case 7:
        return listState.h() > 1;
      case 8:
        return listState.h() != 0 || listState.i() > 200;
      default: {
        // Index of the last visible item paired with the total item count
        LazyListItemInfo lastVisible = (LazyListItemInfo) CollectionsKt.R(listState.j().j());
        // Falls back to index 0 when CollectionsKt.R yields null.
        int lastIndex = lastVisible != null ? lastVisible.getIndex() : 0;
        int totalCount = listState.j().g();
        return new Pair<>(lastIndex, totalCount);
      }
    }
  }
}
