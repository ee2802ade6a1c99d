/*
 * Passes straight through: it starts the activity class read from configuration.mainActivityClass,
 * then finishes at once so that back from that screen does not return here.
 */
package garmevex.frmdist.bstsnd.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import com.zipoapps.premiumhelper.e;

import garmevex.frmdist.bstsnd.BaseActivity;

/**
 * The launcher: the helper's intro screen, which opens the main screen that the helper was
 * configured with.
 */
public class HC_SampleConfigureActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, e.a.a().configuration.mainActivityClass));
        finish();
    }
}
