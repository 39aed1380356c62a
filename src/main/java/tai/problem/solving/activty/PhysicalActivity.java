/*
 * Lists the physics formula entries from DataModel.getData5 under a back-enabled top bar. A tapped
 * row opens ArticleDetailActivity with that entry. On start it asks the AdActivity base to show
 * ads in two banner containers.
 */
package tai.problem.solving.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import tai.problem.solving.R;
import tai.problem.solving.ads.AdActivity;
import tai.problem.solving.adapter.DataAdapter;
import tai.problem.solving.entity.DataModel;

public class PhysicalActivity extends AdActivity {
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list1)
    RecyclerView list1;

    private DataAdapter adapter;
    /**
     * Holds the last tapped entry. It is only read right after being set.
     */
    private DataModel selectedData;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("物理公式");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        list1.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DataAdapter(DataModel.getData5());
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // Reads the entry from the adapter at the tapped position, so the item passed on
                // matches the row shown.
                selectedData = adapter.getItem(position);
                ArticleDetailActivity.start2(context, selectedData);
            }
        });
        // Only the first container is a bound field, so the second one is looked up by ID here.
        showAdsIfDue(bannerView, findViewById(R.id.bannerView2));
    }
}
