package app.base;

import app.client.core.base.BaseView;
import app.net.ApiClient;
import app.net.SunflowerApiService;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs a view's requests: each off the main thread, its answer delivered on the main thread,
 * all of them disposed when the view goes.
 */
public class BasePresenter {

    public BaseView view;
    public SunflowerApiService apiService = ApiClient.getInstance().getApiService();
    public CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(BaseView view) {
        this.view = view;
    }

    public <T> void addDisposable(Observable<T> observable, DisposableObserver<T> observer) {
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void detach() {
        disposables.clear();
    }
}
