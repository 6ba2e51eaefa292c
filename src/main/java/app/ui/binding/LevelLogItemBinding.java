/*
 * Binds a LevelLog into a level card. setLevelLog stores the log and sets dirty bit 0x1.
 * executeBindings then reads the tier, media URL, achievement date and level once and passes them
 * to the achievements BindingAdapters for six views. The badge and the icon both go through
 * setBadgeImage with the same tier, but only the badge also gets the URL and the date. The
 * progress bar in slot 7 is located by id and not bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.zalvoza.core.data.model.achievements.LevelLog;

import java.time.Instant;

import app.achievements.BindingAdapters;

public class LevelLogItemBinding extends LevelDetailsBinding {

  private static final IncludedLayouts includes = null;
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(2131362727, 7);
  }
  private long dirtyFlags = -1;
  /**
   * Slot 0 is the layout root; it is kept here because the parent constructor has no parameter for
   * it.
   */
  private final MaterialCardView cardView;

  /**
   * Creates a new instance of {@link LevelLogItemBinding}.
   *
   * @param component The binding component for data binding.
   * @param root The root view of the layout.
   */
  public LevelLogItemBinding(DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root, 8, includes, viewIds));
  }
  private LevelLogItemBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ProgressBar) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.tierBadge.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.iconView.setTag(null);
    this.valueText.setTag(null);
    this.countText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String strImageUrlCardImageAttrB = null;
    // Holds the value of levelLog.tier(); it stays 0 when there is no log.
    int strTierCardImageAttrAndroidTierCardImageAttrBCardImageAttrACardImageAttrC = 0;
    LevelLog strLevelLog = mLevelLog;
    Instant strLevelLogDateAchieved = null;
    int strLevelLogLevel = 0;

    // Mask 0x3: bit 0x1 is a new log and bit 0x2 is a full rebind.
    if ((dirtyFlags & 0x3L) != 0) {

      // A null log leaves tier and level at 0 and the URL and date at null. These defaults still
      // reach every adapter below, and the null log itself goes to the title and count adapters.
      if (strLevelLog != null) {
        // read levelLog.tier()
        strTierCardImageAttrAndroidTierCardImageAttrBCardImageAttrACardImageAttrC = strLevelLog.tier();
        // read levelLog.getMediaUrl()
        strImageUrlCardImageAttrB = strLevelLog.getMediaUrl();
        // read levelLog.getDateAchieved()
        strLevelLogDateAchieved = strLevelLog.getDateAchieved();
        // read levelLog.getLevel()
        strLevelLogLevel = strLevelLog.getLevel();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setBadgeImage(this.tierBadge, strImageUrlCardImageAttrB
          , strTierCardImageAttrAndroidTierCardImageAttrBCardImageAttrACardImageAttrC
          , strLevelLogDateAchieved);
      BindingAdapters.setTitleFromLog(this.titleText, strLevelLog);
      BindingAdapters.setSubtitleLevel(this.subtitleText, strLevelLogLevel);
      // Same adapter as the badge, but only the tier varies here; the URL and date are null
      // whatever the log holds.
      BindingAdapters.setBadgeImage(this.iconView, (java.lang.String) null
          , strTierCardImageAttrAndroidTierCardImageAttrBCardImageAttrACardImageAttrC
          , (Instant) null);
      BindingAdapters.setValueTier(this.valueText, strTierCardImageAttrAndroidTierCardImageAttrBCardImageAttrACardImageAttrC);
      BindingAdapters.setCountFromLog(this.countText, strLevelLog);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x2 alone, which the 0x3 mask treats the same as a new log.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setLevelLog(LevelLog levelLog) {
    this.mLevelLog = levelLog;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Id 34 is the one setVariable accepts; a value of another type given to it there throws
    // ClassCastException.
    notifyPropertyChanged(34);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (34 == variableId) {
            setLevelLog((LevelLog) variable);
        } else {
            return false;
        }
        return true;
    }
}
