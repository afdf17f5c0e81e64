/*
 * Abstract data-binding base for a clean-status screen that keeps the status icon and Lottie
 * animation view handed in by a subclass, plus a model field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.weldenex.myfilemanage.cleanStatus.CleanStatusModel;

public abstract class ActCleanStatusBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;

    public final AppCompatImageView statusIcon;
    /**
     * Not final and not set here; it stays null until something assigns it.
     */
    public CleanStatusModel model;
    public ActCleanStatusBinding(Object _bindingComponent, View _root, AppCompatImageView statusIcon, LottieAnimationView animationView) {
        super(_root, 2, _bindingComponent);
        this.statusIcon = statusIcon;
        this.animationView = animationView;
    }
}
