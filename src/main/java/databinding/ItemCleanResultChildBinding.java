package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldenex.myfilemanage.mediaFile.FileItemInfo;

/** A file row of the scan result list: name, size and check box of fileItem. */
public abstract class ItemCleanResultChildBinding extends ViewDataBinding {
    public final TextView fileName;
    public final TextView fileSize;
    public final CheckBox fileCheck;
    protected FileItemInfo mFileItem;

    public ItemCleanResultChildBinding(Object bindingComponent, View root, TextView fileName, TextView fileSize,
                                       CheckBox fileCheck) {
        super(root, 0, bindingComponent);
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileCheck = fileCheck;
    }

    public FileItemInfo getFileItem() {
        return mFileItem;
    }

    /** Shows fileItem on the next rebind. */
    public abstract void setFileItem(FileItemInfo fileItem);
}
