/*
 * Maps Android layout resource ids to the data binding classes that wrap their inflated views, for
 * the androidx data binding runtime. A static table turns each of 26 layout ids into a small
 * internal id, and getDataBinder switches on that id to build the matching binding once the root
 * view's tag has been checked. getLayoutId turns a root tag string back into a layout id by
 * reading the R.layout field of that name by reflection, and tagNames joins the two so a tag can
 * be checked against the layout being bound. collectDependencies hands the runtime one more mapper
 * for layouts this table does not list.
 */
package com.weldenex.myfilemanage;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.IncludeEmptyBinding;
import app.ui.binding.ItemCleanResultChildBindingImpl;
import app.ui.binding.DeviceBatteryBinding;
import app.ui.binding.CleanStatusBinding;
import app.ui.binding.FileItemBinding;
import app.ui.binding.NativeAdBinding;
import app.ui.binding.ListItemBinding;
import app.ui.binding.ShowImgItemBinding;
import app.ui.binding.CleanShowImgBinding;
import app.ui.binding.CleanItemBinding;
import app.ui.binding.NotifyDialogBinding;
import app.ui.binding.PermissionDialogBinding;
import app.ui.binding.FragHomeBinding;
import app.ui.binding.NativeAdBinding3;
import app.ui.binding.SettingItemBinding;
import app.ui.binding.FrameBinding;
import app.ui.binding.ItemTextBinding;
import app.ui.binding.RecommendCardBinding;
import app.ui.binding.MainTabBinding;
import app.ui.binding.NativeAdFullBinding;
import app.ui.binding.CleanScanBinding;
import app.ui.binding.ResultToolbarBinding;
import app.ui.binding.SplashBinding;
import app.ui.binding.ConfirmDialogBinding;
import app.ui.binding.LoadFailBinding;
import app.ui.binding.TitleBarBinding;

import java.util.ArrayList;
import java.util.List;

import app.menu.DataBindingFactory;

import ObfuscatedSupportPackage.StringLookup;

