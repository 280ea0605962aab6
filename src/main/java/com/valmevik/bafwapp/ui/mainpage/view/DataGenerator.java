/*
 * Holds the fixed setup of the main page's three tabs and builds the matching fragments and tab
 * views. The three arrays and the list from getFragments are indexed in parallel, with position 0
 * Home, 1 Help and 2 My. Adding or reordering a tab means changing all of them in the same order.
 */
package com.valmevik.bafwapp.ui.mainpage.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.mainpage.fragment.HelpFragment;
import com.valmevik.bafwapp.ui.mainpage.fragment.HomeFragment;
import com.valmevik.bafwapp.ui.mainpage.fragment.MyFragment;

import java.util.ArrayList;
import java.util.List;

public class DataGenerator {

    public static final String[] mTabTitle = new String[]{
        "首页", "帮助中心", "我的"
    };
    public static final int[] mTabRes = new int[]{
        R.drawable.icon_tab_home, R.drawable.icon_tab_help, R.drawable.icon_tab_my
    };
    public static final int[] mTabResPressed = new int[]{
        R.drawable.icon_tab_home_pressed, R.drawable.icon_tab_help_pressed, R.drawable.icon_tab_my_pressed
    };

    /**
     * A new list and new fragment instances are made on each call; only the home fragment receives
     * the key.
     */
    public static List<Fragment> getFragments(String key) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance(key));
        fragments.add(new HelpFragment());
        fragments.add(new MyFragment());
        return fragments;
    }

    /**
     * position must be 0 to 2; any other value makes the array lookups throw
     * ArrayIndexOutOfBoundsException.
     */
    public static View getTabView(Context context, int position) {

        // Inflating with a null parent means the root's layout params from the XML are not applied
        // here.
        View view = LayoutInflater.from(context).inflate(R.layout.home_tab_content, null);
        ImageView tabIcon = (ImageView) view.findViewById(R.id.tab_content_image);
        tabIcon.setImageResource(mTabRes[position]);
        TextView tabText = (TextView) view.findViewById(R.id.tab_content_text);
        tabText.setText(mTabTitle[position]);

        return view;

    }

}
