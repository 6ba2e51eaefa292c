/*
 * Shows habit list entries in a lazily built column and routes row taps to a HabitListListener.
 * ItemList sets up the column with listState, and buildItems registers items.size() rows keyed by
 * each entry's item id. ItemContent.renderItem picks the composable for each entry: title text,
 * onboarding dot row, steps task or habit task. The click handler classes keep the entry and the
 * listener, and they cast the entry to the kind that its branch has already checked.
 */
package app.habit.ui;

import C.A_2;
import C.x_2;

import Dc.N_2;
import Dc.t_2;

import M0.j_2;

import Pc.a_2;
import Pc.l_2;
import Pc.r_2;

import Qc.V_2;
import Qc.s_2;
import Qc.u_2;

import X.M0_2;
import X.Y0_2;
import X.p_2;

import android.view.View;

import androidx.compose.foundation.layout.SizeKt;

import com.zalvoza.core.data.model.habits.OnboardingActionType;

import d1.h_2;

import app.habits.HabitListItem;

import java.util.Arrays;
import java.util.List;

import k0.i_2;

import app.buttons.TitleTextKt;

public abstract class HabitItemList {
  public static final void ItemList(i_2 modifier, List items, A_2 listState, HabitListListener listener, X.m_2 composer, int changed, int defaultMask) {
    s_2.i(items, "items");
    s_2.i(listState, "listState");
    s_2.i(listener, "listener");
    X.m_2 restartComposer = composer.t(856166627);
    // Bit 1 of defaultMask means no modifier was given, so i_2.a_5 replaces whatever was passed.
    i_2 resolvedModifier = (defaultMask & 1) != 0 ? i_2.a_5 : modifier;
    // changed >> 3 & 0x70 moves the caller's 0x380 slot down into 0x70, so 0x180 becomes 0x30, and
    // 0x6000 is then added.
    C.b_2.a(SizeKt.e(resolvedModifier, 0.0F, 1, null), listState, null, false, B.b_2.a.n(h_2.l(0)), null, null, false, content -> buildItems(items, listener, (x_2) content), restartComposer, changed >> 3 & 0x70 | 0x6000, 236);
    Y0_2 scope = restartComposer.A();
    if (scope != null) {
      // The restart lambda captures the resolved modifier, while defaultMask is passed on
      // unchanged.
      i_2 capturedModifier = resolvedModifier;
      scope.a((nextComposer, nextChanged) -> renderItemList(capturedModifier, items, listState, listener, changed, defaultMask, (X.m_2) nextComposer, (Integer) nextChanged));
    }
  }

  private static final N_2 buildItems(List items, HabitListListener listener, x_2 lazyColumn) {
    s_2.i(items, "$items");
    s_2.i(listener, "$listener");
    s_2.i(lazyColumn, "$this$LazyColumn");
    // Keys come from getItemId(), so two entries with the same id share a key.
    l_2 key = element -> key((HabitListItem) element);
    // Every entry gets a null content type from NullItemKey.
    l_2 contentType = NullItemKey.INSTANCE;
    // The size is read once here, and the key, type and content lookups all index into this same
    // items list.
    lazyColumn.a(items.size(), new ItemKeyLookup(key, items), new ItemTypeLookup(contentType, items), f0.c_2.c(-632812321, true, new ItemContent(items, listener)));
    return N_2.a;
  }

  private static final Object key(HabitListItem item) {
    s_2.i(item, "item");
    return item.getItemId();
  }

  private static final N_2 renderItemList(i_2 modifier, List items, A_2 listState, HabitListListener listener, int changed, int defaultMask, X.m_2 composer, int composerChanged) {
    s_2.i(items, "$items");
    s_2.i(listState, "$listState");
    s_2.i(listener, "$listener");
    // Restart path: same arguments, with bit 1 set in changed through M0_2.a.
    ItemList(modifier, items, listState, listener, composer, M0_2.a(changed | 1), defaultMask);
    return N_2.a;
  }

  /**
   * Built only for OnboardingItem entries, so the cast in onViewClick holds; when the entry has a
   * null action type, the tap is ignored.
   */
  static final class ActionClickHandler implements l_2 {
    final HabitListItem item;
    final HabitListListener listener;

    ActionClickHandler(HabitListItem item, HabitListListener listener) {
      this.item = item;
      this.listener = listener;
    }

    public final void onViewClick(View view) {
      s_2.i(view, "view");
      OnboardingActionType type = ((HabitListItem.OnboardingItem) item).getType();
      if (type != null) {
        listener.onActionClick(view, type);
      }
    }

    @Override
    public Object invoke(Object o) {
      onViewClick((View) o);
      return N_2.a;
    }
  }

  /**
   * Built only in the HabitItem branch; it forwards the tapped view and the entry's HabitTask to
   * onTaskClick.
   */
  static final class ViewClickHandler implements l_2 {
    final HabitListListener listener;
    final HabitListItem item;

    ViewClickHandler(HabitListListener listener, HabitListItem item) {
      this.listener = listener;
      this.item = item;
    }

    public final void onViewClick(View view) {
      s_2.i(view, "view");
      listener.onTaskClick(view, ((HabitListItem.HabitItem) item).getHabitTask());
    }

    @Override
    public Object invoke(Object o) {
      onViewClick((View) o);
      return N_2.a;
    }
  }

