/*
 * Binds the check-in fragment's layout views into its fields and click handlers, following
 * ButterKnife's Unbinder contract. The constructor looks up each required view in source and
 * assigns the typed views to the fragment's fields. It also attaches a debouncing click listener
 * to each of the five radio buttons, which forwards to target.changeRadios, and gathers the same
 * five buttons into target.radios. unbind undoes all of this once: it nulls the fragment's fields,
 * detaches the listeners and drops its own view references. A second call to unbind throws.
 */
package com.valmevik.bafwapp.ui.visitor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

public class CheckInFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private CheckInFragment target;

  /**
   * The radio button views are kept only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View rbType01View;

  private View rbType02View;

  private View rbType03View;

  private View rbType04View;

  private View rbType99View;

  @UiThread
  public CheckInFragment_ViewBinding(final CheckInFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // so a layout mismatch shows up at bind time rather than as a null field later.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.rlVisitorOtherdes = Utils.findRequiredViewAsType(source, R.id.rlVisitorOtherdes, "field 'rlVisitorOtherdes'", RelativeLayout.class);
    target.etVisitorOtherdes = Utils.findRequiredViewAsType(source, R.id.etVisitorOtherdes, "field 'etVisitorOtherdes'", MaterialEditText.class);
    target.tvVisitorName = Utils.findRequiredViewAsType(source, R.id.tvVisitorName, "field 'tvVisitorName'", TextView.class);
    target.tvVisitorCid = Utils.findRequiredViewAsType(source, R.id.tvVisitorCid, "field 'tvVisitorCid'", TextView.class);
    target.tvVisitorMobile = Utils.findRequiredViewAsType(source, R.id.tvVisitorMobile, "field 'tvVisitorMobile'", TextView.class);
    target.tvVisitorStatus = Utils.findRequiredViewAsType(source, R.id.tvVisitorStatus, "field 'tvVisitorStatus'", TextView.class);
    target.etVisitorResult = Utils.findRequiredViewAsType(source, R.id.etVisitorResult, "field 'etVisitorResult'", MaterialEditText.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tvPlace, "field 'tvPlace'", TextView.class);
    target.rlVisitorResult = Utils.findRequiredViewAsType(source, R.id.rlVisitorResult, "field 'rlVisitorResult'", RelativeLayout.class);
    target.ivWarnOrange = Utils.findRequiredViewAsType(source, R.id.ivWarnOrange, "field 'ivWarnOrange'", ImageView.class);
    target.ivWarnRed = Utils.findRequiredViewAsType(source, R.id.ivWarnRed, "field 'ivWarnRed'", ImageView.class);
    // Looked up as a plain View because only the click listener is needed here; the view is cast
    // to RadioButton when the click arrives.
    view = Utils.findRequiredView(source, R.id.rbType01, "method 'changeRadios'");
    rbType01View = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, so rapid taps do not
    // call changeRadios several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to RadioButton for changeRadios and throws, naming both
        // methods, if the cast fails.
        target.changeRadios(Utils.castParam(p0, "doClick", 0, "changeRadios", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rbType02, "method 'changeRadios'");
    rbType02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeRadios(Utils.castParam(p0, "doClick", 0, "changeRadios", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rbType03, "method 'changeRadios'");
    rbType03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeRadios(Utils.castParam(p0, "doClick", 0, "changeRadios", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rbType04, "method 'changeRadios'");
    rbType04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeRadios(Utils.castParam(p0, "doClick", 0, "changeRadios", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rbType99, "method 'changeRadios'");
    rbType99View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeRadios(Utils.castParam(p0, "doClick", 0, "changeRadios", 0, RadioButton.class));
      }
    });
    // The list keeps the order 01, 02, 03, 04, 99. listFilteringNull skips nulls, but each
    // required lookup throws instead of returning null, so the list always holds all five buttons.
    // These are the same view objects that carry the click listeners above.
    target.radios = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.rbType01, "field 'radios'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rbType02, "field 'radios'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rbType03, "field 'radios'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rbType04, "field 'radios'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rbType99, "field 'radios'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInFragment target = this.target;
    // A null target means unbind already ran; the check comes before any clearing, so a second
    // call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // object itself lives on.
    target.mTitleBar = null;
    target.rlVisitorOtherdes = null;
    target.etVisitorOtherdes = null;
    target.tvVisitorName = null;
    target.tvVisitorCid = null;
    target.tvVisitorMobile = null;
    target.tvVisitorStatus = null;
    target.etVisitorResult = null;
    target.tvPlace = null;
    target.rlVisitorResult = null;
    target.ivWarnOrange = null;
    target.ivWarnRed = null;
    target.radios = null;

    // Each listener captures target, so removing it stops the button from holding the fragment;
    // the field is then nulled too.
    rbType01View.setOnClickListener(null);
    rbType01View = null;
    rbType02View.setOnClickListener(null);
    rbType02View = null;
    rbType03View.setOnClickListener(null);
    rbType03View = null;
    rbType04View.setOnClickListener(null);
    rbType04View = null;
    rbType99View.setOnClickListener(null);
    rbType99View = null;
  }
}
