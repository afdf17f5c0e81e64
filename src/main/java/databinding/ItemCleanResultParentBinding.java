package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.weldenex.myfilemanage.cleanScanResult.CleanScanResultInfo;

/** A group row of the scan result list: icon, check area and the row to tap; groupInfo fills it. */
public abstract class ItemCleanResultParentBinding extends ViewDataBinding {
    public final AppCompatImageView groupIcon;
    public final FrameLayout groupCheckView;
    public final LinearLayout groupClickView;
    public CleanScanResultInfo groupInfo;

    public ItemCleanResultParentBinding(Object bindingComponent, View root, AppCompatImageView groupIcon,
                                        FrameLayout groupCheckView, LinearLayout groupClickView) {
        super(root, 0, bindingComponent);
        this.groupIcon = groupIcon;
        this.groupCheckView = groupCheckView;
        this.groupClickView = groupClickView;
    }
}
