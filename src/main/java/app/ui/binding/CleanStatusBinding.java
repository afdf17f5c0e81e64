/*
 * Binds a clean-status screen to a CleanStatusModel. The constructor maps the inflated view tree
 * into seven slots, keeps the text, the two frames and an included toolbar binding, and hands two
 * more views to the superclass. Changes to the model's two LiveData values arrive through
 * onFieldChange, which sets bits in mDirtyFlags. executeBindings later reads and clears those bits
 * under the lock, re-registers observers and updates only the views tied to the set bits.
 * Invalidation, pending checks, the lifecycle owner and each bind pass are forwarded to the
 * included toolbar binding so both stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.weldenex.myfilemanage.R;
import com.weldenex.myfilemanage.cleanStatus.CleanStatusModel;

import adapters.TextBindings;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import util.StringLookup;

public final class CleanStatusBinding extends ActCleanStatusBinding  {

    /**
     * Seven slots in total; slot 4 is filled by the included toolbar layout found under the root
     * at slot 0.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    /**
     * Maps view ids that carry no binding expression to fixed slots so mapBindings can place them;
     * the two ids here land in slots 5 and 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        String[] layouts = {StringLookup.lookup("", "")};
        sIncludes.setIncludes(0, new int[]{4},
                new int[]{R.layout.include_my_toolbar}, layouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mSuccessImg, 5);
        sViewsWithIds.put(R.id.mCleanLoading, 6);
    }
    // views
    public final app.ui.binding.ToolbarBinding includedLayout;
    public final FrameLayout cleanStatusFrame;
    public final TextView statusText;
    public final FrameLayout loadingFrame;

    public CleanStatusBinding(View root) {
        // mapBindings walks the tree once and returns an array of seven entries indexed by slot,
        // which the private constructor casts by position.
        this(root, ViewDataBinding.mapBindings(root, 7, sIncludes, sViewsWithIds));
    }

    private CleanStatusBinding(View root, Object[] bindings) {
        // Slots 6 and 5 go to the superclass and slots 0 to 4 are handled here, so each cast must
        // match the layout's slot order.
        super(null, root, (AppCompatImageView) bindings[6], (LottieAnimationView) bindings[5]);

        this.includedLayout = (app.ui.binding.ToolbarBinding) bindings[4];
        // Linking the child back to this binding ties the toolbar binding to its containing
        // binding.
        if (this.includedLayout != null) {
            this.includedLayout.mContainingBinding = this;
        }

        ((RelativeLayout) bindings[0]).setTag(null);

        // Each bound view, like the root at slot 0, has its tag cleared once mapping has located
        // it.
        this.cleanStatusFrame = (android.widget.FrameLayout) bindings[1];
        this.cleanStatusFrame.setTag(null);

        this.loadingFrame = (android.widget.FrameLayout) bindings[3];
        this.loadingFrame.setTag(null);

        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);

        // Stores this binding on the root under the dataBinding id so it can be looked up from the
        // view later.
        root.setTag(R.id.dataBinding, this);

        // Starting a bind pass here makes the first executeBindings read both LiveData values and
        // set all three views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the rebind-all bit; masks 0xd and 0xe both include it, so the next pass
                // refreshes the text and the visibility alike.
                mDirtyFlags = 8L;
        }
        includedLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind in the toolbar counts as pending here, since executeBindings drives the
        // toolbar's pass.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeModelCleanSuccess(int fieldId) {
        // fieldId 0 marks bit 0x2, so only the two frames are refreshed on the next pass.
        if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the clean size, 1 the
        // clean-success flag.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                        synchronized(this) {
                                mDirtyFlags |= 0x1L;
                        }
                        return true;
                }
                return false;
            case 1 :
                return onChangeModelCleanSuccess(fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during this pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object modelCleanSizeBindapToString = null;
        boolean isCleanSuccess = false;
        int bindapGetVisible = 0;
        int bindapGetVisible1 = 0;
        androidx.lifecycle.LiveData<?> modelCleanSize = null;
        java.lang.String modelCleanSizeGetValue = null;
        CleanStatusModel model = this.model;
        androidx.lifecycle.LiveData<?> modelCleanSuccess = null;
        java.lang.Boolean modelCleanSuccessGetValue = null;

        // 0xf covers bits 0x1, 0x2, 0x4 and 0x8, and the checks below split them: 0xd for the
        // text, 0xe for the frames. With only 0x2 set, 0x2 & 0xd is 0, so the size is not reread,
        // while 0x2 & 0xe is 2, so visibility is recomputed.
        if ((dirtyFlags & 0xfL) != 0) {



                if ((dirtyFlags & 0xdL) != 0) {
                        if (model != null) {
                                modelCleanSize = model.getCleanSize();
                        }
                        // Registering on each pass moves the observer to whatever LiveData the
                        // current model returns, or passes null when there is no model.
                        updateLiveDataRegistration(0, modelCleanSize);


                        if (modelCleanSize != null) {
                                modelCleanSizeGetValue = (java.lang.String) modelCleanSize.getValue();
                        }


                        // If the size LiveData or its value is null, Java string concatenation
                        // appends the text null to the looked-up prefix.
                        modelCleanSizeBindapToString = (java.lang.Object) ((StringLookup.lookup("", "") + modelCleanSizeGetValue));
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (model != null) {
                                modelCleanSuccess = model.getCleanSuccess();
                        }
                        updateLiveDataRegistration(1, modelCleanSuccess);


                        if (modelCleanSuccess != null) {
                                modelCleanSuccessGetValue = (java.lang.Boolean) modelCleanSuccess.getValue();
                        }

                        // safeUnbox turns a null Boolean into false, so with no model or no value
                        // the loading frame shows and the result frame is hidden.
                        isCleanSuccess = ViewDataBinding.safeUnbox(modelCleanSuccessGetValue);
                        if((dirtyFlags & 0xeL) != 0) {
                                if(isCleanSuccess) {
                                        dirtyFlags |= 0x20L;
                                }
                                else {
                                        dirtyFlags |= 0x10L;
                                }
                        }




                        if((dirtyFlags & 0xeL) != 0) {
                                if(isCleanSuccess) {
                                        dirtyFlags |= 0x80L;
                                }
                                else {
                                        dirtyFlags |= 0x40L;
                                }
                        }


                    // loading frame is hidden once cleaning succeeded
                        bindapGetVisible = isCleanSuccess ? View.GONE : View.VISIBLE;
                    // result frame is shown once cleaning succeeded
                        bindapGetVisible1 = isCleanSuccess ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The frames are touched only when a success, 0x4 or rebind-all bit is set, so a
            // size-only change leaves visibility alone.
            this.cleanStatusFrame.setVisibility(bindapGetVisible1);
            this.loadingFrame.setVisibility(bindapGetVisible);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextBindings.setText(this.statusText, (java.lang.String) modelCleanSizeBindapToString);
        }
        // The toolbar binding is flushed at the end of every pass, whether or not any bit here was
        // set.
        includedLayout.executePendingBindings();
    }
    // dirty flags: 0x1 model.cleanSize, 0x2 model.cleanSuccess, 0x8 rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
