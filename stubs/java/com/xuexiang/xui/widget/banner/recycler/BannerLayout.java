// Stand-in for XUI (not served): only the item click listener type of the recycler banner is used here.
package com.xuexiang.xui.widget.banner.recycler;

public final class BannerLayout {
    private BannerLayout() {
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
