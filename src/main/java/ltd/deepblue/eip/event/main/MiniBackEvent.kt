package ltd.deepblue.eip.event.main

/**
 * 小程序即将返回
 */
class MiniBackEvent
