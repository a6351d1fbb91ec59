package com.yandex.metrica.t;

import android.app.Activity;

public interface b {
    void a(Activity activity);

    void b(Activity activity);
}
