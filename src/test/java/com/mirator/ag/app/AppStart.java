package com.mirator.ag.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * The README's start command: the app from its launcher under Robolectric, with the stand-in
 * backend; logs in as a seed user and prints what the main screen shows. Not part of the tests.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        MainActivity main = login(System.getProperty("user", "zhangsan"), System.getProperty("password", "123456"));
        System.out.println("== " + main.getActionBar().getTitle());
        print(main.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
