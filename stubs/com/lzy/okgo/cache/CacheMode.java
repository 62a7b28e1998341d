/* Stand-in for OkGo's cache modes (OkGo is not served here); the app only asks for no caching. */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
