/*
 * Binds each DataModel of the constructor's list to an item_tab3 row: BaseQuickAdapter calls
 * convert once per row, and convert writes title and title2 into the row's two text views.
 */
package tai.problem.solving.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import tai.problem.solving.R;
import tai.problem.solving.entity.DataModel;

public class DataAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {


    public DataAdapter(List<DataModel> data) {
        super(R.layout.item_tab3, data);

    }

    @Override
    protected void convert(BaseViewHolder holper, DataModel item) {
        holper.setText(R.id.title, item.title);
        holper.setText(R.id.title2, item.title2);
    }
}
