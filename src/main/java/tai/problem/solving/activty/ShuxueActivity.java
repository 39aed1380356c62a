package tai.problem.solving.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import g.a.a.a.a.c.d_2;

import java.util.List;

import org.litepal.LitePal;

import tai.problem.solving.R;
import tai.problem.solving.ads.AdActivity;
import tai.problem.solving.adapter.FormulaAdapter;
import tai.problem.solving.entity.gongshientity;

/**
 * Formula list screen. The bound fields are assigned by ShuxueActivity_ViewBinding, so their names
 * must match it.
 */
public class ShuxueActivity extends AdActivity {

    @BindView
    FrameLayout bannerView;

    @BindView
    RecyclerView list1;

    @BindView
    QMUITopBarLayout topBar;
    private FormulaAdapter formulaAdapter;//适配器


    private void onBackClicked(View v) {
        finish();
    }

    @Override
    protected int getLayoutResId() {
        // Uses activity_share, which must contain the topbar, list1 and bannerView ids.
        return R.layout.activity_share;
    }

    @Override
    protected void initViews() {
        topBar.u("数学公式");
        topBar.o().setOnClickListener(v -> onBackClicked(v));
        list1.setLayoutManager(new LinearLayoutManager(context));
        formulaAdapter = new FormulaAdapter();
        list1.setAdapter(formulaAdapter);
        // The click handler is empty, so tapping an item does nothing.
        formulaAdapter.N(new d_2() {
            @Override
            public void c(g.a.a.a.a.a<?, ?> adapter, View view, int position) {
            }
        });

        showAdsIfDue(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
        //查询30条数据并返回结果
        List<gongshientity> ms = LitePal.limit(30).find(gongshientity.class);
        formulaAdapter.J(ms);
    }


}
