package tai.problem.solving.ads;

/**
 * 广告关闭事件
 */
public class AdCloseEvent {
}
