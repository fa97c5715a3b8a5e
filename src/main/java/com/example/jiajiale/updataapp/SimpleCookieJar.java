/*
 * Keeps cookies in memory for an OkHttp client and returns the ones that apply to each request
 * URL, dropping expired ones as it goes.
 */
package com.example.jiajiale.updataapp;

import java.util.LinkedList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class SimpleCookieJar implements CookieJar {
    /**
     * Both methods use this list, so every access locks it; new cookies are appended without
     * replacing earlier ones of the same name.
     */
    private final List<Cookie> cookieStore = new LinkedList<Cookie>();

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        synchronized ( cookieStore ) {
            cookieStore.addAll(cookies);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new LinkedList<Cookie>();

        synchronized ( cookieStore ) {
            List<Cookie> remove = new LinkedList<Cookie>();
            for ( Cookie cookie : cookieStore ) {
                // Expired cookies are collected and removed after the loop, because removing them
                // inside it would modify the list while it is iterated.
                if ( cookie.expiresAt() < System.currentTimeMillis() ) {
                    remove.add(cookie);
                } else if ( cookie.matches(url) )
                    result.add(cookie);
            }
            cookieStore.removeAll(remove);
        }
        return result;
    }
}
