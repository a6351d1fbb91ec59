package com.yandex.metrica.o.a;

import com.yandex.metrica.rtm.client.IServiceReporter;

public class l implements IServiceReporter {
    public l(j serviceContext) {
    }
}
