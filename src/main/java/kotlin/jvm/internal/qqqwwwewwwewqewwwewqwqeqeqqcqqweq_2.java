package kotlin.jvm.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** The app's own resource helper under an obfuscated name, called by the bindings. */
public final class qqqwwwewwwewqewwwewqwqeqeqqcqqweq_2 {

    private qqqwwwewwwewqewwwewqwqeqeqqcqqweq_2() {
    }

    /** The drawable {@code id}, themed for {@code context}. */
    public static Drawable wqeqeqqcqweqwqewewwwewqqqqwww(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
