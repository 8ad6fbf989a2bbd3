package ltd.deepblue.eip.ui.fragment.main;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.api.service.FamilyApi;
import ltd.deepblue.eip.databinding.EipFragmentFamilyMemberInvoicesFolderBinding;
import ltd.deepblue.eip.http.callback.BaseObserver;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.model.invoice.InvoiceListItem;
import ltd.deepblue.eip.http.requestmodel.GetFamilyInvoicesRequest;
import ltd.deepblue.eip.http.requestmodel.GetFamilyInvoicesResponse;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.activity.InvoiceDetailsActivity;
import ltd.deepblue.eip.ui.adapter.entity.invoice.CheckableExpandableInvoice;
import ltd.deepblue.eip.ui.adapter.entity.invoice.ExpandableItemBase;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceAdapter;
import ltd.deepblue.eip.ui.fragment.base.DataBindingFragment;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.RxTransformers;

/**
 * The invoices of one family member (an empty user id: of the whole family) from
 * Family/GetFamilyInvoices. The page name starts with the class name, which the invoice list and
 * the detail screen read as "family invoices"; the invoices are kept in SessionCache under it.
 */
public class FamilyMemberInvoicesFolderFragment extends DataBindingFragment<EipFragmentFamilyMemberInvoicesFolderBinding> {

    private static final String KEY_FAMILY_ID = "familyId";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_NICK_NAME = "nickName";

    private final List<ExpandableItemBase> items = new ArrayList<>();
    private InvoiceAdapter adapter;
    private String pageName;

    public static FamilyMemberInvoicesFolderFragment newInstance(String familyId, String userId, String nickName) {
        Bundle args = new Bundle();
        args.putString(KEY_FAMILY_ID, familyId);
        args.putString(KEY_USER_ID, userId);
        args.putString(KEY_NICK_NAME, nickName);
        FamilyMemberInvoicesFolderFragment fragment = new FamilyMemberInvoicesFolderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.eip_fragment_family_member_invoices_folder;
    }

    @Override
    protected void initViews() {
        pageName = "FamilyMemberInvoicesFolderFragment" + requireArguments().getString(KEY_NICK_NAME, "");
        adapter = new InvoiceAdapter(items, pageName);
        adapter.setEnableLongClick(false);
        binding.invoicesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.invoicesRecyclerView.setAdapter(adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(this::loadInvoices);
        loadInvoices();
    }

    private void loadInvoices() {
        GetFamilyInvoicesRequest request = new GetFamilyInvoicesRequest();
        request.FamilyId = requireArguments().getString(KEY_FAMILY_ID);
        request.UserId = requireArguments().getString(KEY_USER_ID, "");
        request.PageIndex = 1;
        request.PageSize = 1000;
        addRequest(FamilyApi.getService().getFamilyInvoices(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(new BaseObserver<GetFamilyInvoicesResponse>() {
                    @Override
                    public void onSuccess(GetFamilyInvoicesResponse response) {
                        showInvoices(response);
                    }

                    @Override
                    protected void onFinish() {
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                }));
    }

    private void showInvoices(GetFamilyInvoicesResponse response) {
        List<InvoiceItemModel> invoices = new ArrayList<>();
        if (response.Data != null && response.Data.DataList != null) {
            for (InvoiceListItem item : response.Data.DataList) {
                InvoiceItemModel model = GsonUtils.convertModel(item, InvoiceItemModel.class);
                model.sourceType = InvoiceDetailsActivity.SOURCE_FAMILY;
                invoices.add(model);
            }
        }
        SessionCache.getInstance().putInvoiceItems(pageName, invoices);
        items.clear();
        for (int i = 0; i < invoices.size(); i++) {
            items.add(new CheckableExpandableInvoice(invoices.get(i), i));
        }
        adapter.notifyDataSetChanged();
    }
}
