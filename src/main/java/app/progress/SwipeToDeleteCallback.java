/*
 * Lets a RecyclerView row be swiped in direction 4 to delete it, handing the row's adapter
 * position to a caller-supplied action. While a row is dragged left, onChildDraw paints a colour
 * fill over the uncovered strip and draws an icon layout near the row's right edge before the
 * default row movement. The colour and margin are set once in the constructor, but the icon layout
 * is inflated again on every draw.
 */
package app.progress;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.dialog.DensityUtils;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvoza.lorlera.app.CoPilotApplication;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
    private ColorDrawable background;
    private final Function1<? super Integer, Unit> deleteAction;
    private final float iconMarginPx;

    public SwipeToDeleteCallback(Function1<? super Integer, Unit> function1) {
        // Sets no drag directions and swipe direction 4, and getMovementFlags must report the
        // same.
        super(0, 4);
        Intrinsics.checkNotNullParameter(function1, "deleteItemAction");
        this.deleteAction = function1;
        this.background = new ColorDrawable(ContextCompat.getColor(CoPilotApplication.Companion.getInstance().getApplicationContext(), 2131099754));
        this.iconMarginPx = DensityUtils.dpToPx(16.0f);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The action gets the position and must remove the item itself, since nothing here changes
        // the adapter.
        this.deleteAction.invoke(Integer.valueOf(viewHolder.getAdapterPosition()));
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Swipe direction 4, as set in the constructor, packed in the swipe state's byte of the
        // flags (a bare 4 would only be the idle state's flag, and no row could be swiped).
        return makeMovementFlags(0, 4);
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // A position of -1 means the holder has no adapter position, so nothing is drawn, not even
        // the default translation from super.
        if (viewHolder.getAdapterPosition() == -1) {
            return;
        }
        View view = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // Delete icon layout, measured to the item's height.
        View inflate = LayoutInflater.from(CoPilotApplication.Companion.getInstance().getApplicationContext()).inflate(2131558734, null);
        // Width mode 0 is unspecified, so the layout takes its natural width, while height mode
        // 1073741824 is exact.
        inflate.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(view.getHeight(), 1073741824));
        inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
        if (dX < 0.0f) {
            // Swiping left: fill the uncovered area and draw the icon at its right edge.
            this.background.setBounds(view.getRight() + ((int) dX), view.getTop(), view.getRight(), view.getBottom());
            this.background.draw(canvas);
            // For a row ending at x=1080, a margin of 48 px and a 96 px icon, the left edge is
            // 1080-48-96=936. The top centres the icon, which gives 0 offset when it was measured
            // to the row height.
            int iconLeft = (view.getRight() - ((int) this.iconMarginPx)) - inflate.getMeasuredWidth();
            int iconTop = view.getTop() + ((view.getHeight() - inflate.getMeasuredHeight()) / 2);
            canvas.save();
            canvas.translate(iconLeft, iconTop);
            inflate.draw(canvas);
            canvas.restore();
        } else {
            // Empty bounds mean a right swipe or a resting row shows no fill.
            this.background.setBounds(0, 0, 0, 0);
            this.background.draw(canvas);
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(target, "target");
        // Returns true without moving any data, and the flags set no drag direction.
        return true;
    }
}
