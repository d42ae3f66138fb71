/*
 * Uses reflection to check that every public int field in R's nested classes has top byte 0x7f,
 * that no id repeats across classes, and that each nested class uses one distinct byte at bits 16
 * to 23.
 */
package com.lorbelix.geography101381;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreAppIdsWithOneTypeBytePerTypeAndNoDuplicates() throws Exception {
        Map<Integer, String> typeOfByte = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> typeBytes = new HashSet<>();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // The unsigned shift leaves only the top byte, so 0x7f030001 gives 0x7f.
                assertTrue(name + " is outside package 0x7f", id >>> 24 == 0x7f);
                assertTrue(name + " repeats an id", ids.add(id));
                // For 0x7f030001 this gives 0x03.
                typeBytes.add(id >> 16 & 0xff);
            }
            // A nested class with no fields also fails here, because its set is empty.
            assertTrue(type.getSimpleName() + " has more than one type byte", typeBytes.size() == 1);
            // put returns the class that held this byte before, so a non-null result means two
            // classes share it.
            String other = typeOfByte.put(typeBytes.iterator().next(), type.getSimpleName());
            assertTrue(type.getSimpleName() + " shares its type byte with " + other, other == null);
        }
        // Each class adds its own key, so this requires exactly eight nested classes.
        assertTrue(typeOfByte.size() == 8);
    }
}
