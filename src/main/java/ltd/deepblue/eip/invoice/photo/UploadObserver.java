/*
 * Receives the server's reply to one UploadTask and forwards it to the manager's listeners,
 * ignoring replies whose task generation is older than the latest reset. Results are tagged with
 * the task's file path and caller-given index, but they are not added to the manager's photos
 * list.
 */
package ltd.deepblue.eip.invoice.photo;

import androidx.annotation.NonNull;

import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.response.invoice.CreateInvoiceResponse1;
import ltd.deepblue.eip.invoice.photo.PhotoUploadManager.UploadListener;

class UploadObserver extends ApiObserver<CreateInvoiceResponse1> {
    final UploadTask task;

    UploadObserver(UploadTask task) {
        this.task = task;
    }

    @Override
    protected void showMessage(String message) {
        if (task.generation != task.manager.generation.get()) {
            return;
        }
        // Lowered before notifying, so onError handlers already see the reduced count.
        task.manager.pendingCount.getAndDecrement();
        for (UploadListener listener : task.manager.listeners) {
            listener.onError(new Throwable(message));
        }
    }

    @Override
    protected void onWarning(CreateInvoiceResponse1 resp) {
        if (task.generation != task.manager.generation.get()) {
            return;
        }
        resp.Data.filePath = task.file.getAbsolutePath();
        resp.Data.isOCRErrorModel = true;
        resp.Data.Position = task.index;
        resp.Data.isFirstDialog = false;
        for (UploadListener listener : task.manager.listeners) {
            listener.onPhotoUploaded(resp.Data);
        }
    }

    @Override
    public void onSuccess(@NonNull CreateInvoiceResponse1 resp) {
        // A successful reply leaves pendingCount unchanged, as a warning reply does.
        if (task.generation != task.manager.generation.get()) {
            return;
        }
        resp.Data.filePath = task.file.getAbsolutePath();
        resp.Data.Position = task.index;
        for (UploadListener listener : task.manager.listeners) {
            listener.onPhotoReady(resp.Data);
        }
    }
}
