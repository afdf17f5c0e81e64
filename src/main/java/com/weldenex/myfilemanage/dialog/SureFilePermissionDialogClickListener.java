/*
 * Routes clicks in SureFilePermissionDialog to its static grant, try, try link and close handlers,
 * picked by the id stored with the dialog when the listener is created.
 */
package com.weldenex.myfilemanage.dialog;

import android.view.View;

public final class SureFilePermissionDialogClickListener implements View.OnClickListener {
    public final int clickId;
    public final SureFilePermissionDialog dialog;

    public SureFilePermissionDialogClickListener(SureFilePermissionDialog dialog, int clickId) {
        this.clickId = clickId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Ids 0, 1 and 2 map to grant, try and try link; every other id, for example 3, closes the
        // dialog, so an added button id needs its own case ahead of the default.
        switch (clickId) {
            case 0:
                SureFilePermissionDialog.handleGrantClick(dialog, v);
                return;
            case 1:
                SureFilePermissionDialog.handleTryClick(dialog, v);
                return;
            case 2:
                SureFilePermissionDialog.handleTryLinkClick(dialog, v);
                return;
            default:
                SureFilePermissionDialog.handleCloseClick(dialog, v);
        }
    }
}
