/*
 * Abstract holder for the three views of a calendar layout: a header view, the calendar widget and
 * the relative layout around them. A concrete subclass finds the views and passes them to the
 * constructor, which keeps each one in a final public field that callers read directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CalendarLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View calendarHeader;
    @NonNull
    public final com.kizitonwose.calendar.view.CalendarView calendar;
    @NonNull
    public final android.widget.RelativeLayout calendarContainer;

    protected CalendarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View calendarHeader
        , com.kizitonwose.calendar.view.CalendarView calendar
        , android.widget.RelativeLayout calendarContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarHeader = calendarHeader;
        this.calendar = calendar;
        this.calendarContainer = calendarContainer;
    }

}
