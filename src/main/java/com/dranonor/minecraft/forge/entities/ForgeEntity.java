/*
 * Wraps reads and writes of an Entity's current, previous and last-tick positions, motion,
 * rotation and bounding box in static helpers that tolerate null, and pairs almost every helper
 * with an instance method that passes this. Getters return ForgeVec3d.getZero(), Rotation.ZERO, 0
 * or -1 for a null entity, and setters do nothing when the entity or the value is null. The
 * setters chain together: setPosition first pushes the current position into the previous and
 * last-tick fields through setPrevPosition, and setRotation pushes the current rotation into the
 * previous one. setAllPositions and setAllRotations write every copy at once. Bounding boxes are
 * rebuilt from the position, spanning field_70130_N across x and z and field_70131_O upward in y.
 * The class itself is an Entity whose three overridden hooks are empty.
 */
package com.dranonor.minecraft.forge.entities;

import com.dranonor.common.CommonMath;
import com.dranonor.minecraft.forge.ForgeWorld;
import com.dranonor.minecraft.forge.math.ForgeVec3d;
import com.dranonor.minecraft.forge.math.Rotation;

import java.util.ArrayList;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

@SuppressWarnings({"WeakerAccess", "unused"})
public class ForgeEntity extends Entity
{
    public ForgeEntity(World world)
    {
        super(world);
    }

    // Empty override, so this entity adds nothing at this hook.
    @Override
    protected void func_70088_a()
    {
    }

    // The compound is ignored, so no state of this entity is restored from it.
    @Override
    protected void func_70037_a(NBTTagCompound compound) //read
    {
    }

    // Nothing is written into the compound, so no state of this entity is saved.
    @Override
    protected void func_70014_b(NBTTagCompound compound) //write
    {
    }


    // Pairs the six box fields by axis (field_72340_a with field_72336_d, and so on) and combines
    // each pair with CommonMath.getAverage; a null box yields the zero vector instead of throwing.
    public static ForgeVec3d getBBCenter(AxisAlignedBB boundingBox)
    {
        if(boundingBox != null)
            return new ForgeVec3d(
                CommonMath.getAverage(boundingBox.field_72340_a, boundingBox.field_72336_d),
                CommonMath.getAverage(boundingBox.field_72338_b, boundingBox.field_72337_e),
                CommonMath.getAverage(boundingBox.field_72339_c, boundingBox.field_72334_f));
        else
            return ForgeVec3d.getZero();
    }

    // Uses a box rebuilt from the current position and size, not the box stored on the entity, so
    // a box set through setBB is not reflected here.
    public ForgeVec3d getBBCenter()
    {
        return getBBCenter(getBB());
    }


    // The center comes from a box rebuilt at the entity's position, so it depends on field_70130_N
    // and field_70131_O rather than on any box assigned directly.
    public static ForgeVec3d getCenterPosition(Entity entity)
    {
        return getBBCenter(getBB(entity));
    }

    // Places the box at the position blended for partialTicks, which gives a center that lies
    // between ticks.
    public static ForgeVec3d getCenterPosition(Entity entity, float partialTicks)
    {
        return getBBCenter(getBB(entity, getPosition(entity, partialTicks)));
    }


    // A null world gives null; otherwise the lookup result is returned as is and may itself be
    // null for an unknown id.
    public static Entity findEntity(World world, int entityID)
    {
        return world != null ? world.func_73045_a(entityID) : null;
    }


    public static void setCollisionReduction(Entity entity, float collisionReduction)
    {
        if(entity != null) entity.field_70144_Y = collisionReduction;
    }


    public static ForgeVec3d getMotion(Entity entity)
    {
        return entity != null ? new ForgeVec3d(entity.field_70159_w, entity.field_70181_x, entity.field_70179_y)
                              : ForgeVec3d.getZero();
    }

    public ForgeVec3d getMotion()
    {
        return getMotion(this);
    }


    // The comparison runs before the write, so field_70133_I is raised only when the motion really
    // changes; it is never cleared here, and a null motion is ignored rather than treated as zero.
    public static void setMotion(Entity entity, ForgeVec3d motion)
    {
        if(entity != null && motion != null)
        {
            //mark motion changed only if the new motion differs
            boolean isMoved = getMotion(entity).notEqual(motion);
            //apply the move and set changed
            entity.field_70159_w = motion.x;
            entity.field_70181_x = motion.y;
            entity.field_70179_y = motion.z;
            if(isMoved) entity.field_70133_I = true;
        }
    }

