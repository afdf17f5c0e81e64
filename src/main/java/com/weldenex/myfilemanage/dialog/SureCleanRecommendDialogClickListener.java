/*
 * Lets one listener class serve every button of SureCleanRecommendDialog. Each instance keeps the
 * dialog and a fixed id, and a click calls the static dialog handler that the id selects, passing
 * the clicked view.
 */
package com.weldenex.myfilemanage.dialog;

import android.view.View;

public final class SureCleanRecommendDialogClickListener implements View.OnClickListener {
    public final int clickId;
    public final SureCleanRecommendDialog dialog;

    public SureCleanRecommendDialogClickListener(SureCleanRecommendDialog dialog, int clickId) {
        this.clickId = clickId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Ids 0 to 3 select the first through fourth recommendation handlers in order, so id 2
        // reaches the third; every other id, including negatives, reaches the close handler.
        switch (clickId) {
            case 0:
                SureCleanRecommendDialog.onFirstRecommendClick(dialog, v);
                return;
            case 1:
                SureCleanRecommendDialog.onSecondRecommendClick(dialog, v);
                return;
            case 2:
                SureCleanRecommendDialog.onThirdRecommendClick(dialog, v);
                return;
            case 3:
                SureCleanRecommendDialog.onFourthRecommendClick(dialog, v);
                return;
            default:
                SureCleanRecommendDialog.onCloseButtonClick(dialog, v);
        }
    }
}
