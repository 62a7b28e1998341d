/*
 * Stand-in for OkGo's callback base (OkGo is not served here). convertSuccess runs on okhttp's
 * thread; onBefore runs on the caller's thread; onSuccess, onError and onAfter on the main thread.
 */
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    public void onBefore() {
    }

    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }

    public void onAfter(T t, Exception e) {
    }
}
