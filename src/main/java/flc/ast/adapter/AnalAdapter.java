/*
 * Binds each analysis entry to an item_anal row: the sign image, the name and date text, and the
 * element icon. The adapter adds no click handling of its own.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import luby.xing.catory.R;

import model.AnalysisBean;

public class AnalAdapter extends BaseQuickAdapter<AnalysisBean, BaseViewHolder> {
    public AnalAdapter() {
        super(R.layout.item_anal);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AnalysisBean item) {
        holder.setImageResource(R.id.ivItem, item.imageRes);
        holder.setText(R.id.tvItemName, item.name);
        holder.setText(R.id.tvItemDate, item.date);
        holder.setImageResource(R.id.ivItemType, item.typeRes);
    }
}
