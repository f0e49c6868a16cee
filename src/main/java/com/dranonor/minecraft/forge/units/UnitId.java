/*
 * Parses, builds and prints identifiers of the form modId:unitName:meta and derives two names from
 * the unit name. One is a lowercase registry name joined by '_'; the other is an ore dictionary
 * name with the words reversed and capitalized and the first character lowercased. Parsing fills
 * in a missing meta as 0 and a missing mod id as "minecraft". Instances are immutable; equality
 * and hashing use the mod id, registry name and meta only, and the block lookups use these names
 * to reach the block registry and the ore dictionary.
 */
package com.dranonor.minecraft.forge.units;

import com.dranonor.common.CommonArray;
import com.dranonor.common.CommonString;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.StringJoiner;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.oredict.OreDictionary;

public class UnitId {
    public static final String FORMAT_FULL = "<modId:unitName:meta>";
    public static final String DESCRIPTION = "Id is a basic unit (block or item) identifier in " + FORMAT_FULL + " format.\n" +
            "ModId can be omitted for vanilla items. Meta can be omitted too if it equals 0.\n" +
            "UnitName must be lowercase, words separated by '_', words order - from private to common (example: black_iron_ore).\n" +
            "Unit name will be automatically converted to ore dictionary name with reverse word order (example: oreIronBlack).\n" +
            "Use '" + UnitId.META_ALL_CHAR + "' char as meta value to specify all possible values.\n" +
            "Also you may use just ore dictionary name as full id.\n";

    public static final String DELIMITER = ":";
    public static final String MOD_ID_MINECRAFT = "minecraft";
    public static final String REG_NAME_WORDS_DELIMITER = "_";
    public static final String META_ALL_CHAR = "*";
    /**
     * The wildcard meta, printed as '*', matches every meta value in ore dictionary terms.
     */
    public static final int META_ALL_INT = OreDictionary.WILDCARD_VALUE;
    public static final int META_DEFAULT = 0;

    public enum Segments {modId, unitName, meta}

    private final String modId;
    private final String regName;
    private final String dictName;
    private final int meta;
    private final boolean irregularName;

    public UnitId(String modId, String... nameWords) {this(modId, buildRegName(nameWords));}

    /**
     * The dictionary name comes from the raw unitName, not from regName. For "black_iron_ore" both
     * routes give "oreIronBlack", so irregularName is false. For "oreIronBlack" the raw name gives
     * "oreIronBlack" but regName "oreironblack" gives "oreironblack", so irregularName is true.
     */
    public UnitId(String modId, String unitName, int meta) {
        this.modId = modId;
        this.regName = buildRegName(unitName);
        this.dictName = convertToDictName(unitName);
        this.irregularName = !dictName.equals(convertToDictName(regName));
        this.meta = meta;
    }

    public UnitId(String modId, String unitName) {this(modId, unitName, UnitId.META_DEFAULT);}

    public UnitId(String id) {this(getModId(id), getUnitName(id), getMetaData(id));}

    /**
     * Each word is trimmed, and blank words are dropped, so {" Black", "", "IRON"} gives
     * "black_iron". A null word throws on trim.
     */
    public static String buildRegName(String... nameWords) {
        ArrayList<String> wordsList = new ArrayList<>();
        for (String word : nameWords) {
            word = word.trim();
            if (!word.isEmpty()) wordsList.add(word);
        }
        return String.join(REG_NAME_WORDS_DELIMITER, wordsList).toLowerCase(Locale.ROOT);
    }

    public static String[] splitRegName(String regName, boolean capitalizeWords, boolean invertOrder) {
        String nameWords[] = regName.split(REG_NAME_WORDS_DELIMITER);
        if (capitalizeWords)
            for (int i = 0; i < nameWords.length; i++)
                nameWords[i] = CommonString.capitalizeFirstChar(nameWords[i]);
        if (invertOrder) CommonArray.reverse(nameWords);
        return nameWords;
    }

    /**
     * "black_iron_ore" splits into Black, Iron, Ore, is reversed to OreIronBlack, and is returned
     * as "oreIronBlack".
     */
    public static String convertToDictName(String regName) {
        String nameWords[] = splitRegName(regName, true, true);
        String dictName = String.join("", nameWords);
        return CommonString.decapitalizeFirstChar(dictName);
    }

    protected static String getIdSegment(String id, Segments segment) {
        // The id is normalized to three parts first, so the segment's ordinal always indexes an
        // existing part.
        String parts[] = ensureFullId(id).split(DELIMITER);
        return parts[segment.ordinal()].trim();
    }

    public static boolean isNullOrEmpty(UnitId unitId) {
        return (unitId == null
                || CommonString.isNullOrEmpty(unitId.getModId())
                || CommonString.isNullOrEmpty(unitId.getRegName()));
    }

    public static UnitId from(String id) {return new UnitId(id);}

    /**
     * An enum constant named "ic2$copper" becomes "ic2:copper", and having no meta, it gets the
     * wildcard meta rather than 0.
     */
    public static UnitId from(Enum<?> e) {
        // '$' in enum names stands for the id delimiter
        String stringId = String.valueOf(e).replace("$", DELIMITER);
        UnitId unitId = UnitId.from(stringId);
        return hasMetaData(stringId) ? unitId : unitId.withMetaAll();
    }

    public static UnitId from(String modId, String... nameWords) {return new UnitId(modId, nameWords);}

    public static UnitId from(String modId, String unitName) {return new UnitId(modId, unitName);}

    public static UnitId from(String modId, String unitName, int meta) {return new UnitId(modId, unitName, meta);}

