package com.valmevik.bafwapp.ui.mainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.valmevik.bafwapp.AppApplication;
import com.valmevik.bafwapp.AppTestCase;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.service.FrontService;
import com.valmevik.bafwapp.ui.loginreg.activity.LoginActivity;
import com.valmevik.bafwapp.ui.mainpage.activity.MainActivity;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;

/** M6 My page: login when logged out, logout (confirmed) when logged in, items by user type. */
public class MyFragmentTest extends AppTestCase {

    private View my(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
    }

    @Test
    public void loggedOutOffersLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = my(main);
        assertEquals(View.GONE, page.findViewById(R.id.bt_logout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.lsi_clock).getVisibility());
        page.findViewById(R.id.bt_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutAfterConfirmClearsTheSessionAndStopsLocation() throws Exception {
        login("310101199001011234", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrontService service = Robolectric.buildService(FrontService.class, shadowOf(main).getNextStartedService()).create().get();
        Field client = FrontService.class.getDeclaredField("mLocationClient");
        client.setAccessible(true);
        AMapLocationClient location = (AMapLocationClient) client.get(service);
        assertTrue(location.isStarted());
        View page = my(main);
        assertEquals(View.GONE, page.findViewById(R.id.bt_login).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.lsi_clock).getVisibility());

        page.findViewById(R.id.bt_logout).performClick();
        pressDialog(DialogAction.NEGATIVE);
        assertEquals(true, AppApplication.loginValidate());

        page.findViewById(R.id.bt_logout).performClick();
        pressDialog(DialogAction.POSITIVE);
        assertFalse(AppApplication.loginValidate());
        assertEquals("", main.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("token", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        waitUntil(() -> !location.isStarted());          // the client stops on its own thread
    }

    @Test
    public void unitUserSeesNeitherClockNorEntry() {
        login("310109197806067890", "123456");
        View page = my(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(View.GONE, page.findViewById(R.id.lsi_clock).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.lsi_entry).getVisibility());
    }
}
