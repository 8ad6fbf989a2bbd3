package net.rentarex;

import anetwork.channel.NetworkListener;

import java.util.List;
import java.util.Map;

/**
 * Groups the listener interfaces. Each extends NetworkListener and is handed the caller's
 * userContext object.
 */
public class RequestCallbacks {


    /**
     * Callback for the inputstream of response.
     */
    public interface RequestFinishedListener extends NetworkListener {
        public void onInputStreamReceived(anetwork.channel.aidl.ParcelableInputStream inputStream, Object userContext);
    }


    /**
     * Callback for response info.
     */
    public interface HeaderReceivedListener extends NetworkListener {
        public void onHeaderReceived(ResponseDetails.ResponseInfo responseInfo, Object userContext);
    }


    /**
     * Callback for response code.
     */
    public interface ResponseHandler extends NetworkListener {
        public boolean onResponseCode(int code, Map<String, List<String>> header, Object userContext);
    }

    /**
     * Callback for response data.
     */
    public interface DataReceivedListener extends NetworkListener {
        /**
         * The body arrives in ChunkInfo pieces that carry offset, index and size.
         */
        public void onDataReceived(ResponseDetails.ChunkInfo chunkInfo, Object userContext);
    }


}
