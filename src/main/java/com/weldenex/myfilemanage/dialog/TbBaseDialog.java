/*
 * A DialogFragment base whose subclasses set the layout id, style, size and outside-tap rule,
 * normally in onCreate. onCreate applies the style with no title, onCreateView inflates the layout
 * by data binding and keeps the binding for subclasses, and onStart applies the outside-tap rule,
 * a transparent background and the stored size. A setter called after the matching step has no
 * effect until that step runs again.
 */
package com.weldenex.myfilemanage.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/** 弹窗基类：子类给出布局 id，尺寸、样式和点外部是否消失在 onCreate 里设置 */
public class TbBaseDialog extends DialogFragment {
    private int layoutId;
    private ViewDataBinding dialogBinding;
    /**
     * 0 leaves the theme to DialogFragment's default.
     */
    private int style;
    /**
     * Both WRAP_CONTENT unless a subclass sets pixel sizes, so the window fits its layout.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean touchOutside = true;

    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public ViewDataBinding getDialogBinding() {
        return dialogBinding;
    }

    public void setMyStyle(int style) {
        this.style = style;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTouchOutside(boolean touchOutside) {
        this.touchOutside = touchOutside;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the style current at this call, so setMyStyle must run before super.onCreate.
        setStyle(STYLE_NO_TITLE, style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // layoutId must already be set, as SureDialog does in onCreate.
        dialogBinding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        return dialogBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists from onStart, so size and background are applied here rather than
        // earlier.
        if (getDialog() == null) return;
        getDialog().setCanceledOnTouchOutside(touchOutside);
        Window window = getDialog().getWindow();
        if (window != null) {
            // Replaces the window's default background, so only the layout draws.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(width, height);
        }
    }
}
