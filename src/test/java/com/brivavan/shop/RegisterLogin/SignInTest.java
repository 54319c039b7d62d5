package com.brivavan.shop.RegisterLogin;

import static org.junit.Assert.assertEquals;

import com.brivavan.shop.AppTestBase;
import com.brivavan.shop.BaseTabNewActivity;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.myApplication.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SignInTest extends AppTestBase {
    @Test
    public void logInOpensTheMainScreenAndKeepsTheLoginData() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        assertEquals(BaseTabNewActivity.class.getName(), signIn(login, ELDERLY, PWD).getComponent().getClassName());
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertEquals("u-elderly-1", app.getUserCode());
        assertEquals("u-elderly-1", MyCommon.get_db_col_value(login, MyCommon.db_tag, new String[]{"UserCode"}, "UserCode"));
    }
}
