/*
 * Builds a launcher intent from system properties and, when a customer is given, sets the
 * session's customer. Both are in place before setup() creates NavigationActivity under
 * Robolectric. The main looper is then drained and the window is measured and laid out at 480×800.
 * Last, the view tree is printed and drawn into a PNG.
 */
import android.content.Intent;
import android.graphics.*;
import android.view.*;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ro2mary.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import utils.FeatureFlags;

/**
 * The app's start (README): launches NavigationActivity as the launcher does, with the
 * "navigation" extra (-Dnavigation=nav_cart) and its arguments (-Dargs=key=value,key=value) when
 * given, signed in as the customer -Dcustomer=u1 when given, prints the view tree and writes
 * target/start.png. Not a test of a job.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        String navigation = System.getProperty("navigation", "");
        if (!navigation.isEmpty()) {
            // The property is a field name of R.id, resolved by reflection to its int id; an
            // unknown name throws NoSuchFieldException and the run fails.
            intent.putExtra("navigation", R.id.class.getField(navigation).getInt(null));
        }
        // An empty property splits into one empty piece, which is skipped. "a=b=c" splits at the
        // first "=" into key a and value "b=c".
        for (String pair : System.getProperty("args", "").split(",")) {
            String[] kv = pair.split("=", 2);
            if (kv.length < 2) continue;
            // "true" and "false" become booleans and "-12" an integer; "1.5" stays a string. A run
            // of digits beyond int range matches the pattern, and parseInt throws.
            if (kv[1].equals("true") || kv[1].equals("false")) intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
            else if (kv[1].matches("-?\\d+")) intent.putExtra(kv[0], Integer.parseInt(kv[1]));
            else intent.putExtra(kv[0], kv[1]);
        }
        String customer = System.getProperty("customer", "");
        if (!customer.isEmpty()) {
            // Gson fills only the id, which is enough for isUserLoggedIn to return true.
            FeatureFlags.getInstance().update(new Gson().fromJson("{\"id\":\"" + customer + "\"}", Customer.class));
        }
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        // Runs the tasks posted during setup, so the tree is read after they finish.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force 480×800 whatever the views ask for. Without measure and layout the
        // views would have no size and draw nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view, String indent) {
        // Ids with a zero top byte have no resource entry, and getResourceEntryName would throw
        // for them, so they print without a name.
        String id = view.getId() == View.NO_ID || view.getId() >>> 24 == 0 ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String visibility = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + visibility);
        // A GONE group prints its own line but not its children.
        if (view instanceof ViewGroup && view.getVisibility() != View.GONE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
