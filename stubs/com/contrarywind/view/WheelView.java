// Stands in for com.contrarywind's WheelView (not served): shows the items, moves one per swipe.
package com.contrarywind.view;

import adapter.ArrayWheelAdapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import listener.OnItemSelectedListener;

public class WheelView extends View {
    public enum DividerType { FILL, WRAP }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayWheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private DividerType dividerType = DividerType.FILL;
    private int current, visible = 5, dividerColor = Color.LTGRAY, centerColor = Color.BLACK;
    private float spacing = 1.6f, downY;
    private boolean cyclic = true;

    /**
     * Only the attribute-taking constructor exists here, and it reads no XML attributes, whereas
     * the library's WheelView reads its picker attributes from them.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setTextColorCenter(int color) {
        centerColor = color;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        spacing = multiplier;
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
    }

    public void setItemsVisibleCount(int count) {
        visible = count;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        current = Math.max(0, Math.min(current, count() - 1));
        invalidate();
    }

    public void setCurrentItem(int index) {
        current = fix(index);
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** Wraps the index on a cyclic wheel, clamps it on another. */
    private int fix(int i) {
        int n = count();
        if (n == 0) return i;
        return cyclic ? Math.floorMod(i, n) : Math.max(0, Math.min(i, n - 1));
    }

    private float rowHeight() {
        return paint.getTextSize() * spacing;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                resolveSize((int) (visible * rowHeight()), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = rowHeight(), top = (getHeight() - h) / 2, x = getWidth() / 2f;
        for (int row = -visible / 2; row <= visible / 2; row++) {
            int i = current + row;
            if (count() == 0 || !cyclic && (i < 0 || i >= count())) continue;
            i = fix(i);
            paint.setColor(row == 0 ? centerColor : Color.GRAY);
            canvas.drawText(String.valueOf(adapter.getItem(i)), x, top + row * h + h / 2 - paint.ascent() / 2 - paint.descent() / 2, paint);
        }
        paint.setColor(dividerColor);
        float inset = dividerType == DividerType.WRAP ? getWidth() / 6f : 0;
        canvas.drawLine(inset, top, getWidth() - inset, top, paint);
        canvas.drawLine(inset, top + h, getWidth() - inset, top + h, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            // A swipe up moves to the next item, a swipe down to the one before.
            float dy = downY - e.getY();
            if (Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                // The library's wheel scrolls by the distance dragged and can fling past several
                // items. This one moves exactly one item per gesture and calls the listener
                // straight away.
                current = fix(current + (dy > 0 ? 1 : -1));
                invalidate();
                if (listener != null) listener.onItemSelected(current);
            }
        }
        return true;
    }
}
