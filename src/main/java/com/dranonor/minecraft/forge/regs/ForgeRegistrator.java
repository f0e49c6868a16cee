/*
 * Queues a mod's units, crafting and smelting recipes and GUI handlers, then registers them with
 * Forge across the pre-init, init and post-init phases, retrying in each later phase anything that
 * was not ready yet. Each registration pass walks its queue with an iterator and removes what it
 * registered or rejected, leaving only entries whose readiness check failed. Units that end up
 * registered move to a second list, which processInits drains by calling their init hooks.
 * Post-init adds a pass over fallback crafting recipes, logs whatever is still queued and empties
 * the unit and recipe queues. A single counter supplies discriminators to both network messages
 * and mod entities.
 */
package com.dranonor.minecraft.forge.regs;

import com.dranonor.minecraft.forge.ForgeMod;
import com.dranonor.minecraft.forge.ForgeRendering;
import com.dranonor.minecraft.forge.materials.CraftingRecipe;
import com.dranonor.minecraft.forge.materials.SmeltingRecipe;
import com.dranonor.minecraft.forge.units.ForgeBlockContainer;
import com.dranonor.minecraft.forge.units.ForgeItem;
import com.dranonor.minecraft.forge.units.IForgeUnit;
import com.dranonor.minecraft.forge.units.IRelatedUnit;
import com.dranonor.minecraft.forge.units.UnitId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.ItemMeshDefinition;
import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

import org.apache.logging.log4j.Logger;

public class ForgeRegistrator
{
  /**
   * Log4j-style format strings; each {} is filled from the matching logger argument.
   */
  public static final String FORMAT_REGISTERED = "registered: {}";
  public static final String FORMAT_REMAINS_UNREGISTERED = "remains UNREGISTERED: {}";
  public static final String FORMAT_SKIPPED = "SKIPPED: {}";

  private final ForgeMod mod;
  public final SimpleNetworkWrapper networkChannel;
  /**
   * Shared by the registerNetMessageFor methods and registerEntity, so message discriminators and
   * entity ids come from one sequence; e.g. starting from 0, a both-sides message takes 0 and 1
   * and a following registerEntity gets 2.
   */
  protected int discriminator = 0;
  protected List<IForgeUnit> unregisteredUnits = new ArrayList<>();
  protected List<IForgeUnit> registeredUnits = new ArrayList<>();
  /**
   * Maps each primary recipe to its fallback, or to null when there is none; adding an equal
   * primary again replaces the earlier fallback, and HashMap gives no fixed processing order.
   */
  protected Map<CraftingRecipe, CraftingRecipe> craftings = new HashMap<>();
  protected List<SmeltingRecipe> smeltings = new ArrayList<>();
  protected List<IGuiHandler> guiHandlers = new ArrayList<>();

  public ForgeRegistrator(ForgeMod mod)
  {
    this.mod = mod;
    // The channel is named after the mod id and created here, before any message type can be
    // registered on it.
    this.networkChannel = NetworkRegistry.INSTANCE.newSimpleChannel(mod.getId());
  }

  /**
   * Units are only queued here; nothing reaches Forge until one of the phase methods runs
   * registerUnits.
   */
  public void addUnit(IForgeUnit unit)
  {
    unregisteredUnits.add(unit);
  }

  public void addGuiHandler(IGuiHandler guiHandler)
  {
    guiHandlers.add(guiHandler);
  }

  /**
   * Builds a pattern of three rows each filled with '1' from the two ids; how CraftingRecipe maps
   * the ids to output and ingredient is decided there.
   */
  public void addBlockCrafting(String itemId, String blockId)
  {
    CraftingRecipe recipe = new CraftingRecipe("111 111 111", blockId, 1, itemId);
    addCrafting(recipe);
  }

  public void addBlockCrafting(IForgeUnit itemUnit, IForgeUnit blockUnit)
  {
    addBlockCrafting(itemUnit.getStringId(), blockUnit.getStringId());
  }

  /**
   * Drains the list, so each queued handler is registered once; within this class it is called
   * only from onInit.
   */
  protected void registerGuiHandlers()
  {
    Iterator<IGuiHandler> iterator = guiHandlers.iterator();
    while (iterator.hasNext())
    {
      IGuiHandler handler = iterator.next();
      NetworkRegistry.INSTANCE.registerGuiHandler(mod, handler);
      iterator.remove();
    }
  }

  private Logger getLogger()
  {
    return mod.getLogger();
  }

