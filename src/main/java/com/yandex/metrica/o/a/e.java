package com.yandex.metrica.o.a;

import android.os.Bundle;

public interface e {
    void b(Bundle bundle);
}
