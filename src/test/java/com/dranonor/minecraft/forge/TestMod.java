/*
 * A dependent mod started by the launcher after ForgeMain, giving each test a hook into pre-init
 * plus helpers for log capture and config files. launch stores the test's callback in a static
 * field and starts both mods. preInit then sets up the config, runs the callback so the test can
 * create units and recipes, and only then calls the base pre-init. The callback is static, so each
 * launch replaces the one before.
 */
package com.dranonor.minecraft.forge;

import com.dranonor.minecraft.forge.configs.ModConfig;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.config.Property;

/**
 * A dependent mod, started beside ForgeMain by the launcher; each test hands it the units and
 * recipes it builds in pre-init.
 */
@Mod(modid = TestMod.ID, name = "Test Mod", dependencies = ForgeMain.DEPENDENCIES)
public class TestMod extends ForgeMod {

    public static final String ID = "testmod";
    @Mod.Instance(ID)
    public static TestMod instance;
    /**
     * Callback for the next launch; set by launch and run from preInit.
     */
    private static Consumer<TestMod> content;

    public static TestMod launch(Side side, Consumer<TestMod> content) throws Exception {
        TestMod.content = content;
        File game = Files.createTempDirectory("game").toFile();
        // ForgeMain is listed first so this mod, which depends on it, starts after it.
        Launcher.launch(side, game, ForgeMain.class.getName(), TestMod.class.getName());
        // Returns the object Forge injected into the annotated instance field during the launch.
        return instance;
    }

    /** Collects the messages the named logger logs from now on. */
    public static List<String> captureLog(String loggerName) {
        List<String> logged = new ArrayList<>();
        LoggerContext context = (LoggerContext) LogManager.getContext(false);
        // The appender ignores exceptions and has no filter or layout; only the formatted message
        // text is kept.
        Appender appender = new AbstractAppender("capture", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) {
                logged.add(event.getMessage().getFormattedMessage());
            }
        };
        appender.start();
        // Additivity false keeps these events from also going to parent loggers; events of INFO
        // and above are captured.
        LoggerConfig logger = LoggerConfig.newBuilder().withLoggerName(loggerName).withLevel(Level.INFO)
                .withAdditivity(false).withConfig(context.getConfiguration()).build();
        logger.addAppender(appender, Level.INFO, null);
        // Adding the logger config and calling updateLoggers makes loggers of that name send to
        // the capture from now on.
        context.getConfiguration().addLogger(loggerName, logger);
        context.updateLoggers();
        return logged;
    }

    public static String readConfig(Path folder, String name) {
        try {
            // Reads the whole file as UTF-8; IO errors are rethrown unchecked so the helpers work
            // inside the launch callbacks, which cannot throw checked exceptions.
            return new String(Files.readAllBytes(folder.resolve(name)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes a config file as a player would have edited it before the start. */
    public static void writeConfig(Path folder, String name, String text) {
        try {
            // Missing folders are created first, as for the Trades subfolder.
            Files.createDirectories(folder);
            Files.write(folder.resolve(name), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // The config must exist before the callback runs, since callbacks call
        // getConfig().getConfigDir().
        setConfig(new ModConfig(event.getModConfigurationDirectory().toPath()));
        content.accept(this);
        // The base pre-init runs after the callback so it sees everything the test created.
        super.preInit(event);
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getName() {
        return "Test Mod";
    }

    @Override
    public ForgeMod getInstance() {
        return instance;
    }

}
