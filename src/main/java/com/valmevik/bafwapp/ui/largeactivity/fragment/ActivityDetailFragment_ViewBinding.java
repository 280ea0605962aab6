/*
 * Connects the detail fragment's view fields to the views of its inflated layout, and later
 * releases them. The constructor looks up each id under the given root view and writes the typed
 * view into the matching field of the target fragment. `unbind` drops the stored target first and
 * then sets each of those fields back to null. The calls must run in order, constructor then
 * `unbind` once, because a second `unbind` finds no target and throws.
 */
package com.valmevik.bafwapp.ui.largeactivity.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.layout.ExpandableLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class ActivityDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; it is non-null from construction until `unbind`, and
   * its null state is what marks the bindings as cleared.
   */
  private ActivityDetailFragment target;

  /**
   * `source` must be the root of the inflated detail layout. Each lookup searches only under it,
   * so an id that sits outside that layout is not found.
   */
  public ActivityDetailFragment_ViewBinding(ActivityDetailFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. If the id is missing or
    // the view has another type, ButterKnife throws and names the quoted field, so the layout and
    // these fields must change together.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.stvSign = Utils.findRequiredViewAsType(source, R.id.stvSign, "field 'stvSign'", SuperTextView.class);
    target.stvSignrecord = Utils.findRequiredViewAsType(source, R.id.stvSignrecord, "field 'stvSignrecord'", SuperTextView.class);
    target.stvGuardcheck = Utils.findRequiredViewAsType(source, R.id.stvGuardcheck, "field 'stvGuardcheck'", SuperTextView.class);
    target.stvExpandable = Utils.findRequiredViewAsType(source, R.id.stvExpandable, "field 'stvExpandable'", SuperTextView.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'expandableLayout'", ExpandableLayout.class);
    target.tvActivityname = Utils.findRequiredViewAsType(source, R.id.tvActivityname, "field 'tvActivityname'", TextView.class);
    target.tvActivitytype = Utils.findRequiredViewAsType(source, R.id.tvActivitytype, "field 'tvActivitytype'", TextView.class);
    target.tvAddrcode = Utils.findRequiredViewAsType(source, R.id.tvAddrcode, "field 'tvAddrcode'", TextView.class);
    target.tvActivitytime = Utils.findRequiredViewAsType(source, R.id.tvActivitytime, "field 'tvActivitytime'", TextView.class);
    target.tvDailytime = Utils.findRequiredViewAsType(source, R.id.tvDailytime, "field 'tvDailytime'", TextView.class);
    // The two LinearLayout lookups bind containers rather than text views, so the fragment can act
    // on a whole row or section and not just its text.
    target.llLicenseno = Utils.findRequiredViewAsType(source, R.id.llLicenseno, "field 'llLicenseno'", LinearLayout.class);
    target.tvLicenseno = Utils.findRequiredViewAsType(source, R.id.tvLicenseno, "field 'tvLicenseno'", TextView.class);
    target.tvActivityplace = Utils.findRequiredViewAsType(source, R.id.tvActivityplace, "field 'tvActivityplace'", TextView.class);
    target.llSscinfo = Utils.findRequiredViewAsType(source, R.id.llSscinfo, "field 'llSscinfo'", LinearLayout.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
    target.tvPlacearea = Utils.findRequiredViewAsType(source, R.id.tvPlacearea, "field 'tvPlacearea'", TextView.class);
    target.tvTemparea = Utils.findRequiredViewAsType(source, R.id.tvTemparea, "field 'tvTemparea'", TextView.class);
    target.tvSeatcount = Utils.findRequiredViewAsType(source, R.id.tvSeatcount, "field 'tvSeatcount'", TextView.class);
    target.tvTicketcount = Utils.findRequiredViewAsType(source, R.id.tvTicketcount, "field 'tvTicketcount'", TextView.class);
    target.tvWorkercount = Utils.findRequiredViewAsType(source, R.id.tvWorkercount, "field 'tvWorkercount'", TextView.class);
    target.tvOrganizers = Utils.findRequiredViewAsType(source, R.id.tvOrganizers, "field 'tvOrganizers'", TextView.class);
    target.tvSafety = Utils.findRequiredViewAsType(source, R.id.tvSafety, "field 'tvSafety'", TextView.class);
    target.tvOcontacts = Utils.findRequiredViewAsType(source, R.id.tvOcontacts, "field 'tvOcontacts'", TextView.class);
    target.tvPmanager = Utils.findRequiredViewAsType(source, R.id.tvPmanager, "field 'tvPmanager'", TextView.class);
    target.tvPcontacts = Utils.findRequiredViewAsType(source, R.id.tvPcontacts, "field 'tvPcontacts'", TextView.class);
    target.tvSscinfos = Utils.findRequiredViewAsType(source, R.id.tvSscinfos, "field 'tvSscinfos'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the field resets below still
    // reach the fragment.
    ActivityDetailFragment target = this.target;
    // A repeated `unbind` fails loudly here instead of running a second time against a null
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the view fields, so any later `unbind` call hits the check
    // above.
    this.target = null;

    // Resetting every field means the fragment holds no views after its view is gone, and any
    // later access gets null instead of a stale view. A field added to the constructor needs a
    // matching reset here.
    target.mTitleBar = null;
    target.stvSign = null;
    target.stvSignrecord = null;
    target.stvGuardcheck = null;
    target.stvExpandable = null;
    target.expandableLayout = null;
    target.tvActivityname = null;
    target.tvActivitytype = null;
    target.tvAddrcode = null;
    target.tvActivitytime = null;
    target.tvDailytime = null;
    target.llLicenseno = null;
    target.tvLicenseno = null;
    target.tvActivityplace = null;
    target.llSscinfo = null;
    target.llMore = null;
    target.tvPlacearea = null;
    target.tvTemparea = null;
    target.tvSeatcount = null;
    target.tvTicketcount = null;
    target.tvWorkercount = null;
    target.tvOrganizers = null;
    target.tvSafety = null;
    target.tvOcontacts = null;
    target.tvPmanager = null;
    target.tvPcontacts = null;
    target.tvSscinfos = null;
  }
}
