/*
 * Holds a full snapshot of the arguments for IssueDetailScreenKt.IssueDetailContent so the screen
 * can be invoked again later with a new Composer. The constructor copies each value into a final
 * field, including the caller's changed flags. invoke casts its first argument to Composer,
 * ignores the second, and replays the call with the same values. Because the fields are final,
 * every replay through this object uses the same state object, strings, list and callbacks that
 * were captured at construction.
 */
package level.game.feature_support.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_support.events.SupportState;
import level.game.level_core.data.EventHelper;

public final class IssueDetailContent implements Function2 {
  public final EventHelper eventHelper;
  public final SupportState state;
  public final Function0 onBackClick;
  public final String issueId;
  public final String title;
  public final String description;
  public final int status;
  public final List images;
  public final String createdAt;
  public final int selectedTab;
  public final boolean isLoading;
  public final Function1 onImageSelected;
  public final Function0 onAddImage;
  public final Function0 onSubmit;
  public final Function0 onDismiss;
  public final String reply;
  public final int maxImages;
  public final boolean showDropDown;
  public final Function2 content;
  /**
   * Holds the flags that the original call received; invoke does not pass this value through
   * unchanged but first sets its low bit.
   */
  public final int changed;

  public IssueDetailContent(EventHelper eventHelper, SupportState state, Function0 onBackClick, String issueId, String title, String description, int status, List images, String createdAt, int selectedTab, boolean isLoading, Function1 onImageSelected, Function0 onAddImage, Function0 onSubmit, Function0 onDismiss, String reply, int maxImages, boolean showDropDown, Function2 content, int changed) {
    this.eventHelper = eventHelper;
    this.state = state;
    this.onBackClick = onBackClick;
    this.issueId = issueId;
    this.title = title;
    this.description = description;
    this.status = status;
    this.images = images;
    this.createdAt = createdAt;
    this.selectedTab = selectedTab;
    this.isLoading = isLoading;
    this.onImageSelected = onImageSelected;
    this.onAddImage = onAddImage;
    this.onSubmit = onSubmit;
    this.onDismiss = onDismiss;
    this.reply = reply;
    this.maxImages = maxImages;
    this.showDropDown = showDropDown;
    this.content = content;
    this.changed = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    // Setting bit 0 with "| 1" before updateChangedFlags means the replayed call differs from the
    // original by that bit. For example, with changed = 0 the value handed on is
    // updateChangedFlags(1).
    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    IssueDetailScreenKt.IssueDetailContent(this.eventHelper, this.state, this.onBackClick, this.issueId, this.title, this.description, this.status, this.images, this.createdAt, this.selectedTab, this.isLoading, this.onImageSelected, this.onAddImage, this.onSubmit, this.onDismiss, this.reply, this.maxImages, this.showDropDown, this.content, composer, updatedChanged, 0);
    return Unit.INSTANCE;
  }

}
