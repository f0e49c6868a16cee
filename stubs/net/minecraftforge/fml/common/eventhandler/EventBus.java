// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
/** Delivers each posted event to the registered @SubscribeEvent methods that take it, by priority. */
public class EventBus {
    private final List<Object[]> listeners = new ArrayList<>();
    public void register(Object target) {
        for (Method method : target.getClass().getMethods())
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1)
                listeners.add(new Object[] {target, method});
        listeners.sort(Comparator.comparing(l -> ((Method) l[1]).getAnnotation(SubscribeEvent.class).priority()));
    }
    public boolean post(Event event) {
        for (Object[] listener : listeners) {
            Method method = (Method) listener[1];
            if (method.getParameterTypes()[0].isInstance(event))
                try { method.invoke(listener[0], event); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
        }
        return false;
    }
}
