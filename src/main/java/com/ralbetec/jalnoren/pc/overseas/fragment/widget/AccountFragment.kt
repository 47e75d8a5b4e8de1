/*
 * Shows the signed-in or signed-out state of an overseas account screen, styles it by membership,
 * and opens account dialogs or subscription pages when its views are clicked. refreshUserInfo is
 * the central step: onResume calls it, and so does the account callback that onCreate registers
 * and onDestroy removes. It picks the menu set from the user object, picks the theme from the
 * member flag and the subscription receipt, and then posts updateVipInfo. updateVipInfo runs after
 * layout because it needs the real width of the subscription row to decide whether the expiry text
 * wraps.
 */
package com.ralbetec.jalnoren.pc.overseas.fragment.widget

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.overseas.account.base.AccountManager
import com.ralbetec.jalnoren.overseas.account.base.bean.PurchasedBean
import com.ralbetec.jalnoren.overseas.account.base.callback.AccountCallback
import com.ralbetec.jalnoren.overseas.account.base.callback.CheckSyncOrderCallback
import com.ralbetec.jalnoren.pc.core.helper.CommonHelper
import com.ralbetec.jalnoren.pc.core.helper.LogHelper
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter
import com.ralbetec.jalnoren.pc.core.utils.DataUtil
import com.ralbetec.jalnoren.pc.core.widget.BaseFragment
import com.ralbetec.jalnoren.pc.core.widget.BorderRelativeLayout
import com.ralbetec.jalnoren.pc.overseas.fragment.OverseasAccountUnit
import com.ralbetec.jalnoren.pc.overseas.fragment.account.R
import com.ralbetec.jalnoren.pc.overseas.fragment.account.databinding.PcOverseasFragmentAccountBinding
import com.ralbetec.jalnoren.pc.overseas.fragment.helper.OverseasAccountHelper
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.utils.HandlerUtil
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * Handles clicks for every view it registers in onCreateView, so onClick is the single entry point
 * for user actions.
 */
class AccountFragment : BaseFragment<BasePresenter<*>>(), View.OnClickListener {
    companion object {
        /**
         * Horizontal space subtracted from the subscription row's width in updateVipInfo, giving
         * the room left for the expiry text.
         */
        val SIZE_SUBS_INFO_DISABLE_SPACE: Float = LayoutUtil.getUnitSize(190)
    }

    private lateinit var binding: PcOverseasFragmentAccountBinding
    /**
     * Registered in onCreate and removed in onDestroy; the refresh is handed to HandlerUtil.post
     * rather than run directly inside the callback.
     */
    private val accountListener = object : AccountCallback {
        override fun onChangeUserData() {
            HandlerUtil.post {
                LogHelper.i("onChangeUserData")
                refreshUserInfo()
            }
        }
    }

    private fun onRegisterClick() {
        AnalysisManager.recordEvent("KA80A886F_6FE4_0191_874D_A0A1F0B1F271", "注册按钮")
        // Returns early when the fragment has no activity, and the activity!! on the next line
        // relies on this check.
        activity?: return
        AccountManager.ui.register(activity!!).show()
    }

    private fun onModifyPasswordClick() {
        AnalysisManager.recordEvent("KA80A886F_6FE4_0191_874D_A0A1F0B1F271", "修改密码按钮")
        activity?: return
        AccountManager.ui.modifyPassword(activity!!).show()
    }

    private fun onSyncClick() {
        AnalysisManager.recordEvent("KA80A886F_6FE4_0191_874D_A0A1F0B1F271", "同步按钮")
        activity?: return
        AccountManager.ui.syncOrder(activity!!).show()
    }

    private fun onLoginClick() {
        AnalysisManager.recordEvent("KA80A886F_6FE4_0191_874D_A0A1F0B1F271", "登录按钮")
        activity?: return
        AccountManager.ui.login(activity!!).show()
    }

    private fun onLogoutClick() {
        AnalysisManager.recordEvent("KA80A886F_6FE4_0191_874D_A0A1F0B1F271", "退出登录按钮")
        activity?: return
        AccountManager.ui.logout(activity!!).show()
    }

