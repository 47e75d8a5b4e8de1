package com.ralbetec.jalnoren.verify.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralbetec.jalnoren.verify.VerifyConfig;
import com.ralbetec.jalnoren.verify.manager.VerifyActivityManager;
import com.ralbetec.jalnoren.verify.manager.VerifyResultManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the verify screens: sets getLayout() as the content, creates the VM named by the
 * subclass, then runs handleIntent, initData and initialize. closeVerify ends the screen with a
 * result (1 passed, else failed) and posts it to the pending request.
 */
public abstract class ViewModelActivity<VM extends ViewModel> extends FragmentActivity {
    private VM viewModel;
    private boolean closed;
    private int pendingResult;
    private boolean resultPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VerifyActivityManager.get().add(this);
        setContentView(getLayout());
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(viewModelClass());
        handleIntent();
        initData();
        initialize();
    }

    @SuppressWarnings("unchecked")
    private Class<VM> viewModelClass() {
        Class<?> type = getClass();
        while (type.getSuperclass() != ViewModelActivity.class) {
            type = type.getSuperclass();
        }
        Type generic = type.getGenericSuperclass();
        return (Class<VM>) ((ParameterizedType) generic).getActualTypeArguments()[0];
    }

    public VM getViewModel() {
        return viewModel;
    }

    protected abstract int getLayout();

    /** Reads the request's extras; IS_VERTICAL turns the screen to portrait. */
    protected void handleIntent() {
        if (getIntent().getBooleanExtra("IS_VERTICAL", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    protected abstract void initData();

    protected abstract void initialize();

    /** Ends the check once: 1 passed, anything else failed or cancelled. */
    public void closeVerify(int result) {
        if (closed) {
            return;
        }
        closed = true;
        setResult(result == 1 ? RESULT_OK : RESULT_CANCELED);
        if (VerifyConfig.get().getPostTime() == 1) {
            pendingResult = result;
            resultPending = true;
        } else {
            postResult(result);
        }
        finish();
    }

    private void postResult(int result) {
        if (result == 1) {
            VerifyResultManager.onVerifySuccess();
        } else {
            VerifyResultManager.onVerifyFail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VerifyActivityManager.get().remove(this);
        if (resultPending) {
            resultPending = false;
            postResult(pendingResult);
        } else if (!closed && isFinishing()) {
            // Closed from outside (VerifyActivityManager.destroy): the request fails.
            closed = true;
            postResult(-1);
        }
    }
}
