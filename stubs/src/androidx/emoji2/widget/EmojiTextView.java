// Stand-in for androidx.emoji2:emoji2-views' EmojiTextView (served by no registry here): a plain
// TextView, which draws emoji with the platform font.
package androidx.emoji2.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * No EmojiCompat filter or transformation is attached here, unlike emoji2's class.
 */
public class EmojiTextView extends AppCompatTextView {
    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
