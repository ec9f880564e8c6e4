package app.base;

import com.spring.sunflower.bean.CommonBean;

import app.client.core.base.BaseView;
import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Hands a successful answer to onSuccess; a failed answer or a network error becomes the view's
 * toast.
 */
public abstract class BaseObserver<T extends CommonBean> extends DisposableObserver<T> {

    public BaseView view;

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    public abstract void onSuccess(T bean);

    @Override
    public void onNext(T bean) {
        if (bean.isSuccess()) {
            onSuccess(bean);
        } else {
            view.showToast(bean.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        view.showToast("网络异常，请稍后重试");
    }

    @Override
    public void onComplete() {
    }
}
