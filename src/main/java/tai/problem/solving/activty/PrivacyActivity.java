/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the "type" extra.
 * The policy is requested from the server and falls back to a bundled asset page on any failure or
 * empty content. The agreement always comes from an asset. After each page load, scripts pass the
 * company and app names into the page, and vivo builds also get a personalisation notice.
 */
package tai.problem.solving.activty;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import tai.problem.solving.R;
import tai.problem.solving.base.BaseActivity;
import tai.problem.solving.entity.PolicyModel;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Shows a loading dialog and posts the package name as the policy key. RxLife.toMain delivers
     * the result on the main thread while this activity is alive.
     */
    private void loadPolicy() {
        showTipDialog("加载中...");
        RxHttpFormParam request = RxHttp.postForm("api/getPolicy");
        request.add("umengid", "tai.problem.solving");
        request.asClass(PolicyModel.class)
                .to(RxLife.toMain(this)).subscribe(new DefaultObserver<PolicyModel>() {
            @Override
            public void onNext(PolicyModel model) {
                dismissTipDialog();
                // Only a success code with a non-empty privContent is used. The content goes
                // through Html.fromHtml, and its text form is loaded as text/html. Every other
                // outcome falls through to the bundled page.
                if (model.code == PolicyModel.SUCCESSCODE && model.obj != null) {
                    String privContent = model.obj.privContent;
                    if (!TextUtils.isEmpty(privContent)) {
                        String htmlStr = Html.fromHtml(privContent).toString();
                        webView.loadDataWithBaseURL(null, htmlStr, "text/html", "UTF-8", null);
                        return;
                    }
                }
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }

            @Override
            public void onError(Throwable e) {
                dismissTipDialog();
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }

            // The dialog is also dismissed in onNext and onError. This call covers completion, and
            // repeating the dismissal relies on showTipDialog's pair tolerating it.
            @Override
            public void onComplete() {
                dismissTipDialog();
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Type 0 opens the privacy policy, and any other value opens the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initViews() {
        int type = getIntent().getIntExtra("type", 0);
        // 支持JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        // 设置默认的字符编码
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // 为 WebView 设置自定义的 WebViewClient
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 在页面加载完成后执行 JavaScript 代码
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
                // The personalisation and ad-targeting notice is injected only when the build's
                // channel string is "vivo".
                if ("vivo".equals(getString(R.string.channel))) {
                    webView.evaluateJavascript("setNotice('" + "为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据您的设备信息和您的浏览使用信息，"
                            + "提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。穿山甲有可能会启用定向推送向用户推送广告，"
                            + "用户可以在我的-个性化推荐-关闭个性化推荐。'" + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                        }
                    });
                }
            }
        });

        // The title and content source follow the type extra read above. The WebViewClient is set
        // before any load starts, so the first page also gets the script calls.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPolicy();
        } else {
            topBar.setTitle("用户协议");
            // 加载本地HTML文件
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
    }
}
