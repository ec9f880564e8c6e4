/*
 * Posted by upload for a service error. run passes the built errorCode-and-message text to the
 * listener's onFailure.
 */
package app.util;

import app.listener.UploadListener;

public class UploadFailRunnable implements Runnable {

    public final UploadListener owner;
    public final String message;

    public UploadFailRunnable(UploadListener owner, String msg) {
        this.owner = owner;
        this.message = msg;
    }

    @Override
    public void run() {
        owner.onFailure(message);
    }
}
