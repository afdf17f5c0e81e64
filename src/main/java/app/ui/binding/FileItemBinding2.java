package app.ui.binding;

import android.view.View;

import com.weldenex.myfilemanage.mediaFile.FileItemInfo;

import androidx.databinding.eeeewwwwqqwqwqwwqeqeqeeeeqqqqewwwewq_2;

/**
 * Holds only the fileItem variable and no views. It passes 0 to the base constructor.
 */
public abstract class FileItemBinding2 extends eeeewwwwqqwqwqwwqeqeqeeeeqqqqewwwewq_2 {

    public FileItemInfo fileItem;
    public FileItemBinding2(View _root, Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
    }
}
