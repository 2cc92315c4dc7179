/*
 * The start host (DESIGN §4): stands in for a device and its user. It starts the API stand-in (ApiServer) on
 * loopback, points the app at it (system property api.base.url), launches the manifest's launcher activity under
 * Robolectric and follows a plain-text script, printing after each step the foreground screen and its texts and saving
 * a screenshot to target/screens/NN-<step>.png.
 *
 * Run: mvn -q test -Dtest=AppHost -Dscript=stubs/scripts/login.txt   (default script: stubs/scripts/startup.txt)
 *
 * Script: one step a line; blank lines and lines starting with # are skipped. Ids are names in apps.janshakti.R.id.
 *   launch                      launch the launcher activity (done by itself before the first step not marked *)
 *   relaunch                    close every screen and launch the launcher again (the next start; data kept)
 *   tablet *                    a 600dp-wide screen (sw600dp-w800dp-h1280dp); before the launch only
 *   grant all|<perm>.. *        grant permissions (CAMERA or android.permission.CAMERA); answers a showing permission dialog
 *   deny [<perm>..] *           deny the given permissions, or those of the showing permission dialog, and answer it
 *   location <lat> <lng> *      the device's GPS and network location
 *   gps on|off *                location providers on or off
 *   network on|off *            the device online or offline
 *   server on|off *             the API stand-in up or down (same port, state kept)
 *   photo <user> <image-file> * the agency gives the employee a new photo on the API stand-in (photoUpdateCount + 1)
 *   wait [ms]                   let ms of device time pass (default 1000), running what falls due
 *   tap <id> [n]                click the n-th shown view with that id (default 1), dialogs first; a dialog is modal
 *   type <id> [text]            set the text of an EditText; $OTP is the last OTP the server issued
 *   back                        the back key (a showing dialog, an external screen, or the activity)
 *   menu <item-id>              choose an item of the showing popup menu (else of the options menu)
 *   dialog positive|negative|neutral|item <n>   a button or the n-th list item (from 1) of the latest dialog
 *   date <d/M/yyyy>             set the date of the showing date picker dialog (then: dialog positive)
 *   refresh <id>                pull to refresh the SwipeRefreshLayout with that id
 *   camera <image-file>         answer the pending camera intent (ACTION_IMAGE_CAPTURE) with extra "data" = bitmap
 *   pick <image-file>           answer the pending image picker (ACTION_GET_CONTENT) with Uri.fromFile(file)
 *   qr <image-file>             hold the image in front of the started camera (CameraSource.showToCamera)
 *   push <title> | <body>       deliver a message to MyFirebaseMessagingService.onMessageReceived
 *   notification                tap the latest system notification (sends its content PendingIntent)
 *   web [field=value ..]        submit the form of the page shown in the foreground WebView, with these fields
 * Started activities are launched and stacked; a finished one returns its result to the one that started it;
 * intents for other apps (camera, picker, browser, settings) stay on the stack as external screens until answered
 * or backed out of (Activity.requestPermissions shows as a permission dialog; it answers at once when all is granted).
 * Started services of the app are created and given their start command. A step that cannot be done stops the run.
 */
package apps.janshakti.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import apps.janshakti.utils.MyFirebaseMessagingService;

