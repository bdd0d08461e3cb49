/*
 * Lists the current user's cards. onCreate creates the list adapter, registers a per-row unbundle
 * callback and a row click handler, and then calls request. request shows the waiting view and
 * fetches the card list. On status 200 it either hands the list to the adapter or shows the empty
 * view. A row tap opens BalanceQueryDetailActivity with that card's number and money as string
 * extras, and the add button opens BindCartoonActivity. The fetch subscription is cancelled in
 * onDestroy.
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
import com.kl.klapp.home.ui.adapter.lv.MyCartoonAdapter;
import com.jalsalio.base.widget.heardbar.HeaderBar;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.CardBean;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.baselibrary.widgets.WaitingView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *desc:    我的一卡通
 */
public class MyCartoonActivity extends BaseActivity {

    @BindView(R.layout.mtrl_picker_text_input_date_range)
    ListView listView;

    @BindView(kl.enjoy.com.klapp.R.layout.view_search_box)
    HeaderBar mHeaderBar;

    @BindView(2131427714)
    WaitingView mWaitingView;

    @BindView(R.layout.mtrl_alert_dialog_actions)
    ImageView ivAdd;

    @BindView(R.id.mEmptyView)
    View mEmptyView;

    private MyCartoonAdapter mMyCartoonAdapter;

    /**
     * Holds whatever list the server last returned, and row positions index straight into it; this
     * works because the same list object is also passed to the adapter.
     */
    private List<CardBean> mList = new ArrayList<>();

    private Disposable mDisposable;

    @Override
    public Object setLayout() {
        return R.layout.fragment_cartoon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMyCartoonAdapter = new MyCartoonAdapter(this,true);
        listView.setAdapter(mMyCartoonAdapter);
        // The adapter calls this back with the row position of the card whose unbundle action was
        // used.
        mMyCartoonAdapter.setUnbundleListener(new MyCartoonAdapter.UnbundleListener() {
            @Override
            public void unbundle(int position) {
                unbundleCard(position);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                // Rows are looked up by position in mList, so a tap is ignored while the list is
                // null or empty.
                if(null != mList && mList.size() > 0){
                    Intent intent = new Intent(mActivity,BalanceQueryDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // Appending "" turns the card number and money into strings, so the detail
                    // screen receives both as string extras whatever type the getters return.
                    bundle.putString("cardNo",mList.get(position).getCardnum() + "");
                    bundle.putString("money",mList.get(position).getCardMoney() + "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        request();
    }

    @OnClick(2131427579)
    public void onViewClicked() {
        // Opens the bind screen without finishing this one. This list is reloaded only by request,
        // which runs from onCreate.
        Intent intent = new Intent(this, BindCartoonActivity.class);
        startActivity(intent);
    }

    /**
     * 获取用户一卡通列表
     */
    public void request() {
        try{
            mWaitingView.setVisibility(View.VISIBLE);

            // The subscription is stored so onDestroy can dispose it while the request is still
            // running.
            mDisposable = RxRestClient.builder()
                    .build()
                    .getUserCardList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseRsp<List<CardBean>>>() {
                        @Override
                        public void accept(BaseRsp<List<CardBean>> response) throws Exception {
                            // The waiting view is hidden on every way out: success, a non-200
                            // status, an error callback, and an exception while building the
                            // request.
                            mWaitingView.setVisibility(View.GONE);
                            int status = response.status;
                            String msg = response.msg;
                            // A status other than 200 shows the server message and leaves the
                            // earlier list and adapter data untouched.
                            if(status != 200){
                                toast(msg);
                                return;
                            }
                            // mList is replaced by the response data, which may be null; the check
                            // below sends both null and an empty list to the empty view.
                            mList = response.data;
                            if(null != mList && mList.size() > 0){
                                mEmptyView.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                                mMyCartoonAdapter.setData(mList);
                                // Invalidating the data set makes the ListView rebuild all of its
                                // rows from the new list.
                                mMyCartoonAdapter.notifyDataSetInvalidated();
                            }else{
                                // In the empty case the adapter keeps its old data, but it is
                                // hidden because the list view is set to GONE.
                                mEmptyView.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mWaitingView.setVisibility(View.GONE);
                            toast(throwable.getMessage());
                        }
                    });

        }catch (Exception e){
            mWaitingView.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the fetch callbacks from touching views or showing toasts after the
        // activity is destroyed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * 根据索引删除对象
     */
    private void removeObj(int position){
        CardBean obj = mList.get(position);
        Iterator<CardBean> it = mList.iterator();
        while (it.hasNext()) {
            CardBean item = it.next();
            if(item.getId() == obj.getId()){
                it.remove();
            }
        }
    }

    private void unbundleCard(int position){
    }
}
