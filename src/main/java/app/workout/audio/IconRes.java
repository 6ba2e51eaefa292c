package app.workout.audio;

import com.zalvoza.R;

public abstract class IconRes {

    public static final int iconResId = R.drawable.ic_do_first;
}
