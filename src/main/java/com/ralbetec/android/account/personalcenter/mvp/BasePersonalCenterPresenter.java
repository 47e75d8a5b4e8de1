/*
 * Maps server error types from account and login requests to callback actions, overriding the base
 * presenter's error handling. onErrorProcess compares errType against a fixed set of strings.
 * Login-specific outcomes reach the caller only when the callback is an ILoginCallBack, while
 * toasts, relogin and SMS checks go through ICallBack. Unknown types fall through to the base
 * presenter, and after any branch fullErrorInfo receives the raw entity.
 */
package com.ralbetec.android.account.personalcenter.mvp;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.bean.UserBean;
import com.ralbetec.android.account.base.interfaces.callback.ICallBack;
import com.ralbetec.android.account.base.mvp.BasePresenter;
import com.ralbetec.android.account.personalcenter.BBAccountPersonalCenter;
import com.ralbetec.android.account.personalcenter.R;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ILoginCallBack;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.util.GsonUtils;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

public class BasePersonalCenterPresenter extends BasePresenter {

    public BasePersonalCenterPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
    @Override
    protected void onErrorProcess(ErrorEntity errorEntity, ICallBack iCallBack) {
        // If either argument is null, nothing runs at all, not even fullErrorInfo.
        if (iCallBack != null && errorEntity != null) {
            String errType = errorEntity.errType;

            if("Login".equals(errType)){
                // Clears the stored user info by passing null before asking the caller to log in
                // again.
                BBAccountPersonalCenter.getDefault().updateUserInfo(null);
                iCallBack.reLogin();
            }else if("Register".equals(errType)){
                // The server message goes to needBindPhone(String), whose default in
                // ILoginCallBack ignores it and calls needBindPhone(); plain ICallBack callers get
                // nothing for this type.
                if(iCallBack instanceof ILoginCallBack){
                    ((ILoginCallBack)iCallBack).needBindPhone(errorEntity.message);
                }
            }else if("ApplyDelete".equals(errType)){//账号已注销
                if(iCallBack instanceof ILoginCallBack){
                    // Prefers errMsg and falls back to message when errMsg is null or empty.
                    String message = TextUtils.isEmpty(errorEntity.errMsg) ? errorEntity.message : errorEntity.errMsg;
                    ((ILoginCallBack)iCallBack).accountApplyDelete(message);
                }
            }else if("CaptchaLogin".equals(errType)){
                iCallBack.needSmsCodeCheckLogin();
            } else if ("Phone_Exists".equals(errType)) {
                // Starts from a localized tip. errMsg replaces it when present, and message is
                // used only if the resource string itself is empty. For example, an empty errMsg
                // and a non-empty tip show the tip even when message has text.
                String errMessage = BBModuleManager.getContext()
                        .getString(R.string.personal_center_phone_exists_tip);
                if (!TextUtils.isEmpty(errorEntity.errMsg)) {
                    errMessage = errorEntity.errMsg;
                } else if (TextUtils.isEmpty(errMessage)){
                    errMessage = errorEntity.message;
                }
                iCallBack.showToast(errMessage);
            } else if ("Account_NoPhone".equals(errType)) {
                String errMessage = BBModuleManager.getContext()
                        .getString(R.string.personal_center_no_register_tip);
                if (!TextUtils.isEmpty(errorEntity.errMsg)) {
                    errMessage = errorEntity.errMsg;
                } else if (TextUtils.isEmpty(errMessage)){
                    errMessage = errorEntity.message;
                }
                // Same message order as above; login callbacks get unRegister and other callbacks
                // get a toast.
                if (iCallBack instanceof ILoginCallBack) {
                    ((ILoginCallBack) iCallBack).unRegister(errMessage);
                } else {
                    iCallBack.showToast(errMessage);
                }
            } else if ("Email_Not_Registered".equals(errType)) {
                String errMessage = BBModuleManager.getContext()
                        .getString(R.string.personal_center_no_register_email_tip);
                if (!TextUtils.isEmpty(errorEntity.errMsg)) {
                    errMessage = errorEntity.errMsg;
                } else if (TextUtils.isEmpty(errMessage)){
                    errMessage = errorEntity.message;
                }
                if (iCallBack instanceof ILoginCallBack) {
                    ((ILoginCallBack) iCallBack).unRegister(errMessage);
                } else {
                    iCallBack.showToast(errMessage);
                }
            } else if ("Password_Failure".equals(errType)) {
                String errMessage = BBModuleManager.getContext()
                        .getString(R.string.personal_center_pwd_failure_tip);
                if (!TextUtils.isEmpty(errorEntity.errMsg)) {
                    errMessage = errorEntity.errMsg;
                } else if (TextUtils.isEmpty(errMessage)){
                    errMessage = errorEntity.message;
                }
                iCallBack.showToast(errMessage);
            } else if ("RestrictUser".equals(errType)) {//被管控用户
                // Picks errMsg, else message, else an empty string, so showToast never receives
                // null on this path.
                String errMessage = TextUtils.isEmpty(errorEntity.errMsg) ? (TextUtils.isEmpty(errorEntity.message)?"":errorEntity.message) : errorEntity.errMsg;
                iCallBack.showToast(errMessage);
            }else if("RedirectDomain".equals(errType)){
                handleRedirectDomain(errorEntity, iCallBack);
            }else if("ServiceDeleting".equals(errType)){//账号服务注销中
                if(iCallBack instanceof ILoginCallBack){
                    String message = TextUtils.isEmpty(errorEntity.errMsg) ? errorEntity.message : errorEntity.errMsg;
                    ((ILoginCallBack)iCallBack).seviceDeleting(message);
                }
            } else {
                // Any errType not listed above gets the base presenter's handling.
                super.onErrorProcess(errorEntity, iCallBack);
            }
            // Runs after every branch, including the fallback, so the caller always receives the
            // full error entity.
            iCallBack.fullErrorInfo(errorEntity);
        }
    }

    /**
     * @desc: 处理地区域名重定向
     */
    private void handleRedirectDomain(ErrorEntity errorEntity, ICallBack iCallBack) {
        // Other callback types get nothing from a redirect error apart from fullErrorInfo.
        if(iCallBack instanceof ILoginCallBack){
            String redirectDomain = "";
            try{
                // message is parsed as JSON into a UserBean to read its domain. If parsing throws
                // or yields null, redirectDomain is still called, with an empty string.
                UserBean bean = GsonUtils.fromJson(errorEntity.message, UserBean.class);
                if(bean != null){
                    redirectDomain = bean.getDomain();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            ((ILoginCallBack)iCallBack).redirectDomain(redirectDomain);
        }
    }
}
