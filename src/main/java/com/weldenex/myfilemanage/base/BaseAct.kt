/*
 * Provides an abstract base activity that sets up data binding, an optional lifecycle-aware model,
 * EventBus registration and handling for screens opened from a notification. onCreate makes the
 * status bar transparent, locks portrait, binds mLayoutId into mBinding and then calls init,
 * initModel and initData in that order, so mContext, EventBus registration and the activity
 * registry are ready before the model and intent extras are handled. initData records the clicked
 * notification in Config, uploads an event, cancels the notification and trims other activities.
 * onDestroy undoes this setup: it cancels the coroutine scope, drops and unobserves the model,
 * hides the keyboard, unregisters from EventBus and removes the activity from ActManager.
 */
package com.weldenex.myfilemanage.base

import activity.BaseActivity
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.annotation.Keep
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.weldenex.myfilemanage.extend.TbEventBusInfo
import com.weldenex.myfilemanage.extend.addAct
import com.weldenex.myfilemanage.extend.tbIsMultiClick
import com.weldenex.myfilemanage.extend.tbKeyboard
import com.weldenex.myfilemanage.extend.tbNotificationManager
import com.weldenex.myfilemanage.http.UploadEventUtil
import com.weldenex.myfilemanage.http.getPointCleanType
import com.weldenex.myfilemanage.http.getPointSceneFromNotifyId
import com.weldenex.myfilemanage.main.CleanerMainAct
import com.weldenex.myfilemanage.model.BaseModel
import com.weldenex.myfilemanage.splash.SplashAct
import com.weldenex.myfilemanage.utils.ActManager
import com.weldenex.myfilemanage.utils.FontUtil
import com.weldenex.myfilemanage.utils.SystemBarUtil
import decoder.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.ParameterizedType

/** ORGANIC_NO_PERMISSION_* 通知进入时的 [Config.goActivityName]：启动页打开首页和 CleanStatusAct */
val mOrganicGoActivityName = StringDecoder.decode("", "")

/**
 * M is resolved by reflection in getModel, and coroutines launched through the MainScope delegate
 * run on the main thread until onDestroy cancels them.
 */
