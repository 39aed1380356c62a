/*
 * Lists math formulas: initViews sets up the top bar with a back button, attaches a FormulaAdapter
 * to a vertical RecyclerView, shows ads if due, then reads up to 30 gongshientity rows from the
 * LitePal database and hands them to the adapter. ShuxueActivity_ViewBinding assigns the three
 * view fields.
 */
package tai.problem.solving.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import org.litepal.LitePal;

import tai.problem.solving.R;
import tai.problem.solving.ads.AdActivity;
import tai.problem.solving.adapter.FormulaAdapter;
import tai.problem.solving.entity.gongshientity;

public class ShuxueActivity extends AdActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @BindView(R.id.list1)
    RecyclerView list1;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    private FormulaAdapter formulaAdapter;//适配器


    private void onBackClicked(View v) {
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("数学公式");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        list1.setLayoutManager(new LinearLayoutManager(context));
        formulaAdapter = new FormulaAdapter();
        list1.setAdapter(formulaAdapter);
        // The listener is empty, so tapping a formula has no effect.
        formulaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });

        showAdsIfDue(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
        //查询30条数据并返回结果
        List<gongshientity> ms = LitePal.limit(30).find(gongshientity.class);
        formulaAdapter.setList(ms);
    }


}
