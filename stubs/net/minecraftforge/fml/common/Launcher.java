// Stand-in for the host (FML): the one launcher that does FML's part of starting mods, no more.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Usage: Launcher [--server] <game folder> <@Mod class>... Constructs each mod, fills its
 * @Mod.Instance field and fires pre-init, init and post-init to its @Mod.EventHandler methods.
 */
public class Launcher {

    public static List<Object> launch(Side side, File gameDir, String... modClasses) throws Exception {
        // As in the game, the vanilla blocks and items are registered before any mod is made.
        Class.forName(Blocks.class.getName());
        Class.forName(Items.class.getName());
        List<Object> mods = new ArrayList<>();
        for (String name : modClasses) {
            Class<?> modClass = Class.forName(name);
            Object mod = modClass.getDeclaredConstructor().newInstance();
            for (Field field : modClass.getDeclaredFields())
                if (field.isAnnotationPresent(Mod.Instance.class))
                    field.set(null, mod);
            mods.add(mod);
        }
        Object[] events = {new FMLPreInitializationEvent(side, new File(gameDir, "config")),
                new FMLInitializationEvent(side), new FMLPostInitializationEvent(side)};
        for (Object event : events)
            for (Object mod : mods)
                for (Method method : mod.getClass().getMethods())
                    if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterCount() == 1
                            && method.getParameterTypes()[0] == event.getClass()
                            && (!method.isAnnotationPresent(SideOnly.class) || method.getAnnotation(SideOnly.class).value() == side))
                        method.invoke(mod, event);
        return mods;
    }

    public static void main(String[] args) throws Exception {
        // As in the game, the mods' info messages are shown.
        System.setProperty("log4j2.level", System.getProperty("log4j2.level", "INFO"));
        boolean server = args.length > 0 && args[0].equals("--server");
        int first = server ? 1 : 0;
        List<String> modClasses = new ArrayList<>();
        for (int i = first + 1; i < args.length; i++)
            modClasses.add(args[i]);
        launch(server ? Side.SERVER : Side.CLIENT, new File(args[first]), modClasses.toArray(new String[0]));
    }

}
