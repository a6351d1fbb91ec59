/*
 * Marker interface with no members; RtmDataSenderSetup takes one to build its reporter.
 */
package com.yandex.metrica.o.a;

public interface ServiceContext {
}
