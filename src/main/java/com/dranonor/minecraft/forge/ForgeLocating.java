/*
 * Builds mod-namespaced ResourceLocations for PNG textures under textures/, optionally inside a
 * category folder and nested sub-folders. Each public helper fixes the category and delegates to
 * texture. texture joins the parts with "/", lowercases only the file name, and collapses the
 * doubled slashes that empty parts leave behind.
 */
package com.dranonor.minecraft.forge;

import java.util.Locale;

import net.minecraft.util.ResourceLocation;

public final class ForgeLocating {

    public static final String PATH_DELIMITER = "/";

    public enum Folders {
        blocks,
        entity,
        items,
        gui,
        textures
    }

    public enum Extensions {
        png;

        public String getWithDot() {
            return "." + name();
        }
    }

    /**
     * Example: modId "mymod", Folders.gui, name "Panel", sub-folders "a" and "b" give
     * mymod:textures/gui/a/b/panel.png. Sub-folder names keep their case.
     */
    protected static ResourceLocation texture(String modId, Folders folder, String name, String... subFolders) {
        // textures/folder/sub_folder/name.png
        String folderName = "";
        // Folders.textures is treated like null: it already heads every path, so it adds no second
        // level.
        if (folder != null && folder != Folders.textures)
            folderName = folder.name();
        String subDir = "";
        // Calling with no sub-folders passes an empty array, which joins to an empty string; only
        // an explicit null array skips the join.
        if (subFolders != null)
            subDir = String.join(PATH_DELIMITER, subFolders);
        String path = String.join(PATH_DELIMITER,
                Folders.textures.name(),
                folderName,
                subDir,
                name.toLowerCase(Locale.ROOT) + Extensions.png.getWithDot());
        // A single replace is not enough: with no folder and no sub-folders the path is
        // textures///panel.png, and one pass leaves textures//panel.png, so the loop runs again.
        while (path.contains("//"))
            path = path.replace("//", PATH_DELIMITER);
        return new ResourceLocation(modId, path);
    }

    /**
     * textures/name.png
     */
    public static ResourceLocation customTexture(String modId, String name, String... subFolders) {
        return texture(modId, null, name, subFolders);
    }

    /**
     * textures/blocks/folder/name.png
     */
    public static ResourceLocation blockTexture(String modId, String name, String... subFolders) {
        return texture(modId, Folders.blocks, name, subFolders);
    }

    /**
     * textures/entity/folder/name.png
     */
    public static ResourceLocation entityTexture(String modId, String name, String... subFolders) {
        return texture(modId, Folders.entity, name, subFolders);
    }

    /**
     * textures/gui/folder/name.png
     */
    public static ResourceLocation guiTexture(String modId, String name, String... subFolders) {
        return texture(modId, Folders.gui, name, subFolders);
    }

    /**
     * textures/items/folder/name.png
     */
    public static ResourceLocation itemTexture(String modId, String name, String... subFolders) {
        return texture(modId, Folders.items, name, subFolders);
    }

}
