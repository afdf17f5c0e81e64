/*
 * Binds a clean-result screen that shows device details, battery details and a set of entry rows,
 * taking its values from the model in the resultModel field. The constructor maps the inflated
 * layout into a 38-slot array, keeps typed references to the views, and calls invalidateAll so the
 * first pass rebinds everything. executeBindings uses dirty bits to choose which LiveData values
 * of the model to read, registers observers for them, and writes text, progress and visibility.
 * onFieldChange and the onChange helpers set those bits when an observed LiveData changes. The
 * included toolbar binding is invalidated, rebound and given the lifecycle owner together with
 * this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.binding.TextBindingAdapter;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import support.StringLookup;

import com.weldenex.myfilemanage.R;
import com.weldenex.myfilemanage.base.CleanType;
import com.weldenex.myfilemanage.cleanResult.CleanResultModel;
import com.weldenex.myfilemanage.entity.CleanBatteryInfo;
import com.weldenex.myfilemanage.entity.CleanDeviceInfo;

public final class DeviceBatteryBinding extends CleanResultBinding {

    /**
     * Describes the single included layout, the toolbar, so that mapBindings binds it into its own
     * binding object at slot 25.
     */
    public static final IncludedLayouts INCLUDES;
    /**
     * Maps view ids that carry no binding tag to slots 26 to 37, so mapBindings can place those
     * views in the array by id.
     */
    public static final SparseIntArray VIEW_ID_INDEX;

    static {
        // The 38 matches the slot count passed to mapBindings; the included toolbar sits at slot
        // 25 inside the root at slot 0.
        INCLUDES = new IncludedLayouts(38);
        String[] includes = {StringLookup.decodeString("", "")};
        // Layout slot 0, the root, holds one include: slot 25, bound with the toolbar layout,
        // together with one name string.
        INCLUDES.setIncludes(0, new int[]{25}, new int[]{R.layout.include_my_toolbar}, includes);
        VIEW_ID_INDEX = new SparseIntArray();
    }

    static {
        // Slot numbers here must match the indices read in the constructor, for instance 26 for
        // mNativeContainer and 28 and 31 for the two arrow images handed to the superclass.
        VIEW_ID_INDEX.put(R.id.mNativeContainer, 26);
        VIEW_ID_INDEX.put(R.id.mDeviceExpend, 27);
        VIEW_ID_INDEX.put(R.id.mArrowDeviceImg, 28);
        VIEW_ID_INDEX.put(R.id.mDeviceMsgContainer, 29);
        VIEW_ID_INDEX.put(R.id.mBatteryExpend, 30);
        VIEW_ID_INDEX.put(R.id.mArrowBatteryImg, 31);
        VIEW_ID_INDEX.put(R.id.mBatteryMsgContainer, 32);
        VIEW_ID_INDEX.put(R.id.mCleanDevice, 33);
        VIEW_ID_INDEX.put(R.id.mCleanBattery, 34);
        VIEW_ID_INDEX.put(R.id.mJunkClean, 35);
        VIEW_ID_INDEX.put(R.id.mCleanScreenshots, 36);
        VIEW_ID_INDEX.put(R.id.mCleanImg, 37);
    }
    public final TextView mBatteryTemperature;
    public final TextView mBatteryTotalCapacity;
    public final TextView mBatteryVoltage;
    public final TextView mBatteryCurrentCapacity;
    public final TextView mBatteryHealth;
    public final TextView mBatteryLevel;
    public final RelativeLayout mBatteryLayout;
    public final RelativeLayout mCleanPhoneLayout;
    public final RelativeLayout mScreenshotsLayout;
    public final RelativeLayout mCleanImgLayout;
    public final TextView mDeviceName;
    public final TextView mDeviceModel;
    public final TextView mDeviceVersion;
    public final TextView mDeviceCpu;
    public final TextView mDeviceRam;
    public final TextView mDeviceStorage;
    public final TextView mDeviceScreen;
    // Bits 0x1-0x8: live data changes, 0x20: full rebind
    public long mDirtyFlags = -1L;
    /**
     * Child binding for the included toolbar at slot 25; it is linked back to this binding so that
     * a rebind it requests is routed through this one.
     */
    public final ToolbarBinding mToolbarBinding;
    public final LinearLayout mDeviceMsgContainer;
    public final TextView mTitle;
    public final LinearLayout mBatteryMsgContainer;
    public final RelativeLayout mDeviceLayout;

    /**
     * Walks the inflated root once with mapBindings, filling 38 slots from binding tags, the
     * include table and VIEW_ID_INDEX, then hands the array to the private constructor.
     */
    public DeviceBatteryBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 38, INCLUDES, VIEW_ID_INDEX));
    }

    private DeviceBatteryBinding(View root, Object[] bindings) {
        // The superclass receives, in this order, the arrow images, the two message containers,
        // the buttons at slots 19 and 10, the native container at 26 and the progress bar at 17;
        // each cast must match the view in the layout or a ClassCastException follows.
        super(null, root, (AppCompatImageView) bindings[31], (AppCompatImageView) bindings[28],
                (LinearLayout) bindings[32], (LinearLayout) bindings[29], (AppCompatButton) bindings[19],
                (AppCompatButton) bindings[10], (FrameLayout) bindings[26], (ProgressBar) bindings[17]);
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // leaving the tags free for other use.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.progressBar.setTag(null);
        this.mToolbarBinding = (ToolbarBinding) bindings[25];
        // Links the child back to this binding; slot 25 is filled from the include table, not from
        // a view id.
        if (this.mToolbarBinding != null)
            this.mToolbarBinding.mContainingBinding = this;
        // The root view gets no field of its own; only its tag is cleared.
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);
        this.mTitle = (TextView) bindings[1];
        this.mTitle.setTag(null);
        this.mBatteryMsgContainer = (LinearLayout) bindings[11];
        this.mBatteryMsgContainer.setTag(null);
        this.mBatteryTemperature = (TextView) bindings[12];
        this.mBatteryTemperature.setTag(null);
        this.mBatteryVoltage = (TextView) bindings[13];
        this.mBatteryVoltage.setTag(null);
        this.mBatteryTotalCapacity = (TextView) bindings[14];
        this.mBatteryTotalCapacity.setTag(null);
        this.mBatteryCurrentCapacity = (TextView) bindings[15];
        this.mBatteryCurrentCapacity.setTag(null);
        this.mBatteryHealth = (TextView) bindings[16];
        this.mBatteryHealth.setTag(null);
        this.mBatteryLevel = (TextView) bindings[18];
        this.mBatteryLevel.setTag(null);
        this.mDeviceMsgContainer = (LinearLayout) bindings[2];
        this.mDeviceMsgContainer.setTag(null);
        this.mDeviceLayout = (RelativeLayout) bindings[20];
        this.mDeviceLayout.setTag(null);
        this.mBatteryLayout = (RelativeLayout) bindings[21];
        this.mBatteryLayout.setTag(null);
        this.mCleanPhoneLayout = (RelativeLayout) bindings[22];
        this.mCleanPhoneLayout.setTag(null);
        this.mScreenshotsLayout = (RelativeLayout) bindings[23];
        this.mScreenshotsLayout.setTag(null);
        this.mCleanImgLayout = (RelativeLayout) bindings[24];
        this.mCleanImgLayout.setTag(null);
        this.mDeviceName = (TextView) bindings[3];
        this.mDeviceName.setTag(null);
        this.mDeviceModel = (TextView) bindings[4];
        this.mDeviceModel.setTag(null);
        this.mDeviceVersion = (TextView) bindings[5];
        this.mDeviceVersion.setTag(null);
        this.mDeviceCpu = (TextView) bindings[6];
        this.mDeviceCpu.setTag(null);
        this.mDeviceRam = (TextView) bindings[7];
        this.mDeviceRam.setTag(null);
        this.mDeviceStorage = (TextView) bindings[8];
        this.mDeviceStorage.setTag(null);
        this.mDeviceScreen = (TextView) bindings[9];
        this.mDeviceScreen.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the library can find the
        // existing binding for this view instead of building a second one.
        root.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit and schedules the first executeBindings, so every view is
        // filled from the model on the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots the dirty bits and clears them under the lock; a change that arrives while
        // this pass runs sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local so every block in this pass works with the same model reference.
        final CleanResultModel resultModel = this.resultModel;
        // The defaults stand for the empty state: with no model or a null LiveData value, texts
        // are set to null and the progress to 0; each visibility default of 0 equals View.VISIBLE
        // but is written only when the clean-type block has computed it.
        int deviceLayoutVisibility = 0;
        int deviceMsgVisibility = 0;
        int batteryLayoutVisibility = 0;
        int batteryMsgVisibility = 0;
        int cleanPhoneLayoutVisibility = 0;
        int screenshotsLayoutVisibility = 0;
        int cleanImgLayoutVisibility = 0;
        String describe = null;
        String iKnowDescribe = null;
        String deviceName = null;
        String deviceModel = null;
        String deviceVersion = null;
        String deviceCpu = null;
        String deviceRam = null;
        String deviceStorage = null;
        String deviceScreen = null;
        int batteryLevel = 0;
        String batteryLevelText = null;
        String batteryHealth = null;
        String batteryCurrentCapacity = null;
        String batteryTemperature = null;
        String batteryTotalCapacity = null;
        String batteryVoltage = null;

        // 0x3f covers the four LiveData bits, bit 0x10 and the full-rebind bit 0x20; each block
        // below tests its own bit together with 0x30. For example, a battery change sets 0x4
        // alone, so only the 0x34 read and write blocks run and the device texts keep their
        // values.
        if ((dirtyFlags & 0x3fL) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                // read resultModel.mDeviceInfo
                LiveData<?> deviceInfoData = resultModel != null ? resultModel.getMDeviceInfo() : null;
                // Slot 0 ties this LiveData to localFieldId 0 in onFieldChange; passing null when
                // there is no model drops any earlier observer for that slot.
                updateLiveDataRegistration(0, deviceInfoData);
                // A null value leaves all seven device strings null, which clears the texts
                // written in the 0x31 block.
                CleanDeviceInfo deviceInfo = deviceInfoData != null ? (CleanDeviceInfo) deviceInfoData.getValue() : null;
                if (deviceInfo != null) {
                    deviceVersion = deviceInfo.getCleanDeviceVersion();
                    deviceScreen = deviceInfo.getCleanDeviceScreen();
                    deviceRam = deviceInfo.getCleanDeviceRam();
                    deviceName = deviceInfo.getCleanDeviceName();
                    deviceStorage = deviceInfo.getCleanDeviceStorage();
                    deviceModel = deviceInfo.getCleanDeviceModel();
                    deviceCpu = deviceInfo.getCleanDeviceCpu();
                }
            }
            // mDescribe is read as a plain value and registers no observer, so the title changes
            // only on bit 0x10 or a full rebind.
            if ((dirtyFlags & 0x30L) != 0L && resultModel != null) {
                // read resultModel.mDescribe
                describe = resultModel.getMDescribe();
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                // read resultModel.cleanType
                LiveData<?> cleanTypeData = resultModel != null ? resultModel.getCleanType() : null;
                // Slot 1 routes clean-type changes to onChangeCleanType, which sets bit 0x2.
                updateLiveDataRegistration(1, cleanTypeData);
                CleanType cleanType = cleanTypeData != null ? (CleanType) cleanTypeData.getValue() : null;
                // A null clean type matches none of the five constants, so all five entry rows
                // show and both detail containers stay hidden.
                boolean isCleanImg = cleanType == CleanType.CLEANIMG;
                boolean isCleanPhone = cleanType == CleanType.CLEANPONE;
                boolean isDeviceInfo = cleanType == CleanType.DEVICEINFO;
                boolean isBatteryInfo = cleanType == CleanType.BATTERYINFO;
                boolean isScreenshots = cleanType == CleanType.SCREENSHOTSCLEAN;
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= isCleanImg ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= isCleanPhone ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= isDeviceInfo ? (0x80L | 0x200L) : (0x40L | 0x100L);
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= isBatteryInfo ? (0x2000L | 0x20000L) : (0x1000L | 0x10000L);
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= isScreenshots ? 0x80000L : 0x40000L;
                }
                // The entry for the current clean type is hidden; device and battery details show only for their type
                cleanImgLayoutVisibility = isCleanImg ? View.GONE : View.VISIBLE;
                cleanPhoneLayoutVisibility = isCleanPhone ? View.GONE : View.VISIBLE;
                // For DEVICEINFO the device entry row is GONE, mDeviceMsgContainer is VISIBLE, the
                // battery container is GONE and the other four rows are VISIBLE.
                deviceLayoutVisibility = isDeviceInfo ? View.GONE : View.VISIBLE;
                deviceMsgVisibility = isDeviceInfo ? View.VISIBLE : View.GONE;
                batteryLayoutVisibility = isBatteryInfo ? View.GONE : View.VISIBLE;
                batteryMsgVisibility = isBatteryInfo ? View.VISIBLE : View.GONE;
                screenshotsLayoutVisibility = isScreenshots ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                // read resultModel.mBatterInfo
                LiveData<?> batteryInfoData = resultModel != null ? resultModel.getMBatterInfo() : null;
                // Slot 2 routes battery changes to onChangeMBatteryInfo, which sets bit 0x4.
                updateLiveDataRegistration(2, batteryInfoData);
                CleanBatteryInfo batteryInfo = batteryInfoData != null ? (CleanBatteryInfo) batteryInfoData.getValue() : null;
                if (batteryInfo != null) {
                    batteryHealth = batteryInfo.getCleanBatteryHealth();
                    batteryLevel = batteryInfo.getCleanBatteryLevel();
                    batteryCurrentCapacity = batteryInfo.getCleanBatteryCurrentCapacity();
                    batteryTemperature = batteryInfo.getCleanBatteryTemperature();
                    batteryTotalCapacity = batteryInfo.getCleanBatteryTotalCapacity();
                    batteryVoltage = batteryInfo.getCleanBatteryVoltage();
                }
                // Built even when no battery info is present; the level then stays 0, so the text
                // is "0" followed by the looked-up string.
                batteryLevelText = batteryLevel + StringLookup.decodeString("", "");
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                // read resultModel.mIKnowDescribe
                LiveData<?> iKnowDescribeData = resultModel != null ? resultModel.getMIKnowDescribe() : null;
                // Slot 3 routes changes to onChangeMIKnowDescribe, which sets bit 0x8; a null
                // LiveData leaves the button text null.
                updateLiveDataRegistration(3, iKnowDescribeData);
                if (iKnowDescribeData != null) {
                    iKnowDescribe = (String) iKnowDescribeData.getValue();
                }
            }
        }
        // Both buttons receive the same text from the one LiveData.
        if ((dirtyFlags & 0x38L) != 0L) {
            TextBindingAdapter.setText(this.firstButton, iKnowDescribe);
            TextBindingAdapter.setText(this.secondButton, iKnowDescribe);
        }
        // The progress bar receives the raw integer level, the same number that starts the
        // mBatteryLevel text.
        if ((dirtyFlags & 0x34L) != 0L) {
            this.progressBar.setProgress(batteryLevel);
            TextBindingAdapter.setText(this.mBatteryTemperature, batteryTemperature);
            TextBindingAdapter.setText(this.mBatteryVoltage, batteryVoltage);
            TextBindingAdapter.setText(this.mBatteryTotalCapacity, batteryTotalCapacity);
            TextBindingAdapter.setText(this.mBatteryCurrentCapacity, batteryCurrentCapacity);
            TextBindingAdapter.setText(this.mBatteryHealth, batteryHealth);
            TextBindingAdapter.setText(this.mBatteryLevel, batteryLevelText);
        }
        // The title is rewritten on bit 0x10 or a full rebind, matching the only block that reads
        // it.
        if ((dirtyFlags & 0x30L) != 0L) {
            TextBindingAdapter.setText(this.mTitle, describe);
        }
        // Visibility is written only under the clean-type bit or the full-rebind bit, because the
        // local values are computed in that block alone.
        if ((dirtyFlags & 0x32L) != 0L) {
            this.mBatteryMsgContainer.setVisibility(batteryMsgVisibility);
            this.mDeviceMsgContainer.setVisibility(deviceMsgVisibility);
            this.mDeviceLayout.setVisibility(deviceLayoutVisibility);
            this.mBatteryLayout.setVisibility(batteryLayoutVisibility);
            this.mCleanPhoneLayout.setVisibility(cleanPhoneLayoutVisibility);
            this.mScreenshotsLayout.setVisibility(screenshotsLayoutVisibility);
            this.mCleanImgLayout.setVisibility(cleanImgLayoutVisibility);
        }
        // The device texts are written together; with no device info all seven become null.
        if ((dirtyFlags & 0x31L) != 0L) {
            TextBindingAdapter.setText(this.mDeviceName, deviceName);
            TextBindingAdapter.setText(this.mDeviceModel, deviceModel);
            TextBindingAdapter.setText(this.mDeviceVersion, deviceVersion);
            TextBindingAdapter.setText(this.mDeviceCpu, deviceCpu);
            TextBindingAdapter.setText(this.mDeviceRam, deviceRam);
            TextBindingAdapter.setText(this.mDeviceStorage, deviceStorage);
            TextBindingAdapter.setText(this.mDeviceScreen, deviceScreen);
        }
        // Runs the toolbar's own pending bindings after this binding's views are set.
        this.mToolbarBinding.executeBindingsInternal();
    }

    /**
     * Passes the lifecycle owner on so LiveData observed inside the toolbar follows the same
     * lifecycle as this binding's observers.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mToolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x20 is in every mask of executeBindings, so it
                // alone makes every block run and the other bits add nothing.
                mDirtyFlags = 0x20L;
        }
        // Invalidates the child before scheduling, so one scheduled pass rebinds both.
        mToolbarBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or the toolbar does; the lock is
        // held only while reading the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 device info, 1 clean
        // type, 2 battery info, 3 the button text. Returning true tells the base class the change
        // needs a rebind; an unknown slot returns false.
        switch (localFieldId) {
        case 0 :
            boolean changed = false;
            // fieldId 0 means the whole LiveData value changed; other ids are ignored.
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
                }
            }
            return changed;
        case 1 :
            return onChangeCleanType(fieldId);
        case 2 :
            return onChangeMBatteryInfo(fieldId);
        case 3 :
            return onChangeMIKnowDescribe(fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x2 so the next pass recomputes the visibility of the entry rows and detail
     * containers.
     */
    public final boolean onChangeCleanType(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x8 so the next pass rewrites the text of both buttons.
     */
    public final boolean onChangeMIKnowDescribe(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x4 so the next pass rereads battery info and rewrites the progress bar and the
     * six battery texts.
     */
    public final boolean onChangeMBatteryInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

}
