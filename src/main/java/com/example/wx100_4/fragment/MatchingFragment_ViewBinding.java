/*
 * Fills MatchingFragment's list and top bar from views found by id in the given root; unbind nulls
 * both and drops the fragment reference.
 */
package com.example.wx100_4.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.wx100_4.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class MatchingFragment_ViewBinding<T extends MatchingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MatchingFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.topBar = null;

    // Dropping the reference lets the fragment be collected even while this binding object lives
    // on.
    this.target = null;
  }
}
