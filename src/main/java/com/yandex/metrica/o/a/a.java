package com.yandex.metrica.o.a;

import com.yandex.metrica.rtm.client.CrashesDirectoryProvider;

public class a implements CrashesDirectoryProvider {
    public a(h reporterContext) {
        super();
    }
}
