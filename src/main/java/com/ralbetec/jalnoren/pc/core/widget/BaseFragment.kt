/*
 * Base for screens hosted by an activity that implements IParentCenterView: it builds the
 * presenter and the content view, and forwards navigation, fold-listener and badge requests to
 * that activity. onCreateView creates the presenter first, then asks the subclass for its content
 * and applies the shared notch insets and the background; onDestroy detaches the presenter. Every
 * forwarding method does nothing when the fragment is detached or the activity does not implement
 * IParentCenterView.
 */
package com.ralbetec.jalnoren.pc.core.widget

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ralbetec.jalnoren.pc.base.EnterInfo
import com.ralbetec.jalnoren.pc.core.R
import com.ralbetec.jalnoren.pc.core.interfaces.IParentCenterView
import com.ralbetec.jalnoren.pc.core.interfaces.OnScreenFoldListener
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter

abstract class BaseFragment<T : BasePresenter<*>> : Fragment() {

    /**
     * Passed to the host by setHitMessageVisibility; it stays 0 unless a caller assigns it.
     */
    var menuId = 0
    protected var presenter: T? = null
    /**
     * Must be assigned before setRedPointVisibility is called, because reading an unset lateinit
     * property throws.
     */
    lateinit var fragmentTag: String


    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The presenter is created before the subclass view, so onCreateView(inflater) can already
        // use it.
        presenter = onCreatePresenter()
        // 创建失败时使用空白View代替
        val view: View = try {
            // A null result or any exception from the subclass gives an empty View, so the
            // fragment still shows instead of crashing.
            onCreateView(layoutInflater) ?: View(inflater.context)
        } catch (e: Throwable) {
            View(inflater.context)
        }
        // A clickable root consumes touches, so taps on empty areas do not fall through to views
        // beneath this fragment.
        view.isClickable = true
        // Subclasses get the insets once for each view creation; later writes to notchRect are not
        // pushed to an existing view.
        onNotchUpdate(notchRect.left, notchRect.top, notchRect.right, notchRect.bottom)
        view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.pc_fragment_bg))
        return view
    }

    /**
     * 创建Fragment的内容View
     */
    abstract fun onCreateView(inflater: LayoutInflater): View?

    /**
     * 创建presenter，在[Fragment.onCreateView]中调用，
     * 默认返回null，需要显示重写返回具体的presenter
     */
    open fun onCreatePresenter(): T? = null

    /**
     * 移除指定Fragment
     */
    fun removeFragment(fragment: Fragment) {
        getParentCenterView()?.removeFragment(fragment)
    }

    /**
     * 添加界面
     */
    fun addFragment(fragmentCls: Class<out BaseFragment<*>>, bundle: Bundle?) {
        getParentCenterView()?.addFragment(fragmentCls, bundle)
    }

    /**
     * 添加主界面
     */
    fun addMainFragment(fragmentCls: Class<out BaseFragment<*>>, bundle: Bundle?) {
        getParentCenterView()?.addMainFragment(fragmentCls, bundle)
    }

    /**
     * 添加全屏界面
     */
    fun addFullFragment(cls: Class<out BaseFragment<*>>, bundle: Bundle?) {
        getParentCenterView()?.addFullFragment(cls, bundle)
    }

    /**
     * 加载目标进入参数
     */
    fun loadMainFragment(enterInfo: EnterInfo) {
        getParentCenterView()?.loadMainFragment(enterInfo)
    }

    /**
     * 完成Activity
     */
    fun finishActivity() {
        activity ?: return
        activity?.finish()
    }

    /**
     * Returns the host only when it implements IParentCenterView; a null or other activity gives
     * null.
     */
    private fun getParentCenterView(): IParentCenterView? {
        return if (activity is IParentCenterView) {
            activity as IParentCenterView
        } else {
            null
        }
    }

    private fun getFoldCenterView(): IParentCenterView? {
        return if (activity is IParentCenterView) {
            activity as IParentCenterView
        } else {
            null
        }
    }

    open fun onNotchUpdate(left: Int, top: Int, right: Int, bottom: Int) {
    }

    override fun onDestroy() {
        presenter?.detached()
        super.onDestroy()
    }


    /**
     * 注册监听
     */
    fun registerFoldChangeListener(listener: OnScreenFoldListener) {
        getFoldCenterView()?.registerFoldChangeListener(listener)
    }

    /**
     * 解除注册
     */
    fun unregisterFoldChangeListener(listener: OnScreenFoldListener) {
        getFoldCenterView()?.unregisterFoldChangeListener(listener)
    }

    /**
     * 设置红点
     */
    fun setRedPointVisibility(isShow: Boolean) {
        getFoldCenterView()?.setRedPointVisibility(fragmentTag, isShow)
    }

    fun setHitMessageVisibility(isShow: Boolean) {
        getFoldCenterView()?.setHitMessageVisibility(menuId, isShow)
    }

    companion object {
        /**
         * Shared by every BaseFragment instance, so a write here affects the insets passed to
         * onNotchUpdate for any view created afterwards.
         */
        var notchRect = Rect()
    }
}
