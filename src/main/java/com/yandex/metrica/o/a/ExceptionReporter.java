/*
 * Reports an exception with a message; RtmExceptionReporter implements it and swallows its own
 * failures.
 */
package com.yandex.metrica.o.a;

public interface ExceptionReporter {
    void reportException(String message, Throwable exception);
}