    /**
     * The fast-click guard returns before the sound and the analytics event, so rapid repeat taps
     * are dropped entirely. The when compares against binding views, so a view not listed here
     * does nothing.
     */
    override fun onClick(view: View) {
        if (CommonHelper.isFastClick()) {
            return
        }
        BBSoundUtil.get().playClickSound()
        when (view) {
            binding.tvLogin -> onLoginClick()//登录
            binding.tvRegister -> onRegisterClick()//注册
            binding.tvSync -> onSyncClick()//同步
            binding.layoutChangePassword -> onModifyPasswordClick()//修改密码
            binding.layoutSignOut -> onLogoutClick()//退出登录
            binding.layoutSubsManger -> {
                AnalysisManager.recordEvent("KA80A886F_6FE4_0191_874D_A0A1F0B1F271", "订阅管理")
                OverseasAccountUnit.openSubsManager(null)
            }
            binding.layoutInApp -> {
                AnalysisManager.recordEvent("KA80A886F_6FE4_0191_874D_A0A1F0B1F271", "内购入口")
                OverseasAccountUnit.openShopRecordsView()
            }
            // Both the subscription info row and the go-subscribe row open the same subscription
            // page.
            binding.layoutSubsInfo, binding.layoutGoSubs -> {
                AnalysisManager.recordEvent("KA80A886F_6FE4_0191_874D_A0A1F0B1F271", "订阅入口")
                OverseasAccountUnit.openSubsView()
            }
            binding.layoutRestorePurchases -> {
                AnalysisManager.recordEvent("KA80A886F_6FE4_0191_874D_A0A1F0B1F271", "恢复购买")
                OverseasAccountUnit.restorePurchases()
                // The account lookup runs only for a signed-out user, after restorePurchases has
                // been called. Its three callbacks have empty bodies, so this screen does not act
                // on the result.
                if (!AccountManager.data.isLogin) {
                    AccountManager.purchaseBusiness.findAccount(null, object : CheckSyncOrderCallback {
                        override fun onNotBind() {
                        }

                        override fun onBind() {
                        }

                        override fun onError(error: ErrorEntity) {
                        }
                    })
                }
            }
        }
    }

