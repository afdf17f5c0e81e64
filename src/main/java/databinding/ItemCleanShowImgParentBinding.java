package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldenex.myfilemanage.cleanShowImg.CleanShowImgInfo;

/** A date row of the image list: its time text, filled from info. */
public abstract class ItemCleanShowImgParentBinding extends ViewDataBinding {
    public final TextView timeText;
    public CleanShowImgInfo info;

    public ItemCleanShowImgParentBinding(Object bindingComponent, View root, TextView timeText) {
        super(root, 0, bindingComponent);
        this.timeText = timeText;
    }
}
