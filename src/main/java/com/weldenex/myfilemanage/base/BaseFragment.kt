/*
 * A fragment base that inflates getMLayoutId through data binding, builds a ViewModel of its first
 * type argument, and then runs initData and loadData once the view exists. The model is added as a
 * lifecycle observer and, on destroy, gets dropView and is removed, while the fragment's own
 * main-thread coroutine scope is cancelled. Clicks sent to onClick pass a repeat-tap filter before
 * reaching singleClick.
 */
package com.weldenex.myfilemanage.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.weldenex.myfilemanage.extend.tbIsMultiClick
import com.weldenex.myfilemanage.model.BaseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<M : BaseModel, V : ViewDataBinding> : Fragment(),
    CoroutineScope by MainScope() {

    lateinit var mBinding: V
    var mMode: M? = null
    lateinit var fActivity: FragmentActivity

    /**
     * 返回根布局 id
     */
    abstract fun getMLayoutId(): Int

    //初始化ViewModel，类型取自第一个泛型参数
    open fun getModel(): M? {
        // Parameterized only when the concrete class directly extends BaseFragment with type
        // arguments; a further subclass without them gets a null model.
        val cls = javaClass.genericSuperclass
        return if (cls is ParameterizedType)
            ViewModelProvider(this).get(cls.actualTypeArguments[0] as Class<M>)
        else null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set on attach, so it exists before any view callback.
        fActivity = requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, getMLayoutId(), container, false)
        // Layout expressions bound to LiveData follow this fragment's lifecycle.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built after the view, so initData and loadData can use both mBinding and mMode.
        mMode = getModel()
        mMode?.let { lifecycle.addObserver(it) }
        initData()
        loadData()
    }

    /**
     * 初始化数据
     */
    open fun initData() {}

    /**
     * 加载数据
     */
    abstract fun loadData()

    /**
     * 点击事件，子类按需处理
     */
    open fun singleClick(view: View) {}

    open fun onClick(view: View?) {
        if (view != null) {
            //多次点击过滤
            if (view.tbIsMultiClick()) return
            singleClick(view)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every coroutine launched in this fragment's MainScope.
        cancel()
        mMode?.let {
            it.dropView()
            lifecycle.removeObserver(it)
        }
    }
}
