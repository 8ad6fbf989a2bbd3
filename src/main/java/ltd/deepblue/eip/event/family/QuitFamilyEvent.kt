package ltd.deepblue.eip.event.family

/**
 * 退出家庭
 */
class QuitFamilyEvent
