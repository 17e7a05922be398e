/*
 * Empty abstract base over QMUIFragmentActivity, for the app's activities to extend.
 */
package com.example.wx100_4.base;

import com.qmuiteam.qmui.arch.QMUIFragmentActivity;

public abstract class BaseActivity extends QMUIFragmentActivity {
}
