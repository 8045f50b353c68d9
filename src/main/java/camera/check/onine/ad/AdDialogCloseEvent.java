package camera.check.onine.ad;

/**
 * 插屏广告无法加载时由AdManager发出，通知
 * 监听此事件的activity，以便于activity做出动作
 */
public class AdDialogCloseEvent {
}
