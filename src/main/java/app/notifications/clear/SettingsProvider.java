package app.notifications.clear;

import android.content.ComponentCallbacks;

import app.data.repository.AppSettings;

import c0.s.b.n;

public final class SettingsProvider extends c0.s.b.j implements c0.s.a.a {
    public final ComponentCallbacks callbacks;

    public SettingsProvider(final ComponentCallbacks callbacks, final f0.a.c.n.a qualifier, final c0.s.a.a parameters) {
            super(0);
            this.callbacks = callbacks;
            }

    @Override
    public final Object a() {
            return a0.e.b.d.a.n.l(this.callbacks).a.c().a(n.a(AppSettings.class), null, null);
            }
            }
