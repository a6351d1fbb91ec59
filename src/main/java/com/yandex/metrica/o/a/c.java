package com.yandex.metrica.o.a;

/** Implemented by the data-sending part (f). */
public interface c {
}
