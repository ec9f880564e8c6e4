/*
 * The account-deletion screen, told when deletion succeeds.
 */
package app.mvp;

import app.client.core.base.BaseView;

public interface AccountOffView extends BaseView {

    void onAccountDeleted();
}
