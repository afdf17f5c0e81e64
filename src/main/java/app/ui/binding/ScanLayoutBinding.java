/*
 * Abstract binding base for a scan screen. It holds a scan icon, a loading icon, a status text and
 * a frame, and it leaves a CleanScanModel slot open. It tells ViewDataBinding to track two local
 * observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.weldenex.myfilemanage.cleanScan.CleanScanModel;

public abstract class ScanLayoutBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The constructor does not set this, so it stays null until something assigns it.
     */
    public CleanScanModel scanModel;

    public final AppCompatImageView scanIcon;

    public final AppCompatImageView scanLoadingIcon;

    public final TextView statusText;

    public final FrameLayout scanFrame;

    /**
     * Parameter names differ from the fields: mScanImg goes to scanIcon and mScanLoading goes to
     * scanLoadingIcon.
     */
    public ScanLayoutBinding( Object _bindingComponent,  View _root,  AppCompatImageView mScanImg,  AppCompatImageView mScanLoading,  TextView statusText,  FrameLayout scanFrame) {
        super( _root, 2, _bindingComponent);
        this.scanIcon = mScanImg;
        this.scanLoadingIcon = mScanLoading;
        this.statusText = statusText;
        this.scanFrame = scanFrame;
    }
}
