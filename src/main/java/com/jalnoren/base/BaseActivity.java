package com.jalnoren.base;

import com.jalnoren.widgets.BBActivity;

/**
 * Activity template of this version's modules: the same template as BBActivity (content from
 * initContentView(), then initData, initView and initListener), under the name these modules use.
 */
public abstract class BaseActivity extends BBActivity {
}
