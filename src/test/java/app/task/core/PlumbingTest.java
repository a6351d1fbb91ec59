/*
 * Robolectric tests of two hand-written components. The first builds app.task.core's AppComponent
 * from a ClientConfig. It checks that the queue is scoped, that the registry placeholder the queue
 * received forwards to the bound registry, and that the bundle holds that same queue. The second
 * fills app.component's parent component and its shared providers by reflection with
 * name-returning stubs, then builds a ComponentImpl on them. It checks that snapshots share one
 * trigger and that the trigger's handler set joins the parent's entries with the component's own.
 */
package app.task.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.component.AppInfo;
import app.component.AppModule;
import app.component.ComponentImpl;
import app.component.ConfigModule;
import app.component.Environment;
import app.component.EventHandler;
import app.component.Holder;
import app.component.KeySpec;
import app.component.ModuleConfig;
import app.component.Monitor;
import app.component.SharedProviders;
import app.component.Snapshot;
import app.component.SourceInfo;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The two hand-written components wire their providers as their comments say. */
@RunWith(RobolectricTestRunner.class)
public class PlumbingTest {

    @Test
    public void taskComponentWrapsBindingsOnceAndBindsItsPlaceholders() {
        Context context = RuntimeEnvironment.getApplication();
        AppComponent component = new AppComponent(new ClientConfig(context));

        TaskQueue queue = component.queueProvider.get();
        // A second get returns the same instance, so the queue provider caches.
        assertSame(queue, component.queueProvider.get());
        // the queue got the registry placeholder before it was bound; it forwards now
        Object registry = ((app.task.inject.Provider<?>) queue.parts.get(1)).get();
        assertTrue(registry instanceof TaskRegistry);
        assertSame(registry, component.registryProvider.get());
        assertTrue(component.handleProvider.get() instanceof TaskHandle);
        assertSame(queue, component.bundleProvider.get().queue);
        assertEquals(context.getPackageName(), component.nameProvider.get());
    }

    /** Every listener set of the parent gives {"<field name>"}, every other provider its field name. */
    private static void fill(Object target) throws IllegalAccessException {
        // getFields sees public fields only, inherited ones included; fields of other types are
        // left untouched for the test to set by hand.
        for (Field field : target.getClass().getFields()) {
            if (field.getType() != app.component.Provider.class) {
                continue;
            }
            String name = field.getName();
            // A name ending in Listeners gets a one-element set, so secondHandlerListeners yields
            // {"secondHandlerListeners"}; any other provider returns its own field name as a
            // string.
            Object value = name.endsWith("Listeners") ? Collections.singleton(name) : name;
            field.set(target, (app.component.Provider<Object>) () -> value);
        }
    }

    @Test
    public void componentBuildsSnapshotFromItsScopedProviders() throws Exception {
        app.component.AppComponent parent = new app.component.AppComponent();
        fill(parent);
        parent.shared = new SharedProviders();
        fill(parent.shared);
        // Providers that must yield real objects are assigned after filling, replacing the
        // name-returning stubs.
        parent.shared.monitorProvider = Monitor::new;
        parent.applicationContextProvider = RuntimeEnvironment::getApplication;
        parent.sourceInfoProvider = SourceInfo::new;
        parent.eventHandlerProvider = EventHandler::new;
        // environment is not a provider, so fill skips it and it is built here with an empty
        // listener set.
        parent.environment = new Environment();
        parent.environment.eventListeners = Collections.emptySet();
        ConfigModule config = new ConfigModule(new KeySpec(), new AppInfo(), "source");
        ComponentImpl component = new ComponentImpl(parent, config, new AppModule(new Holder(), new ModuleConfig()));

        Snapshot snapshot = component.buildSnapshot();
        // Two buildSnapshot calls return the same trigger, and provideSchedule returns that same
        // object.
        assertSame(snapshot.trigger, component.buildSnapshot().trigger);
        assertSame(snapshot.trigger, component.provideSchedule());
        // rootState comes straight from a filled stub, so it equals that provider's field name.
        assertEquals("rootStateProvider", snapshot.rootState);
        // the trigger is made from the union of the parent's handler bindings and sets and its own
        Set<?> handlers = (Set<?>) snapshot.trigger.parts.get(0);
        // The single binding's name and the element of the parent's listener set both appear in
        // the joined set.
        assertTrue(handlers.contains("handlerListener"));
        assertTrue(handlers.contains("secondHandlerListeners"));
        assertEquals(5 + 2, handlers.size());
        // createBundle passes the config's keySpec through unchanged and reuses the snapshot's
        // token holder.
        assertSame(config.keySpec, component.createBundle().payload.keySpec);
        assertSame(snapshot.tokenHolder, component.createBundle().tokenHolder);
    }
}
