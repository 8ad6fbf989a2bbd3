/*
 * Hosts the received-invoices list: initView2 sets up the top bar, then places a
 * ReceiveInvoiceFragment in the fragment_content container. The bar carries the title, a back
 * button that finishes the screen and a right search button. Both that button and the bar itself
 * route to "/App/Search" from OnClickCheckLogin's onLoggedInClick.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.view.View;

import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.fragment.main.ReceiveInvoiceFragment;
import ltd.deepblue.eip.util.OnClickCheckLogin;

@Route(path = "/App/ReceiveInvoices")
public class ReceiveInvoiceActivity extends DataBindingActivity {

    @Override
    public void initView2() {
        ARouter.getInstance().inject(this);
        QMUITopBar topBar = (QMUITopBar) findViewById(R.id.topbar);
        topBar.setTitle(R.string.eip_title_receive_invoice);
        // Alpha 0 hides the bar's bottom divider line.
        topBar.setBottomDividerAlpha(0);
        // A tap anywhere on the bar opens search through OnClickCheckLogin, like the right search
        // button.
        topBar.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View view) {
                ARouter.getInstance().build("/App/Search")
                        .navigation();
            }
        });
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // generateViewId gives the button an id that won't clash with ids already used in the
        // layout.
        topBar.addRightImageButton(R.drawable.ic_titile_search, QMUIViewHelper.generateViewId()).setOnClickListener(new OnClickCheckLogin() {


            @Override
            public void onLoggedInClick(View v) {
                ARouter.getInstance().build("/App/Search")
                        .navigation();
            }

        });

        // After recreation the fragment manager restores the earlier fragment into this container,
        // so adding only when the container is empty keeps a single copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_content, ReceiveInvoiceFragment.Companion.newInstance(),"").commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_invoices;
    }
}
