/*
 * A custom input row that inflates an EditText layout and changes its behaviour by the integer
 * read from its inputType attribute. That integer selects one of three setups: email (a clear
 * button), password (a show/hide toggle and a 16-character cap) or captcha (a send-code link with
 * a countdown). Each constructor runs initView, which reads the attributes and applies the
 * matching setup. Focus and enabled changes swap between three rounded backgrounds that are built
 * lazily. On the captcha path, initCaptchaType must supply a SendCodeCallback first; a tap checks
 * network and email, then sendCode starts the SendCodeHelper countdown and the request, and stops
 * the countdown on failure.
 */
package com.ralbetec.jalnoren.overseas.account.babybusui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.overseas.account.babybusui.R
import com.ralbetec.jalnoren.overseas.account.babybusui.databinding.AccountOverseasEditTextBinding
import com.ralbetec.jalnoren.overseas.account.core.business.AccountRequestBusiness
import com.ralbetec.jalnoren.overseas.account.core.callback.SendCodeCallback
import com.ralbetec.jalnoren.overseas.account.core.callback.SmsCodeCallback
import com.ralbetec.jalnoren.overseas.account.core.helper.SendCodeHelper
import com.ralbetec.jalnoren.overseas.account.core.utils.ClickUtil
import com.ralbetec.jalnoren.overseas.account.core.utils.DrawableUtil
import com.ralbetec.jalnoren.overseas.account.core.utils.KeyboardUtils
import com.ralbetec.jalnoren.overseas.account.core.utils.StringUtil
import com.ralbetec.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.utils.ToastUtil
import com.superdo.magina.autolayout.widget.AutoRelativeLayout

/**
 * @Desc 自定义 view
 */