abstract class BaseAct<M : BaseModel, V : ViewDataBinding> : BaseActivity(),
    CoroutineScope by MainScope() {

    lateinit var mContext: Context
    lateinit var mBinding: V
    // Stays null when getModel finds no type argument, so every use checks it before the non-null
    // assertion.
    var mMode: M? = null

    // A subclass that overrides this to false skips both the registration in init and the
    // unregistration in onDestroy.
    open val mIsOpenEventBus: Boolean = true
    // Runs only from onKeyDown for CleanerMainAct; with the default empty lambda, back presses
    // there are consumed and do nothing.
    var mainKeyDownBack: () -> Unit = {}

    var setGoActName: (name: String) -> Unit = {}

    //初始化ViewModel
    @Keep
    open fun getModel(): M? {
        // Works when the concrete class directly extends BaseAct with type arguments, e.g. XAct :
        // BaseAct<XModel, XBinding> yields XModel; otherwise the result is null and no model is
        // created.
        val cls = javaClass.genericSuperclass
        return if (cls is ParameterizedType)
            ViewModelProvider(this).get(cls.actualTypeArguments[0] as Class<M>)
        else null

    }


    /**
     * 点击事件监听方法，子类可重写，选择性处理点击事件
     *
     * @param view 被点击的view
     */
    open fun singleClick(view: View) {

    }

    /**
     * 返回根布局 id
     */
    abstract val mLayoutId: Int

    /**
     * 初始化方法
     *
     */
    open fun init() {
        mContext = this@BaseAct
        if (mIsOpenEventBus) {
            // EventBus throws when a subscriber registers twice, so the check keeps a repeated
            // init call from failing.
            if (!(EventBus.getDefault()
                    .isRegistered(this))
            ) {
                EventBus.getDefault()
                    .register(this)
            }
        }
        addAct(this)
    }

    /**
     * 初始化数据
     *
     */
    open fun initData() {
        val bundle = intent.extras
        if (bundle != null) {
            // getInt returns 0 when the key is absent, so 0 marks an activity not opened from a
            // notification.
            val notifyId: Int = bundle.getInt(com.weldenex.myfilemanage.extend.mNotifyIdKey)
            // Null when the extra is missing; later defaults to CLEANPONE.
            val cleanType: CleanType? =
                bundle.getSerializable(com.weldenex.myfilemanage.extend.mCleanTypeKey) as CleanType?
            if (bundle.getInt(com.weldenex.myfilemanage.extend.mNotifyIdKey) != 0) {
                Config.mIntentAction =
                    bundle.getString(com.weldenex.myfilemanage.extend.mIntentActionKey) ?: ""
                Config.mClickNotifyId = notifyId

                //打点：点击通知进入的次数
                when (Config.mClickNotifyId) {
                    // Id 710 sends only the clean-type parameter, while every other non-zero id
                    // also sends a scene derived from the id.
                    710 -> {
                        UploadEventUtil.getInstance().uploadCustomEvent(
                            StringDecoder.decode("", ""),
                            mapOf(StringDecoder.decode(
                                "",
                                ""
                            ) to getPointCleanType(cleanType))
                        )
                    }
                    0 -> {

                    }
                    else -> {
                        UploadEventUtil.getInstance().uploadCustomEvent(
                            StringDecoder.decode("", ""),
                            mapOf(
                                StringDecoder.decode(
                                    "",
                                    ""
                                ) to getPointCleanType(cleanType),
                                StringDecoder.decode("", "") to getPointSceneFromNotifyId(
                                    Config.mClickNotifyId
                                )
                            )
                        )
                    }
                }

                //1.点击通知 删除任务栏残留的通知
                if (notifyId != 710) {
                    // The 710 notification stays in the tray; any other id is cancelled after its
                    // click is handled.
                    tbNotificationManager.cancel(notifyId)
                }
                //2.删除从notifyId对应的通知进入的app内部的所有Act
                val leaveActList: ArrayList<String> =
                    arrayListOf(
                        CleanerMainAct::class.java.simpleName, SplashAct::class.java.simpleName, javaClass.simpleName
                    )
                ActManager.instance.leaveAct(leaveActList)
                //3.赋值本app看到的通知
                CleanerMainAct.cleanType = cleanType ?: CleanType.CLEANPONE
                when (CleanerMainAct.cleanType) {
                    // Only these two clean types use mOrganicGoActivityName; all others get the
                    // decoded default name.
                    CleanType.ORGANIC_NO_PERMISSION_IMG, CleanType.ORGANIC_NO_PERMISSION_PHONE -> {
                        Config.goActivityName =
                            mOrganicGoActivityName

                    }
                    else -> {
                        Config.goActivityName =
                            StringDecoder.decode("", "")

                    }
                }
            }
        }

    }

    open fun initModel() {
        mMode = getModel()
        //让ViewModel拥有View的生命周期感应
        if (mMode != null) {
            // Registered once per onCreate and removed in onDestroy, after dropView.
            lifecycle.addObserver(mMode!!)
        }
    }

    /**
     * view 点击事件
     */
    open fun onClick(view: View?) {
        if (view != null) {
            //多次点击过滤
            if (view.tbIsMultiClick()) {
                return
            }
            singleClick(view)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBarUtil.transparentStatusBar(window)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT //竖屏 横屏：SCREEN_ORIENTATION_LANDSCAPE

        mBinding = DataBindingUtil.setContentView(this, mLayoutId)

        // Without a lifecycle owner, LiveData used in the layout would not update the views.
        mBinding.lifecycleOwner = this

        // init must come first, since it sets mContext and registers with EventBus before initData
        // may post work or read context.
        init()
        initModel()
        initData()


    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every coroutine started through this activity's MainScope so none outlive it.
        cancel()
        if (mMode != null) {
            mMode!!.dropView()
            lifecycle.removeObserver(mMode!!)
        }
        // Hides the keyboard so it does not stay open after the activity is gone.
        tbKeyboard(this, false)
        if (mIsOpenEventBus) {
            EventBus.getDefault()
                .unregister(this)
        }
        ActManager.instance.removeAct(this)
    }

    // Subclasses override this to receive TbEventBusInfo on the main thread; it is delivered only
    // while mIsOpenEventBus kept the activity registered.
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onUserEvent(event: TbEventBusInfo) {

    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //指定页面拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && javaClass.simpleName == CleanerMainAct::class.java.simpleName) {
            mainKeyDownBack()
            return true
        }
        return super.onKeyDown(keyCode, event)

    }

    override fun onResume() {
        super.onResume()
        // The font is applied again on each resume, so a font chosen on another screen shows up on
        // return; an empty value leaves the default font.
        if (Config.fontType.isNotEmpty()) {
            FontUtil.replaceFont(this, Config.fontType)
        }
    }
}
