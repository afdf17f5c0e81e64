/*
 * Forwards item clicks from two recycler adapters to their static handlers. Each listener carries
 * the adapter and the item position captured when it was built, so the handler acts on that stored
 * position.
 */
package com.weldenex.myfilemanage.cleanScanResult;

import android.view.View;

import com.weldenex.myfilemanage.adapter.TbRecyclerAdapter;

public final class CleanScanResultAdapterClickListener implements View.OnClickListener {
    public final int clickId;
    /**
     * Typed as Object so one class can hold either adapter; each branch casts it, and a target of
     * the wrong type for the id throws ClassCastException.
     */
    public final Object target;
    public final int position;

    public CleanScanResultAdapterClickListener(Object target, int position, int clickId) {
        this.clickId = clickId;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Ids 0 and 1 expect a CleanScanResultAdapter and call its group click and group check
        // handlers; any other id expects a TbRecyclerAdapter and calls its image select handler.
        switch (clickId) {
            case 0:
                CleanScanResultAdapter.onGroupClick((CleanScanResultAdapter) target, position, v);
                return;
            case 1:
                CleanScanResultAdapter.onGroupCheckClick((CleanScanResultAdapter) target, position, v);
                return;
            default:
                TbRecyclerAdapter.onImgSelectAction((TbRecyclerAdapter) target, position, v);
        }
    }
}
