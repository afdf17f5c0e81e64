/*
 * Concrete binding for a tabbed screen. It maps a pager, a radio group and two radio buttons by id
 * from the inflated root, hands them to the parent constructor, registers itself on the root view
 * and schedules one rebind. No variables are bound, so the flag word only tracks whether that
 * rebind is still pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weldenex.myfilemanage.R;

public final class MainTabBinding extends RadioGroupBinding {

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {

        return false;
    }

    public static final SparseIntArray viewIndexMap = new SparseIntArray();


    static {
        viewIndexMap.put(R.id.mMainPager, 1);
        viewIndexMap.put(R.id.mBottomGroup, 2);
        viewIndexMap.put(R.id.mCleanerMain, 3);
        viewIndexMap.put(R.id.mCleanerSetting, 4);
    }


    public long dirtyFlags = -1;


    public MainTabBinding(View view) {
        // mapBindings fills five slots: the root at index 0 and each id at the index given in
        // viewIndexMap, so mBottomGroup lands at 2 and mCleanerSetting at 4.
        this(view, ViewDataBinding.mapBindings(view, 5, null, viewIndexMap));
    }

    // Views of the layout, looked up once and indexed as in viewIndexMap
    private MainTabBinding(View view, Object[] bindings) {
        super(null, view, (RadioGroup) bindings[2], (RadioButton) bindings[3], (RadioButton) bindings[4], (ViewPager) bindings[1]);

        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to push into views, so a rebind only marks the bindings as clean.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * 绑定的所有值需求资源变更标记
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
