/*
 * Dialog that shows the mini-program tip layout and reports which of two views was tapped: tapping
 * mEnterTv or mCloseIv dismisses the dialog, then calls onEnter or onExit on the listener. The
 * listener lives in a static field, so the constructor and setOnClickListener replace it for every
 * instance, and the last one set wins.
 */
package kl.enjoy.com.klapp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsalio.baselibrary.ui.dialog.BaseDialog;

import kl.enjoy.com.klapp.R;

public class EnterMiniProgramDialog extends BaseDialog {
    public static OnClickListener mListener;
    private Context context;

    public EnterMiniProgramDialog(Context context, OnClickListener listener) {
        super(context);
        this.context = context;
        mListener = listener;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_enter_mini_program_tip;
    }

    @Override
    protected void initData() {
    }

    @BindView(R.id.mEnterTv)
    TextView mBusNo;

    @OnClick({R.id.mEnterTv, R.id.mCloseIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mEnterTv:
                dismiss();
                // The null check lets the dialog close even when no listener was set.
                if (null != mListener) {
                    mListener.onEnter();
                }
                break;
            case R.id.mCloseIv:
                dismiss();
                if (null != mListener) {
                    mListener.onExit();
                }
                break;
        }
    }

    public interface OnClickListener {
        void onEnter();

        void onExit();
    }

    public static void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }
}
