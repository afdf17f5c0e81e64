/*
 * Serves as the group-click listener for expandable lists on two screens, forwarding to a static
 * handler on either CleanScanResultAct or CleanShowImgAct; it holds no target object, only the id.
 */
package com.weldenex.myfilemanage.cleanScanResult;

import android.view.View;
import android.widget.ExpandableListView;

import com.weldenex.myfilemanage.cleanShowImg.CleanShowImgAct;

public final class CleanScanGroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final int clickId;

    public CleanScanGroupClickListener(int clickId) {
        this.clickId = clickId;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // The handler's boolean is returned unchanged, and by the ExpandableListView contract true
        // marks the click as handled, which stops the list's own expand or collapse. Id 0 picks
        // the scan result screen and any other id the image screen.
        switch (clickId) {
            case 0:
                return CleanScanResultAct.onScanResultGroupClick(parent, v, groupPosition, id);
            default:
                return CleanShowImgAct.onShowImgGroupClick(parent, v, groupPosition, id);
        }
    }
}
