package kl.enjoy.com.klapp.event;

/**
 * EventBus 事件: 主界面切回首页 Tab
 */
public class ChangeMainTabEvent {
}
