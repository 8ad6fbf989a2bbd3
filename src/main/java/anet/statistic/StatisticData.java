/*
 * Serializable record of one request's network statistics. copyFrom fills a subset of fields from
 * a RequestStatistic and derives success, ipPort and dataSpeed. buildDetailString renders the
 * fields as comma-separated key=value pairs, and toString caches that text in summary on first
 * use.
 */
package anet.statistic;

import anet.channel.statist.RequestStatistic;
import anet.channel.util.StringUtils;

import java.io.Serializable;

/**
 * 网络层的数据统计结果类
 */
public class StatisticData implements Serializable, Cloneable {

    private static final long serialVersionUID = -3538602124202475612L;
    
    /**
     * Cached detail text. Once it is non-blank, toString returns it unchanged, even if fields
     * change later.
     */
    public String summary;
    
    /**
     * 网络协议
     */
    public String protocolType = "";
    
    /**
     * 是否成功
     */
    public boolean success = false;
    
    /**
     * 请求对应的专有码
     */
    public int statusCode = 0;
    
    /**
     * 域名
     */
    public String host = "";
    
    /**
     * 网络类型
     */
    @Deprecated
    public String networkName = "";
    
    /**
     * server ip及port
     */
    public String ipPort = "";
    
    @Deprecated
    public boolean secureLegacy = false;
    
    /**
     * 是否加密传输
     */
    public boolean ssl = false;
    
    @Deprecated
    public int sessionType = 0;
    
    @Deprecated
    public int requestType = 0;
    
    /**
     * 连接建立耗时
     */
    @Deprecated
    public long connectTime = 0;
    
    /**
     * 握手时间
     */
    @Deprecated
    public long handshakeTime = 0;
    
    /**
     * 单程网络耗时
     */
    public long oneWayTime = 0;
    
    /**
     * 缓存时间
     */
    public long cacheTime = 0;
    
    /**
     * 排队时间
     */
    @Deprecated
    public long queueTime = 0;
    
    /**
     * 请求发送耗时
     */
    @Deprecated
    public long sendTime = 0;
    
    /**
     * post时的发送耗时
     */
    public long postBodyTime = 0;
    
    /**
     * 读取response的耗时
     */
    @Deprecated
    public long readTime = 0;
    
    /**
     * 请求处理耗时
     */
    public long processTime = 0;
    
    /**
     * 请求发送前耗时
     */
    public long sendBeforeTime = 0;
    
    /**
     * 接收首包时间
     */
    public long firstDataTime = 0;    
        
    /**
     * 接收数据耗时
     */
    public long recDataTime = 0;
    
    /**
     * 等待第一个字节时间
     */
    @Deprecated
    public long waitTime = 0;
    
    /**
     * Server端处理时长
     */
    public long serverRT = 0;
    
    /**
     * 往返时延
     */
    public long rtt = 0;
    
    /**
     * 空闲时间
     */
    @Deprecated
    public long idleTime = 0;
    
    /**
     * 发送数据大小
     */
    public long sendDataSize = 0;
    
    /**
     * resp数据总大小
     */
    public long recDataSize = 0;

    /**
     * pending大小
     */
    @Deprecated
    public long pendingBytes = 0;
    
    /**
     * 平均接收速率
     */
    public long dataSpeed = 0;
    
    /**
     * 附加信息
     */
    @Deprecated
    public String extraInfo = "";

    @Deprecated
    public int maxRetryTimes;
    /**
     * copyFrom sets retryTimes but leaves maxRetryTimes untouched.
     */
    public int retryTimes;

    /**
     * Fields not assigned here, such as postBodyTime and rtt, keep their prior values.
     */
    public void copyFrom(RequestStatistic req){
        // A null source leaves every field as it was.
        if(req == null){
            return;
        }

        statusCode = req.statusCode;
        protocolType = req.protocolType;
        // Only a ret of exactly 1 counts as success; any other value, including 0, gives false.
        success = (req.ret == 1);
        host = req.host;
        if(req.ip != null && req.port != 0){
            ipPort = String.format("%s:%d", req.ip, req.port);
        }
        retryTimes = req.retryTimes;
        ssl = req.isSSL;
        oneWayTime = req.oneWayTime;
        cacheTime = req.cacheTime;
        processTime = req.processTime;
        sendBeforeTime = req.sendBeforeTime;
        firstDataTime = req.firstDataTime;
        recDataTime = req.recDataTime;
        sendDataSize = req.sendDataSize;
        recDataSize = req.recDataSize;
        serverRT = req.serverRT;
        // Integer division of received bytes by receive time. For example, recDataSize 5000 and
        // recDataTime 20 give 250. A time of 0 falls back to the byte count instead of dividing by
        // zero.
        dataSpeed = (recDataTime != 0) ? (recDataSize/recDataTime) : recDataSize;
    }

    public String buildDetailString() {
        // 128 is only the initial capacity; the builder grows as needed.
        StringBuilder stringBuilder = new StringBuilder(128);
        // Deprecated fields and summary are left out. postBodyTime and rtt appear even though
        // copyFrom does not set them.
        stringBuilder.append("isSuccess=").append(success)
                .append(",host=").append(host)
                .append(",resultCode=").append(statusCode)
                .append(",connType=").append(protocolType)
                .append(",oneWayTime_ANet=").append(oneWayTime)
                .append(",ip_port=").append(ipPort)
                .append(",isSSL=").append(ssl)
                .append(",cacheTime=").append(cacheTime)
                .append(",processTime=").append(processTime)
                .append(",sendBeforeTime=").append(sendBeforeTime)
                .append(",postBodyTime=").append(postBodyTime)
                .append(",firstDataTime=").append(firstDataTime)
                .append(",recDataTime=").append(recDataTime)
                .append(",serverRT=").append(serverRT)
                .append(",rtt=").append(rtt)
				.append(",sendSize=").append(sendDataSize)
                .append(",totalSize=").append(recDataSize)
                .append(",dataSpeed=").append(dataSpeed)
                .append(",retryTime=").append(retryTimes);

        return stringBuilder.toString();
    }

	@Override
	public String toString(){
        // The first call with a blank summary builds and stores it. After that, or when a caller
        // assigns summary directly, the stored text is printed as-is.
        if(StringUtils.isBlank(summary)){
            summary = buildDetailString();
        }
		return "StatisticData [" + summary + "]";
	}
}