  /**
   * Every entry is removed after one visit except units that report not ready; disabled, null and
   * non-block non-item units are dropped with a log line.
   */
  protected void registerUnits()
  {
    // The extra placeholder receives the registered object's own toString after the unit id.
    String successString = FORMAT_REGISTERED + " as {}";

    Iterator<IForgeUnit> iterator = unregisteredUnits.iterator();
    while (iterator.hasNext())
    {
      IForgeUnit unit = iterator.next();
      if (unit != null)
      {
        // units that are not ready yet stay queued for a later phase
        if (!unit.isReadyToRegister())
        {
          getLogger().info(FORMAT_SKIPPED, unit);
          continue;
        }

        if (unit.isEnabled())
        {
          ResourceLocation unitId = unit.getId().toResLoc();

          if (unit instanceof Block)
          {
            Block block = (Block)unit;
            GameRegistry.register(block, unitId);
            // Every block also gets an ItemBlock under the same registry name, so it exists as an
            // inventory item.
            GameRegistry.register(new ItemBlock(block).setRegistryName(unitId));

            // Units marked IRelatedUnit are kept out of the ore dictionary; all others are entered
            // under their id's dictionary name.
            if (!(unit instanceof IRelatedUnit))
              OreDictionary.registerOre(unit.getId().getDictName(), block);

            if (unit instanceof ForgeBlockContainer)
            {
              ForgeBlockContainer container = (ForgeBlockContainer)unit;
              GameRegistry.registerTileEntity(container.getTileEntityClass(), container.getTileEntityId().toString());
            }

            getLogger().info(successString, unit.getId(), block.toString());
          }
          else if (unit instanceof Item)
          {
            Item item = (Item)unit;
            GameRegistry.register(item, unitId);

            if (!(unit instanceof IRelatedUnit))
              OreDictionary.registerOre(unit.getId().getDictName(), item);

            getLogger().info(successString, unit.getId(), item.toString());
          }
          else
          {
            getLogger().error("FAILED to register: '{}' is neither block nor item!", unit.getId());
          }

          // Whether a unit counts as registered is reported by the unit itself; only those are
          // handed on to processInits.
          if (unit.isRegistered())
            registeredUnits.add(unit);
        }
        else
        {
          getLogger().info(FORMAT_SKIPPED, unit);
        }
      }
      else
      {
        // The unit is null here, so the static getStatus call supplies what gets logged.
        getLogger().error(FORMAT_SKIPPED, IForgeUnit.getStatus(unit));
      }

      iterator.remove();
    }
  }

  public void addCrafting(CraftingRecipe recipe)
  {
    addCrafting(recipe, null);
  }

  public void addCrafting(CraftingRecipe recipe, CraftingRecipe fallbackRecipe)
  {
    craftings.put(recipe, fallbackRecipe);
  }

  public void addSmelting(SmeltingRecipe recipe)
  {
    smeltings.add(recipe);
  }

  /**
   * Drains registeredUnits; every registered unit gets onInit, and on the client side onInitClient
   * runs right after it.
   */
  protected void processInits(Side side)
  {
    Iterator<IForgeUnit> iterator = registeredUnits.iterator();
    while (iterator.hasNext())
    {
      IForgeUnit unit = iterator.next();
      if (unit != null)
      {
        if (unit.isRegistered())
        {
          unit.onInit();
          if (side == Side.CLIENT)
            unit.onInitClient();
        }
        else
        {
          getLogger().error("Attempt to init NOT REGISTERED unit: {}", unit);
        }
      }
      // Null and not-registered units are removed too, so later phases never initialise the same
      // unit twice.
      iterator.remove();
    }
  }

  public void onPreInit(FMLPreInitializationEvent event)
  {
    registerUnits();
  }

  /**
   * Runs registerUnits again to pick up units that were not ready in pre-init, registers recipes
   * from primaries only, then GUI handlers, and initialises units last, including any registered
   * in this same call.
   */
  public void onInit(FMLInitializationEvent event)
  {
    registerUnits();
    registerRecipes(false);
    registerGuiHandlers();
    processInits(event.getSide());
  }

  /**
   * Primary recipes get a last try before fallbacks, so a fallback is used only for entries whose
   * primary still is not ready; what remains is logged and the unit and recipe queues are cleared,
   * so later calls find nothing left.
   */
  public void onPostInit(FMLPostInitializationEvent event)
  {
    registerUnits();
    registerRecipes(false);
    registerRecipes(true);
    processInits(event.getSide());

    for (IForgeUnit unit : unregisteredUnits)
      getLogger().info(FORMAT_REMAINS_UNREGISTERED, unit);

    for (Map.Entry<CraftingRecipe, CraftingRecipe> entry : craftings.entrySet())
      getLogger().info(FORMAT_REMAINS_UNREGISTERED, entry.getValue() == null ? entry.getKey() : entry.getValue());

    for (SmeltingRecipe recipe : smeltings)
      getLogger().info(FORMAT_REMAINS_UNREGISTERED, recipe);

    unregisteredUnits.clear();
    registeredUnits.clear();
    craftings.clear();
    smeltings.clear();
  }

  public <M extends IMessage, H extends IMessageHandler<M, IMessage>> void registerNetMessageForClient(Class<M> messageClass, H messageHandler)
  {
    // Post-increment: this message takes the current counter value and the next registration gets
    // the one after.
    networkChannel.registerMessage(messageHandler, messageClass, discriminator++, Side.CLIENT);
  }

