package com.dalvelin.run;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import org.robolectric.RuntimeEnvironment;

import com.dalvelin.app.R;
import com.dalvelin.stubs.StubServers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host (build/start.sh): starts the stand-in servers, then the app as the
 * system would (the Application and the launcher activity from the manifest, the media service
 * bound when the app binds it), and runs steps read from the file named by -Dsteps or from
 * standard input. After each step it prints the current destination, the activities that the app
 * started, a toast, a permission request that waits for the user, and each visible view of each
 * window that shows, the newest first.
 * Not a test: surefire leaves it out (no Test in its name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {
    /**
     * Set only once the launcher activity is up; until then waitFor draws nothing.
     */
    private Activity activity;

    @BeforeClass
    public static void servers() {
        // Runs before the app starts, so the app's first requests reach these servers.
        System.out.println("stand-in servers: " + StubServers.start());
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Bound before the activity is built, so a bind made during its creation already finds the
        // service.
        bindServices(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Gives startup 1500 ms before the first printout.
        waitFor(1500);
        print("start");
        String file = System.getProperty("steps", "-");
        BufferedReader in = new BufferedReader(file.equals("-")
                ? new InputStreamReader(System.in) : new FileReader(file));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped.
            if (line.isEmpty() || line.startsWith("#")) continue;
            try {
                step(line);
            } catch (Exception e) {
                System.out.println("! " + line + ": " + e); e.printStackTrace(System.out);
            }
            print(line);
        }
    }

    /** Services bound by bindServices, held for the whole run. */
    private static final List<android.app.Service> boundServices = new ArrayList<>();

    /** The app's own media service answers the app's bind, as the system would bind it. */
    private void bindServices(Application app) throws Exception {
        Class<?> service = Class.forName("com.dalvelin.radio_service.media.MusicService");
        android.app.Service s = (android.app.Service) Robolectric.buildService(
                service.asSubclass(android.app.Service.class)).create().get();
        // The binder holds its service only weakly (MediaBrowserService.ServiceBinder), so the
        // service is kept here as the system keeps a bound service; once collected, the browser's
        // connect is dropped silently and the app never gets its transport controls.
        boundServices.add(s);
        IBinder binder = s.onBind(new Intent("android.media.browse.MediaBrowserService"));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, service), binder);
    }

    private void step(String line) throws Exception {
        // The first word is the command and the rest stays whole. For example, "type search hello
        // world" types "hello world" into "search".
        String[] p = line.split("\\s+", 2);
        String arg = p.length > 1 ? p[1] : "";
        switch (p[0]) {
            case "tap":
                View v = find(arg);
                if (v == null) throw new IllegalArgumentException("no view " + arg);
                // A row's performClick does not reach the list's item listener; performItemClick
                // does.
                if (v.getParent() instanceof AdapterView) { // a row of a list (a dialog's choices)
                    AdapterView<?> list = (AdapterView<?>) v.getParent();
                    int position = list.getPositionForView(v);
                    list.performItemClick(v, position, list.getItemIdAtPosition(position));
                } else v.performClick();
                break;
            case "scroll": { // a finger swipes the list up until its end shows
                View list = find(arg);
                if (list == null) throw new IllegalArgumentException("no view " + arg);
                // At most 100 swipes; stops once the list cannot scroll further down.
                for (int i = 0; i < 100 && list.canScrollVertically(1); i++) {
                    swipeUp(list);
                    waitFor(300);
                }
                break;
            }
            case "type": {
                String[] q = arg.split("\\s+", 2);
                View t = find(q[0]);
                String text = q.length > 1 ? q[1] : "";
                if (t instanceof SearchView) ((SearchView) t).setQuery(text, false);
                else if (t instanceof EditText) ((EditText) t).setText(text);
                else throw new IllegalArgumentException("no text field " + q[0]);
                break;
            }
            case "nav": { // the toolbar's navigation icon: the drawer or up
                List<View> all = new ArrayList<>();
                collect(activity.getWindow().getDecorView(), all);
                View icon = null;
                // The navigation button is the toolbar's ImageButton child whose drawable is the
                // toolbar's navigation icon. If several match, the last one wins.
                for (View t : all)
                    if (t instanceof androidx.appcompat.widget.Toolbar)
                        for (View c : all)
                            if (c instanceof android.widget.ImageButton && c.getParent() == t
                                    && ((android.widget.ImageButton) c).getDrawable() == ((androidx.appcompat.widget.Toolbar) t).getNavigationIcon())
                                icon = c;
                if (icon == null) throw new IllegalArgumentException("no navigation icon");
                icon.performClick();
                break;
            }
            case "back": { // to the top window: a dialog or popup while one shows, else the activity
                View top = roots().get(0);
                // Other windows get a down and up pair, since back is acted on when the key is
                // released.
                if (top == activity.getWindow().getDecorView()) activity.onBackPressed();
                else for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP})
                    top.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
                break;
            }
            case "grant": { // the user allows the permission on the system's dialog
                // Short names are widened. For example, "CAMERA" becomes
                // "android.permission.CAMERA".
                String permission = arg.contains(".") ? arg : "android.permission." + arg;
                shadowOf(activity.getApplication()).grantPermissions(permission);
                // Started activities are printed and drained before the answer, so only those the
                // answer starts show at the next print.
                for (Intent i; (i = shadowOf(activity.getApplication()).getNextStartedActivity()) != null; )
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) // printed as its dialog below
                System.out.println("-- started activity: " + i + (i.getData() == null ? "" : " " + i.getData()));
        // pendingRequest may already have answered an undeclared request. Otherwise the answer
        // carries the state just granted.
        ShadowActivity.PermissionsRequest request = pendingRequest();
                if (request != null) answer(request);
                break;
            }
            case "menu": {
                View popup = roots().get(0);
                // A showing popup menu takes the choice first. Otherwise the options menu item is
                // tried by id, then any visible view by name or text.
                if (popup != activity.getWindow().getDecorView() && isPopup(popup)) {
                    choose(popup, arg);
                    break;
                }
                int id = activity.getResources().getIdentifier(arg, "id", activity.getPackageName());
                if (id == 0 || !shadowOf(activity).clickMenuItem(id)) {
                    View m = find(arg);
                    if (m == null) throw new IllegalArgumentException("no menu item " + arg);
                    m.performClick();
                }
                break;
            }
            case "wait":
                waitFor(arg.isEmpty() ? 1000 : Long.parseLong(arg));
                // wait and png skip the 300 ms settle that other steps get.
                return;
            case "png":
                png(arg.isEmpty() ? "target/screen.png" : arg);
                return;
            default:
                throw new IllegalArgumentException("steps: tap, type, scroll, nav, back, grant, menu, wait, png");
        }
        // Each acting step gets 300 ms for animations and posted work.
        waitFor(300);
    }

    /**
     * Runs the main looper for that long, giving the app's background threads real time too, and
     * draws each frame, as a screen would (a drawer slides open only as it is drawn).
     */
    private void waitFor(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            // Works in 20 ms slices: the main looper's clock moves 20 ms, then real time sleeps 20
            // ms so background threads progress. It runs at least once, even for 0 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (activity != null) draw();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private Bitmap draw() {
        View root = roots().get(0);
        // Sized at least 1×1, since a bitmap cannot have zero width or height before layout.
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        return b;
    }

    /** The windows that show, the newest (the top one) first: dialogs and popups, then the activity's. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        // Inserting each window at index 0 reverses the window list, so the newest comes first.
        // Hidden windows are left out.
        for (View w : WindowManagerGlobal.getInstance().getWindowViews()) if (w.isShown()) roots.add(0, w);
        // The activity's window is always last, even when not shown, so get(0) never fails.
        if (!roots.contains(activity.getWindow().getDecorView())) roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    /**
     * The app's permission request that the user has not answered yet; one for a permission that
     * the manifest does not declare the system denies at once, showing no dialog.
     */
    private ShadowActivity.PermissionsRequest pendingRequest() throws Exception {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Compared by identity, so a request already answered is not pending again.
        if (request == null || request == answered) return null;
        String[] declared = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions;
        // A request for declared permissions only waits for the user. Any other is answered at
        // once with the current state.
        if (Arrays.asList(declared).containsAll(Arrays.asList(request.requestedPermissions))) return request;
        answer(request);
        return null;
    }

    private ShadowActivity.PermissionsRequest answered;

    private int toastsShown;

    /** The system's answer to the request: each permission as it is now granted or not. */
    private void answer(ShadowActivity.PermissionsRequest request) {
        // Recorded so pendingRequest no longer reports it.
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++)
            results[i] = activity.checkSelfPermission(request.requestedPermissions[i]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** A visible view by its id name, else by its text or its content description. */
    private View find(String key) {
        int id = activity.getResources().getIdentifier(key, "id", activity.getPackageName());
        for (View root : roots()) {
            List<View> all = new ArrayList<>();
            collect(root, all);
            // In each window, top one first, the order is: id, exact text, contained text, then
            // content description. The first window with a match wins.
            for (View v : all) if (id != 0 && v.getId() == id) return v;
            for (View v : all)
                if (v instanceof TextView && ((TextView) v).getText().toString().equals(key))
                    return clickable(v);
            for (View v : all)
                if (v instanceof TextView && ((TextView) v).getText().toString().contains(key))
                    return clickable(v);
            for (View v : all) // an icon's title, as toolbar icons carry it
                if (v.getContentDescription() != null && v.getContentDescription().toString().equals(key))
                    return clickable(v);
        }
        return null;
    }

    private static View clickable(View v) {
        // Climbs to the nearest clickable ancestor or list row, since a label inside a row is
        // often not clickable itself. Returns the view itself if none is.
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null)
            if (c.isClickable() || c.getParent() instanceof AdapterView) return c;
        return v;
    }

    /** Chooses the item of the popup menu with that title (or holding it), as a tap on its row does. */
    private static void choose(View popup, String title) {
        List<View> all = new ArrayList<>();
        collect(popup, all);
        for (View v : all)
            if (v instanceof ListView)
                for (boolean exact : new boolean[]{true, false})
                    for (int i = 0; i < ((ListView) v).getCount(); i++) {
                        ListView list = (ListView) v;
                        String item = String.valueOf(((MenuItem) list.getItemAtPosition(i)).getTitle());
                        if (exact ? item.equals(title) : item.contains(title)) {
                            // getChildAt counts from the first visible row.
                            list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
                            return;
                        }
                    }
        throw new IllegalArgumentException("no menu item " + title);
    }

    /** One swipe of a finger up the view, from near its bottom to near its top. */
    private static void swipeUp(View v) {
        // From 80% to 20% of the height in 10 moves, 10 ms apart, lifting at 110 ms. For example,
        // a height of 1000 goes from 800 to 200 in steps of 60.
        float x = v.getWidth() / 2f, from = v.getHeight() * 0.8f, to = v.getHeight() * 0.2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, to, 0));
    }

    private static void collect(View v, List<View> out) {
        // A hidden view is skipped with its whole subtree.
        if (!v.isShown()) return;
        out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private void print(String step) throws Exception {
        System.out.println("== " + step);
        System.out.println("destination: " + destination());
        for (Intent i; (i = shadowOf(activity.getApplication()).getNextStartedActivity()) != null; )
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) // printed as its dialog below
                System.out.println("-- started activity: " + i + (i.getData() == null ? "" : " " + i.getData()));
        // Only a toast shown since the last print is reported.
        if (ShadowToast.shownToastCount() > toastsShown) System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        toastsShown = ShadowToast.shownToastCount();
        ShadowActivity.PermissionsRequest request = pendingRequest();
        if (request != null)
            System.out.println("-- permission dialog: " + String.join(", ", request.requestedPermissions) + "  (grant PERMISSION)");
        for (View root : roots()) {
            if (root != activity.getWindow().getDecorView())
                System.out.println(isPopup(root) ? "-- popup" : "-- dialog");
            List<View> all = new ArrayList<>();
            collect(root, all);
            for (View v : all) {
                String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
                // Views with neither an id nor text are left out of the listing.
                if (v.getId() == View.NO_ID && text.isEmpty()) continue;
                System.out.println("  " + idName(v) + "  " + v.getClass().getSimpleName()
                        + (text.isEmpty() ? "" : "  \"" + text.replace('\n', ' ') + "\""));
            }
        }
    }

    private static boolean isPopup(View window) {
        // Sub-window types are windows attached to a parent window, as popups are. A dialog has
        // its own application window and is not counted here.
        int type = ((WindowManager.LayoutParams) window.getLayoutParams()).type;
        return type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW;
    }

    private String destination() {
        try {
            NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
            NavDestination d = nav.getCurrentDestination();
            return d == null ? "-" : activity.getResources().getResourceEntryName(d.getId());
        } catch (RuntimeException e) {
            return "-";
        }
    }

    private String idName(View v) {
        // NO_ID is -1, so any non-positive id counts as none.
        if (v.getId() <= 0) return "-";
        try {
            return activity.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "#" + v.getId();
        }
    }

    private void png(String path) throws Exception {
        Bitmap b = draw();
        try (OutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value is ignored.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + path);
    }
}
