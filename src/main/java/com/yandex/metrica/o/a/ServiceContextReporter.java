/*
 * Implements IServiceReporter; RtmDataSenderSetup wraps its ServiceContext in one for a
 * DataSender.
 */
package com.yandex.metrica.o.a;

import com.yandex.metrica.rtm.client.IServiceReporter;

public class ServiceContextReporter implements IServiceReporter {
    public ServiceContextReporter(ServiceContext serviceContext) {
    }
}
