package camera.check.onine.ad;

/**
 * 广告关闭事件，在广告关闭后通知监听此事件的activity，
 * 以便于activity做出动作
 */
public class AdCloseEvent {
}
