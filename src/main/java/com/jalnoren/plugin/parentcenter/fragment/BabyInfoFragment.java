package com.jalnoren.plugin.parentcenter.fragment;

import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnoren.plugin.parentcenter.BBFragment;
import com.jalnoren.plugin.parentcenter.ParentCenterConst;
import com.jalnoren.plugin.parentcenter.R;
import com.jalnoren.utils.KeyChainUtil;

import java.util.Calendar;
import java.util.Locale;

/**
 * Baby-info tab: the baby's nickname, sex and birthday (yyyyMMdd), kept in the key chain under the
 * keys that the WeChat sync sends; every change stamps baby_updatetime.
 */
public class BabyInfoFragment extends BBFragment implements View.OnClickListener, TextWatcher,
        DatePickerDialog.OnDateSetListener {

    private EditText mNicknameEt;
    private TextView mBoyTv;
    private TextView mGirlTv;
    private TextView mBirthdayTv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baby_info;
    }

    @Override
    protected void initData() {
        mNicknameEt = findView(R.id.et_nickname);
        mBoyTv = findView(R.id.tv_sex_boy);
        mGirlTv = findView(R.id.tv_sex_girl);
        mBirthdayTv = findView(R.id.tv_birthday_data);
    }

    @Override
    protected void initView() {
        mNicknameEt.setText(KeyChainUtil.get().getKeyChain("nickname"));
        updateSex();
        updateBirthday();
    }

    @Override
    protected void initListener() {
        mNicknameEt.addTextChangedListener(this);
        mBoyTv.setOnClickListener(this);
        mGirlTv.setOnClickListener(this);
        mBirthdayTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBoyTv) {
            changeBabyInfo("PCData_Sex", ParentCenterConst.SEX_BOY);
            updateSex();
        } else if (v == mGirlTv) {
            changeBabyInfo("PCData_Sex", ParentCenterConst.SEX_GIRL);
            updateSex();
        } else if (v == mBirthdayTv) {
            Calendar c = Calendar.getInstance();
            String birthday = KeyChainUtil.get().getKeyChain("PCData_Birthday");
            if (birthday.length() == ParentCenterConst.BIRTHDAY_SIZE) {
                c.set(Integer.parseInt(birthday.substring(0, 4)), Integer.parseInt(birthday.substring(4, 6)) - 1,
                        Integer.parseInt(birthday.substring(6, 8)));
            }
            new DatePickerDialog(getActivity(), this, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH)).show();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The WeChat sync (BabyInfoManager) sends the birth year from PCData_Age.
        KeyChainUtil.get().setKeyChain("PCData_Age", String.valueOf(year));
        changeBabyInfo("PCData_Birthday", String.format(Locale.US, "%04d%02d%02d", year, month + 1, dayOfMonth));
        updateBirthday();
    }

    @Override
    public void afterTextChanged(Editable s) {
        changeBabyInfo("nickname", s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    private void changeBabyInfo(String key, String value) {
        KeyChainUtil.get().setKeyChain(key, value);
        KeyChainUtil.get().setKeyChain("baby_updatetime", "" + System.currentTimeMillis() / 1000L);
    }

    private void updateSex() {
        String sex = KeyChainUtil.get().getKeyChain("PCData_Sex");
        mBoyTv.setSelected(ParentCenterConst.SEX_BOY.equals(sex));
        mGirlTv.setSelected(ParentCenterConst.SEX_GIRL.equals(sex));
    }

    private void updateBirthday() {
        String birthday = KeyChainUtil.get().getKeyChain("PCData_Birthday");
        if (birthday.length() == ParentCenterConst.BIRTHDAY_SIZE) {
            int y = ParentCenterConst.BIRTHDAY_YEAR_SIZE;
            mBirthdayTv.setText(birthday.substring(0, y) + "-" + birthday.substring(y, y + 2) + "-" + birthday.substring(y + 2));
        } else {
            mBirthdayTv.setText(R.string.baby_birthday_unset);
        }
    }

    @Override
    public void reload() {
    }
}
