/*
 * Renders one onboarding entry as a habit row by passing its title, subtitle and completion state
 * to HabitRowKt.habitRow. It then registers a restart lambda that runs HabitDotRow again with the
 * same arguments. When getCompleted() matches Boolean.TRUE the row shows CheckedItem and gets a
 * null click handler, so a completed entry cannot be tapped; any other value shows UnCheckedItem
 * and keeps onClick.
 */
package app.habit.ui;

import Dc.N_2;

import Pc.l_2;

import Qc.s_2;

import X.M0_2;
import X.Y0_2;

import com.zalvoza.core.data.model.habits.HabitDotUiType;

import app.habits.HabitListItem;

public abstract class HabitDotRowKt {
  public static final void HabitDotRow(String layoutId, HabitListItem.OnboardingItem dataItem, l_2 onClick, X.m_2 composer, int changed) {
    s_2.i(layoutId, "layoutId");
    s_2.i(dataItem, "dataItem");
    s_2.i(onClick, "onClick");
    X.m_2 restartComposer = composer.t(-315157743);
    String title = dataItem.getTitle();
    String subtitle = dataItem.getSubtitle();
    Boolean completed = dataItem.getCompleted();
    Boolean checked = Boolean.TRUE;
    // The caller's flags shift three places left into the 0x70 slot and are merged with fixed
    // bits: for changed 6, 6 << 3 is 48 (0x30), so the value becomes 0x6206030.
    HabitRowKt.habitRow(null, layoutId, title, subtitle, null, false, s_2.d(completed, checked) ? HabitDotUiType.CheckedItem.INSTANCE : HabitDotUiType.UnCheckedItem.INSTANCE, 
        s_2.d(dataItem.getCompleted(), checked) ? null : onClick, () -> emptyAction(), restartComposer, changed << 3 & 0x70 | 0x6206000, 33);
    Y0_2 scope = restartComposer.A();
    if (scope != null) {
      scope.a((nextComposer, nextChanged) -> bridgeHabitDotRow(layoutId, dataItem, onClick, changed, (X.m_2) nextComposer, (Integer) nextChanged));
    }
  }

  private static final N_2 emptyAction() {
    return N_2.a;
  }

  /**
   * Re-enters HabitDotRow with the captured arguments and with changed carrying bit 1 through
   * M0_2.a; composerChanged is not used.
   */
  private static final N_2 bridgeHabitDotRow(String layoutId, HabitListItem.OnboardingItem dataItem, l_2 onClick, int changed, X.m_2 composer, int composerChanged) {
    s_2.i(layoutId, "$layoutId");
    s_2.i(dataItem, "$dataItem");
    s_2.i(onClick, "$onClick");
    HabitDotRow(layoutId, dataItem, onClick, composer, M0_2.a(changed | 1));
    return N_2.a;
  }
}
