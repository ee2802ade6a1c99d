/*
 * Boots the launcher under Robolectric at a 360×640 dp screen with real native drawing. It replays
 * the intent the launcher fired to build the next screen, then draws that screen's decor view into
 * an ARGB bitmap and writes it as PNG. Output goes to standard output and the PNG file; nothing is
 * asserted.
 */
package garmevex.frmdist.bstsnd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zipoapps.premiumhelper.e;

import garmevex.frmdist.bstsnd.ui.activities.HC_SampleConfigureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not a test: boots the Application named in the manifest, starts the launcher activity
 * and the screen it opens, prints which screen shows and saves it as target/screen.png.
 * Run it with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {
    @Test
    public void start() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Helper configured with: " + e.a.a().configuration.params);
        Activity launcher = Robolectric.buildActivity(HC_SampleConfigureActivity.class).setup().get();
        // The launcher calls startActivity and finishes during setup, and Robolectric records the
        // intent instead of launching it. If nothing was started, the result is null and the next
        // line throws.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // The intent's class name is loaded, checked to be an Activity, and built with that same
        // intent so the screen sees its extras.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Screen showing: " + screen.getClass().getName());
        View decor = screen.getWindow().getDecorView();
        // The decor view has its size from the layout pass that setup ran.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or opening the stream fails.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }
}
