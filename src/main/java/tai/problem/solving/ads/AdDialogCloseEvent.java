package tai.problem.solving.ads;

/**
 * 广告对话框关闭事件
 */
public class AdDialogCloseEvent {
}
