package kotlin.jvm.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** The project's own helper: a drawable resource loaded for a context. */
public final class qqqwwwewwwewqewwwewqwqeqeqqcqqweq_2 {

    private qqqwwwewwwewqewwwewqwqeqeqqcqqweq_2() {
    }

    public static Drawable wqeqeqqcqweqwqewewwwewqqqqwww(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
