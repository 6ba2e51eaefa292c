package app.ui.theme2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public abstract class ThemeUtils {
    /**
     * Order matters: getThemeResourceId reads index 0 as android:theme and index 1 as its
     * fallback.
     */
    private static final int[] THEME_ATTRS = new int[] {
            android.R.attr.theme, R.attr.theme
    };

    private static final int[] TEXT_ATTRS = new int[] {
            R.attr.materialThemeOverlay
    };

    private static int getThemeResourceId(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int id = ta.getResourceId(0, 0);
        // Fall back to the second attribute if the first is unset
        int fallbackId = ta.getResourceId(1, 0);
        // Both ids are read before recycling because the TypedArray must not be used after
        // recycle.
        ta.recycle();
        // An id of 0 means unset, so the fallback is only used when android:theme is absent.
        return id == 0 ? fallbackId : id;
    }

    /**
     * Resolves the resource id of the single attribute in {@code TEXT_ATTRS}, using the given
     * default style attribute and resource.
     */
    private static int getTextAppearanceResourceId(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        // The default style attribute and resource supply the value when attrs do not set it. 0
        // means none was found.
        TypedArray ta = context.obtainStyledAttributes(attrs, TEXT_ATTRS, defStyleAttr, defStyleRes);
        int id = ta.getResourceId(0, 0);
        ta.recycle();
        return id;
    }

    /**
     * Wraps the context with the style resolved from the given {@link AttributeSet}, and applies
     * the theme attribute on top of it if one is set.
     */
    public static Context wrapWithStyle(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        int textAppearance = getTextAppearanceResourceId(context, attrs, defStyleAttr, defStyleRes);
        boolean styleIsNotAlreadyApplied =
                !(context instanceof ContextThemeWrapper) || ((ContextThemeWrapper) context).getThemeResId() != textAppearance;
        // Don't wrap again if the context already carries this style.
        if (textAppearance != 0 && styleIsNotAlreadyApplied) {
            Context wrapped = new ContextThemeWrapper(context, textAppearance);
            // The theme is read from the original context and applied with force, so it overrides
            // values from the wrapped style.
            int theme = getThemeResourceId(context, attrs);
            if (theme != 0) {
                wrapped.getTheme().applyStyle(theme, true);
            }
            return wrapped;
        }

        return context;
    }
}
