/*
 * Base list fragment that inflates its layout from a KeyedSlots config, binds that config's
 * variables, and routes lazy-load, pull-to-refresh, load-more and dispatcher events to abstract
 * hooks. onAttach captures the host activity. onCreate then builds the config, resolves the
 * default view model and registers for events, and createContentView inflates the binding.
 * Subclasses must return a config whose owner is their view model type V.
 */
package com.fensalin.singlite.deprecate.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ui.callback.Action
import app.build.KeyedSlots
import app.eventbus.EventDispatcher
import app.list.BaseViewModel

/**
 * 懒加载对话框Fragment，需要ui绑定，和下拉刷新
 * 处理事件抽象化
 * 自动管理view绑定，转换和刷新
 */
abstract class BasicLazyLoadRefreshListFragment<V : BaseViewModel, B : ViewDataBinding> : BasicLazyLoadFragment(),
    EventDispatcher.EventListener, SwipeRefreshLayout.OnRefreshListener, Action {

    /**
     * Set in onAttach by casting the context, so the host must be an AppCompatActivity or
     * attaching throws ClassCastException.
     */
    protected lateinit var mActivity: AppCompatActivity

    private var inflated = false

    private lateinit var dataBindingConfig: KeyedSlots

    protected lateinit var mBinding: B
    @Suppress("UNCHECKED_CAST")
    private val viewModel by lazy {
        dataBindingConfig.owner as V
    }
    private val activityViewModelProvider by lazy {
        ViewModelProvider(mActivity)
    }
    private val fragmentViewModelProvider by lazy {
        ViewModelProvider(this)
    }

    abstract fun createDataBindingConfig(): KeyedSlots

    abstract fun initData()

    abstract fun initView()

    abstract fun loadRefreshData()

    abstract fun loadData()

    abstract fun setListeners()

    abstract fun loadMoreData()

    override fun createContentView(flater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = inflateBinding(flater, container)
        inflated = true
        return mBinding.root
    }

    override fun onVisibilityChanged(visibility: Boolean) {}

    /**
     * Action callback, used here as the load-more trigger.
     */
    override fun perform() {
        loadMoreData()
    }

    override fun onLazyLoad() {
        loadData()
    }

    /**
     * Event ids registered with the dispatcher in onCreate; with the default empty list the
     * fragment registers but receives no ids.
     */
    open fun getEventIds(): ArrayList<Int> = ArrayList()

    /**
     * Inflates the config's layout id and sets every keyed value as a binding variable, the key
     * being the variable id.
     */
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B {
        val id = dataBindingConfig.typeId
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, id, container, false)
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        val bindingModels = dataBindingConfig.values
        var i = 0
        val n = bindingModels.size()
        while (i < n) {
            binding.setVariable(bindingModels.keyAt(i), bindingModels.valueAt(i))
            i++
        }
        return binding as B
    }

    protected val defaultViewModel: V
        get() = viewModel

    /**
     * Fragment-scoped provider, so returned models are kept per fragment rather than shared with
     * the activity.
     */
    protected fun <T : BaseViewModel> getViewModel(modelClass: Class<T>): T {
        return fragmentViewModelProvider.get(modelClass)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: the config must exist before defaultViewModel is read, and onAttach has
        // already set mActivity for the activity provider.
        dataBindingConfig = createDataBindingConfig()
        // 获取Activity的viewModel
        activityViewModelProvider
        // 获取fragment的viewModel
        fragmentViewModelProvider
        @Suppress("UNUSED_VARIABLE") val defaultVM = defaultViewModel
        super.onCreate(savedInstanceState)

        EventDispatcher.getInstance().register(
            this,
            *getEventIds().toIntArray()
        )
        // Assigned after super.onCreate so the view is embedded in the container rather than shown
        // as a dialog.
        showsDialog = false
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        EventDispatcher.getInstance().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before setListeners, so views exist when listeners are attached.
        initView()
        setListeners()
    }

    override fun onRefresh() {
        loadRefreshData()
    }

    override fun onEvent(event: EventDispatcher.Event) {
        // override to deal with event
        if (isDetached) return
    }

}
