/*
 * Stand-in for OkGo's cookie store (OkGo is not served here): keeps the cookies that the server
 * sets, in the app's preferences, so they last across restarts until they expire.
 */
package com.lzy.okgo.cookie.store;

import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieStore implements CookieJar {
    private final List<Cookie> cookies = new ArrayList<Cookie>();
    private final SharedPreferences prefs;

    public PersistentCookieStore() {
        prefs = OkGo.getContext() == null ? null
                : OkGo.getContext().getSharedPreferences("okgo_cookie", 0);
        if (prefs != null) {
            for (String value : prefs.getAll().keySet()) {
                HttpUrl url = HttpUrl.parse(prefs.getString(value, ""));
                Cookie cookie = url == null ? null : Cookie.parse(url, value);
                if (cookie != null) {
                    cookies.add(cookie);
                }
            }
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        for (Cookie cookie : list) {
            for (Cookie old : new ArrayList<Cookie>(cookies)) {
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())) {
                    cookies.remove(old);
                    if (prefs != null) {
                        prefs.edit().remove(old.toString()).apply();
                    }
                }
            }
            cookies.add(cookie);
            if (prefs != null && cookie.persistent()) {
                prefs.edit().putString(cookie.toString(), url.toString()).apply();
            }
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<Cookie>();
        for (Cookie cookie : new ArrayList<Cookie>(cookies)) {
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                cookies.remove(cookie);
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }
}
