/*
 * Holds the cancel and sure buttons and the title and message texts shared by dialog bindings such
 * as ConfirmDialogBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    public final AppCompatButton cancelButton;
    public final TextView messageText;
    public final AppCompatButton sureButton;
    public final TextView titleText;

    /**
     * The two buttons come first and third and the two texts second and fourth, so swapping
     * same-typed arguments would compile but bind the wrong views.
     */
    public DialogButtonsBinding(Object obj, View view, AppCompatButton appCompatButton, TextView textView, AppCompatButton appCompatButton2, TextView textView2) {
        super(view, 0, obj);
        this.cancelButton = appCompatButton;
        this.messageText = textView;
        this.sureButton = appCompatButton2;
        this.titleText = textView2;
    }
}
