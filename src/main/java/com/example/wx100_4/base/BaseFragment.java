/*
 * Empty abstract base over QMUIFragment, for the app's fragments to extend.
 */
package com.example.wx100_4.base;

import com.qmuiteam.qmui.arch.QMUIFragment;

public abstract class BaseFragment extends QMUIFragment {
}
