package adapters;

import android.text.Spanned;
import android.widget.TextView;

/** The text binding adapter: sets a TextView's text only when it differs from what it shows. */
public class TextViewAdapter {

    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) return;
        if (text instanceof Spanned) {
            if (text.equals(oldText)) return;
        } else if (text != null && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }
}
