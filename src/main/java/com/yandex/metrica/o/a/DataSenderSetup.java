package com.yandex.metrica.o.a;

/** Implemented by the data-sending part (RtmDataSenderSetup). */
public interface DataSenderSetup {
}
