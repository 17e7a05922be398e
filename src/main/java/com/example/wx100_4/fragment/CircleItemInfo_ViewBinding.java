/*
 * Wires the six view fields of a CircleItemInfo to the views with matching ids in the inflated
 * layout, and clears them again on unbind. Each lookup stops with an error that names the field if
 * a view is missing or has the wrong type.
 */
package com.example.wx100_4.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.wx100_4.R;

public class CircleItemInfo_ViewBinding<T extends CircleItemInfo> implements Unbinder {
  protected T target;

  @UiThread
  public CircleItemInfo_ViewBinding(T target, View source) {
    this.target = target;

    target.head_photo = Utils.findRequiredViewAsType(source, R.id.head_photo, "field 'head_photo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'age'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding is allowed only once, because the first call sets target to null and any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head_photo = null;
    target.name = null;
    target.age = null;
    target.image = null;
    target.context = null;
    target.back = null;

    // Dropping the target reference lets the fragment be garbage-collected even if this binder
    // object is still held.
    this.target = null;
  }
}
