/*
 * Binds a splash layout so its progress bar follows an integer LiveData taken from splashModel.
 * executeBindings registers that LiveData in observer slot 0 and copies its current value into the
 * bar. When the LiveData changes, onFieldChange sets dirty bit 0 and returns true, which makes
 * ViewDataBinding run executeBindings again. invalidateAll sets bit 2 to force a full pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.weldenex.myfilemanage.R;
import com.weldenex.myfilemanage.splash.SplashModel;
import com.weldenex.myfilemanage.view.CleanerSeekBar;

import databinding.SplashContentBinding;

public final class SplashBinding extends SplashContentBinding {
    public long dirtyFlags;

    public final FrameLayout rootLayout;

    /**
     * No id map is passed, so both slots come from binding tags: slot 0 is the FrameLayout root
     * and slot 1 is the seek bar.
     */
    public SplashBinding(final View root) {
        // Views are looked up once from the layout's binding tags
        this(root, mapBindings(root, 2, null, null));
    }

    private SplashBinding(final View root, final Object[] bindings) {
        super(null, root, (CleanerSeekBar) bindings[1]);
        this.dirtyFlags = -1L;
        this.progressBar.setTag((Object)null);
        final FrameLayout root2 = (FrameLayout)bindings[0];
        (this.rootLayout = root2).setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long flags = 0L;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Progress stays 0 when the model, its LiveData or the LiveData's value is null.
        int n = 0;
        final SplashModel splashModel = this.splashModel;
        if ((flags & 0x7L) != 0x0L) {
            Integer value = null;
            final androidx.lifecycle.LiveData<?> process;
            if (splashModel != null) {
                process = splashModel.getProcess();
            } else {
                process = null;
            }
            // Passing null drops any earlier registration in slot 0, so a cleared model no longer
            // drives the bar.
            updateLiveDataRegistration(0, process);
            if (process != null) {
                value = (Integer)process.getValue();
            }
            if (value != null) {
                n = value;
            }
        }
        if ((flags & 0x7L) != 0x0L) {
            final ProgressBar progressBar = this.progressBar;
            // For example, a value of 45 with the bar at 30 calls setProgress(45); with the bar
            // already at 45, nothing is written.
            if (n != progressBar.getProgress()) {
                progressBar.setProgress(n);
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 (value 4) falls inside mask 0x7, so the next executeBindings re-reads the
            // LiveData.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        Label_0029: {
            // Only local field 0, the process LiveData, with property id 0 sets bit 0; any other
            // pair returns false and changes nothing.
            if (n == 0) {
                final androidx.lifecycle.LiveData<?> process = (androidx.lifecycle.LiveData<?>)o;
                if (n2 == 0) {
                    break Label_0029;
                }
            }
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
            return true;
        }
    }
}
