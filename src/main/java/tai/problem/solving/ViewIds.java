/*
 * Static int copies of R.id values, each set from the R.id field of the same name when the class
 * loads. A layout change that renames or removes one of these ids therefore stops this class from
 * compiling.
 */
package tai.problem.solving;

/**
 * View ids read by the screens that look their views up themselves, each the R.id of the same name.
 */
public final class ViewIds {
    public static final int bannerView = R.id.bannerView;
    public static final int btnAudios = R.id.btnAudios;
    public static final int btnImages = R.id.btnImages;
    public static final int btnSingleImage = R.id.btnSingleImage;
    public static final int btnVideos = R.id.btnVideos;
    /**
     * btn_0 to btn_9 are ten separate ids, not a range, so no code should derive one from another
     * by adding an offset.
     */
    public static final int btn_0 = R.id.btn_0;
    public static final int btn_1 = R.id.btn_1;
    public static final int btn_2 = R.id.btn_2;
    public static final int btn_3 = R.id.btn_3;
    public static final int btn_4 = R.id.btn_4;
    public static final int btn_5 = R.id.btn_5;
    public static final int btn_6 = R.id.btn_6;
    public static final int btn_7 = R.id.btn_7;
    public static final int btn_8 = R.id.btn_8;
    public static final int btn_9 = R.id.btn_9;
    public static final int btn_clear = R.id.btn_clear;
    public static final int btn_delete = R.id.btn_delete;
    public static final int btn_divide = R.id.btn_divide;
    public static final int btn_dot = R.id.btn_dot;
    public static final int btn_equals = R.id.btn_equals;
    public static final int btn_minus = R.id.btn_minus;
    public static final int btn_multiply = R.id.btn_multiply;
    public static final int btn_percent = R.id.btn_percent;
    public static final int btn_plus = R.id.btn_plus;
    public static final int qib_back = R.id.qib_back;
    public static final int qib_camera = R.id.qib_camera;
    public static final int rulerView = R.id.rulerView;
    public static final int scroll_view = R.id.scroll_view;
    public static final int surface = R.id.surface;
    public static final int switchCamera = R.id.switchCamera;
    public static final int textureView = R.id.textureView;
    /**
     * topBar and top_bar are two different ids, so a screen must read the one its layout declares.
     */
    public static final int topBar = R.id.topBar;
    public static final int top_bar = R.id.top_bar;
    public static final int tv_calc = R.id.tv_calc;
    public static final int unitGroup = R.id.unitGroup;
}
