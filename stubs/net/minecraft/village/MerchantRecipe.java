// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.village;

import net.minecraft.item.ItemStack;
public class MerchantRecipe {
    public final ItemStack buy, sell;
    public MerchantRecipe(ItemStack buy, ItemStack sell) { this.buy = buy; this.sell = sell; }
}
