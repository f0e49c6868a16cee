// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
/** Holds integer values by key. */
public class NBTTagCompound {
    private final Map<String, Integer> ints = new LinkedHashMap<>();
    public void func_74768_a(String key, int value) { ints.put(key, value); }
    public int func_74762_e(String key) { return ints.getOrDefault(key, 0); }
    public void write(DataOutput out) throws IOException {
        out.writeInt(ints.size());
        for (Map.Entry<String, Integer> e : ints.entrySet()) { out.writeUTF(e.getKey()); out.writeInt(e.getValue()); }
    }
    public static NBTTagCompound read(DataInput in) throws IOException {
        NBTTagCompound tag = new NBTTagCompound();
        for (int i = in.readInt(); i > 0; i--) tag.ints.put(in.readUTF(), in.readInt());
        return tag;
    }
    @Override public boolean equals(Object o) { return o instanceof NBTTagCompound && ints.equals(((NBTTagCompound) o).ints); }
    @Override public int hashCode() { return ints.hashCode(); }
}
