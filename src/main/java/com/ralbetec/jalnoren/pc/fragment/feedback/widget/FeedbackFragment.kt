/*
 * A fragment that lets the user pick a feedback category from a three-column grid, optionally type
 * a suggestion and a contact, and submit it over the network. Tapping a grid item stores it in
 * selectedItem and shows or hides the two input fields. The confirm button checks a 30-second
 * throttle and the network state, disables itself and calls submitFeedback. That method validates
 * the input, fills in defaults and posts through RxJava, doing the work on the io scheduler and
 * handling the result on the main thread. On success the form is swapped for a success page.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.widget

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.bbnetwork.BBResponse
import com.ralbetec.jalnoren.bbnetwork.BBResponseObserver
import com.ralbetec.jalnoren.pc.core.manager.LoginManager
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.pc.core.utils.StringUtil
import com.ralbetec.jalnoren.pc.core.widget.BaseFragment
import com.ralbetec.jalnoren.pc.core.widget.LoadingDialog
import com.ralbetec.jalnoren.pc.fragment.feedback.adapter.FeedBackAdapter
import com.ralbetec.jalnoren.pc.fragment.feedback.analysis.ParentCenterAnalysis
import com.ralbetec.jalnoren.pc.fragment.feedback.api.FeedbackManage
import com.ralbetec.jalnoren.pc.fragment.feedback.bean.ContactQrcodeBean
import com.ralbetec.jalnoren.pc.fragment.feedback.databinding.FragmentFeedbackBinding
import com.ralbetec.jalnoren.pc.fragment.feedback.manager.ApiManager
import com.ralbetec.jalnoren.pc.fragment.feedback.manager.ContactQrcodeManager
import com.ralbetec.jalnoren.utils.BBAnimatorUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FeedbackFragment : BaseFragment<BasePresenter<*>>(){
    /**
     * One selectable category; isShowInput decides whether the suggestion and contact fields are
     * shown and validated for it.
     */
    private data class FeedbackItemData(val title: String ,val isShowInput : Boolean);

    /**
     * Assigned in onCreateView, and every other method reads it, so nothing here may run before
     * the view is inflated.
     */
    private lateinit var binding: FragmentFeedbackBinding

    /**
     * 提交上次的时间（防频繁提交使用）
     */
    private var lastSubmitTime:Long = 0

    /**
     * 选择的反馈
     */
    private var selectedItem : FeedbackItemData ? = null;

    /**
     *  数据列表
     */
    private val itemList = arrayListOf(
        FeedbackItemData("应用很卡",false),
        FeedbackItemData("没有声音",false),
        FeedbackItemData("不能播动画",false),
        FeedbackItemData("黑屏闪退",false),
        FeedbackItemData("下载失败",false),
        FeedbackItemData("其他",true),
        FeedbackItemData("购买了会员但未生效",true)
    )

    /**
     * Created in initViews; the calls that use it go through ?. and do nothing if it was never
     * created.
     */
    private var loadingDialog: LoadingDialog?=null
    /**
     * 二维码内容 是否可以点击
     */
    private var qrcodeEnabled = true

    /**
     * The caller disables tvConfirm first, and every exit path, including each early return and
     * both observer callbacks, enables it again. Example: selecting "应用很卡" (isShowInput false)
     * skips all validation, so the contact becomes LoginManager.getUserContent() or "" and the
     * suggestion becomes the category title.
     */
    private fun submitFeedback(){
        var selectItem = selectedItem
        if(selectItem == null){
            ToastUtil.showToastShort("请选择您要反馈的问题~");
            binding.tvConfirm.isEnabled = true
            return
        }
        var tmpPhone = ""
        var tmpSuggest = ""
        if(selectItem.isShowInput){
            tmpPhone = binding.etPhone.getEditableText().toString().trim()
            tmpSuggest = binding.etSuggest.getEditableText().toString().trim()
            if(TextUtils.isEmpty(tmpSuggest)){
                ToastUtil.showToastShort("请输入您的意见");
                binding.tvConfirm.isEnabled = true
                return
            }
            // Lengths are measured with StringUtil.chineseLength rather than String.length; a
            // suggestion over 800 or a contact over 200 is rejected.
            if (StringUtil.chineseLength(tmpSuggest) > 800) {
                ToastUtil.showToastShort("意见字数不能超过800字");
                binding.tvConfirm.isEnabled = true
                return
            }

            if(TextUtils.isEmpty(tmpPhone)){
                ToastUtil.showToastShort("联系方式不能为空");
                binding.tvConfirm.isEnabled = true
                return
            }

            if (StringUtil.chineseLength(tmpPhone) > 200) {
                ToastUtil.showToastShort("联系方式字数不能超过200字");
                binding.tvConfirm.isEnabled = true
                return
            }
        }
        // Only categories without input fields reach here with empty values, because validation
        // above guarantees both are non-empty for the others.
        if(TextUtils.isEmpty(tmpPhone)){
            tmpPhone = LoginManager.getUserContent()?:""
        }
        if(TextUtils.isEmpty(tmpSuggest)){
            tmpSuggest = selectItem.title
        }
        // The dialog is shown before the request and dismissed in both onFail and onSuccess.
        loadingDialog?.show()
        FeedbackManage.getService()
            .submitFeedback(ApiManager.getFeedBackUrl(),selectItem.title,tmpPhone,tmpSuggest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :BBResponseObserver<BBResponse<Any?>>(){
                override fun onFail(e: Throwable) {
                    super.onFail(e)
                    binding.tvConfirm.isEnabled = true
                    ToastUtil.showToastShort("当前网络不可用");
                    loadingDialog?.dismiss()
                }

                override fun onSuccess(t: BBResponse<Any?>) {
                    super.onSuccess(t)
                    // The time is recorded only on success, so a failed submission does not start
                    // the 30-second wait.
                    lastSubmitTime = System.currentTimeMillis()
                    binding.tvConfirm.isEnabled = true
                    showSuccessView()
                    ToastUtil.showToastShort("提交成功");
                    loadingDialog?.dismiss()
                    ParentCenterAnalysis.recordAiolosEvent("提交反馈完成");
                }

            })

    }

    /**
     * 关闭请走这里
     */
    private fun closeFragment() {
        removeFragment(this)
    }

    /**
     * 显示成功的界面
     */
    private fun showSuccessView() {
        binding.laySuccessfulPage.visibility = View.VISIBLE;
        binding.linFeed.visibility =  View.GONE;
    }

    private fun hideKeyboard(){
        val imm = BBHelper.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // peekDecorView can return null when the decor view has not been created yet, hence the
        // guard.
        var localView: View? = requireActivity().window.peekDecorView()
        if (null != localView) {
            imm.hideSoftInputFromWindow(localView.windowToken, 0)
        }
    }

    /**
     * 查找需要显示的配置信息
     *
     */
    private fun findContactQrcodeBean():ContactQrcodeBean{
        // Lookup order is a "qq" entry first, then "wechat_group", then the default QQ group bean,
        // so a non-null bean always comes back.
        val manager = ContactQrcodeManager
        var findBean =  manager.findContactQrcodeBeanInList("qq")
        if(findBean != null){
            return findBean
        }
        findBean =  manager.findContactQrcodeBeanInList("wechat_group")
        if(findBean != null){
            return findBean
        }
        return manager.getDefaultQQGruopContactQrcodeBean()
    }

    /**
     * 设置联系的二维码信息
     */
    private fun setupContactQrcode(){
        val bean = findContactQrcodeBean()
        //显示主标题
        if (bean.type == "qq") {
            binding.tvContactTitle.text = "感谢您对我们提供宝贵的意见，点击二维码，\n加入宝宝巴士用户QQ交流群，随时解决您的问题。"
        }else if (bean.type == "wechat_group") {
            binding.tvContactTitle.text = "感谢您对我们提供宝贵的意见，微信扫描二维码，\n加入宝宝巴士交流群，随时解决您的问题。"
        }
        val manager = ContactQrcodeManager
        // The callback stores whether the QR code may be clicked; the click listener below passes
        // the value current at click time.
        manager.configContactQrcode(bean,binding.ivQqgroup,null) { qrcodeEnabled = it }

        binding.llQqGroupContent.setOnClickListener {
            if (ClickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            BBSoundUtil.get().playClickSound()
            // The bean is captured when setup runs, so later changes to the configuration list do
            // not reach this listener.
            ContactQrcodeManager.clickContactQrcode(context, "moreContact",bean,qrcodeEnabled)
        }
    }

    /**
     * 加载布局
     */
    private fun initViews(){
        loadingDialog = LoadingDialog(requireContext())
        val layoutManager = GridLayoutManager(activity, 3)
        // Every position takes one of the 3 columns, so the seven categories fill rows of 3, 3 and
        // 1.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        }
        binding.rlList.layoutManager = layoutManager
        //初始化监听
        initListener()
        //初始化二维码的内容
        setupContactQrcode()
    }

    /**
     * 初始化监听
     */
    fun initListener() {
        // The adapter receives only titles, and click positions are mapped back into itemList, so
        // both lists must stay in the same order.
        val dataList = arrayListOf<String>()
        for (item in itemList) {
            dataList.add(item.title)
        }
        val adapter = FeedBackAdapter(this.requireActivity(), dataList)
        binding.rlList.adapter = adapter
        adapter.setItemOnClick(object : FeedBackAdapter.OnItemOnClick {
            override fun item(position: Int) {
                BBSoundUtil.get().playClickSound()
                var item = itemList[position];
                // Switching to a category without inputs hides the fields but keeps their text;
                // submitFeedback ignores that text because it reads the fields only when
                // isShowInput is true.
                var visible = if (item.isShowInput) View.VISIBLE else View.GONE
                binding.etSuggest.visibility = visible
                binding.etPhone.visibility =  visible
                selectedItem = item
            }
        })
        binding.closePage.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            removeFragment(this)
        }
        binding.closeSuccessfulPage.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            removeFragment(this)
        }
        //返回的事件
        BBAnimatorUtil.setClickScaleAndSound(binding.btnBackFeedbackAbout);
        binding.btnBackFeedbackAbout.setOnClickListener {
            removeFragment(this)
        }
        // The empty listener makes the success page clickable, so taps on it are consumed rather
        // than passed to the views underneath.
        binding.laySuccessfulPage.setOnClickListener {

        }
        BBAnimatorUtil.setClickScaleAndSound(binding.tvConfirm);
        binding.tvConfirm.setOnClickListener {
            // The event is recorded before the double-click and throttle checks, so blocked taps
            // are counted as well.
            ParentCenterAnalysis.recordAiolosEvent("点击提交问题反馈")
            if(ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // A lastSubmitTime of 0 means there has been no successful submit yet. Example: a
            // success at 100000 ms and a tap at 125000 give 130000 >= 125000, so the tap is
            // rejected; a tap at 131000 proceeds.
            if(lastSubmitTime != 0L && lastSubmitTime + 1000 * 30 >= System.currentTimeMillis()){
                ToastUtil.showToastShort("提交过于频繁，请等待30秒再提交")
                return@setOnClickListener
            }
            if(!NetUtil.isNetActive()){
                ToastUtil.showToastShort("当前网络不可用")
                return@setOnClickListener
            }
            // Disabling here blocks repeated taps while the request is running; submitFeedback
            // enables the button again on every outcome.
            binding.tvConfirm.isEnabled = false
            submitFeedback()
        }
        val onTouchListener = View.OnTouchListener{ _, event ->
            if(event.action == MotionEvent.ACTION_UP){
                BBSoundUtil.get().playClickSound()
            }
            // Returning false leaves the event to the EditText's own handling, so focus and the
            // cursor still work after the click sound.
            false
        }
        binding.etPhone.setOnTouchListener(onTouchListener)
        binding.etSuggest.setOnTouchListener(onTouchListener)
    }

    override fun onCreateView(inflater: LayoutInflater): View? {
        // Must be assigned here, because onViewCreated calls initViews, which reads binding
        // throughout.
        binding = FragmentFeedbackBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

}
