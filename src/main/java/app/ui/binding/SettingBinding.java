/*
 * Holds the settings screen views: version and about texts, plus language, feedback and share
 * rows, along with a FragSetting reference that can be set after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldenex.myfilemanage.main.fragSetting.FragSetting;

public abstract class SettingBinding extends ViewDataBinding {
    public final TextView aboutText;
    public final LinearLayout feedbackLayout;
    /**
     * Not final and not set by the constructor, so it stays null until assigned.
     */
    public FragSetting fragSetting;
    public final LinearLayout languageLayout;
    public final View root;
    public final LinearLayout shareLayout;
    public final TextView versionText;

    /**
     * The first view goes to ViewDataBinding and the second becomes the root field, so the two may
     * be different views.
     */
    public SettingBinding(Object obj, View view, View view2, TextView textView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView2) {
        super(view, 0, obj);
        this.root = view2;
        this.versionText = textView;
        this.languageLayout = linearLayout;
        this.feedbackLayout = linearLayout2;
        this.shareLayout = linearLayout3;
        this.aboutText = textView2;
    }
}
