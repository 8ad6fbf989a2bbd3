/*
 * Sends invoice photos to the server for recognition, one at a time on a single-thread executor,
 * and reports each outcome to registered listeners. uploadPhoto builds and sends the request
 * itself and appends each returned model to the shared photos list. uploadAsync hands the work to
 * UploadTask and UploadObserver, which report results by the caller's index and leave the list
 * alone. Each upload records the generation current when it was queued; reset bumps the generation
 * so replies from earlier batches are dropped, and it also clears the list and pending count and
 * replaces the executor.
 */
package ltd.deepblue.eip.invoice.photo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import base.util.log.Logger;
import ltd.deepblue.eip.util.ImageCompressUtils;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.api.service.InvoiceApi2;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.model.invoice.PhotoInvoiceItemModel;
import ltd.deepblue.eip.http.response.invoice.CreateInvoiceResponse1;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PhotoUploadManager {
    // 已返回结果的发票图片
    private final CopyOnWriteArrayList<PhotoInvoiceItemModel> photos = new CopyOnWriteArrayList<>();
    /**
     * Not final because reset swaps in a new executor; one that has been shut down rejects further
     * tasks.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Iterated from the executor thread and from network callbacks; UploadTask and UploadObserver
     * read it directly.
     */
    final List<UploadListener> listeners = new ArrayList<>();
    // 未上传完成的上传个数
    AtomicInteger pendingCount = new AtomicInteger(0);
    // reset() 后递增，旧批次的返回结果将被忽略
    final AtomicInteger generation = new AtomicInteger(0);

    // 单例模式
    private static class PhotoUploadManagerHolder {
        private static final PhotoUploadManager instance = new PhotoUploadManager();
    }

    public static PhotoUploadManager getInstance() {
        return PhotoUploadManagerHolder.instance;
    }

    private PhotoUploadManager() {}

    // 上传事件监听器
    public interface UploadListener {

        void onPhotoUploaded(PhotoInvoiceItemModel photo);

        void onWarning(PhotoInvoiceItemModel photo, String message);

        void onPhotosChanged(CopyOnWriteArrayList<PhotoInvoiceItemModel> photos);

        void onUploadStarted();

        void onUploadFinished();

        void onPhotoAdded(PhotoInvoiceItemModel photo);

        void onPhotoReady(PhotoInvoiceItemModel photo);

        void onError(Throwable e);

        void onCountChanged(int photosSize, int pendingCount);
    }

    /**
     * Builds a multipart form marked WithoutUser=true with the image under the part name File.
     * When ImageCompressUtils.compressFile returns null, the original file is sent; otherwise each
     * file it returns becomes its own File part, so one photo can produce several parts.
     * Package-private so UploadTask can reuse it.
     */
    @NonNull
    final MultipartBody.Builder buildRequestBody(File file) {
        List<File> compressedFiles = ImageCompressUtils.compressFile(file);
        MultipartBody.Builder body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("WithoutUser", "true");
        if (compressedFiles == null) {
            final RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            body.addFormDataPart("File", file.getName(), requestBody);
        } else {
            for (File f : compressedFiles) {
                final RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), f);
                body.addFormDataPart("File", f.getName(), requestBody);
            }
        }
        return body;
    }

    public CopyOnWriteArrayList<PhotoInvoiceItemModel> getPhotos() {
        return photos;
    }

    /**
     * pendingCount rises on the caller's thread before the task is queued, so getPendingCount
     * counts the photo at once. gen is read now, not when the task runs, so a reset between
     * queuing and sending still discards the reply.
     */
    public synchronized void uploadPhoto(final File file, String verifyEnterpriseId, boolean isAgency) {
        pendingCount.getAndIncrement();
        final int gen = generation.get();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final MultipartBody.Builder body = buildRequestBody(file);
                // The enterprise fields are sent only when an ID is given; without one, isAgency
                // has no effect.
                if (!TextUtils.isEmpty(verifyEnterpriseId)) {
                    body.addFormDataPart("VerifyEnterpriseId", verifyEnterpriseId);
                    body.addFormDataPart("IsAgency", String.valueOf(isAgency));
                }

                if (SessionCache.getInstance().isPersonCharge()) {
                    body.addFormDataPart("InvoiceProperty", String.valueOf(2));
                }
                ApiObserver<CreateInvoiceResponse1> apiObserver = InvoiceApi2.getService().createInvoiceByImage2(body.build())
                        .subscribeWith(new ApiObserver<CreateInvoiceResponse1>() {
                            @Override
                            protected void showMessage(String message) {
                                super.showMessage(message);
                                // Replies from before a reset return here, leaving the current
                                // list and counts untouched.
                                if (gen != generation.get()) {
                                    return;
                                }
                                for (UploadListener listener : listeners) {
                                    listener.onError(new Throwable(message));
                                }
                                // Lowered after the listeners are told, so onError handlers still
                                // see the failed upload counted in getPendingCount.
                                pendingCount.getAndDecrement();
                            }

                            @Override
                            protected void onWarning(CreateInvoiceResponse1 resp) {
                                if (gen != generation.get()) {
                                    return;
                                }
                                resp.Data.filePath = file.getAbsolutePath();
                                // Warning replies are still kept in the list, flagged
                                // isOCRErrorModel and passed to listeners with the server's
                                // WarnMessage.
                                resp.Data.isOCRErrorModel = true;
                                // Position is the list size before the add, which is the new
                                // item's index: with two photos already held, it gets 2.
                                resp.Data.Position = photos.size();
                                photos.add(resp.Data);
                                for (UploadListener listener : listeners) {
                                    listener.onWarning(resp.Data, resp.WarnMessage);
                                    listener.onCountChanged(photos.size(), pendingCount.get());
                                }
                            }

                            @Override
                            public void onSuccess(@NonNull CreateInvoiceResponse1 resp) {
                                if (gen != generation.get()) {
                                    return;
                                }
                                resp.Data.ResCode = resp.ResCode;
                                resp.Data.filePath = file.getAbsolutePath();
                                resp.Data.Position = photos.size();
                                photos.add(resp.Data);
                                for (UploadListener listener : listeners) {
                                    // Listeners receive the live list itself, not a copy.
                                    listener.onPhotosChanged(photos);
                                    listener.onPhotoAdded(resp.Data);
                                    listener.onCountChanged(photos.size(), pendingCount.get());
                                }
                            }
                        });
            }
        });
        Logger.logCount("BaseObserver", photos.size());
    }

    /**
     * The generation is bumped first so any callback that arrives during the rest of the reset is
     * already stale. shutdownNow drops queued tasks and interrupts the running one, but replies to
     * requests already sent can still arrive; the generation check turns them into no-ops.
     */
    public synchronized void reset() {
        generation.incrementAndGet();
        pendingCount.set(0);
        photos.clear();
        executor.shutdownNow();
        executor = Executors.newSingleThreadExecutor();
    }

    public void addListener(UploadListener listener) {
        listeners.add(listener);
    }

    /**
     * Success and warning replies leave pendingCount unchanged; this method and setPendingCount
     * are the public ways to lower it.
     */
    public void decrementPendingCount() {
        pendingCount.getAndDecrement();
    }

    public int getListenerCount() {
        return listeners.size();
    }

    public int getPendingCount() {
        return pendingCount.get();
    }

    public void setPendingCount(int i) {
        pendingCount.set(i);
    }

    /**
     * Removing any listener also resets the whole manager, dropping photos, the pending count and
     * in-flight results for the listeners that remain.
     */
    public void removeListener(UploadListener listener) {
        listeners.remove(listener);
        reset();
    }

    /**
     * Unlike uploadPhoto, this leaves pendingCount alone and reports results under the
     * caller-given index i instead of adding them to photos; UploadTask reads the generation when
     * it is constructed here.
     */
    public void uploadAsync(File file, int i, String verifyEnterpriseId, boolean isAgency) throws IOException {
        executor.execute(new UploadTask(this, file, verifyEnterpriseId, isAgency, i));
        Logger.logCount("BaseObserver", photos.size());
    }

}
