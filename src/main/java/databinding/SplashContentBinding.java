/*
 * Holds the splash screen's progress bar and a settable SplashModel for a concrete binding to fill
 * in.
 */
package databinding;

import android.view.View;

import com.weldenex.myfilemanage.splash.SplashModel;
import com.weldenex.myfilemanage.view.CleanerSeekBar;

import androidx.databinding.ViewDataBinding;

public abstract class SplashContentBinding extends ViewDataBinding {
    public final CleanerSeekBar progressBar;
    public SplashModel splashModel;

    public SplashContentBinding(Object obj, View view, CleanerSeekBar cleanerSeekBar) {
        // Unlike the other bindings here, this passes 1 rather than 0 to ViewDataBinding.
        super(view, 1, obj);
        this.progressBar = cleanerSeekBar;
    }
}
