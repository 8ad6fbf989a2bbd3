package app.entity;

/** EventBus event: the overall progress (0-100) of the running crawl tasks, or that all finished. */
public class CrawlProgressEvent {
    private int progress;
    private boolean finished;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
