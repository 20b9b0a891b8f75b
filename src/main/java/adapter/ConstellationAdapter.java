/*
 * Feeds a Gallery an endless strip of sign images: getCount reports Integer.MAX_VALUE and every
 * position folds back onto the list by position % size. getView ignores convertView and builds a
 * new 200 by 200 ImageView on each call. It shows the selected or plain drawable according to the
 * item's flag.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;

import bean.ConstellationItem;

/** Endless gallery over the signs: position p shows item p % size. */
public class ConstellationAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<ConstellationItem> items;

    public ConstellationAdapter(Context context, ArrayList<ConstellationItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // The list must not be empty, since % 0 throws. With 12 items, position 25 gives item 25 %
        // 12 = 1.
        return items.get(position % items.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConstellationItem item = items.get(position % items.size());
        ImageView view = new ImageView(context);
        view.setLayoutParams(new Gallery.LayoutParams(200, 200));
        view.setImageResource(item.selected ? item.selectedImageRes : item.imageRes);
        return view;
    }
}
