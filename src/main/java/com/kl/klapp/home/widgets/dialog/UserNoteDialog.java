/*
 * A note dialog in the dialog style that shows text given by the caller and closes when the note
 * view is tapped; initData loads nothing itself.
 */
package com.kl.klapp.home.widgets.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kl.klapp.home.R;
import com.jalsalio.baselibrary.ui.dialog.BaseDialog;

public class UserNoteDialog extends BaseDialog {

    @BindView(2131427938)
    TextView     tvContent;
    @BindView(2131427945)
    TextView     tvNote;

    public UserNoteDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_user_note;
    }

    @Override
    protected void initData() {
    }

    /**
     * Writes to the bound tvContent, so it must be called after the views are bound, or tvContent
     * is null.
     */
    public void setData(String note){
        tvContent.setText(note);
    }

    @OnClick(2131427945)
    public void onViewClicked() {
       dismiss();
    }
}