    public void setMotion(ForgeVec3d motion)
    {
        setMotion(this, motion);
    }


    // Goes through setMotion, so the changed flag is raised only when the sum differs from the
    // current motion.
    public static void addMotion(Entity entity, ForgeVec3d motion)
    {
        if(entity != null && motion != null)
            setMotion(entity, getMotion(entity).add(motion));
    }

    public void addMotion(ForgeVec3d motion)
    {
        addMotion(this, motion);
    }


    // The order matters: setPosition first overwrites toEntity's previous and last-tick fields
    // with toEntity's old position, then setPrevPosition replaces both with whichEntity's previous
    // position, so toEntity's last-tick ends equal to whichEntity's previous position, not
    // whichEntity's last-tick.
    public static void copyAllPositions(Entity whichEntity, Entity toEntity)
    {
        if(whichEntity != null && toEntity != null)
        {
            setPosition(toEntity, getPosition(whichEntity));
            setPrevPosition(toEntity, getPrevPosition(whichEntity));
        }
    }


    public static ForgeVec3d getPosition(Entity entity)
    {
        return entity != null ? new ForgeVec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v)
                              : ForgeVec3d.getZero();
    }

    // Hands ForgeVec3d.getApprox the last-tick position first and the current one second; for a
    // null entity both are zero.
    public static ForgeVec3d getPosition(Entity entity, float partialTicks)
    {
        return ForgeVec3d.getApprox(partialTicks,
                getLastTickPosition(entity),
                getPosition(entity));
    }

    public ForgeVec3d getPositionVec()
    {
        return getPosition(this);
    }

    public ForgeVec3d getPosition(float partialTicks)
    {
        return getPosition(this, partialTicks);
    }


    // The constructor order matches setPrevRotation: the first argument comes back out as
    // rotation.pitch and the second as rotation.yaw.
    public static Rotation getPrevRotation(Entity entity)
    {
        return entity != null ? new Rotation(entity.field_70127_C, entity.field_70126_B)
                              : Rotation.ZERO;
    }

    public static Rotation getRotation(Entity entity)
    {
        return entity != null ? new Rotation(entity.field_70125_A, entity.field_70177_z)
                              : Rotation.ZERO;
    }

    // Blends from the previous rotation toward the current one with Rotation.approx.
    public static Rotation getRotation(Entity entity, float partialTicks)
    {
        return getPrevRotation(entity).approx(partialTicks, getRotation(entity));
    }

    public Rotation getRotation(float partialTicks)
    {
        return getRotation(this, partialTicks);
    }

    public Rotation getPrevRotation()
    {
        return getPrevRotation(this);
    }

    public Rotation getRotation()
    {
        return getRotation(this);
    }


    // These fields are separate from the ones getPrevPosition reads, although setPrevPosition
    // writes both sets to the same value.
    public static ForgeVec3d getLastTickPosition(Entity entity)
    {
        return entity != null ? new ForgeVec3d(entity.field_70142_S, entity.field_70137_T, entity.field_70136_U)
                              : ForgeVec3d.getZero();
    }

    public ForgeVec3d getLastTickPosition()
    {
        return getLastTickPosition(this);
    }


    public static ForgeVec3d getPrevPosition(Entity entity)
    {
        return entity != null ? new ForgeVec3d(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s)
                              : ForgeVec3d.getZero();
    }

    public ForgeVec3d getPrevPosition()
    {
        return getPrevPosition(this);
    }


    // A one-step prediction that simply adds motion to position, with no check of the
    // surroundings.
    public static ForgeVec3d getNextPosition(Entity entity)
    {
        return entity != null ? getPosition(entity).add(getMotion(entity)) : ForgeVec3d.getZero();
    }

    public ForgeVec3d getNextPosition()
    {
        return getNextPosition(this);
    }


    // setPrevPosition runs before the null check, so a null position still overwrites the previous
    // and last-tick fields with the current position while the current one stays unchanged.
    public static void setPosition(Entity entity, ForgeVec3d position)
    {
        //set previous position to the current one
        setPrevPosition(entity, getPosition(entity));
        //prior to changing
        if(entity != null && position != null)
            entity.func_70107_b(position.x, position.y, position.z);
    }

    // Writes only the three fields getPosition reads; previous, last-tick and the box are left
    // alone, so call updateBB afterwards if the box must follow.
    public static void setPosition_NoBB(Entity entity, ForgeVec3d position)
    {
        if(entity != null && position != null)
        {
            entity.field_70165_t = position.x;
            entity.field_70163_u = position.y;
            entity.field_70161_v = position.z;
        }
    }

    public static void setLastTickPosition(Entity entity, ForgeVec3d position)
    {
        if(entity != null && position != null)
        {
            entity.field_70142_S = position.x;
            entity.field_70137_T = position.y;
            entity.field_70136_U = position.z;
        }
    }

    public void setLastTickPosition(ForgeVec3d position)
    {
        setLastTickPosition(this, position);
    }


    // After this call, the last-tick and previous fields both hold the given position.
    public static void setPrevPosition(Entity entity, ForgeVec3d position)
    {
        //set last tick position to prev position
        setLastTickPosition(entity, position);

        if(entity != null && position != null)
        {
            entity.field_70169_q = position.x;
            entity.field_70167_r = position.y;
            entity.field_70166_s = position.z;
        }
    }

    public void setPrevPosition(ForgeVec3d position)
    {
        setPrevPosition(this, position);
    }

    public void setPosition(ForgeVec3d position)
    {
        setPosition(this, position);
    }


    public static void setPrevRotation(Entity entity, Rotation rotation)
    {
        if(entity != null && rotation != null)
        {
            entity.field_70127_C = rotation.pitch;
            entity.field_70126_B = rotation.yaw;
        }
    }

    public void setPrevRotation(Rotation rotation)
    {
        setPrevRotation(this, rotation);
    }


    // As in setPosition, the previous rotation is overwritten even when the new rotation is null.
    public static void setRotation(Entity entity, Rotation rotation)
    {
        //set previous rotation to the current one
        setPrevRotation(entity, getRotation(entity));
        //prior to setting real one
        if(entity != null && rotation != null)
        {
            entity.field_70125_A = rotation.pitch;
            entity.field_70177_z = rotation.yaw;
        }
    }

    public void setRotation(Rotation rotation)
    {
        setRotation(this, rotation);
    }


    // All three copies are written first, so the copy step inside setPosition writes the same
    // values again and the entity shows no movement between ticks.
    public static void setAllPositions(Entity entity, ForgeVec3d position)
    {
        if(entity != null && position != null)
        {
            entity.field_70169_q = entity.field_70165_t = entity.field_70142_S = position.x;
            entity.field_70167_r = entity.field_70163_u = entity.field_70137_T = position.y;
            entity.field_70166_s = entity.field_70161_v = entity.field_70136_U = position.z;
            setPosition(entity, position);
        }
    }

    public void setAllPositions(ForgeVec3d position)
    {
        setAllPositions(this, position);
    }


    // Previous and current rotation become equal, so the rotation does not change between ticks.
    public static void setAllRotations(Entity entity, Rotation rotation)
    {
        if(entity != null && rotation != null)
        {
            entity.field_70127_C = entity.field_70125_A = rotation.pitch;
            entity.field_70126_B = entity.field_70177_z = rotation.yaw;
        }
    }

    public void setAllRotations(Rotation rotation)
    {
        setAllRotations(this, rotation);
    }


    // Product of field_70130_N and field_70131_O, for example 0.6 * 1.8 = 1.08; a null entity
    // counts as 0.
    public static float getSize(Entity entity)
    {
        return entity != null ? entity.field_70130_N * entity.field_70131_O : 0;
    }

    public static int getId(Entity entity)
    {
        return entity != null ? entity.func_145782_y() : -1;
    }
    public int getId()
    {
        return getId(this);
    }


    public float getSize()
    {
        return getSize(this);
    }


    // Sums the entity's own size, each direct passenger's size (not the passengers of those
    // passengers) and the size of the func_184187_bx result, which adds 0 when that result is
    // null. For example, a 1.08 entity carrying two 1.08 passengers weighs 3.24.
    public static float getWeight(Entity entity)
    {
        if(entity != null)
        {
            float passengersSize = 0;
            for(Entity passenger: entity.func_184188_bt())
                passengersSize += getSize(passenger);
            return getSize(entity) + passengersSize + getSize(entity.func_184187_bx());
        }
        else
            return 0;
    }

    public float getWeight()
    {
        return getWeight(this);
    }


    // Rebuilds the box at the current position through getBB and applies it with func_174826_a.
    public static void updateBB(Entity entity)
    {
        if(entity != null)
            entity.func_174826_a(getBB(entity, getPosition(entity)));
    }


    // The box is centered on the position in x and z and rises from position.y. For example,
    // position (10, 64, 10) with field_70130_N 0.6 and field_70131_O 1.8 gives (9.7, 64, 9.7) to
    // (10.3, 65.8, 10.3); bad input yields a zero-size box at the origin.
    public static AxisAlignedBB getBB(Entity entity, ForgeVec3d position)
    {
        if(entity != null && position != null)
        {
            final double sizeHalf = entity.field_70130_N / 2.0D;
            return new AxisAlignedBB(
                position.x - sizeHalf, position.y,                     position.z - sizeHalf,
                position.x + sizeHalf, position.y + entity.field_70131_O, position.z + sizeHalf);
        }
        else //zero AA BB
            return new AxisAlignedBB(0, 0, 0, 0, 0, 0);
    }

    public static AxisAlignedBB getBB(Entity entity)
    {
        return getBB(entity, getPosition(entity));
    }

    public AxisAlignedBB getBB(ForgeVec3d position)
    {
        return getBB(this, position);
    }

    public AxisAlignedBB getBB()
    {
        return getBB(this, getPositionVec());
    }


    public void updateBB()
    {
        updateBB(this);
    }


    // Uses setMotion, so the changed flag is raised only if the entity was moving.
    public static void stopMoving(Entity entity)
    {
        if(entity != null)
            setMotion(entity, ForgeVec3d.getZero());
    }

    public void stopMoving()
    {
        stopMoving(this);
    }


    // A null entity is neither server nor client side, because both checks return false for it.
    public static boolean isServerSide(Entity entity)
    {
        if(entity != null)
            return ForgeWorld.isServerSide(entity.field_70170_p);
        else
            return false;
    }

    public boolean isServerSide()
    {
        return isServerSide(this);
    }


    public static boolean isClientSide(Entity entity)
    {
        if(entity != null)
            return ForgeWorld.isClientSide(entity.field_70170_p);
        else
            return false;
    }

    public boolean isClientSide()
    {
        return isClientSide(this);
    }


    // Copies the world's result into a new list, so the caller can modify it freely; with no world
    // (field_70170_p null) the list is empty.
    public ArrayList<Entity> getEntitiesWithinAABB(AxisAlignedBB aaBB)
    {
        if(this.field_70170_p != null)
            return new ArrayList<>(this.field_70170_p.func_72839_b(this, aaBB));
        else
            return new ArrayList<>();
    }


    // The corners are passed as given, and the box is not tied to the position, so a later
    // updateBB replaces it.
    public static void setBB(Entity entity, ForgeVec3d minPos, ForgeVec3d maxPos)
    {
        if(entity != null && minPos != null && maxPos != null)
            entity.func_174826_a(new AxisAlignedBB(
                    minPos.x, minPos.y, minPos.z,
                    maxPos.x, maxPos.y, maxPos.z));
    }

    public void setBB(ForgeVec3d minPos, ForgeVec3d maxPos)
    {
        setBB(this, minPos, maxPos);
    }


    // Checks only direct passengers and returns on the first EntityPlayer whose field_82175_bq is
    // true.
    public static boolean hasSwingingPlayerPassenger(Entity entity)
    {
        if(entity != null)
            for(Entity passenger: entity.func_184188_bt())
                if((passenger instanceof EntityPlayer) && ((EntityPlayer) passenger).field_82175_bq)
                    return true;
        return false;
    }

    public boolean hasSwingingPlayerPassenger()
    {
        return hasSwingingPlayerPassenger(this);
    }
}
