/*
 * Shows a bundled chemistry-formula HTML asset in a WebView. The asset is read and cleaned on a
 * background thread: inline image styles are dropped, images are widened to full width, link
 * targets are removed and reply-read elements are deleted. The resulting HTML is then posted
 * through the top bar to the UI thread, which closes the loading dialog.
 */
package tai.problem.solving.activty;

import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import tai.problem.solving.R;
import tai.problem.solving.ads.AdActivity;
import tai.problem.solving.util.AssetReader;
import tai.problem.solving.view.ProgressWebView;

/**
 * 化学公式大全
 */
public class HuaxueActivity extends AdActivity {
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    /**
     * The argument is an asset file name, not article text. Reading and parsing both happen off
     * the UI thread.
     */
    private void loadArticleFile(final String text) {
        showTipDialog("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Unlike ArticleDetailActivity, the asset read happens inside the worker thread.
                final String input = AssetReader.readAssetFile(text);
                Document document = Jsoup.parse(input);

                Elements images = document.getElementsByTag("img");
                for (Element image : images) {
                    image.removeAttr("style");
                    image.attr("width", "100%").attr("height", "auto");
                }
                Elements aElements = document.getElementsByTag("a");
                for (Element element : aElements) {
                    element.removeAttr("href");
                }
                Elements elements = document.getElementsByClass("reply-read");
                if (null != elements) {
                    elements.remove();
                }
                final String html = document.html();

                // Posting through a view brings the dialog and WebView calls back onto the UI
                // thread.
                topbar.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissTipDialog();
                        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    }
                });
            }
        }.start();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_huaxue;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("化学公式大全");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Loads the asset named gongshi.txt and treats its contents as HTML.
        loadArticleFile("gongshi.txt");
    }
}
