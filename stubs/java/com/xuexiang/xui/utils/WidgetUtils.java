// Stand-in for XUI (not served): sets up RecyclerViews (linear list with divider, grid with spacing) and
// makes the small loading dialog.
package com.xuexiang.xui.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

public final class WidgetUtils {
    private WidgetUtils() {
    }

    public static void initRecyclerView(RecyclerView recyclerView) {
        initRecyclerView(recyclerView, DensityUtils.dp2px(1));
    }

    /** A vertical list with a divider of dividerHeight pixels (none for 0). */
    public static void initRecyclerView(RecyclerView recyclerView, int dividerHeight) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        if (dividerHeight > 0) {
            recyclerView.addItemDecoration(new Spacing(0, dividerHeight, 0xFFE0E0E0));
        }
    }

    public static void initGridRecyclerView(RecyclerView recyclerView, int spanCount, int space) {
        initGridRecyclerView(recyclerView, spanCount, space, 0);
    }

    /** A grid of spanCount columns with space pixels between the cells, painted in color (transparent for 0). */
    public static void initGridRecyclerView(RecyclerView recyclerView, int spanCount, int space, int color) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
        recyclerView.addItemDecoration(new Spacing(spanCount, space, color));
    }

    public static MiniLoadingDialog getMiniLoadingDialog(Context context) {
        return new MiniLoadingDialog(context);
    }

    public static MiniLoadingDialog getMiniLoadingDialog(Context context, String message) {
        return new MiniLoadingDialog(context, message);
    }

    /** Gaps below each item (and right of each grid cell but the last column), filled with a colour. */
    private static class Spacing extends RecyclerView.ItemDecoration {
        private final int span, space;
        private final Paint paint = new Paint();

        Spacing(int span, int space, int color) {
            this.span = span;
            this.space = space;
            paint.setColor(color);
        }

        @Override
        public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
            int pos = parent.getChildAdapterPosition(view);
            out.set(0, 0, span > 0 && pos % span != span - 1 ? space : 0, space);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if (paint.getColor() == 0) return;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View v = parent.getChildAt(i);
                c.drawRect(v.getLeft(), v.getBottom(), v.getRight() + space, v.getBottom() + space, paint);
                if (span > 0) c.drawRect(v.getRight(), v.getTop(), v.getRight() + space, v.getBottom(), paint);
            }
        }
    }
}
