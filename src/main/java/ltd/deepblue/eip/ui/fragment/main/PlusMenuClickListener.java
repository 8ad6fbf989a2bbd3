/*
 * Click listener whose onLoggedInClick logs the plus-button event against the fragment's activity,
 * then routes through ARouter to the more-functions page.
 */
package ltd.deepblue.eip.ui.fragment.main;

import com.alibaba.android.arouter.launcher.ARouter;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import ltd.deepblue.eip.util.OnClickCheckLogin;

class PlusMenuClickListener extends OnClickCheckLogin {
    final InvoiceManageFragment3 fragment;

    PlusMenuClickListener(InvoiceManageFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoggedInClick(View v) {
        MobclickAgent.onEvent(fragment.getActivity(), "click", "发票-加号");
        ARouter.getInstance().build("/App/FuntionsMore").navigation();
    }
}
