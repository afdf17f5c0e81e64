/*
 * Forwards every click to the FragSetting it holds.
 */
package app.ui.binding;

import android.view.View;

import com.weldenex.myfilemanage.main.fragSetting.FragSetting;

public final class SettingClickHandler implements View.OnClickListener {
    public FragSetting fragSetting;

    public SettingClickHandler() {
    }

    @Override
    public void onClick(View view) {
        // fragSetting must be assigned before a click arrives, or this throws
        // NullPointerException.
        this.fragSetting.onClick(view);
    }
}