import com.google.android.gms.vision.CameraSource;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppHost {
    private static final String PKG = "apps.janshakti";
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final List<String> SETUP = Arrays.asList("launch", "tablet", "grant", "deny", "location", "gps", "network", "server", "photo");

    /** An activity of the app (controller set) or an external screen (only intent) on the back stack. */
    private static class Entry {
        ActivityController<? extends Activity> controller;
        Activity activity;
        Intent intent;
        int requestCode;
        Entry caller;
        boolean resumed, stopped;
    }

    private final List<Entry> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private Application app;
    private ApiServer api;
    private Activity anyActivity;
    private ServiceController<MyFirebaseMessagingService> messaging;
    private Object locationFetcher;
    private String webUrl, webHtml;
    private boolean launched;
    private int step, toasts, notifications, serviceStarts;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Path script = Paths.get(System.getProperty("script", "stubs/scripts/startup.txt"));
        api = new ApiServer();
        String base = api.start();
        System.setProperty("api.base.url", base);
        say("API server at " + base);
        say("script " + script);
        File screens = new File("target/screens");
        screens.mkdirs();
        for (File f : screens.listFiles()) f.delete();
        int lineNo = 0;
        try {
            shareLocationManager();
            for (String line : Files.readAllLines(script, StandardCharsets.UTF_8)) {
                lineNo++;
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] w = line.split("\\s+", 2);
                String cmd = w[0], rest = w.length > 1 ? w[1].trim() : "";
                if (!launched && !SETUP.contains(cmd)) perform("launch", "", "launch");
                perform(cmd, rest, line);
            }
            if (!launched) perform("launch", "", "launch");
            say("script done");
        } catch (Throwable t) {
            say("script failed at line " + lineNo + ": " + t);
            throw t;
        } finally {
            Map<String, Object> fetchers = ReflectionHelpers.getStaticField(Class.forName("android.app.SystemServiceRegistry"), "SYSTEM_SERVICE_FETCHERS");
            if (locationFetcher != null) fetchers.put(Context.LOCATION_SERVICE, locationFetcher); // Robolectric's reset knows only its own
            api.stop();
            say("server stopped");
        }
    }

    private void perform(String cmd, String rest, String line) throws Exception {
        say(String.format("%02d %s", ++step, line));
        execute(cmd, rest);
        settle();
        report(String.format("target/screens/%02d-%s.png", step, cmd));
    }

    private void execute(String cmd, String rest) throws Exception {
        String[] a = rest.isEmpty() ? new String[0] : rest.split("\\s+");
        switch (cmd) {
            case "launch":
            case "relaunch": {
                if (cmd.equals("launch") == launched) throw new IllegalStateException(launched ? "already launched" : "not launched yet");
                launched = true;
                for (int i = stack.size() - 1; i >= 0; i--) close(stack.get(i));
                stack.clear();
                Intent intent = app.getPackageManager().getLaunchIntentForPackage(PKG);
                if (intent == null) {
                    ResolveInfo ri = app.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN)
                            .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PKG), 0).get(0);
                    intent = new Intent(Intent.ACTION_MAIN).setClassName(PKG, ri.activityInfo.name);
                }
                start(intent, -1);
                return;
            }
            case "tablet":
                if (launched) throw new IllegalStateException("tablet must come before the launch");
                RuntimeEnvironment.setQualifiers("sw600dp-w800dp-h1280dp");
                return;
            case "wait":
                advance(a.length > 0 ? Long.parseLong(a[0]) : 1000);
                return;
            case "tap": {
                View v = find(a[0], a.length > 1 ? Integer.parseInt(a[1]) : 1);
                if (behindDialog(v)) say("tap ignored: a dialog is in front of " + a[0]);
                else if (!v.isShown() || !v.isEnabled()) say("tap ignored: " + a[0] + (v.isShown() ? " is disabled" : " is not shown"));
                else if (!v.performClick()) say("note: " + a[0] + " has no click listener");
                return;
            }
            case "type": {
                String[] w = rest.split("\\s+", 2);
                View v = find(w[0], 1);
                String text = w.length > 1 ? w[1] : "";
                if (text.contains("$OTP")) text = text.replace("$OTP", String.valueOf(api.lastOtp()));
                if (behindDialog(v)) say("type ignored: a dialog is in front of " + w[0]);
                else if (!v.isShown()) say("type ignored: " + w[0] + " is not shown");
                else ((TextView) v).setText(text);
                return;
            }
            case "back": {
                Entry top = top();
                Dialog d = latestDialog();
                if (top != null && top.activity == null) pop(top, Activity.RESULT_CANCELED, null);
                else if (d != null) d.onBackPressed();
                else if (top != null) top.activity.onBackPressed();
                return;
            }
            case "menu": {
                int id = id(a[0]);
                PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
                if (popup != null && shadowOf(popup).isShowing()) {
                    if (popup.getMenu().findItem(id) == null) throw new IllegalArgumentException("no item " + a[0] + " in the popup menu");
                    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
                    popup.dismiss();
                } else if (!shadowOf(activity()).clickMenuItem(id)) {
                    say("menu item " + a[0] + " not handled");
                }
                return;
            }
            case "dialog": {
                Dialog d = latestDialog();
                if (d == null) throw new IllegalStateException("no dialog is showing");
                if (a[0].equals("item")) {
                    ListView list = d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getListView()
                            : d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getListView() : null;
                    int n = Integer.parseInt(a[1]) - 1;
                    if (list == null || n < 0 || n >= list.getCount()) throw new IllegalArgumentException("the dialog has no item " + a[1]);
                    list.performItemClick(list.getAdapter().getView(n, null, list), n, list.getItemIdAtPosition(n));
                } else {
                    int which = a[0].equals("positive") ? Dialog.BUTTON_POSITIVE : a[0].equals("negative") ? Dialog.BUTTON_NEGATIVE : Dialog.BUTTON_NEUTRAL;
                    Button b = d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getButton(which)
                            : d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(which) : null;
                    if (b == null || !b.isShown()) throw new IllegalArgumentException("the dialog has no " + a[0] + " button");
                    b.performClick();
                }
                return;
            }
            case "date": {
                Dialog d = latestDialog();
                if (!(d instanceof DatePickerDialog)) throw new IllegalStateException("no date picker is showing");
                String[] dmy = a[0].split("/");
                ((DatePickerDialog) d).updateDate(Integer.parseInt(dmy[2]), Integer.parseInt(dmy[1]) - 1, Integer.parseInt(dmy[0]));
                return;
            }
            case "refresh": {
                SwipeRefreshLayout layout = (SwipeRefreshLayout) find(a[0], 1);
                layout.setRefreshing(true);
                SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(layout, "mListener");
                if (listener != null) listener.onRefresh();
                return;
            }
            case "grant":
            case "deny": {
                Entry request = pendingPermissions();
                List<String> perms = new ArrayList<>();
                for (String p : a) perms.add(p.contains(".") ? p : "android.permission." + p);
                if (perms.contains("android.permission.all")) {
                    perms = Arrays.asList(app.getPackageManager().getPackageInfo(PKG, PackageManager.GET_PERMISSIONS).requestedPermissions);
                } else if (perms.isEmpty() && request != null) {
                    perms = Arrays.asList(request.intent.getStringArrayExtra(PERMISSION_NAMES));
                }
                if (cmd.equals("grant")) shadowOf(app).grantPermissions(perms.toArray(new String[0]));
                else shadowOf(app).denyPermissions(perms.toArray(new String[0]));
                // as on a device, once denied the app may show its reason before asking again
                if (request != null) for (String p : perms) shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p, cmd.equals("deny"));
                if (request != null) answerPermissions(request);
                return;
            }
            case "location": {
                LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
                for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    Location l = new Location(provider);
                    l.setLatitude(Double.parseDouble(a[0]));
                    l.setLongitude(Double.parseDouble(a[1]));
                    l.setAccuracy(5);
                    l.setTime(System.currentTimeMillis());
                    l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                    shadowOf(lm).simulateLocation(l);
                }
                return;
            }
            case "gps": {
                LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
                boolean on = a[0].equals("on");
                shadowOf(lm).setLocationEnabled(on);
                shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
                shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
                return;
            }
            case "network": {
                ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
                shadowOf(cm).setActiveNetworkInfo(a[0].equals("on") ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
                return;
            }
            case "server":
                if (a[0].equals("on")) api.start();
                else api.stop();
                return;
            case "photo":
                if (api.employee(a[0]) == null) throw new IllegalArgumentException("no employee " + a[0]);
                api.setPhoto(a[0], Files.readAllBytes(Paths.get(a[1])));
                return;
            case "camera":
                pop(external(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, new Intent().putExtra("data", bitmap(a[0])));
                return;
            case "pick":
                pop(external(Intent.ACTION_GET_CONTENT), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(a[0]).getAbsoluteFile())));
                return;
            case "qr":
                if (!CameraSource.showToCamera(bitmap(a[0]))) say("no camera is running");
                return;
            case "push": {
                String[] tb = rest.split("\\|", 2);
                if (messaging == null) messaging = Robolectric.buildService(MyFirebaseMessagingService.class).create();
                messaging.get().onMessageReceived(new RemoteMessage(tb[0].trim(), tb.length > 1 ? tb[1].trim() : "", Collections.emptyMap()));
                return;
            }
            case "notification": {
                NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
                StatusBarNotification[] active = shadowOf(nm).getActiveNotifications();
                if (active.length == 0) throw new IllegalStateException("no notification is showing");
                StatusBarNotification latest = active[0];
                for (StatusBarNotification n : active) if (n.getPostTime() >= latest.getPostTime()) latest = n;
                Notification n = latest.getNotification();
                if (n.contentIntent == null) throw new IllegalStateException("the notification has no content intent");
                n.contentIntent.send();
                if ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0) nm.cancel(latest.getTag(), latest.getId());
                return;
            }
            case "web":
                web(a);
                return;
            default:
                throw new IllegalArgumentException("unknown step: " + cmd);
        }
    }

    /**
     * On a device the location state is the system's. Robolectric keeps it in each LocationManager, and every context
     * gets its own (BaseActivity.attachBaseContext makes one per screen), so the app's one is served to all contexts.
     */
    private void shareLocationManager() throws Exception {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Class<?> fetcher = Class.forName("android.app.SystemServiceRegistry$ServiceFetcher");
        Map<String, Object> fetchers = ReflectionHelpers.getStaticField(Class.forName("android.app.SystemServiceRegistry"), "SYSTEM_SERVICE_FETCHERS");
        locationFetcher = fetchers.put(Context.LOCATION_SERVICE, Proxy.newProxyInstance(fetcher.getClassLoader(), new Class<?>[]{fetcher}, (proxy, m, args) ->
                m.getName().equals("getService") ? lm : m.getName().equals("supportsFetchWithoutContext") ? Boolean.FALSE
                        : m.getName().equals("equals") ? proxy == args[0] : m.getName().equals("hashCode") ? 0 : "location"));
    }

    /** Starts an intent: an activity of the app goes on the stack and runs; anything else is an external screen. */
    private void start(Intent intent, int requestCode) throws Exception {
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri != null && PKG.equals(ri.activityInfo.packageName)) cn = new ComponentName(PKG, ri.activityInfo.name);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Entry e : new ArrayList<>(stack)) close(e);
            stack.clear();
        }
        Entry caller = top();
        Entry e = new Entry();
        e.intent = intent;
        e.requestCode = requestCode;
        e.caller = caller;
        if (caller != null && caller.resumed) {
            caller.controller.pause();
            caller.resumed = false;
        }
        if (cn != null && PKG.equals(cn.getPackageName())) {
            say("start " + cn.getShortClassName().replaceFirst(".*\\.", "") + (requestCode >= 0 ? " for result " + requestCode : ""));
            e.controller = Robolectric.buildActivity(Class.forName(cn.getClassName()).asSubclass(Activity.class), intent);
            e.activity = anyActivity = e.controller.get();
            if (caller != null && caller.activity != null && requestCode >= 0) shadowOf(e.activity).setCallingActivity(caller.activity.getComponentName());
            stack.add(e);
            e.controller.setup();
            e.resumed = true;
        } else if (!REQUEST_PERMISSIONS.equals(intent.getAction())) {
            say("external screen: " + describe(intent) + (requestCode >= 0 ? " for result " + requestCode : ""));
            stack.add(e);
        } else {
            stack.add(e);
        }
        if (REQUEST_PERMISSIONS.equals(intent.getAction())) {
            String[] names = intent.getStringArrayExtra(PERMISSION_NAMES);
            say(describe(intent));
            boolean granted = true;
            for (String n : names) granted &= app.checkSelfPermission(n) == PackageManager.PERMISSION_GRANTED;
            if (granted) answerPermissions(e);
        } else if (caller != null && caller.activity != null && !caller.stopped) {
            caller.controller.stop();
            caller.stopped = true;
        }
    }

    /** Takes an entry off the stack, hands its result to the caller and brings back the one below. */
    private void pop(Entry e, int resultCode, Intent data) {
        boolean wasTop = e == top();
        stack.remove(e);
        if (e.resumed) {
            e.controller.pause();
            e.resumed = false;
        }
        Entry top = top();
        boolean resume = wasTop && top != null && top.activity != null;
        if (resume && top.stopped) {
            top.controller.restart();
            top.stopped = false;
        }
        if (e.requestCode >= 0 && e.caller != null && e.caller.activity != null && stack.contains(e.caller)) {
            if (!REQUEST_PERMISSIONS.equals(e.intent.getAction())) say((e.activity == null ? describe(e.intent) : e.activity.getClass().getSimpleName()) + " returns "
                    + (resultCode == Activity.RESULT_OK ? "RESULT_OK" : resultCode == Activity.RESULT_CANCELED ? "RESULT_CANCELED" : String.valueOf(resultCode))
                    + " to " + e.caller.activity.getClass().getSimpleName());
            shadowOf(e.caller.activity).receiveResult(e.intent, resultCode, data);
        }
        if (resume && !top.resumed) {
            top.controller.resume();
            top.resumed = true;
        }
        close(e);
    }

    private void close(Entry e) {
        if (e.activity == null) return;
        if (e.resumed) e.controller.pause();
        if (!e.stopped) e.controller.stop();
        e.resumed = false;
        e.stopped = true;
        e.controller.destroy();
    }

    /** Launches what was started, pops what finished, runs started services; true when anything happened. */
    private boolean follow() throws Exception {
        boolean progress = false;
        for (Entry e : stack) if (e.controller != null) e.activity = e.controller.get(); // recreate() makes a new instance
        if (anyActivity != null) {
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            ShadowActivity.IntentForResult r;
            while ((r = shadowOf(anyActivity).getNextStartedActivityForResult()) != null) {
                shadowOf(app).getNextStartedActivity();
                started.add(0, r);
            }
            // a result never comes back across tasks (FLAG_ACTIVITY_NEW_TASK)
            for (ShadowActivity.IntentForResult s : started) start(s.intent, (s.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 ? -1 : s.requestCode);
            progress = !started.isEmpty();
            for (Entry e : new ArrayList<>(stack)) {
                if (e.activity != null && e.activity.isFinishing() && stack.contains(e)) {
                    say(e.activity.getClass().getSimpleName() + " finished");
                    pop(e, shadowOf(e.activity).getResultCode(), shadowOf(e.activity).getResultIntent());
                    progress = true;
                }
            }
        }
        Intent si;
        while ((si = shadowOf(app).getNextStartedService()) != null) {
            progress = true;
            ComponentName cn = si.getComponent();
            if (cn == null || !PKG.equals(cn.getPackageName())) {
                say("service intent ignored: " + describe(si));
                continue;
            }
            ServiceController<? extends Service> c = services.get(cn.getClassName());
            if (c == null) {
                say("service " + cn.getClassName().replaceFirst(".*\\.", "") + " created");
                c = Robolectric.buildService(Class.forName(cn.getClassName()).asSubclass(Service.class), si).create();
                services.put(cn.getClassName(), c);
            } else {
                c.withIntent(si);
            }
            c.startCommand(0, ++serviceStarts);
        }
        while ((si = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> c = si.getComponent() == null ? null : services.remove(si.getComponent().getClassName());
            if (c != null) c.destroy();
        }
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) services.remove(name).destroy();
        }
        return progress;
    }

    /** Idles the main looper and follows started components until nothing is pending for 200 ms (at most 15 s). */
    private void settle() throws Exception {
        long end = System.currentTimeMillis() + 15000, quiet = -1;
        while (true) {
            boolean progress = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            progress |= follow();
            long now = System.currentTimeMillis();
            if (progress || api.busy() || backgroundBusy()) quiet = -1;
            else if (quiet < 0) quiet = now;
            else if (now - quiet >= 200) return;
            if (now > end) {
                say("note: still busy after 15 s");
                return;
            }
            Thread.sleep(50);
        }
    }

    /** Lets device time pass in 100 ms slices, waiting for background work in between. */
    private void advance(long ms) throws Exception {
        for (long left = ms; left > 0; left -= 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, left)));
            follow();
            long end = System.currentTimeMillis() + 15000;
            while ((api.busy() || backgroundBusy()) && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                follow();
            }
        }
    }

    /** Worker threads of the app (executors, OkHttp, plain threads) that are running rather than waiting. */
    private static boolean backgroundBusy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String n = t.getName();
            if (t != Thread.currentThread() && t.getState() == Thread.State.RUNNABLE
                    && (n.startsWith("pool-") || n.startsWith("OkHttp") || n.startsWith("Thread-") || n.startsWith("AsyncTask"))) {
                return true;
            }
        }
        return false;
    }

    private void report(String screenshot) throws Exception {
        Entry top = top();
        StringBuilder out = new StringBuilder();
        if (top == null) say(launched ? "no activity: the app is closed" : "not launched yet");
        else if (top.activity == null) say("foreground: external screen " + describe(top.intent));
        else {
            say("screen: " + top.activity.getClass().getSimpleName());
            texts(top.activity.getWindow().getDecorView(), out, "    ");
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                out.append("    dialog ").append(d.getClass().getSimpleName()).append(":\n");
                texts(d.getWindow().getDecorView(), out, "      ");
            }
        }
        System.out.print(out);
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            say("toast: " + ShadowToast.getTextOfLatestToast());
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification[] active = shadowOf(nm).getActiveNotifications();
        if (active.length != notifications) {
            notifications = active.length;
            for (StatusBarNotification n : active) {
                say("notification: " + n.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
                        + n.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup != null && shadowOf(popup).isShowing()) {
            StringBuilder items = new StringBuilder();
            for (int i = 0; i < popup.getMenu().size(); i++) {
                MenuItem item = popup.getMenu().getItem(i);
                if (item.isVisible()) items.append(items.length() == 0 ? "" : ", ").append("[").append(app.getResources().getResourceEntryName(item.getItemId())).append("] ").append(item.getTitle());
            }
            say("popup menu: " + items);
        }
        if (top != null && top.activity != null) screenshot(top.activity.getWindow().getDecorView(), screenshot);
    }

    private void texts(View v, StringBuilder out, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = null;
        if (v.getId() > 0) {
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (Exception ignored) {
            }
        }
        String line = null;
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            line = "edit \"" + e.getText() + "\"" + (e.length() == 0 && e.getHint() != null ? " (hint: " + e.getHint() + ")" : "");
        } else if (v instanceof TextView && ((TextView) v).length() > 0) {
            line = (v instanceof Button ? "button " : "") + ((TextView) v).getText()
                    + (v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? " [on]" : " [off]") : "");
        } else if (v instanceof TextView && ((TextView) v).getHint() != null) {
            line = "(hint: " + ((TextView) v).getHint() + ")";
        } else if (v instanceof WebView) {
            line = "web page " + shadowOf((WebView) v).getLastLoadedUrl();
        } else if (id != null && (v.isClickable() || v instanceof ImageView)) {
            line = "(" + v.getClass().getSimpleName() + ")";
        }
        if (line != null) {
            if (!v.isEnabled()) line += " (disabled)";
            out.append(indent).append(id != null ? "[" + id + "] " : "").append(line.replace("\n", " / ")).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out, indent);
        }
    }

    private void screenshot(View decor, String path) throws Exception {
        if (decor.getWidth() == 0 || decor.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View dv = d.isShowing() ? d.getWindow().getDecorView() : null;
            if (dv == null || dv.getWidth() == 0) continue;
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate((decor.getWidth() - dv.getWidth()) / 2f, (decor.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("screenshot " + path);
    }

    /** Fetches the page the foreground WebView shows, posts its form with the given fields and follows the answer. */
    private void web(String[] fields) throws Exception {
        WebView view = null;
        for (View v : all(activity().getWindow().getDecorView(), new ArrayList<>())) if (v instanceof WebView) view = (WebView) v;
        if (view == null) throw new IllegalStateException("no WebView on " + activity().getClass().getSimpleName());
        URL page = new URL(shadowOf(view).getLastLoadedUrl());
        String html = page.toString().equals(webUrl) ? webHtml : new String(page.openStream().readAllBytes(), StandardCharsets.UTF_8);
        say("web page " + page + ": " + html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
        Matcher form = Pattern.compile("<form[^>]*action=\"([^\"]*)\"").matcher(html);
        if (!form.find()) throw new IllegalStateException("the page has no form");
        Map<String, String> values = new LinkedHashMap<>();
        Matcher input = Pattern.compile("<input[^>]*name=\"([^\"]*)\"[^>]*value=\"([^\"]*)\"").matcher(html);
        while (input.find()) values.put(input.group(1), input.group(2));
        for (String f : fields) values.put(f.substring(0, f.indexOf('=')), f.substring(f.indexOf('=') + 1));
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> v : values.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(v.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(v.getValue(), "UTF-8"));
        }
        URL action = new URL(page, form.group(1));
        HttpURLConnection post = (HttpURLConnection) action.openConnection();
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        post.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        int code = post.getResponseCode();
        String next = code / 100 == 3 ? new URL(action, post.getHeaderField("Location")).toString() : action.toString();
        try (InputStream in = code / 100 == 3 ? new URL(next).openStream() : code < 400 ? post.getInputStream() : post.getErrorStream()) {
            webHtml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            webUrl = next;
            say("web page " + next + ": " + webHtml.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
        }
        shadowOf(view).performSuccessfulPageLoadClientCallbacks();
        view.loadUrl(next);
    }

    private View find(String name, int n) {
        int id = id(name);
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(dialogs);
        for (Dialog d : dialogs) if (d.isShowing()) roots.add(d.getWindow().getDecorView());
        roots.add(activity().getWindow().getDecorView());
        List<View> found = new ArrayList<>(), shown = new ArrayList<>();
        for (View root : roots) for (View v : all(root, new ArrayList<>())) if (v.getId() == id) found.add(v);
        for (View v : found) if (v.isShown()) shown.add(v);
        List<View> pick = shown.size() >= n ? shown : found;
        if (pick.size() < n) {
            StringBuilder ids = new StringBuilder();
            for (View root : roots) for (View v : all(root, new ArrayList<>())) {
                if (v.isShown() && v.getId() > 0 && (v.getId() >>> 24) == 0x7f) ids.append(' ').append(app.getResources().getResourceEntryName(v.getId()));
            }
            throw new IllegalArgumentException("no view " + name + (n > 1 ? " #" + n : "") + " on " + activity().getClass().getSimpleName() + "; shown ids:" + ids);
        }
        return pick.get(n - 1);
    }

    /** A view of the activity while a dialog shows: the dialog is modal. */
    private boolean behindDialog(View v) {
        Dialog d = latestDialog();
        return d != null && v.getRootView() != d.getWindow().getDecorView();
    }

    private static List<View> all(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    private int id(String name) {
        int id = app.getResources().getIdentifier(name, "id", PKG);
        if (id == 0) throw new IllegalArgumentException("no id " + name + " in " + PKG + ".R.id");
        return id;
    }

    private Entry top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private Activity activity() {
        Entry top = top();
        if (top == null) throw new IllegalStateException("no activity is showing");
        if (top.activity == null) throw new IllegalStateException("an external screen is in front: " + describe(top.intent));
        return top.activity;
    }

    private Entry external(String action) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (e.activity == null && action.equals(e.intent.getAction())) return e;
        }
        throw new IllegalStateException("no " + action + " request is pending");
    }

    private Dialog latestDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) if (dialogs.get(i).isShowing()) return dialogs.get(i);
        return null;
    }

    /** The permission dialog in front, if any: an external screen started by Activity.requestPermissions. */
    private Entry pendingPermissions() {
        Entry top = top();
        return top != null && top.activity == null && REQUEST_PERMISSIONS.equals(top.intent.getAction()) ? top : null;
    }

    /** Closes the permission dialog with the current grant state of what it asked for. */
    private void answerPermissions(Entry request) {
        String[] names = request.intent.getStringArrayExtra(PERMISSION_NAMES);
        int[] results = new int[names.length];
        StringBuilder said = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            results[i] = app.checkSelfPermission(names[i]);
            said.append(i == 0 ? "" : ", ").append(names[i].replace("android.permission.", "")).append(results[i] == 0 ? " granted" : " denied");
        }
        say("permissions: " + said);
        pop(request, Activity.RESULT_OK, new Intent(REQUEST_PERMISSIONS).putExtra(PERMISSION_NAMES, names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    private static Bitmap bitmap(String file) throws Exception {
        byte[] bytes = Files.readAllBytes(Paths.get(file));
        Bitmap b = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (b == null) throw new IllegalArgumentException("cannot read image " + file);
        return b;
    }

    private static String describe(Intent intent) {
        if (REQUEST_PERMISSIONS.equals(intent.getAction())) return "permission dialog " + String.join(", ", intent.getStringArrayExtra(PERMISSION_NAMES));
        return (intent.getAction() != null ? intent.getAction() : String.valueOf(intent.getComponent()))
                + (intent.getData() != null ? " " + intent.getData() : "");
    }

    private static void say(String s) {
        System.out.println("[host] " + s);
    }
}
