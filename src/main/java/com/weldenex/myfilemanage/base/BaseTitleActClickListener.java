/*
 * Routes a click on one of an activity's title-bar views to a static handler on BaseTitleAct. The
 * integer id fixed at construction picks the handler, so one listener class serves several views.
 */
package com.weldenex.myfilemanage.base;

import android.view.View;

public final class BaseTitleActClickListener implements View.OnClickListener {
    public final int clickId;
    public final BaseTitleAct act;

    public BaseTitleActClickListener(BaseTitleAct act, int clickId) {
        this.clickId = clickId;
        this.act = act;
    }

    @Override
    public final void onClick(View v) {
        // Id 0 goes to the right image handler and 1 to the back icon; any other value, such as 2,
        // goes to the right text handler.
        switch (clickId) {
            case 0:
                BaseTitleAct.onRightImgClick(act, v);
                return;
            case 1:
                BaseTitleAct.onBackIconClick(act, v);
                return;
            default:
                BaseTitleAct.onRightTextClick(act, v);
        }
    }
}
