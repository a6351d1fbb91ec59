package com.yandex.metrica.o.a;

import com.yandex.metrica.rtm.client.DataSender;

public class f implements c {
    public f(j serviceContext) {
        new DataSender(new l(serviceContext));
    }
}
