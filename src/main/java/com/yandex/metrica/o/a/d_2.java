package com.yandex.metrica.o.a;

public interface d_2 {
    void a(String str, Throwable th);
}
