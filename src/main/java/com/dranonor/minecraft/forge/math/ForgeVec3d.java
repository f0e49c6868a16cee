/*
 * An immutable three-component double vector with arithmetic, length, distance, rotation and
 * comparison helpers. Most instance methods delegate to a static twin, and the static methods
 * build a new vector. Nearly every static method treats a null vector as the zero vector or
 * returns zero instead of throwing. It converts from Vec3d and BlockPos, back to Vec3d, and to and
 * from a Netty ByteBuf as three doubles in x, y, z order. Rotation angles go through ForgeMath's
 * trig and arcTan helpers.
 */
package com.dranonor.minecraft.forge.math;

import com.dranonor.common.CommonMath;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;

/**
 * The coordinates are final, so no method changes a vector; callers must use the returned result.
 */
public class ForgeVec3d
{
    public final double x;
    public final double y;
    public final double z;

    // creating and converting methods
    public ForgeVec3d(double x, double y, double z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public ForgeVec3d(Vec3d vec3) {
        // A null Vec3d yields the origin; otherwise its three coordinate fields are copied in
        // order.
        this((vec3 != null) ? vec3.field_72450_a : 0,
             (vec3 != null) ? vec3.field_72448_b : 0,
             (vec3 != null) ? vec3.field_72449_c : 0);
    }

    public ForgeVec3d(BlockPos pos) {
        // The block position's three int coordinates are widened to double, and a null position
        // gives the origin.
        this((pos != null) ? pos.func_177958_n() : 0,
             (pos != null) ? pos.func_177956_o() : 0,
             (pos != null) ? pos.func_177952_p() : 0);
    }

    // static constructors methods
    public static ForgeVec3d getZero() {
        return new ForgeVec3d(0,0,0);
    }

    // arithmetic methods
    public static ForgeVec3d getDifference(ForgeVec3d vecA, ForgeVec3d vecB)
    {
        // A null on either side counts as the origin, so getDifference(null, b) returns b
        // inverted.
        if (vecA == null) vecA = ForgeVec3d.getZero();
        if (vecB == null) vecB = ForgeVec3d.getZero();

        return new ForgeVec3d(vecA.x - vecB.x,
                              vecA.y - vecB.y,
                              vecA.z - vecB.z);
    }

    public static ForgeVec3d getMult(ForgeVec3d vecA, ForgeVec3d vecB)
    {
        // Cross product, with a null operand giving zero. For example, (1,0,0) × (0,1,0): x = 0·0
        // − 0·1 = 0, y = 0·0 − 1·0 = 0, z = 1·1 − 0·0 = 1, giving (0,0,1).
        if (vecA == null || vecB == null)
            return ForgeVec3d.getZero();
        else
            return new ForgeVec3d(vecA.y * vecB.z - vecA.z * vecB.y,
                                  vecA.z * vecB.x - vecA.x * vecB.z,
                                  vecA.x * vecB.y - vecA.y * vecB.x);
    }

    public static ForgeVec3d getNormalized(ForgeVec3d vec)
    {
        double length = getLength(vec);
        // Below CommonMath.ALMOST_ZERO the zero vector is returned instead of dividing by a
        // near-zero length. For example, (3,0,4) has length 5 and becomes (0.6,0,0.8).
        return (length >= CommonMath.ALMOST_ZERO)
                ? new ForgeVec3d((vec.x / length), (vec.y / length), (vec.z / length))
                : ForgeVec3d.getZero();
    }

    public static ForgeVec3d getSum(ForgeVec3d vecA, ForgeVec3d vecB)
    {
        if (vecA == null) vecA = ForgeVec3d.getZero();
        if (vecB == null) vecB = ForgeVec3d.getZero();

        return new ForgeVec3d(vecA.x + vecB.x,
                              vecA.y + vecB.y,
                              vecA.z + vecB.z);
    }

    public static double getScalarMult(ForgeVec3d vecA, ForgeVec3d vecB)
    {
        // Dot product, with a null operand giving 0; for example, (1,2,3)·(4,5,6) = 4 + 10 + 18 =
        // 32.
        return (vecA == null || vecB == null)
                ? 0 : (vecA.x * vecB.x) + (vecA.y * vecB.y) + (vecA.z * vecB.z);
    }

    public static double getAngle(ForgeVec3d vecA, ForgeVec3d vecB)
    {
        // Takes acos of the raw dot product without dividing by the lengths, so the result is the
        // angle only for unit vectors. Math.acos returns NaN when the product falls outside -1 to
        // 1.
        return CommonMath.getDegrees(Math.acos(ForgeVec3d.getScalarMult(vecA, vecB)));
    }

    public static ForgeVec3d getApprox(float factor, ForgeVec3d vecA, ForgeVec3d vecB)
    {
        if (vecA == null) vecA = ForgeVec3d.getZero();
        if (vecB == null) vecB = ForgeVec3d.getZero();

        // Each axis is approximated on its own through CommonMath.Approx.straight after narrowing
        // to float, so the result carries float precision.
        float x = CommonMath.Approx.straight(factor, (float) vecA.x, (float) vecB.x);
        float y = CommonMath.Approx.straight(factor, (float) vecA.y, (float) vecB.y);
        float z = CommonMath.Approx.straight(factor, (float) vecA.z, (float) vecB.z);

        return new ForgeVec3d(x,y,z);
    }

    public ForgeVec3d approximate(float factor, ForgeVec3d vec) {
        return ForgeVec3d.getApprox(factor, this, vec);
    }

    // relate to length methods
    public static double getLength(ForgeVec3d vec) {
        // Euclidean length, with 0 for null.
        return (vec != null) ? Math.sqrt(vec.x * vec.x + vec.y * vec.y + vec.z * vec.z) : 0;
    }

    public double getLength() {
        return ForgeVec3d.getLength(this);
    }

    public static ForgeVec3d setLength(ForgeVec3d vec, double length) {
        // A null or zero vector gives zero instead of dividing by its length. For example, (0,3,4)
        // set to length 10 has factor 10/5 = 2 and gives (0,6,8).
        if (vec == null || vec.isZero()) {
            return ForgeVec3d.getZero();
        } else {
            double factor = length / vec.getLength();
            return vec.scale(factor);
        }
    }

    public ForgeVec3d resize(double length) {
        return ForgeVec3d.setLength(this, length);
    }

    public ForgeVec3d truncate(double length) {
        // Only vectors longer than the limit are rescaled. Otherwise this same instance is
        // returned, which is fine because vectors are immutable.
        return (getLength() > length) ? ForgeVec3d.setLength(this, length) : this;
    }

    public ForgeVec3d expand(double length) {
        // The mirror of truncate: only shorter vectors grow to the given length, so a zero vector,
        // which setLength cannot scale, stays zero.
        return (getLength() < length) ? ForgeVec3d.setLength(this, length) : this;
    }

    // relate to zero methods
    public boolean isZero() {
        return !notZero();
    }

    public boolean notZero() {
        // Counts as non-zero when any component passes CommonMath.notZero, so the tolerance is
        // CommonMath's.
        return CommonMath.notZero(x)
            || CommonMath.notZero(y)
            || CommonMath.notZero(z);
    }

    // utilities methods
    public ForgeVec3d add(ForgeVec3d vec) {
        return ForgeVec3d.getSum(this, vec);
    }

    public ForgeVec3d add(double scalar) {
        // Adds the scalar to every component, which shifts the point diagonally rather than
        // lengthening the vector.
        return new ForgeVec3d(x + scalar, y + scalar, z + scalar);
    }

    public ForgeVec3d subtract(ForgeVec3d vec) {
        return ForgeVec3d.getDifference(this, vec);
    }

    public ForgeVec3d subtract(double scalar) {
        return new ForgeVec3d(x - scalar, y - scalar, z - scalar);
    }

    public ForgeVec3d move(double dx, double dy, double dz) {
        return new ForgeVec3d(x + dx, y + dy, z + dz);
    }

    public static ForgeVec3d getScaled(ForgeVec3d vec, double scale) {
        return (vec != null)
                ? new ForgeVec3d(vec.x * scale, vec.y * scale, vec.z * scale)
                : ForgeVec3d.getZero();
    }

    public ForgeVec3d scale(double scale) {
        return ForgeVec3d.getScaled(this, scale);
    }

    public static ForgeVec3d getInverted(ForgeVec3d vec) {
        return (vec != null)
                ? new ForgeVec3d(-vec.x, -vec.y, -vec.z)
                : ForgeVec3d.getZero();
    }

    public ForgeVec3d invert() {
        return ForgeVec3d.getInverted(this);
    }

    public static ForgeVec3d getDivided(ForgeVec3d vec, double divider) {
        // A divider that CommonMath treats as zero gives the zero vector instead of infinities.
        return (vec != null && CommonMath.notZero(divider))
                ? new ForgeVec3d((vec.x / divider), (vec.y / divider), (vec.z / divider))
                : ForgeVec3d.getZero();
    }

    public ForgeVec3d divide(double divider) {
        return ForgeVec3d.getDivided(this, divider);
    }

    // relate to distance methods
    public static double getDistance(ForgeVec3d vecA, ForgeVec3d vecB) {
        // The length of the difference, so a null argument measures from the origin.
        return ForgeVec3d.getDifference(vecA, vecB).getLength();
    }

    public double getDistance(ForgeVec3d vec) {
        return getDistance(this, vec);
    }

    // relate to rotation methods
    public float getPitch() {
        // Pitch comes from the vertical component against the vector's length in the x-z plane.
        double length = Math.sqrt(x * x + z * z);
        return ForgeMath.arcTan(y, length);
    }

    public float getYaw() {
        // Yaw uses only the horizontal components, passed as x then z.
        return ForgeMath.arcTan(x, z);
    }

    public static Rotation getRotation(ForgeVec3d vec)
    {
        // A null vector maps to Rotation.ZERO instead of throwing.
        if (vec == null) return Rotation.ZERO;

        float pitch = vec.getPitch();
        float yaw   = vec.getYaw();

        return new Rotation(pitch, yaw);
    }

    public static Rotation getRotationWrapped(ForgeVec3d vec)
    {
        if (vec == null) return Rotation.ZERO;

        // The same angles as getRotation, each passed through MathHelper.func_76142_g before the
        // Rotation is built.
        float pitch = MathHelper.func_76142_g(vec.getPitch());
        float yaw   = MathHelper.func_76142_g(vec.getYaw());

        return new Rotation(pitch, yaw);
    }

    public Rotation getRotation() {
        return ForgeVec3d.getRotation(this);
    }

    public Rotation getRotationWrapped() {
        return ForgeVec3d.getRotationWrapped(this);
    }
    
    // relate to comparison methods
    public static ForgeVec3d getMaxOfAll(ForgeVec3d vecA, ForgeVec3d vecB)
    {
        if (vecA == null) vecA = ForgeVec3d.getZero();
        if (vecB == null) vecB = ForgeVec3d.getZero();

        // The maximum is taken per component, not by length, so the result can match neither
        // input.
        return new ForgeVec3d(Math.max(vecA.x, vecB.x),
                              Math.max(vecA.y, vecB.y),
                              Math.max(vecA.z, vecB.z));
    }

    public static ForgeVec3d getMinOfAllByAbs(ForgeVec3d vecA, ForgeVec3d vecB)
    {
        if (vecA == null) vecA = ForgeVec3d.getZero();
        if (vecB == null) vecB = ForgeVec3d.getZero();

        // Each component is chosen separately by CommonMath.getMinByAbs.
        return new ForgeVec3d(CommonMath.getMinByAbs(vecA.x, vecB.x),
                CommonMath.getMinByAbs(vecA.y, vecB.y),
                CommonMath.getMinByAbs(vecA.z, vecB.z));
    }

    // rotation methods
    public static ForgeVec3d getRotatedAroundX(ForgeVec3d vec, float degrees)
    {
        if (vec != null) {
            // The x component is kept and y and z are mixed by the angle's cosine and sine. For an
            // angle with cosine 0 and sine 1, (0,1,0) becomes (0,0,-1).
            float cosA = ForgeMath.cos(degrees);
            float sinA = ForgeMath.sin(degrees);

            return new ForgeVec3d(vec.x,
                                  (vec.y * cosA) + (vec.z * sinA),
                                  (vec.z * cosA) - (vec.y * sinA));
        } else return ForgeVec3d.getZero();
    }

    public ForgeVec3d rotateAroundX(float degrees) {
        return ForgeVec3d.getRotatedAroundX(this, degrees);
    }

    public static ForgeVec3d getRotatedAroundY(ForgeVec3d vec, float degrees)
    {
        if (vec != null) {
            float cosA = ForgeMath.cos(degrees);
            float sinA = ForgeMath.sin(degrees);

            // The y component is kept and x and z are mixed in the same pattern as the X rotation.
            return new ForgeVec3d((vec.x * cosA) + (vec.z * sinA),
                                  vec.y,
                                  (vec.z * cosA) - (vec.x * sinA));
        } else return ForgeVec3d.getZero();
    }

    public ForgeVec3d rotateAroundY(float degrees) {
        return ForgeVec3d.getRotatedAroundY(this, degrees);
    }

    public static ForgeVec3d getRotatedAroundZ(ForgeVec3d vec, float degrees)
    {
        if (vec != null) {
            float cosA = ForgeMath.cos(degrees);
            float sinA = ForgeMath.sin(degrees);

            // The z component is kept and x and y are mixed with the same sign pattern.
            return new ForgeVec3d((vec.x * cosA) + (vec.y * sinA),
                                  (vec.y * cosA) - (vec.x * sinA),
                                  vec.z);
        } else return ForgeVec3d.getZero();
    }

    public ForgeVec3d rotateAroundZ(float degrees) {
        return ForgeVec3d.getRotatedAroundZ(this, degrees);
    }

    // vectors specific methods
    public ForgeVec3d mult(ForgeVec3d vec) {
        return ForgeVec3d.getMult(this, vec);
    }

    public ForgeVec3d normalize() {
        return ForgeVec3d.getNormalized(this);
    }

    @Override
    public boolean equals(Object obj)
    {
        // Compares exact double values with no tolerance; any other type falls back to
        // Object.equals.
        if (obj instanceof ForgeVec3d) {
            ForgeVec3d vec = (ForgeVec3d) obj;

            return (vec.x == x)
                && (vec.y == y)
                && (vec.z == z);
        } else return super.equals(obj);
    }

    public boolean notEqual(ForgeVec3d vec) {
        return !this.equals(vec);
    }

    // message buffer transmitting methods
    public static ForgeVec3d readFromByteBuf(ByteBuf buf) {
        // Java evaluates arguments left to right, so the doubles are read as x, y, z, which
        // matches the order writeToByteBuf uses.
        return new ForgeVec3d(buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    public static void writeToByteBuf(ForgeVec3d vec, ByteBuf buf) {
        // Writes three 8-byte doubles, 24 bytes in total. The vector must be non-null, because it
        // is not replaced with zero here.
        buf.writeDouble(vec.x);
        buf.writeDouble(vec.y);
        buf.writeDouble(vec.z);
    }

    // getting and setting methods
    public Vec3d toVec3() {
        return new Vec3d(x, y, z);
    }

    @Override
    public String toString() {
        return "Vec3d (x=" + x + ", y=" + y + ", z=" + z + ")";
    }
    
}
