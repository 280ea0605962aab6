package com.valmevik.bafwapp.ui.loginreg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;

import com.valmevik.bafwapp.AppApplication;
import com.valmevik.bafwapp.AppTestCase;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.loginreg.activity.ActivateActivity;
import com.valmevik.bafwapp.ui.loginreg.activity.LoginActivity;
import com.valmevik.bafwapp.ui.mainpage.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** L1 password login. */
public class LoginActivityTest extends AppTestCase {

    private LoginActivity submit(String username, String password, boolean remember) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_username)).setText(username);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.cb_remember)).setChecked(remember);
        activity.findViewById(R.id.bt_submit).performClick();
        return activity;
    }

    private SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void loginSavesTheSessionAndRemembersThePassword() {
        LoginActivity activity = submit("310101199001011234", "123456", true);
        waitUntil(AppApplication::loginValidate);
        SharedPreferences user = prefs("UserInfo");
        assertEquals("张伟", user.getString("name", ""));
        assertEquals("10", user.getString("usertype", ""));
        assertTrue(user.getString("token", "").startsWith("Bearer "));
        // The session keeps no password; only the remember box keeps it, for the form.
        assertFalse(user.contains("password"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("310101199001011234", ((EditText) again.findViewById(R.id.et_username)).getText().toString());
        assertEquals("123456", ((EditText) again.findViewById(R.id.et_password)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.cb_remember)).isChecked());
    }

    @Test
    public void notActivatedUserGoesToActivation() {
        LoginActivity activity = submit("310105198807203456", "123456", false);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("userid", 0));
        assertFalse(AppApplication.loginValidate());
        assertEquals("", prefs("LoginInfo").getString("password", "x"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity activity = submit("310101199001011234", "bad", false);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertFalse(AppApplication.loginValidate());
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
