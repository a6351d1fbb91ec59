package com.yandex.metrica.k;

/** Read where reporting fails. */
public class j {
    public static int a;
}
