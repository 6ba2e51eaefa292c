/*
 * Exposes one drawable resource id as a compile-time constant.
 */
package app.workout.audio;

import com.zalvoza.lorlera.R;

public abstract class IconRes {

    public static final int iconResId = R.drawable.ic_do_first;
}
