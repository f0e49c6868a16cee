// Stand-in for the host (Forge 1.11.2): not the real class, only the members this mod calls.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the file when built and writes it on save. Layout: "category {", "# comment",
 * "key=value" or "key <" with one list item per line up to ">", then "}".
 */
public class Configuration {

    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        if (!file.exists())
            return;
        try {
            Map<String, Property> category = null;
            List<String> list = null;
            String listKey = null;
            // Keys are read and written with no type prefix here, whereas real Forge config files
            // write "S:key=value" or "S:key <", so a real file's keys would be read with that
            // prefix kept.
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (list != null) {
                    if (line.equals(">")) {
                        category.put(listKey, new Property(null, list.toArray(new String[0])));
                        list = null;
                    } else
                        list.add(line);
                } else if (line.isEmpty() || line.startsWith("#"))
                    continue;
                else if (line.endsWith("{"))
                    category = categories.computeIfAbsent(line.substring(0, line.length() - 1).trim(), k -> new LinkedHashMap<>());
                else if (line.equals("}"))
                    category = null;
                else if (category != null && line.endsWith("<")) {
                    listKey = line.substring(0, line.length() - 1).trim();
                    list = new ArrayList<>();
                } else if (category != null && line.contains("="))
                    category.put(line.substring(0, line.indexOf('=')).trim(), new Property(line.substring(line.indexOf('=') + 1), null));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Property get(String category, String key, String defaultValue, String comment) {
        return get(category, key, new Property(defaultValue, null), comment);
    }

    public Property get(String category, String key, String[] defaultValues, String comment) {
        return get(category, key, new Property(null, defaultValues), comment);
    }

    private Property get(String category, String key, Property defaultProperty, String comment) {
        Property property = categories.computeIfAbsent(category, k -> new LinkedHashMap<>()).get(key);
        // As in Forge, a key not yet present takes the default and marks the configuration
        // changed, while an existing key keeps its stored value.
        if (property == null) {
            property = defaultProperty;
            categories.get(category).put(key, property);
            changed = true;
        }
        property.comment = comment;
        return property;
    }

    public boolean hasChanged() {
        return changed;
    }

    public void save() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Map<String, Property>> category : categories.entrySet()) {
            text.append(category.getKey()).append(" {\n");
            for (Map.Entry<String, Property> entry : category.getValue().entrySet()) {
                Property property = entry.getValue();
                if (property.comment != null)
                    for (String line : property.comment.split("\n"))
                        text.append("    # ").append(line).append('\n');
                if (property.getStringList() == null)
                    text.append("    ").append(entry.getKey()).append('=').append(property.getString()).append('\n');
                else {
                    text.append("    ").append(entry.getKey()).append(" <\n");
                    for (String item : property.getStringList())
                        text.append("        ").append(item).append('\n');
                    text.append("     >\n");
                }
                text.append('\n');
            }
            text.append("}\n\n");
        }
        try {
            if (file.getParentFile() != null)
                Files.createDirectories(file.getParentFile().toPath());
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }

}
