/*
 * Shows a card number passed in the extra "cardNo" and offers an input field with saved entries
 * for querying another number. The clear icon empties the field. The query button saves the
 * current entry to history, takes the typed text as the new cardNo and calls request().
 */
package com.kl.klapp.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.joanzapata.iconify.widget.IconTextView;
import com.kl.klapp.home.R;
import com.kl.klapp.home.R2;
import com.kl.klapp.home.widgets.AutoTextView;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;

public class QueryCardNoActivity extends BaseActivity {
    @BindView(R2.id.tvBalance)
    TextView tvBalance;
    @BindView(R2.id.tvCardNo)
    TextView tvCardNo;
    @BindView(R2.id.auto)
    AutoTextView auto;
    @BindView(R2.id.mClearTv)
    IconTextView mClearTv;
    @BindView(R2.id.btnQuery)
    Button btnQuery;

    private String busid;
    private boolean isCitys = false;
    private String cardNo;

    @Override
    public Object setLayout() {
        return R.layout.fragment_query_cardno;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same "history" key is passed to saveHistory in the query branch, so both must change
        // together.
        auto.setField("history");
        Intent it = getIntent();
        if (it != null) {
            Bundle bundle = it.getExtras();
            if (bundle != null) {
                cardNo = bundle.getString("cardNo");
                tvCardNo.setText("一卡通卡号 " + cardNo);
                // Runs only when extras exist; with no extras, cardNo stays null and the
                // card-number label is not set.
                request();
            }
        }
        hideKeyboard();
    }

    public void request() {

    }

    @OnClick({R2.id.mClearTv, R2.id.btnQuery})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mClearTv) {
            auto.setText("");

        } else if (id == R.id.btnQuery) {
            // History is saved before the text is read, so the entry about to be queried is
            // recorded.
            auto.saveHistory("history");
            cardNo = auto.getText().toString();
            request();
        }
    }
}
