package com.intellij.W;

import static org.junit.jupiter.api.Assertions.*;

import com.intellij.W.W.Log;
import com.intellij.W.d.d_2;
import org.junit.jupiter.api.Test;

class SharedSlotsTest {
    @Test
    void slotsKeepTheCallersArrays() {
        assertNotNull(Log.FACTORY);
        int[] values = {1, 2, 3};
        Log.W(values);
        values[0] = 7;
        assertEquals(7, Log.W()[0]);
        // The exception's slot is filled at class load.
        assertEquals(1, d_2.W().length);
        String[] strings = {"a"};
        d_2.W(strings);
        assertSame(strings, d_2.W());
    }
}
