/*
 * Takes a crawl's final text, parses it into invoices and records them in the shared
 * OneKeyCollectionCrawlTaskManager state for the task's key. Listeners get the raw text first. A
 * key that matches a stored email account's provider code is a mailbox and is parsed as an invoice
 * array; other keys are parsed as a CrawlResultInfo. The invoice list replaces or adds the key's
 * entry in the accumulated result list, then the task's CrawlStateInfo is updated, stored, marked
 * ended and posted on EventBus.
 */
package app.step;

import app.crawl.CrawlTask;
import app.crawl.TaskManager;
import app.http.callback.RequestListener;
import app.entity.CrawlStateInfo;
import flow.types.CrawlAction;
import flow.types.StepType;
import base.util.log.Logger;
import ltd.deepblue.eip.cache2.InvoiceEmailAccountDao;
import ltd.deepblue.eip.crawl.OneKeyCollectionCrawlTaskManager;
import ltd.deepblue.eip.http.model.crawl.CrawlResultInfo;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailAccount;
import ltd.deepblue.eip.http.model.invoice.CrawlResultInvoiceItem;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.crash.TicketOfflineSync;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class CrawlResultStep extends BaseStep {
    @Override
    public StepResult execute2(CrawlTask task) {
        StepResult stepResult = StepResult.success(this, task);
        // Listeners receive the unparsed text before any parsing, so they are told even when
        // parsing later fails the step.
        String crawlResult = task.resolveValue(input);
        Logger.debug("CrawlResultStep", "ExecuteStepResult  = " + stepResult);
        if (task.listeners != null) {
            for (RequestListener l : task.listeners) {
                l.onText(task.crawlSession, crawlResult);
            }
        }
        // The entry for this key is reused when present, so fields not set here keep their values;
        // otherwise a fresh one is built.
        CrawlStateInfo crawlStateInfo = OneKeyCollectionCrawlTaskManager.Companion.getInstance().getTaskCrawlStateMap().get(task.taskKey);

        if(crawlStateInfo == null){
            crawlStateInfo = new CrawlStateInfo();
        }

        crawlStateInfo.setPlatform(task.crawlSession.path);
        crawlStateInfo.setPlatformCode(task.taskKey);
        crawlStateInfo.setSingleTask(task.notifyEnabled);
        int invoiceCount = 0;
        boolean isHasMailBoxFlag = false;
        List<InvoiceEmailAccount> list = InvoiceEmailAccountDao.queryAll();
        // Every account whose provider code equals the task key runs the block below; with two
        // such accounts the text is parsed twice and the same list is stored twice.
        for (InvoiceEmailAccount itemAccount:list) {
            if(itemAccount.InvoiceEmailProvider.Code.equals(task.taskKey)){
                isHasMailBoxFlag = true;
                // For a mailbox the offline sync starts before parsing and whatever the list size,
                // unlike the platform path, which starts it only for a non-empty list.
                TicketOfflineSync.startSync();
                Logger.debug("taskcallBack", "Result  = " + stepResult);
                List<CrawlResultInvoiceItem> mailBoxList = new ArrayList<CrawlResultInvoiceItem>();
                try {
                    // A parse failure is logged and fails the step, so the stored list is kept.
                    mailBoxList = new ArrayList<>(Arrays.asList(GsonUtils.fromJson(crawlResult, CrawlResultInvoiceItem[].class)));
                }catch (Exception e){
                    e.printStackTrace();
                    Logger.debug("taskcallBack", "Exception  = " + e.getMessage());
                    return new StepResult(StepResult.StatusCode.FAILURE, "执行出错:" + e, this, task);

                }
                boolean mailboxIsFlag = false;

                // The accumulated results are a list of maps, each keyed by a task key; every map
                // holding this key gets the new list, and a new one-entry map is appended only
                // when none does.
                ArrayList<HashMap<String, List<CrawlResultInvoiceItem>>> cumulativeInvoicesMail = OneKeyCollectionCrawlTaskManager.Companion.getInstance().getCrawlResultList();;
                for (int j=0;j<cumulativeInvoicesMail.size();j++){
                    HashMap<String, List<CrawlResultInvoiceItem>> item = cumulativeInvoicesMail.get(j);
                    if(item.containsKey(task.taskKey)){
                        // The new list replaces the stored one, as for a platform below: the stored
                        // list may hold an earlier crawl of this mailbox, whose invoices the new one
                        // holds again.
                        item.put(task.taskKey,mailBoxList);
                        mailboxIsFlag = true;
                    }
                }
                if(!mailboxIsFlag){
                    HashMap<String, List<CrawlResultInvoiceItem>> map = new HashMap<String, List<CrawlResultInvoiceItem>>();
                    map.put(task.taskKey,mailBoxList);
                    OneKeyCollectionCrawlTaskManager.Companion.getInstance().getCrawlResultList().add(map);
                }

                invoiceCount = mailBoxList.size();
            }
        }

        // Non-mailbox results are parsed as a CrawlResultInfo, and the stored list is replaced
        // once parsing succeeds.
        if(!isHasMailBoxFlag){
            CrawlResultInfo crawlResultInfo = new CrawlResultInfo();
            List<CrawlResultInvoiceItem> invoiceList = new ArrayList<>();

            try {
                // A failure here returns a failed result before the state entry, the event or the
                // progress report are touched.
                crawlResultInfo =  GsonUtils.fromJson3(crawlResult,CrawlResultInfo.class);
                invoiceList = crawlResultInfo.getInvoiceList();
            }catch (Exception e){
                e.printStackTrace();
                Logger.debug("taskcallBack", "Exception = " + e.getMessage());
                return new StepResult(StepResult.StatusCode.FAILURE, "执行出错:" + e, this, task);
            }
            boolean isFlag = false;

            ArrayList<HashMap<String, List<CrawlResultInvoiceItem>>> cumulativeInvoices = OneKeyCollectionCrawlTaskManager.Companion.getInstance().getCrawlResultList();;

            for (int i=0;i<cumulativeInvoices.size();i++){
                HashMap<String, List<CrawlResultInvoiceItem>> item = cumulativeInvoices.get(i);
                if(item.containsKey(task.taskKey)){
                    // An empty list still replaces the key's stored list; only the start of the
                    // sync depends on it being non-empty.
                    item.put(task.taskKey,invoiceList);
                    if(!invoiceList.isEmpty()){
                        TicketOfflineSync.startSync();
                    }
                    isFlag = true;
                }
            }
            if(!isFlag){
                HashMap<String, List<CrawlResultInvoiceItem>> map = new HashMap<String, List<CrawlResultInvoiceItem>>();
                map.put(task.taskKey,invoiceList);
                if(!invoiceList.isEmpty()){
                    TicketOfflineSync.startSync();
                }
                OneKeyCollectionCrawlTaskManager.Companion.getInstance().getCrawlResultList().add(map);
            }


            invoiceCount = invoiceList.size();

        }

        // invoiceCount is the size of the last list handled above.
        crawlStateInfo.setInvoiceCount(invoiceCount);
        // The raw text, not the parsed list, is kept as the result, and progress is set to 100
        // whatever the count.
        crawlStateInfo.setResult(crawlResult);
        crawlStateInfo.setProgress(100);
        // 记录该任务的爬取状态
        OneKeyCollectionCrawlTaskManager.Companion.getInstance().getTaskCrawlStateMap().put(task.taskKey,crawlStateInfo);
        // crawlEnd once the results and the entry are stored: a round started on it then keeps its own entry
        crawlStateInfo.setCrawlState(CrawlAction.crawlEnd);
        EventBus.getDefault().post(crawlStateInfo);

        // Only tasks run without notifyEnabled report progress to TaskManager; the same flag was
        // stored as singleTask above.
        if(!task.notifyEnabled){
            // 走完单个任务更新进度
            TaskManager.getInstance().reportAverageProgress();
        }

        Logger.debug("CrawlResultStep", "crawlResult  = " + crawlResult);
        // This step returns success; parse errors fail it above.
        return stepResult;
    }

    @Override
    public StepType getType() {
        return StepType.CrawlResult;
    }

}
