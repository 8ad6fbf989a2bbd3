package app.http.callback;

import app.entity.SegmentInfo;
import app.entity.SignedParams;
import app.step.StepResult;

/**
 * Listener of a crawl task (TaskManager.addListener/removeListener, CrawlTask.listeners). The
 * calls come from the task's worker thread.
 */
public interface RequestListener {

    /** The task was cancelled. */
    void onOpen(SignedParams params);

    /** The crawl result text (JSON) of the task. */
    void onText(SignedParams params, String text);

    /** A step of the task failed. */
    void onResponse(SignedParams params, StepResult result);

    /** Progress of a segment of the task. */
    void onFailure(SignedParams params, SegmentInfo info);

    /** The task ended. */
    void onClosing(SignedParams params);

    /** The task started. */
    void onClosed(SignedParams params);
}
