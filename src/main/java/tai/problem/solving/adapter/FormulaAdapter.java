/*
 * Shows gongshientity items in item_tab3 rows with a shortened title, content rendered as HTML and
 * the iv view hidden.
 */
package tai.problem.solving.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.problem.solving.R;
import tai.problem.solving.entity.gongshientity;

public class FormulaAdapter extends BaseQuickAdapter<gongshientity, BaseViewHolder> {

    public FormulaAdapter() {
        super(R.layout.item_tab3);
    }

    @Override
    protected void convert(BaseViewHolder holper, gongshientity item) {
        // Keeps the text after the first full-width colon, so "A：B" shows "B"; with no colon,
        // indexOf gives -1, the substring starts at 0 and the whole title shows.
        holper.setText(R.id.title, item.title.substring(item.title.indexOf("：") + 1,item.title.length()));
        holper.setText(R.id.title2, Html.fromHtml(item.content));
        holper.setVisible(R.id.iv, false);
    }
}
