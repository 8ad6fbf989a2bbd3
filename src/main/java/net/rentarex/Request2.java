package net.rentarex;

import anet.channel.request.BodyEntry;

import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * An outgoing HTTP request: headers, body, timeouts, redirects, params and extra properties.
 */
public interface Request2 {
    /**
     * 设置读超时
     */
    void setReadTimeout(final int readTimeout);


    /**
     * 添加请求头
     */
    void addHeader(String name, String value);

    void removeHeader(String name);


    void setHeader(String name, String value);


    /**
     * Returns an array because one header name can occur more than once.
     */
    NameValuePair[] getHeadersByName(String name);


    boolean isAllowRedirect();


    /**
     * Use setRedirectEnable instead of this deprecated setter.
     */
    @Deprecated
    void setAllowRedirect(boolean allowRedirect);


    void setRedirectEnable(boolean redirectEnable);


    int getRetryTimes();


    /**
     * Deprecated in favour of setBodyEntry and getBodyEntry.
     */
    @Deprecated
    void setBodyHandler(ByteReader byteReader);


    public void setParams(final List<NameValuePair> params);


    public String getBizId();

    public void setReferer(String referer);

    @Deprecated
    ByteReader getBodyHandler();


    public String getReferer();


    public Map<String, String> getExtProperties();


    @Deprecated
    boolean isDegradeFlag();


    @Deprecated
    public void setDegradeLevel(int degradeLevel);


    /**
     * 设置bodyEntry
     */
    public void setBodyEntry(BodyEntry bodyEntry);


    public void setRequestPriority(int priority);


    public String getTraceId();

    BodyEntry getBodyEntry();


    String getHeaderValue(String name);


    /**
     * Deprecated like getURL and setUri, so new code should not depend on them.
     */
    @Deprecated
    URI getUri();


    void setHeaders(List<NameValuePair> headers);


    /**
     * Add a HTTP header.
     */
    void addHeaderPair(NameValuePair header);


    @Deprecated
    void setUri(URI uri);


    void setHeaderPair(NameValuePair header);


    /**
     * Set connect timeout for current request.
     */
    void setConnectTimeout(int connectTimeout);


    String getCharset();


    /**
     * Get connect timeout for the request.
     */
    int getConnectTimeout();


    /**
     * Get all headers.
     */
    List<NameValuePair> getHeaders();


    /**
     * Method of HTTP, GET or POST
     */
    String getMethod();


    /**
     * Get all parameters.
     */
    List<NameValuePair> getParams();


    /**
     * Get read timeout for current request instance.
     */
    int getReadTimeout();


    /**
     * Get a URL if you have set it.
     */
    @Deprecated
    URL getURL();


    /**
     * Set the charset.
     */
    void setCharset(String charset);


    /**
     * Set a method for current HTTP request.
     */
    void setMethod(String method);


}
