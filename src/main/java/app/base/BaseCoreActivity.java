/*
 * Base activity that registers itself in ActivityStack while alive and builds each screen in a
 * fixed order: window settings, layout, optional toolbar, title views, then the subclass's
 * initView. It also gives screens preference access, toasts, dialogs and login-state helpers.
 * BaseActivity sets its presenter before calling this onCreate, so the presenter already exists
 * when initView runs.
 */
package app.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.juzi.nn.R;

import app.client.core.base.BaseView;
import app.listener.ConfirmListener;
import common.util.PermissionHelper;
import lib.prefs.PrefsManager;

/**
 * Base of every screen: sets the layout, the title bar (an optional toolBar with tv_title and
 * tv_right), then calls initView. Prefs, toasts and dialogs for the screens.
 */
public abstract class BaseCoreActivity extends AppCompatActivity implements BaseView {

    /**
     * getClass() gives the concrete subclass, so each screen logs under its own name.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * toolbar, actionBar, titleView and rightTextView stay null when the layout lacks the matching
     * id.
     */
    public Toolbar toolbar;
    public ActionBar actionBar;
    public TextView titleView;
    public TextView rightTextView;

    public abstract int getLayoutId();

    public abstract void initView();

    /** Window settings that must come before the layout is set. */
    public void initWindow() {
    }

    /**
     * initWindow must run before setContentView, and initView runs last so it can use every view
     * looked up here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added here and removed in onDestroy, so the list holds only screens that have been
        // created and not yet destroyed.
        ActivityStack.activities.add(this);
        initWindow();
        setContentView(getLayoutId());
        toolbar = findViewById(R.id.toolBar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            actionBar = getSupportActionBar();
            // getSupportActionBar is non-null right after setSupportActionBar. The built-in title
            // is hidden so that tv_title carries the title.
            actionBar.setDisplayShowTitleEnabled(false);
            // The toolbar's navigation button closes the screen.
            toolbar.setNavigationOnClickListener(v -> finish());
        }
        titleView = findViewById(R.id.tv_title);
        rightTextView = findViewById(R.id.tv_right);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.activities.remove(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed on to PermissionHelper, which handles them.
        PermissionHelper.onResult(permissions, grantResults);
    }

    public String getPrefString(String key, String defValue) {
        return PrefsManager.getInstance().preferences.getString(key, defValue);
    }

    public void putPrefString(String key, String value) {
        // apply() saves asynchronously; a read right after in the same process already sees the
        // new value.
        PrefsManager.getInstance().preferences.edit().putString(key, value).apply();
    }

    public boolean getPrefBoolean(String key, boolean defValue) {
        return PrefsManager.getInstance().preferences.getBoolean(key, defValue);
    }

    public void putPrefBoolean(String key, boolean value) {
        PrefsManager.getInstance().preferences.edit().putBoolean(key, value).apply();
    }

    public void log(String msg) {
        Log.d(TAG, msg);
    }

    public void openActivity(Class<? extends Activity> target) {
        startActivity(new Intent(this, target));
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** A dialog under headTitle with title and content; confirmText confirms, 取消 cancels. */
    public void showConfirmDialog(String headTitle, String title, String content, String confirmText,
                                  ConfirmListener listener) {
        // listener must be non-null, as both buttons call it directly. The message is the title
        // and the content on separate lines.
        new AlertDialog.Builder(this)
                .setTitle(headTitle)
                .setMessage(title + "\n" + content)
                .setPositiveButton(confirmText, (dialog, which) -> listener.onConfirm())
                .setNegativeButton("取消", (dialog, which) -> listener.onCancel())
                .show();
    }

    /** A message with one button; the listener, when given, hears the confirm. */
    public void showMessageDialog(String title, String message, ConfirmListener listener) {
        // Unlike showConfirmDialog, this method accepts a null listener.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .show();
    }

    /** Explains why the permissions are needed before asking; the user goes on or cancels. */
    public void requestPermissionsWithRationale(String[] titles, String[] messages, ConfirmListener listener) {
        // Not cancelable, so the user must press one of the two buttons and the listener always
        // hears an answer. Titles are joined on one line; each message gets its own line.
        new AlertDialog.Builder(this)
                .setTitle(TextUtils.join("、", titles))
                .setMessage(TextUtils.join("\n", messages))
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> listener.onConfirm())
                .setNegativeButton("取消", (dialog, which) -> listener.onCancel())
                .show();
    }

    /** Forgets the logged-in member. */
    public void clearLoginState() {
        // Removes the two keys LoginPresenter stores for a session; NICKNAME and MOBILE stay.
        PrefsManager.getInstance().preferences.edit().remove("TOKEN").remove("USERID").apply();
    }

    /** Opens the launcher screen (login) as a new task and closes this one. */
    public void goToLogin() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // CLEAR_TASK with NEW_TASK empties the back stack, so Back cannot return to logged-in
        // screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
