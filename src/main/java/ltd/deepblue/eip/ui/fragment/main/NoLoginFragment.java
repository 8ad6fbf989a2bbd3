/*
 * Shows a placeholder screen for signed-out users, with the invoice-management title and a login
 * button whose click goes through OnClickCheckLogin.
 */
package ltd.deepblue.eip.ui.fragment.main;

import android.os.Bundle;
import android.view.View;

import ltd.deepblue.eip.util.OnClickCheckLogin;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.FragmentNoLoginBinding;
import ltd.deepblue.eip.ui.fragment.base.DataBindingFragment;

public class NoLoginFragment extends DataBindingFragment<FragmentNoLoginBinding> {
    /**
     * Creates the fragment with an empty argument bundle; it takes no parameters.
     */
    public static NoLoginFragment newInstance() {
        Bundle args = new Bundle();
        NoLoginFragment fragment = new NoLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.topBar.setTitle(R.string.eip_title_invoice_manage);
        binding.getRoot().findViewById(R.id.btn_login).setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View view) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Layout that the DataBindingFragment base turns into FragmentNoLoginBinding.
        return R.layout.fragment_no_login;
    }
}
