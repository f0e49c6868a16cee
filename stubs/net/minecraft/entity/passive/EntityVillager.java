// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.entity.passive;

import java.util.Random;
import net.minecraft.entity.IMerchant;
import net.minecraft.village.MerchantRecipeList;
public class EntityVillager {
    public interface ITradeList {
        void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random);
    }
}
