/*
 * Builds MainActivity through its full lifecycle under Robolectric and checks three things: the
 * manifest gives it the splash theme, its live theme resolves the same window background as a
 * fresh AppTheme, and its title is the app name.
 */
package com.symebex.calculatorapp;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void hostLaunchesSplashThenRunsUnderAppTheme() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertEquals(R.style.Theme_App_SplashScreen, activity.getPackageManager()
        .getActivityInfo(activity.getComponentName(), 0).theme);
    // The reference theme is built on its own so the two can be compared by a resolved attribute
    // rather than by object identity.
    Resources.Theme appTheme = activity.getResources().newTheme();
    appTheme.applyStyle(R.style.AppTheme, true);
    assertEquals(windowBackground(appTheme), windowBackground(activity.getTheme()));
    assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
  }

  private static int windowBackground(Resources.Theme theme) {
    TypedValue value = new TypedValue();
    // With reference resolution off, data holds the raw value or the referenced resource id, read
    // the same way on both sides.
    theme.resolveAttribute(android.R.attr.windowBackground, value, false);
    return value.data;
  }
}