    /**
     * "stone" becomes "stone:0" and then "minecraft:stone:0", and "stone:1" becomes
     * "minecraft:stone:1". "ic2:copper" only gains ":0", because its last part is not a meta
     * value.
     */
    protected static String ensureFullId(String id) {
        if (!hasMetaData(id)) id = String.join(DELIMITER, id, String.valueOf(UnitId.META_DEFAULT));
        if (id.split(DELIMITER).length < Segments.values().length)
            id = String.join(DELIMITER, MOD_ID_MINECRAFT, id);
        return id;
    }

    protected static String getModId(String id) {return getIdSegment(id, Segments.modId);}

    protected static String getUnitName(String id) {return getIdSegment(id, Segments.unitName);}

    protected static int getMetaData(String id) {
        if (hasMetaData(id)) {
            String metaData = getIdSegment(id, Segments.meta);
            // A '*' maps to the wildcard value, and any other digits are parsed, so
            // "minecraft:wool:14" gives 14.
            return (metaData.equals(META_ALL_CHAR)) ? UnitId.META_ALL_INT : Integer.parseInt(metaData);
        }
        return META_DEFAULT;
    }

    protected static boolean hasMetaData(String id) {
        // The last part counts as meta only if it is '*' or all digits, and an id without a
        // delimiter never has meta.
        String parts[] = id.split(DELIMITER);
        if (parts.length > 1) {
            String metaData = parts[parts.length - 1].trim();
            return (metaData.contentEquals(META_ALL_CHAR) || CommonString.allCharsAreDigits(metaData));
        } else return false;
    }

    public String getMetaData() {return (getMeta() == META_ALL_INT) ? META_ALL_CHAR : String.valueOf(getMeta());}

    @Nullable
    public Block findBlock() {
        return Block.func_149684_b(toString_NoMeta());
    }

    @Nullable
    public static UnitId findBlockId(Block block) {
        @SuppressWarnings("deprecation")
        ResourceLocation location = Block.field_149771_c.getNameForObjectBypass(block);
        return (location != null) ? new UnitId(location.toString()) : null;
    }

    @Nullable
    public static UnitId findBlockId(IBlockState blockState) {
        UnitId noMetaId = findBlockId(blockState.func_177230_c());
        if (noMetaId != null) {
            // Keeps the block's mod and registry name but replaces meta 0 with the meta that
            // ForgeBlock reports for the state.
            return new UnitId(noMetaId.getModId(), noMetaId.getRegName(), ForgeBlock.getMeta(blockState));
        } else return null;
    }

    public List<Block> findAllBlocks() {
        List<Block> resultList = new ArrayList<>();
        Block block = findBlock();
        if (block != null) resultList.add(block);
        // The block found directly comes first, followed by blocks from the ore dictionary entries
        // in their order; null and duplicate blocks are skipped, and the false flag asks Forge not
        // to create a missing entry.
        List<ItemStack> oreList = OreDictionary.getOres(this.getDictName(), false);
        for (ItemStack stack : oreList) {
            block = ForgeBlock.findBlock(stack.func_77973_b());
            if (block != null && !resultList.contains(block)) resultList.add(block);
        }
        return resultList;
    }

    public UnitId withNewMeta(int meta) {return UnitId.from(this.getModId(), this.getRegName(), meta);}

    public UnitId withMetaAll() {return this.withNewMeta(META_ALL_INT);}

    /**
     * The new name goes through the full constructor, so the dictionary name and irregular flag
     * are derived again from newName.
     */
    public UnitId withNewName(String newName) {return UnitId.from(this.getModId(), newName, this.getMeta());}

    /**
     * Mod id "minecraft" and meta 0 are omitted, so ("minecraft", "black_iron_ore", 0) prints
     * "black_iron_ore" and ("ic2", "copper", wildcard) prints "ic2:copper:*". Irregular names
     * print their dictionary form instead.
     */
    public String toString() {
        StringJoiner joiner = new StringJoiner(DELIMITER);
        if (!this.getModId().equals(MOD_ID_MINECRAFT)) joiner.add(this.getModId());
        joiner.add((irregularName) ? this.getDictName() : this.getRegName());
        if (this.getMeta() != META_DEFAULT) joiner.add(this.getMetaData());
        return joiner.toString();
    }

    /**
     * Unlike toString, this always includes the mod id, even "minecraft", because findBlock needs
     * the full name.
     */
    public String toString_NoMeta() {return String.join(DELIMITER, this.getModId(), this.getRegName());}

    public String toString_MetaAll() {return String.join(DELIMITER, this.getModId(), this.getRegName(), META_ALL_CHAR);}

    public ResourceLocation toResLoc() {
        return new ResourceLocation(this.getModId(), this.getRegName());
    }

    public ModelResourceLocation toModelResLoc_Inventory() {
        return new ModelResourceLocation(this.toResLoc(), "inventory");
    }

    /**
     * The dictionary name and the irregular flag are ignored, and any object that is not a UnitId
     * falls back to identity comparison.
     */
    public boolean equals(Object obj) {
        if (obj instanceof UnitId) {
            UnitId id = (UnitId)obj;
            return ((this.getModId().equals(id.getModId()))
                    && (this.getRegName().equals(id.getRegName()))
                    && (this.getMeta() == id.getMeta()));
        } else return super.equals(obj);
    }

    /**
     * This hashes the same three fields that equals compares, which keeps the two consistent.
     */
    public int hashCode() {return Objects.hash(this.getModId(), this.getRegName(), this.getMeta());}

    public boolean isVanilla() {return this.getModId().equals(MOD_ID_MINECRAFT);}

    public String getRegName() {return regName;}

    public String getDictName() {return dictName;}

    public String getModId() {return modId;}

    public int getMeta() {return meta;}
}
