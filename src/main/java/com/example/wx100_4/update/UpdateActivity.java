/*
 * Screen for a new version. jump packs the title, description and download address into an Intent.
 * onCreate shows the first two and opens the address when the button is tapped.
 */
package com.example.wx100_4.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.wx100_4.R;

/**
 * Tells of a new version; its button opens the download address.
 */
public class UpdateActivity extends Activity {

    public static void jump(Context context, String title, String description, String url) {
        Intent intent = new Intent(context, UpdateActivity.class);
        // Needed when the caller's context is not an Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // These keys must match the ones onCreate reads.
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        final Intent intent = getIntent();
        ((TextView) findViewById(R.id.title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.description)).setText(intent.getStringExtra("description"));
        findViewById(R.id.update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW hands the address to whichever app handles it, usually a browser.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("url"))));
            }
        });
    }
}
