/*
 * Abstract binding base with no view fields; it exposes only a file item, which stays null until
 * assigned.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldenex.myfilemanage.mediaFile.FileItemInfo;

public abstract class ItemCleanShowImgChildInnerBinding extends ViewDataBinding {

	public ItemCleanShowImgChildInnerBinding(View root, Object dataBindingTag) {
		super(root, 0, dataBindingTag);
	}

	public FileItemInfo fileItem;
}
