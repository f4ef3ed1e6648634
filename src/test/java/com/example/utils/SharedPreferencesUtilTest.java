/*
 * Checks that the typed put and get helpers store values in the "iwater" preferences file and
 * return the caller's default for missing keys. It also checks that the SOFT_Config pair uses the
 * "cidconfig" file and returns null for a missing key.
 */
package com.example.utils;

import static com.example.utils.SharedPreferencesUtil.*;
import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesKeptInIwaterWithDefaultsWhenAbsent() {
        putIntExtra(context, "int", 7);
        // 1L << 40 is beyond the int range, so a long stored or read back as an int would fail the
        // check.
        putLongExtra(context, "long", 1L << 40);
        putStringExtra(context, "string", "s");
        putBooleanExtra(context, "boolean", true);
        assertEquals(7, getIntExtra(context, "int", 0));
        assertEquals(1L << 40, getLongExtra(context, "long", 0));
        assertEquals("s", getStringExtra(context, "string", null));
        assertTrue(getBooleanExtra(context, "boolean", false));
        // Exactly four entries shows each put wrote one key to iwater and nothing else.
        assertEquals(4, context.getSharedPreferences("iwater", Context.MODE_PRIVATE).getAll().size());

        assertEquals(-1, getIntExtra(context, "none", -1));
        assertEquals(-2L, getLongExtra(context, "none", -2L));
        assertEquals("d", getStringExtra(context, "none", "d"));
        assertFalse(getBooleanExtra(context, "none", false));
    }

    @Test
    public void softConfigKeptInCidconfigAndNullWhenAbsent() {
        // A key that was never written reads back as null, with no default argument.
        assertNull(rSOFT_Config(context, "key"));
        wSOFT_Config(context, "key", "value");
        // Reading the file directly pins its name, which a round trip through the helpers alone
        // would not.
        assertEquals("value", context.getSharedPreferences("cidconfig", Context.MODE_PRIVATE).getString("key", null));
        assertEquals("value", rSOFT_Config(context, "key"));
    }
}