    /**
     * The listener is added before any auto-login, so a user-data change caused by loginAuto
     * reaches refreshUserInfo. Auto-login is attempted only when the account is already marked as
     * logged in.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AccountManager.addAccountCallback(accountListener)
        AnalysisManager.recordEvent("Y6A15C3F6_1B6F_8BC4_FCFB_5A43A6600199")
        if (AccountManager.data.isLogin) {
            AccountManager.accountBusiness.loginAuto()
        }
    }

    /**
     * Has three outcomes. A member gets the localised expiry label plus the date, with a coloured
     * auto-renew note when the receipt says it renews. A non-member with a receipt gets the
     * receipt name plus the activity string. Without a receipt it falls back to showNoItem.
     */
    @SuppressLint("SetTextI18n")
    private fun updateVipInfo(isVip: Boolean, receiptData: PurchasedBean?) {
        if (isVip) {
            //设置到期时间
            val date = DataUtil.getDateStr(AccountManager.data.vipEndTime)
            //到期日期
            val expirationDate = context?.getString(R.string.pc_overseas_account_expiration_date)?: ""
            val inforStr = SpannableStringBuilder("$expirationDate： ")
            if (receiptData?.isAutoRenewing == true) {
                //如果是自动续费，要显示提示信息
                var autoContinuedHint = context?.getString(R.string.pc_overseas_account_auto_renewal)?: ""
                val showSpan = SpannableStringBuilder(autoContinuedHint)
                showSpan.setSpan(ForegroundColorSpan(Color.parseColor("#FF10ADF7")), 0, showSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                //如果自动续费的字符串太长,导致装不下
                val maxWidth = binding.layoutSubsInfo.width - SIZE_SUBS_INFO_DISABLE_SPACE
                val textWidth = binding.tvSubsInfo.paint.measureText(inforStr.toString() + date + showSpan)
                // Example: row width 600 and reserved space 190 give maxWidth 410. If the measured
                // text is 450, a newline goes before the date and line spacing becomes 18. A width
                // of 0 means the row is not laid out yet, so the text never wraps in that case.
                if (binding.layoutSubsInfo.width != 0 && maxWidth < textWidth) {
                    inforStr.append("\n")
                    binding.tvSubsInfo.setAutoLineSpacing(18f, 1f)
                } else {
                    binding.tvSubsInfo.setAutoLineSpacing(0f, 1f)
                }
                inforStr.append(date)
                inforStr.append(showSpan)
            } else {
                inforStr.append(date)
            }
            binding.tvSubsInfo.text = inforStr
        } else if (null != receiptData) {
            val activity = context?.getString(R.string.pc_overseas_account_activity)
            val builder = SpannableStringBuilder("${receiptData.name}${activity}")
            // The colour covers the whole text. If the activity string is null, the literal "null"
            // is appended instead.
            builder.setSpan(ForegroundColorSpan(Color.parseColor("#FF10ADF7")), 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvSubsInfo.setAutoLineSpacing(0f, 1f)
            binding.tvSubsInfo.text = builder
        } else {
            showNoItem()
        }
        // Depends only on the receipt, so a member without a receipt has the manager entry hidden.
        // The showNoItem branch also leaves it GONE.
        binding.layoutSubsManger.visibility = if (null == receiptData) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Hides the info rows but never restores them; refreshUserInfo's else branch sets them visible
     * again.
     */
    private fun showNoItem() {
        binding.layoutNoItem.visibility = View.VISIBLE
        binding.layoutSubsManger.visibility = View.GONE
        binding.layoutSubsInfo.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun refreshUserInfo() {
        LogHelper.i("刷新用户信息")
        val userBean: Any? = AccountManager.data.userInfo
        val receiptData: PurchasedBean? = findSubsBean()
        val isVip = AccountManager.data.isMembers
        when (userBean) {
            is UserBean -> {
                binding.vVip.setBackgroundResource(R.drawable.pc_overseas_icon_jalnoren_vip)
                binding.tvUserInfo.visibility = View.VISIBLE
                // A null email becomes an empty string before it is masked by confuseMail.
                binding.tvUserInfo.text = OverseasAccountHelper.confuseMail(userBean.email ?: "")
                //隐藏未登录的菜单
                binding.layoutUnLoginMenu.visibility = View.GONE
                //显示已登录的菜单
                binding.tvSync.visibility = View.VISIBLE
                binding.layoutChangePassword.visibility = View.VISIBLE
                binding.layoutSignOut.visibility = View.VISIBLE
                //登陆的时候改变颜色
                applyMemberTheme(isVip, receiptData)
            }
            else -> {
                binding.layoutAccount.setStyle(BorderRelativeLayout.STYLE_DARK)
                binding.vUserInfoBg.setImageResource(R.drawable.pc_overseas_userinfo_bg)
                binding.ivBabyHead.setBackgroundResource(R.drawable.pc_overseas_icon_no_login_head)
                binding.layoutVip.visibility = View.GONE
                binding.tvUserInfo.visibility = View.GONE
                binding.layoutUnLoginMenu.visibility = View.VISIBLE
                //隐藏已登录的菜单
                binding.tvSync.visibility = View.GONE
                binding.layoutChangePassword.visibility = View.GONE
                binding.layoutSignOut.visibility = View.GONE
            }
        }
        // This check does not depend on sign-in, so a signed-out user who is a member or has a
        // receipt still sees the subscription info.
        if (!isVip && null == receiptData) {
            // 没有数据
            showNoItem()
        } else {
            binding.layoutNoItem.visibility = View.GONE
            binding.layoutSubsInfo.visibility = View.VISIBLE
            //等待布局刷新后获取宽度
            binding.layoutSubsInfo.post { updateVipInfo(isVip, receiptData) }
        }
    }

    /**
     * Returns null when the orders are bound to another account or the receipt list is null or
     * empty. Otherwise it returns the first receipt in list order whose productType is 2, or null
     * when none match.
     */
    private fun findSubsBean(): PurchasedBean? {
        if (AccountManager.purchaseBusiness.isOrderBindOtherAccount()) {
            return null
        }
        val dataList = AccountManager.purchaseBusiness.getActivityReceiptDataList()
        if (dataList.isNullOrEmpty()) {
            return null
        }
        for (receiptData in dataList) {
            if (receiptData.productType == 2) {
                return receiptData
            }
        }
        return null
    }


    /**
     * 按会员或订阅状态切换已登录界面的样式
     */
    private fun applyMemberTheme(isVip: Boolean, receiptData: PurchasedBean?) {
        binding.layoutVip.visibility = View.VISIBLE
        // Uses the same condition as refreshUserInfo's no-item check, so a receipt alone, without
        // the member flag, already gets the member styling.
        if (!isVip && null == receiptData) {
            binding.layoutAccount.setStyle(BorderRelativeLayout.STYLE_DARK)
            binding.vUserInfoBg.setImageResource(R.drawable.pc_overseas_userinfo_bg)
            binding.ivBabyHead.setBackgroundResource(R.drawable.pc_overseas_icon_def_head)
            //非会员
            binding.vVip.setBackgroundResource(R.drawable.pc_overseas_icon_jalnoren_not_vip)
            binding.tvVip.setTextColor(Color.parseColor("#FF666666"))
            binding.tvUserInfo.setTextColor(Color.parseColor("#FF666666"))
            //修改密码
            binding.vModifyPwd.setBackgroundResource(R.drawable.pc_overseas_account_icon_modify_pwd)
            binding.vModifyPwdArrow.setBackgroundResource(R.drawable.pc_overseas_arrow_gray)
            binding.vSignOutArrow.setBackgroundResource(R.drawable.pc_overseas_arrow_gray)
            binding.tvModifyPwd.setTextColor(Color.parseColor("#FF999999"))
            binding.tvSignOut.setTextColor(Color.parseColor("#FF999999"))
            //同步颜色变化
            binding.tvSync.setBackgroundColor(Color.parseColor("#FF3FBCF6"))
        } else {
            binding.layoutAccount.setStyle(BorderRelativeLayout.STYLE_VIP)
            binding.vUserInfoBg.setImageResource(R.drawable.pc_overseas_userinfo_bg_vip)
            binding.ivBabyHead.setBackgroundResource(R.drawable.pc_overseas_icon_head_vip)
            //是会员
            binding.vVip.setBackgroundResource(R.drawable.pc_overseas_icon_jalnoren_vip)
            binding.tvVip.setTextColor(Color.parseColor("#FFBF4818"))
            binding.tvUserInfo.setTextColor(Color.parseColor("#FFB7701B"))
            //修改密码
            binding.vModifyPwd.setBackgroundResource(R.drawable.pc_overseas_account_icon_modify_pwd_vip)
            binding.vModifyPwdArrow.setBackgroundResource(R.drawable.pc_overseas_arrow_brow)
            binding.vSignOutArrow.setBackgroundResource(R.drawable.pc_overseas_arrow_brow)
            binding.tvModifyPwd.setTextColor(Color.parseColor("#FFB7701B"))
            binding.tvSignOut.setTextColor(Color.parseColor("#FFB7701B"))
            //同步颜色变化
            binding.tvSync.setBackgroundColor(Color.parseColor("#FFF19A28"))
        }
    }

    /**
     * binding is a lateinit assigned here, so every other method that touches binding, including
     * the listener's refresh, must run after this point.
     */
    override fun onCreateView(inflater: LayoutInflater): View? {
        binding = PcOverseasFragmentAccountBinding.inflate(inflater)
        //未登录的view操作
        binding.tvLogin.setOnClickListener(this)//登录
        binding.tvRegister.setOnClickListener(this)//注册
        //登录以后那几个同步等按钮
        binding.tvSync.setOnClickListener(this)//同步
        binding.layoutChangePassword.setOnClickListener(this)//修改密码
        binding.layoutSignOut.setOnClickListener(this)//退出登录
        //会员服务里面的内容
        binding.layoutSubsManger.setOnClickListener(this)
        // In-app visibility is decided once at view creation, and the screen's refreshes never
        // change it.
        binding.layoutInApp.visibility = if (OverseasAccountUnit.isSupportInApp()) View.VISIBLE else View.GONE
        binding.layoutInApp.setOnClickListener(this)
        binding.layoutGoSubs.setOnClickListener(this)
        binding.layoutSubsInfo.setOnClickListener(this)
        binding.layoutRestorePurchases.setOnClickListener(this)
        return binding.root
    }

    /**
     * Unregisters before super so that no further user-data change posts a refresh to this
     * fragment.
     */
    override fun onDestroy() {
        AccountManager.removeAccountCallback(accountListener)
        super.onDestroy()
    }

    /**
     * Re-reads account state on every resume, so changes made in the login, logout or sync dialogs
     * show when the screen returns to the front.
     */
    override fun onResume() {
        super.onResume()
        refreshUserInfo()
    }
}
