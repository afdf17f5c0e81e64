/*
 * Abstract data-binding base that holds only a FileItemInfo field, null until set, and keeps no
 * view references.
 */
package app.ui.binding;

import android.view.View;

import com.weldenex.myfilemanage.mediaFile.FileItemInfo;

import androidx.databinding.ViewDataBinding;

public abstract class FileItemBinding2 extends ViewDataBinding {

    public FileItemInfo fileItem;
    public FileItemBinding2(View _root, Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
    }
}
