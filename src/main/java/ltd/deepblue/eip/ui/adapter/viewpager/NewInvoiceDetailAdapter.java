/*
 * Pages invoice details by inflating vp_invoice_details for each page and binding it through
 * InvoiceDetailView2. Before binding, findInvoiceTitle compares the invoice's buyer fields with
 * invoice titles parsed from the cache in the constructor. It returns a title only when a
 * difference was found, and that title is then handed to the view. Inflated views are kept by
 * position in itemViews, so refreshItem can rebind one page in place. getItemPosition returns
 * POSITION_NONE, so every notifyDataSetChanged rebuilds all pages and reruns the matching.
 */
package ltd.deepblue.eip.ui.adapter.viewpager;

import org.jetbrains.annotations.NotNull;

import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;
import java.util.stream.Collectors;

import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.cache2.CacheStore;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;
import ltd.deepblue.eip.http.response.invoicetitle.GetInvoiceTitlesResponse;
import ltd.deepblue.eip.view.InvoiceDetailView2;

import org.apache.commons.lang3.StringUtils;

public class NewInvoiceDetailAdapter extends PagerAdapter {

    /**
     * This list backs getCount and every page, and it is the caller's list, not a copy.
     */
    private final List<InvoiceItemModel> items;

    /**
     * Maps position to the view last inflated for it. Entries stay after destroyItem and are
     * overwritten when the same position is instantiated again.
     */
    private final SparseArray<View> itemViews;

    /**
     * Parsed once in the constructor. findInvoiceTitle reads its EnterpriseTitles, PersonTitles
     * and Titles lists.
     */
    private GetInvoiceTitlesResponse titlesResponse;

    private List<InvoiceTitleModel> titles;

    public NewInvoiceDetailAdapter(List<InvoiceItemModel> data) {
        items = data;
        itemViews = new SparseArray<>();
        String response = CacheStore.getCache("InvoiceTitleActivity");
        // If the cache yields nothing parseable, titlesResponse stays null and findInvoiceTitle
        // returns null for every invoice.
        titlesResponse = GsonUtils.fromJson3(response, GetInvoiceTitlesResponse.class);
        if (titlesResponse != null) {
            if (titlesResponse.Titles != null && titlesResponse.Titles.size() > 0) {
                titles = titlesResponse.Titles;
            }
        }
    }

