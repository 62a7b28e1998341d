/*
 * Logs a user in through two chained requests. login sends the name and password and stores the
 * returned token as the "sessionId" preference. Only after that does requestUserInfo run: it
 * writes the user's id, name and title into the "AD-" preferences, saves the whole user object,
 * starts the dictionary fetch, opens MainActivity and finishes. An empty user name stops at a
 * toast, before any request is made.
 */
package com.mirator.ag.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.mirator.ag.api.UserAPI;
import com.mirator.ag.app.common.AppBaseActivity;
import com.mirator.ag.app.data.UserInfo;
import com.mirator.ag.callback.DialogCallback;
import com.mirator.ag.model.LzyResponse;
import com.mirator.ag.services.ServiceContainer;
import com.mirator.ag.util.SysUtils;
import com.mirator.ag.util.ToastUtil;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The start: logs in, keeps the session and the user (the "AD-" preferences that the screens
 * read), fetches the dictionary and opens the main screen.
 */
public class LoginActivity extends AppBaseActivity {
    private EditText usernameEdit;
    private EditText passwordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setupActionBar();

        usernameEdit = (EditText) findViewById(R.id.login_username);
        passwordEdit = (EditText) findViewById(R.id.login_password);
        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // The name is trimmed, so a name of only spaces counts as empty. The password is not
        // trimmed, so spaces around it are sent as typed.
        String user = usernameEdit.getText().toString().trim();
        String pwd = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(user)) {
            ToastUtil.show(mContext, "请输入用户名");
            return;
        }
        // A wrong password is refused by the server; the callback toasts it and skips onSuccess.
        UserAPI.login(this, user, pwd, new DialogCallback<LzyResponse<Map<String, Object>>>(this, true) {
            @Override
            public void onSuccess(LzyResponse<Map<String, Object>> response, Call call, Response response2) {
                // String.valueOf turns whatever the map holds under "token" into text; an absent
                // key gives the text "null".
                String token = String.valueOf(response.info.get("token"));
                ServiceContainer.getInstance().getPerferenceService().setValue(mContext, "sessionId", token);
                requestUserInfo();
            }
        });
    }

    private void requestUserInfo() {
        UserAPI.userInfo(mContext, new DialogCallback<LzyResponse<UserInfo>>(mContext, true) {
            @Override
            public void onSuccess(LzyResponse<UserInfo> response, Call call, Response response2) {
                UserInfo user = response.info;
                // MainActivity reads back the name and title keys for its header. apply updates
                // the in-memory values at once and writes to disk in the background, so the next
                // screen already sees them.
                getSharedPreferences("AD-", MODE_PRIVATE).edit()
                        .putString("USER_GUID", user.getId())
                        .putString("USER_INFO_NAME", user.getName())
                        .putString("USER_INFO_TITLE", user.getTitle())
                        .apply();
                SysUtils.saveObj("USER_INFO", user);
                DictionaryHelper.fetch(mContext);
                startActivity(new Intent(mContext, MainActivity.class));
                // finish takes the login screen off the back stack, so Back on the main screen
                // does not return here.
                finish();
            }
        });
    }

    @Override
    protected void setupActionBar() {
        getActionBar().setTitle("登录");
        super.setupActionBar();
    }
}
