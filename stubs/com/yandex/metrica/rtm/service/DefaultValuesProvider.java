/* Stand-in for Yandex AppMetrica's rtm/uiaccessor types (not served): only the members this app calls. */
package com.yandex.metrica.rtm.service;

public interface DefaultValuesProvider {
}
