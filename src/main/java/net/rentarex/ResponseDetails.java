package net.rentarex;

import anet.statistic.StatisticData;

/**
 * Holds the detail types given to RequestCallbacks listeners: body chunks and response status.
 */
public class ResponseDetails {

    /**
     * Information of the chunk of response body.
     */
    public interface ChunkInfo {

        int getOffset();

        int getIndex();

        int getSize();

        byte[] getBytes();

        String getEncoding();
    }

    /**
     * Information of response messages.
     */
    public interface ResponseInfo {
        int getStatusCode();

        String getMessage();

        StatisticData getStatistic();
    }
}
