/*
 * Reports the progress of a crawl phase to listeners, to EventBus subscribers and to a shared
 * state map keyed by the task. loadFromXml supplies defaults for missing numeric attributes.
 * execute2 expands and looks up each value, packs them into a SegmentInfo, and turns its
 * interpolated fraction into a whole percentage. The task's existing CrawlStateInfo is reused when
 * present, so each call updates the same entry before posting it and writing it back.
 */
package app.step;

import app.crawl.CrawlTask;
import app.crawl.TaskManager;
import app.crawl.io.JsonUtils;
import app.entity.CrawlStateInfo;
import app.entity.SegmentInfo;
import flow.types.CrawlAction;
import flow.types.StepType;
import app.http.callback.RequestListener;

import java.util.List;

import base.util.log.Logger;
import ltd.deepblue.eip.crawl.OneKeyCollectionCrawlTaskManager;

import org.dom4j.Element;
import org.greenrobot.eventbus.EventBus;

/**
 * 描述：发送当前任务进度
 */
public class ProgressStep extends BaseStep {
  private String totalWork;//phase的总进度；可选
  private String finished;
  private String begin;
  private String end;
  private String phase;
  private String description;
  private String currentPhase;
  private String totalPhase;

  @Override public StepResult execute2(CrawlTask crawlTask) {
    StepResult result = StepResult.success(this, crawlTask);
    try {
      String phaseVal = crawlTask.lookupParam(crawlTask.expandTemplate(phase));
      // Each numeric attribute must resolve to text that Double.parseDouble accepts. A blank or
      // non-numeric value throws and fails the step with -1 before anything is reported.
      double finishedVal = Double.parseDouble(crawlTask.lookupParam(crawlTask.expandTemplate(finished)));
      double totalWorkVal = Double.parseDouble(crawlTask.lookupParam(crawlTask.expandTemplate(totalWork)));
      double beginVal = Double.parseDouble(crawlTask.lookupParam(crawlTask.expandTemplate(begin)));
      double endVal = Double.parseDouble(crawlTask.lookupParam(crawlTask.expandTemplate(end)));
      String descriptionVal = crawlTask.lookupParam(crawlTask.expandTemplate(description));
      String currentPhaseVal = crawlTask.lookupParam(crawlTask.expandTemplate(currentPhase));
      String totalPhaseVal = crawlTask.lookupParam(crawlTask.expandTemplate(totalPhase));

      SegmentInfo segmentInfo = new SegmentInfo();
      segmentInfo.setStart(beginVal);
      segmentInfo.setEnd(endVal);
      segmentInfo.setName(phaseVal);
      segmentInfo.setProgress(finishedVal);
      segmentInfo.setTotal(totalWorkVal);
      segmentInfo.setTags(descriptionVal);
      segmentInfo.setIndex(currentPhaseVal);
      segmentInfo.setOrder(totalPhaseVal);

      List<RequestListener> listeners = crawlTask.listeners;
      // Progress is reported only while finished does not exceed totalWork. With both at their
      // default of 0, the check passes. Listeners receive the segment through onFailure.
      if (finishedVal <= totalWorkVal) {
        if (listeners != null) {
          for (RequestListener listener : listeners) {
            listener.onFailure(crawlTask.crawlSession, segmentInfo);
          }
        }

        final OneKeyCollectionCrawlTaskManager.Companion
            companion = OneKeyCollectionCrawlTaskManager.Companion;
        CrawlStateInfo crawlStateInfo = companion.getInstance().getTaskCrawlStateMap()
            .get(crawlTask.taskKey);
        if (crawlStateInfo == null) {
          crawlStateInfo = new CrawlStateInfo();
        }
        crawlStateInfo.setCrawlState(CrawlAction.crawling);
        crawlStateInfo.setPlatform(crawlTask.crawlSession.path);
        crawlStateInfo.setPlatformCode(crawlTask.taskKey);
        // The cast truncates, so an interpolated 0.456 becomes 45.
        crawlStateInfo.setProgress((int) (segmentInfo.interpolate() * 100));
        Logger.print("====", JsonUtils.toJson2(segmentInfo));
        Logger.print("====", crawlTask.crawlSession
            .path + "当前进度： " + segmentInfo.interpolate());
        crawlStateInfo.setSingleTask(crawlTask.notifyEnabled);
        EventBus.getDefault().post(crawlStateInfo);
        companion.getInstance().getTaskCrawlStateMap().put(crawlTask.taskKey, crawlStateInfo);
        // For tasks with notifyEnabled false, TaskManager is also asked to report average
        // progress.
        if (!crawlTask.notifyEnabled) {
          TaskManager.getInstance().reportAverageProgress();
        }
      }
      Logger.log("dsa", JsonUtils.toJson2(segmentInfo));
    } catch (final Exception e) {
      result.code = -1;
      result.message = "ProgressStep执行出错:" + e;
      result.exception = e;
      Logger.log(getType().toString(), "ProgressStep执行出错:" + e);
    }
    return result;
  }


  @Override public void loadFromXml(Element root) {
    super.loadFromXml(root);
    phase = readAttribute(root, "Phase");
    // Unlike Phase, these attributes fall back to literal defaults: Begin and End default to the
    // range 0.0 to 1.0, and CurrentPhase defaults to 1.
    totalWork = root.attributeValue("TotalWork", "0");
    finished = root.attributeValue("Finished", "0");
    begin = root.attributeValue("Begin", "0.0");
    end = root.attributeValue("End", "1.0");
    description = root.attributeValue("Description", "");
    currentPhase = root.attributeValue("CurrentPhase", "1");
    totalPhase = root.attributeValue("TotalPhase", "0");
  }

  @Override public StepType getType() {
    return StepType.Progress;
  }
}
