/*
 * Registers and unregisters fragment lifecycle callbacks for an activity, as
 * SupportFragmentCallbacksRegistrar does.
 */
package com.yandex.metrica.t;

import android.app.Activity;

public interface FragmentCallbacksRegistrar {
    void unregister(Activity activity);

    void register(Activity activity);
}
