package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/**
 * The bindings' own base: ViewDataBinding under the names the bindings call and override.
 * Each pair below is one member under two names. A binding overrides one of the two, and a call to
 * either name reaches that override.
 */
public abstract class eeeewwwwqqwqwqwwqeqeqeeeeqqqqewwwewq_2 extends ViewDataBinding {

    /** mContainingBinding under its other name. */
    public ViewDataBinding cqcccccqqcqweqwqewccqweq;

    protected eeeewwwwqqwqwqwwqeqeqeeeeqqqqewwwewq_2(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    @Override
    protected ViewDataBinding containingBinding() {
        return mContainingBinding != null ? mContainingBinding : cqcccccqqcqweqwqewccqweq;
    }

    /** mapBindings */
    public static Object[] cqcccccqqcqweqwqewccqweq(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(root, numBindings, includes, viewsWithIds);
    }

    /** safeUnbox */
    public static boolean eeeewwwwqqwqwqwwqeqeqeeeeqqqqewwwewq(Boolean boxed) {
        return safeUnbox(boxed);
    }

    @Override
    protected void executeBindings() {
        ccqweqqqqqqcqqweqqqqwwwqqqq();
    }

    /** executeBindings */
    public void ccqweqqqqqqcqqweqqqqwwwqqqq() {
        executeBindings();
    }

    @Override
    public void invalidateAll() {
        eeeeqqqqqweqcqweqwqcqqweqqqqqqqwqwqw();
    }

    /** invalidateAll */
    public void eeeeqqqqqweqcqweqwqcqqweqqqqqqqwqwqw() {
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        return qqqwwwewwwewqewwwewqwqeqeqqcqqweq();
    }

    /** hasPendingBindings */
    public boolean qqqwwwewwwewqewwwewqwqeqeqqcqqweq() {
        return hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return eeeeweqweqweeeeeqcqqweqqweqcqweqwcqwwwwwqeqeq(localFieldId, fieldId, object);
    }

    /** onFieldChange */
    public boolean eeeeweqweqweeeeeqcqqweqqweqcqweqwcqwwwwwqeqeq(int localFieldId, int fieldId, Object object) {
        return onFieldChange(localFieldId, fieldId, object);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        eeeeqcqweqwqewweqweqweewwwewqqweqcqweqwqcqweqwqewweqweqwe(lifecycleOwner);
    }

    /** setLifecycleOwner */
    public void eeeeqcqweqwqewweqweqweewwwewqqweqcqweqwqcqweqwqewweqweqwe(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /** requestRebind */
    public void weqweqweqqqqwqeqeqwwwwqweqcqweqw() {
        requestRebind();
    }

    /** executePendingBindings */
    public void eeeeewwwewqeeeewwwwqcqweqwqew() {
        executePendingBindings();
    }

    /** updateLiveDataRegistration */
    protected boolean qqqqccccqqqwwwccqweqqcqqweqccccqqqqweqweqwewwwwcq(int localFieldId, LiveData<?> observable) {
        return updateLiveDataRegistration(localFieldId, observable);
    }
}
