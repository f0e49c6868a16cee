/*
 * Checks ForgeEntity, ForgeVec3d, Rotation, Combustion and ForgeTime on small worlds built with
 * new World(boolean), where false gives a server-side world and true a client-side one. One test
 * moves a single cart through positions, motion, interpolation, its bounding box, rotations and a
 * player passenger. The others cover null input, vector arithmetic and fire ticking.
 */
package com.dranonor.minecraft.forge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dranonor.minecraft.forge.entities.ForgeEntity;
import com.dranonor.minecraft.forge.math.Combustion;
import com.dranonor.minecraft.forge.math.ForgeTime;
import com.dranonor.minecraft.forge.math.ForgeVec3d;
import com.dranonor.minecraft.forge.math.Rotation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

import org.junit.Test;

public class EntitiesTest {

    private static void assertVec(double x, double y, double z, ForgeVec3d vec) {
        assertEquals(x, vec.x, 1e-4);
        assertEquals(y, vec.y, 1e-4);
        assertEquals(z, vec.z, 1e-4);
    }

    @Test
    public void entityMovesRotatesAndCarriesPassengers() {
        World world = new World(false);
        ForgeEntity cart = new ForgeEntity(world);
        world.func_72838_d(cart);
        assertTrue(cart.isServerSide());
        assertFalse(cart.isClientSide());
        assertEquals(cart, ForgeEntity.findEntity(world, cart.getId()));

        cart.setAllPositions(new ForgeVec3d(10, 64, 10));
        // A non-zero motion sets field_70133_I; in the next test, adding zero motion leaves it
        // false.
        cart.setMotion(new ForgeVec3d(0.5, 0, -1));
        assertTrue(cart.field_70133_I);
        // The next position is position plus motion: (10, 64, 10) + (0.5, 0, -1) = (10.5, 64, 9).
        assertVec(10.5, 64, 9, cart.getNextPosition());
        cart.setPosition(cart.getNextPosition());
        assertVec(10, 64, 10, cart.getPrevPosition());
        ForgeEntity copy = new ForgeEntity(world);
        ForgeEntity.copyAllPositions(cart, copy);
        assertVec(10, 64, 10, copy.getPrevPosition());
        assertVec(10.5, 64, 9, ForgeEntity.getPosition(copy));
        // A partial tick of 0.5 lands halfway between the previous and current positions, giving
        // (10.25, 64, 9.5).
        assertVec(10.25, 64, 9.5, cart.getPosition(0.5f));
        AxisAlignedBB box = cart.func_174813_aQ();
        // At feet (10.5, 64, 9) the box is 0.6 wide and 1.8 high: its min x is 10.5 - 0.3 = 10.2,
        // its top is 64 + 1.8 = 65.8, and its centre y is 64.9.
        assertEquals(10.2, box.field_72340_a, 1e-6);
        assertEquals(65.8, box.field_72337_e, 1e-6);
        assertVec(10.5, 64.9, 9, cart.getBBCenter());

        cart.setAllRotations(new Rotation(0, 90));
        cart.setRotation(new Rotation(30, 180));
        // Halfway from (0, 90) to (30, 180) gives pitch 15 and yaw 135.
        Rotation half = cart.getRotation(0.5f);
        assertEquals(15f, half.pitch, 1e-4f);
        assertEquals(135f, half.yaw, 1e-4f);

        EntityPlayer rider = new EntityPlayer(world);
        rider.func_184220_m(cart);
        assertEquals(0.6f * 1.8f * 2, cart.getWeight(), 1e-4f);
        assertFalse(cart.hasSwingingPlayerPassenger());
        rider.field_82175_bq = true;
        assertTrue(cart.hasSwingingPlayerPassenger());
    }