/**
 * Each layout is known here only through the internal ids below, so adding a layout needs a
 * constant, a table entry and a switch case, all three kept in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 and run to 26 without gaps or repeats, because SparseIntArray.get
   * answers 0 for an absent key and the lookups treat any value above 0 as a layout this mapper
   * handles; an id of 0 would make its layout look unknown.
   */
  private static final int LAYOUT_ACTCLEANRESULT = 1;

  private static final int LAYOUT_ACTCLEANSCAN = 2;

  private static final int LAYOUT_ACTCLEANSCANRESULT = 3;

  private static final int LAYOUT_ACTCLEANSHOWIMG = 4;

  private static final int LAYOUT_ACTCLEANSTATUS = 5;

  private static final int LAYOUT_ACTMAIN = 6;

  private static final int LAYOUT_ACTSPLASH = 7;

  private static final int LAYOUT_ACTTEMP = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_DIALOGCLEANRECOMMEND = 10;

  private static final int LAYOUT_DIALOGSURE = 11;

  private static final int LAYOUT_DIALOGSUREFILEPERMISSION = 12;

  private static final int LAYOUT_DIALOGSUREIMGEXAMPLE = 13;

  private static final int LAYOUT_DIALOGSURENOTIFY = 14;

  private static final int LAYOUT_FRAGHOME = 15;

  private static final int LAYOUT_FRAGSETTING = 16;

  private static final int LAYOUT_INCLUDEEMPTY = 17;

  private static final int LAYOUT_INCLUDEMYTOOLBAR = 18;

  private static final int LAYOUT_ITEMCLEANRESULTCHILD = 19;

  private static final int LAYOUT_ITEMCLEANRESULTPARENT = 20;

  private static final int LAYOUT_ITEMCLEANSHOWIMGCHILD = 21;

  private static final int LAYOUT_ITEMCLEANSHOWIMGCHILDINNER = 22;

  private static final int LAYOUT_ITEMCLEANSHOWIMGPARENT = 23;

  private static final int LAYOUT_ITEMNATIVEADLR = 24;

  private static final int LAYOUT_ITEMNATIVEADTB = 25;

  private static final int LAYOUT_ITEMNATIVEADTBNOHEAD = 26;

  // Maps layout resource ids to the internal ids handled by the switch below.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Runs once when the class loads, before any lookup. The 26 entries fill the capacity given to
    // the array exactly, and every key is an R.layout constant, so a layout dropped from the
    // resources stops this block from compiling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_clean_result, LAYOUT_ACTCLEANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_clean_scan, LAYOUT_ACTCLEANSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_clean_scan_result, LAYOUT_ACTCLEANSCANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_clean_show_img, LAYOUT_ACTCLEANSHOWIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_clean_status, LAYOUT_ACTCLEANSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_main, LAYOUT_ACTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_splash, LAYOUT_ACTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_temp, LAYOUT_ACTTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clean_recommend, LAYOUT_DIALOGCLEANRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sure, LAYOUT_DIALOGSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sure_file_permission, LAYOUT_DIALOGSUREFILEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sure_img_example, LAYOUT_DIALOGSUREIMGEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sure_notify, LAYOUT_DIALOGSURENOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_home, LAYOUT_FRAGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_setting, LAYOUT_FRAGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_empty, LAYOUT_INCLUDEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_my_toolbar, LAYOUT_INCLUDEMYTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clean_result_child, LAYOUT_ITEMCLEANRESULTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clean_result_parent, LAYOUT_ITEMCLEANRESULTPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clean_show_img_child, LAYOUT_ITEMCLEANSHOWIMGCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clean_show_img_child_inner, LAYOUT_ITEMCLEANSHOWIMGCHILDINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clean_show_img_parent, LAYOUT_ITEMCLEANSHOWIMGPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_native_ad_l_r, LAYOUT_ITEMNATIVEADLR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_native_ad_t_b, LAYOUT_ITEMNATIVEADTB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_native_ad_t_b_no_head, LAYOUT_ITEMNATIVEADTBNOHEAD);
  }

  /**
   * Builds the binding for one inflated root view, or returns null for a layout not in the table
   * so the runtime can ask the mappers from collectDependencies instead.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutResId) {
    // For an unlisted id such as a library layout, get returns 0 and the whole switch is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutResId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root view carries no tag cannot be bound at all, so this fails
      // before any case is tried.
      if(tag == null) {
        throw new RuntimeException(StringLookup.of("", ""));
      }
      // The pairing of layout and binding class is fixed only here, and class names do not follow
      // layout names (act_clean_result builds DeviceBatteryBinding), so a case must be changed
      // together with the layout it serves.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTCLEANRESULT: {
          // The second test passes when the tag is a String that getLayoutId resolves to this same
          // layoutResId; a tag naming another layout, or a tag that is not a String, falls through
          // to the throw.
          if(StringLookup.of("", "").equals(tag) || tagNames(tag, layoutResId)) {
            return new DeviceBatteryBinding(view);
          }
          // A tagged root that fails the check means the view was inflated from a layout other
          // than the one asked for; the message is built from the tag found on the view.
          throw new IllegalArgumentException(DataBindingFactory.buildErrorMessage("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTCLEANSCAN: {
          if(StringLookup.of("", "").equals(tag) || tagNames(tag, layoutResId)) {
            return new CleanScanBinding(view);
          }
          throw new IllegalArgumentException(DataBindingFactory.buildErrorMessage("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTCLEANSCANRESULT: {
          if(StringLookup.of("", "").equals(tag) || tagNames(tag, layoutResId)) {
            return new ResultToolbarBinding(view);
          }
          throw new IllegalArgumentException(DataBindingFactory.buildErrorMessage("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTCLEANSHOWIMG: {
          if(StringLookup.of("", "").equals(tag) || tagNames(tag, layoutResId)) {
            return new CleanShowImgBinding(view);
          }
          throw new IllegalArgumentException(DataBindingFactory.buildErrorMessage("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTCLEANSTATUS: {
          if(StringLookup.of("", "").equals(tag) || tagNames(tag, layoutResId)) {
            return new CleanStatusBinding(view);
          }
          throw new IllegalArgumentException(DataBindingFactory.buildErrorMessage("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTMAIN: {
          if(StringLookup.of("", "").equals(tag) || tagNames(tag, layoutResId)) {
            return new MainTabBinding(view);
          }
          throw new IllegalArgumentException(DataBindingFactory.buildErrorMessage("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTSPLASH: {
          if(StringLookup.of("", "").equals(tag) || tagNames(tag, layoutResId)) {
            return new SplashBinding(view);
          }
          throw new IllegalArgumentException(DataBindingFactory.buildErrorMessage("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTTEMP: {
          if(StringLookup.of("", "").equals(tag) || tagNames(tag, layoutResId)) {
            return new FrameBinding(view);
          }
          throw new IllegalArgumentException(DataBindingFactory.buildErrorMessage("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if(StringLookup.of("", "").equals(tag) || tagNames(tag, layoutResId)) {
            return new ItemTextBinding(view);
          }
          throw new IllegalArgumentException(DataBindingFactory.buildErrorMessage("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_DIALOGCLEANRECOMMEND: {
          if(StringLookup.of("", "").equals(tag) || tagNames(tag, layoutResId)) {
            return new RecommendCardBinding(view);
          }
          throw new IllegalArgumentException(DataBindingFactory.buildErrorMessage("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_DIALOGSURE: {
          if(StringLookup.of("", "").equals(tag) || tagNames(tag, layoutResId)) {
            return new ConfirmDialogBinding(view);
          }
          throw new IllegalArgumentException(DataBindingFactory.buildErrorMessage("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_DIALOGSUREFILEPERMISSION: {
          if(StringLookup.of("", "").equals(tag) || tagNames(tag, layoutResId)) {
            return new PermissionDialogBinding(view);
          }
          throw new IllegalArgumentException(DataBindingFactory.buildErrorMessage("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_DIALOGSUREIMGEXAMPLE: {
          if(StringLookup.of("", "").equals(tag) || tagNames(tag, layoutResId)) {
            return new LoadFailBinding(view);
          }
          throw new IllegalArgumentException(DataBindingFactory.buildErrorMessage("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_DIALOGSURENOTIFY: {
          if(StringLookup.of("", "").equals(tag) || tagNames(tag, layoutResId)) {
            return new NotifyDialogBinding(view);
          }
          throw new IllegalArgumentException(DataBindingFactory.buildErrorMessage("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGHOME: {
          if(StringLookup.of("", "").equals(tag) || tagNames(tag, layoutResId)) {
            return new FragHomeBinding(view);
          }
          throw new IllegalArgumentException(DataBindingFactory.buildErrorMessage("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGSETTING: {
          if(StringLookup.of("", "").equals(tag) || tagNames(tag, layoutResId)) {
            return new SettingItemBinding(view);
          }
          throw new IllegalArgumentException(DataBindingFactory.buildErrorMessage("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_INCLUDEEMPTY: {
          if(StringLookup.of("", "").equals(tag) || tagNames(tag, layoutResId)) {
            return new IncludeEmptyBinding(view);
          }
          throw new IllegalArgumentException(DataBindingFactory.buildErrorMessage("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_INCLUDEMYTOOLBAR: {
          if(StringLookup.of("", "").equals(tag) || tagNames(tag, layoutResId)) {
            return new TitleBarBinding(view);
          }
          throw new IllegalArgumentException(DataBindingFactory.buildErrorMessage("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMCLEANRESULTCHILD: {
          if(StringLookup.of("", "").equals(tag) || tagNames(tag, layoutResId)) {
            return new ItemCleanResultChildBindingImpl(view);
          }
          throw new IllegalArgumentException(DataBindingFactory.buildErrorMessage("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMCLEANRESULTPARENT: {
          if(StringLookup.of("", "").equals(tag) || tagNames(tag, layoutResId)) {
            return new CleanItemBinding(view);
          }
          throw new IllegalArgumentException(DataBindingFactory.buildErrorMessage("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMCLEANSHOWIMGCHILD: {
          if(StringLookup.of("", "").equals(tag) || tagNames(tag, layoutResId)) {
            return new ListItemBinding(view);
          }
          throw new IllegalArgumentException(DataBindingFactory.buildErrorMessage("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMCLEANSHOWIMGCHILDINNER: {
          if(StringLookup.of("", "").equals(tag) || tagNames(tag, layoutResId)) {
            return new FileItemBinding(view);
          }
          throw new IllegalArgumentException(DataBindingFactory.buildErrorMessage("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMCLEANSHOWIMGPARENT: {
          if(StringLookup.of("", "").equals(tag) || tagNames(tag, layoutResId)) {
            return new ShowImgItemBinding(view);
          }
          throw new IllegalArgumentException(DataBindingFactory.buildErrorMessage("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMNATIVEADLR: {
          if(StringLookup.of("", "").equals(tag) || tagNames(tag, layoutResId)) {
            return new NativeAdBinding3(view);
          }
          throw new IllegalArgumentException(DataBindingFactory.buildErrorMessage("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMNATIVEADTB: {
          if(StringLookup.of("", "").equals(tag) || tagNames(tag, layoutResId)) {
            return new NativeAdBinding(view);
          }
          throw new IllegalArgumentException(DataBindingFactory.buildErrorMessage("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMNATIVEADTBNOHEAD: {
          if(StringLookup.of("", "").equals(tag) || tagNames(tag, layoutResId)) {
            return new NativeAdFullBinding(view);
          }
          throw new IllegalArgumentException(DataBindingFactory.buildErrorMessage("", "", new StringBuilder(), tag));
        }
      }
    }
    // Reached only for layouts missing from the table, since each listed case either returns a
    // binding or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutResId) {
    // An empty array gives null before the table is consulted, so views[0] below is only read when
    // at least one view was passed.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutResId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringLookup.of("", ""));
      }
    }
    return null;
  }

  // A processed root tag is "layout/<name>_0": the layout of that name, if this mapper binds it.
  @Override
  public final int getLayoutId(String tag) {
    // Also guards the substring below: for "a_b/c" the last '_' (index 1) sits before the '/'
    // (index 3), and cutting from 4 to 1 would throw, so such tags answer 0. A tag with no '_' at
    // all, like "layout/main", gives -1 and is refused the same way.
    if (tag == null || tag.lastIndexOf('_') <= tag.indexOf('/')) {
      return 0;
    }
    try {
      // The name lies between the first '/' and the last '_'. For "layout/frag_home_0", '/' is at
      // 6 and the last '_' at 16, giving "frag_home". Inner underscores are kept, which is why
      // lastIndexOf is used. The field is static, so getInt takes null for the instance.
      int layoutId = R.layout.class.getField(tag.substring(tag.indexOf('/') + 1, tag.lastIndexOf('_'))).getInt(null);
      // A name that exists in R.layout but is not in the table, such as a library layout, still
      // gives 0, so callers only ever get ids this mapper can bind.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  // The tags the cases above compare with are hidden texts, which equal no view's tag; a root tag that
  // names the layout asked for passes as well.
  private boolean tagNames(Object tag, int layoutResId) {
    // For layoutResId R.layout.frag_home, the tag "layout/frag_home_0" resolves to that same id
    // and passes, while "layout/frag_setting_0" resolves to R.layout.frag_setting, which differs,
    // and fails. Any String that getLayoutId cannot resolve gives 0, and a listed layout id is
    // never 0, so it fails too.
    return tag instanceof String && getLayoutId((String) tag) == layoutResId;
  }

  // The bindings take their variables as fields, not through BR ids: no id has a name here.
  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Lists the other mappers the runtime consults when this one answers null or 0; here that is
   * only the base adapters mapper from the data binding library.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list and a new mapper instance are made on every call, sized for its single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
