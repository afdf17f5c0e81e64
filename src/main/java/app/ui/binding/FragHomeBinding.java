/*
 * Binds the home screen layout to a FragHomeModel and a FragHome fragment, setting visibility,
 * texts, a header color and click listeners from them. Each observed LiveData or variable owns one
 * bit in mDirtyFlags; change callbacks and setters set bits and request a rebind. executeBindings
 * then takes and clears the bits and refreshes only the views whose masks match. The included
 * toolbar binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapters.TextViewAdapter;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

import com.weldenex.myfilemanage.R;
import com.weldenex.myfilemanage.main.fragHome.FragHome;
import com.weldenex.myfilemanage.main.fragHome.FragHomeModel;

/**
 * Extends HomeFragmentBinding, which holds several views and the viewModel and fragment variables
 * that executeBindings reads. Dirty bits: 0x1 to 0x80 are LiveData registrations 0 to 7, 0x200 is
 * the fragment and 0x400 is a full invalidate.
 */
public final class FragHomeBinding extends HomeFragmentBinding {

  /**
   * Describes the layout for mapBindings, sized to the 23 binding slots that the constructor reads
   * back by index.
   */
  public static final IncludedLayouts sMapper = new IncludedLayouts(23);
  /**
   * Maps view ids to binding slots 17 to 22 so that mapBindings can fill those slots from views
   * found by id.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Click handler cached across rebinds so that a new fragment is written into the same object
   * instead of allocating a new listener each time.
   */
  public HomeClickHandler mFragHomeModelHolder;
  // Pending change bits, one per observed value or variable; -1 marks everything as changed.
  public long mDirtyFlags = -1L;
  public final ToolbarBinding mIncludedToolbar;
  public final View mCleanLineView;
  public final TextView mStorageUsedText;
  public final TextView mCleanGalleryText;
  public final TextView mRamUsedText;
  public final TextView mCleanScreenShotsText;
  public final View mCleanScreenView;
  public final View mDeviceView;
  // The click views under the names this class uses; the base holds them under its own.
  public final View mHomeCleanView = cleanButton, mHomeOpCleanDevice = scanLayout, mHomeScanLayout = cacheLayout,
      mRamIconView = topBar, mSettingsLayout = settingsLayout, mStorageIconView = statusLayout, mVideoView = junkLayout;

  static {
    // Registers the toolbar layout as an include under the root (slot 0), with its binding stored
    // in slot 16.
    sMapper.setIncludes(0, new int[] {16}, new int[] {R.layout.include_my_toolbar},  new String[] {ObfuscatedSupportPackage.StringLookup.decodeString("",
        "")});
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the indexes the constructor reads; slot 18 is passed to the
    // base class as its FrameLayout.
    sViewsWithIds.put(R.id.mCleanRe, 17);
    sViewsWithIds.put(R.id.mHoneAdContainer, 18);
    sViewsWithIds.put(R.id.mHomeTypeContainer, 19);
    sViewsWithIds.put(R.id.clean, 20);
    sViewsWithIds.put(R.id.imgDevice, 21);
    sViewsWithIds.put(R.id.batteryTx, 22);
  }

