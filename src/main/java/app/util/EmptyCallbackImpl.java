package app.util;

import lib.callback.Callback;

/**
 * 空回调
 */
public class EmptyCallbackImpl implements Callback {
}
