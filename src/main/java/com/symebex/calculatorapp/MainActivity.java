package com.symebex.calculatorapp;

import android.app.Activity;
import android.os.Bundle;

/** The launcher activity: it starts under the splash theme, then runs under the app's theme. */
public class MainActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Must precede super.onCreate, or the window keeps the splash theme.
    setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);
  }
}
