/*
 * Runnable for PhotoUploadManager.uploadAsync that builds the same multipart request as
 * uploadPhoto and sends it with an UploadObserver to handle the reply. It captures the manager's
 * generation when constructed, so a reset before the task runs or before the reply arrives makes
 * the observer drop the result.
 */
package ltd.deepblue.eip.invoice.photo;

import android.text.TextUtils;

import java.io.File;

import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.api.service.InvoiceApi2;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.response.invoice.CreateInvoiceResponse1;
import ltd.deepblue.eip.invoice.photo.PhotoUploadManager.UploadListener;

import okhttp3.MultipartBody;

class UploadTask implements Runnable {
    final PhotoUploadManager manager;
    final File file;
    final String verifyEnterpriseId;
    final boolean isAgency;
    final int index;
    final int generation;

    UploadTask(PhotoUploadManager manager, File file, String verifyEnterpriseId, boolean isAgency, int index) {
        this.manager = manager;
        this.file = file;
        this.verifyEnterpriseId = verifyEnterpriseId;
        this.isAgency = isAgency;
        this.index = index;
        this.generation = manager.generation.get();
    }

    @Override
    public void run() {
        // Runs on the manager's executor thread, so each listener gets onUploadStarted once per
        // task, off the caller's thread.
        for (UploadListener listener : manager.listeners) {
            listener.onUploadStarted();
        }

        final MultipartBody.Builder body = manager.buildRequestBody(file);
        if (!TextUtils.isEmpty(verifyEnterpriseId)) {
            body.addFormDataPart("VerifyEnterpriseId", verifyEnterpriseId);
            body.addFormDataPart("IsAgency", String.valueOf(isAgency));
        }

        if (SessionCache.getInstance().isPersonCharge()) {
            body.addFormDataPart("InvoiceProperty", String.valueOf(2));
        }

        // The returned observer is not kept; the reply is handled only inside UploadObserver.
        ApiObserver<CreateInvoiceResponse1> apiObserver = InvoiceApi2.getService().createInvoiceByImage2(body.build())
                .subscribeWith(new UploadObserver(this));
    }

}
