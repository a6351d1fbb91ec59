package com.yandex.metrica.o.a;

import com.yandex.metrica.rtm.service.DefaultValuesProvider;

public class b implements DefaultValuesProvider {
    public b(i defaultValuesSource) {
        super();
    }
}
