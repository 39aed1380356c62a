/*
 * Shows one article from the app's assets in a WebView. start2 passes the model and its file path.
 * initViews sets the title and reads the asset text, and loadArticle reworks the HTML on a
 * background thread. The result is posted back through the top bar to the UI thread, with a
 * loading dialog shown until it arrives.
 */
package tai.problem.solving.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import tai.problem.solving.R;
import tai.problem.solving.ads.AdActivity;
import tai.problem.solving.entity.DataModel;
import tai.problem.solving.util.AssetReader;
import tai.problem.solving.view.ProgressWebView;

public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Parsing runs on a new thread so large documents do not block the UI. Every outcome posts
     * back to dismiss the dialog.
     */
    private void loadArticle(final String text) {
        showTipDialog("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document document = Jsoup.parse(text);
                    Elements images = document.getElementsByTag("img");
                    for (Element image : images) {
                        // Inline styles are removed so the width="100%" set next decides image
                        // size, and images fit the screen.
                        image.removeAttr("style");
                        image.attr("width", "100%").attr("height", "auto");
                    }
                    Elements aElements = document.getElementsByTag("a");
                    for (Element element : aElements) {
                        // Links keep their text but lose their targets, so tapping them goes
                        // nowhere.
                        element.removeAttr("href");
                    }
                    Elements elements = document.getElementsByClass("reply-read");
                    // Any element with class reply-read is removed; an empty match removes
                    // nothing.
                    if (null != elements) {
                        elements.remove();
                    }
                    final String html = document.html();

                    // The WebView and dialogs may only be touched on the UI thread, so the result
                    // is posted through a view.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissTipDialog();
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissTipDialog();
                            showProgressDialog(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Puts both the model and its filePath into the intent. initViews reads the title from the
     * model and the file path from its own extra.
     */
    public static void start2(Context context, DataModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("filePath", model.filePath);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Expects the "model" extra that start2 sets.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.title);

        String text = AssetReader.readAssetFile(getIntent().getStringExtra("filePath"));
        loadArticle(text);
        // Called right after the load thread starts, so the banner does not wait for the article.
        showAdsIfDue(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }
}
