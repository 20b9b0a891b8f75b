/*
 * Binds each sign to an item_mate cell, showing selectedImageRes when the item's selected flag is
 * set and imageRes otherwise. Changing the flag and notifying the adapter therefore swaps the
 * picture.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.ConstellationItem;

import luby.xing.catory.R;

public class MateAdapter extends BaseQuickAdapter<ConstellationItem, BaseViewHolder> {
    public MateAdapter() {
        super(R.layout.item_mate);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ConstellationItem item) {
        holder.setImageResource(R.id.ivItem, item.selected ? item.selectedImageRes : item.imageRes);
        holder.setText(R.id.tvItemName, item.name);
    }
}
