/*
 * Posted by upload for a client-side error. run passes the message to the listener's onFailure on
 * the Handler's thread.
 */
package app.util;

import app.listener.UploadListener;

public class UploadErrorRunnable implements Runnable {

    public final UploadListener owner;
    public final String message;

    public UploadErrorRunnable(UploadListener owner, String msg) {
        this.owner = owner;
        this.message = msg;
    }

    @Override
    public void run() {
        owner.onFailure(message);
    }
}
