/*
 * Connects ClockcalendarFragment's annotated fields to views found by id in the inflated layout.
 * It also routes clicks on the previous and next arrows to onViewClicked. ButterKnife.bind in
 * onCreateView creates this object, and unbind undoes every link it made.
 */
package com.valmevik.bafwapp.ui.clock.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.codbking.calendar.CalendarDateView;
import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class ClockcalendarFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind. A null value marks the bindings as already cleared.
     */
    private ClockcalendarFragment target;

    /**
     * The arrow views are kept so unbind can detach their click listeners.
     */
    private View view7f0a01f5;

    private View view7f0a01f2;

    public ClockcalendarFragment_ViewBinding(final ClockcalendarFragment target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a wrong view type fails the binding, and the
        // quoted text names the field in that error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvUnitname = Utils.findRequiredViewAsType(source, R.id.tvUnitname, "field 'tvUnitname'", TextView.class);
        target.tvNowdate = Utils.findRequiredViewAsType(source, R.id.tvNowdate, "field 'tvNowdate'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.calendarDateView = Utils.findRequiredViewAsType(source, R.id.calendarDateView, "field 'calendarDateView'", CalendarDateView.class);
        // line_manhour is bound as a plain View, so no type check is made.
        target.line_manhour = Utils.findRequiredView(source, R.id.line_manhour, "field 'line_manhour'");
        target.rl_manhour = Utils.findRequiredViewAsType(source, R.id.rl_manhour, "field 'rl_manhour'", RelativeLayout.class);
        target.tvManhour = Utils.findRequiredViewAsType(source, R.id.tvManhour, "field 'tvManhour'", TextView.class);
        target.tvClockintime = Utils.findRequiredViewAsType(source, R.id.tvClockintime, "field 'tvClockintime'", TextView.class);
        target.tvClockouttime = Utils.findRequiredViewAsType(source, R.id.tvClockouttime, "field 'tvClockouttime'", TextView.class);
        target.rl_clockindes = Utils.findRequiredViewAsType(source, R.id.rl_clockindes, "field 'rl_clockindes'", RelativeLayout.class);
        target.rl_clockline = Utils.findRequiredViewAsType(source, R.id.rl_clockline, "field 'rl_clockline'", RelativeLayout.class);
        target.rl_clockoutdes = Utils.findRequiredViewAsType(source, R.id.rl_clockoutdes, "field 'rl_clockoutdes'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_previous, "method 'onViewClicked'");
        view7f0a01f5 = view;
        // ButterKnife's debouncing listener drops a click that follows another too closely, then
        // hands the view to onViewClicked, which tells the arrows apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
        view7f0a01f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClockcalendarFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding views after it is unbound.
        target.mTitleBar = null;
        target.tvName = null;
        target.tvUnitname = null;
        target.tvNowdate = null;
        target.tvTitle = null;
        target.calendarDateView = null;
        target.line_manhour = null;
        target.rl_manhour = null;
        target.tvManhour = null;
        target.tvClockintime = null;
        target.tvClockouttime = null;
        target.rl_clockindes = null;
        target.rl_clockline = null;
        target.rl_clockoutdes = null;

        // Removing the listeners stops the arrow views from calling back into the fragment.
        view7f0a01f5.setOnClickListener(null);
        view7f0a01f5 = null;
        view7f0a01f2.setOnClickListener(null);
        view7f0a01f2 = null;
    }
}