  public <M extends IMessage, H extends IMessageHandler<M, IMessage>> void registerNetMessageForServer(Class<M> messageClass, H messageHandler)
  {
    networkChannel.registerMessage(messageHandler, messageClass, discriminator++, Side.SERVER);
  }

  public <M extends IMessage, H extends IMessageHandler<M, IMessage>> void registerNetMessageForBothSides(Class<M> messageClass, H messageHandler)
  {
    // Registers the same class and handler twice, consuming two discriminators, one per side.
    registerNetMessageForClient(messageClass, messageHandler);
    registerNetMessageForServer(messageClass, messageHandler);
  }

  public void registerInEventBus(Object object)
  {
    MinecraftForge.EVENT_BUS.register(object);
  }

  public <T extends Entity> void registerRenderingHandler(Class<T> entityClass, IRenderFactory<? super T> renderFactory)
  {
    RenderingRegistry.registerEntityRenderingHandler(entityClass, renderFactory);
  }

  protected void registerRecipes(boolean useFallback)
  {
    registerCraftings(useFallback);
    registerSmeltings();
  }

  /**
   * Registered recipes are removed silently, invalid or null ones are removed and logged, and
   * valid but unready ones stay queued and are logged as skipped.
   */
  protected void registerCraftings(boolean useFallback)
  {
    // Removing through a view of the map drops the whole entry. In the fallback pass an entry with
    // a null fallback is passed over, so post-init names its unready primary.
    Collection<CraftingRecipe> source = useFallback ? craftings.values() : craftings.keySet();
    Iterator<CraftingRecipe> iterator = source.iterator();
    while (iterator.hasNext())
    {
      CraftingRecipe recipe = iterator.next();
      if (recipe == null && useFallback)
        continue;
      if (recipe != null && recipe.isValid())
      {
        if (recipe.isReadyToRegister())
        {
          // Shapeless recipes ignore slot layout, so their params go to the shapeless variant;
          // every other recipe is treated as shaped.
          if (recipe.isShapeless())
            GameRegistry.addShapelessRecipe(recipe.getOutputStack(), recipe.getParams());
          else
            GameRegistry.addShapedRecipe(recipe.getOutputStack(), recipe.getParams());

          iterator.remove();
          continue;
        }
      }
      else
      {
        // In the primary pass a null key also lands here and its entry is removed.
        iterator.remove();
      }

      getLogger().info(FORMAT_SKIPPED, recipe);
    }
  }

  /**
   * Same three outcomes as registerCraftings, without fallbacks: registered or invalid entries
   * leave the list, and unready ones stay and are logged.
   */
  protected void registerSmeltings()
  {
    Iterator<SmeltingRecipe> iterator = smeltings.iterator();
    while (iterator.hasNext())
    {
      SmeltingRecipe recipe = iterator.next();
      if (recipe != null && recipe.isValid())
      {
        if (recipe.isReadyToRegister())
        {
          // The experience granted per smelt comes from the recipe's smelting data.
          GameRegistry.addSmelting(recipe.getInputStack(), recipe.getOutputStack(), recipe.getSmeltingData().getXp());
          iterator.remove();
          continue;
        }
      }
      else
      {
        iterator.remove();
      }

      getLogger().info(FORMAT_SKIPPED, recipe);
    }
  }

  /**
   * Uses the meta and inventory model location derived from the item's own id; a null item does
   * nothing.
   */
  @SideOnly(Side.CLIENT)
  public void registerItemModel(ForgeItem item)
  {
    if (item != null)
      registerItemModel(item, item.getId().getMeta(), item.getId().toModelResLoc_Inventory());
  }

  @SideOnly(Side.CLIENT)
  public void registerItemModel(Item item, int meta, ModelResourceLocation resLoc)
  {
    // A null item or location is ignored rather than passed to the mesher.
    if (item != null && resLoc != null)
      ForgeRendering.getMesher().func_178086_a(item, meta, resLoc);
  }

  /**
   * Registers the variant models with ModelBakery and then binds the mesh definition that picks
   * among them per stack; any null argument skips both steps.
   */
  @SideOnly(Side.CLIENT)
  public void registerItemModel(Item item, ItemMeshDefinition meshDef, ResourceLocation... variants)
  {
    if (item != null && meshDef != null && variants != null)
    {
      ModelBakery.registerItemVariants(item, variants);
      ForgeRendering.getMesher().func_178080_a(item, meshDef);
    }
  }

  /**
   * The entity's simple class name serves both as its registry path under modId and as its entity
   * name; the mod parameter, not the field, is passed to Forge.
   */
  public <T extends Entity> void registerEntity(ForgeMod mod, String modId, Class<T> entityClass, int distance, int updateFrequency, boolean sendsVelocityUpdates)
  {
    String entityName = entityClass.getSimpleName();
    ResourceLocation name = new UnitId(modId, entityName).toResLoc();
    // The entity id comes from the same counter as network discriminators, so registering entities
    // and messages in a different order changes the numbers each receives.
    EntityRegistry.registerModEntity(name, entityClass, entityName, discriminator++, mod, distance, updateFrequency, sendsVelocityUpdates);
  }


}
