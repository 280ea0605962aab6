package com.valmevik.bafwapp.ui.mainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.valmevik.bafwapp.AppTestCase;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.mainpage.activity.MainActivity;
import com.valmevik.bafwapp.ui.mainpage.fragment.HelpFragment;
import com.valmevik.bafwapp.ui.mainpage.fragment.HomeFragment;
import com.valmevik.bafwapp.ui.mainpage.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** M1 start and tabs, M5 help centre. */
public class MainActivityTest extends AppTestCase {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void tapTab(MainActivity activity, int position) {
        TabLayout tabs = activity.findViewById(R.id.bottom_tab_layout);
        ((View) tabs.getTabAt(position).getCustomView().getParent()).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private Fragment tab(MainActivity activity, int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("tab" + position);
    }

    @Test
    public void threeTabsEachShowItsPageAndPressedIcon() {
        MainActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.bottom_tab_layout);
        String[] titles = {"首页", "帮助中心", "我的"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_content_text)).getText());
        }
        assertTrue(tab(activity, 0) instanceof HomeFragment);
        assertTrue(tab(activity, 0).isVisible());

        tapTab(activity, 2);
        assertTrue(tab(activity, 2) instanceof MyFragment);
        assertTrue(tab(activity, 2).isVisible());
        assertFalse(tab(activity, 0).isVisible());
        ImageView icon = tabs.getTabAt(2).getCustomView().findViewById(R.id.tab_content_image);
        assertEquals(R.drawable.icon_tab_my_pressed, shadowOf(icon.getDrawable()).getCreatedFromResId());
        ImageView homeIcon = tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_content_image);
        assertEquals(R.drawable.icon_tab_home, shadowOf(homeIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void helpTabOpensTheHelpPage() {
        MainActivity activity = start();
        tapTab(activity, 1);
        HelpFragment help = (HelpFragment) tab(activity, 1);
        assertTrue(help.isVisible());
        WebView web = help.getView().findViewById(R.id.webView);
        assertEquals(activity.getString(R.string.server_url) + "help.html", shadowOf(web).getLastLoadedUrl());
    }
}
