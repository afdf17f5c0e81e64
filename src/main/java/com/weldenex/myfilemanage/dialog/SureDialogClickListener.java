/*
 * Binds SureDialog's buttons to its static confirm and cancel handlers through a single listener
 * class keyed by an id.
 */
package com.weldenex.myfilemanage.dialog;

import android.view.View;

public final class SureDialogClickListener implements View.OnClickListener {
    public final int clickId;
    public final SureDialog dialog;

    public SureDialogClickListener(SureDialog dialog, int clickId) {
        this.clickId = clickId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only id 0 confirms; any other id cancels.
        switch (clickId) {
            case 0:
                SureDialog.handleConfirmClick(dialog, v);
                return;
            default:
                SureDialog.handleCancelClick(dialog, v);
        }
    }
}
