/*
 * The application is replaced with a plain Application, so the app's own Application class does
 * not run its startup. The first test inflates each entry in the name table and compares the
 * runtime class. It then walks the class chain by reflection to check every view and included
 * binding, and finally runs the binding expressions. The second test checks that the two native ad
 * bindings expose the same view ids under different field names.
 */
package com.weldenex.myfilemanage

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.binding.NativeAdBinding
import app.ui.binding.NativeAdFullBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/** Every layout of the mapper inflates through DataBindingUtil into the binding the mapper names, its views found. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingLayoutsTest {
    /**
     * Maps each layout resource name to the exact simple class name DataBindingUtil must return,
     * so a name ending in Impl is compared as it stands.
     */
    private val bindings = mapOf(
        "act_clean_result" to "DeviceBatteryBinding", "act_clean_scan" to "CleanScanBinding",
        "act_clean_scan_result" to "ResultToolbarBinding", "act_clean_show_img" to "CleanShowImgBinding",
        "act_clean_status" to "CleanStatusBinding", "act_main" to "MainTabBinding", "act_splash" to "SplashBinding",
        "act_temp" to "FrameBinding", "activity_main" to "ItemTextBinding",
        "dialog_clean_recommend" to "RecommendCardBinding", "dialog_sure" to "ConfirmDialogBinding",
        "dialog_sure_file_permission" to "PermissionDialogBinding", "dialog_sure_img_example" to "LoadFailBinding",
        "dialog_sure_notify" to "NotifyDialogBinding", "frag_home" to "FragHomeBinding",
        "frag_setting" to "SettingItemBinding", "include_empty" to "IncludeEmptyBinding",
        "include_my_toolbar" to "TitleBarBinding", "item_clean_result_child" to "ItemCleanResultChildBindingImpl",
        "item_clean_result_parent" to "CleanItemBinding", "item_clean_show_img_child" to "ListItemBinding",
        "item_clean_show_img_child_inner" to "FileItemBinding", "item_clean_show_img_parent" to "ShowImgItemBinding",
        "item_native_ad_l_r" to "NativeAdBinding3", "item_native_ad_t_b" to "NativeAdBinding",
        "item_native_ad_t_b_no_head" to "NativeAdFullBinding",
    )

    @Test
    fun everyLayoutInflatesIntoItsBinding() {
        // the mapper builds once the screens' models its bindings name do
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        for ((layout, name) in bindings) {
            // A layout name missing from resources yields 0, and inflating id 0 fails with an
            // exception rather than an assertion message.
            val layoutId = context.resources.getIdentifier(layout, "layout", context.packageName)
            // With no parent and attachToRoot false, the root view is inflated on its own.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, null, false)
            // The layout name is the failure message, so a mismatch names the layout.
            assertEquals(layout, "app.ui.binding.$name", binding.javaClass.name)
            // the views and included bindings it holds, down to the runtime's base
            var type: Class<*> = binding.javaClass
            // Walks from the runtime class up to, but not including, ViewDataBinding, so each
            // generated class's own fields are checked.
            while (type != ViewDataBinding::class.java) {
                for (field in type.declaredFields) {
                    // Only non-static final fields are checked, which are the views set in the
                    // constructor; variable fields such as groupInfo are mutable and skipped.
                    if (Modifier.isStatic(field.modifiers) || !Modifier.isFinal(field.modifiers)) continue
                    // Included layouts appear as ViewDataBinding fields, so both kinds must be
                    // non-null.
                    if (!View::class.java.isAssignableFrom(field.type) && !ViewDataBinding::class.java.isAssignableFrom(field.type)) continue
                    // Needed for fields that are not public in generated Impl subclasses.
                    field.isAccessible = true
                    // The message carries the layout and field name, so the missing view is
                    // identified.
                    assertNotNull("$layout: ${field.name}", field.get(binding))
                }
                type = type.superclass
            }
            // Runs the layout's binding expressions once with no variables set, so an expression
            // that cannot handle unset data throws here.
            binding.executePendingBindings()
        }
    }

    @Test
    fun nativeAdBindingsHoldTheHeadlineAndBodyUnderTheirNames() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val tb = DataBindingUtil.inflate<NativeAdBinding>(inflater, R.layout.item_native_ad_t_b, null, false)
        val full = DataBindingUtil.inflate<NativeAdFullBinding>(inflater, R.layout.item_native_ad_t_b_no_head, null, false)
        // The two classes name their fields differently, headlineText and bodyText versus headline
        // and body, but both pairs must point at ad_headline and ad_body, in that order.
        assertEquals(listOf(R.id.ad_headline, R.id.ad_body, R.id.ad_headline, R.id.ad_body),
            listOf(tb.headlineText.id, tb.bodyText.id, full.headline.id, full.body.id))
    }
}
