/*
 * Construction does all the work: it builds a DataSender around a ServiceContextReporter wrapping
 * the service context.
 */
package com.yandex.metrica.o.a;

import com.yandex.metrica.rtm.client.DataSender;

public class RtmDataSenderSetup implements DataSenderSetup {
    public RtmDataSenderSetup(ServiceContext serviceContext) {
        new DataSender(new ServiceContextReporter(serviceContext));
    }
}
