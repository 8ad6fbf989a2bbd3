package flow.types;

/**
 * Unlike the other enums here, this one has no parse method and no NullType member. Each constant
 * names one kind of step.
 */
public enum StepType {
    Download,               // 下载
    Filter,                 // 过滤
    XsltTransform,          // Xslt转换
    EipTransform,           // Eip转换
    XmlToJson,              // Xml转Json
    EmailInvoice,           // 邮件发票
    Javascript,             // 执行JS脚本
    DataLoop,               // 数据循环
    Condition,              // 条件
    StartTask,              // 启动任务
    Delay,                  // 延迟
    Codec,                  // 编码
    SetUserParam,           // 设置参数
    Progress,               // 进度
    Log,                    // 日志
    CrawlResult,            // 爬虫回传的结果
    PdfInvoice,             // PDF发票
    SetCookies,             // 设置cookies
    FileDownloader,         // 文件下载
    StreamInvoice,          // 流式发票

}
