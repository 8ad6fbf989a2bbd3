/*
 * Click listener doing the same as PlusMenuClickListener: onLoggedInClick records the plus-button
 * analytics event for the fragment's activity, then opens the more-functions page through ARouter.
 */
package ltd.deepblue.eip.ui.fragment.main;

import com.alibaba.android.arouter.launcher.ARouter;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import ltd.deepblue.eip.util.OnClickCheckLogin;

class PlusMenuClickListenerAlt extends OnClickCheckLogin {
    final InvoiceManageFragment3 fragment;

    PlusMenuClickListenerAlt(InvoiceManageFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoggedInClick(View v) {
        MobclickAgent.onEvent(fragment.getActivity(), "click", "发票-加号");
        ARouter.getInstance().build("/App/FuntionsMore").navigation();
    }
}
