/*
 * Base tab fragment that keeps its host activity from onAttach and builds its view in a fixed
 * order: inflate, create presenter, initView, initItems, initListeners, loadData. The presenter's
 * requests are cleared whenever the view is destroyed.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.client.core.base.BaseView;
import lib.prefs.PrefsManager;

/**
 * Base of the tabs: inflates getLayoutId, then initView, initItems, initListeners and loadData.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    public Activity hostActivity;
    public View rootView;
    public BasePresenter presenter;

    public abstract int getLayoutId();

    public abstract BasePresenter createPresenter();

    public abstract void initView();

    public abstract void initItems();

    public abstract void initListeners();

    public abstract void loadData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; getColorCompat, openActivity and
        // showToast depend on this field.
        hostActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Created before the init calls so that loadData can use it. Each new view gets a new
        // presenter.
        presenter = createPresenter();
        initView();
        initItems();
        initListeners();
        loadData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Clears pending requests so their answers do not reach a view that is gone.
            presenter.detach();
        }
    }

    public String getPrefString(String key, String defValue) {
        return PrefsManager.getInstance().preferences.getString(key, defValue);
    }

    public void putPrefString(String key, String value) {
        PrefsManager.getInstance().preferences.edit().putString(key, value).apply();
    }

    public int getColorCompat(int colorRes) {
        return ContextCompat.getColor(hostActivity, colorRes);
    }

    public void log(String msg) {
        Log.d(getClass().getSimpleName(), msg);
    }

    public void openActivity(Class<? extends Activity> target) {
        startActivity(new Intent(hostActivity, target));
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(hostActivity, msg, Toast.LENGTH_SHORT).show();
    }
}