    /**
     * Compares cleaned buyer fields with each title and sets invoiceItem.differenceInvoiceTitle
     * along the way. Only a name match can start a true result: a later equal field keeps it true,
     * and an unequal one sets it false and marks a difference. A field is skipped when either side
     * is empty. Example: name "A公司" on both sides with tax codes "X" and "Y" gives true, then
     * false with a difference. An empty list returns false and leaves the flag untouched.
     */
    private boolean matchInvoiceTitles(InvoiceItemModel invoiceItem, List<InvoiceTitleModel> invoiceTitles) {
        boolean KP100032 = false;
        // 第一步，如果查到有，比对有没有差异，如有差异不用后续比较了
        for (InvoiceTitleModel title : invoiceTitles) {
            if (StringUtils.isNotEmpty(title.Name) && StringUtils.isNotEmpty(invoiceItem.BuyerCompany)) {     // 名称
                String tempName = AppHelper.cleanText(title.Name);
                if (tempName.equals(AppHelper.cleanText(invoiceItem.BuyerCompany))) {
                    invoiceItem.differenceInvoiceTitle = false;
                    KP100032 = true;
                } else {
                    invoiceItem.differenceInvoiceTitle = true;
                    KP100032 = false;
                }
            }
            if (StringUtils.isNotEmpty(title.TaxpayerCode) && StringUtils.isNotEmpty(invoiceItem.BuyerTaxCode)) {  // 纳税人识别号
                String tempTaxpayerCode = AppHelper.cleanText(title.TaxpayerCode);
                if (tempTaxpayerCode.equals(AppHelper.cleanText(invoiceItem.BuyerTaxCode))) {
                    if (KP100032) {
                        invoiceItem.differenceInvoiceTitle = false;
                        KP100032 = true;
                    }
                } else {
                    invoiceItem.differenceInvoiceTitle = true;
                    KP100032 = false;
                }
            }

            // Only category codes "01" and "20" also compare contact and bank details.
            if ("01".equals(invoiceItem.InvoiceCategoryCode) || "20".equals(invoiceItem.InvoiceCategoryCode)) {
                if (StringUtils.isNotEmpty(title.getAddress()) && StringUtils.isNotEmpty(title.getTelPhone()) && StringUtils.isNotEmpty(invoiceItem.BuyerContact)) { // 地址、电话
                    // Address and phone are joined before cleaning and then checked against the
                    // single BuyerContact string. For example, "路1号" and "123" give "路1号123".
                    String tempAddressAndTelPhone = AppHelper.cleanText(String.format("%s%s", title.getAddress(), title.getTelPhone()));
                    if (tempAddressAndTelPhone.equals(AppHelper.cleanText(invoiceItem.BuyerContact))) {
                        if (KP100032) {
                            invoiceItem.differenceInvoiceTitle = false;
                            KP100032 = true;
                        }
                    } else {
                        invoiceItem.differenceInvoiceTitle = true;
                        KP100032 = false;
                    }
                }
                if (StringUtils.isNotEmpty(title.getBankName()) && StringUtils.isNotEmpty(title.getBankAccount()) && StringUtils.isNotEmpty(invoiceItem.BuyerBankAccount)) {     // 开户行/银行账户
                    String tempBankAndBankAccount = AppHelper.cleanText(String.format("%s%s", title.getBankName(), title.getBankAccount()));
                    if (tempBankAndBankAccount.equals(AppHelper.cleanText(invoiceItem.BuyerBankAccount))) {
                        if (KP100032) {
                            invoiceItem.differenceInvoiceTitle = false;
                            KP100032 = true;
                        }
                    } else {
                        invoiceItem.differenceInvoiceTitle = true;
                        KP100032 = false;
                    }
                }
            }
            // Stops at the first title that ends its checks as a full match. Because of this, the
            // result starts false on each pass.
            if (KP100032) {
                break;
            }
        }
        return KP100032;
    }

