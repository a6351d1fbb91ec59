/*
 * Implements DefaultValuesProvider for RtmDataReporter, built there from its DefaultValuesSource.
 */
package com.yandex.metrica.o.a;

import com.yandex.metrica.rtm.service.DefaultValuesProvider;

public class SourceDefaultValuesProvider implements DefaultValuesProvider {
    public SourceDefaultValuesProvider(DefaultValuesSource defaultValuesSource) {
        super();
    }
}
