/* Stand-in for Yandex AppMetrica's rtm/uiaccessor types (not served): only the members this app calls. */
package com.yandex.metrica.rtm.client;

/** Sends data through its service reporter. */
public class DataSender {
    public final IServiceReporter reporter;

    public DataSender(IServiceReporter reporter) {
        this.reporter = reporter;
    }
}
