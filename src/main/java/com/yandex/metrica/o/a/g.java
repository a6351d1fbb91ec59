package com.yandex.metrica.o.a;

import android.content.Context;

import com.yandex.metrica.rtm.client.ExceptionProcessor;

public class g implements d_2 {
    public final ExceptionProcessor a;

    public g(h reporterContext, Context context) {
        this.a = new ExceptionProcessor(context, new a(reporterContext));
    }

    @Override
    public void a(String str, Throwable th) {
        try {
            this.a.onException(str, th);
        } catch (Throwable unused) {
            int i = com.yandex.metrica.k.j.a;
        }
    }
}
