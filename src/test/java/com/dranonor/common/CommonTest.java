/*
 * Checks CommonMath's rounding, clamping, interpolation and random picks, along with the bounds
 * classes and the Forge bounds presets. It also covers time units and stamps, the string, path and
 * name helpers, and Console's debug switch. Tests that change global state (the default locale,
 * System.out and Console.debugMode) restore it in finally blocks.
 */
package com.dranonor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dranonor.minecraft.forge.ForgeBounds;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;

public class CommonTest {

    @Test
    public void mathRoundsClampsInterpolatesAndPicks() {
        // A negative place count keeps decimals and a positive one rounds to powers of ten: -2
        // gives 1234.57, and 2 gives 1200.
        assertEquals(1234.57, CommonMath.roundTo(1234.567, -2), 1e-9);
        assertEquals(1200, CommonMath.roundTo(1234.567, 2), 1e-9);
        assertEquals(-3, CommonMath.getMinByAbs(-3, 3), 0);
        assertEquals(7f, CommonMath.getMirrored(3f, new FloatBounds(10f, 0f)), 0f);
        assertEquals(10, CommonMath.Range.enclose(12, 10, 0));
        assertEquals(7.5f, CommonMath.Approx.backward(0.25f, 0f, 10f), 0f);
        assertEquals(10f, new FloatBounds(0f, 10f).approximateUp(1.5f), 0f);
        assertEquals(3, (int) new IntBounds(10, 0).approximateUp(0.25f));
        assertEquals(8, (int) new IntBounds(0, 10).approximateDown(0.25f));

        Set<Integer> seen = new HashSet<>();
        // With 200 draws, both 3 and 4 appear and nothing else does, so between takes its ends in
        // either order and both ends are inclusive.
        for (int i = 0; i < 200; i++)
            seen.add(CommonMath.Random.between(4, 3));
        assertEquals(new HashSet<>(Arrays.asList(3, 4)), seen);
        // An empty list gives null rather than throwing; a chance of 0 never succeeds and a chance
        // of 1 always does.
        assertNull(CommonMath.Random.from(Collections.emptyList()));
        assertFalse(CommonMath.Random.result(0f));
        assertTrue(CommonMath.Random.result(1f));
    }

    @Test
    public void boundsAndForgeBounds() {
        IntBounds stack = ForgeBounds.STACK_SIZE.getIntBounds();
        assertTrue(stack.encloses(64) && !stack.encloses(65));
        assertEquals(1, (int) stack.enclose(-5));
        FloatBounds reversed = new FloatBounds(2f, -2f);
        // The bounds were given high first, yet min is -2; NaN lies outside the range.
        assertEquals(-2f, reversed.min, 0f);
        assertFalse(reversed.encloses(Float.NaN));
        float random = reversed.randomBetween();
        assertTrue(random >= -2f && random <= 2f);
        assertEquals(0, (int) ForgeBounds.ORE_DEPOSIT_CHANCE.getIntBounds().max);
        assertEquals(0.75f, ForgeBounds.invertFactor(0.25f), 0f);
        assertEquals(4095, (int) ForgeBounds.BLOCK_ID.getIntBounds().max);
    }

    @Test
    public void timeConvertsUnitsAndStamps() {
        assertEquals(30.0, CommonTime.Time.fromDays(30).inDays(), 1e-9);
        assertEquals(90.0, CommonTime.Time.fromHours(1.5).inMinutes(), 1e-9);
        // 0.0015 seconds comes back as 0.002, so sub-millisecond input does not survive unchanged.
        assertEquals(0.002, CommonTime.Time.fromSeconds(0.0015).inSeconds(), 1e-12);
        assertEquals(1.5, CommonTime.Time.fromMinutes(1).add(CommonTime.Time.fromSeconds(30)).inMinutes(), 1e-9);
        CommonTime.Stamp past = CommonTime.Stamp.at(new Date(0));
        CommonTime.Stamp now = CommonTime.Stamp.now();
        assertTrue(past.distanceTo(now) > 0 && past.compareTo(now) < 0);
        assertTrue(CommonTime.Time.ZERO.leftTo(past).inSeconds() < 0);
        assertEquals(past, CommonTime.Stamp.at(new Date(0)));
    }

    @Test
    public void stringsPathsNamesAndConsole() {
        Locale locale = Locale.getDefault();
        // Under Turkish rules, default-locale casing would turn i into a dotted capital I, but the
        // helpers must still give "Iron" and "iron".
        Locale.setDefault(new Locale("tr"));
        try {
            assertEquals("Iron", CommonString.capitalizeFirstChar("iron"));
            assertEquals("iron", CommonString.decapitalizeFirstChar("Iron"));
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals("Null", CommonString.capitalizeFirstChar(null));
        // Both the pattern and the replacement are literal: "." matches only the dot, and "$1" is
        // copied rather than read as a group.
        assertEquals("a$1.b.c", CommonString.replaceFirst("a.b.c", ".", "$1."));
        assertFalse(CommonString.allCharsAreDigits(""));
        assertTrue(CommonString.allCharsAreDigits("042"));
        assertEquals("a.tar", CommonPath.getFileNameOnly(Paths.get("dir", "a.tar.gz")));
        assertEquals("gz", CommonPath.getFileExtension(Paths.get("a.tar.gz")));
        // A name without a dot has an empty extension; a leading-dot name such as .bashrc has an
        // empty base name.
        assertEquals("", CommonPath.getFileExtension(Paths.get("config", "README")));
        assertEquals("", CommonPath.getFileNameOnly(Paths.get(".bashrc")));
        assertEquals("SmeltingRecipe.MAIN", Names.join("SmeltingRecipe", null, "MAIN"));

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Console.debugMsg("shown %d", 1);
            Console.debugMode = false;
            Console.debugMsg("hidden");
        } finally {
            Console.debugMode = true;
            System.setOut(out);
        }
        assertEquals("shown 1" + System.lineSeparator(), printed.toString());
    }

}
