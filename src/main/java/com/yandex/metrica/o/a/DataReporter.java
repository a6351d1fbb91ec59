/*
 * Reports a Bundle of data; RtmDataReporter implements it and keeps its failures from callers.
 */
package com.yandex.metrica.o.a;

import android.os.Bundle;

public interface DataReporter {
    void reportData(Bundle data);
}
