// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
/** Holds objects under names and numeric ids; an unknown object has id -1. */
public class RegistryNamespaced<K, V> {
    private final Map<K, V> objects = new LinkedHashMap<>();
    private final List<V> ids = new ArrayList<>();
    public void register(K key, V value) { objects.put(key, value); if (!ids.contains(value)) ids.add(value); }
    public V func_82594_a(K key) { return key == null ? null : objects.get(key); }
    public K func_177774_c(V value) {
        for (Map.Entry<K, V> e : objects.entrySet()) if (e.getValue() == value) return e.getKey();
        return null;
    }
    public K getNameForObjectBypass(V value) { return func_177774_c(value); }
    public int getIDForObject(V value) { return ids.indexOf(value); }
    public V getObjectById(int id) { return id >= 0 && id < ids.size() ? ids.get(id) : null; }
}
