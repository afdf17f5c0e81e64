package adapters;

import android.widget.TextView;

/** Another name of {@link TextViewAdapter}. */
public class TextBindings {

    public static void setText(TextView view, CharSequence text) {
        TextViewAdapter.setText(view, text);
    }
}
