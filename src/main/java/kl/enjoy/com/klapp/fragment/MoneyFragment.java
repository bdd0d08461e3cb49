/*
 * Each time this tab becomes visible, it shows an EnterMiniProgramDialog with enter and exit
 * choices. Choosing enter shows mWaitingView and calls AppWeChat.jumpToWXShengQian. Choosing exit
 * posts a ChangeMainTabEvent on the default EventBus. Leaving the tab hides the waiting view and
 * posts the same event.
 */
package kl.enjoy.com.klapp.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.jalsalio.baselibrary.ui.fragment.BaseMainFragment;
import com.jalsalio.baselibrary.widgets.WaitingView;
import com.jalsalio.log.AppLogger;
import com.jalsalio.pay.wxapi.AppWeChat;

import kl.enjoy.com.klapp.R;
import kl.enjoy.com.klapp.event.ChangeMainTabEvent;
import kl.enjoy.com.klapp.ui.dialog.EnterMiniProgramDialog;

import org.greenrobot.eventbus.EventBus;

public class MoneyFragment extends BaseMainFragment implements View.OnClickListener {

    /**
     * Bound by MoneyFragment_ViewBinding, and made visible only after the user chooses enter.
     */
    @BindView(R.id.mWaitingView)
    WaitingView mWaitingView;


    public static MoneyFragment newInstance() {

        Bundle bundle = new Bundle();
        MoneyFragment moneyFragment = new MoneyFragment();
        moneyFragment.setArguments(bundle);
        return moneyFragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_money;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        AppLogger.d("onBindView[MoneyFragment]: ");
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        AppLogger.d("onLazyInitView[MoneyFragment]: ");

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        AppLogger.d("onSupportVisible: // todo,当该Fragment对用户可见时");
        // A new dialog is built on every visibility change, so returning to this tab asks again.
        new EnterMiniProgramDialog(_mActivity, new EnterMiniProgramDialog.OnClickListener() {
            @Override
            public void onExit() {
                AppLogger.d("onExit: ");
                EventBus.getDefault().post(new ChangeMainTabEvent());
            }

            @Override
            public void onEnter() {
                AppLogger.d("onEnter: ");
                mWaitingView.setVisibility(View.VISIBLE);
                AppWeChat.getInstance(getContext()).jumpToWXShengQian();
            }
        }).show();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        AppLogger.d("onSupportInvisible: // todo,当该Fragment对用户不可见时");
        // Hiding the waiting view here resets what onEnter set, so it is not already showing the
        // next time the tab appears.
        mWaitingView.setVisibility(View.GONE);

        // The event is posted on every hide, not only after exit is chosen in the dialog.
        EventBus.getDefault().post(new ChangeMainTabEvent());
    }

    @Override
    public void onClick(View v) {

    }

}