    @Test
    public void nullEntitiesAndUnchangedMotionAreHarmless() {
        // The static helpers take null: no entity found, zero motion, id -1, and neither side.
        assertNull(ForgeEntity.findEntity(null, 1));
        assertVec(0, 0, 0, ForgeEntity.getMotion(null));
        assertEquals(-1, ForgeEntity.getId(null));
        assertFalse(ForgeEntity.isServerSide(null) || ForgeEntity.isClientSide(null));
        assertFalse(ForgeEntity.isServerSide(new ForgeEntity(null)) || ForgeEntity.isClientSide(new ForgeEntity(null)));
        ForgeEntity still = new ForgeEntity(new World(true));
        still.addMotion(ForgeVec3d.getZero());
        assertFalse(still.field_70133_I);
        assertTrue(still.isClientSide());
    }

    @Test
    public void vectorArithmeticAndRotation() {
        ForgeVec3d x = new ForgeVec3d(1, 0, 0);
        ForgeVec3d y = new ForgeVec3d(0, 1, 0);
        // mult behaves as the cross product here: x by y gives +z and y by x gives -z.
        assertVec(0, 0, 1, x.mult(y));
        assertVec(0, 0, -1, y.mult(x));
        assertVec(0, 0, 0, ForgeVec3d.getZero().normalize());
        // truncate scales the length-10 vector (0, 6, 8) down to length 5, giving (0, 3, 4).
        assertVec(0, 3, 4, new ForgeVec3d(0, 6, 8).truncate(5));
        assertEquals(90, ForgeVec3d.getAngle(x, y), 1e-6);
        assertVec(0, 0, -1, x.rotateAroundY(90));
        assertVec(1, 0, 0, x.rotateAroundY(90).rotateAroundY(-90));
        assertVec(0, 0, 0, x.divide(0));
        // For each component, the value with the smaller absolute value is kept; on the tie
        // between -3 and 3, the first argument wins.
        assertVec(-3, 2, 0, ForgeVec3d.getMinOfAllByAbs(new ForgeVec3d(-3, 5, 1), new ForgeVec3d(3, 2, 0)));

        Rotation rotation = new ForgeVec3d(1, 1, 0).getRotation();
        assertEquals(45f, rotation.pitch, 1e-4f);
        assertEquals(90f, rotation.yaw, 1e-4f);
        // getRotationWrapped keeps yaw within -180..180: for (0, 0, -1), getRotation gives 180
        // while the wrapped form gives -180.
        assertEquals(-90f, new ForgeVec3d(-1, 0, 0).getRotationWrapped().yaw, 1e-4f);
        assertEquals(180f, new ForgeVec3d(0, 0, -1).getRotation().yaw, 1e-4f);
        assertEquals(-180f, new ForgeVec3d(0, 0, -1).getRotationWrapped().yaw, 1e-4f);
        // (45, 90) + (5, 10) - (0, 100) gives pitch 50 and yaw 0.
        Rotation sum = rotation.add(new Rotation(5, 10)).substract(new Rotation(0, 100));
        assertEquals(50f, sum.pitch, 1e-4f);
        assertEquals(0f, sum.yaw, 1e-4f);
    }

    @Test
    public void combustionCountsFireAndBurningTicks() {
        Combustion combustion = new Combustion();
        combustion.fire();
        // The 40 updates count as 2.0 seconds of burning at 20 ticks per second, the rate also
        // shown by 1200 ticks making one minute.
        for (int tick = 0; tick < 40; tick++)
            combustion.update(tick < 30);
        assertEquals(2.0, combustion.getBurningTime().inSeconds(), 1e-9);
        assertEquals(1.0, combustion.getFireInfluencedTime().inSeconds(), 1e-9);
        combustion.extinguish();
        combustion.update(false);
        assertEquals(0.0, combustion.getBurningTime().inSeconds(), 1e-9);
        assertEquals(1200.0, ForgeTime.fromServerTicks(1200).in(ForgeTime.SERVER_TICKS), 1e-9);
        assertEquals(1.0, ForgeTime.fromServerTicks(1200).inMinutes(), 1e-9);
    }

}
