/*
 * Forwards each setText call unchanged to TextViewAdapter, with the same view and text.
 */
package app.ui.binding;

import android.widget.TextView;

import adapters.TextViewAdapter;

/** Another name of {@link TextViewAdapter}. */
public class TextBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        TextViewAdapter.setText(view, text);
    }
}