class AccountEditTextView : AutoRelativeLayout {
    /**
     * Holds one of the INPUT_TYPE_* constants, or INPUT_TYPE_NONE when no attributes were given,
     * so checkBtnState and onDetachedFromWindow then do nothing type-specific.
     */
    private var inputType = 0
    /**
     * True while password characters are masked; the eye button flips it.
     */
    private var isHideInput = false
    /**
     * Passed unchanged to AccountRequestBusiness.sendCode; only initCaptchaType sets it.
     */
    private var mailType = 0
    private var sendCodeCallback: SendCodeCallback? = null
    /**
     * Background caches, filled on first use by the getters below and reused after that.
     */
    private var selectDrawable: Drawable? = null
    private var unSelectDrawable: Drawable? = null
    private var disableDrawable: Drawable? = null
    /**
     * Assigned in initView, which every constructor calls.
     */
    private lateinit var binding: AccountOverseasEditTextBinding

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs)   {
        initView(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    fun setText(text: String) {
        binding.etInput.setText(text)
    }

    fun getText(): String {
        return binding.etInput.text.toString()
    }

    /**
     * Call before the send-code link is tapped; with no callback, a tap only hides the keyboard.
     */
    fun initCaptchaType(mailType: Int, callback: SendCodeCallback) {
        this.mailType = mailType
        sendCodeCallback = callback
    }

    /**
     * The chosen border follows this view's isFocusable, not the EditText's focus: enabled and
     * focusable gives the selected border, enabled otherwise gives the unselected one.
     */
    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            if (isFocusable) {
                binding.layoutRoot.background =(getSelectDrawable())
            } else {
                binding.layoutRoot.background=(getUnSelectDrawable())
            }
        } else {
            binding.layoutRoot.background=(getDisableDrawable())
        }
        binding.etInput.isFocusable = enabled
        binding.etInput.isEnabled = enabled
        // isEnabled is overridden to read etInput.isEnabled, which was set just above, so the
        // clear button shows exactly when enabled is true.
        binding.vClean.visibility = if (isEnabled)View.VISIBLE else View.GONE
    }

    fun sendCode(email: String) {
        // Returns while a countdown runs, so repeated taps send no duplicate requests.
        if (SendCodeHelper.isRunning()) {
            return
        }
        SendCodeHelper.startCountdown { isEnabled, text ->
            changeCodeText(isEnabled, text)
        }
        // onSendFail receives null before onStartSend; what a null message does depends on the
        // callback.
        sendCodeCallback?.onSendFail(null)
        sendCodeCallback?.onStartSend()
        AccountRequestBusiness.sendCode(
            context,
            email,
            mailType,
            object : SmsCodeCallback() {
                override fun sendSmsCodeSuccess(info: String?) {
                    super.sendSmsCodeSuccess(info)
                    // A success with non-empty info is handled as a failure: the info goes to
                    // onSendFail and the countdown stops.
                    if (TextUtils.isEmpty(info)) {
                        ToastUtil.showToastShort(R.string.account_overseas_send_code_success)
                    } else {
                        sendCodeCallback?.onSendFail(info)
                        SendCodeHelper.stopCountdown()
                    }
                }

                // Error responses report errMsg and also stop the countdown.
                override fun fullErrorInfo(error: ErrorEntity) {
                    super.fullErrorInfo(error)
                    sendCodeCallback?.onSendFail(error.errMsg)
                    SendCodeHelper.stopCountdown()
                }
            },
        )
    }

    /**
     * The enabled state lives on the inner EditText, so this getter always agrees with setEnabled.
     */
    override fun isEnabled(): Boolean  = binding.etInput.isEnabled

    fun addTextChangedListener(watcher: TextWatcher) {
        // Every TextWatcher method is delegated to watcher; afterTextChanged additionally runs
        // checkBtnState afterwards, so the clear button follows the text.
        binding.etInput.addTextChangedListener(object : TextWatcher by watcher{
            override fun afterTextChanged(s: Editable?) {
                watcher.afterTextChanged(s)
                checkBtnState()
            }
        })
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // With attachToParent set to true, the inflated layout becomes a child of this view.
        binding = AccountOverseasEditTextBinding.inflate(LayoutInflater.from(context), this, true)
        binding.layoutRoot.background=(getUnSelectDrawable())
        if (attrs != null) {
            // The TypedArray is recycled after the type setup below.
            val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.AccountEditTextView, 0, 0)
            val icon = ta.getDrawable(R.styleable.AccountEditTextView_icon)
            if (icon != null) {
                setIcon(icon)
            }
            val hint = ta.getString(R.styleable.AccountEditTextView_hint)
            if (hint != null) {
                setHint(hint)
            }
            // When the attribute is missing this falls back to NONE, which leaves a plain field
            // with no extra controls.
            inputType = ta.getInt(R.styleable.AccountEditTextView_inputType, INPUT_TYPE_NONE)
            when (inputType) {
                INPUT_TYPE_EMAIL_ADDRESS -> {
                    setEmailType()
                }

                INPUT_TYPE_PASSWORD -> {
                    setPasswordType()
                }

                INPUT_TYPE_CAPTCHA -> {
                    setCaptchaType()
                }

                else -> {}
            }
            ta.recycle()
        }
        // Runs before the posted inputType and key listener assignments in the password and
        // captcha setups, which are applied on a later pass of the message loop.
        binding.etInput.setSingleLine()
        binding.etInput.onFocusChangeListener =
            OnFocusChangeListener { v, hasFocus ->
                if (v.isEnabled) {
                    if (hasFocus) {
                        binding.layoutRoot.background=(getSelectDrawable())
                    } else {
                        binding.layoutRoot.background=(getUnSelectDrawable())
                    }
                } else {
                    binding.layoutRoot.background=(getDisableDrawable())
                }
            }
    }

    private fun setIcon(drawable: Drawable) {
        binding.vIcon.visibility = View.VISIBLE
        binding.vIcon.background = drawable

    }

    private fun setHint(text: String) {
        binding.etInput.hint = text
    }

    private fun setEmailType() {
        // Empty text reaches checkBtnState, which hides the button, only if a watcher was
        // registered through addTextChangedListener.
        binding.vClean.setOnClickListener { binding.etInput.setText("") }
    }

    fun showEmailTip() {
        binding.layoutEmailTip.visibility = View.VISIBLE
    }

    private fun setPasswordType() {
        isHideInput = true
        binding.vEye.visibility = View.VISIBLE
        // Posted, so the masked type is applied after initView finishes, including setSingleLine.
        binding.etInput.post {
            binding.etInput.inputType = getPasswordInputType(isHideInput)
        }
        // Caps passwords at 16 characters and replaces any filters the layout set.
        binding.etInput.filters = arrayOf(InputFilter.LengthFilter(16))
        binding.vEye.setOnClickListener {
            // Each tap flips masking, swaps the eye icon, resets inputType and puts the cursor
            // back at the end of the text.
            isHideInput = !isHideInput
            if (isHideInput) {
                binding.vEye.setBackgroundResource(R.drawable.account_overseas_input_hide)
            } else {
                binding.vEye.setBackgroundResource(R.drawable.account_overseas_input_explore)
            }
            binding.etInput.inputType = getPasswordInputType(isHideInput)
            binding.etInput.setSelection(binding.etInput.text.length)
        }
    }

    private fun setCaptchaType() {
        // Stops any countdown still running when a captcha field is set up.
        SendCodeHelper.stopCountdown()
        binding.tvSendCode.visibility = View.VISIBLE
        binding.tvSendCode.paint.isUnderlineText=(true)
        binding.tvSendCode.setOnClickListener {
            // Rapid double taps are ignored.
            if (ClickUtil.isFastDoubleClick()) {
                return@setOnClickListener
            }
            KeyboardUtils.hideSoftInput(context, binding.etInput)
            sendCodeCallback?.let {
                val email: String = it.getEmailAddress()
                if (!NetUtil.isNetActive()) {
                    it.onSendFail(BBHelper.getAppContext().getString(R.string.account_overseas_error_no_net))
                    return@setOnClickListener
                }
                // The address is read again for the request, so that second read is what gets
                // sent.
                if (StringUtil.matcherEmail(email)) {
                    sendCode(it.getEmailAddress())
                } else {
                    it.onSendFail(BBHelper.getAppContext().getString(R.string.account_overseas_error_email_format))
                }
            }
        }
        binding.etInput.post {
            // The accepted characters come from this string resource. The reported type is the
            // visible-password variation, so the typed characters stay shown.
            val cs = context.getString(R.string.account_overseas_password_limit).toCharArray()
            binding.etInput.keyListener = object : DigitsKeyListener() {
                override fun getAcceptedChars(): CharArray {
                    return cs
                }

                override fun getInputType(): Int {
                    return InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                }
            }
        }
    }

    private fun changeCodeText(
        enabled: Boolean,
        text: String,
    ) {
        // Called by the countdown with the link's enabled state and its label.
        binding.tvSendCode.isEnabled = enabled
        binding.tvSendCode.text=(text)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only captcha fields release the helper, because only they start it.
        if (inputType == INPUT_TYPE_CAPTCHA) {
            SendCodeHelper.release()
        }
    }

    /**
     * Created on the first call and returned from the cache after that; the disable variant is
     * built without the stroke arguments.
     */
    private fun getSelectDrawable(): Drawable {
        if (selectDrawable == null) {
            selectDrawable =
                DrawableUtil.createDrawable(Color.WHITE, 24f, 4f, Color.parseColor("#FF86D1FF"))
        }
        return selectDrawable!!
    }

    private fun getUnSelectDrawable(): Drawable {
        if (unSelectDrawable == null) {
            unSelectDrawable =
                DrawableUtil.createDrawable(Color.WHITE, 24f, 4f, Color.parseColor("#FFDCDCDC"))
        }
        return unSelectDrawable!!
    }

    private fun getDisableDrawable(): Drawable {
        if (disableDrawable == null) {
            disableDrawable = DrawableUtil.createDrawable(Color.WHITE, 24f)
        }
        return disableDrawable!!
    }

    /**
     * Masked gives password dots; unmasked gives the visible-password variation, both within
     * TYPE_CLASS_TEXT.
     */
    private fun getPasswordInputType(isHide: Boolean): Int =
        if (isHide) {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        } else  {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }

    internal fun checkBtnState() {
        // Returns early when disabled, so the clear button stays as setEnabled left it; only email
        // fields then hide the button for empty text and show it otherwise.
        if (!isEnabled) {
            return
        }
        val str = binding.etInput.text
        if (inputType == INPUT_TYPE_EMAIL_ADDRESS) {
            if (str == null || str.length == 0) {
                binding.vClean.visibility =View.GONE
            } else {
                binding.vClean.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Compared with the integer read from the inputType attribute in initView.
         */
        private const val INPUT_TYPE_NONE = 0
        private const val INPUT_TYPE_EMAIL_ADDRESS = 1
        private const val INPUT_TYPE_PASSWORD = 2
        private const val INPUT_TYPE_CAPTCHA = 3
    }
}