  /**
   * Collects the 23 views and the included binding from the inflated hierarchy into one array,
   * then hands it to the private constructor.
   */
  public FragHomeBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 23, sMapper, sViewsWithIds));
  }
  /**
   * Order of the casts and slot indexes must match the layout's slot numbering, or a
   * ClassCastException or a wrong view results.
   */
  private FragHomeBinding(View root, Object[] bindings) {
    super(null, root, (android.view.View) bindings[1], (android.widget.RelativeLayout) bindings[10],
        (androidx.appcompat.widget.AppCompatButton) bindings[5], (android.widget.RelativeLayout) bindings[8],
        (android.widget.LinearLayout) bindings[2], (android.widget.FrameLayout) bindings[18],
        (android.widget.RelativeLayout) bindings[14], (android.widget.RelativeLayout) bindings[6],
        (android.widget.RelativeLayout) bindings[12]);
    // Clears the binding tags left on the views, so the tags stay free once mapping is done.
    this.headerView.setTag(null);
    this.mHomeCleanView.setTag(null);
    this.mHomeOpCleanDevice.setTag(null);
    this.mHomeScanLayout.setTag(null);
    this.mRamIconView.setTag(null);
    this.mSettingsLayout.setTag(null);
    this.mStorageIconView.setTag(null);
    this.mVideoView.setTag(null);
    // Slot 16 holds the included toolbar's binding, not a view.
    this.mIncludedToolbar = (app.ui.binding.ToolbarBinding) bindings[16];
    if (this.mIncludedToolbar != null) {
      // Links the toolbar back to this binding as its container.
      this.mIncludedToolbar.mContainingBinding = this;
    }
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    this.mCleanScreenView = (android.view.View) bindings[11];
    this.mCleanScreenView.setTag(null);
    this.mCleanScreenShotsText = (android.widget.TextView) bindings[13];
    this.mCleanScreenShotsText.setTag(null);
    this.mCleanGalleryText = (android.widget.TextView) bindings[15];
    this.mCleanGalleryText.setTag(null);
    this.mStorageUsedText = (android.widget.TextView) bindings[3];
    this.mStorageUsedText.setTag(null);
    this.mRamUsedText = (android.widget.TextView) bindings[4];
    this.mRamUsedText.setTag(null);
    this.mCleanLineView = (android.view.View) bindings[7];
    this.mCleanLineView.setTag(null);
    this.mDeviceView = (android.view.View) bindings[9];
    this.mDeviceView.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding so the library can find the
    // binding from the view.
    root.setTag(R.id.dataBinding, this);
    // Schedules the first full bind; nothing is drawn from the model until it runs.
    invalidateAll();
  }

  /**
   * Replaces all pending bits with 0x400, which matches every mask in executeBindings, so the next
   * pass refreshes every view.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x400L;
    }
    // Invalidates the toolbar as well, so it rebinds in the same pass as this binding.
    mIncludedToolbar.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work if this binding has any dirty bit or the included toolbar has pending
   * bindings of its own.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mIncludedToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Stores the fragment and sets bit 0x200, which drives only the click-handler block;
   * notifyPropertyChanged(2) tells property listeners under id 2.
   */
  @Override
  public final void setFragment(com.weldenex.myfilemanage.main.fragHome.FragHome Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  /**
   * Passes the lifecycle owner on to the toolbar too, so its LiveData observers follow the same
   * lifecycle.
   */
  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mIncludedToolbar.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * localFieldId is the index passed to updateLiveDataRegistration in executeBindings, so cases 0
   * to 7 set bits 0x1 to 0x80. Only fieldId 0, a change of the whole value, sets a bit and returns
   * true to ask for a rebind; any other id, or an unknown index, returns false.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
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
        return onChangeViewModelIsBattery(fieldId);
      case 2 :
        return onChangeViewModelIsClean(fieldId);
      case 3 :
        return onChangeViewModelGetMStorageUsed(fieldId);
      case 4 :
        return onChangeViewModelGetMRamUsed(fieldId);
      case 5 :
        return onChangeViewModelGetCleanScreenShotsSizeStr(fieldId);
      case 6 :
        return onChangeViewModelIsDevice(fieldId);
      case 7 :
        return onChangeViewModelIsClean1(fieldId);
    }
    return false;
  }
  /**
   * Registration 1, the isBattery LiveData; sets bit 0x2 so the clean-screen view's visibility is
   * recomputed.
   */
  public final boolean onChangeViewModelIsBattery(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Registration 2, isClean, read for the clean line's visibility; sets bit 0x4.
   */
  public final boolean onChangeViewModelIsClean(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Registration 3, the storage-used text; sets bit 0x8.
   */
  public final boolean onChangeViewModelGetMStorageUsed(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Registration 4, the RAM-used text; sets bit 0x10.
   */
  public final boolean onChangeViewModelGetMRamUsed(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Registration 5, the screenshots size text; sets bit 0x20.
   */
  public final boolean onChangeViewModelGetCleanScreenShotsSizeStr(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Registration 6, isDevice; sets bit 0x40 for the device view's visibility.
   */
  public final boolean onChangeViewModelIsDevice(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Registration 7, a second observer on isClean that drives the header color; sets bit 0x80.
   */
  public final boolean onChangeViewModelIsClean1(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  /**
   * Runs on a rebind: read the changed model values, then apply them to views, then run the
   * toolbar's bindings.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock, so a change that arrives while binding sets
    // new bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.String> viewModelGetCleanGallerySizeStr = null;
    java.lang.String viewModelGetCleanGallerySizeStrGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsBattery = null;
    boolean viewModelIsBatteryGetValueUnboxed = false;
    int viewModelIsBatteryViewVISIBLEViewGONE = 0;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsClean = null;
    boolean viewModelIsCleanGetValueUnboxed = false;
    int viewModelIsCleanViewVISIBLEViewGONE = 0;
    androidx.lifecycle.LiveData<java.lang.String> viewModelGetMStorageUsed = null;
    java.lang.String viewModelGetMStorageUsedGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelGetMRamUsed = null;
    java.lang.String viewModelGetMRamUsedGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelGetCleanScreenShotsSizeStr = null;
    java.lang.String viewModelGetCleanScreenShotsSizeStrGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsDevice = null;
    boolean viewModelIsDeviceGetValueUnboxed = false;
    int viewModelIsDeviceViewGONEViewVISIBLE = 0;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsClean1 = null;
    boolean viewModelIsCleanGetValueUnboxed1 = false;
    // Reads the variables once into locals, so a concurrent setter cannot change them partway
    // through the pass.
    com.weldenex.myfilemanage.main.fragHome.FragHomeModel viewModel = this.viewModel;
    int headerBackgroundColor = 0;
    com.weldenex.myfilemanage.main.fragHome.FragHome fragment = this.fragment;
    HomeClickHandler fragmentClickHandler = null;

    // 0x5ff covers bits 0x1 to 0x80 plus 0x100 and 0x400, so model values are read only when a
    // LiveData changed or a full invalidate is pending.
    if ((dirtyFlags & 0x5ffL) != 0) {


        // Each block re-fetches its LiveData, so a model that returns a new instance is observed
        // from then on. With a null model the LiveData stays null, the registration is cleared and
        // the text becomes null.
        if ((dirtyFlags & 0x501L) != 0) {

                if (viewModel != null) {
                    // read FragHomeModel.cleanGallerySizeStr
                    viewModelGetCleanGallerySizeStr = viewModel.getCleanGallerySizeStr();
                }
                // Re-registers slot 0 on the current LiveData, so later changes come back through
                // onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelGetCleanGallerySizeStr);


                if (viewModelGetCleanGallerySizeStr != null) {
                    // read FragHomeModel.cleanGallerySizeStr.getValue()
                    viewModelGetCleanGallerySizeStrGetValue = viewModelGetCleanGallerySizeStr.getValue();
                }
        }
        if ((dirtyFlags & 0x502L) != 0) {

                if (viewModel != null) {
                    // read FragHomeModel.isBattery
                    viewModelIsBattery = viewModel.isBattery();
                }
                updateLiveDataRegistration(1, viewModelIsBattery);


                // safeUnbox turns a null Boolean into false. Example: a null isBattery value gives
                // false, then the negation gives true and the view is VISIBLE.
                if (viewModelIsBattery != null) {
                    // read FragHomeModel.isBattery.getValue()
                    viewModelIsBatteryGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBattery.getValue());
                }
            if((dirtyFlags & 0x502L) != 0) {
                if(viewModelIsBatteryGetValueUnboxed) {
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read !FragHomeModel.isBattery.getValue()
                viewModelIsBatteryGetValueUnboxed = !viewModelIsBatteryGetValueUnboxed;
                // read !FragHomeModel.isBattery.getValue() ? View.VISIBLE : View.GONE
                viewModelIsBatteryViewVISIBLEViewGONE = ((viewModelIsBatteryGetValueUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same negation as isBattery: isClean false makes the clean line VISIBLE, and true makes
        // it GONE.
        if ((dirtyFlags & 0x504L) != 0) {

                if (viewModel != null) {
                    // read FragHomeModel.isClean
                    viewModelIsClean = viewModel.isClean();
                }
                updateLiveDataRegistration(2, viewModelIsClean);


                if (viewModelIsClean != null) {
                    // read FragHomeModel.isClean.getValue()
                    viewModelIsCleanGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsClean.getValue());
                }
            if((dirtyFlags & 0x504L) != 0) {
                if(viewModelIsCleanGetValueUnboxed) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read !FragHomeModel.isClean.getValue()
                viewModelIsCleanGetValueUnboxed = !viewModelIsCleanGetValueUnboxed;
                // read !FragHomeModel.isClean.getValue() ? View.VISIBLE : View.GONE
                viewModelIsCleanViewVISIBLEViewGONE = ((viewModelIsCleanGetValueUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x508L) != 0) {

                if (viewModel != null) {
                    // read FragHomeModel.mStorageUsed
                    viewModelGetMStorageUsed = viewModel.getMStorageUsed();
                }
                updateLiveDataRegistration(3, viewModelGetMStorageUsed);


                if (viewModelGetMStorageUsed != null) {
                    // read FragHomeModel.mStorageUsed.getValue()
                    viewModelGetMStorageUsedGetValue = viewModelGetMStorageUsed.getValue();
                }
        }
        if ((dirtyFlags & 0x510L) != 0) {

                if (viewModel != null) {
                    // read FragHomeModel.mRamUsed
                    viewModelGetMRamUsed = viewModel.getMRamUsed();
                }
                updateLiveDataRegistration(4, viewModelGetMRamUsed);


                if (viewModelGetMRamUsed != null) {
                    // read FragHomeModel.mRamUsed.getValue()
                    viewModelGetMRamUsedGetValue = viewModelGetMRamUsed.getValue();
                }
        }
        if ((dirtyFlags & 0x520L) != 0) {

                if (viewModel != null) {
                    // read FragHomeModel.cleanScreenShotsSizeStr
                    viewModelGetCleanScreenShotsSizeStr = viewModel.getCleanScreenShotsSizeStr();
                }
                updateLiveDataRegistration(5, viewModelGetCleanScreenShotsSizeStr);


                if (viewModelGetCleanScreenShotsSizeStr != null) {
                    // read FragHomeModel.cleanScreenShotsSizeStr.getValue()
                    viewModelGetCleanScreenShotsSizeStrGetValue = viewModelGetCleanScreenShotsSizeStr.getValue();
                }
        }
        // isDevice is not negated: true hides the device view and false or null shows it.
        if ((dirtyFlags & 0x540L) != 0) {

                if (viewModel != null) {
                    // read FragHomeModel.isDevice
                    viewModelIsDevice = viewModel.isDevice();
                }
                updateLiveDataRegistration(6, viewModelIsDevice);


                if (viewModelIsDevice != null) {
                    // read FragHomeModel.isDevice.getValue()
                    viewModelIsDeviceGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDevice.getValue());
                }
            if((dirtyFlags & 0x540L) != 0) {
                if(viewModelIsDeviceGetValueUnboxed) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read FragHomeModel.isDevice.getValue() ? View.GONE : View.VISIBLE
                viewModelIsDeviceViewGONEViewVISIBLE = ((viewModelIsDeviceGetValueUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // isClean is observed a second time under slot 7, so a change sets both 0x4 and 0x80 and
        // both the line view and the header refresh.
        if ((dirtyFlags & 0x580L) != 0) {

                if (viewModel != null) {
                    // read FragHomeModel.isClean
                    viewModelIsClean1 = viewModel.isClean();
                }
                updateLiveDataRegistration(7, viewModelIsClean1);


                if (viewModelIsClean1 != null) {
                    // read FragHomeModel.isClean.getValue()
                    viewModelIsCleanGetValueUnboxed1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsClean1.getValue());
                }
            if((dirtyFlags & 0x580L) != 0) {
                if(viewModelIsCleanGetValueUnboxed1) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read FragHomeModel.isClean.getValue() ? @color/color_26C26B : @color/color_F44A4A
                headerBackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(
                        this.headerView, (viewModelIsCleanGetValueUnboxed1) ? (R.color.color_26C26B) : (R.color.color_F44A4A));
        }
    }
    // The handler is created or updated only for a non-null fragment. With a null fragment it
    // stays null, and the listeners below are set to null.
    if ((dirtyFlags & 0x600L) != 0 && fragment != null) {
        // reuse the click handler and point it at the current fragment
        fragmentClickHandler = this.mFragHomeModelHolder;
        if (fragmentClickHandler == null) {
            fragmentClickHandler = new HomeClickHandler();
            this.mFragHomeModelHolder = fragmentClickHandler;
        }
        // Points the cached handler at the current fragment, so existing listeners reach the new
        // fragment.
        fragmentClickHandler.fragHome = fragment;
    }
    // batch finished
    if ((dirtyFlags & 0x580L) != 0) {

        // A new ColorDrawable is made on each header refresh from the color resolved above.
        this.headerView.setBackground(new ColorDrawable(headerBackgroundColor));
    }
    // All seven click views share one handler, which is set again whenever the fragment changes or
    // everything is invalidated.
    if ((dirtyFlags & 0x600L) != 0) {

        this.mHomeCleanView.setOnClickListener(fragmentClickHandler);
        this.mHomeOpCleanDevice.setOnClickListener(fragmentClickHandler);
        this.mHomeScanLayout.setOnClickListener(fragmentClickHandler);
        this.mRamIconView.setOnClickListener(fragmentClickHandler);
        this.mSettingsLayout.setOnClickListener(fragmentClickHandler);
        this.mStorageIconView.setOnClickListener(fragmentClickHandler);
        this.mVideoView.setOnClickListener(fragmentClickHandler);
    }
    if ((dirtyFlags & 0x502L) != 0) {

        // mCleanScreenView's visibility comes from isBattery, not from isClean.
        this.mCleanScreenView.setVisibility(viewModelIsBatteryViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x520L) != 0) {

        // TextViewAdapter.setText applies the text; a missing model or LiveData passes null.
        TextViewAdapter.setText(this.mCleanScreenShotsText, viewModelGetCleanScreenShotsSizeStrGetValue);
    }
    if ((dirtyFlags & 0x501L) != 0) {

        TextViewAdapter.setText(this.mCleanGalleryText, viewModelGetCleanGallerySizeStrGetValue);
    }
    if ((dirtyFlags & 0x508L) != 0) {

        TextViewAdapter.setText(this.mStorageUsedText, viewModelGetMStorageUsedGetValue);
    }
    if ((dirtyFlags & 0x510L) != 0) {

        TextViewAdapter.setText(this.mRamUsedText, viewModelGetMRamUsedGetValue);
    }
    if ((dirtyFlags & 0x504L) != 0) {

        // mCleanLineView follows registration 2; the header uses registration 7.
        this.mCleanLineView.setVisibility(viewModelIsCleanViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x540L) != 0) {

        this.mDeviceView.setVisibility(viewModelIsDeviceViewGONEViewVISIBLE);
    }
    // Runs the toolbar's pending bindings last, after this binding's own views are updated in the
    // same pass.
    this.mIncludedToolbar.executePendingBindings();
  }
}
