package com.yandex.metrica.o.a;

public interface ExceptionReporter {
    void a(String str, Throwable th);
}
