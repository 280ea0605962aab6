// Stand-in for BigImageViewPager (cc.shinichi, not served): shows one or more pictures (URLs or paths,
// loaded with Glide) full screen in a dialog over the given activity, swipeable from the start index; a tap
// on a picture or the close button closes it. The download button is not offered here.
package cc.shinichi.library;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Activity mActivity;
    private List<String> mImages = new ArrayList<>();
    private int mIndex;
    private boolean mShowCloseButton = true;

    public static ImagePreview getInstance() { return INSTANCE; }

    public ImagePreview setContext(Activity activity) {
        mActivity = activity;
        return this;
    }

    public ImagePreview setIndex(int index) {
        mIndex = index;
        return this;
    }

    public ImagePreview setImage(String image) {
        mImages = new ArrayList<>(Collections.singletonList(image));
        return this;
    }

    public ImagePreview setImageList(List<String> images) {
        mImages = new ArrayList<>(images);
        return this;
    }

    /** Kept for callers; pictures close by a tap here. */
    public ImagePreview setEnableDragClose(boolean enable) { return this; }

    public ImagePreview setShowCloseButton(boolean show) {
        mShowCloseButton = show;
        return this;
    }

    /** Kept for callers; no download button is shown here. */
    public ImagePreview setShowDownButton(boolean show) { return this; }

    public void start() {
        final Activity activity = mActivity;
        final List<String> images = mImages;
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return images.size(); }

            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(activity);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dialog.dismiss());
                Glide.with(activity).load(images.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(mIndex, images.size() - 1)));
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        if (mShowCloseButton) {
            Button close = new Button(activity);
            close.setText("\u00d7");
            close.setOnClickListener(v -> dialog.dismiss());
            root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        dialog.setContentView(root);
        dialog.show();
    }
}
