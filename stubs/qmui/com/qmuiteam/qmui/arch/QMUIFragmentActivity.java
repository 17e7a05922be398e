// Stand-in for QMUI 1.x's QMUIFragmentActivity (only the AndroidX 2.x QMUI is served): the members this app calls.
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

public abstract class QMUIFragmentActivity extends AppCompatActivity {

    protected abstract int getContextViewId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(getContextViewId());
        container.setFitsSystemWindows(true);
        setContentView(container);
    }

    /** Shows the fragment over the current one; back brings the current one again. */
    public void startFragment(QMUIFragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment current = manager.findFragmentById(getContextViewId());
        if (current != null) {
            transaction.hide(current);
        }
        String tag = fragment.getClass().getSimpleName();
        transaction.add(getContextViewId(), fragment, tag).addToBackStack(tag).commit();
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
}
