/*
 * Dispatches title-bar clicks in a fragment to static BaseTitleFragment handlers, passing along
 * the fragment held at construction and the clicked view.
 */
package com.weldenex.myfilemanage.base;

import android.view.View;

public final class BaseTitleFragmentClickListener implements View.OnClickListener {
    public final int clickId;
    public final BaseTitleFragment fragment;

    public BaseTitleFragmentClickListener(BaseTitleFragment fragment, int clickId) {
        this.clickId = clickId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The id mapping differs from BaseTitleActClickListener: 0 is right text, 1 is right
        // image, and every other value is the back icon, so the same id picks different handlers
        // in the two classes.
        switch (clickId) {
            case 0:
                BaseTitleFragment.onRightTextClick(fragment, v);
                return;
            case 1:
                BaseTitleFragment.onRightImgClick(fragment, v);
                return;
            default:
                BaseTitleFragment.onBackIconClick(fragment, v);
        }
    }
}
