/*
 * Runs one of two kinds of deferred action, chosen by kind. Kinds 0 and 1 both treat first as a
 * one-argument callback, call it with second cast to ActivityResponse, and return Unit. Any other
 * kind treats first as a FestivalState and second as a fallback FestivalDataResponse, and returns
 * the chosen FestivalData instead of Unit.
 */
package level.game.feature_festival.presentation;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_festival.data.FestivalData;
import level.game.feature_festival.data.FestivalDataResponse;
import level.game.feature_festival.events.FestivalState;
import level.game.level_core.domain.ActivityResponse;

public final class FestivalSelectionAction implements Function0 {
  public final int kind;

  /**
   * Typed only as Object: the real type depends on kind, and a mismatch fails with
   * ClassCastException inside invoke.
   */
  public final Object first;

  public final Object second;

  public FestivalSelectionAction(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        ((Function1) first).invoke(((ActivityResponse) second));
        return Unit.INSTANCE;
      case 1:
        ((Function1) first).invoke(((ActivityResponse) second));
        return Unit.INSTANCE;
      default:
        // Selected festival if present, otherwise today's, otherwise the first one.
        FestivalState state = (FestivalState) first;
        FestivalDataResponse f = (FestivalDataResponse) second;
        Object obj = state.getFestivalDataResponse();
        // The state's response takes precedence over the stored fallback. If both are null, the
        // later f.getData() call throws NullPointerException.
        if((FestivalDataResponse) obj != null) {
          f = (FestivalDataResponse) obj;
        }

        Number selectedId = state.getSelectedFestivalId();
        FestivalData festivalData = null;
        if(selectedId != null) {
          int id = selectedId.intValue();

          Iterator iterator = f.getData().iterator();
          do {
            if(!iterator.hasNext()) {
              obj = null;
              break;
            }
            obj = iterator.next();
          } while(!(((FestivalData) obj).getId() == id));
          festivalData = (FestivalData) obj;
          // A selected id with no match, such as 9 in that list, falls through to the search for
          // today's entry instead of returning null.
          if(festivalData != null) {
            return festivalData;
          }
        }

        Iterator iterator0 = f.getData().iterator();
        do {
          if(!iterator0.hasNext()) {
            obj = null;
            break;
          }
          obj = iterator0.next();
        } while(!((FestivalData) obj).isToday());
        FestivalData festivalData0 = (FestivalData) obj;
        Object obj0 = festivalData0;
        if(festivalData0 == null) {
          // Kotlin's first throws NoSuchElementException on an empty list, so the data must hold
          // at least one entry when neither search finds a match.
          obj0 = CollectionsKt.first(f.getData());
        }
        return (FestivalData) obj0;
    }
  }
}
