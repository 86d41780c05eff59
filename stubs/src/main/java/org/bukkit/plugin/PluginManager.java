// Stand-in for the Bukkit API, not the real server: only what the Distortion plug-in calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Object[]> handlers = new ArrayList<>(); // {plugin, listener, method}

    /** Each @EventHandler method of the listener is called for the event type it takes. */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Public only; Bukkit also takes private handlers.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new Object[] {plugin, listener, method});
            }
        }
    }

    void unregisterEvents(JavaPlugin plugin) {
        handlers.removeIf(handler -> handler[0] == plugin);
    }

    /** An exception from a handler is printed and the next handler still runs. */
    public void callEvent(Object event) {
        // Registration order; Bukkit orders by priority.
        for (Object[] handler : new ArrayList<>(handlers)) {
            Method method = (Method) handler[2];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[1], event);
                } catch (InvocationTargetException ex) {
                    ex.getCause().printStackTrace();
                } catch (IllegalAccessException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
