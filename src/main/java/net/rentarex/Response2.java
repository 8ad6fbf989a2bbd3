package net.rentarex;

import anet.statistic.StatisticData;

import java.util.List;
import java.util.Map;

/**
 * Result of a request. Check getError for a throwable raised while the request ran.
 */
public interface Response2 {
    /**
     * Get data as byte array.
     */
    byte[] getData();

    /**
     * Get HTTP response message.
     */
    String getMessage();

    /**
     * Statistic data
     */
    StatisticData getStatistic();

    /**
     * HTTP response status code.
     */
    int getStatusCode();

    /**
     * Get HTTP response headers.
     */
    Map<String, List<String>> getHeaders();

    /**
     * Get throwable if an exception happened to the request.
     */
    Throwable getError();
}
