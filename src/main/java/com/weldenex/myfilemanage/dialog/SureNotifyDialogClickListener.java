/*
 * Routes SureNotifyDialog clicks to its static handlers. The dialog and id captured at
 * construction decide which handler each view's click reaches.
 */
package com.weldenex.myfilemanage.dialog;

import android.view.View;

public final class SureNotifyDialogClickListener implements View.OnClickListener {
    public final int clickId;
    public final SureNotifyDialog dialog;

    public SureNotifyDialogClickListener(SureNotifyDialog dialog, int clickId) {
        this.clickId = clickId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Ids 0 and 1 reach two separate handlers, handleSureClick and handleSureConfirm, despite
        // the similar names; any other id reaches the cancel handler.
        switch (clickId) {
            case 0:
                SureNotifyDialog.handleSureClick(dialog, v);
                return;
            case 1:
                SureNotifyDialog.handleSureConfirm(dialog, v);
                return;
            default:
                SureNotifyDialog.handleCancelClick(dialog, v);
        }
    }
}