    /**
     * 匹配发票抬头
     */
    private InvoiceTitleModel findInvoiceTitle(InvoiceItemModel invoiceItem) {
        if (titlesResponse == null) return null;
        // java.util.stream needs API 24, so older devices always get null here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            boolean KP100032 = false;
            // Enterprise titles are tried first. A tax-code filter comes first, and the name
            // filter is tried only if that found no match and no difference.
            // differenceInvoiceTitle is not reset in this method, so a value left from an earlier
            // call on the same item is part of these checks.
            if (titlesResponse.EnterpriseTitles != null && titlesResponse.EnterpriseTitles.size() > 0) {        // 优先找企业
                // 先用纳税人识别号匹配，未匹配且无差异时再用名称匹配
                List<InvoiceTitleModel> mTemp = titlesResponse.EnterpriseTitles.stream().filter(x ->
                        !TextUtils.isEmpty(x.getTaxpayerCode()) && !TextUtils.isEmpty(invoiceItem.getBuyerTaxCode()) && x.getTaxpayerCode().equals(invoiceItem.getBuyerTaxCode())
                ).collect(Collectors.toList());
                KP100032 = matchInvoiceTitles(invoiceItem, mTemp);
                if (!KP100032 && !invoiceItem.differenceInvoiceTitle) {
                    mTemp = titlesResponse.EnterpriseTitles.stream().filter(x -> AppHelper.cleanText(x.getName()).equals(AppHelper.cleanText(invoiceItem.BuyerCompany))).collect(Collectors.toList());
                    KP100032 = matchInvoiceTitles(invoiceItem, mTemp);
                }
            }
            // Person titles are tried only if the enterprise pass neither matched nor recorded a
            // difference.
            if (!KP100032 && !invoiceItem.differenceInvoiceTitle) {           // 其次找个人
                if (titlesResponse.PersonTitles != null && titlesResponse.PersonTitles.size() > 0) {            // 如果有个人发票抬头，匹配之
                    List<InvoiceTitleModel> mTemp = titlesResponse.PersonTitles.stream().filter(x ->
                            !TextUtils.isEmpty(x.getTaxpayerCode()) && !TextUtils.isEmpty(invoiceItem.getBuyerTaxCode()) && x.getTaxpayerCode().equals(invoiceItem.getBuyerTaxCode())
                    ).collect(Collectors.toList());
                    KP100032 = matchInvoiceTitles(invoiceItem, mTemp);
                    if (!KP100032 && !invoiceItem.differenceInvoiceTitle) {
                        mTemp = titlesResponse.PersonTitles.stream().filter(x -> AppHelper.cleanText(x.getName()).equals(AppHelper.cleanText(invoiceItem.BuyerCompany))).collect(Collectors.toList());
                        KP100032 = matchInvoiceTitles(invoiceItem, mTemp);
                    }
                }
            }

            // A title is returned only when a difference was found. It is the first entry in
            // Titles with the same tax code, or failing that the same cleaned name. Example: tax
            // code "X" equal but name different gives a difference, so the first Titles entry with
            // code "X" is returned.
            if (!KP100032 && invoiceItem.differenceInvoiceTitle) {            // 未匹配且有差异时，返回第一个按纳税人识别号或名称匹配的抬头
                List<InvoiceTitleModel> mTemp = titlesResponse.Titles.stream().filter(x ->
                        !TextUtils.isEmpty(x.getTaxpayerCode()) && !TextUtils.isEmpty(invoiceItem.getBuyerTaxCode()) && x.getTaxpayerCode().equals(invoiceItem.getBuyerTaxCode())
                ).collect(Collectors.toList());
                if (mTemp.size() == 0) {
                    mTemp = titlesResponse.Titles.stream().filter(x -> AppHelper.cleanText(x.getName()).equals(AppHelper.cleanText(invoiceItem.BuyerCompany))).collect(Collectors.toList());
                }
                if (mTemp.size() > 0) {
                    return mTemp.get(0);
                }
            }

        }
        // Null means a full match, no candidate title, or an API level below 24.
        return null;
    }

    /**
     * Rebinds only the bindFanXingState part of a page view that was already inflated.
     * Out-of-range positions, and positions that were never instantiated, are ignored.
     */
    public void refreshItem(int position) {
        if (position < items.size()) {
            View mItemView = itemViews.get(position);
            if (mItemView != null) {
                new InvoiceDetailView2().bindFanXingState(mItemView, items.get(position));
            }
        }
    }

    public void setTitles(List<InvoiceTitleModel> titles) {
        this.titles = titles;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes ViewPager destroy and recreate every page when the data changes, so
        // views never show an outdated invoice.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NotNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated with no root, so the pager supplies its layout params when the view
        // is added.
        View mInvoiceView = LayoutInflater.from(container.getContext()).inflate(R.layout.vp_invoice_details, null);
        // The view is recorded before binding, so refreshItem can reach it even when the position
        // has no item.
        itemViews.put(position, mInvoiceView);
        if (items != null) {
            if (position < items.size()) {
                InvoiceItemModel invoiceItem = items.get(position);
                InvoiceDetailView2 mView = new InvoiceDetailView2();
                // The lookup can change invoiceItem.differenceInvoiceTitle before bindInvoice
                // reads the item. A title is set on the view only when one was found.
                InvoiceTitleModel invoiceTitle = findInvoiceTitle(invoiceItem);
                if (invoiceTitle != null) {
                    mView.setInvoiceTitle(invoiceTitle);
                }
                mView.bindInvoice(mInvoiceView, invoiceItem, position, getCount());
            }
        }
        container.addView(mInvoiceView);
        return mInvoiceView;
    }

    @Override
    public void notifyDataSetChanged() {
        // This override only calls the base class, so data changes still go through POSITION_NONE
        // and rebuild every page.
        super.notifyDataSetChanged();
    }
}
