/*
 * Uses reflection to walk every nested class of R and checks that each id maps back to its own
 * type, entry name and application package. Each id is then loaded with the accessor for its type,
 * and any type without a matching case fails the test. A second test compares the installed
 * package's version code and name with the BuildConfig values.
 */
package com.symebex.calculatorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.util.TypedValue;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  @Test
  public void everyIdInRResolvesToItsResourceAndLoads() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        String where = type.getSimpleName() + "." + field.getName();
        assertEquals(where, type.getSimpleName(), res.getResourceTypeName(id));
        // R field names use underscores where resource names have dots, so a style such as
        // Theme.App.SplashScreen only matches its field Theme_App_SplashScreen after this
        // replacement.
        assertEquals(where, field.getName(), res.getResourceEntryName(id).replace('.', '_'));
        assertEquals(where, BuildConfig.APPLICATION_ID, res.getResourcePackageName(id));
        switch (type.getSimpleName()) {
          case "string":
            assertFalse(where, res.getString(id).isEmpty());
            break;
          case "color":
            // There is no assertion here: a missing id or an id of the wrong type throws, which
            // fails the test.
            res.getColor(id, null);
            break;
          case "integer":
            res.getInteger(id);
            break;
          case "drawable":
          case "mipmap":
            assertNotNull(where, res.getDrawable(id, null));
            break;
          case "raw":
            try (InputStream in = res.openRawResource(id)) {
              assertNotNull(where, in);
            }
            break;
          case "style":
            Resources.Theme theme = res.newTheme();
            theme.applyStyle(id, true);
            TypedValue value = new TypedValue();
            // Every style must resolve colorPrimary, following references, to the same value as
            // the colorPrimary color resource, so a new style has to define or inherit it.
            assertTrue(where, theme.resolveAttribute(android.R.attr.colorPrimary, value, true));
            assertEquals(where, res.getColor(R.color.colorPrimary, null), value.data);
            break;
          default:
            // A new resource type in R fails here until it gets its own case.
            throw new AssertionError("no check for " + where);
        }
      }
    }
  }

  @Test
  public void installedPackageHasBuildConfigIdAndVersion() throws Exception {
    PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
        .getPackageInfo(BuildConfig.APPLICATION_ID, 0);
    // The int VERSION_CODE widens to long to match getLongVersionCode.
    assertEquals(BuildConfig.VERSION_CODE, info.getLongVersionCode());
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
  }
}
