/*
 * Lists the cards returned by getUserCardList and opens a detail screen for a tapped card.
 * onCreate shows the add icon only when NfcUtil reports NFC, wires the item click, then starts the
 * request. The response arrives on the main thread and either fills the adapter and shows the
 * list, or hides the list behind the empty view. mList is shared between the response handler and
 * the click listener, which looks up the tapped row by position in it. The add icon hands off to
 * ReadNfcActivity and closes this screen.
 */
package com.kl.klapp.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kl.klapp.home.R;
import com.kl.klapp.home.R2;
import com.kl.klapp.home.ui.adapter.lv.MyCartoonAdapter;
import com.kl.klapp.home.utils.nfc.NfcUtil;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.CardBean;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.baselibrary.utils.BaseUtil;
import com.jalsalio.baselibrary.widgets.WaitingView;
import com.jalsalio.log.AppLogger;
import com.jalsalio.tool.collect.CollectionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCartoonListActivity extends BaseActivity {
    @BindView(R2.id.mBackIv)
    ImageView mBackIv;
    @BindView(R2.id.mAddIv)
    ImageView mAddIv;
    @BindView(R2.id.mListView)
    ListView mListView;
    @BindView(R2.id.mEmptyView)
    View mEmptyView;
    @BindView(R2.id.mWaitingView)
    WaitingView mWaitingView;

    private MyCartoonAdapter mMyCartoonAdapter;
    /**
     * Starts empty so a tap before any response hits the size check and does nothing; on success
     * it is replaced wholesale by rsp.data.
     */
    private List<CardBean> mList = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.fragment_listview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are touched right after this call, so the base class must have set the
        // content from setLayout() and bound the fields by the time it returns.
        super.onCreate(savedInstanceState);

        if (NfcUtil.isHasNFC(this)) {
            mAddIv.setVisibility(View.VISIBLE);
        } else {
            mAddIv.setVisibility(View.GONE);
        }
        initEvent();

        request();
    }

    @Override
    public void initData() {
        // Must exist before a non-empty response arrives, because the success callback calls
        // setData on it without checking for null.
        mMyCartoonAdapter = new MyCartoonAdapter(this, false);
        mListView.setAdapter(mMyCartoonAdapter);
    }

    private void initEvent() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Covers a list that is still empty or was replaced by null data. The position is
                // used directly as an index into mList, which lines up with the rows only because
                // the adapter was given this same list.
                if (mList == null || mList.size() <= 0)
                    return;

                AppLogger.d("onItemClick: " + mList.get(position).getCardSerialNo());
                Intent intent = new Intent(mActivity, BalanceQueryDetailActivity.class);
                Bundle bundle = new Bundle();
                // CardBean must implement Serializable or this cast throws ClassCastException; the
                // card travels under the extra key "bean".
                bundle.putSerializable("bean", (Serializable) mList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void request() {
        try {
            mWaitingView.setVisibility(View.VISIBLE);
            // The call runs on the IO scheduler and both callbacks are delivered on the main
            // thread, which they need because each one changes view visibility.
            RxRestClient.builder().build().getUserCardList().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new Consumer<BaseRsp<List<CardBean>>>() {
                        @Override
                        public void accept(BaseRsp<List<CardBean>> rsp) throws Exception {
                            mWaitingView.setVisibility(View.GONE);

                            // A response flagged as failed shows its msg as a toast and the empty
                            // view, and leaves mList as it was.
                            if (!rsp.isSuccess()) {
                                toast(rsp.msg);
                                mListView.setVisibility(View.GONE);
                                mEmptyView.setVisibility(View.VISIBLE);
                                return;
                            }

                            mList = rsp.data;

                            if (CollectionUtils.isNotEmpty(mList)) {
                                mEmptyView.setVisibility(View.GONE);
                                mListView.setVisibility(View.VISIBLE);
                                mMyCartoonAdapter.setData(mList);
                                mMyCartoonAdapter.notifyDataSetInvalidated();
                                // Runs after setData, so the height is computed from the new rows.
                                BaseUtil.setListViewHeightBasedOnChildren(mListView);

                            } else {
                                mListView.setVisibility(View.GONE);
                                mEmptyView.setVisibility(View.VISIBLE);

                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            toast(e.getMessage());
                            mWaitingView.setVisibility(View.GONE);
                            mListView.setVisibility(View.GONE);
                            mEmptyView.setVisibility(View.VISIBLE);
                        }
                    }
            );
        } catch (Exception e) {
            // Only exceptions thrown while building the client or subscribing land here. Errors
            // from the request itself go to the Throwable consumer above.
            mWaitingView.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    @OnClick({R2.id.mBackIv, R2.id.mAddIv})
    public void onClick(View view) {
        // Both ids reach this handler through the @OnClick list, so a new clickable view needs its
        // id added there and a branch here.
        int id = view.getId();
        if (id == R.id.mBackIv) {
            hideKeyboard();
            finish();
        } else if (id == R.id.mAddIv) {
            Intent intent = new Intent(this, ReadNfcActivity.class);
            intent.putExtra("NFC_READ", "1");
            startActivity(intent);
            // Finishing here means ReadNfcActivity replaces this screen in the back stack instead
            // of returning to it.
            finish();
        }
    }
}
