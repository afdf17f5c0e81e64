/*
 * Dispatches the buttons of SureImgExampleDialog to its static try, sure and close handlers,
 * according to an id fixed for each listener instance.
 */
package com.weldenex.myfilemanage.dialog;

import android.view.View;

public final class SureImgExampleDialogClickListener implements View.OnClickListener {
    public final int clickId;
    public final SureImgExampleDialog dialog;

    public SureImgExampleDialogClickListener(SureImgExampleDialog dialog, int clickId) {
        this.clickId = clickId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Id 0 runs the try handler and id 1 the sure handler; any other id, such as 2, runs the
        // close handler.
        switch (clickId) {
            case 0:
                SureImgExampleDialog.handleTryClick(dialog, v);
                return;
            case 1:
                SureImgExampleDialog.handleSureClick(dialog, v);
                return;
            default:
                SureImgExampleDialog.handleCloseClick(dialog, v);
        }
    }
}
