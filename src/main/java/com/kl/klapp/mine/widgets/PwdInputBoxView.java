/*
 * A password field with a toggle image that switches the text between masked and plain. Every
 * constructor calls init, which inflates the layout into this view and binds its two children with
 * ButterKnife. Clicks on the image flip its checked state and the text transformation together.
 */
package com.kl.klapp.mine.widgets;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kl.klapp.mine.R;
import com.jalsalio.log.AppLogger;

/**
 * 密码输入框
 */
public class PwdInputBoxView extends RelativeLayout implements View.OnClickListener{

    @BindView(R.id.mPwdEt) EditText mPwdEt;
    @BindView(R.id.mSelectorImageView) SelectorImageView mSelectorImageView;

    public PwdInputBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PwdInputBoxView(Context context) {
        super(context);
        init(context);
    }

    public PwdInputBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context){

        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_pwd_input_box,this, true));

        initListener();
    }

    private void initListener(){
        mSelectorImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The new state is the negation of the current one, and the same value drives both the
        // image and the text, keeping them in step.
        boolean isChecked = mSelectorImageView.isChecked();

        AppLogger.d("onClick: isChecked is " + isChecked);

        mSelectorImageView.toggle(!isChecked);

        setIsPassword(!isChecked);
    }

    /**
     * 设置是否显示密码
     * @param isPwd
     */
    public void setIsPassword(boolean isPwd){
        // true shows the characters as typed; false masks them.
        if (isPwd) mPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        else mPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // Puts the cursor back at the end after the transformation changes.
        mPwdEt.setSelection(mPwdEt.getText().length());
    }


    public String getETText(){
        // Leading and trailing spaces are trimmed, so input made only of spaces returns an empty
        // string.
        return mPwdEt.getText().toString().trim();
    }

    public EditText getEt(){
        return mPwdEt;
    }
}