  /**
   * Sends the HabitItem's task id to onHabitIdClick, with no view argument.
   */
  static final class IdClickHandler implements a_2 {
    final HabitListListener listener;
    final HabitListItem item;

    IdClickHandler(HabitListListener listener, HabitListItem item) {
      this.listener = listener;
      this.item = item;
    }

    public final void onIdClick() {
      listener.onHabitIdClick(((HabitListItem.HabitItem) item).getHabitTask().getId());
    }

    @Override
    public Object invoke() {
      onIdClick();
      return N_2.a;
    }
  }

  public static final class NullItemKey extends u_2 implements l_2 {
    public static final NullItemKey INSTANCE = new NullItemKey();

    public NullItemKey() {
      super(1);
    }

    @Override
    public final Void invoke(Object obj) {
      return null;
    }
  }

  /**
   * Maps a list index to a key: for index 2 it returns keyFn applied to items.get(2), and an
   * out-of-range index fails in List.get.
   */
  public static final class ItemKeyLookup extends u_2 implements l_2 {
    final l_2 keyFn;
    final List items;

    public ItemKeyLookup(l_2 keyFn, List items) {
      super(1);
      this.keyFn = keyFn;
      this.items = items;
    }

    public final Object keyAt(int index) {
      return keyFn.invoke(items.get(index));
    }

    @Override
    public Object invoke(Object obj) {
      return keyAt(((Number) obj).intValue());
    }
  }

  /**
   * Uses the same index mapping as ItemKeyLookup, but through typeFn.
   */
  public static final class ItemTypeLookup extends u_2 implements l_2 {
    final l_2 typeFn;
    final List items;

    public ItemTypeLookup(l_2 typeFn, List items) {
      super(1);
      this.typeFn = typeFn;
      this.items = items;
    }

    public final Object typeAt(int index) {
      return typeFn.invoke(items.get(index));
    }

    @Override
    public Object invoke(Object obj) {
      return typeAt(((Number) obj).intValue());
    }
  }

  /**
   * Row body with four arguments, called once per index with the item scope, the index, the
   * composer and its changed flags.
   */
  public static final class ItemContent extends u_2 implements r_2 {
    final List items;
    final HabitListListener listener;

    public ItemContent(List items, HabitListListener listener) {
      super(4);
      this.items = items;
      this.listener = listener;
    }

    public final void renderItem(C.c_2 $this$items, int index, X.m_2 composer, int changed) {
      int changed2 = changed;
      // The scope and index bits are filled in only when the caller left those slots at zero;
      // otherwise the caller's bits stand.
      if ((changed & 6) == 0) {
        changed2 |= composer.S($this$items) ? 4 : 2;
      }
      if ((changed & 0x30) == 0) {
        changed2 |= composer.h(index) ? 32 : 16;
      }
      // Skipping needs changed2 & 0x93 to equal 146 (0x80|0x10|0x02). With changed 0 and both
      // checks false, changed2 is 18, which lacks 0x80, so the row is rendered.
      if ((changed2 & 0x93) == 146 && composer.w()) {
        composer.C();
        return;
      }
      if (p_2.H()) {
        p_2.Q(-632812321, changed2, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
      }
      HabitListItem item = (HabitListItem) items.get(index);
      // Each branch wraps its row in its own T/I pair with a distinct key, nested inside this
      // outer group.
      composer.T(691078225);
      if (item instanceof HabitListItem.TitleItem) {
        composer.T(160840962);
        TitleTextKt.TitleText(null, ((HabitListItem.TitleItem) item).getTitle(), null, composer, 0, 5);
        composer.I();
      } else if (item instanceof HabitListItem.OnboardingItem) {
        composer.T(691197109);
        V_2 stringCompanion = V_2.a;
        // The resource format string is filled with the item id, and the result becomes the row's
        // layoutId.
        String formatString = j_2.a(2132017679, composer, 0);
        Object[] formatArgs = new Object[1];
        formatArgs[0] = ((HabitListItem.OnboardingItem) item).getItemId();
        String format = String.format(formatString, Arrays.copyOf(formatArgs, formatArgs.length));
        s_2.h(format, "format(...)");
        HabitDotRowKt.HabitDotRow(format, (HabitListItem.OnboardingItem) item, new ActionClickHandler(item, listener), composer, 64);
        composer.I();
      } else if (item instanceof HabitListItem.StepsItem) {
        composer.T(691626552);
        HabitTaskViews.TaskItem(((HabitListItem.StepsItem) item).getHabitTask(), ((HabitListItem.StepsItem) item).getDotUiType(), composer, 72);
        composer.I();
      } else if (item instanceof HabitListItem.HabitItem) {
        composer.T(160862856);
        HabitTaskItemKt.habitTaskItem(((HabitListItem.HabitItem) item).getHabitTask(), ((HabitListItem.HabitItem) item).getDotUiType(), new ViewClickHandler(listener, item), new IdClickHandler(listener, item), composer, 72);
        composer.I();
      } else {
        // Any other entry type closes its group and then throws t_2.
        composer.T(160840178);
        composer.I();
        throw new t_2();
      }
      composer.I();
      if (p_2.H()) {
        p_2.P();
      }
    }

    @Override
    public Object o(Object obj, Object p2, Object obj2, Object obj3) {
      // Unboxes the index and flags from Number before rendering.
      renderItem((C.c_2) obj, ((Number) p2).intValue(), (X.m_2) obj2, ((Number) obj3).intValue());
      return N_2.a;
    }

  }

}
