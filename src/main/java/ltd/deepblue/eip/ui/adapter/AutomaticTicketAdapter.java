/*
 * Binds a sectioned list of accounts: header rows show the group name, and item rows show an icon,
 * a name and at most one status marker. Each item is first marked bound or not from its stored
 * credentials. When crawl state is attached, that state replaces the marker with a login line, a
 * failure icon, a progress bar or an invoice count. hideStatusViews runs before any marker is
 * shown, so a recycled row never keeps the marker of its previous item.
 */
package ltd.deepblue.eip.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.config.UIActionItem;
import ltd.deepblue.eip.ui.adapter.invoice.section.AccountSection;
import ltd.deepblue.eip.utils.glide.ImageBindings;
import app.entity.CrawlStateInfo;

public class AutomaticTicketAdapter extends BaseSectionQuickAdapter<AccountSection, BaseViewHolder> {
    public AutomaticTicketAdapter(int layoutResId, int sectionHeadResId, List<AccountSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    /**
     * Passing false to setGone makes each status view GONE and frees its space, so every branch
     * below starts from a blank row.
     */
    private void hideStatusViews(BaseViewHolder helper) {
        helper.setGone(R.id.ll_logining, false);
        helper.setGone(R.id.img_login_fail, false);
        helper.setGone(R.id.ll_receive, false);
        helper.setGone(R.id.frame_count, false);
        helper.setGone(R.id.frame_count, false);
        helper.setGone(R.id.img_bind, false);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AccountSection item) {
        helper.setText(R.id.tv_groupName, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountSection item) {

        UIActionItem t = item.t;
        ImageBindings.setImageUrl(
                (ImageView) helper.getView(R.id.img_icon),
                t.Image
        );

        helper.setText(R.id.tv_itemName, t.Name);


        // Mail accounts need account and password, other accounts need account and cookies
        boolean logined = true;
        // Names containing this text are checked as mail accounts, which need an account and a
        // password from getEmailAccount. All other names need an account and cookies from
        // getAccountParams. A missing object or an empty field marks the row as not logged in; for
        // example, a non-mail entry with an account but empty cookies shows no marker.
        if(t.Name.contains("邮箱")){
            if(item.getEmailAccount()==null
                    || TextUtils.isEmpty(item.getEmailAccount().AccountParam.getAccount())
                    || TextUtils.isEmpty(item.getEmailAccount().AccountParam.getPassword())
            ){
                logined = false;
            }
        }else {
            if(item.getAccountParams()==null
                    || TextUtils.isEmpty(item.getAccountParams().getAccount())
                    || TextUtils.isEmpty(item.getAccountParams().getCookies())
            ){
                logined = false;
            }
        }



        if (logined){
            hideStatusViews(helper);
            helper.setVisible(R.id.img_bind, true);
        } else {
            hideStatusViews(helper);
        }

        // Without crawl state the row keeps only the result of the bind check.
        if (item.getOptionItem() == null) {
            return;
        }

        CrawlStateInfo optionItem = item.getOptionItem();
        // Every case hides the bind marker as well, so crawl state takes priority over bound
        // status. A crawling item at progress 40 shows "40%" and a bar filled to 40, while a crawl
        // error shows a count of "0".
        switch (optionItem.getCrawlState()) {
            case loginWaitting:
                hideStatusViews(helper);
                helper.setVisible(R.id.ll_logining, true);
                helper.setText(R.id.tv_loginTxt,"等待登录");
                break;
            case loggingIn:
                hideStatusViews(helper);
                helper.setVisible(R.id.ll_logining, true);
                helper.setText(R.id.tv_loginTxt,"登录中..");
                break;
            case loginFailure:
                hideStatusViews(helper);
                helper.setVisible(R.id.img_login_fail, true);
                break;
            case crawling:
                hideStatusViews(helper);
                helper.setVisible(R.id.ll_receive, true);
                helper.setText(R.id.tv_progress, item.getOptionItem().getProgress() + "%");
                helper.setProgress(R.id.pb_progress, item.getOptionItem().getProgress());
                break;
            case crawlError:
                hideStatusViews(helper);
                helper.setVisible(R.id.frame_count, true);
                helper.setText(R.id.tv_count, "0");
                break;
            case crawlEnd:
                hideStatusViews(helper);
                helper.setVisible(R.id.frame_count, true);
                helper.setText(R.id.tv_count, String.valueOf(item.getOptionItem().getInvoiceCount()));
                break;
        }
    }



}
